/*
 * Builds a local bread schedule for the current store from server baking settings and per-date
 * bread predictions. fetchBakingSettings downloads the settings. loadBakingSettings waits for a
 * sales report sync, marks the store posted and, when asked, runs buildLocalSchedule and saves its
 * rows as JSON. buildLocalSchedule turns each setting into Baking and Retarding BreadSched entries
 * and links each bake to a retarding entry by numeric id prefix. Quantities come from
 * getBreadPredictions and getRetardingPredictions, rounded up to whole pans by getPanValue, and
 * categories and flavors are read from Realm readings in the store's bread cabinet.
 */
package app.prepping

import android.content.Context
import app.accounts.ExcludeAreaHelper
import app.api.ApiClientFactory
import app.database.RealmService
import app.inventory.MeasureCalculator
import app.measure.MeasureGroup
import app.measure.MeasureItem
import app.model.Device
import app.model.Product3
import app.model.Reading2
import app.model.UnitConversion
import app.preferences.AppPreferences
import kotlin.math.ceil
import app.util2.AppLogger
import app.util2.AppMode
import app.util4.ConfigFileStore
import app.util2.Utilities
import app.util4.formatDateS
import app.util4.formatDateV
import app.util4.formatDateTime
import app.util4.parseDateV
import com.google.gson.Gson
import com.bridabex.goops.entity.BakingSettings
import com.bridabex.goops.entity.BreadFlavor
import com.bridabex.goops.entity.BreadSched
import com.bridabex.goops.entity.RetrofitResponse
import org.json.JSONArray
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Comparator
import java.util.Date
import java.util.HashMap

/**
 * Holds no fields, so every call reads preferences and Realm afresh and follows whatever store
 * number is current at that moment.
 */
object BreadManager {

    /**
     * Divides the conversion rate of the measure returned by findById() by the rate of
     * productMeasure and formats the result with that measure's display name; for example, rates
     * 12 and 1 give a quantity of 12.
     */
    private fun formatMeasure(context: Context, productMeasure: Device): String? {

        val measure0 = productMeasure.findById()
        val name0 = ExcludeAreaHelper.getDisplayName(measure0)
        val fractionAmount0 = getMeasureValue(measure0)
        val fractionAmount = getMeasureValue(productMeasure)
        // Only an exact 0.0 rate returns null; a null rate passes this check and is treated as a
        // divisor of 1.0, and a null numerator counts as 0.0.
        if (fractionAmount != 0.0) {
            return ExcludeAreaHelper.formatQuantity(context, name0, (fractionAmount0 ?: 0.0) / (fractionAmount ?: 1.0))
        }
        return null

    }

    /**
     * With a display unit given, the value comes from that unit; otherwise it is productMeasure's
     * conversion rate. The callers in this object pass no unit.
     */
    private fun getMeasureValue(productMeasure: Device, displayUnitOfMeasure: UnitConversion? = null): Double? {

        return if (displayUnitOfMeasure != null) ExcludeAreaHelper.toDoubleOrNull(displayUnitOfMeasure) else ExcludeAreaHelper.getConversionRate(productMeasure)

    }

    /**
     * Asynchronous: the callback gets the settings list and the Etag response header. When
     * getApi() returns null, nothing is enqueued and the callback is not called.
     */
    private fun fetchBakingSettings(context: Context, callback: ((Pair<java.util.ArrayList<BakingSettings>?, String?>) -> Unit)?) {

        AppLogger.logScreenEvent("Get baking settings...", BreadManager::class.java.simpleName, "")
        ApiClientFactory(context, AppMode.DEFAULT).getApi()?.getBakingSettings(Utilities.getTenantIdNum(context), app.util2.AppPreferences.getInstance(context).storeNumber)?.enqueue(object: Callback<RetrofitResponse<java.util.ArrayList<BakingSettings>>> {
            override fun onResponse(call: Call<RetrofitResponse<java.util.ArrayList<BakingSettings>>>?, response: Response<RetrofitResponse<java.util.ArrayList<BakingSettings>>>?) {

                // A non-2xx response has a null body in Retrofit, so it reaches the callback as a
                // null list, the same as a failure.
                callback?.invoke(Pair(response?.body()?.results, response?.headers()?.get("Etag")))

            }

            override fun onFailure(call: Call<RetrofitResponse<java.util.ArrayList<BakingSettings>>>?, t: Throwable?) {

                callback?.invoke(Pair(null, null))

            }
        })

    }

