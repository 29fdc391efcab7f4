/*
 * Loads per-week prepping calculation data for a store's latest settings revision, stores each
 * fetched set in the local database as a JSON row keyed by revision and day, and turns that data
 * into labelled steps that explain a suggested prep quantity. fetchWeekCalculations sends one
 * request per week range, and once every range has answered or failed, saveWeeks wraps the weeks
 * as success results and saveInfo writes them under a "revision||day" key. observeInfo reads saved
 * rows back through findInfoForDate, which picks the row for the latest day on or before a date,
 * and parseWeeks turns that row's JSON into weeks sorted by week end. buildDisplayValues and
 * totalWeeklyUsage then find the selected item in those weeks. refresh ties reading and fetching
 * together and fetches only when nothing is saved, unless told to force the network.
 */
package app.prepping

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.api.ApiClientFactory
import app.format.LabelFormats
import app.repository.PreppingRepository
import app.ui.util.ceil
import app.util2.AppMode
import app.util2.DateHelper
import app.util2.Utilities
import app.util4.formatDateB
import app.util4.formatDateE
import app.util4.formatDateEAlt
import app.util4.formatDecimalText
import app.util4.formatSignedPercent
import app.util4.formatWeekdayFullLocalized
import app.util4.observeOnce
import app.util4.parseDateE
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.PreppingItemData
import com.bridabex.goops.database.entity.PreppingThawingScheduleModel
import com.bridabex.goops.database.entity.sync.PreppingCalculationInfo
import com.bridabex.goops.database.entity.sync.PreppingCalculationInfoDay
import com.bridabex.goops.database.entity.sync.PreppingCalculationInfoItem
import com.bridabex.goops.database.entity.sync.PreppingCalculationInfoPrep
import com.bridabex.goops.database.entity.sync.PreppingCalculationInfoResult
import com.bridabex.goops.database.entity.sync.PreppingCalculationInfoWeek
import com.bridabex.goops.database.entity.sync.PreppingThawingItem
import com.bridabex.goops.database.interfaces.prepping.PreppingCalculationInfoDao
import com.bridabex.goops.entity.RetrofitResponse
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/**
 * A singleton with no mutable fields: each call works only from its arguments, the database and
 * the network, so calls do not share state.
 */
object PreppingCalculationRepository {

    /**
     * Built once when the object is first used, from the two DAOs of the app-wide database.
     */
    val repository: PreppingRepository = PreppingRepository(
        AppDatabase.getAppDatabase(SubWayApplication.getAppContext()).preppingRevisionDao(),
        AppDatabase.getAppDatabase(SubWayApplication.getAppContext()).preppingCalculationInfoDao()
    )

    private val TAG = PreppingCalculationRepository::class.java.simpleName

    fun observeInfo(
        mainDao: PreppingCalculationInfoDao?,
        date: Date,
        revisionKey: String,
        storeNumber: String
    ): LiveData<PreppingCalculationInfo?>? {
        // Both safe calls matter: the result is null when no DAO is passed or the DAO call yields
        // null. Otherwise every new list of saved rows for the revision and store is reduced to
        // the single row that findInfoForDate picks for the given date.
        return mainDao?.getPreppingCalculationInfo(
            revisionKey,
            storeNumber
        )?.map { infos ->
            PreppingCalculationRepository.findInfoForDate(date, infos)
        }
    }

    /**
     * Returns an empty list, not null, when there is no info, no JSON, or JSON that fits neither
     * of the two shapes handled below.
     */
    fun parseWeeks(dataToDisplay: PreppingCalculationInfo?): List<PreppingCalculationInfoWeek> {
        val weekInfrmation = ArrayList<PreppingCalculationInfoWeek>()
        val gson = Gson()
        val resultArray: List<PreppingCalculationInfoResult>? = dataToDisplay?.rawJson?.let { rawJson ->
            // Prefer wrapped JSON produced by our saveWeeks(); fallback to bare array of weeks
            val listType = object : TypeToken<ArrayList<PreppingCalculationInfoResult>>() {}.type
            // A failed parse is swallowed and becomes null, which sends control to the bare-array
            // fallback below.
            val wrapped: List<PreppingCalculationInfoResult>? = try { gson.fromJson<List<PreppingCalculationInfoResult>>(rawJson, listType) } catch (_: Exception) { null }
            // The parse succeeding is not enough to pick this shape; at least one element must
            // carry both result and status, as the entries written by saveWeeks always do.
            if (wrapped != null && wrapped.any { it.result != null && it.status != null }) {
                wrapped
            } else {
                // Fallback shape: a plain array of weeks. Each week is wrapped in a result with no
                // status so both shapes feed the same loop below.
                val weeks = try {
                    val t = object : TypeToken<ArrayList<PreppingCalculationInfoWeek>>() {}.type
                    gson.fromJson<List<PreppingCalculationInfoWeek>>(rawJson, t)
                } catch (_: Exception) { null }
                weeks?.map { PreppingCalculationInfoResult().apply { result = it } }
            }
        }
        // Entries whose result is null are dropped, so the output holds only real weeks.
        resultArray?.forEach { it.result?.let { r -> weekInfrmation.add(r) } }

        // A list of zero or one week is already in order.
        if (weekInfrmation.size > 1) {
            weekInfrmation.sortWith { o1, o2 ->
                val r1 = o1?.weekEndingDateObject
                val r2 = o2?.weekEndingDateObject
                // compareValues puts a null week-ending date before any real date, so weeks
                // without one come first; the rest run from earliest to latest week end.
                compareValues(r1, r2)
            }
        }
        return weekInfrmation
    }

