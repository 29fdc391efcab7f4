/*
 * Collects locally stored reporting rows that are waiting to sync, sends them to the portal
 * service and records the outcome back in the database. syncReportingData drives the flow: it
 * first calls every status helper with (0, 2), has buildSyncPayload turn the rows the DAOs return
 * as syncing into one JSON object, cuts it with splitReportingJson into requests of at most 1000
 * print and media reports, and posts those requests in order. Depending on the HTTP result and on
 * per-section error codes in the response body, the same tables are then updated with (2, 1) or
 * (2, 0). The first request that does not succeed stops the loop and applies (2, 0) through all
 * five bulk helpers.
 */
package app.repository

import android.util.Log
import app.api.ApiClientFactory
import app.device2.DeviceIdHelper
import app.nome.dao.MediaReportDao
import app.nome.dao.PrintReportDao
import app.prepping.KioskDataManager
import app.roles.NomeUserDao
import app.util2.AppLogger
import app.util2.TokenStore
import app.util2.Utilities
import app.util4.formatDateU
import app.util4.formatDateUtc
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.kiosk.dao.EPCDao
import com.bridabex.goops.database.kiosk.dao.NomeConfigPresetDao
import com.bridabex.goops.database.kiosk.dao.NomeRollModuleDao
import com.bridabex.goops.database.kiosk.dao.NomeSelectionModuleDao
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.goops.sync.BackgroundNomeSyncOperation
import kotlinx.coroutines.Dispatchers

/**
 * Holds one DAO per synced table, all taken from the AppDatabase given to the constructor; the
 * class keeps no other state between calls, so each sync pass works only from what the database
 * holds at that moment.
 */
class ReportingRepository(appDatabase: AppDatabase) {
    private val printReportDao: PrintReportDao = appDatabase.printReportDao()
    private val mediaReportDao: MediaReportDao = appDatabase.mediaReportDao()
    private val nomeConfigPresetDao : NomeConfigPresetDao =  appDatabase.nomeConfigPresetDao()
    private val nomeRollModuleDao : NomeRollModuleDao =  appDatabase.nomeRollModuleDao()
    private val epcDao : EPCDao = appDatabase.epcDao()
    private val nomeSelectionModuleDao : NomeSelectionModuleDao =  appDatabase.nomeSelectionModuleDao()
    private val nomeUsersDao : NomeUserDao = appDatabase.nomeUsersDao()

    // Splits the payload so that no request carries more than 1000 print and media reports combined
    private fun splitReportingJson(reportingJson: JsonObject): List<JsonObject> {
        // Request bodies are collected in send order, and the first one is always the object
        // passed in, so any keys other than the two report arrays (EPC rows, users, preset
        // details) travel only in the first request.
        val chunks = mutableListOf<JsonObject>()
        // Both arrays are read without null checks, so the input must carry both keys, as
        // buildSyncPayload always does.
        val printReports = reportingJson.getAsJsonArray("reportingArray")
        val mediaReports = reportingJson.getAsJsonArray("mediaReportingArray")
        val totalSize = printReports.size() + mediaReports.size()
        // A total of 999 or fewer goes out unchanged as a single request; exactly 1000 already
        // takes the splitting branch, which then still yields one request holding the same
        // reports.
        if (totalSize < 1000) {
            chunks.add(reportingJson)
        } else {
            // currentJson starts as the very same object as the input, so removing the two arrays
            // here changes the caller's payload; the removed arrays stay reachable through
            // printReports and mediaReports.
            var currentJson = reportingJson
            currentJson.remove("reportingArray")
            currentJson.remove("mediaReportingArray")
            // Print reports are cut into runs of 1000; ifEmpty supplies one empty array so the
            // loop below still runs once and media reports still get placed when there are no
            // print reports.
            val printReportChunks = printReports.chunked(1000) { chunk ->
                chunk.toGsonArray()
            }.ifEmpty { listOf(JsonArray()) }
            printReportChunks.forEachIndexed { index, printChunk ->
                currentJson.add("reportingArray", printChunk)
                // Every print chunk except the last fills a request by itself; after it is stored,
                // a fresh object without any other keys takes its place for the next chunk.
                if (index < printReportChunks.lastIndex) {
                    chunks.add(currentJson)
                    currentJson = JsonObject()
                } else {
                    // The last print chunk shares its request with media reports up to the 1000
                    // cap. Example: 2300 print and 500 media give print chunks of 1000, 1000 and
                    // 300; the third request gets 300 print plus all 500 media, because take(700)
                    // only finds 500.
                    val remainingMediaSlots = 1000 - printChunk.size()
                    val mediaChunk = mediaReports.take(remainingMediaSlots).toGsonArray()
                    currentJson.add("mediaReportingArray", mediaChunk)
                    chunks.add(currentJson)
                    // Media left over after filling the last print request goes into media-only
                    // requests of up to 1000 each. Example: 200 print and 1500 media give a first
                    // request with 200 print and 800 media, then one more request with the other
                    // 700 media.
                    if (mediaChunk.size() < mediaReports.size()) {
                        val remainingMedia = mediaReports.drop(mediaChunk.size())
                        val remainingMediaChunks = remainingMedia.chunked(1000) { chunk ->
                            chunk.toGsonArray()
                        }
                        remainingMediaChunks.forEach { mediaOnlyChunk ->
                            val jsonObj = JsonObject()
                            jsonObj.add("mediaReportingArray", mediaOnlyChunk)
                            chunks.add(jsonObj)
                            currentJson = jsonObj
                        }
                    }
                }
            }
        }
        return chunks
    }

