/*
 * Requests the license agreement through the service and turns its callback into a LiveData that
 * holds either the agreement's url and version or a failure. The handler reads a non-null second
 * argument as an error. Otherwise it parses the first argument as JSON: an errorCode and
 * errorMessage pair becomes a failure, and anything else becomes a success. Every failure carries
 * code -1009 with a localized message. The LiveData is returned at once and filled when the
 * callback runs, and it stays empty if the service is null.
 */
package app.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.util2.ApiException2
import app.util2.Utilities
import app.util4.Result2
import com.bridabex.goops.subventory.services.SubventoryService
import com.bridabex.goops.subventory.services.TwoArgHandler
import com.bridabex.subops.R
import org.json.JSONException
import org.json.JSONObject

class LicenseAgreementRepository(
        private val context: Context,
        private val retrofitApi: SubventoryService?
) {
    /**
     * The result arrives asynchronously, so callers must observe the returned LiveData instead of
     * reading its value right away.
     */
    fun fetchLicenseData(): MutableLiveData<Result2<LicenseData>> {
        val licenseData by lazy { MutableLiveData<Result2<LicenseData>>() }
        retrofitApi?.getLicenseAgreement(context, object : TwoArgHandler() { override fun handle(value1: Any?, value2: Any?) {
            // A null value2 means value1 holds the response body; any other value2 is treated as
            // the error.
            if (value2 == null) {
                var json: JSONObject? = null
                try {
                    json = JSONObject(value1.toString())
                } catch (e: JSONException) {
                    // The response was not JSON
                }
                // json stays null only when value1's string could not be parsed as JSON.
                if (json != null) {
                    val url:String? = json.optString("url")
                    val version:String? = json.optString("version")
                    val errorCode:String? = json.optString("errorCode")
                    val errorMessage:String? = json.optString("errorMessage")
                    // Both fields must be non-empty to fail; for example, errorCode "E1" with an
                    // empty errorMessage falls through to success. optString gives "" for absent
                    // keys, so url and version are not null and a missing url yields an empty
                    // string.
                    if(Utilities.getInstance().isNotEmpty(errorCode) &&
                        Utilities.getInstance().isNotEmpty(errorMessage)) {
                        val message = String.format(context.getString(R.string.unable_to_access_licenseagreement_s_s_),
                            errorCode,
                            errorMessage)


                        val apiException = ApiException2(-1009, message)
                        licenseData.value = Result2.Failure(apiException)
                    } else {
                        licenseData.value = Result2.Success(LicenseData(url!!, version!!))
                    }

                } else {
                    val message = context.getString(R.string.invalid_response_from_server_no_response_data_)
                    val apiException = ApiException2(-1009, message)
                    licenseData.value = Result2.Failure(apiException)
                }
            } else {
                // The error object's string form is appended in parentheses after the localized
                // text.
                val message = context.getString(R.string.unable_to_access_licenseagreement_) + " (${value2})"
                val apiException = ApiException2(-1009, message)
                licenseData.value = Result2.Failure(apiException)
            }
        } })
        return licenseData!!
    }

    data class LicenseData(val url: String, val version: String)
}