    /**
     * A product appears once per matching reading, so several cabinet readings for one product add
     * it several times.
     */
    private fun getBreadCategories(context: Context): java.util.ArrayList<Product3> {

        AppLogger.logScreenEvent("Getting bread categories...", BreadManager::class.java.simpleName, "")
        val result = java.util.ArrayList<Product3>()
        val storeNumber = app.util2.AppPreferences.getInstance(context).storeNumber
        val inventoryReadings = RealmService.getInstance().findAllByString("product.store.number", storeNumber, Reading2::class.java).where().equalTo("location.key", "breadCabinet").findAll()
        // Only cabinet readings whose product has child products count as categories
        inventoryReadings.filter { reading -> reading.fetchProduct().loadChildProducts().size > 0 }.forEach {

            inventoryReading -> result.add(inventoryReading.fetchProduct())

        }
        val size = result.size
        if (size != 0) AppLogger.logScreenEvent("Number of categories is $size", BreadManager::class.java.simpleName, "")
        return result

    }

    /**
     * Scans the activities for every one whose activityId equals the date formatted by formatDateS
     * and copies each ZYKey to its prediction; a later matching activity overwrites earlier keys.
     * The loops are index walks from 0 to length - 1, guarded so that empty arrays are skipped.
     */
    private fun getBreadPredictions(date: Date, breadPredictions: JSONArray, panValue: Int): HashMap<String, Int> {

        AppLogger.logScreenEvent("Getting bread predictions...", BreadManager::class.java.simpleName, "")
        val productPredictions = HashMap<String, Int>()
        val length = breadPredictions.length()
        var activityIndex: Int
        if (length > 0) {
            activityIndex = 0
            while (true) {
                val activityObj = breadPredictions.getJSONObject(activityIndex)
                val activityId = activityObj.getString("activityId")
                if (activityId == formatDateS(date)) {
                    val productsArr = activityObj.getJSONArray("productsArray")
                    val length1 = productsArr.length()
                    if (length1 > 0) {
                        var i: Int
                        i = 0
                        while (true) {
                            val productObj = productsArr.getJSONObject(i)
                            productPredictions[productObj.getString("ZYKey")] = productObj.getInt("prediction")
                            if (i == length1 - 1) break
                            i++
                        }
                    }
                }
                if (activityIndex == length - 1) break
                activityIndex++
            }
        }
        // A prediction of zero still gets one item before rounding up to whole pans
        productPredictions.keys.forEach { key -> if (productPredictions[key] == 0) productPredictions[key] = 1 }
        // Rounds every count up to whole pans; with panValue 5, a prediction of 7 becomes 10, and
        // a zero, raised to 1 above, becomes 5.
        productPredictions.entries.forEach { mutableEntry -> productPredictions[mutableEntry.key] = roundToMultiple(mutableEntry.value, panValue) }
        return productPredictions

    }

