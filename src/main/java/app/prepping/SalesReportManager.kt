/*
 * Keeps sales reports as JSON files in app storage, with their file names held as a JSON list in a
 * preference, and turns them into prepping percentages. A fetch deletes the listed files and saves
 * the downloaded reports. Loading filters the names by store number and, optionally, report type,
 * then puts synced bread reports in front. mergePrepping applies the first report with add=false,
 * adds each later report on top, then divides by the report count. Sync and upload run the sales
 * request before the bread request and report the outcome as a status string plus the sales ETag.
 */
package app.prepping

import android.content.Context
import android.util.Log
import app.api.ApiClientFactory
import app.preferences.AppPreferences
import kotlin.math.round
import app.ui.util.substringAfterLastSeparator
import app.util2.AppMode
import app.util2.StoreSettings
import app.util4.ConfigFileStore
import app.util4.DayOfWeekUtils
import app.util2.Utilities
import app.util4.addHoursCopy
import app.util4.floorToMinute
import app.util4.parseDateB
import app.util4.parseTimeHm
import app.util4.roundToDecimals
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bridabex.goops.entity.BreadFlavor
import com.bridabex.goops.entity.PrepDistribution
import com.bridabex.goops.entity.PrepProductDistribution
import com.bridabex.goops.entity.PreppingSettings.PreppingArray
import com.bridabex.goops.entity.PreppingSettings.PreppingSettingsModel
import com.bridabex.goops.entity.RetrofitResponse
import com.bridabex.goops.entity.SalesReportModel
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import org.json.JSONArray
import org.json.JSONException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

/**
* Manages stored and remote sales reports.
* 
* Responsible for:
* - Fetching remote sales reports from the API
* - Syncing local and remote reports
* - Uploading sales reports to the server
* - Parsing and storing report data
* - Retrieving sales reports by type
* - Turning sales reports into prepping percentages
*/
object SalesReportManager {

    /**
    * Fetches the remote sales reports from the API and replaces the locally stored ones.
    */
    private fun fetchRemoteReports(context: Context, callback: ((Pair<List<SalesReportModel>?, String?>) -> Unit)?) {
        // A new API client is built on every call; if it yields no service, nothing is enqueued
        // and the callback is never invoked.
        val apiService = ApiClientFactory(context, AppMode.DEFAULT)?.getApi()
        val call = apiService?.getSalesReports(
            Utilities.getInstance().getVersionCode(context).toInt(),
            StoreSettings.getInstance(context).storeNumber
        )

        call?.enqueue(object : Callback<RetrofitResponse<String>> {
            override fun onResponse(
                call: Call<RetrofitResponse<String>>,
                response: Response<RetrofitResponse<String>>?
            ) {
                // A non-2xx response is handled like a missing body, so it ends in the same (null,
                // null) result as an empty one.
                val preppingResponse = if (response?.isSuccessful == true) response.body() else null
                val results = preppingResponse?.results
                // With no results the stored reports and the file-name list are left untouched.
                if (results.isNullOrEmpty()) {
                    callback?.invoke(Pair(null, null))
                    return
                }
                val reports = parseSalesReportsJson(results)
                // Every listed file is deleted before the new reports are saved, so reports
                // missing from the download do not survive; saveReport then rebuilds the name
                // list.
                val filesToRemove = Utilities.parseStoreList(
                    AppPreferences.factory.get(context).salesDataFileNames
                )
                filesToRemove.forEach { fileName ->
                    removeReport(context, fileName.substringAfterLastSeparator())
                }
                reports.forEach { report ->
                    saveReport(context, report)
                }
                // The response is non-null here because the success check above passed; the ETag
                // header may still be absent, giving null.
                callback?.invoke(Pair(reports, response!!.headers().get("Etag")))
            }

            override fun onFailure(call: Call<RetrofitResponse<String>>, t: Throwable) {
                // A transport failure gives the same (null, null) as an empty download.
                callback?.invoke(Pair(null, null))
            }
        })
    }

