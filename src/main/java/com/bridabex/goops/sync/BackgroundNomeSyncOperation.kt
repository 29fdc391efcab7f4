/*
 * Runs after the nome sync. It prepares the download service, then decides from the stored
 * licensing whether and how media is downloaded. Next it posts NomeSyncCompletedEvent, stamps the
 * current store's sync time, and copies some server app settings into terminal preferences when no
 * user is logged in.
 */
package com.bridabex.goops.sync

import android.content.Context
import com.bridabex.goops.database.entity.sync.LicensingInfo
import com.bridabex.goops.subventory.SubWayApplication
import app.prepping.StoreManager
import app.prepping.UserDefaultManager
import app.prepping.ConfigurationRepository
import kotlinx.coroutines.CoroutineScope
import app.util2.AppLogger
import app.sync.SyncData
import app.sync.SyncOperation
import app.util4.BrandFlags
import app.util4.TerminalPrefs
import app.events.EventBus
import app.printer3.NomeSyncCompletedEvent
import app.preferences.AppPreferences

class BackgroundNomeSyncOperation(
    context: Context,
    fullResponse: SyncData,
    coroutineScope: CoroutineScope
) : SyncOperation(context, fullResponse, coroutineScope) {

    @Suppress("cognitive_complexity")
    override suspend fun executeOperation() {
        SubWayApplication.getDownloadService().prepare()
        val licensing = LicensingInfo.getLicenses(SubWayApplication.getAppContext())
        // Media handling applies only when media or the media library is licensed and available
        if ((licensing?.media?.enabled == true && licensing?.media?.comingSoon != true) ||
            (licensing?.mediaLibrary?.enabled == true && licensing?.mediaLibrary?.comingSoon != true)
        ) {
            // With auto-download off, the restart flag is cleared when nothing is pending.
            // Otherwise the downloader is marked as driven by sync.
            if (UserDefaultManager.mediaAutoDownload) {
                refreshMediaFiles()
            } else {
                if (SubWayApplication.mediaDownloader?.hasPendingDownloads() == false)
                    SubWayApplication.mediaDownloader?.clearRestartFlag()
                else
                    SubWayApplication.mediaDownloader?.setFromSync(true)
            }
        }
        // The event is posted before the timestamp and settings below are written. A listener that
        // runs at once still sees the previous values.
        EventBus.getInstance()?.post(NomeSyncCompletedEvent())
        // Stores the sync time in epoch milliseconds, keyed by the current store number.
        AppPreferences.get(context).setStoreLongValue(StoreManager.getStoreNumber(context), System.currentTimeMillis())
        // Handle base app settings, if any
        val fullResponse = ConfigurationRepository.getStoredConfiguration(context).appSettings
        if (fullResponse != null) {
            val prefs = TerminalPrefs.get2(context)
            // Each flag is written only when the configuration supplies it, so a null value keeps
            // the existing preference.
            if (!BrandFlags.isUserLoggedIn()) {
                fullResponse.sendLogsToServerOnSyncFailure?.let {
                    prefs.setBoolean("PREFS_SEND_LOGS_ON_SYNC_FAILURE", it)
                }
                fullResponse.kioskCategoriesCollapsed?.let {
                    prefs.setBoolean("PREFS_KIOSK_CATEGORIES_COLLAPSED_CONFIG", it)
                }
                fullResponse.mediaCategoriesCollapsed?.let {
                    prefs.setBoolean("PREFS_MEDIA_CATEGORIES_COLLAPSED_CONFIG", it)
                }
            }
        }
    }

    /**
     * Does nothing before first run. If a download is already pending, it asks the downloader to
     * restart rather than starting a second one. Otherwise it cancels any image cache download and
     * starts a fresh download marked as coming from sync.
     */
    private fun refreshMediaFiles() {
        if (!SubWayApplication.firstRunDone) {
            return
        }
        if (SubWayApplication.mediaDownloader?.hasPendingDownloads() == true) {
            AppLogger.logScreenEvent(
                "Media files service is already downloading",
                "Background nome sync operations", "")
            SubWayApplication.mediaDownloader?.requestRestart()
            return
        } else
            SubWayApplication.mediaDownloader?.clearRestartFlag()
        AppLogger.logScreenEvent(
            "Removing files that  and downloading", "Background nome sync operations", ""
        )
        SubWayApplication.imageCache?.cancelDownload()
        SubWayApplication.mediaDownloader?.setFromSync(true)
        SubWayApplication.mediaDownloader?.startDownload()
    }
}
