/*
 * Requests store settings and valid ranges from a remote settings API and turns the string
 * responses into Kotlin maps and lists for completion callbacks. Instances must come from
 * `create`, which fills `baseUrl`, `token` and `api`; both request methods dereference `api` with
 * `!!`. Responses reach `TwoArgHandler` callbacks, and when the call reports an error the
 * completion receives an empty map or list.
 */
package app.units

import android.content.Context
import app.settings.SettingsService
import app.util2.AppLogger
import app.util2.AppMode
import app.util2.DateHelper
import app.util2.JsonHelper
import app.util2.TokenStore
import com.bridabex.goops.subventory.services.ApiRequests
import com.bridabex.goops.subventory.services.SupportApi
import com.bridabex.goops.subventory.services.TwoArgHandler
import org.json.JSONArray
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

class StoreSettingsService : SettingsService() {

    /**
     * Parses `storeSettings.products` into a map keyed by product key. Products without a key, or
     * without both program arrays, are skipped, and a repeated key overwrites the earlier entry.
     * For example, [{key:"a", enabledPrograms:["x"]},{key:"b"}] gives {a: enabled [x], disabled
     * null}.
     */
    class StoreProgramsCallback(
        private val completion: (Map<String, StoreProgramSettings>) -> Unit,
        private val service: StoreSettingsService
    ) : TwoArgHandler() {
        override fun handle(result: Any?, error: Any?) {
            val settings = HashMap<String, StoreProgramSettings>()

            if (error != null) {
                completion(settings)
                return
            }

            val jsonResult = JsonHelper.parseObject(result as String?)
            if (jsonResult != null) {
                val storeSettings = jsonResult.optJSONObject("storeSettings")
                val products = storeSettings?.optJSONArray("products")
                if (storeSettings != null && products != null) {
                    for (i in 0 until products.length()) {
                        val product = products.optJSONObject(i) ?: continue

                        val key = product.getStringOrNull("key") ?: continue
                        val enabledWorkflows = product.optJSONArray("enabledPrograms")
                        val disabledWorkflows = product.optJSONArray("disabledPrograms")

                        // One array is enough to keep the product; the missing one becomes null
                        // through `toStringList`.
                        if (enabledWorkflows != null || disabledWorkflows != null) {
                            settings[key] = StoreProgramSettings(
                                key,
                                service.toStringList(enabledWorkflows),
                                service.toStringList(disabledWorkflows)
                            )
                        }
                    }
                }
            }

            completion(settings)
        }
    }

    /**
     * These three fields are filled only by `create`.
     */
    private var baseUrl: String = ""
    private var token: String = ""
    private var api: StoreSettingsApi? = null

    /**
     * No dates are passed, so neither date parameter is sent and only type "store" is requested.
     */
    fun getStoreSettings(context: Context, storeNumber: String, completion: (Map<String, StoreProgramSettings>) -> Unit) {
        fetchSettings(
            context,
            storeNumber,
            null,
            null,
            "store",
            StoreProgramsCallback(completion, this)
        )
    }

    override fun fetchSettings(context: Context?, storeNumber: String?, storeSettingsDate: Date?, accountSettingsDate: Date?, type: String?, handler: TwoArgHandler?) {
        val params = ApiRequests.addDebugFlag(context, HashMap())
        if (storeSettingsDate != null) {
            params["storeSettingsDate"] = DateHelper.formatDateTime(storeSettingsDate)
        }
        if (accountSettingsDate != null) {
            params["accountSettingsDate"] = DateHelper.formatDateTime(accountSettingsDate)
        }
        // `type` must be non-null; the `!!` throws otherwise.
        params["type"] = type!!
        params["appName"] = "SubTemp"

        AppLogger.logFormatted("params: %s", params.toString())

        ApiRequests.executeCallString(api!!.getSettings(storeNumber, token, params), handler)
    }

    /**
     * A null array returns null rather than an empty list, so absent and empty arrays stay
     * distinct. Each element is read with `optString`, which turns numbers into their text.
     */
    fun toStringList(jsonArray: JSONArray?): List<String>? {
        if (jsonArray == null) {
            return null
        }

        val result = ArrayList<String>()

        for (i in 0 until jsonArray.length()) {
            result.add(jsonArray.optString(i))
        }

        return result
    }

    fun getValidRanges(context: Context, storeNumber: String, completion: (List<ValidRange>) -> Unit) {
        val params = ApiRequests.addDebugFlag(context, HashMap())

        ApiRequests.executeCallString(api!!.getValidRanges(storeNumber, token, params), object: TwoArgHandler(){
            override fun handle(result: Any?, error: Any?) {
                parseValidRanges(result, error, completion)
            }
        })
    }

    /**
     * Requires status "success" and the path `result.validRanges.ranges`. A failure at any step
     * logs and falls through to an empty list. Entries that `fromJson` rejects are dropped.
     */
    private fun parseValidRanges(results: Any?, error: Any?, callback: (List<ValidRange>) -> Unit) {
        if (error != null) {
            AppLogger.logFormatted("Error getting valid ranges for store.")
            callback(ArrayList())
            return
        }
        // Parse results on success
        val resultString = results as String
        val root = JsonHelper.parseObject(resultString)

        if (root != null) {
            if (root.optString("status") == "success") {
                val result = root.optJSONObject("result")
                val ranges = result?.optJSONObject("validRanges")
                val rangeArr = ranges?.optJSONArray("ranges")
                if (rangeArr != null) {
                    // Loop through the ranges
                    val resultRanges = ArrayList<ValidRange>()
                    for (i in 0 until rangeArr.length()) {
                        val range = rangeArr.optJSONObject(i)
                        // A new `ValidRange` is made per entry because `fromJson` fills in and
                        // returns its receiver.
                        val vRange = ValidRange().fromJson(range)
                        if (vRange != null) {
                            resultRanges.add(vRange)
                        }
                    }
                    callback(resultRanges)
                    return
                }
                AppLogger.logFormatted("Error getting valid ranges for store.")
            } else {
                AppLogger.logFormatted("Error getting valid ranges for store.")
            }
        } else { AppLogger.logFormatted("Unable to parse response string into JSONObject")
        }
        callback(ArrayList())
    }

    companion object {
        fun create(context: Context): StoreSettingsService {
            val service = StoreSettingsService()

            // The base URL is the HTTPS URL built for "orders" followed by "SubTempService/".
            service.baseUrl = SupportApi.buildHttpsUrl(context, "orders") + "SubTempService" + "/"
            // A missing stored token becomes an empty string.
            service.token = TokenStore.loadSubventoryToken(context).valueData ?: ""
            service.api = ApiRequests.buildTypedRequest(
                context, service.baseUrl, "application/json", AppMode.DEFAULT
            ).create(StoreSettingsApi::class.java)

            return service
        }
    }
}
