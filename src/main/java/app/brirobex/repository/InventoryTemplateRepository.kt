/*
 * Keeps a store's inventory templates in the local database and exchanges them with the server.
 * Reads rebuild each template model from its entity plus the linked schedule, interval and
 * deadline-time rows. Saves write those same rows in one database transaction, with the child rows
 * before the template. getOrCreateBriroBexInventoryTemplates makes sure four fixed template keys
 * exist and match the store's open days and deadline. The fetch, post and put methods go through
 * ApiUtils.safeApiCall and map each ApiResult case to one of the nested result classes.
 */
package app.brirobex.repository

import android.content.Context
import app.inventory.InventoryDao
import app.inventory.ProductionDao
import app.inventory.ScaleTemplateDao
import app.inventory.TimeScheduleDao
import app.inventory.entity.InventoryTemplateEntity
import app.inventory.network.ApiUtils
import app.inventory.network.InventoryService
import app.inventory3.InventoryTemplate
import app.inventory3.StoreConfig
import app.model3.DayOfWeek2
import app.model3.ItemType
import app.request.GetInventoryTemplatesRequest
import app.request.PostInventoryTemplateRequest
import app.request.PutInventoryTemplateRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bridabex.inventory.persistence.database.InventoryDatabase
import inventory.core.toIso8601String
import inventory.response.PostInventoryTemplateResponse
import inventory.response.StatusResponse
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers

/**
 * Takes the DAOs for templates, schedules, intervals and deadline times, plus the remote service.
 * The context is used only to open the database that wraps each save in a transaction.
 */
