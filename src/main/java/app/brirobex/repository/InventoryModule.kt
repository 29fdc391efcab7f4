/*
 * Builds the inventory and report repositories from one InventoryDatabase. It takes each DAO from
 * that database and passes it, with network services and print and logging providers, into a
 * constructor. The calls form a chain: the template, item and location status repositories feed
 * InventoryRepository, and that result joins the item, synced item and template repositories in
 * BriroBexReportRepository. Nothing is cached here, so the caller owns every instance and must
 * build them in that order.
 */
package app.brirobex.repository

import android.content.Context
import app.inventory.network.InventoryService
import app.inventory.network.SyncReportService
import com.bridabex.inventory.persistence.database.InventoryDatabase
import print.labels.PrintQueue
import print.labels.ReportRepository
import print.labels.ResultCallback
import print.labels.StoreConfig

/**
 * Holds no state; every function builds a new repository on each call, so calling one twice gives
 * two separate instances.
 */
object InventoryModule {

    /**
     * Takes three DAOs from the database (inventory item, location and stock) and mixes them in
     * among the repositories, so check each positional argument against the InventoryRepository
     * constructor, not against this parameter list.
     */
    internal fun provideInventoryRepository(
        context: Context,
        database: InventoryDatabase,
        inventoryTemplateRepository: InventoryTemplateRepository,
        inventoryItemRepository: InventoryItemRepository,
        inventoryLocationStatusRepository: InventoryLocationStatusRepository,
        zyInventoryService: InventoryService,
        sessionProvider: PrintQueue,
        serviceParametersProvider: StoreConfig,
        loggingProvider: ResultCallback,
        briroBexReportRepositoryProvider: RepositoryProvider,
    ): InventoryRepository {
        // briroBexReportRepositoryProvider goes before the DAOs and
        // serviceParametersProvider goes last; keep this order if either signature changes.
        return InventoryRepository(
            context,
            database.getInventoryItemDao(),
            inventoryTemplateRepository,
            inventoryItemRepository,
            inventoryLocationStatusRepository,
            briroBexReportRepositoryProvider,
            database.getLocationDao(),
            database.getStockDao(),
            zyInventoryService,
            sessionProvider,
            loggingProvider,
            serviceParametersProvider
        )
    }

    /**
     * Uses the same database.getLocationDao() that InventoryRepository also receives.
     */
    fun provideInventoryItemRepository(database: InventoryDatabase): InventoryItemRepository {
        return InventoryItemRepository(database.getLocationDao())
    }

    /**
     * Build this before InventoryRepository and BriroBexReportRepository, which both take
     * it as a parameter.
     */
    internal fun provideInventoryTemplateRepository(
        context: Context,
        database: InventoryDatabase,
        zyInventoryService: InventoryService,
    ): InventoryTemplateRepository {
        // Needs no other repository, so it can be built first; it takes four DAOs and the same
        // InventoryService type that InventoryRepository uses.
        return InventoryTemplateRepository(
            context,
            database.getLocationStatusDao(),
            database.getCategoryDao(),
            database.getSyncedBriroBexDao(),
            database.getReportDao(),
            zyInventoryService
        )
    }


    /**
     * Uses the same database.getStockDao() that InventoryRepository also receives.
     */
    fun provideInventoryLocationStatusRepository(database: InventoryDatabase): InventoryLocationStatusRepository {
        return InventoryLocationStatusRepository(database.getStockDao())
    }

    /**
     * Depends only on the delivery DAO, the sync service and the logging callback, and its result
     * is needed later by provideProductionReportRepository.
     */
    internal fun provideSyncRepository(
        database: InventoryDatabase,
        nomeInventoryService: SyncReportService,
        loggingProvider: ResultCallback
    ): SyncedBriroBexItemRepository {
        return SyncedBriroBexItemRepository(
            database.getDeliveryDao(),
            nomeInventoryService,
            loggingProvider
        )
    }

    /**
     * Must be called last, since it needs the results of four other functions in this object,
     * including InventoryRepository; only the BriroBex DAO comes straight from the database.
     */
    fun provideProductionReportRepository(
        context: Context,
        database: InventoryDatabase,
        briroBexItemRepository: BriroBexItemRepository,
        inventoryTemplateRepository: InventoryTemplateRepository,
        syncedBriroBexItemRepository: SyncedBriroBexItemRepository,
        inventoryRepository: InventoryRepository,
        printedItemsProvider: ReportRepository,
        sessionProvider: PrintQueue,
        loggingProvider: ResultCallback,
    ): BriroBexReportRepository {
        // syncedBriroBexItemRepository goes before inventoryTemplateRepository here, unlike
        // in the parameter list.
        return BriroBexReportRepository(
            context,
            database.getBriroBexDao(),
            briroBexItemRepository,
            syncedBriroBexItemRepository,
            inventoryTemplateRepository,
            inventoryRepository,
            printedItemsProvider,
            sessionProvider,
            loggingProvider
        )
    }

    /**
     * Has no repository dependencies and uses getInventoryDao, a different accessor from the
     * getInventoryItemDao passed to InventoryRepository.
     */
    fun provideBriroBexItemRepository(database: InventoryDatabase): BriroBexItemRepository {
        return BriroBexItemRepository(database.getInventoryDao())
    }

}
