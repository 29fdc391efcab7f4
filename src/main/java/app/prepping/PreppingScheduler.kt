package app.prepping

import android.content.Context
import app.api.ApiClientFactory
import app.database.RealmService
import app.format.LabelFormats
import app.preferences.AppPreferences
import app.util2.AppLogger
import app.util2.AppMode
import app.util2.Utilities
import app.util4.ConfigFileStore
import app.util4.HaccpReportSettings
import app.model.Product
import app.model.Product3
import app.model.Store2
import app.util4.hasPrintingLabel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.fragment.app.Fragment
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.interfaces.prepping.PreppingThawingItemDao
import com.bridabex.goops.database.interfaces.MainDao
import com.bridabex.goops.database.interfaces.prepping.PreppingThawingScheduleDao
import com.bridabex.goops.database.interfaces.prepping.UnscheduledPreppingDao
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.database.entity.PreppingItemData
import com.bridabex.goops.database.entity.PreppingItemsGroup
import com.bridabex.goops.database.entity.ProductGroup
import com.bridabex.goops.database.entity.ProductItem
import com.bridabex.goops.database.entity.PreppingSettingsItem
import com.bridabex.goops.database.entity.PreppingThawingScheduleModel
import com.bridabex.goops.database.entity.sync.PreppingProductsConfiguration
import com.bridabex.goops.database.entity.sync.PreppingThawingItem
import com.bridabex.goops.entity.PreppingSettings.PreppingSettingsModel
import com.bridabex.goops.entity.ProductData
import com.bridabex.goops.entity.PreppingItemDataForCounts
import com.bridabex.subops.R
import com.bridabex.goops.entity.PreppingSettings.ProductsPercentage
import com.bridabex.goops.entity.PreppingSettings.ManualPercentages
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlin.math.ceil

/**
 * The prepping and thawing schedule of the current store: its settings on the server, the local
 * schedule built from them and the week's predictions, and the dates and measures the schedule
 * screens work with.
 */
object PreppingScheduler {
    /** What a settings save reports, step by step (see prepareItems). */
    sealed class PreppingBase
    /** The save has started. */
    class ExactResult : PreppingBase()
    /** A step after the upload failed. */
    class RoundedResult : PreppingBase()
    /** Two schedules share one name, so nothing was saved. */
    class ClampedResult : PreppingBase()
    /** The upload itself failed. */
    class EmptyListEvent : PreppingBase()
    /** Saved, fetched back and applied. */
    class DefaultVariant : PreppingBase()

    /** Main-thread context the settings jobs report from. */
    val scope = Dispatchers.Main
    val scope2 = CoroutineScope(SupervisorJob())
    val dispatcher = Dispatchers.IO

    private const val PREPPING = "Prepping"
    private const val THAWING = "Thawing"
    private val gson = Gson()

    /** Local files and per-store values are keyed by the store number. */
    fun getStoreNumber(context: Context): String = StoreManager.getStoreNumber(context) ?: ""

    private fun settingsFileName(context: Context) = "prepping_settings_${getStoreNumber(context)}.json"

    private fun appBuild(context: Context): Int =
        Utilities.getInstance().getVersionCode(context).toIntOrNull() ?: 0

    fun hasSettingsFile(context: Context): Boolean =
        ConfigFileStore.hasSubOpsFile(context, settingsFileName(context))

    fun canShowPreppingItems(context: Context): Boolean = hasSettingsFile(context)

    /** The saved schedule, one map per activity and weekday; empty when none is saved. */
    fun loadSettingsFromFile(context: Context): ArrayList<HashMap<String, Any?>> {
        val json = ConfigFileStore.readSubOpsFile(context, settingsFileName(context))
        if (json.isEmpty()) return ArrayList()
        return gson.fromJson(json, object : TypeToken<ArrayList<HashMap<String, Any?>>>() {}.type) ?: ArrayList()
    }

    fun saveSettingsJson(context: Context, json: String) {
        ConfigFileStore.writeSubOpsFile(json, context, settingsFileName(context))
    }

    fun saveSettings(context: Context, schedule: ArrayList<HashMap<String, Any?>>) {
        saveSettingsJson(context, gson.toJson(schedule))
    }

    /** Saves a schedule built from fresh settings and predictions and dates the prediction. */
    fun applyPrepSchedule(context: Context, schedule: ArrayList<HashMap<String, Any?>>) {
        saveSettings(context, schedule)
        StoreManager.getStoreNumber(context)?.let {
            AppPreferences.getInstance(context).setCurrentPredictionDate(Date(), it)
        }
    }

    /**
     * Records whether the current store's settings reached the server. Stores still to post are
     * kept as "|number|" entries, so "|1|" never matches inside "|12|".
     */
    fun setStoreFilter(context: Context, posted: Boolean) {
        val entry = "|${getStoreNumber(context)}|"
        val prefs = AppPreferences.getInstance(context)
        var notPosted = prefs.prepSettingsNotPosted
        if (!posted && !notPosted.contains(entry)) {
            notPosted += entry
        } else if (posted) {
            notPosted = notPosted.replace(entry, "")
        }
        prefs.prepSettingsNotPosted = notPosted
    }

    /** Marks whether the store's inventory templates were made; the store row is synced again. */
    fun setStoreTemplateLoaded(context: Context, storeNumber: String, loaded: Boolean) {
        val mainDao = AppDatabase.getAppDatabase(context).agendaDao()
        val store = mainDao.getUpdatedLatestStore(storeNumber) ?: return
        store.didLoadInventoryTemplates = loaded
        store.syncStatus = 0
        mainDao.insertStore(store)
    }

