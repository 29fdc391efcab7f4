/*
 * Builds the inventory stack once per process and keeps it in a static field. The device
 * parameters feed the two network services, the database and services feed the repositories, and
 * the repositories feed the report repository and the view model factories. Construction order
 * matters, since each property initializer uses the ones declared above it. Callers reach the
 * shared instance through module once initialize has run; before that it is null.
 */
package inventory.core

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.brirobex.repository.BriroBexReportRepository
import app.brirobex.repository.InventoryModule as Provide
import app.brirobex.repository.RepositoryProvider
import app.inventory.network.InventoryEnvironment
import app.inventory.network.InventoryService
import app.inventory.network.SyncReportService
import com.bridabex.inventory.persistence.database.InventoryDatabase
import inventory.factory.BatchViewModelFactory
import print.labels.DeviceInfoSource
import print.labels.PrintQueue
import print.labels.ReportRepository
import print.labels.ResultCallback
import print.labels.StoreConfig
import java.util.Date

/**
 * The inventory module: one per process, set up by [initialize] from the app's providers. It
 * builds the inventory database, services and repositories once and hands them to the screens
 * and sync steps. Its clock is what report due dates are measured against.
 */
class InventoryModule private constructor(
    context: Context,
    internal val environment: InventoryEnvironment,
    deviceInfoProvider: DeviceInfoSource,
    val sessionProvider: PrintQueue,
    val printedItemsProvider: ReportRepository,
    val loggingProvider: ResultCallback
) : RepositoryProvider {
    /**
     * Keeps the application context rather than the one passed in, because the module lives in a
     * static field for the whole process and must not hold a shorter-lived context.
     */
    val appContext: Context = context.applicationContext

    /** The device and build parameters every inventory request carries, read from the app. */
    private val serviceParameters: StoreConfig = object : StoreConfig {
        // Each getter calls the device info source on every read instead of copying values at
        // construction, so a changed store, locale, header or token reaches the next request.
        override val tenantId: String get() = deviceInfoProvider.getBaseUrl()
        override val storeNumber: String get() = deviceInfoProvider.getStoreNumber()
        override val locationNumber: String get() = deviceInfoProvider.getLocationNumber()
        override val locale: String get() = deviceInfoProvider.getLocale()
        override val overrides: Map<String, String> get() = deviceInfoProvider.getHeaders()
        override val labelTexts: Map<String, String> get() = deviceInfoProvider.getBasicAuthHeaders()
        override val apiBaseUrl: String get() = deviceInfoProvider.getApiBaseUrl()
        override val authToken: String get() = deviceInfoProvider.getAuthToken()
    }

    /**
     * The database and both services are created here, before the repositories below that take
     * them as arguments; moving these lines after a repository that uses them would pass that
     * repository null.
     */
    private val database: InventoryDatabase = InventoryDatabase.createDatabase(appContext)
    private val inventoryService = InventoryService.createService(appContext, environment, serviceParameters)
    private val syncReportService = SyncReportService.createService(appContext, environment, serviceParameters)

    val inventoryTemplateRepository = Provide.provideInventoryTemplateRepository(appContext, database, inventoryService)
    val inventoryItemRepository = Provide.provideInventoryItemRepository(database)
    val inventoryLocationStatusRepository = Provide.provideInventoryLocationStatusRepository(database)
    val briroBexItemRepository = Provide.provideBriroBexItemRepository(database)
    val syncedBriroBexItemRepository = Provide.provideSyncRepository(database, syncReportService, loggingProvider)
    /**
     * Receives this module while construction is still running, so briroBexReportRepository and
     * viewModelFactory are still unset if it reads them from its constructor.
     */
    val inventoryRepository = Provide.provideInventoryRepository(
        appContext, database, inventoryTemplateRepository, inventoryItemRepository,
        inventoryLocationStatusRepository, inventoryService, sessionProvider, serviceParameters,
        loggingProvider, this
    )
    /**
     * Comes after the other repositories because it takes the synced item and inventory
     * repositories built above.
     */
    val briroBexReportRepository: BriroBexReportRepository = Provide.provideProductionReportRepository(
        appContext, database, briroBexItemRepository, inventoryTemplateRepository,
        syncedBriroBexItemRepository, inventoryRepository, printedItemsProvider, sessionProvider,
        loggingProvider
    )

    override fun getRepository(): BriroBexReportRepository = briroBexReportRepository

    /** Builds the print-blocking check the label screens ask for from this module's repositories. */
    val viewModelFactory: ViewModelProvider.Factory = BatchViewModelFactory(this)

    companion object {
        // Volatile so that module and isInitialized, which read without locking, see the instance
        // written inside the synchronized initialize.
        @Volatile
        private var instance: InventoryModule? = null

        val module: InventoryModule? get() = instance

        val isInitialized: Boolean get() = instance != null

        /** Sets the module up once per process; later calls keep the first module. */
        @Synchronized
        internal fun initialize(
            context: Context,
            environment: InventoryEnvironment,
            deviceInfoProvider: DeviceInfoSource,
            sessionProvider: PrintQueue,
            printedItemsProvider: ReportRepository,
            loggingProvider: ResultCallback
        ): InventoryModule = instance ?: InventoryModule(
            context, environment, deviceInfoProvider, sessionProvider, printedItemsProvider, loggingProvider
        ).also { instance = it }

        // Reads the system clock on each call; nothing is cached.
        fun now(): Date = Date()
    }
}