    /**
    * Applies all sales reports to the prepping settings and averages the percentages over the reports.
    */
    fun mergePrepping(
        context: Context,
        json: ArrayList<PreppingSettingsModel>,
        reports: ArrayList<SalesReportModel>,
        bread: Boolean = false
    ): ArrayList<PreppingSettingsModel> {
        // One map is shared by every applyReportToPrepping call, so bread category values recorded
        // while the first report is applied can be added back for the later reports.
        val dailyDefaultPercentages = hashMapOf<String, Double>()
        var resultModel = ArrayList<PreppingSettingsModel>()
        
        val breadCategories = if (bread) BreadManager.getBreadFlavors(context) else arrayListOf()

        // The first report overwrites the percentages (add=false); if it throws, for example when
        // reports is empty, the error is logged and resultModel stays an empty list, which the
        // averaging below leaves empty.
        try {
            resultModel = applyReportToPrepping(
                context, json, reports[0], false, bread,
                breadFlavor = breadCategories, breadDefaultPercentages = dailyDefaultPercentages
            )
        } catch (e: Exception) {
            Log.e("exce", e.toString())
        }

        // A single report needs no averaging, since dividing by one changes nothing.
        if (reports.size == 1) {
            return resultModel
        }

        // Later reports run with add=true, so every percentage becomes a sum over the reports;
        // resultModel is the same list that json pointed to, mutated in place.
        for (i in 1 until reports.size) {
            val tempResultModel = applyReportToPrepping(
                context, resultModel, reports[i], true, bread, breadCategories, dailyDefaultPercentages
            )
            resultModel = tempResultModel
        }

        // average over all reports
        resultModel.forEachIndexed { index, dayModel ->
            val dailyArray = dayModel.dailyArray
            // Dividing each sum by the report count gives the mean: three reports giving 20, 30
            // and 40 sum to 90 and end as 30. The round call leaves the whole-number count
            // unchanged.
            resultModel[index].dailyArray?.forEach { selectModel ->
                selectModel.percentage = (selectModel.percentage as Double) / round(reports.size.toDouble())
            }

            val preppingTimeArray = dayModel.preppingArray
            val tempValue = arrayListOf<PreppingArray>()

            preppingTimeArray?.forEach { timeModel ->
                val productArray = timeModel.productsArray
                timeModel.productsArray?.forEach { productModel ->
                    productModel.percentage = (productModel.percentage as Double) / round(reports.size.toDouble())
                }
                tempValue.add(timeModel)
            }
            // The new list holds the same time models in their original order, so only the list
            // object changes.
            resultModel[index].preppingArray = tempValue
        }

        return resultModel
    }

    /**
    * Removes a stored report file and its entry in the list of report file names.
    */
    fun removeReport(context: Context?, fileName: String) {
        // Without a context nothing is deleted.
        if (context == null) return
        ConfigFileStore.deleteSubOpsFile(context, fileName)
        val salesReportDataFileNames = Utilities.parseStoreList(
            AppPreferences.factory.get(context).salesDataFileNames
        )
        // Only the first matching name is removed; the remaining list is written back as JSON.
        salesReportDataFileNames.remove(fileName)
        AppPreferences.factory.get(context).salesDataFileNames =
            Utilities.toJson(salesReportDataFileNames)
    }

