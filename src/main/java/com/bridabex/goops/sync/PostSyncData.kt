/*
 * Collects every local record that has not yet been sent, turns it into one JSON body and posts it
 * to the sync endpoint, then records the outcome in each table's sync-status column.
 * executeOperation sets the order: it stops early for a support login or when nothing is pending,
 * then calls getChanges, moves rows from NOT_SYNCED to SYNC_PENDING, builds the body with getJson
 * and posts it through postSyncToServer. On success it moves SYNC_PENDING rows to SUCCESS; on
 * failure it moves them back to NOT_SYNCED. Failures are written to the shared syncData and may
 * send a support email through showSyncFailedNotification.
 */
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
import app.datetime.DateConstants
import org.threeten.bp.LocalDateTime
import app.format.LabelFormats
import java.util.Date
import app.util2.AppPreferences
import app.prepping.StoreManager
import app.util4.BrandFlags
import utils.formatDateUtcV
import utils.formatDateV
import utils.formatDateV2
import utils.formatDateWithPattern
import util.parseEpochMillisAlt
import utils.reformatDateString
import com.bridabex.goops.database.entity.Timer
import com.bridabex.goops.database.entity.TimerTemplate
import com.bridabex.goops.database.entity.sync.CustomLabelList
import com.bridabex.goops.database.entity.sync.CustomLabelPrintReport
import com.bridabex.goops.database.entity.sync.CustomLabelTemplate
import com.bridabex.goops.database.entity.sync.InventoryFile
import com.bridabex.goops.database.entity.sync.PreppingCalculationInfo
import com.bridabex.goops.database.entity.sync.PreppingProductsConfiguration
import com.bridabex.goops.database.entity.sync.PreppingSettingsRevision
import com.bridabex.goops.database.entity.sync.PreppingThawingItem
import com.bridabex.goops.database.entity.sync.PrintingDates
import com.bridabex.goops.database.entity.sync.ProductEntity
import com.bridabex.goops.database.entity.sync.SettingsEntity
import com.bridabex.goops.database.entity.sync.Status
import com.bridabex.goops.database.entity.sync.Step
import com.bridabex.goops.database.entity.sync.Store
import com.bridabex.goops.database.entity.sync.StoreHours
import com.bridabex.goops.database.entity.sync.User
import com.bridabex.goops.nome.models.UsersRoles
import settings2.PrinterSettingsSyncModel
import settings2.PrinterSyncModel
import com.bridabex.goops.database.interfaces.OpsPrinterDeviceDao
import com.bridabex.goops.entity.RetrofitResponse
import com.bridabex.goops.printer.OpsPrinterDevice
import com.bridabex.goops.subventory.services.SupportLogSender
import com.bridabex.subops.R
import app.prepping.UserDefaultManager
import app.prepping.OfflineDataManager
import app.util2.AppLogger
import app.util2.AppMode
import app.util2.AppPreferences as UserPreferences
import app.util2.Utilities
import app.api.ApiClientFactory
import app.api.ApiClientFactory.ApiResult
import app.api.SyncApi
import app.events.EventBus
import app.printer3.SyncCompletedEvent
import retrofit2.Response
import org.json.JSONObject
import kotlinx.coroutines.launch

/**
 * One sync run that pushes local changes to the server. It passes false to SyncOperation for its
 * fourth argument. context, syncData, coroutineScope and dispatcher come from the base class and
 * are used throughout. showLoading is stored but not read anywhere in this class.
 */
