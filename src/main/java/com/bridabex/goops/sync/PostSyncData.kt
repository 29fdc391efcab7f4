package com.bridabex.goops.sync

import android.content.Context
import com.bridabex.goops.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.sync.SyncOperation
import app.sync.SyncData
import printer.sync.PrinterRecordBuilder
import printer.sync.TrayRecordBuilder

/**
 * showLoading is kept as a property. The other settings go to SyncOperation, with false passed as
 * its last argument.
 */
class PostSyncData(context: Context, fullResponse: SyncData, coroutineScope: CoroutineScope, private val showLoading: Boolean) :
    SyncOperation(context, fullResponse, coroutineScope, false) {

    // Loads all unsynced local changes in parallel and bundles them into one request.
    private suspend fun getChanges(): SyncRequestData {
        // The DAOs are resolved once here so that every async block shares the same instances.
        val db = AppDatabase.getAppDatabase(context)
        val agendaDao = db.agendaDao()
        val timerDao = db.timerDao()
        val timerTemplateDao = db.timerTemplateDao()
        val nomeUsersDao = db.nomeUsersDao()
        val userRolesDao = db.userRolesDao()
        val preppingRevisionDao = db.preppingRevisionDao()
        val preppingThawingScheduleDao = db.preppingThawingScheduleDao()
        val preppingThawingItemDao = db.preppingThawingItemDao()
        val unscheduledPreppingDao = db.unscheduledPreppingDao()
        val preppingCalculationInfoDao = db.preppingCalculationInfoDao()
        val preppingProductsConfigurationDao = db.preppingProductsConfigurationDao()

        // Each read runs on its own, with no shared transaction. A row written while they run may
        // show up in one list and be missing from another.
        val storesDef = coroutineScope.async(dispatcher) {
            agendaDao.getUnsyncedStores()
        }
        val statusesDef = coroutineScope.async(dispatcher) {
            agendaDao.getUnsyncedStatuses()
        }
        val stepsDef = coroutineScope.async(dispatcher) {
            agendaDao.getUnsyncedSteps()
        }
        val inventoryFilesDef = coroutineScope.async(dispatcher) {
            agendaDao.getUnsyncedInventoryFiles()
        }
        val agendasDef = coroutineScope.async(dispatcher) {
            agendaDao.getUnsyncedAgendas()
        }
        val agendaItemsDef = coroutineScope.async(dispatcher) {
            agendaDao.getUnsyncedAgendaItems()
        }
        val preppingRevisionsDef = coroutineScope.async(dispatcher) {
            preppingRevisionDao.getUnsyncedRevisions()
        }
        val preppingThawingSchedulesDef = coroutineScope.async(dispatcher) {
            preppingThawingScheduleDao.getUnsyncedSchedules()
        }
        val preppingThawingItemsDef = coroutineScope.async(dispatcher) {
            preppingThawingItemDao.getUnsyncedItems()
        }
        val unscheduledPreppingsDef = coroutineScope.async(dispatcher) {
            unscheduledPreppingDao.getUnsyncedPreppings()
        }
        val preppingCalculationInfosDef = coroutineScope.async(dispatcher) {
            preppingCalculationInfoDao.getUnsyncedInfos()
        }
        val tasksDef = coroutineScope.async(dispatcher) {
            agendaDao.getUnsyncedTasks()
        }
        val taskItemsDef = coroutineScope.async(dispatcher) {
            agendaDao.getUnsyncedTaskItems()
        }
        val commentsDef = coroutineScope.async(dispatcher) {
            agendaDao.getUnsyncedComments()
        }
        val attachmentsDef = coroutineScope.async(dispatcher) {
            agendaDao.getUnsyncedAttachments()
        }
        val checklistsDef = coroutineScope.async(dispatcher) {
            agendaDao.getUnsyncedChecklists()
        }
        val checklistItemsDef = coroutineScope.async(dispatcher) {
            agendaDao.getUnsyncedChecklistItems()
        }
        val preppingProductsConfigurationsDef = coroutineScope.async(dispatcher) {
            preppingProductsConfigurationDao.getUnsyncedConfigurations()
        }
        val timersDef = coroutineScope.async(dispatcher) {
            timerDao.getUnsyncedTimers()
        }
        val timerTemplatesDef = coroutineScope.async(dispatcher) {
            timerTemplateDao.getUnsyncedTemplates()
        }
        val nomeUsersDef = coroutineScope.async(dispatcher) {
            nomeUsersDao.getUnsyncedUsers()
        }
        val usersRolesDef = coroutineScope.async(dispatcher) {
            userRolesDao.getUnsyncedRoles()
        }
        // Printer and tray records come from builders that read through context rather than from
        // AppDatabase. They are fetched alongside the queries so they add no extra wait.
        val printersArrayDeferred = coroutineScope.async(dispatcher) {
            TrayRecordBuilder.buildTrayRecords(context)
        }
        val printersSettingsArrayDeferred = coroutineScope.async(dispatcher) {
            PrinterRecordBuilder.buildPrinterRecords(context)
        }

        // Every query has already started, so awaiting one at a time does not make them run one
        // after another. If a query fails, its await rethrows the error and getChanges returns
        // nothing. Queries launched later keep running, because nothing here cancels them.
        val stores = storesDef.await()
        val statuses = statusesDef.await()
        val steps = stepsDef.await()
        val inventoryFiles = inventoryFilesDef.await()
        val agendas = agendasDef.await()
        val agendaItems = agendaItemsDef.await()
        val preppingRevisions = preppingRevisionsDef.await()
        val preppingThawingSchedules = preppingThawingSchedulesDef.await()
        val preppingThawingItems = preppingThawingItemsDef.await()
        val unscheduledPreppings = unscheduledPreppingsDef.await()
        val preppingCalculationInfos = preppingCalculationInfosDef.await()
        val tasks = tasksDef.await()
        val taskItems = taskItemsDef.await()
        val comments = commentsDef.await()
        val attachments = attachmentsDef.await()
        val checklists = checklistsDef.await()
        val checklistItems = checklistItemsDef.await()
        val preppingProductsConfigurations = preppingProductsConfigurationsDef.await()
        val timers = timersDef.await()
        val timerTemplates = timerTemplatesDef.await()
        val nomeUsers = nomeUsersDef.await()
        val usersRoles = usersRolesDef.await()
        val printers = printersArrayDeferred.await()
        val printersSettings = printersSettingsArrayDeferred.await()

        // SyncRequestData takes these positionally, so this order must match its constructor, not
        // the fetch order above. preppingCalculationInfos sits after timerTemplates here; swapping
        // two lists of the same type would compile and send them under the wrong field.
        return SyncRequestData(
            stores,
            statuses,
            steps,
            inventoryFiles,
            agendas,
            agendaItems,
            preppingRevisions,
            preppingThawingSchedules,
            preppingThawingItems,
            unscheduledPreppings,
            tasks,
            taskItems,
            comments,
            attachments,
            checklists,
            checklistItems,
            preppingProductsConfigurations,
            timers,
            timerTemplates,
            preppingCalculationInfos,
            nomeUsers,
            usersRoles,
            printers,
            printersSettings,
        )
    }

}