    /**
     * Sums the bake predictions for every bake date linked to this retarding date, returning all
     * category and flavor totals first and the per-flavor sums second.
     */
    private fun getRetardingPredictions(context: Context, date: Date, breadPredictions: JSONArray, retardBakeMap: HashMap<Date, java.util.ArrayList<Date>>, breadSchedArray: java.util.ArrayList<BreadSched>, panValue: Int): Pair<HashMap<String, Int>, HashMap<String, Int>> {

        AppLogger.logScreenEvent("Getting retarding predictions...", BreadManager::class.java.simpleName, "")
        val breadCategories = getBreadCategories(context)
        val productPredictions = HashMap<String, Int>()
        // Keys throughout this object are product keys cut at the first "@", so "abc@1" and
        // "abc@2" share the key "abc".
        breadCategories.forEach { productPredictions[it.getKey().split("@")[0]] = 0 }
        val bakeDates = retardBakeMap[date]
        // Only Baking schedules whose date is one of this retarding date's bake dates contribute
        // their enabled flavor keys.
        val baking = breadSchedArray.filter { breadSched2 -> breadSched2.getActivity() == "Baking" && bakeDates != null && bakeDates.contains(breadSched2.getDate()) }
        val customFlavors = java.util.ArrayList<String>()
        baking.forEach { bakingSched -> bakingSched.getEnabledFlavorKeys()?.let { customFlavors.addAll(it) } }
        val breadFlavors = getBreadFlavors(context)
        val enabledFlavors = breadFlavors.filter { breadFlavor -> customFlavors.contains(breadFlavor.product?.getKey()?.split("@")?.get(0)) }
        val sums = HashMap<String, Int>()
        enabledFlavors.forEach { flavor -> sums[flavor.product?.getKey()?.split("@")?.get(0) ?: ""] = 0 }
        if (bakeDates != null) {
            bakeDates.forEach { retardDate ->
                val bakeCount = getBreadPredictions(retardDate, breadPredictions, panValue)
                // A bake date with no predictions gives each enabled flavor one full pan.
                if (bakeCount.isEmpty()) enabledFlavors.forEach { flavor -> flavor.product?.getKey()?.split("@")?.get(0)?.let { bakeCount[it] = panValue } }
                // Only keys seeded in sums are added, so predicted products that are not enabled
                // flavors are ignored; flavor A with 10 on one bake date and 5 on another sums to
                // 15.
                bakeCount.keys.filter { sums[it] != null }.forEach { key -> sums[key] = ((sums[key] ?: 0) + (bakeCount[key] ?: 0)) }
            }
        }
        enabledFlavors.forEach { f ->
            val flavorKey = f.product?.getKey()?.split("@")?.get(0)
            val key = f.product?.getKey()?.split("@")?.get(0)
            // Flavor keys that are not category keys get an entry at 0 before their sum is added.
            productPredictions[key ?: ""] = productPredictions[key] ?: 0
            productPredictions[key ?: ""] = (productPredictions[key] ?: 0) + (sums[flavorKey] ?: 0)
        }
        return Pair(productPredictions, sums)

    }

    /**
     * Returns 5 when the store has no flavors; otherwise the first flavor's first cart reading
     * decides, and once such a reading exists, the result drops to 1 unless a "Pan" measure is
     * found.
     */
    private fun getPanValue(context: Context): Int {

        AppLogger.logScreenEvent("Getting pan value", BreadManager::class.java.simpleName, "")
        val breadFlavors = getBreadFlavors(context)
        var panValue = 5
        if (breadFlavors.isEmpty()) return 5
        val breadFlavor = breadFlavors.first()
        val measureItemsMap = HashMap<Reading2, java.util.ArrayList<MeasureItem>>()
        breadFlavor.product?.loadCartItems()?.firstOrNull()?.let { reading ->
            measureItemsMap[reading] = java.util.ArrayList()
            val measures = MeasureGroup.forReading(reading)
            // Only the first measure group of the reading is searched for "Pan" or "Bread"
            // measures.
            measures.first().items.forEach {

                val name = it.info.productMeasure.getName()
                if (name == "Pan" || name == "Bread") {
                    breadFlavor.product?.loadCartItems()?.first()?.let { reading1 -> measureItemsMap[reading1]?.add(it) }
                }

            }
            panValue = 1
            (breadFlavor.product?.loadCartItems()?.first()?.let { reading1 -> measureItemsMap[reading1] } ?: java.util.ArrayList()).forEach {

                if (it.info.productMeasure.getName() == "Pan") {
                    val measure = formatMeasure(context, it.info.productMeasure)
                    // The pan size is the integer before the first space of the formatted "Pan"
                    // quantity; when several "Pan" items match, the last one wins.
                    if (measure != null && measure.contains(" ")) panValue = Integer.parseInt(measure.split(" ")[0])
                }

            }
        }
        return panValue

    }

    /**
     * Rounds up to the next multiple using double division: 11 with multiple 5 gives ceil(2.2) * 5
     * = 15. A multiple of 0 produces NaN, which toInt() turns into 0.
     */
    private fun roundToMultiple(number: Int, multiple: Int): Int {
        val multipleValue = multiple.toDouble()
        return (ceil(number / multipleValue) * multipleValue).toInt()
    }

