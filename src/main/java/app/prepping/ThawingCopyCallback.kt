package app.prepping

import android.content.Context
import com.bridabex.goops.entity.PreppingSettings.PreppingSettingsModel
import app.preferences.AppPreferences

/**
 * Callback that receives the result of a prepping settings fetch. Only triggers
 * [OfflineDataManager.runAutoSync] if the fetch succeeded and the etag
 * has changed.
 *
 * @param context The [Context] for accessing app preferences
 */
internal class ThawingCopyCallback(
    private val context: Context,
) {

    /**
     * If the settings fetch succeeded and the etag differs from the stored etag, triggers
     * [OfflineDataManager.runAutoSync].
     *
     * @param error    A non-null error message if the fetch failed, or null on success.
     * @param etag     The server's current etag, or null.
     * @param settings The fetched settings (unused in this callback).
     */
    fun onCopyPrepared(
        error: String?,
        etag: String?,
        settings: ArrayList<PreppingSettingsModel>,
    ) {
        // A failed fetch never starts a sync.
        if (error != null) return

        // A null server etag also skips the sync, so the rebuild runs only when a real etag
        // arrives.
        etag?.let {
            val prefs = AppPreferences.factory.get(context).prepSettingsEtag
            // A stored etag of null differs from any server etag, so the first fetch with an etag
            // always triggers the rebuild. This callback does not store the new etag.
            if (prefs != it) {
                OfflineDataManager.runAutoSync(
                    context = context,
                    callback = NoOpCallback::onCopyDone
                )
            }
        }
    }
}