    /**
     * Groups the saved per-day maps back into one settings item per schedule: same activity,
     * name and time, with every weekday it runs on.
     */
    fun parseSettingsItems(context: Context, rawList: ArrayList<HashMap<String, Any?>>): ArrayList<PreppingSettingsItem> {
        val items = LinkedHashMap<String, PreppingSettingsItem>()
        rawList.forEach { map ->
            val activity = map["activity"] as? String
            val name = map["type"] as? String
            val time = map["time"] as? String
            val key = "${map["scheduleId"] ?: ""}|$activity|$name|$time"
            val item = items.getOrPut(key) {
                PreppingSettingsItem().apply {
                    scheduleId = map["scheduleId"] as? String ?: java.util.UUID.randomUUID().toString()
                    this.activity = activity
                    this.name = name
                    days = arrayListOf()
                    liteVersion = map["liteVersion"] as? Boolean
                    setTime(time, this)
                }
            }
            val day = (map["date"] as? String)?.toIntOrNull() ?: (map["date"] as? Number)?.toInt()
            if (day != null && item.days?.contains(day) == false) item.days?.add(day)
            (map["products"] as? Map<*, *>)?.keys?.forEach {
                if (it is String && !item.productKeys.contains(it)) item.productKeys.add(it)
            }
            (map["manualProducts"] as? Map<*, *>)?.forEach { (k, v) ->
                if (day != null && k is String && v is Number) {
                    item.manualPredictionData?.getOrPut(day) { HashMap() }?.put(k, v.toInt())
                }
            }
        }
        return ArrayList(items.values)
    }

    /**
     * The predicted quantity of each product on a weekday: the prediction objects name their day
     * as "day" and list "productsArray" entries of ZYKey and prediction.
     */
    private fun predictionsForDay(predictions: JSONArray, day: Int): HashMap<String, Int> {
        val result = HashMap<String, Int>()
        for (i in 0 until predictions.length()) {
            val obj = predictions.optJSONObject(i) ?: continue
            if (obj.optInt("day", -1) != day) continue
            val products = obj.optJSONArray("productsArray") ?: continue
            for (j in 0 until products.length()) {
                val product = products.optJSONObject(j) ?: continue
                result[product.optString("ZYKey")] = product.optInt("prediction")
            }
        }
        return result
    }

    private fun scheduleEntry(
        activity: String, day: Int, scheduleId: String?, name: String?, time: String?,
        products: ArrayList<ProductsPercentage>?, manual: ArrayList<ManualPercentages>?,
        predicted: HashMap<String, Int>, liteVersion: Boolean?
    ): HashMap<String, Any?> {
        // A product's quantity is its share of the day's prediction, at least one; without a
        // prediction it is one.
        val productQuantities = HashMap<String, Int>()
        val percentages = HashMap<String, Double?>()
        products?.forEach { p ->
            val key = p.key ?: return@forEach
            val prediction = predicted[key]
            productQuantities[key] = if (prediction == null) 1
                else maxOf(1, ceil(prediction * (p.percentage ?: 0.0) / 100.0).toInt())
            percentages[key] = p.percentage
        }
        val manualProducts = HashMap<String, Int?>()
        manual?.forEach { m -> m.key?.let { manualProducts[it] = m.value } }
        return hashMapOf(
            "activity" to activity,
            "status" to "START",
            "id" to -1,
            "scheduleId" to scheduleId,
            "dateString" to day.toString(),
            "date" to day.toString(),
            "quantity" to productQuantities.size,
            "type" to name,
            "time" to time,
            "products" to productQuantities,
            "manualProducts" to manualProducts,
            "percentages" to percentages,
            "liteVersion" to liteVersion
        )
    }

    /**
     * Builds the local schedule, one map per activity, weekday and time, from the server settings
     * and the week's predictions.
     */
    fun buildPrepSchedule(
        settings: ArrayList<PreppingSettingsModel>?,
        resultsList: JSONArray,
        context: Context?
    ): ArrayList<HashMap<String, Any?>> {
        val schedule = ArrayList<HashMap<String, Any?>>()
        if (context == null) return schedule
        AppLogger.logScreenEvent("Building local prepping schedule...", PreppingScheduler::class.java.simpleName, "")
        settings?.forEach { model ->
            val day = model.day ?: return@forEach
            val predicted = predictionsForDay(resultsList, day)
            model.preppingArray?.forEach {
                schedule.add(scheduleEntry(PREPPING, day, it.scheduleId, it.preppingId, it.preppingTime,
                    it.productsArray, it.manualProducts, predicted, model.liteVersion))
            }
            model.thawingArray?.forEach {
                schedule.add(scheduleEntry(THAWING, day, it.scheduleId, it.thawingId, it.thawingTime,
                    it.productsArray, it.manualProducts, predicted, model.liteVersion))
            }
        }
        return schedule
    }

    /**
     * The settings as the server takes them: one model per weekday. Each product keeps the
     * percentage the saved settings hold for its schedule and day; one the settings don't hold yet
     * takes all of the prediction (100).
     */
    private fun toSettingsModels(items: List<PreppingSettingsItem>, saved: List<HashMap<String, Any?>>): ArrayList<PreppingSettingsModel> {
        val byDay = sortedMapOf<Int, PreppingSettingsModel>()
        items.forEach { item ->
            item.days?.forEach { day ->
                val model = byDay.getOrPut(day) { PreppingSettingsModel().apply { this.day = day } }
                model.liteVersion = item.liteVersion
                val held = saved.firstOrNull { it["scheduleId"] == item.scheduleId && (it["date"] as? String)?.toIntOrNull() == day }
                    ?.get("percentages") as? Map<*, *>
                val products = ArrayList(item.productKeys.map { ProductsPercentage().apply { key = it; percentage = (held?.get(it) as? Number)?.toDouble() ?: 100.0 } })
                val manual = ArrayList((item.manualPredictionData?.get(day) ?: HashMap()).map { (k, v) ->
                    ManualPercentages().apply { key = k; value = v }
                })
                if (item.activity == THAWING) {
                    model.thawingArray?.add(com.bridabex.goops.entity.PreppingSettings.ThawingArray().apply {
                        thawingId = item.name; thawingTime = item.time; scheduleId = item.scheduleId
                        productsArray = products; manualProducts = manual
                    })
                } else {
                    model.preppingArray?.add(com.bridabex.goops.entity.PreppingSettings.PreppingArray().apply {
                        preppingId = item.name; preppingTime = item.time; scheduleId = item.scheduleId
                        productsArray = products; manualProducts = manual
                    })
                }
            }
        }
        return ArrayList(byDay.values)
    }

    private fun settingsBody(storeNumber: String, settings: ArrayList<PreppingSettingsModel>): JsonObject {
        val body = JsonObject()
        body.addProperty("storeKey", storeNumber)
        body.add("settings", gson.toJsonTree(settings))
        return body
    }

