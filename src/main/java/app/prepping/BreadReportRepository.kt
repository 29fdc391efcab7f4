/*
 * Sends local bread reports to the server, downloads reports from it, and reads stored report
 * files back from disk. uploadReports turns local sales reports into one JSON string and posts it.
 * fetchBreadReports downloads reports; BreadReportFetchCallback parses them with parseReportsJson
 * and parseBreadReport, can save each through SalesReportManager, and passes them on with the Etag
 * header. loadSyncedReports runs without the network, loading the files named in a preference
 * string. The two network methods answer only through their callback, and neither calls it when
 * getApi returns null.
 */
package app.prepping

import android.content.Context
import android.text.TextUtils
import app.api.ApiClientFactory
import app.preferences.AppPreferences
import app.util2.AppMode
import app.util2.StoreSettings
import app.util4.ConfigFileStore
import app.util2.Utilities
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bridabex.goops.entity.BreadReportDate
import com.bridabex.goops.entity.BreadReportModel
import com.bridabex.goops.entity.BreadReportTimeValue
import com.bridabex.goops.entity.RetrofitResponse
import com.bridabex.goops.entity.SalesReportModel
import com.bridabex.goops.entity.toBreadReportModel
import com.bridabex.goops.subventory.SubWayApplication
import org.json.JSONArray
import org.json.JSONException
import retrofit2.Callback
import retrofit2.Response

object BreadReportRepository {

    fun uploadReports(
        context: Context,
        callback: ((Pair<String, String?>?) -> Unit)?
    ) {
        // Only reports of type 0 are sent. Each becomes a BreadReportModel and then the structure
        // that toArrayDictJson builds.
        val breadReports = SalesReportManager.getSalesReportsOfType(context, 0)
        val reports = breadReports.map { it.toBreadReportModel().toArrayDictJson() as Any }
        // The report list is sent as one JSON string inside the map, not as a nested object, so
        // the server gets report as text next to storeKey.
        val params = hashMapOf(
            "storeKey" to SubWayApplication.getCurrentStoreNumber() as Any,
            "report" to Gson().toJsonTree(reports).toString()
        )

        val apiCall = ApiClientFactory(context, AppMode.DEFAULT).getApi()
            ?.postImportedBreadReports(Utilities.tenantIdFor(context), params)
        // When getApi returns null, nothing is sent and the callback is never invoked.
        apiCall?.enqueue(ReportUploadCallback(callback))
    }

    fun fetchBreadReports(
        context: Context,
        saveLocally: Boolean,
        callback: ((Pair<List<SalesReportModel>?, String?>?) -> Unit)?
    ) {
        val apiCall = ApiClientFactory(context, AppMode.DEFAULT).getApi()
            ?.getImportedBreadReports(
                Utilities.tenantIdFor(context),
                StoreSettings.getInstance(context).storeNumber
            )
        apiCall?.enqueue(BreadReportFetchCallback(callback, saveLocally, context))
    }

    /**
     * Returns two lists aligned by index: the file name at position i produced the report at
     * position i. Both lists are empty when the preference string is empty.
     */
    fun loadSyncedReports(
        context: Context
    ): Pair<ArrayList<String>, ArrayList<SalesReportModel>> {
        val storeKey = SubWayApplication.getCurrentStoreNumber()
        val jsonRep = AppPreferences.getInstance(context).liveIqFileName
        if (jsonRep.isNotEmpty()) {
            val gson = Gson()
            // The preference holds a JSON array of file names. Unreadable JSON counts as no files
            // instead of being thrown.
            val payload: List<String> = try {
                gson.fromJson(
                    jsonRep,
                    StringListType().type
                )
            } catch (ex: Exception) {
                ArrayList()
            }
            // Only names with the current store key between double underscores are loaded. With
            // store key 1234, a__1234__b is kept and a__12345__b is not.
            val assetsSubmitted = payload.filter { item ->
                item.contains("__${storeKey}__")
            }
            val historicalModels = ArrayList<String>()
            val historicalReports = ArrayList<SalesReportModel>()
            assetsSubmitted.forEach {
                val frFileName = it
                val jsonString = ConfigFileStore.readSubOpsFile(context, frFileName)
                // A file that Gson parses to null is skipped together with its name, which keeps
                // the two lists aligned. Malformed JSON is not caught here and propagates to the
                // caller.
                val breadReportModel =
                    gson.fromJson<BreadReportModel?>(jsonString, BreadReportModelType().type)
                breadReportModel?.let {
                    val salesItem =
                        SalesReportModel.liveIQBreadReportInstance(breadReportModel)
                    historicalReports.add(salesItem)
                    historicalModels.add(frFileName)
                }
            }
            return Pair(historicalModels, historicalReports)
        }
        return Pair(ArrayList(), ArrayList())
    }

    /**
     * Subclassing TypeToken keeps the generic type that erasure would otherwise hide from Gson.
     */
    class BreadReportModelType : TypeToken<BreadReportModel?>()

    class StringListType : TypeToken<List<String>?>()

