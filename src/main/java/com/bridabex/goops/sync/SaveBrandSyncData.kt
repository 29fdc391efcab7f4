/*
 * Sync step that saves brand data from a sync response. It first imports brand timer templates
 * when both the brand wrapper and its template array are present. It then records the response's
 * status as the primary store ETag for the current store number and resets offline migration state
 * for that store. The import runs in the operation's coroutine scope on its dispatcher and is
 * awaited, so the ETag is written only after the import finishes.
 */
package com.bridabex.goops.sync

import android.content.Context
import android.text.TextUtils
import app.prepping.OfflineDataMigrationManager
import app.prepping.SyncRepository
import app.prepping.UserDefaultManager
import app.preferences.AppPreferences
import app.sync.SyncData
import app.sync.SyncOperation
import app.util2.AppLogger
import com.bridabex.goops.database.entity.sync.BrandSyncWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class SaveBrandSyncData(context: Context, fullResponse: SyncData, coroutineScope: CoroutineScope) : SyncOperation(context, fullResponse, coroutineScope) {

    override suspend fun executeOperation() {
        saveBrandData(context, syncData.brandSync, syncData.status)
    }


    private suspend fun saveBrandData(context: Context, results: BrandSyncWrapper?, eTag: String?) {
        AppLogger.logScreenEvent("Saving brand data", SaveBrandSyncData::class.java.simpleName, "")
        val syncRepository = SyncRepository(context)

        if (results != null) {
            val brandTimerTemplateArray = results.brandTimerTemplateArray
            if (brandTimerTemplateArray != null){
                coroutineScope.async(dispatcher) { syncRepository.importBrandTimerTemplates(brandTimerTemplateArray) }.await()
            }
        }

        // set etag
        if (eTag != null && !TextUtils.isEmpty(eTag)) {
            val defaultMachineId = UserDefaultManager.storeNumber
            // An ETag of "0" is saved as "1"; any other non-empty value is saved unchanged.
            AppPreferences.getInstance(context).setStoreEtagPrimary(if (eTag == "0") "1" else eTag, defaultMachineId)
            OfflineDataMigrationManager.getOrCreateInstance().resetStore(defaultMachineId)
        }
    }
}
