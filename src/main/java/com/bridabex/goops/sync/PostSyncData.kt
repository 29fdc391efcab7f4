package com.bridabex.goops.sync

import android.content.Context
import com.bridabex.goops.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.sync.SyncOperation
import app.sync.SyncData
import printer.sync.PrinterRecordBuilder
import printer.sync.TrayRecordBuilder
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.bridabex.goops.database.entity.sync.PreppingThawingSchedule
import com.bridabex.goops.database.entity.sync.SyncWrapper
import com.bridabex.goops.database.entity.sync.UnscheduledPrepping
import com.bridabex.goops.nome.models.NomeUser
import com.bridabex.goops.server.RetrofitClient
import com.bridabex.goops.subventory.SubWayApplication
import datetime.DateConstants
import datetime.DateTimeValue
import app.format.LabelFormats
import java.util.Date
import app.util2.AppPreferences
import app.prepping.StoreManager
import app.util4.BrandFlags
import utils.formatDateUtcV
import utils.formatDateV
import utils.formatDateV2
import utils.formatDateWithPattern
import utils.parseEpochMillisAlt
import utils.reformatDateString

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

    // Callers build this through the primary constructor, which never asks for a full sync.
    private val fullSync: Boolean = false

    /**
     * Builds the sync POST body: storeKey as a plain string and every other key as an array of
     * records. Item, calculation-info, timer and user records are filled in before they are
     * serialised, and the final pass adds string dates derived from epoch fields.
     */
    private suspend fun getJson(requestData: SyncRequestData): JsonObject {
        val gson = Gson()
        val json = JsonObject()
        val syncWrapper = SyncWrapper()

        val db = AppDatabase.getAppDatabase(context)
        val preppingThawingScheduleDao = db.preppingThawingScheduleDao()
        val unscheduledPreppingDao = db.unscheduledPreppingDao()

        syncWrapper.setStoreKey(AppPreferences.getInstance(context).getStoreNumber())
        json.addProperty("storeKey", AppPreferences.getInstance(context).getStoreNumber())
        syncWrapper.setStoreArray(ArrayList(requestData.stores.orEmpty()))
        json.add("storeArray", gson.toJsonTree(requestData.stores))

        syncWrapper.setUserRolesArray(ArrayList(requestData.usersRoles.orEmpty()))
        syncWrapper.getUserRolesArray()?.forEach { roles ->
            roles.setUserKeyDash(syncWrapper.getNewUserArray()?.find { it.getId() == roles.getKey() }?.getKeyDash())
        }
        json.add("userRolesArray", gson.toJsonTree(requestData.usersRoles))

        syncWrapper.setInventoryFileArray(ArrayList(requestData.inventoryFiles.orEmpty()))
        json.add("inventoryFileArray", gson.toJsonTree(requestData.inventoryFiles))

        syncWrapper.setSettingArray(ArrayList(requestData.settingsEntities.orEmpty()))
        json.add("settingArray", gson.toJsonTree(requestData.settingsEntities))

        syncWrapper.setStatusArray(ArrayList(requestData.statuses.orEmpty()))
        json.add("statusArray", gson.toJsonTree(requestData.statuses))

        syncWrapper.setUserArray(ArrayList(requestData.users.orEmpty()))
        json.add("userArray", gson.toJsonTree(requestData.users))

        syncWrapper.setStepArray(ArrayList(requestData.steps.orEmpty()))

        syncWrapper.setPreppingScheduleArray(ArrayList(requestData.preppingThawingSchedules.orEmpty()))
        json.add("preppingScheduleArray", gson.toJsonTree(requestData.preppingThawingSchedules))

        // Prepping items. Need to calculate each activeDate value
        syncWrapper.setPreppingItemArray(ArrayList(requestData.preppingThawingItems.orEmpty()))
        syncWrapper.getPreppingItemArray()?.forEach { item ->
            val scheduleKey = item.getScheduleKey()
            if (scheduleKey != null) {
                // Each lookup runs on the dispatcher and is awaited at once, so the items are
                // resolved one at a time, in list order.
                val schedule: PreppingThawingSchedule? =
                    scope.async(dispatcher) {
                        preppingThawingScheduleDao.getByKey(scheduleKey)
                    }.await()
                val scheduledStartDate = schedule?.getScheduledStartDate()
                if (scheduledStartDate != null) {
                    val date = parseEpochMillisAlt(scheduledStartDate)?.let { Date(it) }
                    if (date != null) {
                        item.setActiveDate(formatDateWithPattern(date, LabelFormats.defaultFormat))
                        // The schedule's start date takes priority. Returning here skips the
                        // unscheduled-prepping lookup for this item.
                        return@forEach
                    }
                }
            }

            val unscheduledPreppingKey = item.getUnscheduledPreppingKey()
            if (unscheduledPreppingKey != null) {
                val unscheduledPrepping: UnscheduledPrepping? =
                    scope.async(dispatcher) {
                        unscheduledPreppingDao.getByKey(unscheduledPreppingKey)
                    }.await()
                if (unscheduledPrepping != null) {
                    // epochDate is in seconds and Date needs milliseconds, so 90 becomes 90000. If
                    // neither lookup resolves, activeDate keeps whatever value the item already
                    // had.
                    item.setActiveDate(formatDateV(Date(unscheduledPrepping.getEpochDate().toLong() * 1000)))
                }
            }
        }
        // Serialised from the wrapper list rather than requestData, since the activeDate values
        // were written through the wrapper's items.
        json.add("preppingItemArray", gson.toJsonTree(syncWrapper.getPreppingItemArray()))

        syncWrapper.setUnscheduledPreppingArray(ArrayList(requestData.unscheduledPreppings.orEmpty()))
        json.add("unscheduledPreppingArray", gson.toJsonTree(requestData.unscheduledPreppings))

        syncWrapper.setPreppingSettingsRevisionArray(ArrayList(requestData.preppingSettingsRevisions.orEmpty()))
        json.add("preppingSettingsRevisionArray", gson.toJsonTree(requestData.preppingSettingsRevisions))

        syncWrapper.setCustomLabelTemplateArray(ArrayList(requestData.customLabelTemplates.orEmpty()))
        json.add("customLabelTemplateArray", gson.toJsonTree(requestData.customLabelTemplates))

        syncWrapper.setCustomLabelListArray(ArrayList(requestData.customLabelLists.orEmpty()))
        json.add("customLabelListArray", gson.toJsonTree(requestData.customLabelLists))

        syncWrapper.setCustomLabelPrintArray(ArrayList(requestData.customLabelPrintReports.orEmpty()))
        json.add("customLabelPrintArray", gson.toJsonTree(requestData.customLabelPrintReports))

        syncWrapper.setProductsArray(ArrayList(requestData.products.orEmpty()))
        json.add("productsArray", gson.toJsonTree(requestData.products))

        syncWrapper.setPrintingDatesArray(ArrayList(requestData.printingDates.orEmpty()))
        json.add("printingDatesArray", gson.toJsonTree(requestData.printingDates))

        syncWrapper.setStoreHoursArray(ArrayList(requestData.storeHours.orEmpty()))
        json.add("storeHoursArray", gson.toJsonTree(requestData.storeHours))

        syncWrapper.setSyncedPrintersArray(ArrayList(requestData.syncedPrinters.orEmpty()))
        json.add("syncedPrintersArray", gson.toJsonTree(requestData.syncedPrinters))

        syncWrapper.setSyncedPrinterSettingsArray(ArrayList(requestData.syncedPrinterSettings.orEmpty()))
        json.add("syncedPrinterSettingsArray", gson.toJsonTree(requestData.syncedPrinterSettings))

        syncWrapper.setPreppingCalculationInfoArray(ArrayList(requestData.preppingCalculationInfos.orEmpty()))
        syncWrapper.getPreppingCalculationInfoArray()?.forEach { info ->
            val key = info.getKey()
            if (key != null) {
                // Takes the last 10 characters as the date part. A key shorter than 10 characters
                // throws here. For example, a key ending in "YYYY-MM-DD" gives activeDate
                // "YYYY-MM-DDT00:00:00".
                val s = key.substring(key.length - 10, key.length)
                info.setActiveDate(s + "T00:00:00")
            }
        }
        // As with prepping items, the wrapper list is serialised so the derived activeDate values
        // are included.
        json.add("preppingCalculationInfoArray", gson.toJsonTree(syncWrapper.getPreppingCalculationInfoArray()))

        syncWrapper.setPreppingProductsConfigurationArray(ArrayList(requestData.preppingProductsConfigurations.orEmpty()))
        json.add("preppingProductsConfigurationArray", gson.toJsonTree(requestData.preppingProductsConfigurations))

        //TIMER TEMPLATE
        Log.d("timer", "setToServer newTimerTemplateArray size = ${requestData.timerTemplates.size}")
        // Must run before toJsonTree, because serialisation captures the date strings as they are
        // at that moment.
        requestData.timerTemplates.forEach { it.adjustDateStringsForSyncPost() }
        json.add("timerTemplateArray", gson.toJsonTree(requestData.timerTemplates))

        // Missing created and updated epochs default to the current time. This guarantees that the
        // final pass derives createdDate and updatedDate strings for every timer.
        requestData.timers.forEach {
            it.adjustDateStringsForSyncPost()
            if (it.createdDateLong == null) {
                it.createdDateLong = Date().time
            }
            if (it.updatedDateLong == null) {
                it.updatedDateLong = Date().time
            }
        }

        syncWrapper.setTimerArray(ArrayList(requestData.timers))
        val newTimerArray = requestData.timers
        Log.d("timer", "setToServer newTimerArray size = ${newTimerArray.size}")
        Log.d("timer", "syncing running Status: ${newTimerArray.firstOrNull()?.runningStatus} ${newTimerArray.firstOrNull()?.id}")

        json.add("timerArray", gson.toJsonTree(newTimerArray))

        // newUserArray is added only when no user is logged in. Otherwise the key is absent from
        // the body.
        if (!BrandFlags.isUserLoggedIn()) {
            syncWrapper.setNewUserArray(ArrayList(requestData.nomeUsers.orEmpty()))
            if (requestData.nomeUsers != null) {
                for (nomeUser: NomeUser in requestData.nomeUsers) {
                    if (nomeUser.getType() == null) {
                        // A missing type defaults to 2, and missing created and updated dates
                        // default to now in DEFAULT_ZONE.
                        nomeUser.setType(2)
                    }
                    if (nomeUser.getCreatedDate() == null) {
                        nomeUser.setCreatedDate(DateTimeValue.now(DateConstants.DEFAULT_ZONE))
                    }
                    if (nomeUser.getUpdatedDate() == null) {
                        nomeUser.setUpdatedDate(DateTimeValue.now(DateConstants.DEFAULT_ZONE))
                    }
                }
            }

            // The user records hold DateTimeValue fields, which need this converter. The plain
            // gson used elsewhere has none registered.
            val gsonNomeUser: Gson = GsonBuilder()
                .registerTypeAdapter(
                    DateTimeValue::class.java,
                    RetrofitClient.LocalDateTimeConverter(),
                )
                .create()

            try {
                val workingJsonString: String = gsonNomeUser.toJson(requestData.nomeUsers)
                // Round-tripping through a string turns the converter's output into a JsonArray
                // tree that can be added to json.
                val workingJsonArray: JsonArray = Gson().fromJson(workingJsonString, JsonArray::class.java)

                json.add("newUserArray",gson.toJsonTree(workingJsonArray))
            } catch (e: Exception) {
                val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
                crashlytics.log("Exception: ${e.message} | Store number: ${StoreManager.getStoreNumber(SubWayApplication.getAppContext())}")
                crashlytics.recordException(e)
                e.printStackTrace()
            }
        }

        Log.e("json", json.toString())

        // Derive string date fields from the epoch values and normalise the raw date strings
        for (key in json.keySet()) {
            // storeKey is the only primitive property; every other key is read as an array, and
            // its elements are read as objects.
            if (key != "storeKey") {
                val onearray = json.getAsJsonArray(key)
                for (i in 0..<onearray.size()) {
                    var temp = onearray[i]?.getAsJsonObject()
                    // A null element also passes this check (null != 0), which is why each branch
                    // below repeats the temp != null test. Empty objects are skipped.
                    if (temp?.size() != 0) {
                        if (temp != null && temp.has("createdDateLong")) {
                            temp.addProperty("createdDate", formatDateV2(temp.get("createdDateLong").getAsLong()))
                        }
                        if (temp != null && temp.has("updatedDateLong")) {
                            temp.addProperty("updatedDate", formatDateV2(temp.get("updatedDateLong").getAsLong()))
                        }
                        // These run after the *Long branches, so when a record has both kinds, the
                        // UTC-formatted currentCreatedDate and currentUpdatedDate values win for
                        // createdDate and updatedDate.
                        if (temp != null && temp.has("currentCreatedDate")) {
                            temp.addProperty("createdDate", formatDateUtcV(temp.get("currentCreatedDate").getAsLong()))
                        }
                        if (temp != null && temp.has("currentUpdatedDate")) {
                            temp.addProperty("updatedDate", formatDateUtcV(temp.get("currentUpdatedDate").getAsLong()))
                        }
                        if (temp != null && temp.has("countedDateLong")) {
                            temp.addProperty("countedDate", formatDateV2(temp.get("countedDateLong").getAsLong()))
                        }
                        if (temp != null && temp.has("completedTimeLong")) {
                            temp.addProperty("completedTime", formatDateV2(temp.get("completedTimeLong").getAsLong()))
                        }
                        if (temp != null && temp.has("startTimeLong")) {
                            temp.addProperty("startTime", formatDateV2(temp.get("startTimeLong").getAsLong()))
                        }
                        if (temp != null && temp.has("endTimeLong")) {
                            temp.addProperty("endTime", formatDateV2(temp.get("endTimeLong").getAsLong()))
                        }
                        if (temp != null && temp.has("startDateLong")) {
                            temp.addProperty("startDate", formatDateV2(temp.get("startDateLong").getAsLong()))
                        }
                        if (temp != null && temp.has("endDateLong")) {
                            temp.addProperty("endDate", formatDateV2(temp.get("endDateLong").getAsLong()))
                        }
                        if (temp != null && temp.has("creationDateLong")) {
                            temp.addProperty("creationDate", formatDateV2(temp.get("creationDateLong").getAsLong()))
                        }
                        if (temp != null && temp.has("deadlineDateLong")) {
                            temp.addProperty("deadlineDate", formatDateV2(temp.get("deadlineDateLong").getAsLong()))
                        }
                        // Only the JSON copy is reformatted. The entity value parsed for item
                        // activeDate above stays in its raw form.
                        if (temp != null && temp.has("scheduledStartDate")) {
                            temp.addProperty("scheduledStartDate", temp.get("scheduledStartDate")?.getAsString()?.let { reformatDateString(it) })
                        }
                        if (temp != null && temp.has("predictionDate")) {
                            temp.addProperty("predictionDate", temp.get("predictionDate")?.getAsString()?.let { reformatDateString(it) })
                        }
                    }
                }
                // Re-adds the array under the same key after its objects were edited in place.
                json.add(key, gson.toJsonTree(onearray))
            }
        }
        return json
    }
}