    /**
     * Posts the settings of one store and waits for the answer: null when they were stored, else
     * the reason. Runs off the main thread.
     */
    fun storePreppingSettings(context: Context, storeNumber: String, settings: ArrayList<PreppingSettingsModel>): String? {
        val api = ApiClientFactory(context, AppMode.DEFAULT).getApi() ?: return "error"
        return try {
            val response = api.postPreppingSettings(appBuild(context), settingsBody(storeNumber, settings)).execute()
            if (response.isSuccessful) null else (response.errorBody()?.string() ?: response.code().toString())
        } catch (e: Exception) {
            e.localizedMessage ?: "error"
        }
    }

    /**
     * Saves edited schedules: a name used twice stops it (ClampedResult); otherwise the settings
     * are posted (EmptyListEvent when that fails) and then fetched back, rebuilt with the
     * predictions and saved (see PostSettingsAction).
     */
    fun prepareItems(context: Context, schedules: ArrayList<PreppingSettingsItem>?, callback: (PreppingBase) -> Unit) {
        val items = schedules.orEmpty()
        val names = items.map { "${it.activity}|${it.name?.trim()?.lowercase()}" }
        if (names.size != names.toSet().size) {
            callback(ClampedResult())
            return
        }
        callback(ExactResult())
        val storeNumber = getStoreNumber(context)
        val models = toSettingsModels(items, loadSettingsFromFile(context))
        scope2.launch(dispatcher) {
            val error = storePreppingSettings(context, storeNumber, models)
            launch(scope) {
                if (error != null) {
                    setStoreFilter(context, false)
                    callback(EmptyListEvent())
                } else {
                    PostSettingsAction(context, callback).onPreppingSettingsPosted(null)
                }
            }
        }
    }

    /**
     * Fetches the store's settings from the server. When save is true they are also built into
     * the local schedule (without predictions) and the etag kept (see SettingsSaveCallback). The
     * callback gets an error or null, the etag and the settings.
     */
    fun fetchPreppingSettings(
        save: Boolean?,
        targetStore: String?,
        refresh: Boolean,
        context: Context,
        callback: (String?, String?, ArrayList<PreppingSettingsModel>) -> Unit
    ) {
        AppLogger.logScreenEvent("Getting prepping settings...", PreppingScheduler::class.java.simpleName, "")
        val storeNumber = targetStore ?: StoreManager.getStoreNumber(context)
        val api = ApiClientFactory(context, AppMode.DEFAULT).getApi()
        if (storeNumber == null || api == null) {
            callback("error", null, ArrayList())
            return
        }
        api.getPreppingSettings(appBuild(context), storeNumber).enqueue(PreppingSettingsCallback { result, errorMessage ->
            val settings = result.first
            if (settings == null) {
                callback(errorMessage.ifEmpty { "error" }, null, ArrayList())
                return@PreppingSettingsCallback
            }
            val saveCallback = SettingsSaveCallback({ error, etag, list -> callback(error, etag, list ?: ArrayList()) },
                result.second, context, save, settings, gson)
            // A refresh first brings the sales and bread reports up to date.
            if (refresh) SalesReportManager.syncReports(context, saveCallback)
            else saveCallback(Pair("success", null))
        })
    }

    /**
     * Sends the store's last twelve weeks to the server, which averages the predictions; this is
     * also what makes the store's inventory templates (see InventoryTemplatesCallback). On
     * success the sales reports are uploaded too (see WeekSettingsFetchCallback). The handler
     * gets "error" or null.
     */
    fun uploadPreppingSettings(context: Context, key: String?, expectedEtag: String?, handler: ((String?) -> Unit)?) {
        val api = ApiClientFactory(context, AppMode.DEFAULT).getApi()
        if (api == null) {
            handler?.invoke("error")
            return
        }
        api.saveWeekPreppingPredictionsAverage(appBuild(context), weeksBody(context))
            .enqueue(HashMapResultsCallback(WeekSettingsFetchCallback(key, expectedEtag, context, handler)))
    }

    fun uploadPreppingSettings(context: Context, handler: ((String?) -> Unit)?) =
        uploadPreppingSettings(context, null, null, handler)

    /**
     * Makes the store's inventory templates unless they were made already; the store row records
     * it (see StoreInventoryTemplatesCallback).
     */
    fun ensureInventoryTemplates(context: Context, storeNumber: String?) {
        if (storeNumber.isNullOrEmpty()) return
        val mainDao = AppDatabase.getAppDatabase(context).agendaDao()
        val store = mainDao.getUpdatedLatestStore(storeNumber) ?: return
        if (store.didLoadInventoryTemplates == true) return
        uploadPreppingSettings(context, StoreInventoryTemplatesCallback(store, mainDao)::onStoreLoaded)
    }

    private fun weeksBody(context: Context): HashMap<String, Any> = hashMapOf(
        "storeKey" to getStoreNumber(context),
        "weeks" to PreppingSuggestionLoader.buildWeekRanges()
    )

    /**
     * Asks for the week's predictions of the store and keeps them in the store's file (see
     * ResultSaveCallback). The callback gets an error or null, and the predictions.
     */
    fun requestStoreSettings(context: Context, callback: (String?, ArrayList<HashMap<String, Any?>>) -> Unit) {
        val api = ApiClientFactory(context, AppMode.DEFAULT).getApi()
        if (api == null) {
            callback("error", ArrayList())
            return
        }
        val save = ResultSaveCallback(context) { error, result -> callback(error, result ?: ArrayList()) }
        api.saveWeekPreppingPredictionsAverage(appBuild(context), weeksBody(context))
            .enqueue(WeekPredictionCallback { error, result ->
                save(error, result?.let { list -> ArrayList(list.map { HashMap<String, Any?>(it) }) })
            })
    }

