package com.bridabex.goops.sync

import android.content.Context
import com.google.gson.JsonObject
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.interfaces.OpsPrinterDeviceDao
import com.bridabex.goops.entity.RetrofitResponse
import com.bridabex.goops.printer.OpsPrinterDevice
import com.bridabex.goops.subventory.services.SupportLogSender
import com.bridabex.subops.R
import manager.AppSettings2
import app.prepping.StoreManager
import app.prepping.OfflineDataManager
import preferences.AppPreferences
import app.util2.AppLogger
import app.util2.AppMode
import util.UserPreferences
import util.Utilities
import helper.TransactionHelper
import app.sync.SyncOperation
import app.api.ApiClientFactory
import app.api.ApiClientFactory.ApiResult
import app.api.SyncApi
import app.events.EventBus
import app.printer3.SyncCompletedEvent
import retrofit2.Response
import org.json.JSONObject
import kotlinx.coroutines.launch

class PostSyncData : SyncOperation() {

    companion object {
        const val SYNC_PENDING = 2
        const val NOT_SYNCED = 0
        const val SUCCESS = 1
    }

    private val fullSync: Boolean = false

    override suspend fun executeOperation() {
        val tag: String = PostSyncData::class.java.getSimpleName()
        AppLogger.logScreenEvent("Saving server sync data...",tag,"")

        // When the supportLogin preference is set, the run stops here, before anything is read or
        // marked pending.
        if (isSyncPending()) {
            return
        }

        val syncRequestData = getChanges()

        val totalCount = syncRequestData?.totalCount()
        val pending = totalCount ?: 0

        // A null change set and a set whose lists are all empty are treated alike: nothing is
        // posted and no status changes.
        if (syncRequestData == null || pending == 0) {
            return
        }

        if (pending >= 100 && fullSync) {
            EventBus.getInstance()?.post(SyncCompletedEvent())
        }

        // to update status to Pending sync
         scope.launch(statusFlow) {
            // join() makes the NOT_SYNCED to SYNC_PENDING update finish before the body is built
            // and posted, so every outcome below has pending rows to move on from.
            updateSyncStatus(context, NOT_SYNCED, SYNC_PENDING)
        }.join()


        val jsonObject: JsonObject = getJson(syncRequestData)


        // Each outcome moves rows out of SYNC_PENDING. Failures return them to NOT_SYNCED so a
        // later run sends them again. A 2xx response marks them SUCCESS.
        when (val response = postSyncToServer(context, jsonObject)) {
            is ApiResult.NetworkError -> {
               AppLogger.logScreenEvent("Syncing with server failed.",tag,"")
                updateSyncStatus(context, SYNC_PENDING, NOT_SYNCED)
                syncData.lastError =
                    String.format(context.getString(R.string.error_s), response.exception.message)
                syncData.complete = true
            }
            is ApiResult.GenericError -> {
                updateSyncStatus(context, SYNC_PENDING, NOT_SYNCED)
                syncData.lastError =
                    String.format(context.getString(R.string.error_s), response.exception.message)
                syncData.complete = true
            }

            is ApiResult.Success -> {
                val response: Response<RetrofitResponse<String>>? = response.value
                response?.run {
                    if (this.isSuccessful()) {
                        updateSyncStatus(context, SYNC_PENDING, SUCCESS)
                        // Clearing the stored version lets the next failure send a support email
                        // whatever the app version is.
                        AppPreferences.getInstance(context).lastSyncVersionError = null
                    } else {
                        // the error body can only be read once
                        val errorBodyString: String? = this.errorBody()?.string()
                        // This is the fallback message if the body is missing or is not in the
                        // expected shape.
                        var errorMessage  = String.format(context.getString(R.string.error_s), errorBodyString)

                        try {
                            // The expected shape is {"results":{"errors":[{"message":...}]}}. Only
                            // the first error's message is used. A parse failure or a missing key
                            // is caught or falls through, so the fallback message is kept.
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
                        if (this.code() == 400) {
                            AppLogger.logScreenEvent("Sync with server completed with statusCode 400: $errorMessage",tag, "")
                        }

                        updateSyncStatus(context, SYNC_PENDING, NOT_SYNCED)
                        syncData.lastError = String.format(context.getString(R.string.error_s), errorMessage)
                        syncData.complete = true
                    }
                }
            }

        }

      // complete is set only in the failure branches, so a successful post shows no notification.
      if (syncData.complete) showSyncFailedNotification(context,syncData.lastError)
    }

    @Suppress("DEPRECATION")
    private fun isSyncPending() : Boolean {
      return  AppPreferences.getInstance(context).supportLogin

    }

    @Suppress("DEPRECATION")
    private fun showSyncFailedNotification(context: Context, error: String?) {
            if (AppSettings2.isShowSupportEmail) {

                // The version code is appended after "b", e.g. name "2.3" and code 45 give
                // "2.3b45".
                val versionName =
                    Utilities.getInstance().getVersionName(context) + "b" + Utilities.getInstance()
                        .getVersionCode(
                            context
                        )

                val lastVersionError: String? =
                    AppPreferences.getInstance(context).lastSyncVersionError

                // An email is sent when no version is stored or the stored one matches the running
                // build. A different stored version suppresses it.
                if (lastVersionError == null || lastVersionError == versionName) {

                    val supportLogSender: SupportLogSender =
                        SupportLogSender.getInstance(context)


                    // A null error is sent as an empty string.
                    val finalError: String? = error ?: ""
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


    private suspend fun postSyncToServer(context: Context, body: JsonObject) :
        ApiResult<Response<RetrofitResponse<String>>> {
        val TAG = PostSyncData::class.java.simpleName

        AppLogger.logScreenEvent("Syncing with server...",TAG,"")

        val syncApi: SyncApi = ApiClientFactory(context, AppMode.DEFAULT).syncApi

        return ApiClientFactory.safeApiCall(dispatcher = ioDispatcher) {
            syncApi.postSync(body)
        }
    }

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

        // The prepping tables change together in one transaction. The other tables above and below
        // are updated one by one.
        TransactionHelper.runInTransaction(

            PreppingTablesUpdater(
                unscheduledPreppingDao,
                pre,
                post,
                thawingDao,
                revisionDao,
                thawingItemsDao,
                preppingCalculationInfoDao,
                preppingProductsConfigurationDao
            )
        )

        timerDao.updateTimerArraySync(pre, post)
        timerTemplateDao.updateTimerTemplateArraySync(pre, post)

        userDao.updateUserNomeSync(pre, post)

        userDao.updateUserNomeSync(pre, post)
        printDevicesDao.updatePrinterSyncState(pre, post)
        // A null post becomes 1 (SUCCESS) for trays, since a tray's syncState is a non-null Int.
        updateTraySyncStates(printDevicesDao, pre, post ?: 1)
    }

    private fun updateTraySyncStates(printDeviceDao: OpsPrinterDeviceDao, oldStatus: Int?, newStatus: Int) {
        // Tray states sit inside each printer record, so every printer is loaded, edited and
        // written back.
        val allPrinters = printDeviceDao.getAll()
        val updatedPrinters = allPrinters?.map { printer ->
            val updatedTrays = printer.trays.map { tray ->
                if (oldStatus != null && tray.syncState == oldStatus) {
                    tray.syncState = newStatus
                }
                tray
            }
            printer.trays = updatedTrays
            printer
        }
        // If getAll returns null, an empty list is passed.
        printDeviceDao.insertAll(updatedPrinters ?: mutableListOf())
    }

    data class SyncRequestData(
        val producta1 : List<ApiProduct>,
        val producta51 : List<ApiInventoryReportItem>,
        val producta52 : List<ApiInventoryReportItem>,

        val storea1 : List<StoreTicket>,
        val storea2 : List<Store>,
        val storea3 : List<Store>,
        val storea4 : List<Store>,
        val storea5 : List<Store>,
        val storea6 : List<Store>,
        val storea7 : List<Store>,
        val storea8 : List<Store>,
        val storea9 : List<MenuItemProduct>,
        val storea10 : List<StoreStatus>,
        val storea11 : List<StoreStep>,

        val tzoa1 : List<Timerz>,

        val user : List<NomeUser>,

        val tzo_parent_id : KeyStorea3Object?,

        val unscheduledPreppings: List<ApiPreppingUnscheduledPrepping>,
        val preppingRevisions: List<PreppingRevisionEntity>,
        val thawingSchedules: List<ApiPreppingThawingSchedule>,
        val thawingItems: List<ApiPreppingThawingItem>,
        val preppingCalculationsInfo: List<ApiPreppingCalculationInfo>,
        val preppingProductsConfig: List<ApiPreppingProductsConfiguration>,

        var printers: List<OpsPrinterDevice>,

        ){
        /**
         * This is the number of records waiting to be sent, and it decides whether a post happens
         * at all.
         */
        fun totalCount(): Int {
          return  user.size +
                    producta1.size + storea1.size + storea2.size + tzoa1.size +
                    storea5.size + storea6.size + storea7.size +  producta51.size + producta52.size +
                    storea8.size + storea9.size + storea10.size + storea11.size +
                  unscheduledPreppings.size + thawingSchedules.size +
                  preppingRevisions.size + preppingCalculationsInfo.size +
                  preppingProductsConfig.size + storea3.size + thawingItems.size +
                  printers.size
        }
    }

}
