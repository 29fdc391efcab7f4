/*
 * Each method takes one downloaded batch and hands it to the matching DAO of AppDatabase, which is
 * looked up again on every access through the stored context. Most methods pass the list through
 * unchanged, but a few prepare it first. Thawing items with unsent local changes are dropped from
 * the batch, unscheduled preppings from the server are marked synced, and user roles are stamped
 * with their store and tenant. The last two change the caller's objects in place. What happens to
 * a duplicate or conflicting row is left to each DAO's insert.
 */
package app.prepping

import android.content.Context
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.BrandTimerTemplate
import com.bridabex.goops.database.entity.Timer
import com.bridabex.goops.database.entity.TimerFile
import com.bridabex.goops.database.entity.TimerTemplate
import com.bridabex.goops.database.entity.sync.CustomLabelList
import com.bridabex.goops.database.entity.sync.CustomLabelPrintReport
import com.bridabex.goops.database.entity.sync.CustomLabelTemplate
import com.bridabex.goops.database.entity.sync.InventoryFile
import com.bridabex.goops.database.entity.sync.PreppingCalculationInfo
import com.bridabex.goops.database.entity.sync.PreppingProductsConfiguration
import com.bridabex.goops.database.entity.sync.PreppingSettingsRevision
import com.bridabex.goops.database.entity.sync.PreppingThawingItem
import com.bridabex.goops.database.entity.sync.PreppingThawingSchedule
import com.bridabex.goops.database.entity.sync.PrintingDates
import com.bridabex.goops.database.entity.sync.ProductEntity
import com.bridabex.goops.database.entity.sync.SettingsEntity
import com.bridabex.goops.database.entity.sync.Status
import com.bridabex.goops.database.entity.sync.Store
import com.bridabex.goops.database.entity.sync.UnscheduledPrepping
import com.bridabex.goops.database.entity.sync.User
import com.bridabex.goops.database.kiosk.TimerAssignedItemAssoc
import com.bridabex.goops.nome.models.Modules
import com.bridabex.goops.nome.models.NomeUser
import com.bridabex.goops.nome.models.Permissions
import com.bridabex.goops.nome.models.Roles
import com.bridabex.goops.nome.models.RolesPermissions
import com.bridabex.goops.nome.models.UsersRoles

/**
 * Writes what a sync downloads into the app database, one batch per entity type. Each call blocks
 * on the database, so callers run it off the main thread.
 */
class SyncRepository(private val context: Context) {
    /**
     * A getter rather than a field, so the database is fetched through AppDatabase.getAppDatabase
     * on each use.
     */
    private val db: AppDatabase
        get() = AppDatabase.getAppDatabase(context)

    /**
     * The list is copied into a new ArrayList before insertStores receives it.
     */
    fun saveStores(items: List<Store>) = db.agendaDao().insertStores(ArrayList(items))
    fun saveUsers(items: List<User>) = db.agendaDao().storeUsers(items)
    fun saveStatuses(items: List<Status>) = db.agendaDao().saveStatuses(items)
    fun saveSettings(items: List<SettingsEntity>) = db.agendaDao().saveSettings(items)
    fun saveProducts(items: List<ProductEntity>) = db.agendaDao().storeProducts(items)
    fun savePrintingDates(items: List<PrintingDates>) = db.agendaDao().storePrintingDates(items)
    fun saveInventoryFiles(items: List<InventoryFile>) = db.agendaDao().storeInventoryFiles(items)
    fun saveCustomLabelLists(items: List<CustomLabelList>) = db.agendaDao().storeCustomLabelList(items)
    fun saveCustomLabelTemplates(items: List<CustomLabelTemplate>) = db.agendaDao().storeCustomLabelTemplates(items)

    fun saveCustomLabelPrintReports(items: List<CustomLabelPrintReport>) {
        val dao = db.agendaDao()
        // Reports go to the DAO one at a time, each through insertAndUpdateCustomLabelPrintReport,
        // instead of as one batch.
        items.forEach { dao.insertAndUpdateCustomLabelPrintReport(it) }
    }

    fun savePreppingCalculationInfos(items: List<PreppingCalculationInfo>) =
        db.preppingCalculationInfoDao().insertPreppingCalculationInfos(items)
    fun savePreppingProductsConfigurations(items: List<PreppingProductsConfiguration>) =
        db.preppingProductsConfigurationDao().insertPreppingProductsConfigurations(items)
    fun savePreppingSettingsRevisions(items: List<PreppingSettingsRevision>) =
        db.preppingRevisionDao().saveRevisions(items)
    /**
     * An item changed here and not yet posted (a count or a print of this session) keeps its
     * values: the server's copy of it is older, and the post after this download sends it.
     */
    fun savePreppingThawingItems(items: List<PreppingThawingItem>) {
        val dao = db.preppingThawingItemDao()
        // These are the keys of items changed here and not yet posted, collected as a set for
        // quick lookup. A null answer from the DAO counts as no pending items.
        val pending = dao.fetchUnsyncedPreppingThawingItem().orEmpty().mapTo(HashSet()) { it.key }
        // Example: with item A pending and a download of [A, B], only B is written, and A keeps
        // its local values until it is posted.
        dao.insertPreppingThawingItems(items.filter { it.key !in pending })
    }
    fun savePreppingThawingSchedules(items: List<PreppingThawingSchedule>) =
        db.preppingThawingScheduleDao().insertPreppingThawingSchedules(items)
    /** Rows that came from the server are marked synced before they are written. */
    fun saveUnscheduledPreppings(items: List<UnscheduledPrepping>, fromServer: Boolean) {
        // Status 0 is the synced value here. Local rows (fromServer false) keep whatever status
        // they carry, and the caller's objects are changed in place.
        if (fromServer) items.forEach { it.syncStatus = 0 }
        db.unscheduledPreppingDao().saveUnscheduledInStorage(items)
    }

    fun saveTimers(items: List<Timer>) = db.timerDao().insertAll(items)
    fun saveTimerFiles(items: List<TimerFile>) = db.timerFileDao().insertAll(items)
    fun saveTimerTemplates(items: List<TimerTemplate>) = db.timerTemplateDao().insertAll(items)
    fun importBrandTimerTemplates(items: List<BrandTimerTemplate>) = db.brandTimerTemplateDao().insertAll(items)
    fun saveTimerAssignedItems(items: List<TimerAssignedItemAssoc>) = db.timerAssignedItemAssocDao().insertAll(items)

    /**
     * upsertUsers uses INSERT OR REPLACE, so a downloaded user replaces any stored row it
     * conflicts with.
     */
    fun saveNomeUsers(items: List<NomeUser>) = db.nomeUsersDao().upsertUsers(items)
    /** The roles are filed under the store and tenant they were downloaded for. */
    fun saveUserRoles(items: List<UsersRoles>, storeNumber: String, tenantKey: String) {
        // The store and tenant are written into the caller's objects before the insert, so every
        // row of the batch gets the same pair.
        items.forEach {
            it.storeNumber = storeNumber
            it.tenantId = tenantKey
        }
        db.userRolesDao().insertAll(items)
    }
    fun saveModules(items: List<Modules>) = db.modulesDao().insertAll(items)
    fun savePermissions(items: List<Permissions>) = db.permissionsDao().insertAll(items)
    fun saveRoles(items: List<Roles>) = db.rolesDao().insertAll(items)
    fun saveRolesPermissions(items: List<RolesPermissions>) = db.rolePermissionDao().insertAll(items)
}