    /**
     * Returns an ordered label-to-value map for the screen. Entries keep insertion order, and
     * putting an existing label again replaces its value but keeps its first position. With no
     * selected item the map comes back empty. With a sales entry for the thawing time it shows the
     * sales-based chain of steps; otherwise it shows a default of one unit, followed by manual and
     * percentage adjustments. Either way it ends with a user-set value when that differs from the
     * computed result.
     */
    fun buildDisplayValues(
        context: Context,
        selectedPreppingItemData: PreppingItemData?,
        preppingThawingItem: PreppingThawingItem?,
        items: List<PreppingCalculationInfoWeek>,
        scheduleModel: PreppingThawingScheduleModel?,
        allowPartialPacks: Boolean?
    ): LinkedHashMap<String, String> {
        // A null flag counts as "partial packs not allowed", which turns on the measure conversion
        // steps below.
        val baseRevisionMeasure = allowPartialPacks ?: false
        val selectedInfoResults = HashMap<PreppingCalculationInfoWeek, PreppingCalculationInfoItem>()
        val additionalInfoResults = HashMap<PreppingCalculationInfoWeek, PreppingCalculationInfoItem>()
        var totalWeeklyUsage = 0
        val displayValues = LinkedHashMap<String, String>()
        // Only weeks containing the selected item take part. additionalInfoResults keeps just the
        // weeks where that item was used, and totalWeeklyUsage sums their usage: weeks with usage
        // 120, 0 and 80 give two weeks and a total of 200.
        if (selectedPreppingItemData != null){
            for (week in items) {
                for (item in week.items) {
                    // Compare only the part of the keys before the '@'.
                    val calculatedPrepInventoryKey = item.key.split("@")[0]
                    if (calculatedPrepInventoryKey == (selectedPreppingItemData.inventoryItemKey?.split("@")?.get(0) ?: "")) {
                        selectedInfoResults[week] = item
                        if (item.weeklyItemUsageCount > 0){
                            additionalInfoResults[week] = item
                            totalWeeklyUsage = totalWeeklyUsage.plus(item.weeklyItemUsageCount)
                        }

                        // Only the first matching item of each week is taken, so a duplicate key
                        // later in the same week is ignored.
                        break
                    }
                }
            }



            // epochDate is read as milliseconds; a missing schedule or epoch falls back to 0, the
            // start of the Unix epoch.
            val caltime = scheduleModel?.epochDate?.toLong() ?: 0L
            val timingOfThawingRecord = Date(caltime)
            var dailyInformationPrepping: PreppingCalculationInfoDay? = null
            var dayPreppingData: PreppingCalculationInfoPrep? = null
            var dayExists = false
            // The weekday from DateHelper is shifted down by one to line up with the weekDay
            // numbers stored in the daily entries.
            val dayOfWeekNumber = DateHelper.getDayOfWeek(timingOfThawingRecord) -1
            // Looks for the daily entry for the thawing weekday whose prepTime equals the
            // formatted thawing time. The loops do not stop at the first hit, so the last match
            // visited wins. HashMap order is not week order.
            for (weekInfo in additionalInfoResults) {
                for (dailyPreppingInfo in weekInfo.value.dailyArray.filterNotNull()) {
                    if (dailyPreppingInfo.weekDay != dayOfWeekNumber) continue
                    for (specificDayInfo in dailyPreppingInfo.preppingArray){
                        if (formatDateB(timingOfThawingRecord) == specificDayInfo.prepTime){
                            dayExists = true
                            dailyInformationPrepping = dailyPreppingInfo
                            dayPreppingData = specificDayInfo
                        }
                    }
                }
            }

            // No sales entry matches the thawing time, so the suggestion starts from a default of
            // one unit, or from the manual product value when the schedule has one.
            if (!dayExists){
                    // Manual products are looked up by the full inventory key, '@' part included,
                    // unlike the prefix match used for the weeks.
                    val productMaps = HashMap(scheduleModel?.manualProducts?.mapValues { it.value.toDouble() } ?: mapOf<String, Double>())
                    val matchedProduct = productMaps[selectedPreppingItemData.inventoryItemKey?:""]
                    // The adjustment is used as a fraction, not as a percent: 0.25 means plus 25
                    // percent.
                    val percentageAdjustment = preppingThawingItem?.userContainersPercentage ?: 0.0
                    // Without a manual value the base is 1.0, so 0.25 gives 1.25. With a manual
                    // value of 4, 0.25 gives 4 + 1 = 5.0.
                    val getRawujustedvalue = if (matchedProduct == null){
                        1.0 + (1.0 * percentageAdjustment)
                    }else{
                        matchedProduct + (matchedProduct * percentageAdjustment)
                    }
                    val getCeilValue =  getRawujustedvalue.ceil()
                    displayValues[context.getString(R.string.no_inventory_data).uppercase(Locale.getDefault())] = ""
                    // The default suggestion shown is always 1.0 here, whatever the manual value
                    // is.
                    displayValues[context.getString(R.string.default_to_a_suggestion)] = formatDecimalText(1.0)
                    //region asstting pecentage adjustment
                    if (matchedProduct == null){
                        // The setting is stored as a percent and divided by 100, so 20 becomes 0.2
                        // and the row shows 1.2. This row is for display only; the computed
                        // quantity uses percentageAdjustment instead.
                        val settingvalue = UserDefaultManager.preppingSuggestionsPercentage / 100
                        if (settingvalue != 0.0){
                            displayValues[context.getString(R.string.adjusted_by_settings).format(formatSignedPercent(settingvalue)) + ":"] = formatDecimalText(1.0 + ( settingvalue * 1.0))
                        }

                    }
                    // Adjustment rows for the default path appear only when there is no manual
                    // value and a nonzero adjustment; the manual path adds its own rows below.
                    if (matchedProduct == null && percentageAdjustment != 0.0){
                        displayValues[context.getString(R.string.percentage_adjustment) + " ${formatSignedPercent(percentageAdjustment)}" + ":"] = formatDecimalText(getRawujustedvalue)
                        displayValues[context.getString(R.string.percentage_adjustment_rounded_up) + ":"] = formatDecimalText(getCeilValue)
                    }
                    // The conversion runs only when both measure counts are known and partial
                    // packs are not allowed. Otherwise the adjusted value after ceil() is used as
                    // it is. This value is also what the user-set check compares against when
                    // there is no manual value.
                    val finalCube = if (selectedPreppingItemData.targetMeasureCount != null && selectedPreppingItemData.sourceMeasureCount != null && !baseRevisionMeasure) {
                        val targetMeasureCount = selectedPreppingItemData.targetMeasureCount ?: 0.0
                        val srcMeasureCount = selectedPreppingItemData.sourceMeasureCount ?: 0.0
                        val formattedMaterialValue = PreppingScheduler.convertMeasure(
                            getCeilValue,
                            srcMeasureCount,
                            targetMeasureCount,
                            LabelFormats.ChangeAction.UPDATE,
                            LabelFormats.Side.TARGET, baseRevisionMeasure
                        )
                        formattedMaterialValue.first
                    } else {
                        getCeilValue
                    }
                    // The conversion row uses the same condition as the value above, so it appears
                    // exactly when a conversion took place.
                    if (selectedPreppingItemData.targetMeasureCount != null && selectedPreppingItemData.sourceMeasureCount != null && !baseRevisionMeasure) {
                        displayValues[context.getString(R.string.rounded_up_nearest_quant) + ":"] = formatDecimalText(finalCube)
                    }

                    //endregion asstting pecentage adjustment

                    //region assiting manual input
                    if (matchedProduct != null){
                        // Shows the raw manual value before any adjustment.
                        displayValues[context.getString(R.string.manual_settings) + ":"] = formatDecimalText(matchedProduct)
                        //region percentage adjustment
                        if (percentageAdjustment != 0.0){
                            displayValues[context.getString(R.string.manual_settings_percentage_adjustment) + " ${formatSignedPercent(percentageAdjustment)}" + ":"] = formatDecimalText(getRawujustedvalue)
                            displayValues[context.getString(R.string.manual_settings_percentage_adjustment_rounded_up) + ":"] = formatDecimalText(getCeilValue)
                        }
                        //endregion percentage adjustment

                        val finalCube = if (selectedPreppingItemData.targetMeasureCount != null && selectedPreppingItemData.sourceMeasureCount != null  && !baseRevisionMeasure) {
                            val targetMeasureCount = selectedPreppingItemData.targetMeasureCount ?: 0.0
                            val srcMeasureCount = selectedPreppingItemData.sourceMeasureCount ?: 0.0
                            val getCubedValueOfAdjustedDivided = getCeilValue.div(targetMeasureCount).ceil().times(targetMeasureCount)
                            val formattedMaterialValue = PreppingScheduler.convertMeasure(
                                getCubedValueOfAdjustedDivided,
                                srcMeasureCount,
                                targetMeasureCount,
                                LabelFormats.ChangeAction.UPDATE,
                                LabelFormats.Side.TARGET, baseRevisionMeasure
                            )
                            formattedMaterialValue.first
                        } else {
                            getCeilValue
                        }
                        if (selectedPreppingItemData.targetMeasureCount != null && selectedPreppingItemData.sourceMeasureCount != null  && !baseRevisionMeasure) {
                            // Uses the same label as the default path, so this value replaces the
                            // earlier row in place.
                            displayValues[context.getString(R.string.rounded_up_nearest_quant) + ":"] = formatDecimalText(finalCube)

                        }
                    }

                    //endregion asstting manual input
                    //region asisting user input
                    if (preppingThawingItem?.userContainersValue != -1.0){
                        if (matchedProduct != null){
                            if (baseRevisionMeasure){
                                // When partial packs are allowed, only the whole-number parts of
                                // the manual and user values are compared. If they differ, the
                                // user row is added and the method returns at once, skipping the
                                // multiple-of-target check.
                                if ((matchedProduct.toInt() != preppingThawingItem?.userContainersValue?.toInt() )){
                                    displayValues[context.getString(R.string.user_set_value) + ":"] = (preppingThawingItem?.userContainersValue?.run { formatDecimalText(this) }).toString()
                                    return displayValues

                                }
                            }
                            // Recomputes the multiple-of-target value, without conversion, and
                            // shows the user value only when its whole-number part differs.
                            if (selectedPreppingItemData.targetMeasureCount != null){
                                val targetMeasureCount = selectedPreppingItemData.targetMeasureCount ?: 0.0
                                val finalCube = getCeilValue.div(targetMeasureCount).ceil().times(targetMeasureCount)
                                if (finalCube.toInt() != preppingThawingItem?.userContainersValue?.toInt()){
                                    displayValues[context.getString(R.string.user_set_value) + ":"] = (preppingThawingItem?.userContainersValue?.run { formatDecimalText(this) }).toString()

                                }
                            }
                        }else{
                            // no manual setting for this product
                            if (finalCube.toInt() != preppingThawingItem?.userContainersValue?.toInt()){
                                displayValues[context.getString(R.string.user_set_value) + ":"] = (preppingThawingItem?.userContainersValue?.run { formatDecimalText(this) }).toString()

                            }
                        }
                    }
                    //endregion asisting user input


            }else{
                //region sales reports info
                val getSalesWeeklyPercentage =  (dailyInformationPrepping?.dailyPercentage ?: 0.0)
                val salesReportDailyInventory =   totalWeeklyUsage * getSalesWeeklyPercentage / 100

                val preppingPercentage = (dayPreppingData?.prepPercentage ?: 0.0)
                val totalPrepped = (salesReportDailyInventory * preppingPercentage ) / 100

                // The divisor cannot be zero here: a sales entry is only found inside
                // additionalInfoResults, so that map has at least one week.
                val suggestedPrepping = totalPrepped / additionalInfoResults.size
                val getCeilValueOnSuggestedPrinting = suggestedPrepping.ceil()
                // A result of zero or less after ceil() is raised to 1, so at least one unit is
                // always suggested.
                val finalQuantityOfPrinting = if (getCeilValueOnSuggestedPrinting <= 0) 1.0 else getCeilValueOnSuggestedPrinting
                // From here on the adjustments repeat the default path, but start from the
                // sales-based quantity instead of 1.0.
                val productMaps = HashMap(scheduleModel?.manualProducts?.mapValues { it.value.toDouble() } ?: mapOf<String, Double>())
                val currentProducts = productMaps[selectedPreppingItemData.inventoryItemKey ?: ""]
                val percentageAdjustment = preppingThawingItem?.userContainersPercentage ?: 0.0
                val getRawujustedvalue = if (currentProducts == null){
                    finalQuantityOfPrinting + (finalQuantityOfPrinting * percentageAdjustment)
                }else{
                    currentProducts + (currentProducts * percentageAdjustment)
                }
                val getCeilValue = getRawujustedvalue.ceil()

                // The rows below show each step of the sales calculation in order. A missing
                // percentage prints whatever the null-safe formatting yields, followed by a
                // percent sign.
                displayValues[context.getString(R.string.sales_report) + " ${formatWeekdayFullLocalized(timingOfThawingRecord)} " + context.getString(R.string.percentage) + ":"] = "${(dailyInformationPrepping?.dailyPercentage?.run { formatDecimalText(this) })}%"
                //endregion sales reports info
                //region sales data info
                displayValues[context.getString(R.string.total_prepped_items) + " ${formatWeekdayFullLocalized(timingOfThawingRecord)} ${totalWeeklyUsage} x ${(dailyInformationPrepping?.dailyPercentage?.run { formatDecimalText(this) })}%"] = formatDecimalText(salesReportDailyInventory)
                //endregion sales data info
                //region preeh eport info
                displayValues[context.getString(R.string.sales_report) + " \"${scheduleModel?.type}\" " + context.getString(R.string.prep_percentage) + ":"] = "${(dayPreppingData?.prepPercentage?.run { formatDecimalText(this) })}%"
                //endregion preeh eport info
                //region pren data info
                displayValues[context.getString(R.string.total_prepped_in) + " \"${scheduleModel?.type}\" " + "${formatDecimalText(salesReportDailyInventory)} x ${(dayPreppingData?.prepPercentage?.run { formatDecimalText(this) })}%:"] =  totalPrepped.run { formatDecimalText(this) }
                //endregion pren data info
                //region nubmers userds
                displayValues[context.getString(R.string.nb_of_sv_weeks) + ":"] = "${additionalInfoResults.size}"
                //endregion nubmers userds
                //region suggeting based on data
                displayValues["${context.getString(R.string.suggested)} ${selectedPreppingItemData.itemName ?: ""} ${formatDecimalText(totalPrepped)} / ${additionalInfoResults.size}:"] =    suggestedPrepping.run { formatDecimalText(this) }
                //endregion suggeting based on data
                //region rounded value
                displayValues[context.getString(R.string.rounded_up) + ":"] = finalQuantityOfPrinting.run { formatDecimalText(this) }
                //endregion rounded value
                //region assting percentage adjustment
                if (currentProducts == null && percentageAdjustment != 0.0){
                    // Shown only when there is no manual value and a nonzero adjustment, as in the
                    // default path.
                    displayValues[context.getString(R.string.percentage_adjustment) + " ${formatSignedPercent(percentageAdjustment)}" + ":"] = formatDecimalText(getRawujustedvalue)
                    displayValues[context.getString(R.string.percentage_adjustment_rounded_up) + ":"] = formatDecimalText(getCeilValue)
                }
                // Same conversion rule as the default path. Here the settings row is added only
                // when a conversion takes place and there is no manual value.
                val finalCube = if (selectedPreppingItemData.targetMeasureCount != null && selectedPreppingItemData.sourceMeasureCount != null && !baseRevisionMeasure) {
                    val targetMeasureCount = selectedPreppingItemData.targetMeasureCount ?: 0.0
                    val srcMeasureCount = selectedPreppingItemData.sourceMeasureCount ?: 0.0
                    val formattedMaterialValue = PreppingScheduler.convertMeasure(
                        getCeilValue,
                        srcMeasureCount,
                        targetMeasureCount,
                        LabelFormats.ChangeAction.UPDATE,
                        LabelFormats.Side.TARGET, baseRevisionMeasure
                    )
                    val convertedValue = formattedMaterialValue.first
                    if (currentProducts == null){
                        val settingvalue = UserDefaultManager.preppingSuggestionsPercentage / 100
                        if (settingvalue != 0.0){
                            // Display only: the settings share is applied to the rounded sales
                            // quantity, so 3 with a setting of 20 shows 3.6.
                            displayValues[context.getString(R.string.adjusted_by_settings).format(formatSignedPercent(settingvalue)) + ":"] = formatDecimalText(finalQuantityOfPrinting + ( settingvalue * finalQuantityOfPrinting))
                        }
                    }
                    // Unlike the default path, the conversion row is written inside the value
                    // block itself.
                    displayValues[context.getString(R.string.rounded_up_nearest_quant) + ":"] = formatDecimalText(convertedValue)
                    convertedValue
                } else {
                    getCeilValue
                }

                //endregion assting percentage adjustment
                //region assignign manual props

                if (currentProducts != null) {
                    displayValues["${context.getString(R.string.manual_settings)}" + ":"] = formatDecimalText(currentProducts)
                    //region percentage adjustment
                    if (percentageAdjustment != 0.0){
                        displayValues[context.getString(R.string.manual_settings_percentage_adjustment) + " ${formatSignedPercent(percentageAdjustment)}" + ":"] = formatDecimalText(getRawujustedvalue)
                        displayValues[context.getString(R.string.manual_settings_percentage_adjustment_rounded_up) + ":"] = formatDecimalText(getCeilValue)
                    }
                    //endregion percentage adjustment

                    val finalCube = if (selectedPreppingItemData.targetMeasureCount != null && selectedPreppingItemData.sourceMeasureCount != null  && !baseRevisionMeasure) {
                    val targetMeasureCount = selectedPreppingItemData.targetMeasureCount ?: 0.0
                    val srcMeasureCount = selectedPreppingItemData.sourceMeasureCount ?: 0.0
                    val getCubedValueOfAdjustedDivided = getCeilValue.div(targetMeasureCount).ceil().times(targetMeasureCount)
                    val formattedMaterialValue = PreppingScheduler.convertMeasure(
                        getCubedValueOfAdjustedDivided,
                        srcMeasureCount,
                        targetMeasureCount,
                        LabelFormats.ChangeAction.UPDATE,
                        LabelFormats.Side.TARGET, baseRevisionMeasure
                    )
                    formattedMaterialValue.first
                } else {
                    getCeilValue
                }
                    if (selectedPreppingItemData.targetMeasureCount != null && selectedPreppingItemData.sourceMeasureCount != null  && !baseRevisionMeasure) {
                        displayValues[context.getString(R.string.rounded_up_nearest_quant) + ":"] = formatDecimalText(finalCube)
                    }
                }

                //endregion assignign manual props
                //region asisting user input
                if (preppingThawingItem?.userContainersValue != -1.0){
                    if (currentProducts != null){

                        if (baseRevisionMeasure){
                            if ((currentProducts.toInt() != preppingThawingItem?.userContainersValue?.toInt())){
                                displayValues[context.getString(R.string.user_set_value) + ":"] = (preppingThawingItem?.userContainersValue?.run { formatDecimalText(this) }).toString()
                                return displayValues
                            }
                        }
                        if (selectedPreppingItemData.targetMeasureCount != null){
                            val targetMeasureCount = selectedPreppingItemData.targetMeasureCount ?: 0.0
                            val finalCube = getCeilValue.div(targetMeasureCount).ceil().times(targetMeasureCount)
                            if (finalCube.toInt() != preppingThawingItem?.userContainersValue?.toInt()){
                                displayValues[context.getString(R.string.user_set_value) + ":"] = (preppingThawingItem?.userContainersValue?.run { formatDecimalText(this) }).toString()

                            }
                        }
                    }else{
                        // no manual setting for this product
                        if (finalCube.toInt() != preppingThawingItem?.userContainersValue?.toInt()){
                            displayValues[context.getString(R.string.user_set_value) + ":"] = (preppingThawingItem?.userContainersValue?.run { formatDecimalText(this) }).toString()

                        }
                    }
                }
                //endregion asisting user input
            }
            // Both paths reach here unless a user-value check returned early.
            return displayValues
        }else{
            return displayValues
        }
    }