    class ReportUploadCallback(private val callback: ((Pair<String, String?>?) -> Unit)?) :
        Callback<RetrofitResponse<String>> {
        override fun onResponse(
            call: retrofit2.Call<RetrofitResponse<String>>,
            r: Response<RetrofitResponse<String>>?
        ) {
            // An error response yields an empty status, as a failed call does. Otherwise the status
            // goes through toString, so a missing body yields the text "null", not an empty string.
            val status = if (r?.isSuccessful == true) r.body()?.status.toString() else ""
            // The Etag header is passed on whether or not the call succeeded, and it is null when
            // the response has none.
            callback?.invoke(Pair(status, r?.headers()?.get("Etag")))
        }

        override fun onFailure(call: retrofit2.Call<RetrofitResponse<String>>, t: Throwable) {
            // A transport failure gives an empty status and no Etag, the same status an
            // unsuccessful response gives.
            callback?.invoke(Pair("", null))
        }
    }

    class BreadReportFetchCallback(
        private val callback: ((Pair<List<SalesReportModel>?, String?>?) -> Unit)?,
        private val saveLocally: Boolean,
        private val context: Context
    ) : Callback<RetrofitResponse<String>> {
        override fun onResponse(
            call: retrofit2.Call<RetrofitResponse<String>>,
            r: Response<RetrofitResponse<String>>?
        ) {
            // A null response, a non-2xx status and a body without results all end here. Only a
            // 404 is reported as an empty list; every other case, including a successful reply
            // with empty results, gives a null list.
            if (r?.isSuccessful == false || r?.body()?.results.isNullOrEmpty()) {
                if (r?.code() == 404) {
                    callback?.invoke(Pair(emptyList(), null))
                } else {
                    callback?.invoke(Pair(null, null))
                }
                return
            }
            // results is turned into text and parsed again with org.json, because parseReportsJson
            // takes a string.
            val jsonRep = r?.body()?.results.toString()
            val breadReports = parseReportsJson(jsonRep).map {
                SalesReportModel.liveIQBreadReportInstance(it)
            }
            // saveReport is called for every report before the callback runs, so the callback is
            // not invoked until each save call has returned.
            if (saveLocally) {
                breadReports.forEach {
                    SalesReportManager.saveReport(context, it)
                }
            }
            callback?.invoke(Pair(breadReports, r?.headers()?.get("Etag")))
        }

        override fun onFailure(call: retrofit2.Call<RetrofitResponse<String>>, t: Throwable) {
            callback?.invoke(Pair(null, null))
        }
    }

    /**
     * Expects an outer JSON array whose entries are arrays, one per report. An entry that
     * parseBreadReport rejects is skipped. An outer parse error stops the loop but keeps the
     * reports collected so far. Empty or null input gives an empty list.
     */
    private fun parseReportsJson(
        jsonRepresentation: String?
    ): List<BreadReportModel> {
        val breadReports = ArrayList<BreadReportModel>()
        if (TextUtils.isEmpty(jsonRepresentation)) {
            return breadReports
        }
        try {
            val jsonArray = JSONArray(jsonRepresentation)
            for (i in 0 until jsonArray.length()) {
                val jaReport = jsonArray.getJSONArray(i)
                val breadReport = parseBreadReport(jaReport)
                breadReport?.let {
                    breadReports.add(it)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return breadReports
    }

    /**
     * Reads a fixed layout by position: index 0 holds from, index 1 holds to, index 2 holds
     * enabled, and each later element is one day with a dayOfWeek and a timeValues array of
     * time/value objects. A five-element array therefore gives two days. An element of the wrong
     * kind throws JSONException, and the whole report becomes null. Missing keys take org.json
     * defaults: an empty string, false, or NaN for value.
     */
    private fun parseBreadReport(
        jsonBreadReport: JSONArray
    ): BreadReportModel? {
        return try {
            val breadReport = BreadReportModel()
            val joBreadReport = jsonBreadReport.getJSONObject(0)
            breadReport.from = joBreadReport.optString("from")
            val jobReport = jsonBreadReport.getJSONObject(1)
            breadReport.to = jobReport.optString("to")
            val jbbReport = jsonBreadReport.getJSONObject(2)
            breadReport.enabled = jbbReport.optBoolean("enabled")
            val daysOfWeek = ArrayList<BreadReportDate>()
            for (i in 3 until jsonBreadReport.length()) {
                val joDay = jsonBreadReport.getJSONObject(i)
                val dayOfWeek = joDay.optString("dayOfWeek")
                val breadReportDate = BreadReportDate(dayOfWeek)
                val jaDays = joDay.getJSONArray("timeValues")
                val timeValues = ArrayList<BreadReportTimeValue>()
                for (j in 0 until jaDays.length()) {
                    val joDateValue = jaDays.getJSONObject(j)
                    val time = joDateValue.optString("time")
                    val rawValue = joDateValue.optDouble("value")
                    val breadReportTimeValue = BreadReportTimeValue(time, rawValue)
                    timeValues.add(breadReportTimeValue)
                }
                breadReportDate.timeValues = timeValues
                daysOfWeek.add(breadReportDate)
            }
            // The days are added to the list the new model already holds. If that property is
            // null, they are not stored.
            breadReport.daysOfWeek?.addAll(daysOfWeek)
            breadReport
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }
}