    /**
    * Applies one sales report's daily and prep-time percentages to the prepping settings.
    */
    fun applyReportToPrepping(
        context: Context,
        json: ArrayList<PreppingSettingsModel>,
        salesReport: SalesReportModel?,
        add: Boolean = false,
        bread: Boolean = false,
        breadFlavor: ArrayList<BreadFlavor>,
        breadDefaultPercentages: HashMap<String, Double>
    ): ArrayList<PreppingSettingsModel> {
        // Maps a day index to that day's total sales, the sum of its time values.
        val daySalesTotalData = hashMapOf<Int, Double>()

        salesReport?.daysOfWeek?.forEach { dayData ->
            val times = (dayData.timeValues).map { it.value }
            // A day summing to 0 is stored as 1.0 so later divisions by the day total never divide
            // by zero; for example, values 10, 20 and 30 give 60.
            val total = times.fold(0.0) { result, value -> result + value }.takeIf { it != 0.0 } ?: 1.0

            // The day name is first normalised to an English name; an unknown name lands under key
            // -1, and a repeated day overwrites the earlier total.
            val index = DayOfWeekUtils.getDayIndex(
                DayOfWeekUtils.toEnglishDayName(dayData.dayOfWeek)
            ) ?: -1
            daySalesTotalData[index] = total
        }

        val allDaySalesTotalData = daySalesTotalData.map { it.value }
        // The week total is the sum of all stored day totals and is the divisor for each day's
        // share.
        val allDaySalesTotal = allDaySalesTotalData.fold(0.0) { result, value -> result + value }

        json.forEachIndexed { index, dayModel ->

            val day = dayModel.day
            val dailyArray = dayModel.dailyArray
            val daySum = (daySalesTotalData[day] ?: 0.0)
            // The day's share of the week: a day total of 150 in a week of 1000 gives 15.0,
            // rounded to two decimals.
            val rawPercentage = daySum * 100 / allDaySalesTotal
            val firstPercent = rawPercentage.roundToDecimals(2)
            if (firstPercent > 100) {
                Log.e("BreadUsageReportManager", "Daily: $firstPercent% > 100%, $day")
            } else {
                Log.d("BreadUsageReportManager", "Daily: $firstPercent% <= 100%, $day")
            }

            // With add the share is summed onto the existing value, otherwise it replaces it; in
            // bread mode only the "total" entry is touched.
            dailyArray?.forEach { selectModel ->
                if (add) {
                    if (bread) {
                        if (selectModel.key == "total") {
                            selectModel.percentage = (selectModel.percentage as Double) + firstPercent
                        }
                    } else {
                        selectModel.percentage = (selectModel.percentage as Double) + firstPercent
                    }
                } else {
                    if (bread) {
                        if ((selectModel.key as String) == "total") {
                            selectModel.percentage = firstPercent
                        }
                    } else {
                        selectModel.percentage = firstPercent
                    }
                }
            }

            val preppingTimeArray = dayModel.preppingArray
            val tempValue = arrayListOf<PreppingArray>()

            // Prep times are parsed and sorted ascending; the floored copy is what the hour shifts
            // below change, while the unfloored dates are kept for lookups.
            val preppingDateArr = preppingTimeArray?.map { (it.preppingTime as String).parseDateB() }?.sorted()
            val preppingDateFloorArr = preppingDateArr?.map { it.floorToMinute }?.toMutableList()
            // Adjustments need at least two times; a single time keeps its value.
            if (!preppingDateFloorArr.isNullOrEmpty() && preppingDateFloorArr.size > 1) {
                // A prep time equal to the one before it is moved one hour later
                preppingDateFloorArr.forEachIndexed { index, date ->
                    if (index + 1 < preppingDateFloorArr.size && date == preppingDateFloorArr[index + 1]) {
                        // The change is written ahead of the iteration, so a run of equal times
                        // spreads out: 10:00, 10:00, 10:00 becomes 10:00, 11:00, 12:00.
                        preppingDateFloorArr[index + 1] = preppingDateFloorArr[index + 1].addHoursCopy(1)
                    }
                }
                // If the first and last times coincide, the leading equal times are moved one hour earlier
                if (preppingDateFloorArr[0] == preppingDateFloorArr.last()) {
                    // Each entry from the front is moved one hour earlier, stopping after the
                    // first entry whose shifted value differs from the shifted entry before it.
                    run shiftBack@{
                        preppingDateFloorArr.forEachIndexed { index, _ ->
                            preppingDateFloorArr[index] = preppingDateFloorArr[index].addHoursCopy(-1)
                            if (index != 0 && preppingDateFloorArr[index - 1] != preppingDateFloorArr[index]) {
                                return@shiftBack
                            }
                        }
                    }
                }
            }

            // Per product key, the list of distribution entries collected over all prep times of
            // this day.
            val productTimeDistributionData = hashMapOf<String, PrepProductDistribution>()

            // Keys come from every prep time in order, duplicates kept; every prep time must have
            // a non-null product list or this throws.
            val allKeys = preppingTimeArray?.flatMap { it.productsArray!!.map { it.key } } ?: emptyList()
            val strings = ArrayList(allKeys)

            val breadPercentage = hashMapOf<String?, Double>()
            // Walks the times in sorted order and finds the original model by exact timestamp, so
            // its product list lines up with its own time.
            preppingDateArr?.forEachIndexed { index, preppingDate ->
                preppingTimeArray?.firstOrNull { (it.preppingTime as String).parseDateB().time == preppingDate.time }?.let { prepTime ->
                    Log.d("BreadUsageReportManager", "Prepping time: ${prepTime.preppingTime}")
                    // The window runs from this time to the next sorted one, the last time
                    // wrapping to the first: with 10:00, 14:00 and 18:00, 18:00 pairs with 10:00.
                    val prepWindowStart = if (index < preppingDateArr.size - 1) {
                        preppingDateFloorArr?.get(index + 1)
                    } else {
                        preppingDateFloorArr?.get(0)
                    }

                    // In bread mode both ends of the window move two hours later, for example
                    // 10:00 to 14:00 becomes 12:00 to 16:00.
                    val prepWindowStart2 = if (bread) prepWindowStart?.addHoursCopy(2) else prepWindowStart
                    val prepWindowEnd = if (bread) preppingDateFloorArr?.get(index)?.addHoursCopy(2) else preppingDateFloorArr?.get(index)
                    // Finds this settings day in the report's day list by its normalised index; no
                    // match gives -1.
                    val dayOfWeek = salesReport?.daysOfWeek?.indexOfFirst {
                        DayOfWeekUtils.getDayIndex(
                            DayOfWeekUtils.toEnglishDayName(
                                it.dayOfWeek
                            )
                        ) == day
                    }

                    // An index of -1 yields null, so count becomes null; a null report gives index
                    // 0 here.
                    val dayOfWeekModel = salesReport?.daysOfWeek?.getOrNull(dayOfWeek ?: 0)
                    // prepCount receives the current time first and the next time second, despite
                    // the lambda parameter names.
                    val count = prepWindowEnd?.let { start2 -> prepWindowStart2?.let { end ->
                        dayOfWeekModel?.prepCount(start2, end)
                    }
                    }
                    // Window count as a share of the day total: a count of 45 in a day of 150
                    // gives 30.0. A missing count or day total falls back to 1.0.
                    val percentage = (count ?: 1.0) * 100 / (daySalesTotalData[DayOfWeekUtils.getDayIndex(
                        DayOfWeekUtils.toEnglishDayName(dayOfWeekModel?.dayOfWeek.toString())
                    )] ?: 1.0)

                    val thPercentage = percentage.roundToDecimals(2)
                    if (thPercentage > 100) {
                        Log.e("BreadUsageReportManager", "Prep Time: $thPercentage% > 100%, count: $count, dayTotal: ${daySalesTotalData[DayOfWeekUtils.getDayIndex(
                            DayOfWeekUtils.toEnglishDayName(dayOfWeekModel?.dayOfWeek.toString()))]}")
                    } else {
                        Log.d("BreadUsageReportManager", "Prep Time: $thPercentage% <= 100% ${dayOfWeekModel?.dayOfWeek}, count: $count, dayTotal: ${daySalesTotalData[DayOfWeekUtils.getDayIndex(
                            DayOfWeekUtils.toEnglishDayName(dayOfWeekModel?.dayOfWeek.toString()))]}")
                    }