    /**
     * Uses the same '@' prefix match and first-match-per-week rule as buildDisplayValues, but adds
     * every matched usage, zero and negative ones included. With no selected item, only item keys
     * whose part before '@' is empty match.
     */
    fun totalWeeklyUsage(selectedPreppingItemData: PreppingItemData?, items: List<PreppingCalculationInfoWeek>): Int {
        var totalWeeklyUsage = 0
        for (week in items) {
            for (item in week.items) {
                // Compare only the part of the keys before the '@'.
                val calculatedPrepInventoryKey = item.key.split("@")[0]
                if (calculatedPrepInventoryKey == (selectedPreppingItemData?.inventoryItemKey?.split("@")?.get(0) ?: "")) {
                    totalWeeklyUsage = totalWeeklyUsage.plus(item.weeklyItemUsageCount)
                    break
                }
            }
        }
        return totalWeeklyUsage
    }

    /**
     * Fetches from the network when no info is saved for the date or when forced; otherwise only
     * logs.
     */
    private fun refetchIfMissing(forceRefetch: Boolean, revisionKey: String, storeNumber: String, infoToUpdate: PreppingCalculationInfo?){
        if (infoToUpdate == null || forceRefetch) fetchWeekCalculations(revisionKey, storeNumber) else Unit.also {
            Log.d(TAG, "no need to make service call as calculation info is already saved in the DB")
        }
    }