    /**
     * Maps each table's syncing rows to its own JSON array, field by field. The result has
     * top-level reportingArray, reportingEPCArray, mediaReportingArray and deviceUsersArray, plus
     * a presetDetails object. syncReportingData calls this after the (0, 2) updates, and its later
     * per-id updates use the ids taken from this payload.
     */
    private fun buildSyncPayload(): JsonObject {
        AppLogger.logScreenEvent("Getting printing reports...", BackgroundNomeSyncOperation::class.java.simpleName,"")
        // Print and media results may be null and fall back to empty lists. Elements are nullable
        // too, and a null row still yields an object whose fields are JSON null.
        val printReports = printReportDao.fetchAllSyncing() ?: listOf()
        val mediaReports = mediaReportDao.fetchAllSyncing() ?: listOf()
        val deviceUsers = nomeUsersDao.fetchSyncingLocalUsers()
        val configPresets = nomeConfigPresetDao.fetchSyncingConfigPresets()
        val selectionModules = nomeSelectionModuleDao.fetchSyncingSelections()
        val rollModules = nomeRollModuleDao.fetchSyncingRolls()
        val devices = epcDao.fetchAllDeviceSyncing()
        // Logs the ids of the print reports about to be sent and their count, under the background
        // sync operation's class name.
        AppLogger.logScreenEvent("print report ids to be synced : "+ printReports.map { it?.id }.joinToString(","), BackgroundNomeSyncOperation::class.java.simpleName,"list size: "+ printReports.map { it?.id }.size)
        val mainPayload = JsonObject()
        // Collects the three preset-related arrays; it is attached to mainPayload under
        // presetDetails only after all of them are built.
        val presetDetailsObject = JsonObject()
        
        // Build printReports
        val printReportArray = JsonArray()
        for (printReport in printReports) {
            val jsonObj = JsonObject()
            jsonObj.addProperty("id", printReport?.id)
            jsonObj.addProperty("itemName", printReport?.itemName)
            jsonObj.addProperty("menuId", printReport?.menuId)
            jsonObj.addProperty("itemId", printReport?.itemID)
            jsonObj.addProperty("variantParentId", printReport?.variantParentId)
            jsonObj.addProperty("variantParentName", printReport?.variantParentName)
            jsonObj.addProperty("itemCode", printReport?.printedKey)
            jsonObj.addProperty("price", printReport?.price)
            jsonObj.addProperty("fullname", printReport?.employeeName)
            // Print, media and EPC dates go through formatDateU, while preset, selection and roll
            // dates use formatDateUtc; a null date is sent as JSON null.
            jsonObj.addProperty("date", printReport?.date?.let { formatDateU(it) })
            jsonObj.addProperty("nbPrintedLabels", printReport?.nbPrintedLabels)
            jsonObj.addProperty("storeNumber", printReport?.storeNumber)
            jsonObj.addProperty("userPublicID", printReport?.employeeId)
            // parentId is the only print field sent as an empty string instead of null when it is
            // missing.
            jsonObj.addProperty("parentId", printReport?.parentId ?: "")
            jsonObj.addProperty("type", printReport?.type)
            jsonObj.addProperty("brandId", printReport?.brandId)
            jsonObj.addProperty("labelType", printReport?.labelType)
            jsonObj.addProperty("expiryDate", printReport?.expiryDate?.let { formatDateU(it) })
            jsonObj.addProperty("isReprint", printReport?.isReprint)
            jsonObj.addProperty("nomeStoreNumber", printReport?.nomeStoreNumber)

            jsonObj.addProperty("displayWidth", printReport?.displayWidth)
            jsonObj.addProperty("displayHeight", printReport?.displayHeight)
            jsonObj.addProperty("categoryId", printReport?.categoryId)
            jsonObj.addProperty("categoryName", printReport?.categoryName)
            printReportArray.add(jsonObj)
        }
        mainPayload.add("reportingArray", printReportArray)

        // Build reportingEPCArray
        val reportingEPCArray = JsonArray()
        // Each EPC object carries both epcId and reportId; after a successful request it is the
        // reportId values, not epcId, that are passed back to the EPC DAO.
        for (device in devices) {
            val jsonObj = JsonObject()
            jsonObj.addProperty("epcId", device?.id)
            jsonObj.addProperty("reportId", device?.reportId)
            jsonObj.addProperty("requestId", device?.requestId)
            jsonObj.addProperty("gtin", device?.gtin)
            jsonObj.addProperty("date", device?.date?.let { formatDateU(it) })
            jsonObj.addProperty("atmaSyncStatus", device?.atmaSyncStatus)
            jsonObj.addProperty("syncStatus", device?.syncStatus)
            jsonObj.addProperty("isRemoved", device?.isRemoved)
            reportingEPCArray.add(jsonObj)
        }
        mainPayload.add("reportingEPCArray", reportingEPCArray)
        
        // Build mediaReportingArray
        val mediaReportArray = JsonArray()
        // Media objects have a smaller field set; this is the second array that splitReportingJson
        // counts toward the 1000 cap per request.
        for (mediaReport in mediaReports) {
            val jsonObj = JsonObject()
            jsonObj.addProperty("id", mediaReport?.id)
            jsonObj.addProperty("mediaId", mediaReport?.mediaId)
            jsonObj.addProperty("itemId", mediaReport?.id)
            jsonObj.addProperty("fullname", mediaReport?.employeeName)
            jsonObj.addProperty("date", mediaReport?.date?.let { formatDateU(it) })
            jsonObj.addProperty("storeNumber", mediaReport?.storeNumber)
            jsonObj.addProperty("userPublicID", mediaReport?.employeeId)
            jsonObj.addProperty("brandId", mediaReport?.brandId)
            mediaReportArray.add(jsonObj)
        }
        mainPayload.add("mediaReportingArray", mediaReportArray)
        
        // Build deviceUsersArray
        val deviceUsersArray = JsonArray()
        for (deviceUser in deviceUsers) {
            val jsonObj = JsonObject()
            // A user without an id is left out of the array entirely; an id that Utilities.isUuid
            // rejects is sent in the form Utilities.formatUuid returns for it.
            deviceUser?.id?.let { id ->
                jsonObj.addProperty("id", if (Utilities.isUuid(id)) id else Utilities.formatUuid(id))
                jsonObj.addProperty("firstName", deviceUser.firstName)
                jsonObj.addProperty("lastName", deviceUser.lastName)
                jsonObj.addProperty("pin", deviceUser.pin)
                jsonObj.addProperty("roleType", deviceUser.roleType)
                jsonObj.addProperty("employeeId", deviceUser.employeeId)
                // Unlike the other dates, lastUpdatedAt is the value's toString() output, or null.
                jsonObj.addProperty("lastUpdatedAt", deviceUser.updatedDate?.toString())
                jsonObj.addProperty("isRemoved", deviceUser.isRemoved)
                deviceUsersArray.add(jsonObj)
            }
        }
        mainPayload.add("deviceUsersArray", deviceUsersArray)
        
        // Build configPresetArray
        val configPresetArray = JsonArray()
        for (configPreset in configPresets) {
            val jsonObj = JsonObject()
            jsonObj.addProperty("id", configPreset?.id)
            jsonObj.addProperty("serialNumber", configPreset?.serialNumber)
            jsonObj.addProperty("position", configPreset?.position)
            jsonObj.addProperty("price", configPreset?.price)
            jsonObj.addProperty("variantParentId", configPreset?.variantParentId)
            jsonObj.addProperty("locationNumber", configPreset?.locationNumber)
            jsonObj.addProperty("tenantId", configPreset?.tenantId)
            jsonObj.addProperty("name", configPreset?.name)
            jsonObj.addProperty("imageUrl", configPreset?.imageUrl)
            jsonObj.addProperty("positionSecondary", configPreset?.positionSecondary)
            jsonObj.addProperty("menuId", configPreset?.menuId)
            jsonObj.addProperty("categoryId", configPreset?.categoryId)
            jsonObj.addProperty("isRemoved", configPreset?.isRemoved)
            jsonObj.addProperty("createdDate", configPreset?.createdDate?.let { formatDateUtc(it) })
            jsonObj.addProperty("updatedDate", configPreset?.updateDate?.let { formatDateUtc(it) })
            configPresetArray.add(jsonObj)
        }
        presetDetailsObject.add("configPresetArray", configPresetArray)
        
        // Build selectionArray
        val selectionArray = JsonArray()
        for (selectionModule in selectionModules) {
            val jsonObj = JsonObject()
            jsonObj.addProperty("id", selectionModule?.id)
            jsonObj.addProperty("recipeId", selectionModule?.recipeId)
            jsonObj.addProperty("path", selectionModule?.path)
            jsonObj.addProperty("ingredientId", selectionModule?.ingredientId)
            jsonObj.addProperty("rollId", selectionModule?.rollId)
            jsonObj.addProperty("quantity", selectionModule?.quantity)
            jsonObj.addProperty("parentRecipeId", selectionModule?.parentId)
            jsonObj.addProperty("sizeId", selectionModule?.sizeId)
            jsonObj.addProperty("isRemoved", selectionModule?.isRemoved)
            jsonObj.addProperty("createdDate", selectionModule?.createdDate?.let { formatDateUtc(it) })
            jsonObj.addProperty("updatedDate", selectionModule?.updateDate?.let { formatDateUtc(it) })
            selectionArray.add(jsonObj)
        }
        presetDetailsObject.add("selectionArray", selectionArray)
        
        // Build rollArray
        val rollArray = JsonArray()
        for (rollModule in rollModules) {
            val jsonObj = JsonObject()
            jsonObj.addProperty("id", rollModule?.id)
            jsonObj.addProperty("configPresetId", rollModule?.configPresetId)
            jsonObj.addProperty("order", rollModule?.order)
            jsonObj.addProperty("name", rollModule?.name)
            jsonObj.addProperty("isRemoved", rollModule?.isRemoved)
            jsonObj.addProperty("createdDate", rollModule?.createdDate?.let { formatDateUtc(it) })
            jsonObj.addProperty("updatedDate", rollModule?.updateDate?.let { formatDateUtc(it) })
            rollArray.add(jsonObj)
        }
        presetDetailsObject.add("rollArray", rollArray)
        
        mainPayload.add("presetDetails", presetDetailsObject)
        return mainPayload
    }