class InventoryTemplateRepository internal constructor(
    private val context: Context,
    private val inventoryTemplateDao: ScaleTemplateDao,
    private val inventoryTimeScheduleDao: InventoryDao,
    private val inventoryTimeIntervalDao: TimeScheduleDao,
    private val inventoryTimeScheduleTimeDao: ProductionDao,
    private val zyInventoryService: InventoryService
) {
    private val gson = Gson()

    /**
     * Converts the entity first. When the entity names a schedule, it loads the schedule, that
     * schedule's intervals and each interval's deadline time, then attaches them. For a schedule
     * with two intervals this makes one schedule lookup, one interval query and two time lookups.
     * With no schedule key the model is returned as toModel made it.
     */
    private suspend fun getTemplateModelFromDBEntity(inventoryTemplateEntity: InventoryTemplateEntity): InventoryTemplate {
        val inventoryTemplateModel = inventoryTemplateEntity.toModel()

        if (inventoryTemplateEntity.inventoryTimeScheduleKey != null) {
            val inventoryTimeScheduleModel =
                inventoryTimeScheduleDao.getByKey(inventoryTemplateEntity.inventoryTimeScheduleKey).toDomain()

            val inventoryTimeIntervalModels = inventoryTimeIntervalDao.getByTimeScheduleKey(
                inventoryTemplateEntity.inventoryTimeScheduleKey
            ).map { timeInterval ->
                val intervalModel = timeInterval.toDomain()
                // The interval row names its deadline time row by that row's key.
                val timeModel = inventoryTimeScheduleTimeDao.getByKey(timeInterval.deadlineTimeKey).toDomain()
                intervalModel.deadlineTime = timeModel
                intervalModel
            }

            // The interval list is set on the schedule only after every interval has its time, and
            // the schedule is attached to the template last.
            inventoryTimeScheduleModel.inventoryTimeIntervals = inventoryTimeIntervalModels
            inventoryTemplateModel.inventoryTimeSchedule = inventoryTimeScheduleModel
        }

        return inventoryTemplateModel
    }

    /**
     * Makes sure each of the four BriroBex keys has a template for this store that matches its
     * config, then returns the store's templates read back from the database. Missing templates,
     * and stored ones without a schedule, are built by InventoryTemplate.forKey; a null from
     * forKey skips that key.
     */
    suspend fun getOrCreateBriroBexInventoryTemplates(storeConfig: StoreConfig): List<InventoryTemplate> {
        val allDaysOfWeek = storeConfig.openDaysOfWeek

        val deadlineTime = storeConfig.inventoryDeadlineTime
        // Read once before the loop. Each key is looked up only once, so rows saved during the
        // loop are never needed again inside it.
        val templates =
            inventoryTemplateDao.getTemplates(storeConfig.tenantId, storeConfig.storeNumber).orEmpty()

        for (key in listOf(
            "BriroBex_Evening",
            "BriroBex_Morning",
            "BriroBex_ThrowAway",
            "BriroBex_CarryOver",
        )) {
            // If several rows share a key, firstOrNull takes the first one in the order the DAO
            // returned.
            val existingTemplate =
                templates.firstOrNull { inventoryTemplate -> inventoryTemplate.key == key }
            if (existingTemplate != null) {
                val existingTemplateModel = getTemplateModelFromDBEntity(existingTemplate)
                val existingTimeSchedule = existingTemplateModel.inventoryTimeSchedule
                if (existingTimeSchedule != null) {
                    var updatedSchedule = false
                    // Both the CSV form and the bitmask form of the open days are compared. A
                    // mismatch in either rewrites both, so the two forms stay consistent.
                    if (existingTimeSchedule.daysOfWeek != DayOfWeek2.toCsv(allDaysOfWeek) || existingTimeSchedule.dailyRepetitionMask != DayOfWeek2.toBitmask(
                            allDaysOfWeek
                        )
                    ) {
                        updatedSchedule = true
                        existingTimeSchedule.daysOfWeek = DayOfWeek2.toCsv(allDaysOfWeek)
                        existingTimeSchedule.dailyRepetitionMask =
                            DayOfWeek2.toBitmask(allDaysOfWeek)
                    }

                    // first() needs at least one interval and throws NoSuchElementException on an
                    // empty list. Only the first interval's deadline is checked and changed.
                    val existingDeadlineTime =
                        existingTimeSchedule.inventoryTimeIntervals.first().deadlineTime
                    // firstValue is compared with the hour and secondValue with the minute.
                    // Example: a stored 18:00 against a config deadline of (18, 30) differs in the
                    // minute, so both fields are set and the schedule counts as changed.
                    if (existingDeadlineTime != null && (existingDeadlineTime.hour != deadlineTime.firstValue || existingDeadlineTime.minute != deadlineTime.secondValue)) {
                        updatedSchedule = true
                        existingDeadlineTime.hour = deadlineTime.firstValue
                        existingDeadlineTime.minute = deadlineTime.secondValue
                    }

                    // Only a changed schedule resets syncStatus. An unchanged template is saved
                    // again with the status it already had.
                    if (updatedSchedule) {
                        existingTemplateModel.syncStatus = 0
                    }

                    // save the template, changed or not
                    saveTemplateModelAlt(existingTemplateModel)
                } else {
                    // A stored template that has no schedule is rebuilt from forKey and saved
                    // through saveTemplateModel.
                    InventoryTemplate.forKey(key, storeConfig)?.let { temp -> saveTemplateModel(temp) }
                }
            } else {
                val inventoryTemplate = InventoryTemplate.forKey(key, storeConfig)
                if (inventoryTemplate != null) {
                    saveTemplateModel(inventoryTemplate)
                }
            }
        }

        // The result is read again after the saves and converted with toModel alone. It does not
        // go through the schedule lookup in getTemplateModelFromDBEntity.
        return inventoryTemplateDao.getTemplates(
            storeConfig.tenantId,
            storeConfig.storeNumber
        ).orEmpty().map { t -> t.toModel() }
    }

    /**
     * Returns null when no row matches the tenant, store and key. Otherwise it returns the full
     * model with its schedule attached.
     */
    suspend fun getTemplateByKey(
        templateKey: String,
        tenantId: String,
        storeNumber: String
    ): InventoryTemplate? = inventoryTemplateDao.getByTemplateKey(tenantId, storeNumber, templateKey)
        ?.let { t -> getTemplateModelFromDBEntity(t) }

    /**
     * Same lookup, with the tenant and store taken from the config.
     */
    suspend fun getTemplateByKeyForStore(
        templateKey: String,
        storeConfig: StoreConfig
    ): InventoryTemplate? = getTemplateByKey(
        templateKey,
        storeConfig.tenantId,
        storeConfig.storeNumber
    )

    /**
     * Gets a list of inventory templates from the api for the provided storeConfig
     *
     * @param storeConfig target storeNumber and tenant id
     */
    suspend fun getTemplatesFromServer(storeConfig: StoreConfig): InventoryTemplateSyncResult {
        // The request asks only for templates of the given item type in the "briroBex"
        // category for this store.
        val response = ApiUtils.safeApiCall(dispatcher = Dispatchers.IO, {
            zyInventoryService.createInventoryTemplates(
                storeNumber = storeConfig.storeNumber,
                tenantId = storeConfig.tenantId,
                jsonObject = GetInventoryTemplatesRequest(
                    listOf(ItemType.NomeItem.value),
                    listOf("briroBex"),
                    null,
                )
            )
        })

        // Each ApiResult case becomes a sync result. Only a successful HTTP response carries
        // templates and a sync date. Cancellation sets canceled but leaves failed false.
        return when (response) {
            is ApiUtils.ApiResult.Success -> {
                if (response.value.isSuccessful) {
                    // The server's Date header is parsed and reformatted as ISO 8601 for
                    // lastSyncDate. The sync time therefore comes from the server clock, not the
                    // device clock.
                    val serverDate =
                        httpDateFormat.parse(response.value.headers()["Date"].orEmpty())
                    val lastSyncDate = serverDate?.toIso8601String()
                    // Each returned item's data is converted using this store's tenant and number.
                    // templates is null when the body or its result list is null.
                    val templates =
                        response.value.body()?.result?.map { t -> t.data.toInventoryTemplate(storeConfig.tenantId, storeConfig.storeNumber) }
                    InventoryTemplateSyncResult(
                        inventoryTemplates = templates,
                        lastSyncDate = lastSyncDate,
                    )
                } else {
                    // A non-2xx response reports the raw error body text, or null when there is no
                    // error body.
                    InventoryTemplateSyncResult(
                        failed = true,
                        errorMessage = response.value.errorBody()?.string(),
                    )
                }
            }

            is ApiUtils.ApiResult.CancellationError -> {
                InventoryTemplateSyncResult(
                    errorMessage = response.exception.toString(),
                    canceled = true,
                )
            }

            is ApiUtils.ApiResult.GenericError -> {
                InventoryTemplateSyncResult(
                    failed = true,
                    errorMessage = response.exception.toString(),
                )
            }

            is ApiUtils.ApiResult.NetworkError -> {
                InventoryTemplateSyncResult(
                    failed = true,
                    errorMessage = response.exception.toString(),
                )
            }
        }
    }

    /**
     * Returns a list of templates that need to be posted to the server
     */
    suspend fun getTemplatesToPost(storeConfig: StoreConfig): List<InventoryTemplate> =
        inventoryTemplateDao.getTemplatesToPost(storeConfig.tenantId, storeConfig.storeNumber)
            .map { t -> getTemplateModelFromDBEntity(t) }

    /**
     * Returns a list of templates that need to be updated to the server
     */
    suspend fun getTemplatesToUpdate(storeConfig: StoreConfig): List<InventoryTemplate> =
        inventoryTemplateDao.getTemplatesToUpdate(storeConfig.tenantId, storeConfig.storeNumber)
            .map { t -> getTemplateModelFromDBEntity(t) }

    /**
     * Within one transaction, the schedule, each deadline time and each interval are written
     * before the template row. Exceptions are printed and rethrown, so the transaction is rolled
     * back and the caller sees the failure.
     */
    fun saveTemplateModel(inventoryTemplateModel: InventoryTemplate) {
        InventoryDatabase.createDatabase(context).runInTransaction {
            try {
                if (inventoryTemplateModel.inventoryTimeSchedule != null) {
                    inventoryTimeScheduleDao.insert(inventoryTemplateModel.inventoryTimeSchedule!!.toSchedule())

                    // Each interval is stored with its schedule's key. An interval without a
                    // deadline time writes only the interval row.
                    inventoryTemplateModel.inventoryTimeSchedule!!.inventoryTimeIntervals.forEach { timeIntervalModel ->
                        if (timeIntervalModel.deadlineTime != null) {
                            inventoryTimeScheduleTimeDao.insert(timeIntervalModel.deadlineTime!!.toScheduleTime())
                        }
                        inventoryTimeIntervalDao.insert(
                            timeIntervalModel.toScheduleInterval(
                                inventoryTemplateModel.inventoryTimeSchedule!!.key
                            )
                        )
                    }
                }
                // The template row is written last, after every row it refers to.
                inventoryTemplateDao.save(inventoryTemplateModel.toEntity())
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
    }

    /**
     * Posts the template as a new server template, sending its key, its version and a DTO of its
     * contents, and maps the outcome to a post result.
     */
    suspend fun sendTemplateToServer(
        storeConfig: StoreConfig,
        inventoryTemplate: InventoryTemplate,
    ): InventoryTemplatePostResult {
        val response = ApiUtils.safeApiCall(Dispatchers.IO, {
            val templateData = inventoryTemplate.toDto()
            zyInventoryService.createInventoryTemplate(
                storeConfig.storeNumber,
                storeConfig.tenantId,
                PostInventoryTemplateRequest(
                    templateKey = inventoryTemplate.key,
                    version = inventoryTemplate.version,
                    tenantId = storeConfig.tenantId,
                    storeNumber = storeConfig.storeNumber,
                    data = templateData,
                )
            )
        })

        return when (response) {
            is ApiUtils.ApiResult.Success -> {
                if (response.value.isSuccessful) {
                    InventoryTemplatePostResult()
                } else {
                    // Handle different status codes accordingly.
                    val statusResponseType =
                        object : TypeToken<StatusResponse<PostInventoryTemplateResponse>>() {}.type
                    // The error body is read as text and parsed as a StatusResponse. runCatching
                    // turns malformed JSON into null instead of throwing.
                    val statusResponse = response.value.errorBody()?.string()
                    val status = runCatching {
                        Gson().fromJson<StatusResponse<PostInventoryTemplateResponse>?>(
                            statusResponse,
                            statusResponseType
                        )
                    }.getOrNull()

                    // shouldAttemptUpdate is true only when some parsed error has code 400. If the
                    // body is missing or cannot be parsed, it is false and errorMessage is null.
                    InventoryTemplatePostResult(
                        failed = true,
                        shouldAttemptUpdate = status?.result?.errors?.any { it.code == 400 } == true,
                        errorMessage = status?.result?.errors?.firstOrNull()?.message,
                    )
                }
            }

            is ApiUtils.ApiResult.CancellationError -> {
                // Cancellation is reported with canceled set and failed left false.
                InventoryTemplatePostResult(
                    errorMessage = response.exception.toString(),
                    canceled = true,
                )
            }

            is ApiUtils.ApiResult.GenericError -> {
                InventoryTemplatePostResult(
                    failed = true,
                    errorMessage = response.exception.toString(),
                )
            }

            is ApiUtils.ApiResult.NetworkError -> {
                InventoryTemplatePostResult(
                    failed = true,
                    errorMessage = response.exception.toString(),
                )
            }
        }
    }

    /**
     * Passes both values to updateAllTemplateStatus unchanged; that query decides which rows
     * change.
     */
    suspend fun updateSyncStatus(oldSyncStatus: Int, newSyncStatus: Int) {
        inventoryTemplateDao.updateAllTemplateStatus(oldSyncStatus, newSyncStatus)
    }

    suspend fun updateTemplateSyncStatus(
        inventoryTemplate: InventoryTemplate,
        oldSyncStatus: Int,
        newSyncStatus: Int,
    ) {
        // Only the template key and the two status values are passed. Tenant and store are not
        // part of this call.
        inventoryTemplateDao.updateTemplateStatusByKey(
            inventoryTemplate.key,
            oldSyncStatus,
            newSyncStatus
        )
    }

    /**
     * This uses the same write order as saveTemplateModel. An exception is printed and rethrown,
     * so the transaction is rolled back and the caller sees the failure.
     */
    fun saveTemplateModelAlt(inventoryTemplateModel: InventoryTemplate) {
        // getOrCreateBriroBexInventoryTemplates calls this method for stored templates that
        // already have a schedule, and calls saveTemplateModel for the others.
        InventoryDatabase.createDatabase(context).runInTransaction {
            try {
                if (inventoryTemplateModel.inventoryTimeSchedule != null) {
                    inventoryTimeScheduleDao.insert(inventoryTemplateModel.inventoryTimeSchedule!!.toSchedule())

                    inventoryTemplateModel.inventoryTimeSchedule!!.inventoryTimeIntervals.forEach { timeIntervalModel ->
                        if (timeIntervalModel.deadlineTime != null) {
                            inventoryTimeScheduleTimeDao.insert(timeIntervalModel.deadlineTime!!.toScheduleTime())
                        }
                        inventoryTimeIntervalDao.insert(
                            timeIntervalModel.toScheduleInterval(
                                inventoryTemplateModel.inventoryTimeSchedule!!.key
                            )
                        )
                    }
                }
                inventoryTemplateDao.save(inventoryTemplateModel.toEntity())
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
    }

    /**
     * Sends the template's current key, version and DTO as an update with forceOverwrite false,
     * and maps the outcome to a put result.
     */
    suspend fun updateTemplateOnServer(
        storeConfig: StoreConfig,
        inventoryTemplate: InventoryTemplate,
    ): InventoryTemplatePutResult {
        val response = ApiUtils.safeApiCall(Dispatchers.IO, {
            zyInventoryService.updateInventoryTemplate(
                storeConfig.storeNumber,
                storeConfig.tenantId,
                PutInventoryTemplateRequest(
                    templateKey = inventoryTemplate.key,
                    version = inventoryTemplate.version,
                    data = inventoryTemplate.toDto(),
                    forceOverwrite = false,
                )
            )
        })

        return when (response) {
            is ApiUtils.ApiResult.Success -> {
                if (response.value.isSuccessful) {
                    InventoryTemplatePutResult()
                } else {
                    // The error body is parsed with the same StatusResponse type the post path
                    // uses. Unlike a failed post, only the first error message is kept and no
                    // retry flag is set.
                    val statusResponseType =
                        object : TypeToken<StatusResponse<PostInventoryTemplateResponse>>() {}.type
                    val statusResponse = response.value.errorBody()?.string()
                    val status = runCatching {
                        Gson().fromJson<StatusResponse<PostInventoryTemplateResponse>?>(
                            statusResponse,
                            statusResponseType
                        )
                    }.getOrNull()

                    InventoryTemplatePutResult(
                        failed = true,
                        errorMessage = status?.result?.errors?.firstOrNull()?.message,
                    )
                }
            }

            is ApiUtils.ApiResult.CancellationError -> {
                // As with the other calls, cancellation sets canceled and leaves failed false.
                InventoryTemplatePutResult(
                    errorMessage = response.exception.toString(),
                    canceled = true,
                )
            }

            is ApiUtils.ApiResult.GenericError -> {
                InventoryTemplatePutResult(
                    failed = true,
                    errorMessage = response.exception.toString(),
                )
            }

            is ApiUtils.ApiResult.NetworkError -> {
                InventoryTemplatePutResult(
                    failed = true,
                    errorMessage = response.exception.toString(),
                )
            }
        }
    }

    companion object {
        /**
         * Locale.US keeps English day and month names parseable whatever the device locale is. The
         * pattern matches the form of the HTTP Date header.
         */
        private val httpDateFormat =
            SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US)
    }

    /**
     * With all defaults the result means success. Callers tell outcomes apart by failed and
     * canceled, and only success fills inventoryTemplates and lastSyncDate.
     */
    data class InventoryTemplateSyncResult(
        val failed: Boolean = false,
        val errorMessage: String? = null,
        val canceled: Boolean = false,
        val inventoryTemplates: List<InventoryTemplate>? = null,
        val lastSyncDate: String? = null,
    )

    /**
     * shouldAttemptUpdate is set only on a failed post whose parsed error list contains code 400.
     */
    data class InventoryTemplatePostResult(
        val failed: Boolean = false,
        val errorMessage: String? = null,
        val canceled: Boolean = false,
        val shouldAttemptUpdate: Boolean = false,
    )

    /**
     * Carries the same outcome flags as the post result, without a retry flag.
     */
    data class InventoryTemplatePutResult(
        val failed: Boolean = false,
        val errorMessage: String? = null,
        val canceled: Boolean = false,
    )
}