    /**
     * Stores not yet posted are kept as one string of "|store|" entries, for example "|12||34|".
     * Posting store 12 removes its entry and leaves "|34|"; marking it unposted again appends the
     * entry only if it is absent.
     */
    private fun writePostedSettings(context: Context, posted: Boolean) {

        AppLogger.logScreenEvent("Setting bread settings posted...", BreadManager::class.java.simpleName, "")
        val storeNumber = app.util2.AppPreferences.getInstance(context).storeNumber
        val storeEntryNot = "|$storeNumber|"
        var storesNotPosted = AppPreferences.Factory.get(context).storesNotPosted
        if (!posted && !storesNotPosted.contains(storeEntryNot)) {
            storesNotPosted = "$storesNotPosted$storeEntryNot" }
        else if (posted) {
            storesNotPosted = storesNotPosted.replace(storeEntryNot, "")
        }
        AppPreferences.Factory.get(context).setStoresNotPosted(storesNotPosted)

    }

    /**
     * Returns one map per schedule entry with id, date, time, activity, type, quantity, products,
     * productPercentages and status; a null context gives an empty list.
     */
    fun buildLocalSchedule(serverSettings: java.util.ArrayList<BakingSettings>?, breadPredictions: JSONArray, context: Context?): java.util.ArrayList<HashMap<String, Any?>> {

        AppLogger.logScreenEvent("Building local bread schedule...", BreadManager::class.java.simpleName, "")
        if (context == null) return java.util.ArrayList()
        val panValue = getPanValue(context)
        val scheduleList = java.util.ArrayList<HashMap<String, Any?>>()
        val retardBakeMap = HashMap<Date, java.util.ArrayList<Date>>()
        val retardMap = HashMap<Int, BreadSched>()
        val localSettings = java.util.ArrayList<BreadSched>()
        serverSettings?.forEach { bakingSetting ->

            bakingSetting.bakingArray?.let { bakingArray ->

                bakingArray.forEach {

                    val bakingSched = BreadSched()
                    bakingSched.setId(it.bakeId)
                    bakingSched.setScheduleId(it.scheduleId)
                    // Every entry is dated today at the server's HH:mm time, so only the time of
                    // day tells entries apart.
                    val date = parseDateV("${formatDateV(Utilities.getCalendar().getTime())}T${it.bakeTime}:00")
                    val bakeTime = it.bakeTime
                    // Day is the hour part plus one, so a bakeTime of "06:30" gives day 7.
                    bakingSched.setDay(if (bakeTime == null) null else Integer.valueOf(Integer.parseInt(bakeTime.substringBefore(":")) + 1))
                    bakingSched.setDate(date)
                    bakingSched.setActivity("Baking")
                    val enabledProductKeys = java.util.ArrayList<String>()
                    val percentArray = it.productsArray
                    val percentages = HashMap<String, Double>()
                    val size = percentArray?.size ?: 0
                    var i: Int
                    if (size > 0) {
                        i = 0
                        while (true) {
                            val percent = percentArray?.get(i)
                            // The "total" row is skipped. Every other row adds its key to the
                            // product list, or "" when the key is null, while only non-null keys
                            // become enabled flavors and get a percentage, which defaults to 0.0.
                            if (percent?.key != "total") {
                                enabledProductKeys.add(percent?.key ?: "")
                                percent?.let {
                                    percentage -> percentage.key?.let {
                                        _productKey -> bakingSched.getEnabledFlavorKeys()?.add(_productKey)
                                        percentages[_productKey] = percentage.percentage ?: 0.0 } } }
                            if (i == size - 1) break
                            i++
                        }
                    }
                    bakingSched.setProducts(enabledProductKeys)
                    bakingSched.setProductPercentages(percentages)
                    localSettings.add(bakingSched)

                }
                bakingSetting.retardingArray?.forEach {

                    val retardingSched = BreadSched()
                    retardingSched.setId(it.retardingId)
                    retardingSched.setScheduleId(it.scheduleId)
                    val date = parseDateV("${formatDateV(Utilities.getCalendar().getTime())}T${it.retardingTime}:00")
                    // Retarding entries take the day of their parent setting, defaulting to 1.
                    retardingSched.setDay(bakingSetting.day ?: 1)
                    retardingSched.setDate(date)
                    retardingSched.setActivity("Retarding")
                    localSettings.add(retardingSched)

                }

            }

        }
        val sortedSettings = localSettings
        // Activities sort by name, so all Baking entries come before Retarding, and within each
        // activity dates run latest first.
        sortedSettings.sortWith(ScheduleOrderComparator(ActivityComparator()))
        // Each retarding date starts an empty list of bake dates; retarding schedules are keyed by their id prefix
        sortedSettings.forEach {

            if (it.getActivity() == "Retarding") {
                val retardDate = it.getDate()
                // Only the first retarding entry seen for a given date is registered. When two
                // share an id prefix, the one processed later, the earlier date, remains in
                // retardMap.
                if (retardDate != null) if (retardBakeMap[retardDate] == null) { retardBakeMap[retardDate] = java.util.ArrayList()
                    val idPrefix = it.getId()?.split("-")?.get(0)
                    retardMap[if (idPrefix != null) Integer.parseInt(idPrefix) else 0] = it }
            }

        }
        sortedSettings.forEach {

            if (it.getActivity() == "Baking") {
                val idPrefix = it.getId()?.split("-")?.get(0)
                // A bake is linked to the retarding entry whose id has the same numeric prefix
                // before "-", so bake "3-a" adds its date to the list of retard "3-b".
                val retardSched = retardMap[idPrefix?.let { prefix -> Integer.parseInt(prefix) }]
                if (retardSched != null) {
                    val breadBakeList = retardBakeMap[retardSched.getDate()]
                    val bakeDate = it.getDate()
                    if (bakeDate != null && breadBakeList != null) breadBakeList.add(bakeDate)
                    val breadDate = retardSched.getDate()
                    if (breadDate != null) retardBakeMap[breadDate] = breadBakeList ?: java.util.ArrayList()
                }
            }

        }
        val categories = getBreadCategories(context)
        sortedSettings.forEach {

            val schedMap = HashMap<String, Any?>()
            val day = it.getDay()
            schedMap["id"] = day
            // Both id and date hold the schedule day; date is its string form, which is "null"
            // when the day is unset.
            schedMap["date"] = day.toString()
            val date = it.getDate()
            schedMap["time"] = date?.let { formatDateTime(it) }
            schedMap["activity"] = it.getActivity()
            schedMap["type"] = it.getId()
            if (it.getActivity() == "Baking") {
                val productPredictions = it.getDate()?.let { breadDate -> getBreadPredictions(breadDate, breadPredictions, panValue) }
                if (productPredictions != null) {
                    // With no predictions for that date, every listed product key defaults to one
                    // pan.
                    if (productPredictions.isEmpty()) it.getProducts()?.forEach {
                        _product -> productPredictions[_product] = panValue
                    }
                }
                val scheduledFlavors = getBreadFlavors(context).filter {
                    breadFlavor -> it.getEnabledFlavorKeys()?.contains(breadFlavor.product?.getKey()?.split("@")?.get(0)) == true }
                val quantities = HashMap<String, Int>()
                // Every category starts at 0, so each category shows in the quantity text even
                // when no flavor adds to it.
                categories.forEach {
                    _category0 -> quantities[_category0.getKey().split("@")[0]] = 0
                }
                scheduledFlavors.forEach {
                    _productPrediction ->
                    val productKey = _productPrediction.product?.getKey()?.split("@")?.get(0)
                    val productKey1 = _productPrediction.product?.getKey()?.split("@")?.get(0)
                    if (productPredictions?.get(productKey) != null) {
                        val sharedValue = quantities[productKey1]
                        quantities[productKey1 ?: ""] = (sharedValue ?: 0) + (productPredictions[productKey] ?: 0)
                    }
                }
                var quantity = ""
                categories.forEach {
                    category -> val value = quantities[category.getKey().split("@")[0]]
                    // Builds text such as "\"10\"White / \"5\"Rye"; the length check below removes
                    // only the final " / ".
                    if (value != null) quantity = "${quantity}\"${value}\"${category.getName()} / "
                }
                if (quantity.length >= 3) quantity = quantity.dropLast(3)
                schedMap["quantity"] = quantity
                schedMap["products"] = productPredictions
            } else {
                // The full retarding schedule list is passed so bake dates can be matched to
                // Baking entries.
                val retardPredictions = it.getDate()?.let { date -> getRetardingPredictions(context, date, breadPredictions, retardBakeMap, localSettings, panValue) }
                var products = ""
                categories.forEach {
                    _product -> val value = retardPredictions?.first?.get(_product.getKey().split("@")[0])
                    if (value != null) products = "${products}\"${value}\"${_product.getName()} / "
                }
                if (products.length >= 3) products = products.dropLast(3)
                schedMap["quantity"] = products
                schedMap["products"] = retardPredictions
            }
            schedMap["productPercentages"] = it.getProductPercentages()
            schedMap["status"] = "START"
            scheduleList.add(schedMap)

        }
        if (scheduleList.isNotEmpty()) AppLogger.logScreenEvent("Bread schedule list contains ${scheduleList.size} element(s)", BreadManager::class.java.simpleName, "")
        return scheduleList

    }