    /**
     * Picks the saved info whose day is the latest one on or before the given date. The day is the
     * first ten characters after the key's "||" (keys are "<revisionKey>||<date>", see saveInfo),
     * and keys that do not parse are skipped. Returns
     * null when the list is null or no day is on or before the date.
     */
    private fun findInfoForDate(
        date: Date,
        savedInfoForRevision: List<PreppingCalculationInfo>?
    ): PreppingCalculationInfo? {
        // Keys are ordered by length only. Keys of equal length keep their saved order, which
        // decides which row wins when two rows share a day.
        val sorted =
            savedInfoForRevision?.sortedWith { o1, o2 -> compareValues(o1.key?.length, o2.key?.length) }

        // Midnight of the requested day, so days are compared without their time of day.
        sorted?.let { nonNullSorted ->
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            val today = calendar.time.time

            // Each key's day is parsed from the text after "||". Keys that give no date are
            // dropped, and every parsed day is also cut to midnight.
            val closestInfos = nonNullSorted
                .map { it.key?.substringAfter("||")?.take(10)?.let { day -> "${day}T00:00:00".parseDateE() } }
                .filterNotNull()
                .map {
                    val calendar = Calendar.getInstance()
                    calendar.time = it
                    calendar[Calendar.HOUR_OF_DAY] = 0
                    calendar[Calendar.MINUTE] = 0
                    calendar[Calendar.SECOND] = 0
                    calendar[Calendar.MILLISECOND] = 0
                    return@map calendar.time
                }
                .filter { it.time <= today }
                .sortedWith { o1, o2 -> compareValues(abs(today - o1.time), abs(today - o2.time)) }

            // The winning day is matched back to a row by formatting it and comparing it with each
            // key's day text. The first row in length order that matches is returned.
            closestInfos.takeIf { it.isNotEmpty() }?.let { nonEmptyInfos ->
                for (savedInfo in nonNullSorted) {
                    if ("${savedInfo.key?.substringAfter("||")?.take(10)}T00:00:00" == nonEmptyInfos[0].formatDateEAlt()
                    ) {
                        return savedInfo
                    }
                }
            }
        }

        // Reached when no saved row or no usable day is on or before the requested date.
        return null
    }