    /**
     * Copies the settings of one store to the others, one store after another (see
     * CopySettingsResultCallback). The callback gets the last error, or null.
     */
    fun copySettingsToStores(context: Context, sourceStore: String?, storeNumbers: List<String?>, callback: (String?) -> Unit) {
        val api = ApiClientFactory(context, AppMode.DEFAULT).getApi()
        if (sourceStore.isNullOrEmpty() || api == null) {
            callback("error")
            return
        }
        val copy = CopySettingsResultCallback(Ref.ObjectRef(), callback, storeNumbers.filterNotNull(), sourceStore, context)
        api.getPreppingSettings(appBuild(context), sourceStore)
            .enqueue(PreppingSettingsCallback { result, errorMessage ->
                copy.onCopyResult(Pair(result.first, result.first?.let { sourceStore }), errorMessage)
            })
    }

    /** A scheduled or unscheduled session is complete once it has an end time. */
    fun isScheduleComplete(
        storeNumber: String,
        scheduleKey: String,
        scheduleDao: PreppingThawingScheduleDao,
        unscheduledDao: UnscheduledPreppingDao,
        context: Context
    ): Boolean {
        val schedule = scheduleDao.getPreppingThawingSchedule(scheduleKey, storeNumber)
        if (schedule != null) return schedule.endTimeLong != null
        return unscheduledDao.getUnscheduledPreppingByKeySync(scheduleKey, storeNumber)?.endTimeLong != null
    }

    /** The stored items of a scheduled or unscheduled session in the given store. */
    fun getThawingItems(
        dao: PreppingThawingItemDao?,
        context: Context,
        scheduleKey: String,
        storeNumber: String
    ): List<PreppingThawingItem>? = dao?.getAllPreppingThawingItem(scheduleKey, storeNumber)

    /** The stored printed value of each item of the session (-1 when none was stored), by inventory key. */
    fun getPrintCounts(context: Context, scheduleKey: String): HashMap<String, Int> {
        val counts = HashMap<String, Int>()
        val dao = AppDatabase.getAppDatabase(context).preppingThawingItemDao()
        getThawingItems(dao, context, scheduleKey, getStoreNumber(context))?.forEach { item ->
            item.inventoryKey?.let { counts[it] = item.printedValue ?: -1 }
        }
        return counts
    }

    /**
     * The labels of the session already done: items printed (a positive printed value) or marked
     * done without a label (-3), as the prepping screen marks them.
     */
    fun getAvailableStamps(context: Context, scheduleKey: String): Int? =
        getPrintCounts(context, scheduleKey).values.count { it > 0 || it == -3 }

    /**
     * The session's item for a prepping item, created and stored first when the session has none
     * yet: it starts with the user's container value and, like the items the screens create, a
     * printed value of 0 when the item prints a label and -2 when it doesn't.
     */
    fun getThawingItemLiveData(
        context: Context,
        item: PreppingItemData,
        scheduleKey: String,
        userContainersValue: Double
    ): LiveData<PreppingThawingItem?> {
        val result = MutableLiveData<PreppingThawingItem?>()
        val dao = AppDatabase.getAppDatabase(context).preppingThawingItemDao()
        val storeNumber = getStoreNumber(context)
        val inventoryKey = item.inventoryItemKey ?: ""
        scope2.launch(dispatcher) {
            val stored = dao.getPreppingThawingItemSync(scheduleKey, inventoryKey, storeNumber)
                ?: PreppingThawingItem().also {
                    it.key = UUID.randomUUID().toString()
                    it.storeNumber = storeNumber
                    it.scheduleKey = scheduleKey
                    it.inventoryKey = inventoryKey
                    it.userContainersValue = userContainersValue
                    it.printedValue = if (item.hasPrintingLabel()) 0 else -2
                    dao.insertPreppingThawingItem(it)
                }
            result.postValue(stored)
        }
        return result
    }

    /**
     * The activity's groups (see [loadGroups]) cut down to the items the session schedules, that is
     * those with a count in [scheduledCounts]; groups left empty are dropped.
     */
    fun getScheduledGroups(
        context: Context,
        store: Store2,
        activity: String,
        scheduledCounts: Map<String, Double>
    ): List<PreppingItemsGroup> = loadGroups(context, activity).onEach { group ->
        group.items = ArrayList(group.items.filter { scheduledCounts.containsKey(it.inventoryItemKey ?: "") })
    }.filter { it.items.isNotEmpty() }

    /** Whether the session is still running: it exists and has not ended. */
    fun isScheduleOpen(storeNumber: String, scheduleKey: String): Boolean {
        val db = AppDatabase.getAppDatabase(SubWayApplication.getAppContext())
        val schedule = db.preppingThawingScheduleDao().getPreppingThawingSchedule(scheduleKey, storeNumber)
        if (schedule != null) return schedule.endTimeLong == null
        val unscheduled = db.unscheduledPreppingDao().getUnscheduledPreppingByKeySync(scheduleKey, storeNumber)
            ?: return false
        return unscheduled.endTimeLong == null
    }

    /**
     * Counts were saved for a scheduled session: it counts as started from now unless it had
     * started already, and is marked for the next sync.
     */
    fun onScheduleSaved(fragment: Fragment, context: Context, scheduleKey: String) {
        val dao = AppDatabase.getAppDatabase(context).preppingThawingScheduleDao()
        val schedule = dao.getPreppingThawingSchedule(scheduleKey, getStoreNumber(context)) ?: return
        val now = System.currentTimeMillis()
        dao.updatePreppingThawingSchedule(scheduleKey, now, schedule.startTimeLong ?: now, 1)
    }

    /** Fetches the settings and, when their etag changed, runs the full sync (see ThawingCopyCallback). */
    fun refreshIfStale(context: Context) {
        fetchPreppingSettings(false, null, false, context, ThawingCopyCallback(context)::onCopyPrepared)
    }