    /**
     * Applies the same status pair to the three preset-related tables together; these tables are
     * only ever updated in bulk, never per id.
     */
    private fun updateLocalSyncState(syncing: Int, synced: Int) {
        nomeConfigPresetDao.updateConfigPresetSyncState(syncing, synced)
        nomeSelectionModuleDao.updateSelectionSyncState(syncing, synced)
        nomeRollModuleDao.updateRollSyncState(syncing, synced)
    }

    /**
     * Without ids, the pair goes through the DAO overload that takes no keys. With ids, they are
     * passed 500 at a time, so 1234 ids make three calls of 500, 500 and 234 keys, and an empty
     * list makes no call at all.
     */
    private fun updateEpcSyncStatus(syncing: Int, synced: Int, reportIds: List<String>? = null) {
        if (reportIds == null) {
            epcDao.updateDevicePushStatus(syncing, synced)
        } else {
            reportIds.chunked(500).forEach { chunk ->
                epcDao.updateDevicePushStatus(chunk, syncing, synced)
            }
        }
    }
    /**
     * Same DAO call as updateEpcSyncStatus without ids; used for the bulk (0, 2) and (2, 0) steps
     * of a sync pass.
     */
    private fun updateDeviceSyncStatus(syncing: Int, synced: Int) {
        epcDao.updateDevicePushStatus(syncing, synced)
    }

