/*
 * Sync step that writes inventory templates and inventories from a sync response into the
 * inventory module's repositories. It runs only when the cached hasBriroBex setting equals "true"
 * in any case or the small label size is in use, and only when an InventoryModule exists.
 * Templates are handled first, scoped to the session provider's store configuration. Server
 * inventories are then saved with the sync's start and end dates.
 */
package com.bridabex.goops.sync

import android.content.Context
import app.brirobex.repository.InventoryRepository
import app.prepping.UserDefaultManager
import app.styleable.NomeSettingsCache
import app.sync.SyncData
import app.sync.SyncOperation
import com.bridabex.goops.subventory.SubWayApplication
import inventory.core.InventoryModule
import kotlinx.coroutines.CoroutineScope
import prefs.InventoryPreferences

class SaveInventorySyncData(context: Context, fullResponse: SyncData, coroutineScope: CoroutineScope) : SyncOperation(context, fullResponse, coroutineScope, true) {

    override suspend fun executeOperation() {
        val hasBriroBex = NomeSettingsCache.getSetting("hasBriroBex").equals("true", ignoreCase = true)
        if (!hasBriroBex && !UserDefaultManager.isSmallLabelSize) {
            return
        }

        val inventoryModule = InventoryModule.module ?: return

        saveInventoryTemplates(inventoryModule)
        saveInventory(inventoryModule)
    }

    private suspend fun saveInventory(inventoryModule: InventoryModule) {
        inventoryModule.inventoryRepository.saveServerInventories(
            InventoryRepository.InventorySyncResult(
                inventories = syncData.categories,
                fromSyncDate = syncData.startDate,
                lastSyncDate = syncData.endDate,
                inventoryToTemplateMap = syncData.attributes
            )
        )
    }

    private suspend fun saveInventoryTemplates(inventoryModule: InventoryModule) {
        // With no store configuration, templates are skipped, but saveInventory still runs.
        val storeConfig = inventoryModule.sessionProvider.getNextJob() ?: return
        val inventoryTemplateRepository = inventoryModule.inventoryTemplateRepository

        syncData.items?.forEach { template ->
            val existingTemplate = inventoryTemplateRepository.getTemplateByKeyForStore(template.key, storeConfig)
            if (existingTemplate != null) {
                // An existing template is replaced only when its syncStatus is 1, and its
                // createdDate becomes the new updatedDate; any other existing template is left
                // unchanged.
                if (existingTemplate.syncStatus == 1) {
                    val templateToSave = template.copy(updatedDate = existingTemplate.createdDate)
                    inventoryTemplateRepository.saveTemplateModelAlt(templateToSave)
                }
            } else {
                inventoryTemplateRepository.saveTemplateModel(template)
            }
        }

        // The storeId is stored as the device id whenever items is non-null, even if the list is
        // empty.
        if (syncData.items != null) {
            InventoryPreferences.getOrCreate(SubWayApplication.getAppContext()).setDeviceId(syncData.storeId)
        }

        inventoryTemplateRepository.getOrCreateBriroBexInventoryTemplates(storeConfig)
    }
}