    /**
     * An empty list saves nothing and returns null. Otherwise each week is wrapped with status
     * "success", which lets parseWeeks recognise the wrapped shape when it reads the row back.
     */
    private fun saveWeeks(
        selectedRevisionKey: String,
        dataToDisplay: List<PreppingCalculationInfoWeek>
    ): PreppingCalculationInfo? {
        if (dataToDisplay.size > 0) {
            val resultArray: ArrayList<PreppingCalculationInfoResult> =
                ArrayList<PreppingCalculationInfoResult>(dataToDisplay.size)
            for (week in dataToDisplay) {
                val result = PreppingCalculationInfoResult()
                result.result = week
                result.status = "success"
                resultArray.add(result)
            }

            // The whole list is stored as a single JSON string in one row.
            val gsonOutput = Gson().toJson(resultArray)
            val info = saveInfo(SubWayApplication.getAppContext(), gsonOutput, selectedRevisionKey)
            Log.d(TAG, "calculation info saved in DB: " + info.rawJson)
            return info
        }

        return null
    }


    /**
     * The callback, if given, runs once, after the last range is settled, with the saved info, or
     * with null when nothing was fetched. With no ranges at all it runs at once with null and
     * nothing is saved.
     */
    fun fetchWeekCalculations(
        revisionKey: String,
        storeNumber: String,
        callback: ((PreppingCalculationInfo?) -> Unit)? = null
    ) {
        val context = SubWayApplication.getAppContext()
        val apiFactory = ApiClientFactory(context, AppMode.DEFAULT)
        val api = apiFactory.getApi()

        val dates = PreppingSuggestionLoader.buildWeekRanges()

        // Counts down on every response, every failure and every range that sends no request. The
        // save runs on the step that brings it to zero.
        var apiCallsLeft = dates.size
        // Weeks are collected in arrival order; parseWeeks sorts them by week end when they are
        // read back.
        var resultArray: ArrayList<PreppingCalculationInfoWeek?> =
            ArrayList<PreppingCalculationInfoWeek?>()

        if (apiCallsLeft > 0) {
            for (map in dates) {
                val endDate = map["toDate"] as? String
                // The time suffix is removed from the range's end date, and the rest is sent as
                // the calculation date.
                val calculationDate = endDate?.replace("T00-00-00", "")

                val call =
                    calculationDate?.let { api?.getPreppingCalculationInfo(storeNumber, it) }
                // A range with no end date, or no API client, sends nothing but still counts down.
                // If every range is skipped, the save and callback run right away, inside this
                // loop.
                if (call == null) {
                    if (--apiCallsLeft == 0) {
                        // Only non-null weeks are ever added, so the cast to a non-null list
                        // holds.
                        callback?.invoke(saveWeeks(revisionKey, resultArray as List<PreppingCalculationInfoWeek>))
                    }
                    continue
                }
                call.enqueue(object :
                Callback<RetrofitResponse<PreppingCalculationInfoWeek>> {
                override fun onResponse(
                    call: Call<RetrofitResponse<PreppingCalculationInfoWeek>>,
                    response: Response<RetrofitResponse<PreppingCalculationInfoWeek>>?
                ) {
                    // A missing body or missing results adds nothing, but the response still
                    // counts toward the total.
                    val resultInfo: PreppingCalculationInfoWeek? = response?.body()?.let { nonNullBody ->
                        nonNullBody.results?: null
                    }


                    if (resultInfo != null) {
                        resultArray.add(resultInfo)
                    }

                    if (--apiCallsLeft == 0) {
                        val result = saveWeeks(
                                revisionKey, resultArray as List<PreppingCalculationInfoWeek>
                            )

                        callback?.invoke(result)
                    }
                }

                // A failure adds no week but still counts down, so one failed range does not block
                // saving the others. If every range fails, saveWeeks gets an empty list and the
                // callback receives null.
                override fun onFailure(
                    call: Call<RetrofitResponse<PreppingCalculationInfoWeek>>,
                    t: Throwable?
                ) {
                    if (--apiCallsLeft == 0) {
                        val result = saveWeeks(
                                revisionKey, resultArray as List<PreppingCalculationInfoWeek>
                            )

                        callback?.invoke(result)
                    }
                }
            })
            }
        } else {
            callback?.invoke(null)
        }

    }

