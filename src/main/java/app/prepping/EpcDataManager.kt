package app.prepping

import android.content.Context
import android.util.Log
import app.api.ApiClientFactory
import app.api.ApiClientFactory.ApiResult
import app.events.EventBus
import app.printer3.MessageHolder
import app.util2.AppLogger
import app.util2.AppMode
import app.util2.Utilities
import com.google.gson.JsonObject
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.kiosk.EPC
import com.bridabex.goops.database.kiosk.dao.EPCDao
import com.bridabex.goops.entity.RetrofitResponse
import com.bridabex.goops.nome.models.EPCResponse
import com.bridabex.goops.nome.models.EPCResult
import com.bridabex.goops.sync.PostSyncData
import com.bridabex.subops.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import retrofit2.Response

class EpcDataManager(context: Context,
                     appDatabase: AppDatabase
) : PortalDataManager(context, appDatabase) {

    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    private val epcDao: EPCDao = AppDatabase.getAppDatabase(context).epcDao()

    /**
     * Gson writes a null etag as JSON null, so a sync with no stored etag sends "epochDate": null.
     */
    private fun toEpochJson(etag: String?) : JsonObject {
        val json = JsonObject()
        json.addProperty("epochDate", etag)
        AppLogger.logFormatted("[EPCEpochDateAssignToJson]: $json")
        return json
    }

    /**
     * Only ids that exist locally and whose status is null or different get the new status, and
     * their uploadStatus is reset to 0. An empty list, or no matching stored rows, leaves the
     * table untouched.
     */
    private fun updateAtmaSyncStatus(fetchedEpcList: ArrayList<String>,status : Int) {

        val updatedEpcList = ArrayList<EPC>()

        if(fetchedEpcList.isNotEmpty()){

            val mStoredList = epcDao.fetchAllEpc(fetchedEpcList)

            if (!mStoredList.isNullOrEmpty()) {

                fetchedEpcList.forEach { item ->

                    val stored = mStoredList.firstOrNull { i -> i.id == item }

                    if (stored != null) {
                        // A row that never had a status counts as changed, so it is always
                        // included.
                        if (stored.atmaSyncStatus == null || stored.atmaSyncStatus != status) {
                            updatedEpcList.add(stored)
                        }
                    }
                }

                epcDao.updateAtmaStatus(atmaSyncStatus = status, uploadStatus = 0,
                    token = updatedEpcList.map { i -> i.id })
            }
        }
    }

    suspend fun getEpc() : EPCResult {

        val TAG: String = PortalDataManager::class.java.simpleName
        AppLogger.logScreenEvent("Syncing in progress...", TAG, "")

        val apiServiceEpc = ApiClientFactory(context, AppMode.DEFAULT).getSyncApi()
        val apiResponse = ApiClientFactory.safeApiCall(Dispatchers.IO) {
            apiServiceEpc?.queryEncodedTags(toEpochJson(preferences.epcEtag))
        }


        return when (apiResponse) {
            is ApiResult.NetworkError -> {
                Log.i("EPC sync", "failure internet connection")
                apiResponse.exception.printStackTrace()
                AppLogger.logScreenEvent("EPC sync failed", TAG, Unit.toString())
                EventBus.getInstance()?.post( MessageHolder("EPC sync failed"))
                return  EPCResult(true)
            }
            is ApiResult.CancellationError -> {
                EventBus.getInstance()?.post( MessageHolder("EPC sync Cancelled"))
                return  EPCResult(canceled = true)
            }
            is ApiResult.GenericError -> {
                EventBus.getInstance()?.post( MessageHolder("EPC sync GenericError"))
                return EPCResult(true)
            }
            is ApiResult.Success -> {
                val resp = apiResponse.value as Response<RetrofitResponse<EPCResponse?>?>?
                val tag = resp?.headers()?.get("Etag")
                AppLogger.logFormatted("Sync - header: ${resp?.message()}")
                // Only the first error in the body is inspected. Its code is checked before the
                // HTTP status, so a body code of 500 or 400 fails the sync even on an HTTP 200.
                val code = resp?.body()?.results?.errors?.firstOrNull()?.code

                //CHecK: Check if EPC date is invalid
                if(code != null && code == 500){
                    EventBus.getInstance()?.post( MessageHolder("EPC sync -INVALID DATE AND TIME"))
                    AppLogger.logScreenEvent("EPC sync - INVALID DATE AND TIME", TAG, "response code = 500")
                    return EPCResult(true, "")

                }
                //CHeck if EPC sync error has something wrong with request
                else if(code != null && code == 400){
                    EventBus.getInstance()?.post( MessageHolder("EPC sync - invalid parameters"))
                    AppLogger.logScreenEvent("EPC sync - invalid parameters", TAG, "response code = 400")
                    return EPCResult(true, context.getString(R.string.invalid_entry))

                }else if (resp?.code() == 200) {
                    AppLogger.logScreenEvent("EPC sync - response code 200", TAG, "")
                    AppLogger.logScreenEvent("eTag = $tag", TAG, "")
                    // A 200 without a body is still reported as a failure.
                    return resp.body()?.let {
                        EPCResult(epcResponse = it.results, etag = tag)
                    } ?: EPCResult(true)
                }

                // Any other HTTP status without a 400 or 500 body code ends here as a plain
                // failure.
                return EPCResult(true)

            }

        }

    }

    /**
     * Each list tags its ids with its own status. The order matters because every call re-reads
     * the stored rows and overwrites them. An id in several lists keeps the last status applied,
     * so alreadyExistingItems with 1 wins. Any exception makes this return false.
     */
    fun saveEpcResponse(epcResponse: EPCResponse, eTag: String?): Boolean {

        val TAG: String = EpcDataManager::class.java.simpleName
        AppLogger.logScreenEvent("Saving EPC data", TAG, "")
        return try {

            if(!epcResponse.insertedItems.isNullOrEmpty()){
                updateAtmaSyncStatus(fetchedEpcList = epcResponse.insertedItems!!,
                    0)
            }

            if(!epcResponse.missingMasterDataItems.isNullOrEmpty()){
                updateAtmaSyncStatus(fetchedEpcList = epcResponse.missingMasterDataItems!!,
                    4)
            }

            if(!epcResponse.failedItems.isNullOrEmpty()){
                updateAtmaSyncStatus(fetchedEpcList = epcResponse.failedItems!!,
                    2)
            }

            if(!epcResponse.invalidItems.isNullOrEmpty()){
                updateAtmaSyncStatus(fetchedEpcList = epcResponse.invalidItems!!,
                    3)
            }

            if(!epcResponse.alreadyExistingItems.isNullOrEmpty()){
                updateAtmaSyncStatus(fetchedEpcList = epcResponse.alreadyExistingItems!!,
                    1)
            }

            // The etag is stored only after every status update has succeeded. If one throws, the
            // previous etag stays, and the next getEpc queries again from the old epoch date.
            eTag?.let {
                preferences.setEpcEtag(it)
            } //Save Confirmation in ETag

            true
        } catch (e: Exception) {
            false
        }
    }


    suspend fun postSyncData(context: Context, syncJson: JsonObject): ApiResult<Response<RetrofitResponse<String>>> {

        val TAG: String = PostSyncData::class.java.simpleName
        AppLogger.logScreenEvent("Syncing with server...", TAG, "")
        val apiServiceEpc = ApiClientFactory(context, AppMode.DEFAULT).getSyncApi()

        return ApiClientFactory.safeApiCall(ioDispatcher) {
            apiServiceEpc?.sync(Utilities.getStoreNumber(context), syncJson)
        }
    }

}
