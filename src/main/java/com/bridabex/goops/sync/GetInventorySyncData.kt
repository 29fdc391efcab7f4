/*
 * Syncs inventory templates and inventories through an InventoryModule that is initialized once,
 * and copies the results onto the shared SyncData. executeOperation first checks a settings gate,
 * then sets up the module through the companion. It fetches templates before inventories and
 * finally queries unsent printed items. Each fetch takes a StoreConfig from
 * sessionProvider.getNextJob() and skips silently when none is returned.
 */
package com.bridabex.goops.sync

import android.content.Context
import app.inventory3.StoreConfig
import inventory.core.InventoryModule
import kotlinx.coroutines.CoroutineScope
import app.prepping.EnvironmentMigrator
import app.prepping.UserDefaultManager
import app.inventory.printed.DeviceInfoProvider
import app.inventory.printed.AppLogger as InventoryLogger
import app.inventory.printed.PrintedItemsProvider
import app.inventory.printed.ReportConfigProvider
import app.brirobex.repository.InventoryRepository
import app.brirobex.repository.InventoryTemplateRepository
import app.styleable.NomeSettingsCache
import app.sync.SyncData
import app.sync.SyncOperation

class GetInventorySyncData(context: Context, fullResponse: SyncData, coroutineScope: CoroutineScope) : SyncOperation(context, fullResponse, coroutineScope, true, true
) {

    private suspend fun getInventories(module: InventoryModule) {
        val repository: InventoryRepository = module.inventoryRepository
        // getNextJob is called separately here and in getInventoryTemplates. A null result returns
        // without touching syncData.
        val storeConfig: StoreConfig = module.sessionProvider.getNextJob() ?: return
        val result: InventoryRepository.InventorySyncResult =
            repository.getInventoriesFromServer(storeConfig)
        // isComplete takes the failure flag. categories and attributes take the inventory list and
        // the inventory-to-template map. startDate and endDate take the from and last sync dates.
        syncData.isComplete = result.failed
        syncData.lastError = result.errorMessage
        // This overwrites the isFinished value written by getInventoryTemplates, which runs first.
        syncData.isFinished = result.canceled
        syncData.categories = result.inventories
        syncData.attributes = result.inventoryToTemplateMap
        syncData.startDate = result.fromSyncDate
        syncData.endDate = result.lastSyncDate
    }

    private suspend fun getInventoryTemplates(module: InventoryModule) {
        val templateRepository: InventoryTemplateRepository = module.inventoryTemplateRepository
        val storeConfig: StoreConfig = module.sessionProvider.getNextJob() ?: return
        val result: InventoryTemplateRepository.InventoryTemplateSyncResult =
            templateRepository.getTemplatesFromServer(storeConfig)
        // storeId receives the template sync's lastSyncDate.
        syncData.storeId = result.lastSyncDate
        syncData.items = result.inventoryTemplates
        syncData.isFinished = result.canceled
    }

    private suspend fun syncProducts(module: InventoryModule) {
        module.printedItemsProvider.hasUnsent()
    }

    override suspend fun executeOperation() {
        // Runs only when the hasBriroBex setting is "true" (any case) or
        // getSmallLabelSize() is true. Otherwise it returns with syncData unchanged.
        if (!NomeSettingsCache.getSetting("hasBriroBex").equals("true", true) &&
            !UserDefaultManager.isSmallLabelSize
        ) {
            return
        }
        setUpInventoryModule(context)
        val module: InventoryModule? = InventoryModule.module
        // When no module is available after setup, the operation ends without writing anything to
        // syncData.
        if (module == null) {
            return
        }

        // Templates are fetched before inventories. Both calls write isFinished, so the later
        // call's canceled flag wins when both get a job.
        getInventoryTemplates(module)
        getInventories(module)
        syncProducts(module)
    }

    companion object {
        /**
         * The module is initialized once, and later calls reuse the existing instance. The sync
         * and the daily production screen's host set it up this way.
         */
        fun setUpInventoryModule(context: Context) {
            if (!InventoryModule.isInitialized) {
                val deviceInfoProvider = DeviceInfoProvider()
                val reportConfigProvider = ReportConfigProvider()
                val printedItemsProvider = PrintedItemsProvider()
                val logger = InventoryLogger()
                // The environment comes from EnvironmentMigrator and is converted for the
                // inventory module. The providers and logger are created only on the first,
                // uninitialized call.
                val environment = EnvironmentMigrator.requireEnvironment().toInventoryEnvironment()
                InventoryModule.initialize(
                    context,
                    environment,
                    deviceInfoProvider,
                    reportConfigProvider,
                    printedItemsProvider,
                    logger
                )
            }
        }
    }
}
