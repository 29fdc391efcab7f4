/*
 * Keeps inventories in step between the local database and the server. Locally, an inventory is a
 * row plus its items and location statuses: getInventoryModelFromDBEntity assembles them and
 * insertOrUpdateInventory writes them. From the server, getInventoriesFromServer lists inventories
 * for a sync window, keeps the newest upload of each key and downloads each detail file;
 * saveServerInventories then stores them and moves the two window dates kept in preferences.
 * postInventoryToServer and saveServerInventories both run removeDuplicates on the inventory
 * before using it.
 */
package app.brirobex.repository

import app.inventory.entity.InventoryEntity
import java.util.Comparator
import java.util.Date
import android.content.Context
import app.inventory.InventoryItemDao2
import app.inventory.InventoryStatusDao
import app.inventory.TemplateDao
import app.inventory.network.ApiUtils
import app.inventory.network.ApiUtils.ApiResult
import app.inventory.network.InventoryService
import app.inventory2.InventoryDetailsDto
import app.inventory2.InventoryInfoDto
import app.inventory3.InventoryItem
import app.inventory3.InventoryReport
import app.inventory3.InventoryTemplate
import app.inventory3.LocationStatus
import app.inventory3.StoreConfig
import app.model3.ItemType
import app.model3.Origin
import app.model4.ValidationException
import app.request.InventoryListRequest
import com.google.gson.Gson
import inventory.core.InventoryModule
import inventory.core.addDays
import inventory.core.parseIso8601
import inventory.core.startOfDay
import inventory.core.toIso8601String
import inventory.response.PostInventoryResponse
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import prefs.InventoryPreferences
import print.labels.PrintQueue
import print.labels.ResultCallback
import print.labels.StoreConfig as ServiceParametersProvider
import retrofit2.Response
import java.util.Calendar
import java.util.HashMap
import java.util.UUID

/**
 * A comparator that compares two inventory by their created dates in descending order.
 */
class ReportDateComparator : Comparator<InventoryEntity> {
    override fun compare(o1: InventoryEntity, o2: InventoryEntity): Int {
        val date1 = o1.createdDate ?: Date(0) // Default to epoch if date is null
        val date2 = o2.createdDate ?: Date(0) // Default to epoch if date is null
        return compareValues(date2, date1) // Compare in descending order
    }

}

/**
 * Inventory rows are read and written through inventoryDao; items and location statuses are
 * upserted straight through their two DAOs but read and deleted through InventoryItemRepository
 * and InventoryLocationStatusRepository. The authToken and refreshToken preferences hold ISO 8601
 * dates that bound the server sync window.
 */
