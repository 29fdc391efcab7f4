package app.prepping

import android.content.Context
import com.bridabex.goops.entity.PreppingSettings.PreppingSettingsModel

/**
 * Second step in the settings upload callback chain, created by [PostSettingsAction].
 * Receives the fetched settings and etag and requests the store settings.
 *
 * @param callback A higher-order function that receives the result or an error.
 * @param context The [Context] for accessing the database and preferences
 * @see PostSettingsCallback
 */
internal class PostSettingsStep(
    private val callback: ((PreppingScheduler.PreppingBase) -> Unit)?,
    private val context: Context,
) {

    /**
     * Called with the fetched settings. On success, continues via
     * [PreppingScheduler.requestStoreSettings]. Otherwise, invokes the callback with an
     * error result.
     *
     * @param error A non-null error message if the fetch failed, or null on success.
     * @param etag An etag associated with the fetched settings
     * @param settings The fetched prepping settings
     */
    fun onSettingsPrepared(
        error: String?,
        etag: String?,
        settings: ArrayList<PreppingSettingsModel>,
    ) {
        // A failed fetch ends the chain here. The store settings are never requested and the etag
        // is dropped.
        if (error != null) {
            callback?.invoke(PreppingScheduler.RoundedResult())
            return
        }

        // The etag and settings are carried forward so the final step can store the etag and build
        // the schedule.
        PreppingScheduler.requestStoreSettings(
            context = context,
            callback = PostSettingsCallback(
                callback = callback,
                etag = etag,
                context = context,
                settings = settings,
            )::onSettingsPosted
        )
    }
}