    /**
     * Media counterpart of updateEpcSyncStatus: a bulk update without ids, or
     * updateSyncStatusForKeys in batches of 500 ids.
     */
    private fun updateMediaSyncStatus(syncing: Int, synced: Int, reportIds: List<String>? = null) {
        if (reportIds == null) {
            mediaReportDao.updateSyncStatus(syncing, synced)
        } else {
            reportIds.chunked(500).forEach { chunk ->
                mediaReportDao.updateSyncStatusForKeys(chunk, syncing, synced)
            }
        }
    }

    /**
     * Print counterpart of updateMediaSyncStatus, with the same bulk and 500-id batch paths.
     */
    private fun updatePrintReportSyncStatus(
        syncing: Int,
        synced: Int,
        reportIds: List<String>? = null
    ) {
        if (reportIds == null) {
            printReportDao.updateSyncStatus(syncing, synced)
        } else {
            reportIds.chunked(500).forEach { chunk ->
                printReportDao.updateSyncStatusForKeys(chunk, syncing, synced)
            }
        }
    }

    /**
     * Users are updated in bulk here; the per-user updates in syncReportingData go through a DAO
     * fetched from AppDatabase.getAppDatabase instead.
     */
    private fun updateNomeUsersSyncStatus(syncing: Int, synced: Int) {
        nomeUsersDao.updateUserNomeSync(syncing, synced)
    }