class InventoryRepository internal constructor(
    private val context: Context,
    private val inventoryDao: TemplateDao,
    private val inventoryTemplateRepository: InventoryTemplateRepository,
    private val inventoryItemRepository: InventoryItemRepository,
    private val inventoryLocationStatusRepository: InventoryLocationStatusRepository,
    private val briroBexReportRepositoryProvider: RepositoryProvider,
    private val nomeInventoryItemDao: InventoryStatusDao,
    private val nomeLocationStatusDao: InventoryItemDao2,
    private val zyInventoryService: InventoryService,
    private val sessionProvider: PrintQueue,
    private val loggingProvider: ResultCallback,
    private val serviceParametersProvider: ServiceParametersProvider
) {
    companion object

    // Keeps only the most recently updated copy of duplicated items and location statuses
    private fun removeDuplicates(inventory: InventoryReport) {
        loggingProvider.onSuccess("InvRepo.cleanDuplicateDataFromInventory: inventoryKey=${inventory.key} checking for duplicates")
        // Items are keyed by subLocationKey and uniqueId. The copy with the later dateUpdated
        // wins, and on equal dates the first one seen stays. Example: two copies keyed 3_X,
        // updated at 10:00 and 10:05, keep the 10:05 one.
        val inventoryItemsMap = HashMap<String, InventoryItem>()
        for (inventoryItem in inventory.inventoryItems) {
            val compositeKey = "${inventoryItem.subLocationKey}_${inventoryItem.uniqueId}"
            val existingInventoryItem = inventoryItemsMap[compositeKey]

            if (existingInventoryItem == null) {
                inventoryItemsMap[compositeKey] = inventoryItem
            } else if (existingInventoryItem.dateUpdated < inventoryItem.dateUpdated) {
                loggingProvider.onSuccess("InvRepo.cleanDuplicateDataFromInventory: duplicate item found. Name=${inventoryItem.name} having compositeKey=$compositeKey - item is more recently updated and will be conserved")
                inventoryItemsMap[compositeKey] = inventoryItem
            } else {
                loggingProvider.onSuccess("InvRepo.cleanDuplicateDataFromInventory: duplicate item found. Name=${inventoryItem.name} having compositeKey=$compositeKey - item is less recently updated and will be ignored")
            }
        }
        val nbDuplicatedItems = inventory.inventoryItems.size - inventoryItemsMap.values.size
        // The kept items follow HashMap order, not the input order.
        inventory.inventoryItems = inventoryItemsMap.values.toList()

        val locationStatusesMap = HashMap<String, LocationStatus>()
        for (locationStatus in inventory.locationStatuses) {
            // Statuses are keyed by location, report date in milliseconds and report key; the
            // later submittedAt wins, and on a tie the first one seen stays.
            val compositeKey = "${locationStatus.locationNumber}_${locationStatus.reportDate.time}_${locationStatus.reportKey}"
            val existingLocationStatus = locationStatusesMap[compositeKey]

            if (existingLocationStatus == null) {
                locationStatusesMap[compositeKey] = locationStatus
            } else if (existingLocationStatus.submittedAt < locationStatus.submittedAt) {
                loggingProvider.onSuccess("InvRepo.cleanDuplicateDataFromInventory: duplicate location status found. Location=${locationStatus.locationNumber} having compositeKey=$compositeKey - locationStatus is more recently updated and will be conserved")
                locationStatusesMap[compositeKey] = locationStatus
            } else {
                loggingProvider.onSuccess("InvRepo.cleanDuplicateDataFromInventory: duplicate location status found. Location=${locationStatus.locationNumber} having compositeKey=$compositeKey - locationStatus is less recently updated and will be ignored")
            }
        }
        val nbDuplicatedLocationStatuses =
            inventory.locationStatuses.size - locationStatusesMap.values.size
        inventory.locationStatuses = locationStatusesMap.values.toList()

        // Any duplicate of either kind is reported through loggingProvider.onError as a
        // ValidationException whose message uses <br/> line breaks; either way, the inventory has
        // already been deduplicated in place.
        if (nbDuplicatedItems > 0 || nbDuplicatedLocationStatuses > 0) {
            loggingProvider.onSuccess("InvRepo.cleanDuplicateDataFromInventory: inventory contains $nbDuplicatedItems duplicate item(s) and $nbDuplicatedLocationStatuses duplicate location status(es), sending notification email.")

            var errorMessage = "Inventory key: ${inventory.key}<br/>"
            errorMessage += "Inventory contains $nbDuplicatedItems duplicate item(s) and $nbDuplicatedLocationStatuses duplicate location status(es).<br/><br/>"
            errorMessage += "Store Number: ${inventory.storeNumber}<br/>"
            errorMessage += "Device ID: ${serviceParametersProvider.storeNumber}<br/>"
            errorMessage += "Build Number: ${serviceParametersProvider.tenantId}<br/>"
            errorMessage += "Acme Server: ${InventoryModule.module?.environment?.zyBaseUrl ?: "Unknown"}<br/>"
            errorMessage += "Nome Server: ${InventoryModule.module?.environment?.nomeBaseUrl ?: "Unknown"}<br/><br/>"
            errorMessage += "Request logs to debug the issue. Good Luck!!"

            loggingProvider.onError(ValidationException(errorMessage))
        } else {
            loggingProvider.onSuccess("InvRepo.cleanDuplicateDataFromInventory: inventory does not contain duplicates")
        }
    }

    /**
     * Outcome of the list call: each result sets at most one of failed and canceled, and the
     * window strings are only set on success, exactly as they were sent.
     */
    private data class InventoryInfoResult(
        val failed: Boolean = false,
        val errorMessage: String? = null,
        val canceled: Boolean = false,
        val inventories: List<InventoryInfoDto>? = null,
        val fromSyncDate: String? = null,
        val lastSyncDate: String? = null
    )

    private suspend fun getInventoryInfoFromServer(storeConfig: StoreConfig, getHistoricalData: Boolean): InventoryInfoResult {
        /**
         * There are two windows. The historical one ends at the authToken date, or now, and starts
         * at the start of the day eleven days earlier. The regular one starts at refreshToken, or
         * eleven days ago, and ends now, with no end sent in the request.
         */
        val fromSyncDate: String
        val toSyncDate: String
        val inventoryListRequest: InventoryListRequest

        // Find inventories that have been updated since the last poll
        if (getHistoricalData) {
            toSyncDate = InventoryPreferences.getOrCreate(context).authToken ?: toIso8601String(Date())
            val authTokenDate = parseIso8601(toSyncDate)
            // Example: authToken T gives a request from startOfDay(T minus 11 days) to T;
            // saveServerInventories then moves authToken back to that start, so the next
            // historical call covers the eleven days before it. An unparseable authToken keeps its
            // string as the end but counts the start back from now.
            fromSyncDate = toIso8601String(startOfDay(addDays(authTokenDate ?: Date(), -11)))
            inventoryListRequest = InventoryListRequest(
                fromSyncDate = fromSyncDate,
                toSyncDate = toSyncDate,
                itemType = ItemType.NomeItem.value,
                inventoryType = "briroBex"
            )
        } else {
            fromSyncDate =
                InventoryPreferences.getOrCreate(context).refreshToken ?: toIso8601String(startOfDay(addDays(Date(), -11)))
            toSyncDate = toIso8601String(Date())
            inventoryListRequest = InventoryListRequest(
                fromSyncDate = fromSyncDate,
                itemType = ItemType.NomeItem.value,
                inventoryType = "briroBex"
            )
        }

        val apiResult = ApiUtils.safeApiCall(Dispatchers.IO) {
            zyInventoryService.listStoreInventory(
                storeConfig.storeNumber,
                storeConfig.tenantId,
                inventoryListRequest
            )
        }

        /**
         * Generic and network errors become failed and cancellation becomes canceled; a non-2xx
         * response is failed with the error body text, and a 2xx one yields the inventory list,
         * which may be null.
         */
        return when (apiResult) {
            is ApiResult.GenericError -> InventoryInfoResult(
                failed = true,
                errorMessage = apiResult.exception.message
            )

            is ApiResult.NetworkError -> InventoryInfoResult(
                failed = true,
                errorMessage = apiResult.exception.message
            )

            is ApiResult.CancellationError -> InventoryInfoResult(
                canceled = true,
                errorMessage = apiResult.exception.message
            )

            is ApiResult.Success -> {
                val apiResponse = apiResult.value
                if (apiResponse.isSuccessful) {
                    val statusResponse = apiResponse.body()
                    InventoryInfoResult(
                        inventories = statusResponse?.result?.inventories,
                        fromSyncDate = fromSyncDate,
                        lastSyncDate = toSyncDate
                    )
                } else {
                    InventoryInfoResult(
                        failed = true,
                        errorMessage = apiResponse.errorBody()?.string()
                    )
                }
            }
        }
    }

    private data class InventoryDetailsResult(
        val failed: Boolean = false,
        val errorMessage: String? = null,
        val canceled: Boolean = false,
        val inventoryDetails: InventoryDetailsDto? = null
    )

    /**
     * Fetches one inventory's detail file by its URL. A response that is not successful gives a
     * result with neither flag set and no details, which getInventoriesFromServer skips rather
     * than aborting on.
     */
    private suspend fun getInventoryDetailsFromServer(inventoryUrl: String): InventoryDetailsResult {
        val apiResult = ApiUtils.safeApiCall(Dispatchers.IO) {
            zyInventoryService.fetchUrl(inventoryUrl) as Response<InventoryDetailsDto>
        }

        return when (apiResult) {
            is ApiResult.GenericError -> InventoryDetailsResult(
                failed = true,
                errorMessage = apiResult.exception.message
            )

            is ApiResult.NetworkError -> InventoryDetailsResult(
                failed = true,
                errorMessage = apiResult.exception.message
            )

            is ApiResult.CancellationError -> InventoryDetailsResult(
                canceled = true,
                errorMessage = apiResult.exception.message
            )

            is ApiResult.Success -> {
                val inventoryDetailsResp = apiResult.value
                if (inventoryDetailsResp.isSuccessful) {
                    InventoryDetailsResult(inventoryDetails = inventoryDetailsResp.body())
                } else {
                    InventoryDetailsResult()
                }
            }
        }
    }

    /**
     * Lists the server's inventories for the sync window, keeps the newest upload of each key,
     * then downloads each detail file and converts it. A failed or canceled list or detail call
     * returns that state with no inventories at all, so nothing gets saved; an inventory with no
     * detail file, no details, no model or no template key is simply left out.
     */
    suspend fun getInventoriesFromServer(storeConfig: StoreConfig, getHistoricalData: Boolean = false): InventorySyncResult {

        val inventoryInfoResult = getInventoryInfoFromServer(storeConfig, getHistoricalData)
        if (inventoryInfoResult.failed || inventoryInfoResult.canceled) {
            return InventorySyncResult(
                failed = inventoryInfoResult.failed,
                errorMessage = inventoryInfoResult.errorMessage,
                canceled = inventoryInfoResult.canceled
            )
        }

        // Keep only the most recently uploaded version of each inventory
        val latestInventoriesMap: MutableMap<String, InventoryInfoDto> = HashMap()
        // Entries whose uploadDate is missing or unparseable are dropped, and a later entry
        // replaces the kept one only with a strictly later upload. Example: two entries for one
        // key uploaded at 09:00 and 11:00 keep the 11:00 one, whatever their order.
        inventoryInfoResult.inventories?.forEach { inventoryInfoDto ->
            val inventoryUpdateTime = inventoryInfoDto.uploadDate
            val inventoryDateTime = inventoryUpdateTime?.let { parseIso8601(it) }
                ?: return@forEach
            val latestInventory = latestInventoriesMap[inventoryInfoDto.key]
            val latestInventoryUpdateTime = latestInventory?.uploadDate
            val latestInventoryDateTime = latestInventoryUpdateTime?.let { parseIso8601(it) }
            if (latestInventory == null || latestInventoryDateTime == null) {
                latestInventoriesMap[inventoryInfoDto.key] = inventoryInfoDto
            } else if (inventoryDateTime > latestInventoryDateTime) {
                latestInventoriesMap[inventoryInfoDto.key] = inventoryInfoDto
            }
        }
        val inventories = mutableListOf<InventoryReport>()
        val inventoryToTemplateMap = HashMap<String, String>()
        for ((_, inventoryInfo) in latestInventoriesMap) {
            val inventoryDetailsResult = getInventoryDetailsFromServer(inventoryInfo.inventoryDetailedFile ?: continue)
            if (inventoryDetailsResult.failed || inventoryDetailsResult.canceled) {
                return InventorySyncResult(
                    failed = inventoryDetailsResult.failed,
                    errorMessage = inventoryDetailsResult.errorMessage,
                    canceled = inventoryDetailsResult.canceled
                )
            }

            val inventoryDetails = inventoryDetailsResult.inventoryDetails ?: continue
            val inventory = inventoryInfo.toInventoryModel(storeConfig.tenantId, inventoryDetails) ?: continue
            // The template key is required, so every inventory returned has an entry in
            // inventoryToTemplateMap.
            val templateKey = inventoryInfo.templateKey ?: continue
            inventories.add(inventory)
            inventoryToTemplateMap[inventory.key] = templateKey
        }

        // The window strings sent to the server are parsed back into dates for
        // saveServerInventories.
        return InventorySyncResult(
            inventories = inventories,
            fromSyncDate = inventoryInfoResult.fromSyncDate?.let { parseIso8601(it) },
            lastSyncDate = inventoryInfoResult.lastSyncDate?.let { parseIso8601(it) },
            inventoryToTemplateMap = inventoryToTemplateMap
        )
    }

    /**
     * Takes the store's rows from getTemplatesForStore, keeps those with syncStatus 2 and builds
     * each full model with its items, statuses and template.
     */
    suspend fun getInventoriesToPost(storeConfig: StoreConfig): List<InventoryReport> {
        return inventoryDao.getTemplatesForStore(storeConfig.tenantId, storeConfig.storeNumber)
            .orEmpty().filter { it.syncStatus == 2 }.map { getInventoryModelFromDBEntity(it) }
    }

    data class InventoryPostResult(
        val failed: Boolean = false,
        val errorMessage: String? = null,
        val canceled: Boolean = false,
        val inventoryUploadResponse: PostInventoryResponse? = null
    )

    /**
     * Deduplicates the given inventory in place before building the request, so the caller's
     * object loses its duplicates even if the upload fails. The body has three parts, all named
     * files[]: the inventory info as inventory.json, an empty CSV under fileURL, and the details
     * under inventoryDetailedFile.
     */
    suspend fun postInventoryToServer(
        storeConfig: StoreConfig,
        inventory: InventoryReport
    ): InventoryPostResult {
        loggingProvider.onSuccess("InvRepo.postInventoryToServer: Uploading inventory")
        removeDuplicates(inventory)
        val gson = Gson()
        val inventoryInfo = inventory.toRequest(serviceParametersProvider)
        val inventoryDetail = inventory.toPayload()

        val apiResult = ApiUtils.safeApiCall(Dispatchers.IO) {
            val multipartBody = listOf(
                MultipartBody.Part.createFormData(
                    name = "files[]",
                    filename = "inventory.json",
                    body = gson.toJson(inventoryInfo).toRequestBody(
                        contentType = "text/json".toMediaType()
                    ),
                ),
                MultipartBody.Part.createFormData(
                    name = "files[]",
                    filename = inventoryInfo.fileURL, // mock file that is not required to be populated by the server but cannot be skipped
                    body = "".toRequestBody(
                        contentType = "text/csv".toMediaType()
                    ),
                ),
                MultipartBody.Part.createFormData(
                    name = "files[]",
                    filename = inventoryInfo.inventoryDetailedFile,
                    body = gson.toJson(inventoryDetail).toRequestBody(
                        contentType = "text/json".toMediaType()
                    ),
                )
            )
            zyInventoryService.uploadInventory(
                storeConfig.storeNumber,
                storeConfig.tenantId,
                multipartBody
            )
        }

        return when (apiResult) {
            is ApiResult.GenericError -> InventoryPostResult(
                failed = true,
                errorMessage = apiResult.exception.message
            )
            is ApiResult.NetworkError -> InventoryPostResult(
                failed = true,
                errorMessage = apiResult.exception.message
            )

            is ApiResult.CancellationError -> InventoryPostResult(
                canceled = true,
                errorMessage = apiResult.exception.message
            )

            is ApiResult.Success -> {
                val inventoryUploadResponseResponse = apiResult.value
                if (inventoryUploadResponseResponse.isSuccessful) {
                    val inventoryUploadResponse = inventoryUploadResponseResponse.body()?.result
                    // A 2xx response still fails unless its result status is 0; a missing body
                    // gives a failure with no message.
                    if (inventoryUploadResponse?.status == 0) {
                        InventoryPostResult(inventoryUploadResponse = inventoryUploadResponse)
                    } else {
                        InventoryPostResult(
                            failed = true,
                            errorMessage = inventoryUploadResponse?.statusMessage
                        )
                    }
                } else {
                    InventoryPostResult(
                        failed = true,
                        errorMessage = inventoryUploadResponseResponse.errorBody()?.string()
                    )
                }
            }
        }
    }

    /**
     * inventoryToTemplateMap maps each inventory key to the template key the server gave, and
     * saveServerInventories needs it to save an inventory at all.
     */
    data class InventorySyncResult(
        val failed: Boolean = false,
        val errorMessage: String? = null,
        val canceled: Boolean = false,
        val inventories: List<InventoryReport>? = null,
        val fromSyncDate: Date? = null,
        val lastSyncDate: Date? = null,
        var inventoryToTemplateMap: Map<String, String>? = null
    )

    suspend fun saveServerInventories(inventorySyncResult: InventorySyncResult) {
        val inventories = inventorySyncResult.inventories
        if (inventories != null) {
            // Clean up existing inventories that newer inventories are replacing
            val storeConfig = sessionProvider.getNextJob() ?: return
            val briroBexLocalReportRepository = briroBexReportRepositoryProvider.getRepository()

            for (inventoryFromServer in inventories) {
                // Each server inventory is looked up locally under the next job's tenant and store
                // rather than its own.
                loggingProvider.onSuccess("InvRepo.saveServerInventories: Saving server inventory")
                // Deal with server inventories containing duplicated items
                removeDuplicates(inventoryFromServer)

                // Retrieve an inventory from the local db (check if it already exists)
                val existingInventory =
                    findInventoryByKey(storeConfig.tenantId, storeConfig.storeNumber, inventoryFromServer.key)

                // Only a local inventory that is not newer than the server one gets replaced
                val replaceExistingInventory = (existingInventory != null &&
                        existingInventory.syncStatus == 1 &&
                        (existingInventory.uploadDate ?: Date(0)) <= inventoryFromServer.uploadDate)

                // Only a local copy with syncStatus 1 is replaced, and only if its uploadDate is
                // no later than the server's. Every saved server copy gets status 1 below. A
                // missing local uploadDate counts as the epoch, so it never blocks replacement.
                // Local inventories in any other status are left untouched. The old items and
                // statuses are deleted just before the upsert, once the server copy's template is
                // found, because the upsert below never prunes children.
                if (existingInventory == null || replaceExistingInventory) {
                    // An inventory without a template key is skipped and not saved.
                    val templateKey = inventorySyncResult.inventoryToTemplateMap?.get(inventoryFromServer.key) ?: continue
                    val inventoryTemplate =
                        inventoryTemplateRepository.getTemplateByKeyForStore(templateKey, storeConfig)
                    // If the store has no template for that key, nothing is saved and an existing
                    // local copy keeps its items and statuses.
                    if (inventoryTemplate != null) {
                        if (existingInventory != null && replaceExistingInventory) {
                            // Remove the existing inventory's data so it can be replaced by the newer version
                            deleteInventoryData(existingInventory)
                        }
                        // The server copy takes the local template and syncStatus 1 before the
                        // upsert.
                        inventoryFromServer.template = inventoryTemplate
                        inventoryFromServer.syncStatus = 1
                        insertOrUpdateInventory(inventoryFromServer)
                    }
                }
            }

            val storeConfigs = mutableListOf<StoreConfig>()
            storeConfigs.add(storeConfig)
            storeConfigs.addAll(sessionProvider.getJobs())

            // Morning inventories are picked by template key, and each of their location statuses
            // is matched to a store config by location number alone.
            val morningInventories =
                inventories.filter { inventorySyncResult.inventoryToTemplateMap?.get(it.key) == "BriroBex_Morning" }

            for (inventory in morningInventories) {
                for (locationStatus in inventory.locationStatuses) {
                    val storeConfig = storeConfigs.firstOrNull { it.locationNumber == locationStatus.locationNumber }
                    if (storeConfig != null && briroBexLocalReportRepository != null) {
                        briroBexLocalReportRepository.createReport(storeConfig, locationStatus.reportDate, locationStatus.reportKey)
                    }
                }
            }

            // clearDuplicateReports launches its own IO coroutine and returns at once, so the
            // cleanup may still be running after this function ends.
            briroBexLocalReportRepository?.clearDuplicateReports()
        }

        // Update new DateTime for next sync
        val lastSyncDate = InventoryPreferences.getOrCreate(context).authToken?.let {
            parseIso8601(it)
        }
        /**
         * authToken only ever moves back, to an earlier fromSyncDate; refreshToken below only
         * moves forward, to a later lastSyncDate, which the next regular sync then starts from.
         */
        inventorySyncResult.fromSyncDate?.let { fromSyncDate ->
            if (lastSyncDate == null || fromSyncDate < lastSyncDate) {
                InventoryPreferences.getOrCreate(context).authToken = toIso8601String(fromSyncDate)
            }
        }

        val currentFromSyncDateTime = InventoryPreferences.getOrCreate(context).refreshToken?.let {
            parseIso8601(it)
        }
        inventorySyncResult.lastSyncDate?.let { newFromSyncDate ->
            if (currentFromSyncDateTime == null || newFromSyncDate > currentFromSyncDateTime) {
                InventoryPreferences.getOrCreate(context).refreshToken = toIso8601String(newFromSyncDate)
            }
        }
    }

    /**
     * Hands both statuses straight to inventoryDao.updateTemplateStatus without loading any model.
     */
    suspend fun updateSyncStatus(oldSyncStatus: Int, newSyncStatus: Int) {
        inventoryDao.updateTemplateStatus(oldSyncStatus, newSyncStatus)
    }

    /**
     * Builds an unsaved local inventory with a random UUID key and no upload date. The reminder
     * date is deadlineDate plus notifyMinutesBeforeEnd minutes and the cutoff date is deadlineDate
     * plus cutOff minutes, each counted from deadlineDate on its own Calendar; with no schedule,
     * both equal deadlineDate. Example: a 22:00 deadline with 30 and 60 gives 22:30 and 23:00.
     */
    fun createInventory(
        template: InventoryTemplate,
        deadlineDate: Date,
        reportDate: Date
    ): InventoryReport {
        val inventoryKey = UUID.randomUUID().toString()
        val tenantId = template.tenantId
        val storeNumber = template.storeNumber
        val stockType = template.type
        val origin = Origin.Local

        // calculate escalate time
        val escalateDateTime = Calendar.getInstance()
        escalateDateTime.time = deadlineDate
        val manager = template.inventoryTimeSchedule
        val notifyMinutesBeforeEnd = manager?.notifyMinutesBeforeEnd ?: 0
        escalateDateTime.add(Calendar.MINUTE, notifyMinutesBeforeEnd)

        // calculate cutoff time
        val cutoffDateTime = Calendar.getInstance()
        cutoffDateTime.time = deadlineDate // reset
        val cutoffMinutes = template.inventoryTimeSchedule?.cutOff ?: 0
        cutoffDateTime.add(Calendar.MINUTE, cutoffMinutes)

        val productType = template.productType
        val feature = template.feature

        val inventory = InventoryReport(
            key = inventoryKey,
            template = template,
            tenantId = tenantId,
            storeNumber = storeNumber,
            type = stockType,
            origin = origin,
            deadlineDate = deadlineDate,
            uploadDate = null,
            uploadReminderDate = escalateDateTime.time,
            cutoffDate = cutoffDateTime.time,
            productType = productType,
            feature = feature,
            reportDate = reportDate
        )

        return inventory
    }

    /**
     * The template is looked up only when the row names one, and otherwise stays as toModel left
     * it; items and statuses are always loaded by the inventory key.
     */
    private suspend fun getInventoryModelFromDBEntity(inventoryEntity: InventoryEntity): InventoryReport {
        val inventoryModel = inventoryEntity.toModel()

        inventoryEntity.inventoryTemplateKey?.let { templateKey ->
            inventoryModel.template = inventoryTemplateRepository.getTemplateByKey(templateKey, inventoryModel.tenantId, inventoryModel.storeNumber)
        }

        inventoryModel.inventoryItems = inventoryItemRepository.getItemsForInventory(inventoryModel).toList()
        inventoryModel.locationStatuses = inventoryLocationStatusRepository.getStatusesForInventory(inventoryModel).toList()

        return inventoryModel
    }

    /**
     * The row goes first, then each item and each location status, all tied to inventory.key;
     * nothing here opens a transaction of its own.
     */
    suspend fun insertOrUpdateInventory(inventory: InventoryReport) {
        loggingProvider.onSuccess("InvRepo.insertOrUpdateInventory - ${inventory.describe()}")
        inventoryDao.upsert(inventory.toRecord())
        for (inventoryItem in inventory.inventoryItems) {
            nomeInventoryItemDao.upsert(inventoryItem.toInventoryItemDto(inventory.key))
        }

        for (locationStatus in inventory.locationStatuses) {
            nomeLocationStatusDao.upsert(locationStatus.toInventory(inventory.key))
        }
    }

    /**
     * Only the inventory row is deleted here; deleteInventoryData handles items and statuses.
     */
    suspend fun deleteInventory(inventory: InventoryReport) {
        inventoryDao.delete(inventory.toRecord())
    }

    suspend fun deleteInventoryData(inventory: InventoryReport) {
        // Do not delete the inventory
        inventoryItemRepository.deleteForInventory(inventory)
        inventoryLocationStatusRepository.deleteStatusesForInventory(inventory)
    }

    /**
     * Null when no row matches; otherwise the full model with template, items and statuses.
     */
    suspend fun findInventoryByKey(
        tenantId: String,
        storeNumber: String,
        inventoryKey: String
    ): InventoryReport? {
        val inventoryEntity = inventoryDao.getByInventoryKey(
            tenantId, storeNumber, inventoryKey
        )

        return if (inventoryEntity != null) {
            getInventoryModelFromDBEntity(inventoryEntity)
        } else {
            null
        }
    }

    suspend fun findInventoryByReportDate(
        tenantId: String, storeNumber: String, reportDate: Date,
        templateKey: String
    ): InventoryReport? {
        // Rows are sorted newest reportDate first, so when no row has syncStatus 3 the newest one
        // is chosen; when several match, each is logged.
        val sortedInventories = inventoryDao.getByTemplateKeyAndDate(tenantId, storeNumber, templateKey, reportDate)
            .sortedByDescending { it.reportDate }

        if (sortedInventories.size > 1) {
            for (i in sortedInventories) {
                loggingProvider.onSuccess("InvRepo.findInventoryByReportDate - inventoryEntity: ${i}")
            }
        }
        // If there's more than one inventory for the same report date, give precedence to uploaded inventories
        val inventoryEntity =
            sortedInventories.firstOrNull { report -> report.syncStatus == 3 }
                ?: sortedInventories.firstOrNull()

        return inventoryEntity?.let { getInventoryModelFromDBEntity(inventoryEntity) }
    }
}
