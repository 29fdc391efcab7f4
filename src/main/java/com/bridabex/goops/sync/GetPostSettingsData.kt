/*
 * Finishes the settings sync and moves unscheduled prepping and thawing entries onto the latest
 * settings revision. executeOperation always ensures the store's inventory templates first. It
 * then skips the download, refreshes only if stale when the eTag flag is set, or waits on a
 * callback that downloads the settings. Successful paths call resetUnscheduledPrepping and then
 * store the current time in AppPreferences under the store file name. The failure path records the
 * error in syncData instead.
 */
package com.bridabex.goops.sync

import android.content.Context
import app.preferences.AppPreferences
import app.prepping.StoreManager
import app.prepping.OfflineDataManager
import app.prepping.PreppingScheduler
import app.sync.SyncData
import app.sync.SyncOperation
import app.util2.AppLogger
import util.SessionPreferences
import helpers.BackgroundExecutor
import util.usDefault
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.subventory.SubWayApplication
import kotlinx.coroutines.CoroutineScope
import java.util.Calendar
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GetPostSettingsData(context: Context, fullResponse: SyncData, coroutineScope: CoroutineScope, private val skipLoadSettings: Boolean, private val eTagSettings: Boolean) : SyncOperation(context, fullResponse, coroutineScope, true) {

    override suspend fun executeOperation() {
        PreppingScheduler.ensureInventoryTemplates(context, SubWayApplication.getStoreId())
        // skipLoadSettings wins over eTagSettings when both are true, and neither path calls
        // refreshPrepSettings.
        if (skipLoadSettings) {
            resetUnscheduledPrepping(context)
            val prefs = AppPreferences.getInstance(context)
            val cal = Calendar.getInstance(Locale.getDefault().usDefault())
            prefs.setStoreLongValue(StoreManager.getFileName(context), cal.timeInMillis)
            return
        }
        if (eTagSettings) {
            PreppingScheduler.refreshIfStale(context)
            resetUnscheduledPrepping(context)
            val prefs = AppPreferences.getInstance(context)
            val cal = Calendar.getInstance(Locale.getDefault().usDefault())
            prefs.setStoreLongValue(StoreManager.getFileName(context), cal.timeInMillis)
            return
        }
        // The coroutine resumes only from inside the callback, once per branch. A callback that
        // never fires leaves this step suspended, and a second call would make resume throw.
        suspendCoroutine<Unit> { c ->
            StoreManager.refreshPrepSettings(context) { isSuccess, error ->
                if (isSuccess == false) {
                    val cls = GetPostSettingsData::class.java.simpleName
                    AppLogger.logScreenEvent("Error getting settings from the cloud...", cls, "")
                    syncData.isComplete = true
                    syncData.lastError = "Error occured while attempting to download the settings and predictions"
                    syncData.warning = error
                } else {
                    val cls = GetPostSettingsData::class.java.simpleName
                    AppLogger.logScreenEvent("Loading settings from the cloud...", cls, "")
                    resetUnscheduledPrepping(context)
                    val prefs = AppPreferences.getInstance(context)
                    val cal = Calendar.getInstance(Locale.getDefault().usDefault())
                    prefs.setStoreLongValue(StoreManager.getFileName(context), cal.timeInMillis)
                }
                c.resume(Unit)
            }
        }
    }

    companion object {
        fun resetUnscheduledPrepping(context: Context) {
            val tag = OfflineDataManager::class.java.simpleName
            AppLogger.logScreenEvent("Updating Unscheduled Prepping/Thawings With New Revision...", tag, "")
            val db = AppDatabase.getAppDatabase(context)
            val agendaDao = db.agendaDao()
            val revisionDao = db.preppingRevisionDao()
            val unschedDao = db.unscheduledPreppingDao()
            val store = SessionPreferences.getInstance(context).storeNumber
            val getStore = agendaDao.getUpdatedLatestStore(store)
            val mostRecentRevision = revisionDao.getLatestPreppingSettingsRevision(store)
            // Without a latest store row the method returns before its own timestamp write, though
            // the callers in executeOperation write it afterwards anyway.
            if (getStore == null) return
            // Entries are fetched only when a latest revision with a key exists; otherwise nothing
            // is reset.
            val unscheduled = mostRecentRevision?.key?.let { unschedDao.fetchUnscheduledNotByRevision(store, it) }
            if (unscheduled != null && !unscheduled.isEmpty()) {
                // Only entries created no later than the latest revision are reset
                val unschedByDate = unscheduled.filter { item ->
                    (item.createdDateLong ?: 0L) <= (mostRecentRevision?.createdDateLong ?: -1L)
                }
                // Each matching entry becomes its own BackgroundExecutor task that zeroes its
                // value, stamps the current time and sets the latest revision key.
                unschedByDate.forEach {
                    BackgroundExecutor.enqueue {
                        val resetVal: Int? = 0
                        val currentDate = Calendar.getInstance(Locale.getDefault().usDefault()).time
                        // The key cannot be null here because the list was only fetched with it;
                        // the elvis return just satisfies the nullable type.
                        unschedDao.updateUnscheduledPreppingItem(resetVal, currentDate.time, mostRecentRevision?.key ?: return@enqueue, it.key)
                    }
                }
            }
            val prefs = AppPreferences.getInstance(context)
            val cal = Calendar.getInstance(Locale.getDefault().usDefault())
            prefs.setStoreLongValue(StoreManager.getFileName(context), cal.timeInMillis)
        }
    }
}