    /** A saved schedule map as the schedule screens show it, on the given day. */
    private fun toScheduleModel(map: HashMap<String, Any?>, day: Date, productData: ProductData?): PreppingThawingScheduleModel {
        val model = PreppingThawingScheduleModel()
        model.date = (map["date"] as? String) ?: (map["date"] as? Number)?.toInt()?.toString()
        model.time = map["time"] as? String
        model.activity = map["activity"] as? String
        model.type = map["type"] as? String
        model.quantity = (map["quantity"] as? Number)?.toInt()?.toString() ?: map["quantity"] as? String
        model.status = map["status"] as? String
        model.products = (map["products"] as? Map<*, *>)?.entries
            ?.mapNotNull { (k, v) -> if (k is String && v is Number) k to v.toInt() else null }?.toMap()
        model.manualProducts = (map["manualProducts"] as? Map<*, *>)?.entries
            ?.mapNotNull { (k, v) -> if (k is String && v is Number) k to v.toInt() else null }?.toMap()
        model.productNames = ArrayList(model.products?.keys.orEmpty().map { productData?.enabledProductsDict?.get(it) ?: it })
        model.epochDate = day.time.toDouble()
        // One session a schedule and day: the same schedule on the same day always has this key.
        val dayKey = SimpleDateFormat(LabelFormats.isoDate, Locale.US).format(day)
        model.uniqueId = "${map["scheduleId"] ?: model.type}_${model.activity}_${model.time}_$dayKey"
        return model
    }

    /**
     * The saved schedules that run on the day of [date], in time order, and the position of the
     * first one not over yet (0 when all are over).
     */
    fun getPreppingSchedule(context: Context, date: Date, productData: ProductData?): Pair<ArrayList<PreppingThawingScheduleModel>, Int> {
        val weekday = Calendar.getInstance().apply { time = date }.get(Calendar.DAY_OF_WEEK)
        val rows = ArrayList(loadSettingsFromFile(context)
            .filter { ((it["date"] as? String)?.toIntOrNull() ?: (it["date"] as? Number)?.toInt()) == weekday }
            .map { toScheduleModel(it, date, productData) }
            .sortedBy { getScheduleDateTime(it, date).time })
        val now = System.currentTimeMillis()
        val position = rows.indexOfFirst { getScheduleDateTime(it, date).time >= now }
        return Pair(rows, if (position < 0) 0 else position)
    }

    /**
     * The saved schedules of the week of [date], day by day in week order and in time order within
     * a day; each day's first row shows its date. The position is today's first row.
     */
    fun getWeeklySchedule(context: Context, date: Date): Pair<ArrayList<PreppingThawingScheduleModel>, Int> {
        val rows = ArrayList<PreppingThawingScheduleModel>()
        var position = 0
        val calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = HaccpReportSettings.goopsWeekStartIndex
        val today = Calendar.getInstance()
        for (i in 0 until 7) {
            val weekday = (calendar.firstDayOfWeek - 1 + i) % 7 + 1
            val day = getWeekdayDate(weekday, date)
            val dayRows = getPreppingSchedule(context, day, null).first
            dayRows.forEachIndexed { index, model -> model.showDate = index == 0 }
            calendar.time = day
            if (calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
                position = rows.size
            }
            rows.addAll(dayRows)
        }
        return Pair(rows, position)
    }

    /**
     * The date in the week of [date] that falls on [day] (a Calendar.DAY_OF_WEEK value), with
     * [date]'s time of day; the week starts on the configured GoOps week start.
     */
    fun getWeekdayDate(day: Int, date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = HaccpReportSettings.goopsWeekStartIndex
        calendar.time = date
        calendar.set(Calendar.DAY_OF_WEEK, day)
        return calendar.time
    }

    /** The schedule's time ("h:mm a") on the day of [date]; the day's start when it has none. */
    fun getScheduleDateTime(model: PreppingThawingScheduleModel, date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val time = model.time?.let {
            try {
                SimpleDateFormat(LabelFormats.timeFormat12Short, Locale.US).parse(it.trim())
            } catch (e: java.text.ParseException) {
                null
            }
        } ?: return calendar.time
        val timeCalendar = Calendar.getInstance()
        timeCalendar.time = time
        calendar.set(Calendar.HOUR_OF_DAY, timeCalendar.get(Calendar.HOUR_OF_DAY))
        calendar.set(Calendar.MINUTE, timeCalendar.get(Calendar.MINUTE))
        return calendar.time
    }

    /**
     * Converts between the source measure (e.g. cases, sourceMeasureCount of them) and the target
     * measure (targetMeasureCount units). Side.TARGET turns a source amount into target units,
     * Side.SOURCE a target amount back into source units; ADD and SUBTRACT first step the amount
     * by one. Returns (target, source); without allowPartial the converted side is rounded up to
     * whole units.
     */
    fun convertMeasure(
        value: Double,
        sourceMeasureCount: Double,
        targetMeasureCount: Double,
        action: LabelFormats.ChangeAction,
        side: LabelFormats.Side,
        allowPartial: Boolean
    ): Pair<Double, Double> {
        val amount = when (action) {
            LabelFormats.ChangeAction.ADD -> value + 1
            LabelFormats.ChangeAction.SUBTRACT -> maxOf(0.0, value - 1)
            LabelFormats.ChangeAction.UPDATE -> value
        }
        fun whole(x: Double) = if (allowPartial) x else ceil(x)
        return when (side) {
            LabelFormats.Side.TARGET -> {
                val target = if (sourceMeasureCount == 0.0) amount else amount * targetMeasureCount / sourceMeasureCount
                Pair(whole(target), amount)
            }
            LabelFormats.Side.SOURCE -> {
                val source = if (targetMeasureCount == 0.0) amount else amount * sourceMeasureCount / targetMeasureCount
                Pair(amount, whole(source))
            }
        }
    }

    /**
     * An amount (in the item's target measure) made whole for printing: without partial packs it
     * is rounded up to whole containers of factor. A null amount stays null; without a factor the
     * amount is kept. Applying it again gives the same value.
     */
    fun calculateConvertedValue(
        allowPartial: Boolean,
        targetMeasureCount: Double?,
        sourceMeasureCount: Double?,
        value: Double?,
        hasPreppingTimes: Boolean,
        factor: Double?
    ): Double? {
        if (value == null || factor == null || factor == 0.0 || allowPartial) return value
        return ceil(value / factor) * factor
    }

    /**
     * The amount after stepping a shown count by step (+1 or -1), never below zero. With rawAmount
     * the shown count is the amount itself; otherwise it counts containers and the amount is
     * count × factor (1 without a factor). Without partial packs the shown count is first made
     * whole.
     */
    fun calculateAdjustedCount(
        context: Context?,
        item: PreppingItemData,
        thawingItem: PreppingThawingItem?,
        activityType: String,
        step: Int,
        rawAmount: Boolean,
        shownCount: Double,
        allowPartial: Boolean,
        configuration: PreppingProductsConfiguration?
    ): Double {
        val count = maxOf(0.0, (if (allowPartial) shownCount else ceil(shownCount)) + step)
        return if (rawAmount) count else count * (item.factor ?: 1.0)
    }