                    val timeProductsArr = prepTime.productsArray
                    // Every product key gets one entry per prep time holding the time, this share,
                    // and whether the product is prepped at that time, so products absent from a
                    // time still carry its share.
                    strings.forEach { item ->
                        val existsInPrep = timeProductsArr?.any { it.key == item }
                        val prepDistribution = PrepDistribution()
                        prepDistribution.prepTime = preppingDate.time
                        prepDistribution.percentage = thPercentage
                        prepDistribution.existsInPrep = existsInPrep

                        // The first entry for a key creates its distribution; later ones append in
                        // sorted time order.
                        if (item !in productTimeDistributionData.keys) {
                            val prepProductDistributions = PrepProductDistribution()
                            prepProductDistributions.distribution = arrayListOf(prepDistribution)
                            item?.let { productTimeDistributionData[it] = prepProductDistributions }
                        } else {
                            val prepProductDistributions = productTimeDistributionData[item]
                            prepProductDistributions?.distribution?.add(prepDistribution)
                            if (prepProductDistributions != null && item != null) {
                                productTimeDistributionData[item] = prepProductDistributions
                            }
                        }
                    }
                }
            }

            // Second pass over the times in their original order, applying the collected
            // distributions to each product.
            preppingTimeArray?.forEach { timeModel ->
                val prepTime = timeModel.preppingTime?.parseTimeHm()?.time
                timeModel.productsArray?.forEach { productModel ->
                    val timePercentage = productTimeDistributionData[productModel.key as String]?.percentage(prepTime ?: 0)

                    if (add) {
                        if (bread) {
                            // In bread add mode the "total" product gains the time share, while
                            // other products add a value stored under an id of day, time and key.
                            if ((productModel.key as String) == "total") {
                                if (timePercentage != null) {
                                    productModel.percentage = (productModel.percentage as Double) + timePercentage
                                }
                            } else {
                                // The id joins day, prep time and product key with underscores,
                                // for example day 3, time "09:00" and key "k1" give "3_09:00_k1".
                                val categoryId = "${day}_${timeModel.preppingTime as String}_${productModel.key as String}"
                                val categoryPercentage = breadPercentage[categoryId]
                                if (categoryPercentage != null) {
                                    productModel.percentage = (productModel.percentage as Double) + categoryPercentage
                                } else {
                                    // Without a value for this call, the default recorded when the
                                    // first report was applied is added, keeping bread category
                                    // products in the sum.
                                    val deCategoryPercentage = breadDefaultPercentages[categoryId]
                                    if (deCategoryPercentage != null) {
                                        productModel.percentage = (productModel.percentage as Double) + deCategoryPercentage
                                    }
                                }
                            }
                        } else {
                            if (timePercentage != null) {
                                productModel.percentage = (productModel.percentage as Double) + timePercentage
                            }
                        }
                    } else {
                        if (bread) {
                            // In bread overwrite mode "total" takes the time share even when it is
                            // null.
                            if ((productModel.key as String) == "total") {
                                productModel.percentage = timePercentage
                            } else {
                                val categoryId = "${day}_${timeModel.preppingTime as String}_${productModel.key as String}"
                                // The category product's current value is stored as its default so
                                // later reports can add it again before the averaging in
                                // mergePrepping.
                                breadDefaultPercentages[categoryId] = productModel.percentage as Double
                                if (breadPercentage[categoryId] != null) {
                                    productModel.percentage = timePercentage as Double
                                }
                            }
                        } else {
                            // Outside bread mode a product with no distribution keeps its value.
                            if (timePercentage != null) {
                                productModel.percentage = timePercentage
                            }
                        }
                    }
                }

                // Time models are added back in their original order, not the sorted one.
                tempValue.add(timeModel)
            }

            json[index].preppingArray = tempValue
        }
        // The same list passed in is returned, changed in place.
        return json
    }

    /**
    * Downloads the sales reports, then the bread reports, and passes on the sales reports' ETag.
    */
    fun syncReports(context: Context, callback: (Pair<String, String?>) -> Unit) {
        // The sales result itself is ignored except for its ETag; a failed sales fetch does not
        // stop the bread fetch.
        fetchRemoteReports(context) { salesResult ->
            BreadReportRepository.fetchBreadReports(context, saveLocally = true) { breadResult ->
                if (breadResult?.first == null) {
                    // A missing bread result gives an empty status and no ETag.
                    callback.invoke(Pair("", null))
                    return@fetchBreadReports
                }
                // "success" is reported even when the sales fetch returned nothing; the ETag may
                // then be null.
                callback.invoke(Pair("success", salesResult.second))
            }
        }
    }

    /**
    * Uploads the sales reports, then the bread reports, and passes on the sales upload's ETag.
    */
    fun uploadSalesReports(context: Context, callback: ((String?) -> Unit)?) {
        // Sales go first; an empty status, which means an error response or a transport failure,
        // ends with "error" and the bread upload is skipped.
        postSalesReports(context) { salesResult ->
            if (salesResult.first == "") {
                callback?.invoke("error")
                return@postSalesReports
            }
            // The bread upload's empty status also gives "error"; otherwise the sales ETag is
            // passed on and may be null.
            BreadReportRepository.uploadReports(context) { breadResult ->
                if (breadResult?.first == "") {
                    callback?.invoke("error")
                }
                else {
                    callback?.invoke(salesResult.second)
                }
            }
        }
    }

    /**
    * Uploads sales data to the remote server.
    */
    private fun postSalesReports(context: Context, callback: ((Pair<String, String?>) -> Unit)?) {
        // Posts all stored reports of every type, including the bread reports that loading puts in
        // front.
        val resultSalesReport = getSalesReports(context, false)
        val paramsDict: HashMap<String, Any> = HashMap()
        paramsDict["storeKey"] = SubWayApplication.getCurrentStoreNumber()
        // Each report is converted with toArrayDictJson and the whole list is sent as one JSON
        // string parameter.
        paramsDict["reports"] = Gson().toJsonTree(
            resultSalesReport.map { report ->
                report.toArrayDictJson()
            }
        ).toString()

        val apiService = ApiClientFactory(context, AppMode.DEFAULT)?.getApi()
        val call = apiService?.postSalesReports(Utilities.getInstance().getVersionCode(context).toInt(), paramsDict)

        call?.enqueue(object : Callback<RetrofitResponse<String>> {
            override fun onResponse(
                call: Call<RetrofitResponse<String>>,
                response: Response<RetrofitResponse<String>>?
            ) {
                val status = if (response?.isSuccessful == true) response.body()?.status.toString() else ""
                // An error response yields "", as onFailure does; a successful one without a body
                // or status is passed on as the string "null".
                callback?.invoke(Pair(status, response?.headers()?.get("Etag")))
            }

            override fun onFailure(call: Call<RetrofitResponse<String>>, t: Throwable) {
                // A transport failure gives an empty status, which uploadSalesReports treats as an
                // error.
                callback?.invoke(Pair("", null))
            }
        })
    }

    /**
    * Retrieves the stored sales reports, by default only those of the current tenant's report type.
    */
    fun getSalesReports(
        context: Context?,
        currentTypeOnly: Boolean = true
    ): ArrayList<SalesReportModel> {
        return getSalesReportsPair(context, currentTypeOnly).second
    }

    /**
    * Retrieves the stored sales reports with their file names.
    */
    fun getSalesReportsPair(
        context: Context?,
        currentTypeOnly: Boolean = true
    ): Pair<ArrayList<String>, ArrayList<SalesReportModel>> {
        // Without a context both lists are empty.
        if (context == null) return Pair(arrayListOf(), arrayListOf())
        var reportType: Int? = null
        if (currentTypeOnly) {
            // The default tenant loads no tenant, so its type is 1; type 0 only when the
            // lowercased tenant key equals the tenant id string resource.
            val currentTenant =
                if (UserDefaultManager.isDefaultTenant()) null else TenantGoOpsLoader.loadTenantGoOps(context)

            reportType =
                if (currentTenant?.key?.lowercase(Locale.getDefault()) == context.getString(R.string.subway_tenant_id)) 0 else 1
        }
        // With currentTypeOnly false, reportType stays null and all types are loaded.
        return loadSalesReports(context, reportType)
    }

    /**
    * Retrieves sales reports of a specific type.
    */
    fun getSalesReportsOfType(context: Context?, reportType: Int?): ArrayList<SalesReportModel> {
        return loadSalesReports(context, reportType).second
    }

    /**
    * Loads sales reports from storage and includes synced bread reports.
    */
    private fun loadSalesReports(
        context: Context?,
        reportType: Int?
    ): Pair<ArrayList<String>, ArrayList<SalesReportModel>> {
        if (context == null) return Pair(arrayListOf(), arrayListOf())

        // File names carry the store number between double underscores, which selects this store's
        // reports.
        val currentStoreNum = SubWayApplication.getCurrentStoreNumber()

        val salesReportDataFileNames = Utilities.parseStoreList(
            AppPreferences.factory.get(context).salesDataFileNames
        )

        var reportFileNames = salesReportDataFileNames.filter {
            it.contains("__" + currentStoreNum + "__")
        } as ArrayList

        // A null type skips the filter.
        val currentTypeFileNames = reportType?.let {
            reportFileNames.filter {
                SalesReportModel.reportTypeFromFileName(it) == reportType
            }
        }

        if (currentTypeFileNames != null) {
            reportFileNames = currentTypeFileNames as ArrayList<String>
        }

        val gson = Gson()
        val returnFileNames = arrayListOf<String>()
        val returnReports = arrayListOf<SalesReportModel>()
        // A file whose content parses to null is skipped with its name, keeping both lists aligned
        // by index.
        reportFileNames.forEach {
            val content: String = ConfigFileStore.readSubOpsFile(context, it)
            val report = gson.fromJson<SalesReportModel>(
                content,
                object : TypeToken<SalesReportModel?>() {}.type
            )
            if (report != null) {
                returnFileNames.add(it)
                returnReports.add(report)
            }
        }

        // Include bread reports that are not already in sales reports
        val breadReports = BreadReportRepository.loadSyncedReports(context)
        // The bread name and report lists must be aligned by index; a bread report is skipped when
        // a type 0 report with the same from and to is already loaded.
        for (i in 0 until breadReports.second.size) {
            val alreadyExists = returnReports.any {
                it.type == 0 &&
                it.from == breadReports.second[i].from &&
                it.to == breadReports.second[i].to
            }
            if (!alreadyExists) {
                // Inserting at index 0 puts the bread reports first, in reverse of their loaded
                // order.
                returnFileNames.add(0, breadReports.first[i])
                returnReports.add(0, breadReports.second[i])
            }
        }

        return Pair(returnFileNames, returnReports)
    }

    /**
    * Parses sales reports from JSON.
    */
    private fun parseSalesReportsJson(jsonRepresentation: String): List<SalesReportModel> {
        // Each element of the outer array must itself be an array; elements that yield no report
        // are dropped.
        val list: MutableList<SalesReportModel> = ArrayList()
        try {
            val array = JSONArray(jsonRepresentation)
            for (i in 0 until array.length()) {
                val salesReport = SalesReportModel.salesReportInstanceFromJsonTree(
                    array.getJSONArray(i)
                )
                if (salesReport != null) {
                    list.add(salesReport)
                }
            }
        } catch (e: JSONException) {
            // On malformed JSON the reports parsed before the error are still returned.
            e.printStackTrace()
        }
        return list
    }

    /**
    * Saves a sales report to local storage.
    */
    fun saveReport(context: Context, salesReport: SalesReportModel) {
        val gson = Gson()
        // The file name depends on the report and the current store, which is what loading's store
        // and type filters match on.
        val fileName = salesReport.fileName(
            StoreManager.findStoreGoOps(context)
        )
        ConfigFileStore.writeSubOpsFile(
            gson.toJson(salesReport),
            context,
            fileName
        )

        // A set drops a repeated name while keeping the existing order, so a new name goes at the
        // end.
        val salesReportDataFileNames = Utilities.parseStoreList(
            AppPreferences.factory.get(context).salesDataFileNames
        )
            .toMutableSet()
        salesReportDataFileNames.add(fileName)

        AppPreferences.factory.get(context).salesDataFileNames =
            Utilities.toJson(salesReportDataFileNames.toMutableList())
    }



}