    /**
     * Needs a store number, a latest revision and a revision key; if any is missing, nothing
     * happens.
     */
    fun refresh(context: Context, forceNetwork: Boolean) {
        val revisionMainDao = AppDatabase.getAppDatabase(context).preppingRevisionDao()
        val calculationMainDao =
            AppDatabase.getAppDatabase(context).preppingCalculationInfoDao()
        val selectedStoreNumber = StoreManager.getStoreNumber(context)
        selectedStoreNumber?.let {
            revisionMainDao.getLatestPreppingSettingsRevision(it)?.let { latestRevision ->
                val date = Date()
                latestRevision.key?.let { selectedRevisionKey ->
                    observeInfo(
                        calculationMainDao,
                        date,
                        selectedRevisionKey,
                        selectedStoreNumber
                    )
                        ?.let { infoLiveData ->
                            if (forceNetwork) {
                                // A forced refresh skips the cache check and always fetches.
                                fetchWeekCalculations(
                                    selectedRevisionKey,
                                    it
                                )
                            } else {
                                // Without forcing, the first value of the saved info for today
                                // decides: nothing saved leads to a fetch.
                                infoLiveData.observeOnce {
                                    refetchIfMissing(forceNetwork, selectedRevisionKey, selectedStoreNumber, it)
                                }
                            }
                        } ?: run {
                        // Reached when observeInfo gives no LiveData, so there is no cache to
                        // check and the data is fetched.
                        fetchWeekCalculations(selectedRevisionKey, it)
                    }
                }


            }
        }
    }

