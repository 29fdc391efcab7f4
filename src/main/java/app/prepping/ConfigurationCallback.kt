/*
 * Handles the result of the JSON configuration request and reports it to the optional listener. A
 * 304 reply reloads the locally stored configuration. Any other reply saves the returned Etag and
 * imports the brand from the body. Every HTTP reply sets the sync error flag to 0, and only a
 * transport failure sets it to 1.
 */
package app.prepping

import android.widget.Toast
import app.preferences.AppPreferences
import app.util2.AppLogger
import com.bridabex.goops.configuration.ConfigurationModelWrapper
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles the response of the JSON configuration request and stores the received ETag.
 */
class ConfigurationCallback(
    private val listener: (LicensingConfigManager.ConfigurationListener)?,
    private val manager: LicensingConfigManager,
    private val prefs: AppPreferences
) :
    Callback<ConfigurationModelWrapper> {
    override fun onResponse(
        call: Call<ConfigurationModelWrapper>,
        response: Response<ConfigurationModelWrapper>
    ) {
        // This runs for any HTTP status, including error statuses, because Retrofit calls
        // onResponse whenever the server answers.
        AppPreferences.getInstance(SubWayApplication.getAppContext()).setSyncDbErrorMessage(0)
        val statusCode = response.code()
        // A 304 means the configuration is unchanged for the Etag that was sent, so the copy
        // stored by an earlier import is read instead.
        if (statusCode == 304) {
            val result = ConfigurationRepository.getConfiguration(manager.context, null)
            if (result.first) {
                if (listener != null) {
                    listener.onSuccess(result.second)
                }
            } else {
                // The stored copy could not be read, so the saved Etag no longer matches anything
                // usable locally and is cleared.
                prefs.setJsonConfigurationEtag("")
                if (listener != null) {
                    listener.onError("Failed to get Json configuration")
                }
            }
        } else {
            val body = response.body()
            val info = body?.result
            // The Etag is saved whenever the header is present, even if the body has no result.
            val newEtag = response.headers().get("Etag")
            if (newEtag != null) {
                prefs.setJsonConfigurationEtag(newEtag)
            }
            if (info != null) {
                // Stays false when there is no brand or no listener received the configuration
                var handled = false
                val brand = info.brand
                if (brand != null) {
                    try {
                        // If the listener's onSuccess throws, the catch below runs and the
                        // listener also gets onError.
                        val parsed = ConfigurationRepository.importConfiguration(
                            manager.context,
                            brand
                        )
                        if (listener != null) {
                            listener.onSuccess(parsed)
                            handled = true
                        }
                    } catch (ex: Exception) {
                        // On an import failure the user sees a toast and the listener gets the
                        // same localized message. Setting handled stops the generic error below
                        // from firing a second time.
                        Toast.makeText(
                            manager.context,
                            manager.context.getString(R.string.error_updating_configuration),
                            Toast.LENGTH_SHORT
                        ).show()
                        listener?.onError(manager.context.getString(R.string.error_updating_configuration))
                        AppLogger.logScreenEvent(
                            "Failed to get Json configuration",
                            LicensingConfigManager::class.java.simpleName,
                            ""
                        )
                        handled = true
                    }
                }
                // This is reached when the brand is null or no listener was given. In the second
                // case, only the log entry has an effect.
                if (!handled) {
                    listener?.onError("Failed to get Json configuration")
                    AppLogger.logScreenEvent(
                        "Failed to get Json configuration",
                        LicensingConfigManager::class.java.simpleName,
                        ""
                    )
                }
            }
            // body() is null for non-2xx statuses, so an error status reaches this branch.
            if (info == null) {
                if (listener != null) {
                    listener.onError("Failed to get Json configuration")
                }
                AppLogger.logScreenEvent(
                    "Failed to get Json configuration",
                    LicensingConfigManager::class.java.simpleName,
                    ""
                )
            }
        }
    }

    override fun onFailure(call: Call<ConfigurationModelWrapper>, t: Throwable) {
        // Every transport failure is reported as "Invalid tenant Id", whatever the throwable was.
        AppPreferences.getInstance(SubWayApplication.getAppContext()).setSyncDbErrorMessage(1)
        if (listener != null) {
            listener.onError("Invalid tenant Id")
        }
        AppLogger.logScreenEvent(
            "Failed to get Json configuration",
            LicensingConfigManager::class.java.simpleName,
            ""
        )
    }
}