    /**
     * Each child product of every cabinet category becomes a flavor carrying that category as its
     * parent, so a category listed twice yields its flavors twice.
     */
    fun getBreadFlavors(context: Context, onlyEnabled: Boolean = false): java.util.ArrayList<BreadFlavor> {

        val result = java.util.ArrayList<BreadFlavor>()
        val sourceCategories = getBreadCategories(context)
        val unassignedProducts = MeasureCalculator.getUnassignedProducts(context)
        sourceCategories.forEach { category ->
            for (childProduct in category.loadChildProducts()) {
                // Products listed as unassigned are left out when only enabled flavors are wanted
                if (onlyEnabled && unassignedProducts.filter { product -> product.getKey() == childProduct.getKey() }.size > 0) continue
                result.add(BreadFlavor().also {
                    flavor -> flavor.product = childProduct; flavor.parent = category
                    flavor.product?.loadCartItems()?.size })
            }
        }
        AppLogger.logScreenEvent("Getting bread flavors for current store...", BreadManager::class.java.simpleName, if (result.size != 0) "There are ${result.size} bread flavors" else "")
        return result

    }

    class ActivityComparator : Comparator<BreadSched> {

        /**
         * Uses compareValues, so a null activity sorts before any non-null one.
         */
        override fun compare(o1: BreadSched, o2: BreadSched): Int { return compareValues(o1.getActivity(), o2.getActivity()) }

    }