    /**
     * Builds a row for the given JSON keyed by revision and the current day, writes it on a
     * background task, and returns the built row at once.
     */
    fun saveInfo(
        context: Context,
        rawJson: String,
        revisionKey: String
    ): PreppingCalculationInfo {
        val dao = AppDatabase.getAppDatabase(context).preppingCalculationInfoDao()
        val calcInfo = PreppingCalculationInfo()
        val date = Date()
        // Despite its name, this holds the formatted current date, which becomes the day part of
        // the key that findInfoForDate parses later.
        val storeNumber =
            date.formatDateE()
        calcInfo.createdDateLong = date.time
        calcInfo.updatedDateLong = date.time
        // The "||" separator is what findInfoForDate splits on to find the day.
        calcInfo.key = "$revisionKey||$storeNumber"
        calcInfo.rawJson = rawJson
        val storeNo = StoreManager.getStoreNumber(context)
        // A missing store number is stored as an empty string.
        calcInfo.storeNumber = storeNo ?: ""
        calcInfo.syncStatus = Utilities.getSyncStatus(SubWayApplication.getAppContext(), 0)

        // The insert is handed to Utilities.runInBackground, and the row is returned directly,
        // without waiting for the insert.
        Utilities.runInBackground {
            dao.insertPreppingCalculationInfo(calcInfo)
        }

        return calcInfo
    }
}