class PostSyncData(context: Context, fullResponse: SyncData, coroutineScope: CoroutineScope, private val showLoading: Boolean) :
    SyncOperation(context, fullResponse, coroutineScope, false) {

    // Loads all unsynced local changes in parallel and bundles them into one request.
    private suspend fun getChanges(): SyncRequestData {
        // getChanges opens the same database that updateSyncStatus later updates. The rows read
        // here are the ones whose status is changed after the post.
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

        // Each async starts at once on dispatcher inside the caller's coroutineScope, so all the
        // queries below overlap. Some lists come straight from a DAO call and others from a
        // fetcher object invoked with this coroutine scope.
        val storesDef = coroutineScope.async(dispatcher) {
            FetchUnsyncStoresSuspend(agendaDao)()
        }
        val settingsDef = coroutineScope.async(dispatcher) {
            agendaDao.fetchUnsyncedSettings()
        }
        val inventoryFilesDef = coroutineScope.async(dispatcher) {
            UnsyncedInventoryFilesFetcher(agendaDao)(this)
        }
        val statusesDef = coroutineScope.async(dispatcher) {
            agendaDao.fetchUnsyncedStatuses()
        }
        val usersDef = coroutineScope.async(dispatcher) {
            UnsyncedUsersFetcher(agendaDao)(this)
        }
        val stepsDef = coroutineScope.async(dispatcher) {
            agendaDao.fetchUnsyncedSteps()
        }
        val preppingRevisionsDef = coroutineScope.async(dispatcher) {
            preppingRevisionDao.fetchUnsyncedPreppingSettingsRevision()
        }
        val preppingThawingSchedulesDef = coroutineScope.async(dispatcher) {
            preppingThawingScheduleDao.fetchUnsyncedPreppingThawingSchedule()
        }
        val preppingThawingItemsDef = coroutineScope.async(dispatcher) {
            preppingThawingItemDao.fetchUnsyncedPreppingThawingItem()
        }
        val unscheduledPreppingsDef = coroutineScope.async(dispatcher) {
            FetchUnsyncedPreppingSuspend(unscheduledPreppingDao)()
        }
        val customLabelTemplatesDef = coroutineScope.async(dispatcher) {
            UnsyncedLabelTemplateFetcher(agendaDao)(this)
        }
        val customLabelListsDef = coroutineScope.async(dispatcher) {
            UnsyncedLabelListFetcher(agendaDao)(this)
        }
        val customLabelPrintReportsDef = coroutineScope.async(dispatcher) {
            UnsyncedLabelPrintReportFetcher(agendaDao)(this)
        }
        val productsDef = coroutineScope.async(dispatcher) {
            agendaDao.fetchUnsyncedProduct()
        }
        val printingDatesDef = coroutineScope.async(dispatcher) {
            agendaDao.fetchUnsyncedPrintingDates()
        }
        val storeHoursDef = coroutineScope.async(dispatcher) {
            agendaDao.fetchUnsyncedStoreHours()
        }
        val preppingProductsConfigurationsDef = coroutineScope.async(dispatcher) {
            // This fetcher's list may hold null entries; the constructor call below drops them
            // with filterNotNull, as it also does for the user roles list.
            UnsyncedProductsConfigurationFetcher(preppingProductsConfigurationDao)(this)
        }
        val timersDef = coroutineScope.async(dispatcher) {
            timerDao.getUnsyncedTimers()
        }
        val timerTemplatesDef = coroutineScope.async(dispatcher) {
            timerTemplateDao.getUnsyncedTimerTemplates()
        }
        val preppingCalculationInfosDef = coroutineScope.async(dispatcher) {
            preppingCalculationInfoDao.fetchUnsyncedPreppingCalculationInfoArray()
        }
        val nomeUsersDef = coroutineScope.async(dispatcher) {
            nomeUsersDao.fetchUnsyncedNewUsers()
        }
        val usersRolesDef = coroutineScope.async(dispatcher) {
            UnsyncedUsersRolesFetcher(userRolesDao)(this)
        }
        val printersArrayDeferred = coroutineScope.async(dispatcher) {
            // The printer and tray lists are built from the context, not from a DAO. They go into
            // syncedPrintersArray and syncedPrinterSettingsArray in the body.
            PrinterRecordBuilder.buildPrinterRecords(context)
        }
        val printersSettingsArrayDeferred = coroutineScope.async(dispatcher) {
            TrayRecordBuilder.buildTrayRecords(context)
        }

        // Every query has already started, so awaiting them in the constructor's order does not
        // make them run one after another. If a query fails, its await rethrows the error and
        // getChanges returns nothing. Queries launched later keep running, because nothing here
        // cancels them.
        return SyncRequestData(
            storesDef.await(),
            settingsDef.await(),
            inventoryFilesDef.await(),
            statusesDef.await(),
            usersDef.await(),
            stepsDef.await(),
            preppingRevisionsDef.await(),
            preppingThawingSchedulesDef.await(),
            preppingThawingItemsDef.await(),
            unscheduledPreppingsDef.await(),
            customLabelTemplatesDef.await(),
            customLabelListsDef.await(),
            customLabelPrintReportsDef.await(),
            productsDef.await(),
            printingDatesDef.await(),
            storeHoursDef.await(),
            preppingProductsConfigurationsDef.await().filterNotNull(),
            timersDef.await(),
            timerTemplatesDef.await(),
            preppingCalculationInfosDef.await(),
            nomeUsersDef.await(),
            usersRolesDef.await().filterNotNull(),
            printersArrayDeferred.await(),
            printersSettingsArrayDeferred.await(),
        )
    }

    // Callers build this through the primary constructor, which never asks for a full sync.
    private val fullSync: Boolean = false

    /**
     * Builds the request body. Each list is copied into a SyncWrapper and also serialised under a
     * fixed key of a JsonObject, and only the JsonObject is returned. Along the way it fills
     * derived fields: userKeyDash on roles, activeDate on prepping items and calculation infos,
     * and default dates on timers and new users. A final pass over every array adds formatted date
     * strings next to their epoch fields.
     */
    private suspend fun getJson(requestData: SyncRequestData): JsonObject {
        val gson = Gson()
        val json = JsonObject()
        val syncWrapper = SyncWrapper()

        val db = AppDatabase.getAppDatabase(context)
        val preppingThawingScheduleDao = db.preppingThawingScheduleDao()
        val unscheduledPreppingDao = db.unscheduledPreppingDao()

        // storeKey is the one top-level property that is not an array. The date pass at the end
        // skips it by name for that reason.
        syncWrapper.setStoreKey(AppPreferences.getInstance(context).getStoreNumber())
        json.addProperty("storeKey", AppPreferences.getInstance(context).getStoreNumber())
        syncWrapper.setStoreArray(ArrayList(requestData.stores.orEmpty()))
        json.add("storeArray", gson.toJsonTree(requestData.stores))

        syncWrapper.setUserRolesArray(ArrayList(requestData.usersRoles.orEmpty()))
        // Each role gets the keyDash of the new user whose id equals the role's key. If no such
        // user exists, or nomeUsers is null, userKeyDash is set to null.
        syncWrapper.getUserRolesArray()?.forEach { roles ->
            roles.userKeyDash = requestData.nomeUsers?.find { it.getId() == roles.key }?.getKeyDash()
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
        json.add("stepArray", gson.toJsonTree(requestData.steps))

        syncWrapper.setPreppingScheduleArray(ArrayList(requestData.preppingThawingSchedules.orEmpty()))
        json.add("preppingScheduleArray", gson.toJsonTree(requestData.preppingThawingSchedules))

        // Prepping items. Need to calculate each activeDate value
        syncWrapper.setPreppingItemArray(ArrayList(requestData.preppingThawingItems.orEmpty()))
        // activeDate is taken from the item's scheduled prepping first. The unscheduled prepping
        // is used only when there is no scheduleKey, no schedule for it, no start date, or a start
        // date that cannot be parsed. Items that match neither keep their existing activeDate.
        syncWrapper.getPreppingItemArray()?.forEach { item ->
            val scheduleKey = item.scheduleKey
            if (scheduleKey != null) {
                val schedule: PreppingThawingSchedule? =
                    coroutineScope.async(dispatcher) {
                        preppingThawingScheduleDao.fetchPreppingThawingScheduleByKey(scheduleKey)
                    }.await()
                val scheduledStartDate = schedule?.scheduledStartDate
                if (scheduledStartDate != null) {
                    // The schedule's start date is parsed to epoch milliseconds and written back
                    // in the LabelFormats.isoDate pattern. return@forEach then skips the
                    // unscheduled fallback for this item.
                    val date = scheduledStartDate.parseEpochMillisAlt()?.let { Date(it) }
                    if (date != null) {
                        item.activeDate = formatDateWithPattern(date, LabelFormats.isoDate)
                        return@forEach
                    }
                }
            }

            val unscheduledPreppingKey = item.unscheduledPreppingKey
            if (unscheduledPreppingKey != null) {
                val unscheduledPrepping: UnscheduledPrepping? =
                    coroutineScope.async(dispatcher) {
                        UnscheduledPreppingFetcher(unscheduledPreppingDao, unscheduledPreppingKey, this@PostSyncData)(this)
                    }.await()
                if (unscheduledPrepping != null) {
                    // epochDate is read as seconds and multiplied by 1000 for Date. For example,
                    // epochDate 1700 becomes Date(1700000) milliseconds before formatting with
                    // formatDateV.
                    item.activeDate = formatDateV(Date(unscheduledPrepping.epochDate.toLong() * 1000))
                }
            }
        }
        // This entry is serialised from the wrapper's list, after the loop has set activeDate, and
        // not from requestData.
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
        // Each calculation info with a key gets activeDate set to the key's last ten characters
        // plus a midnight time. The key must be at least ten characters long; shorter keys make
        // substring throw. For a 25-character key, substring(15, 25) takes characters 15 to 24.
        syncWrapper.getPreppingCalculationInfoArray()?.forEach { info ->
            val key = info.key
            if (key != null) {
                val s = key.substring(key.length - 10, key.length)
                info.activeDate = s + "T00:00:00"
            }
        }
        json.add("preppingCalculationInfoArray", gson.toJsonTree(syncWrapper.getPreppingCalculationInfoArray()))

        syncWrapper.setPreppingProductsConfigurationArray(ArrayList(requestData.preppingProductsConfigurations.orEmpty()))
        json.add("preppingProductsConfigurationArray", gson.toJsonTree(requestData.preppingProductsConfigurations))

        //TIMER TEMPLATE
        Log.d("timer", "setToServer newTimerTemplateArray size = ${requestData.timerTemplates.size}")
        // Timer templates go only into the JSON, not into the wrapper. They are adjusted in place
        // before serialising, so the JSON sees the adjusted strings.
        requestData.timerTemplates.forEach { it.adjustDateStringsForSyncPost() }
        json.add("timerTemplateArray", gson.toJsonTree(requestData.timerTemplates))

        // Missing createdDateLong or updatedDateLong values are set to the current epoch
        // milliseconds. The date pass below then turns them into createdDate and updatedDate
        // strings.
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

        // New users are sent only when BrandFlags reports that no user is logged in. Otherwise
        // newUserArray is left out of the body.
        if (!BrandFlags.isUserLoggedIn()) {
            syncWrapper.setNewUserArray(ArrayList(requestData.nomeUsers.orEmpty()))
            if (requestData.nomeUsers != null) {
                for (nomeUser: NomeUser in requestData.nomeUsers) {
                    // A user with no type is given type 2, and missing created or updated dates
                    // are set to now in DateConstants.DEFAULT_ZONE. These changes are made in
                    // place on the objects that are serialised next.
                    if (nomeUser.getType() == null) {
                        nomeUser.setType(2)
                    }
                    if (nomeUser.getCreatedDate() == null) {
                        nomeUser.setCreatedDate(LocalDateTime.now(DateConstants.DEFAULT_ZONE))
                    }
                    if (nomeUser.getUpdatedDate() == null) {
                        nomeUser.setUpdatedDate(LocalDateTime.now(DateConstants.DEFAULT_ZONE))
                    }
                }
            }

            // The user records hold LocalDateTime fields, which need this converter. The plain
            // gson used elsewhere has none registered.
            val gsonNomeUser: Gson = GsonBuilder()
                .registerTypeAdapter(
                    LocalDateTime::class.java,
                    RetrofitClient.LocalDateTimeConverter(),
                )
                .create()

            try {
                // The list is serialised with the LocalDateTime converter and then parsed back
                // into a JsonArray. This puts it in the same tree form as the other entries before
                // it is added.
                val workingJsonString: String = gsonNomeUser.toJson(requestData.nomeUsers)
                val workingJsonArray: JsonArray = Gson().fromJson(workingJsonString, JsonArray::class.java)

                json.add("newUserArray",gson.toJsonTree(workingJsonArray))
            } catch (e: Exception) {
                val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
                crashlytics.log("Exception: ${e.message} | Store number: ${StoreManager.getStoreNumber(SubWayApplication.getAppContext())}")
                crashlytics.recordException(e)
                e.printStackTrace()
            }
        }

        // This log is written before the date pass below, so it shows the body without the derived
        // date strings.
        Log.e("json", json.toString())

        // Derive string date fields from the epoch values and normalise the raw date strings
        for (key in json.keySet()) {
            // Every key other than storeKey is read as an array. An object with no fields is
            // skipped. Where a field exists, the matching string field is added or overwritten in
            // place on the object.
            if (key != "storeKey") {
                val onearray = json.getAsJsonArray(key)
                for (i in 0..<onearray.size()) {
                    var temp = onearray[i]?.getAsJsonObject()
                    if (temp?.size() != 0) {
                        if (temp != null && temp.has("createdDateLong")) {
                            temp.addProperty("createdDate", formatDateV2(temp.get("createdDateLong").getAsLong()))
                        }
                        if (temp != null && temp.has("updatedDateLong")) {
                            temp.addProperty("updatedDate", formatDateV2(temp.get("updatedDateLong").getAsLong()))
                        }
                        if (temp != null && temp.has("currentCreatedDate")) {
                            // These two checks run after the createdDateLong and updatedDateLong
                            // ones. When both kinds of field exist, the UTC value from
                            // currentCreatedDate or currentUpdatedDate is the one left in
                            // createdDate or updatedDate.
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
                        if (temp != null && temp.has("scheduledStartDate")) {
                            // scheduledStartDate and predictionDate are not paired with epoch
                            // fields. They are rewritten in place through reformatDateString.
                            temp.addProperty("scheduledStartDate", temp.get("scheduledStartDate")?.getAsString()?.let { reformatDateString(it) })
                        }
                        if (temp != null && temp.has("predictionDate")) {
                            temp.addProperty("predictionDate", temp.get("predictionDate")?.getAsString()?.let { reformatDateString(it) })
                        }
                    }
                }
                // The array was changed in place. Adding it again under the same key replaces the
                // existing value, so the key set does not change during the loop.
                json.add(key, gson.toJsonTree(onearray))
            }
        }
        return json
    }

    // Holds the data gathered for one sync request.
    private data class SyncRequestData(
        val stores: List<Store>?,
        val settingsEntities: List<SettingsEntity>?,
        val inventoryFiles: List<InventoryFile>?,
        val statuses: List<Status>?,
        val users: List<User>?,
        val steps: List<Step>?,
        val preppingSettingsRevisions: List<PreppingSettingsRevision>?,
        val preppingThawingSchedules: List<PreppingThawingSchedule>?,
        val preppingThawingItems: List<PreppingThawingItem>?,
        val unscheduledPreppings: List<UnscheduledPrepping>?,
        val customLabelTemplates: List<CustomLabelTemplate>?,
        val customLabelLists: List<CustomLabelList>?,
        val customLabelPrintReports: List<CustomLabelPrintReport>?,
        val products: List<ProductEntity>?,
        val printingDates: List<PrintingDates>?,
        val storeHours: List<StoreHours>?,
        val preppingProductsConfigurations: List<PreppingProductsConfiguration>?,
        val timers: List<Timer>,
        val timerTemplates: List<TimerTemplate>,
        val preppingCalculationInfos: List<PreppingCalculationInfo>?,
        val nomeUsers: List<NomeUser>?,
        val usersRoles: List<UsersRoles>?,
        val syncedPrinters: List<PrinterSyncModel>?,
        val syncedPrinterSettings: List<PrinterSettingsSyncModel>?
    ) {
        // Number of records across all lists; missing lists count as zero.
        fun totalCount(): Int {
            // Every list field is summed exactly once, so a field added to SyncRequestData must
            // also be added here or the total will come out short. The terms need not follow
            // declaration order, because addition order does not change the sum. A null list and
            // an empty list both add 0, so the total cannot tell missing data from empty data. The
            // two timer lists are non-null and are read directly. For example, 2 stores, null
            // settingsEntities, 3 timers, 0 timer templates and every other list null or empty gives
            // 5.
            return (stores?.size ?: 0) +
                    (settingsEntities?.size ?: 0) +
                    (inventoryFiles?.size ?: 0) +
                    (statuses?.size ?: 0) +
                    (users?.size ?: 0) +
                    (steps?.size ?: 0) +
                    (preppingSettingsRevisions?.size ?: 0) +
                    (preppingThawingSchedules?.size ?: 0) +
                    (preppingThawingItems?.size ?: 0) +
                    (unscheduledPreppings?.size ?: 0) +
                    (preppingCalculationInfos?.size ?: 0) +
                    (customLabelTemplates?.size ?: 0) +
                    (customLabelLists?.size ?: 0) +
                    (customLabelPrintReports?.size ?: 0) +
                    (products?.size ?: 0) +
                    (printingDates?.size ?: 0) +
                    (storeHours?.size ?: 0) +
                    (preppingProductsConfigurations?.size ?: 0) +
                    timers.size +
                    timerTemplates.size +
                    (nomeUsers?.size ?: 0) +
                    (usersRoles?.size ?: 0) +
                    (syncedPrinters?.size ?: 0) +
                    (syncedPrinterSettings?.size ?: 0)
        }
    }

    /**
     * Sync-status values written to the local tables. Unsynced rows are moved to SYNC_PENDING
     * before the post, then to SUCCESS or back to NOT_SYNCED depending on the result.
     */
    companion object {
        const val SYNC_PENDING = 2
        const val NOT_SYNCED = 0
        const val SUCCESS = 1
    }

    /**
     * Runs one push. Nothing is posted when isSyncPending is true or when getChanges finds no
     * records. getChanges runs before any status change, and the rows are marked pending before
     * the body is built.
     */
    override suspend fun executeOperation() {
        val tag: String = PostSyncData::class.java.getSimpleName()
        AppLogger.logScreenEvent("Saving server sync data...",tag,"")

        // isSyncPending returns the support-login preference. When it is set, this run returns
        // before reading or changing any data.
        if (isSyncPending()) {
            return
        }

        // If any query fails, the failure comes out of getChanges here. Control never reaches the
        // status updates, so no row is marked pending.
        val syncRequestData = getChanges()

        val totalCount = syncRequestData?.totalCount()
        val pending = totalCount ?: 0

        // totalCount sums the sizes of all lists. For example, 0 across every list means there is
        // nothing to send, and no status is changed.
        if (syncRequestData == null || pending == 0) {
            return
        }

        if (pending >= 100 && fullSync) {
            EventBus.getInstance()?.post(SyncCompletedEvent())
        }

        // to update status to Pending sync
         coroutineScope.launch(dispatcher) {
            // updateSyncStatus is a blocking function, so it is run on dispatcher. join waits for
            // it because every later call looks for rows in SYNC_PENDING, which only exist once
            // this step has finished.
            updateSyncStatus(context, NOT_SYNCED, SYNC_PENDING)
        }.join()


        // The body is built only after rows are marked pending. getJson changes the in-memory
        // objects, not their stored status.
        val jsonObject: JsonObject = getJson(syncRequestData)


        // Every branch moves SYNC_PENDING rows either to SUCCESS or back to NOT_SYNCED, so no row
        // stays pending after a finished post. Only the failure branches set lastError and
        // isComplete.
        when (val response = postSyncToServer(context, jsonObject)) {
            is ApiResult.NetworkError -> {
               AppLogger.logScreenEvent("Syncing with server failed.",tag,"")
                updateSyncStatus(context, SYNC_PENDING, NOT_SYNCED)
                syncData.lastError =
                    String.format(context.getString(R.string.error_s), response.exception.message)
                // isComplete set to true is what triggers the support email check at the end of
                // executeOperation.
                syncData.isComplete = true
            }
            is ApiResult.CancellationError -> {
                // A cancelled post stops the sync quietly; its rows go back to NOT_SYNCED.
                updateSyncStatus(context, SYNC_PENDING, NOT_SYNCED)
                // isFinished is set instead of isComplete, and lastError is not set, so a
                // cancelled post never sends the failure email.
                syncData.isFinished = true
            }
            is ApiResult.GenericError -> {
                updateSyncStatus(context, SYNC_PENDING, NOT_SYNCED)
                syncData.lastError =
                    String.format(context.getString(R.string.error_s), response.exception.message)
                syncData.isComplete = true
            }

            is ApiResult.Success -> {
                // A null response reaches neither branch below, so no row status changes and
                // nothing is reported. Those rows stay SYNC_PENDING.
                val response: Response<RetrofitResponse<String>>? = response.value
                response?.run {
                    if (this.isSuccessful()) {
                        // Clearing lastSyncVersionError after a success lets the next failure send
                        // an email again, whatever version it happens in.
                        updateSyncStatus(context, SYNC_PENDING, SUCCESS)
                        app.preferences.AppPreferences.getInstance(context).lastSyncVersionError = null
                    } else {
                        // the error body can only be read once
                        val errorBodyString: String? = this.errorBody()?.string()
                        var errorMessage  = String.format(context.getString(R.string.error_s), errorBodyString)

                        // The expected error shape is {"results":{"errors":[{"message":...}]}},
                        // and the first error's message is used. If the body is not JSON or any
                        // part is missing, the error is caught and errorMessage keeps the
                        // formatted whole body.
                        try {
                            val jsonObjectErrors: JSONObject? =
                                errorBodyString?.let { JSONObject(it) }
                            val errorsJsonArray =
                                (jsonObjectErrors?.get("results") as? JSONObject)
                                    ?.getJSONArray("errors")
                            val singleErrorObject: JSONObject? =
                                errorsJsonArray?.get(0) as? JSONObject
                            errorMessage =
                                singleErrorObject?.get("message")?.toString() ?: errorMessage

                        }catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                        // Only status 400 gets this extra screen-event log. Every non-successful
                        // code then goes through the same status reset and error recording.
                        if (this.code() == 400) {
                            AppLogger.logScreenEvent("Sync with server completed with statusCode 400: $errorMessage",tag, "")
                        }

                        updateSyncStatus(context, SYNC_PENDING, NOT_SYNCED)
                        syncData.lastError = String.format(context.getString(R.string.error_s), errorMessage)
                        syncData.isComplete = true
                    }
                }
            }

        }

      // Runs after the status updates for the network, generic and non-successful HTTP failures.
      // lastError may be null here; the sender turns null into an empty string.
      if (syncData.isComplete) showSyncFailedNotification(context,syncData.lastError)
    }

    @Suppress("DEPRECATION")
    private fun isSyncPending() : Boolean {
      // This reads isSupportLogin, not any sync-status column.
      return  app.preferences.AppPreferences.getInstance(context).isSupportLogin

    }

    /**
     * Sends a support email about a failed sync, but only when printing is allowed. The version
     * label is versionName, then "b", then versionCode; for example, name X and code 7 give "Xb7".
     */
    @Suppress("DEPRECATION")
    private fun showSyncFailedNotification(context: Context, error: String?) {
            if (UserDefaultManager.isPrintingAllowed) {

                val versionName =
                    Utilities.getInstance().getVersionName(context) + "b" + Utilities.getInstance()
                        .getVersionCode(
                            context
                        )

                val lastVersionError: String? =
                    app.preferences.AppPreferences.getInstance(context).lastSyncVersionError

                // An email is sent only if no failed version is stored or the stored one equals
                // this build's label. Once another build's failure is stored, this build sends
                // nothing until a successful sync clears the value.
                if (lastVersionError == null || lastVersionError == versionName) {

                    val supportLogSender: SupportLogSender =
                        SupportLogSender.getInstance(context)


                    val finalError: String? = error ?: ""
                    // The user name comes from the preferences imported as UserPreferences. The
                    // subject is the sync_failed string filled with the store number, or empty if
                    // there is none.
                    supportLogSender.sendSupportEmail(
                        UserPreferences.getInstance(
                            context
                        ).userName,
                        "",
                        "",
                        String.format(
                            context.getString(R.string.sync_failed),
                            StoreManager.getStoreNumber(context) ?: "",
                        ),
                        finalError ?: "",
                        callback = StoreValueWriter(context, versionName)
                    )
                }
            }
    }

    /**
     * Wraps the POST of the JSON body. The result is one of the ApiResult cases that
     * executeOperation matches: NetworkError, CancellationError, GenericError or Success.
     */
    private suspend fun postSyncToServer(context: Context, body: JsonObject) :
        ApiResult<Response<RetrofitResponse<String>>?> {
        val TAG = PostSyncData::class.java.simpleName

        AppLogger.logScreenEvent("Syncing with server...",TAG,"")

        // The factory is built in AppMode.DEFAULT. Its getSyncApi may return null, and the null is
        // passed on to ServerSyncRequester as is.
        val syncApi: SyncApi? = ApiClientFactory(context, AppMode.DEFAULT).getSyncApi()

        return ApiClientFactory.safeApiCall(dispatcher, ServerSyncRequester(syncApi, context, body))
    }

    /**
     * Moves sync status from pre to post across the agenda tables, user roles, prepping tables,
     * timers, timer templates, new users, printers and trays. Each call gets the same pre and post
     * values. The function does blocking database work and is not a suspend function.
     */
    @Suppress("DEPRECATION")
    fun updateSyncStatus(context: Context, pre: Int?, post : Int?) {
        val TAG = OfflineDataManager::class.java.simpleName
        AppLogger.logScreenEvent("Updating database sync status...",TAG,"")

        val appDatabase = AppDatabase.getAppDatabase(context)

        val dao = appDatabase.agendaDao()
        val rolesDao = appDatabase.userRolesDao()
        val timerDao = appDatabase.timerDao()
        val timerTemplateDao = appDatabase.timerTemplateDao()
        val userDao = appDatabase.nomeUsersDao()
        val revisionDao = appDatabase.preppingRevisionDao()
        val thawingDao = appDatabase.preppingThawingScheduleDao()
        val thawingItemsDao = appDatabase.preppingThawingItemDao()
        val unscheduledPreppingDao = appDatabase.unscheduledPreppingDao()
        val preppingCalculationInfoDao = appDatabase.preppingCalculationInfoDao()
        val preppingProductsConfigurationDao = appDatabase.preppingProductsConfigurationDao()
        val printDevicesDao = appDatabase.opsPrinterDeviceDao()

        // These agenda-table updates each run on their own. A failure partway through leaves the
        // earlier tables already changed.
        dao.updateStoreSync(pre, post)
        dao.updateSettingSync(pre, post)
        dao.updateStatusSync(pre, post)
        dao.updateUserSync(pre, post)
        dao.updateStepSync(pre, post)
        dao.updateInventoryFileSync(pre, post)
        dao.updateBreadCountSync(pre, post)
        dao.updateCustomLabelTemplateSync(pre, post)
        dao.updateLabelEntitySync(pre, post)
        dao.updateCustomLabelPrintReportSync(pre, post)
        dao.updateProductSync(pre, post)
        dao.updatePrintingDatesSync(pre, post)
        dao.updateStoreHoursSync(pre, post)


        rolesDao.updateRolesSyncStatus(pre, post)

        // The prepping-table updates are grouped in one database transaction, so either all of
        // them are applied or none are.
        appDatabase.runInTransaction(Runnable(

            PreppingTablesUpdater(
                unscheduledPreppingDao,
                pre,
                post,
                thawingDao,
                revisionDao,
                thawingItemsDao,
                preppingCalculationInfoDao,
                preppingProductsConfigurationDao
            ))
        )

        timerDao.updateTimerArraySync(pre, post)
        timerTemplateDao.updateTimerTemplateArraySync(pre, post)

        userDao.updateUserNomeSync(pre, post)

        userDao.updateUserNomeSync(pre, post)
        printDevicesDao.updatePrinterSyncState(pre, post)
        // A null post is replaced by 1, which equals SUCCESS. Tray states therefore never take a
        // null value.
        updateTraySyncStates(printDevicesDao, pre, post ?: 1)
    }

    /**
     * Tray sync states live inside each printer record, not in their own column. So every printer
     * is read, each tray whose syncState equals oldStatus gets newStatus, and every printer is
     * written back. When oldStatus is null, no tray changes, but all printers are still written
     * back.
     */
    private fun updateTraySyncStates(printDeviceDao: OpsPrinterDeviceDao, oldStatus: Int?, newStatus: Int) {
        val allPrinters = printDeviceDao.getAll()
        val updatedPrinters = allPrinters?.map { printer ->
            val updatedTrays = printer.trays.map { tray ->
                if (oldStatus != null && tray.syncState == oldStatus) {
                    tray.syncState = newStatus
                }
                tray
            }
            // Trays are set on the printer as a new ArrayList built from the mapped trays.
            printer.trays = ArrayList(updatedTrays)
            printer
        }
        // A null result from getAll becomes an empty list here, so insertAll writes nothing in
        // that case.
        printDeviceDao.insertAll(updatedPrinters ?: mutableListOf())
    }
}
