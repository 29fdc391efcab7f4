package app.prepping

import android.content.Context
import com.bridabex.goops.entity.PreppingSettings.PreppingSettingsModel
import org.json.JSONArray
import app.preferences.AppPreferences

/**
 * Callback for [PreppingScheduler.requestStoreSettings]. Stores the etag and the check time,
 * saves the settings built from the server data and delivers the result back to the caller.
 *
 * @param callback A higher-order function that receives the result or an error
 * @param etag An etag to store, or null
 * @param context The [Context] for accessing the database and preferences
 * @param settings The prepping settings list used to build the saved data
 * @see PostSettingsStep
 */
internal class PostSettingsCallback(
    private val callback: ((PreppingScheduler.PreppingBase) -> Unit)?,
    private val etag: String?,
    private val context: Context,
    private val settings: ArrayList<PreppingSettingsModel>,
) {

    /**
     * Called with the server settings. On error, reports a failure result. Otherwise builds
     * the data from the local settings and the server data, saves it, marks the settings as
     * posted and reports success.
     *
     * @param error A non-null error message if the request failed, or null on success.
     * @param result A list of raw settings hashmaps from the server response.
     */
    fun onSettingsPosted(
        error: String?,
        result: ArrayList<HashMap<String, Any?>>,
    ) {
        // On error, neither the etag nor the check date is stored, and no settings are saved.
        if (error != null) {
            callback?.invoke(PreppingScheduler.RoundedResult())
            return
        }
        // A null etag keeps the previously stored etag. The check date below is still refreshed on
        // every success.
        if (etag != null)
            AppPreferences.factory.get(context).prepSettingsEtag = etag
        AppPreferences.factory.get(context).setEtagLastCheckDate(System.currentTimeMillis())
        // The server rows are wrapped in a JSONArray so the builder can merge them with the local
        // settings.
        val data = PreppingScheduler.buildPrepSchedule(
            settings = settings,
            resultsList = JSONArray(result),
            context = context,
        )
        // Settings are saved before the posted flag is set and before the caller hears of success.
        PreppingScheduler.saveSettings(context, data)
        UserDefaultManager.setPrepSettingsPosted(true)
        callback?.invoke(PreppingScheduler.DefaultVariant())
    }
}
