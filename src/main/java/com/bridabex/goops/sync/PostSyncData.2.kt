package com.bridabex.goops.sync

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.bridabex.goops.database.AppDatabase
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
import kotlinx.coroutines.async
import app.sync.SyncOperation
import app.util2.AppPreferences
import app.prepping.StoreManager
import app.util4.BrandFlags
import utils.formatDateUtcV
import utils.formatDateV
import utils.formatDateV2
import utils.formatDateWithPattern
import utils.parseEpochMillisAlt
import utils.reformatDateString

class PostSyncData : SyncOperation {

    private val fullSync: Boolean

    constructor(fullSync: Boolean) : super() {
        this.fullSync = fullSync
    }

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