    class ScheduleOrderComparator(_activityComparator: Comparator<BreadSched>) : Comparator<BreadSched> {

        private val activityComparator = _activityComparator

        override fun compare(o1: BreadSched, o2: BreadSched): Int {

            val activityComparison = activityComparator.compare(o1, o2)
            // o2 is compared against o1, so entries with the same activity order by date, latest
            // first, with null dates last.
            return if (activityComparison == 0) compareValues(o2.getDate(), o1.getDate()) else activityComparison

        }

    }

    /**
     * A null context returns without calling the callback; otherwise the callback runs once, with
     * three nulls when there are no settings or no store number, or with the settings after the
     * sales report sync.
     */
    fun loadBakingSettings(context: Context?, save: Boolean, targetStore: String?, refresh: Boolean, callback: ((String?, String?, java.util.ArrayList<BakingSettings>?) -> Unit)) {

        AppLogger.logScreenEvent("Getting bread settings...", BreadManager::class.java.simpleName, "")
        if (context == null) return
        val currentStore = app.util2.AppPreferences.getInstance(context).storeNumber
        val store = targetStore ?: currentStore
        fetchBakingSettings(context) { response ->

            val serverSettings = response.first
            if (serverSettings == null) { callback.invoke(null, null, null); return@fetchBakingSettings }
            if (store == null) { callback.invoke(null, null, null); return@fetchBakingSettings }
            // The store is marked as posted only after syncReports calls back, and before any
            // saving.
            SalesReportManager.syncReports(context) {
                writePostedSettings(context, true)
                if (save) {
                    AppLogger.logScreenEvent("Saving bread settings...", BreadManager::class.java.simpleName, "")
                    // An empty predictions array leaves every bake at one pan per product and
                    // every retard at one pan per enabled flavor per bake date.
                    val predictions = buildLocalSchedule(serverSettings, JSONArray(), context)
                    val etag = it.second
                    if (etag != null) AppPreferences.Factory.get(context).setBreadSettingsEtag(etag)
                    AppPreferences.Factory.get(context).setEtagLastCheckTime(System.currentTimeMillis())
                    val gson = Gson()
                    // The file is named after the current store even when a different targetStore
                    // was given, and nothing is written for an empty schedule.
                    if (predictions.isNotEmpty()) ConfigFileStore.writeSubOpsFile(gson.toJson(predictions), context, "bread_predictions_${currentStore}.json")
                }
                callback.invoke(null, null, serverSettings)
            } }
        }

}
