package app.prepping

import android.content.Context
import app.printer.PreppingSettingsFragment
import app.util2.AppLogger

/**
 * First step in the settings upload callback chain. Logs the post, then either reports
 * an error result or uploads the prepping settings and fetches the settings for the
 * next step.
 *
 * @param context The [Context] for accessing the database and preferences
 * @param callback A higher-order function that receives the result or an error
 * @see PostSettingsStep
 * @see PostSettingsCallback
 */
internal class PostSettingsAction(
    private val context: Context,
    private val callback: ((PreppingScheduler.PreppingBase) -> Unit)?,
) {

    /**
     * If the previous step failed, invokes the callback with an error result. Otherwise,
     * uploads the prepping settings and fetches the settings, continuing in [PostSettingsStep].
     *
     * @param etag The result of the previous step; "Error" marks a failure.
     */
    fun onPreppingSettingsPosted(etag: String?) {
        // The event is logged before the failure check, so every attempt is logged, including
        // failed ones.
        val uiClass = PreppingSettingsFragment::class.java.simpleName
        AppLogger.logScreenEvent("Posting settings...", uiClass, "")
        // Only the literal "Error" marks a failure. A null etag continues normally.
        if (etag == "Error") {
            callback?.invoke(PreppingScheduler.RoundedResult())
            return
        }

        // The upload's outcome only updates the template loading state. It never reaches the
        // callback or stops the fetch below.
        PreppingScheduler.uploadPreppingSettings(context, InventoryTemplatesCallback(context)::onInventoryTemplatesPosted)

        PreppingScheduler.fetchPreppingSettings(
            false,
            null,
            false,
            context,
            PostSettingsStep(callback, context)::onSettingsPrepared,
        )
    }
}