    /**
     * What an item's row shows: the amount to prepare, the containers it fills, whether it was
     * counted, whether the user changed the suggestion, and whether the shown amount still is the
     * suggested one.
     */
    class ItemValue(
        val quantity: Double,
        val containers: Double,
        val isCounted: Boolean,
        val isModified: Boolean,
        val matchesOriginalSuggestion: Boolean
    )

    /**
     * The suggestion is the schedule's manual amount, else the predicted one; the user's amount
     * (userContainersValue, -1 for none) wins over it. The amount is made whole containers of the
     * item's factor unless partial packs are allowed; thawing amounts are shown in the target
     * measure (as the counts screen converts them). Containers are the amount over the factor.
     */
    fun buildItemValue(
        activityType: String,
        preppingItem: PreppingItemData,
        thawingItem: PreppingThawingItem?,
        predictedResult: Double?,
        userContainers: Int?,
        allowPartial: Boolean
    ): ItemValue {
        val suggested = userContainers?.toDouble() ?: predictedResult ?: 0.0
        val userValue = thawingItem?.userContainersValue?.takeIf { it != -1.0 }
        val source = preppingItem.sourceMeasureCount ?: 0.0
        val target = preppingItem.targetMeasureCount ?: 0.0
        val converts = activityType.contains(THAWING) && !preppingItem.disableBottlesContainers &&
            (source != target || source != 0.0)
        fun shown(amount: Double): Double {
            val whole = calculateConvertedValue(allowPartial, preppingItem.targetMeasureCount, preppingItem.sourceMeasureCount,
                amount, preppingItem.preppingTimeData != null, preppingItem.factor) ?: amount
            return if (converts) convertMeasure(whole, source, target, LabelFormats.ChangeAction.UPDATE,
                LabelFormats.Side.TARGET, allowPartial).first else whole
        }
        val quantity = shown(userValue ?: suggested)
        val factor = preppingItem.factor?.takeIf { it != 0.0 }
        return ItemValue(
            quantity,
            if (factor == null) quantity else quantity / factor,
            thawingItem?.isCounted == true,
            userValue != null && userValue != suggested,
            quantity == shown(suggested)
        )
    }

    /** What a prepping label shows: the item's name, its dated steps and the prep day's offset in hours. */
    class PrintingLabel(
        val itemName: String,
        val dateValues: ArrayList<Pair<String, Double>>,
        val weekdayOffset: Double
    )

    /**
     * Reads an item's label text "Name,Step,hours,Step,hours…"; the product configuration's label
     * for the activity, when it has one, wins over the item's own. The prep day is the first
     * step's.
     */
    fun parsePrintingLabel(item: PreppingItemData, configuration: PreppingProductsConfiguration?): PrintingLabel {
        val configData = configuration?.let { PreppingConfigHelper.getProductConfigDataForPreppingItem(item, it) }
        val configured = if (item.activity.contains(THAWING)) configData?.printLabelThawing else configData?.printLabelPrepping
        val label = configured?.takeIf { it.isNotBlank() } ?: item.printingLabel
        val name = label?.split(",")?.firstOrNull()?.trim()?.takeIf { it.isNotEmpty() }
            ?: item.product?.getName() ?: ""
        val dateValues = PreppingItemData.getTimeArray(label) ?: ArrayList()
        return PrintingLabel(name, dateValues, dateValues.firstOrNull()?.second ?: 0.0)
    }

    /**
     * The products of an activity ("Prepping" or "Thawing") grouped by category: a product takes
     * part when its label text for the activity (tag for prepping, link for thawing) names at
     * least one dated step. Each group's name is its category key.
     */
    fun loadGroups(context: Context, activity: String): ArrayList<PreppingItemsGroup> {
        val thawing = activity.contains(THAWING)
        val byCategory = LinkedHashMap<String?, ArrayList<ProductItem>>()
        getProducts(context).forEach { product ->
            val label = if (thawing) product.loadLink() else product.loadTag()
            if (PreppingItemData.getTimeArray(label).isNullOrEmpty()) return@forEach
            byCategory.getOrPut(product.loadCategory()?.getKey()) { ArrayList() }.add(ProductItem(product, null))
        }
        return ArrayList(byCategory.map { (key, items) ->
            PreppingItemsGroup(ProductGroup(key, items), if (thawing) THAWING else PREPPING, context)
        })
    }

    fun getItemGroups(context: Context, activity: String): List<PreppingItemsGroup> = loadGroups(context, activity)

    /** The products a scanned label can name. */
    fun getProducts(context: Context?): List<Product3> = RealmService.getInstance().findAll(Product3::class.java)

    /**
     * The code printed on a product's labels and read back by the scanner: the product's EAN, or
     * its key when it has none, followed with withActivity by "P" for prepping or "T" for thawing.
     */
    fun getProductBarcode(product: Product3, withActivity: Boolean, prepping: Boolean = true): String {
        val base = product.loadEan()?.takeIf { it.isNotBlank() } ?: product.getKey() ?: ""
        return if (withActivity) base + (if (prepping) "P" else "T") else base
    }

    /**
     * A new item of the session for an inventory key, with the counted and printed values the
     * screens computed (printed 0 for an item that prints a label, -2 for one that doesn't). An
     * item of a session without a schedule also carries the session key as its unscheduled key.
     * The measure its containers are counted in is kept as the item's container size.
     */
    fun createThawingItem(
        context: Context,
        scheduleKey: String,
        inventoryKey: String,
        containersValue: Double?,
        printedValue: Double,
        userContainersValue: Double?,
        isUnscheduled: Boolean,
        measureName: String?
    ): PreppingThawingItem = PreppingThawingItem().also {
        it.key = UUID.randomUUID().toString()
        it.storeNumber = getStoreNumber(context)
        it.scheduleKey = scheduleKey
        if (isUnscheduled) it.unscheduledPreppingKey = scheduleKey
        it.inventoryKey = inventoryKey
        it.containersValue = containersValue
        it.printedValue = printedValue.toInt()
        it.userContainersValue = userContainersValue ?: -1.0
        it.cambroSize = measureName
        it.syncStatus = Utilities.getSyncStatus(context, 0)
    }

