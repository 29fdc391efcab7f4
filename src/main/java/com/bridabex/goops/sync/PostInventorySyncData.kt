/*
 * Pushes locally stored inventory data to a server as one step of a sync, in a fixed chain:
 * templates first, then pending inventories, then report items. Each stage records its outcome on
 * the shared syncData through setComplete, lastError or setFinished. After each stage,
 * executeOperation checks isComplete and isFinished, so a stage that sets either flag stops the
 * later ones. The chain is skipped when support login is on, when no InventoryModule is loaded, or
 * when the session provider has no next job.
 */
package com.bridabex.goops.sync

import android.content.Context
import app.preferences.AppPreferences
import inventory.core.InventoryModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.util2.AppLogger
import app.inventory3.StoreConfig
import app.prepping.UserDefaultManager
import app.styleable.NomeSettingsCache
import app.sync.SyncData
import app.sync.SyncOperation

class PostInventorySyncData(context: Context, fullResponse: SyncData, coroutineScope: CoroutineScope) : SyncOperation(
    context,
    fullResponse,
    coroutineScope,
    false
) {
    /**
     * Read from AppPreferences on each call; when true, executeOperation returns before any stage
     * runs and leaves syncData untouched.
     */
    private fun isSupportLoginEnabled(): Boolean {
        return AppPreferences.getInstance(context).isSupportLogin
    }

    /**
     * Copies the repository result straight onto syncData: the failed flag goes to setComplete,
     * the canceled flag to setFinished, and the error message replaces lastError.
     */
    private suspend fun postBriroBexReportItems(module: InventoryModule, storeConfig: StoreConfig) {
        val result = module.syncedBriroBexItemRepository.sendBriroBexItemsToServer(storeConfig)
        syncData.setComplete(result.isFailed)
        syncData.lastError = result.errorMessage
        syncData.setFinished(result.isCanceled)
    }

    private suspend fun postInventoryTemplates(module: InventoryModule, storeConfig: StoreConfig) {
        val repository = module.inventoryTemplateRepository
        // These bulk moves (-1 to 4, then 0 to 2) run before getTemplatesToPost and
        // getTemplatesToUpdate, so both selections see the moved statuses.
        repository.updateSyncStatus(-1, 4)
        repository.updateSyncStatus(0, 2)

        val templates = repository.getTemplatesToPost(storeConfig)
        val results = ArrayList<Boolean>()
        for (template in templates) {
            // Each post runs in the scope's context, and the block's Boolean becomes this
            // template's entry in results. A cancel resets status 4 to -1 and counts as failure. A
            // failure resets to -1 unless shouldAttemptUpdate is set, in which case it goes to 0
            // and counts as success.
            val success = withContext(coroutineScope.coroutineContext) {
                AppLogger.logScreenEvent("Posting template with key " + template.key, PostInventorySyncData::class.java.simpleName, "")

                val result = repository.sendTemplateToServer(storeConfig, template)

                if (result.canceled) {
                    AppLogger.logScreenEvent("Template with key " + template.key + " posting canceled", PostInventorySyncData::class.java.simpleName, "")
                    repository.updateTemplateSyncStatus(template, 4, -1)
                    return@withContext false
                }

                if (result.failed) {
                    AppLogger.logScreenEvent("Template with key " + template.key + " failed to post", PostInventorySyncData::class.java.simpleName, "")
                    if (!result.shouldAttemptUpdate) {
                        repository.updateTemplateSyncStatus(template, 4, -1)
                        return@withContext false
                    }
                    repository.updateTemplateSyncStatus(template, 4, 0)
                    return@withContext true
                }

                AppLogger.logScreenEvent("Template with key " + template.key + " posted successfully", PostInventorySyncData::class.java.simpleName, "")
                repository.updateTemplateSyncStatus(template, 4, 1)
                true
            }
            results.add(success)
        }

        val templatesToUpdate = repository.getTemplatesToUpdate(storeConfig)
        for (template in templatesToUpdate) {
            // In the update pass, a canceled or failed update moves status 2 back to 0 and counts
            // as failure; a success moves 2 to 1.
            val success = withContext(coroutineScope.coroutineContext) {
                AppLogger.logScreenEvent("Updating template with key " + template.key, PostInventorySyncData::class.java.simpleName, "")

                val result = repository.updateTemplateOnServer(storeConfig, template)

                if (result.canceled) {
                    AppLogger.logScreenEvent("Template with key " + template.key + " updating canceled", PostInventorySyncData::class.java.simpleName, "")
                    repository.updateTemplateSyncStatus(template, 2, 0)
                    return@withContext false
                }

                if (result.failed) {
                    AppLogger.logScreenEvent("Template with key " + template.key + " failed to update", PostInventorySyncData::class.java.simpleName, "")
                    repository.updateTemplateSyncStatus(template, 2, 0)
                    return@withContext false
                }

                AppLogger.logScreenEvent("Template with key " + template.key + " updated successfully", PostInventorySyncData::class.java.simpleName, "")
                repository.updateTemplateSyncStatus(template, 2, 1)
                true
            }
            results.add(success)
        }

        // Results from both passes are combined with AND: [true, false, true] gives false, so
        // setComplete(true) stops the later stages. With no templates, results is empty,
        // allSuccessful stays true, and setComplete(false) is called.
        var allSuccessful = true
        for (result in results) {
            allSuccessful = allSuccessful && result
        }
        syncData.setComplete(!allSuccessful)
    }

    private suspend fun postPendingInventories(module: InventoryModule, storeConfig: StoreConfig) {
        val repository = module.inventoryRepository
        // Rows at 0 are marked 2 before posting; the call after the loop moves any rows still at 2
        // back to 0.
        repository.updateSyncStatus(0, 2)

        var allSuccessful = true
        var hasError = false

        val inventories = repository.getInventoriesToPost(storeConfig)
        for (inventory in inventories) {
            val result = repository.postInventoryToServer(storeConfig, inventory)

            // Each inventory is saved with syncStatus 1 on success, or 0 on failure or cancel, so
            // it is picked up again later.
            var success = true
            if (result.failed || result.canceled) {
                success = false
            }

            if (success) {
                inventory.syncStatus = 1
            } else {
                inventory.syncStatus = 0
            }
            repository.insertOrUpdateInventory(inventory)

            allSuccessful = allSuccessful && success
            // Only failures set hasError; a canceled post leaves status 0 but does not mark
            // syncData complete, so the report-item stage still runs.
            hasError = hasError || result.failed
        }

        repository.updateSyncStatus(2, 0)
        syncData.setComplete(hasError)
    }

    override suspend fun executeOperation() {
        // Runs only when the hasBriroBex setting is "true" in any case, or
        // getSmallLabelSize() is true.
        if (NomeSettingsCache.getSetting("hasBriroBex").equals("true", ignoreCase = true) ||
            UserDefaultManager.isSmallLabelSize) {

            AppLogger.logScreenEvent("Saving inventory sync data...", PostInventorySyncData::class.java.simpleName, "")
            if (isSupportLoginEnabled()) {
                return
            }

            val module = InventoryModule.module
            if (module == null) {
                syncData.isComplete()
                return
            }

            // With no next job, the method returns without touching syncData.
            val storeConfig = module.sessionProvider.getNextJob() ?: return

            postInventoryTemplates(module, storeConfig)
            // Each later stage runs only if the stage before it left both isComplete and
            // isFinished false.
            if (!syncData.isComplete() && !syncData.isFinished()) {
                postPendingInventories(module, storeConfig)
                if (!syncData.isComplete() && !syncData.isFinished()) {
                    postBriroBexReportItems(module, storeConfig)
                }
            }
        }
    }
}