    /**
     * Runs one full sync pass. The order matters: the five (0, 2) updates come first, then the
     * payload is built, then each request is sent and its response settled before the next one
     * goes out. The method returns without sending when the payload is empty or no device serial
     * number is found, and stops at the first request that does not succeed.
     */
    suspend fun syncReportingData() {
        updatePrintReportSyncStatus(0, 2)
        updateMediaSyncStatus(0, 2)
        updateNomeUsersSyncStatus(0, 2)
        updateLocalSyncState(0, 2)
        updateDeviceSyncStatus(0, 2)
        val mainPayload = buildSyncPayload()
        val presetDetailsObj = mainPayload.getAsJsonObject("presetDetails")
        // Adds the sizes of all seven arrays, and only when every one of them is empty does the
        // pass end here; the ?: 0 fallbacks cover a missing key.
        if ((mainPayload.getAsJsonArray("reportingArray")?.size() ?: 0) + (mainPayload.getAsJsonArray("mediaReportingArray")?.size() ?: 0) + (mainPayload.getAsJsonArray("deviceUsersArray")?.size() ?: 0) + (presetDetailsObj.getAsJsonArray("configPresetArray")?.size() ?: 0) + (presetDetailsObj.getAsJsonArray("selectionArray")?.size() ?: 0) + (presetDetailsObj.getAsJsonArray("rollArray")?.size() ?: 0) + (mainPayload.getAsJsonArray("reportingEPCArray")?.size() ?: 0) == 0) {
            AppLogger.logScreenEvent("No reporting data to sync", ReportingRepository::class.java.simpleName,"")
            return
        } else {
            AppLogger.logScreenEvent("Syncing reporting data...", ReportingRepository::class.java.simpleName,"")
            val appContext = SubWayApplication.appContext
            // The device serial number is sent with every request; without it the method returns
            // before any request is made.
            val posDeviceId = DeviceIdHelper.getSerialNumber(appContext) ?: return
            val kioskDataManager = KioskDataManager(appContext, AppDatabase.getAppDatabase(appContext))
            // Every request carries the same bearer header, built once from the stored token.
            val authHeader = "Bearer " + TokenStore.loadToken(appContext).valueData
            val reportList = splitReportingJson(mainPayload)
            for (reportJson in reportList) {
                // Each request runs through safeApiCall on the IO dispatcher; if
                // getPortalService() returns null, the block yields null and the request cannot
                // pass the isSuccessful check below.
                val apiResult = ApiClientFactory.safeApiCall(Dispatchers.IO) {
                    kioskDataManager.getPortalService()
                        ?.syncReport(posDeviceId, authHeader, reportJson)
                }
                // Starts false and becomes true only for a Success result whose HTTP response is
                // successful; error codes 8700, 8705 and 8701 in the body turn it back to false,
                // while 8702 and 8704 do not.
                var isSuccess = false
                if (apiResult is ApiClientFactory.ApiResult.Success) {
                    if (apiResult.value?.isSuccessful() == true) {
                        isSuccess = true
                        val resultsData = apiResult.value?.body()?.results
                        // Code 8700 on the item section applies (2, 0) to all print reports;
                        // otherwise the print ids in this request, if it has any, get (2, 1).
                        // Media-only requests lack reportingArray and skip both.
                        if(resultsData?.itemReporting?.errorCode ==8700){
                            AppLogger.logScreenEvent("printReport sync failed", ReportingRepository::class.java.simpleName,"")
                            updatePrintReportSyncStatus(2, 0)
                            isSuccess = false
                        }
                        else if(reportJson.has("reportingArray")){
                            val reportIds = reportJson.getAsJsonArray("reportingArray").mapNotNull { (it as? JsonObject)?.get("id")?.asString }
                            Log.d(ReportingRepository::class.java.simpleName, "reportIds: ${Gson().toJson(reportIds)}")
                            updatePrintReportSyncStatus(2, 1, reportIds)
                        }
                        // EPC rows travel only in the first request, so only that request can
                        // apply (2, 1) to them by reportId; code 8705 applies (2, 0) to all EPC
                        // rows instead.
                        if(resultsData?.itemReporting?.errorCode==8705){
                            AppLogger.logScreenEvent("EPCReport sync failed", ReportingRepository::class.java.simpleName,"")
                            updateEpcSyncStatus(2, 0)
                            isSuccess = false
                        }else if(reportJson.has("reportingEPCArray")){
                            // Only primitive reportId values are kept, so EPC rows sent with a
                            // null reportId are left out of the per-id update.
                            val epcReportIds = reportJson.getAsJsonArray("reportingEPCArray").mapNotNull { (it as? JsonObject)?.get("reportId")?.takeIf { it.isJsonPrimitive }?.asString }
                            updateEpcSyncStatus(2, 1, epcReportIds)
                        }
                        // Media follows the same pattern with code 8701, taking ids from this
                        // request's mediaReportingArray, which can be present even when the
                        // request has no print reports.
                        if(resultsData?.mediaReporting?.errorCode ==8701){
                            AppLogger.logScreenEvent("mediaReport sync failed", ReportingRepository::class.java.simpleName,"")
                            updateMediaSyncStatus(2, 0)
                            isSuccess = false
                        } else if(reportJson.has("mediaReportingArray")){
                            val reportIds = reportJson.getAsJsonArray("mediaReportingArray").mapNotNull { (it as? JsonObject)?.get("id")?.asString }
                            updateMediaSyncStatus(2, 1, reportIds)
                        }
                        // Presets are settled on every successful request, including ones that
                        // carried none of them. Code 8702 gives (2, 0) but leaves isSuccess
                        // untouched, so the remaining requests are still sent.
                        if(resultsData?.configPresetReporting?.errorCode ==8702 ) {
                            AppLogger.logScreenEvent("configPresets sync failed", ReportingRepository::class.java.simpleName,"")
                            updateLocalSyncState(2, 0)
                        }else{
                            updateLocalSyncState(2, 1)
                        }
                        val disregardedUsers = resultsData?.disregardedUsers
                        // With code 8704, only the users listed in disregardedUsers get (2, 0),
                        // one call per key; the bulk (2, 1) in the else branch is not applied in
                        // that case.
                        if(disregardedUsers != null && disregardedUsers.errorCode == 8704){
                            for(user in disregardedUsers.users){
                                AppLogger.logScreenEvent("disregarded user in sync response: "+ user.key, ReportingRepository::class.java.simpleName,"")
                                AppDatabase.getAppDatabase(appContext).nomeUsersDao().updateUserNomeSync(
                                    user.key,
                                    2,
                                    0
                                )
                            }
                        }
                        else {
                            AppLogger.logScreenEvent("updating user status after successful sync", ReportingRepository::class.java.simpleName,"")
                            AppDatabase.getAppDatabase(appContext).nomeUsersDao().updateUserNomeSync(2, 1)
                        }
                        AppLogger.logScreenEvent("Sync reporting data successful", ReportingRepository::class.java.simpleName,"")
                    }
                }
                // A request that did not succeed applies (2, 0) through all five bulk helpers and
                // returns, so later requests are never sent. Example: with three requests, a
                // failure on the second means the third is never sent.
                if (!isSuccess) {
                    AppLogger.logScreenEvent("updating user status", ReportingRepository::class.java.simpleName,"")
                    updatePrintReportSyncStatus(2, 0)
                    updateMediaSyncStatus(2, 0)
                    updateNomeUsersSyncStatus(2, 0)
                    updateLocalSyncState(2, 0)
                    updateDeviceSyncStatus(2, 0)
                    AppLogger.logScreenEvent("Sync reporting data failed", ReportingRepository::class.java.simpleName,"")
                    return
                }
            }

        }

    }

    companion object {
        /**
         * Copies a list of elements into a new JsonArray pre-sized to the list length;
         * splitReportingJson uses it to turn chunked, take and drop results back into Gson arrays.
         */
        private fun List<JsonElement>.toGsonArray(): JsonArray {
            val jsonArray = JsonArray(size)
            for (element in this) {
                jsonArray.add(element)
            }
            return jsonArray
        }
    }

}