    /**
     * Writes the session item's values and stores it. A missing item is created only with
     * [create] (the session had no stored schedule yet); otherwise null is returned. A null
     * container or user value leaves the stored one; a date marks the item completed then. With
     * [updateStatus] the item is marked for the next sync.
     */
    fun updateThawingItem(
        context: Context,
        scheduleKey: String,
        inventoryKey: String,
        containersValue: Double?,
        date: Date?,
        printedValue: Double,
        userContainersValue: Double?,
        updateStatus: Boolean = true,
        isUnscheduled: Boolean = false,
        create: Boolean = false,
        unitMeasure: String? = null,
        preppingItemData: PreppingItemData? = null,
        configuration: PreppingProductsConfiguration? = null,
        percentage: Double? = null
    ): PreppingThawingItem? {
        val dao = AppDatabase.getAppDatabase(context).preppingThawingItemDao()
        val item = dao.getPreppingThawingItemSync(scheduleKey, inventoryKey, getStoreNumber(context))
            ?: if (create) createThawingItem(context, scheduleKey, inventoryKey, containersValue, printedValue,
                userContainersValue, isUnscheduled, unitMeasure) else return null
        containersValue?.let { item.containersValue = it }
        item.printedValue = printedValue.toInt()
        userContainersValue?.let { item.userContainersValue = it }
        percentage?.let { item.userContainersPercentage = it }
        date?.let { item.completedTimeLong = it.time }
        unitMeasure?.let { item.cambroSize = it }
        if (preppingItemData != null && configuration != null) item.configKey = configuration.key
        if (updateStatus) item.syncStatus = Utilities.getSyncStatus(context, 0)
        dao.insertPreppingThawingItem(item)
        return item
    }

    /**
     * [updateThawingItem] off the main thread, marked for sync, then [callback] on the main
     * thread once the item is stored.
     */
    fun saveThawingItemWithCallback(
        context: Context,
        scheduleKey: String,
        inventoryKey: String,
        containersValue: Double?,
        date: Date?,
        printedValue: Double,
        userContainersValue: Double?,
        create: Boolean,
        isUnscheduled: Boolean = false,
        measureUnitName: String? = null,
        item: PreppingItemData? = null,
        productsConfiguration: PreppingProductsConfiguration? = null,
        percentage: Double? = null,
        callback: () -> Unit
    ) {
        scope2.launch(dispatcher) {
            updateThawingItem(context, scheduleKey, inventoryKey, containersValue, date, printedValue,
                userContainersValue, true, isUnscheduled, create, measureUnitName, item, productsConfiguration, percentage)
            withContext(scope) { callback() }
        }
    }

    /**
     * The session's stored items with the counts entered in the counts dialog: the count (whole
     * unless the item allows partial packs), the time it was counted, the labels already printed
     * and the measure it was counted in, marked for the next sync. A key without a stored item is
     * left out; a read-only dialog saves nothing.
     */
    fun createThawingItems(
        context: Context,
        countingItems: List<PreppingItemDataForCounts>,
        thawingItemsByKey: Map<String, PreppingThawingItem>,
        partialMap: Map<String, Boolean>,
        printedValues: Map<String, Double>,
        isReadOnly: Boolean,
        activityType: String,
        now: Long,
        countedItems: Map<String, Double?>
    ): ArrayList<PreppingThawingItem> {
        val items = ArrayList<PreppingThawingItem>()
        if (isReadOnly) return items
        val thawing = activityType == context.getString(R.string.type_thawing)
        countedItems.forEach { (key, count) ->
            val item = thawingItemsByKey[key] ?: return@forEach
            val counting = countingItems.firstOrNull { it.inventoryItemKey == key }
            item.countValue = count?.let { if (partialMap[key] == true) it else ceil(it) } ?: 0.0
            item.countedDateLong = if (count != null) now else null
            printedValues[key]?.let { item.printedValue = it.toInt() }
            (if (thawing) counting?.sourceMeasureName else counting?.targetMeasureName)?.let { item.cambroSize = it }
            item.syncStatus = Utilities.getSyncStatus(context, 0)
            items.add(item)
        }
        return items
    }

    /**
     * The session's counts as inventory counts: each counted item gets its count in the
     * inventory's units, loose and in cases (PreppingItemData.getTotalLooseAndCase), made whole
     * first unless its products configuration (its own by configKey, else [configuration]) allows
     * partial amounts; the items are stored again, marked for the next sync.
     */
    fun applyInventoryCounts(
        mainDao: MainDao?,
        thawingItemDao: PreppingThawingItemDao?,
        thawingScheduleDao: PreppingThawingScheduleDao?,
        storeNumber: String,
        scheduleKey: String,
        context: Context,
        configuration: PreppingProductsConfiguration?,
        configurations: Map<String, PreppingProductsConfiguration>?
    ) {
        val dao = thawingItemDao ?: return
        val counted = dao.getAllPreppingThawingItem(scheduleKey, storeNumber).filter { it.isCounted }
        if (counted.isEmpty()) return
        val itemData = (loadGroups(context, PREPPING) + loadGroups(context, THAWING))
            .flatMap { it.items }.associateBy { it.inventoryItemKey }
        counted.forEach { item ->
            val data = itemData[item.inventoryKey] ?: return@forEach
            val config = item.configKey?.let { configurations?.get(it) } ?: configuration
            val count = item.countValue ?: 0.0
            val amount = if (PreppingConfigHelper.isAllowPartial(data.activity, data, config)) count else ceil(count)
            val (loose, cases) = data.getTotalLooseAndCase(amount)
            item.actualTotalLoose = loose
            item.actualTotalCase = cases
            item.syncStatus = Utilities.getSyncStatus(context, 0)
        }
        dao.insertPreppingThawingItems(counted)
    }

    /**
     * Settings for a session without a schedule: [list] becomes the items of the settings'
     * activity that it names, each with its manual amount from [predictionData] on the weekday of
     * [date] (yyyy-MM-dd); then [callback] builds the session from them.
     */
    fun updateSettings(
        context: Context,
        date: String?,
        settings: PreppingSettingsItem,
        storeNumber: String,
        predictionData: HashMap<String, Int>?,
        list: ArrayList<PreppingItemData>,
        callback: () -> Unit
    ) {
        val weekday = Calendar.getInstance().apply { time = parseDay(date) }.get(Calendar.DAY_OF_WEEK)
        val items = loadGroups(context, settings.activity ?: PREPPING).flatMap { it.items }
        list.clear()
        settings.productKeys.forEach { key ->
            val item = items.firstOrNull { it.inventoryItemKey == key } ?: return@forEach
            predictionData?.get(key)?.let {
                item.manualPredictionData[weekday] = it
                item.isManualPrediction = true
            }
            list.add(item)
        }
        callback()
    }

    private fun parseDay(date: String?): Date =
        date?.let { SimpleDateFormat(LabelFormats.isoDate, Locale.US).parse(it) } ?: Date()

    /**
     * Starts a session without a schedule on [date] (yyyy-MM-dd) for the items of [list]: the
     * session and an item for each are stored, marked for the next sync, and the session is
     * returned as the schedule screens show it. An item is to be made in its manual amount for the
     * weekday, else one.
     */
    fun buildSchedule(
        preppingThawingItemDao: PreppingThawingItemDao,
        unscheduledPreppingDao: UnscheduledPreppingDao,
        date: String?,
        storeNumber: String,
        list: ArrayList<PreppingItemData>
    ): PreppingThawingScheduleModel {
        val context = SubWayApplication.getAppContext()
        val day = parseDay(date)
        val weekday = Calendar.getInstance().apply { time = day }.get(Calendar.DAY_OF_WEEK)
        val activity = list.firstOrNull()?.activity ?: PREPPING
        val manual = HashMap<String, Int>()
        val products = HashMap<String, Int>()
        list.forEach { item ->
            val key = item.inventoryItemKey ?: return@forEach
            item.manualPredictionData[weekday]?.let { manual[key] = it }
            products[key] = manual[key] ?: 1
        }
        val session = com.bridabex.goops.database.entity.sync.UnscheduledPrepping().apply {
            key = UUID.randomUUID().toString()
            this.activity = activity
            this.date = weekday.toString()
            dateString = SimpleDateFormat(LabelFormats.isoDate, Locale.US).format(day)
            epochDate = day.time / 1000.0
            quantity = products.size
            time = SimpleDateFormat(LabelFormats.timeFormat12Short, Locale.US).format(Date())
            type = context.getString(R.string.unscheduled)
            this.storeNumber = storeNumber
            syncStatus = Utilities.getSyncStatus(context, 0)
        }
        unscheduledPreppingDao.saveUnscheduledInStorage(session)
        preppingThawingItemDao.insertPreppingThawingItems(list.filter { it.inventoryItemKey != null }.map { item ->
            createThawingItem(context, session.key!!, item.inventoryItemKey!!, products[item.inventoryItemKey!!]?.toDouble(),
                if (item.hasPrintingLabel()) 0.0 else -2.0, null, true,
                if (activity.contains(THAWING)) item.sourceMeasureName else item.targetMeasureName).also { it.storeNumber = storeNumber }
        })
        return PreppingThawingScheduleModel().also {
            it.uniqueId = session.key!!
            it.unscheduled = 1
            it.activity = activity
            it.date = session.date
            it.time = session.time
            it.type = session.type
            it.quantity = products.size.toString()
            it.products = products
            it.manualProducts = manual
            it.epochDate = day.time.toDouble()
        }
    }

    /** One more label printed for the session's item, marked for the next sync. */
    fun updatePrintStatus(context: Context, scheduleKey: String, inventoryKey: String, isUnscheduled: Boolean) {
        scope2.launch(dispatcher) {
            val dao = AppDatabase.getAppDatabase(context).preppingThawingItemDao()
            val item = dao.getPreppingThawingItemSync(scheduleKey, inventoryKey, getStoreNumber(context)) ?: return@launch
            if (isUnscheduled && item.unscheduledPreppingKey == null) item.unscheduledPreppingKey = scheduleKey
            item.numberOfPrintedLabels = (item.numberOfPrintedLabels ?: 0) + 1
            item.syncStatus = Utilities.getSyncStatus(context, 0)
            dao.insertPreppingThawingItem(item)
        }
    }

    /**
     * The unscheduled counterpart of [onScheduleSaved]: once the session is loaded, it counts as
     * started from now unless it had started already, and is marked for the next sync. Sessions
     * with a schedule are not in the unscheduled table and are left alone.
     */
    fun observeUnscheduledPrepping(fragment: Fragment, context: Context, scheduleKey: String) {
        val dao = AppDatabase.getAppDatabase(context).unscheduledPreppingDao()
        val live = dao.getUnscheduledPreppingByKey(scheduleKey, getStoreNumber(context))
        live.observe(fragment, object : androidx.lifecycle.Observer<com.bridabex.goops.database.entity.sync.UnscheduledPrepping?> {
            override fun onChanged(value: com.bridabex.goops.database.entity.sync.UnscheduledPrepping?) {
                live.removeObserver(this)
                val session = value ?: return
                if (session.startTimeLong == null) session.startTimeLong = System.currentTimeMillis()
                session.syncStatus = Utilities.getSyncStatus(context, 0)
                scope2.launch(dispatcher) { dao.saveUnscheduledInStorage(session) }
            }
        })
    }

    /**
     * The products the schedule screens name: every product, the prepping and thawing items built
     * from them, each item's name by its inventory key, and the current store.
     */
    fun buildProductData(context: Context): ProductData {
        val products = ArrayList(RealmService.getInstance().findAll(Product::class.java))
        val preppingItems = ArrayList((loadGroups(context, PREPPING) + loadGroups(context, THAWING)).flatMap { it.items })
        val names = HashMap<String, String>()
        preppingItems.forEach { item -> item.inventoryItemKey?.let { names[it] = item.itemName ?: it } }
        return ProductData(products, preppingItems, names, app.accounts.StoreManager.getCurrentStore(context))
    }
}
