package app.checklist.sync

import app.checklist.ChecklistHelper
import app.checklist2.ChecklistModule
import app.checklist3.Resource
import com.bridabex.checklist.service.retrofit.NomeQueryResponse
import com.bridabex.checklist.service.retrofit.SyncWrapper

/**
 * Handles one sync reply. Failure paths report false, code 5001 reports true, and the success path
 * hands onResult to SyncStateCallback.
 */
class SyncCallback2(val onResult: (Boolean) -> Unit, val manager: ChecklistSyncManager, val eTag : Long?, val onComplete: (Resource<Unit>) -> Unit) : retrofit2.Callback<NomeQueryResponse> {

    override fun b(call: retrofit2.Call<NomeQueryResponse>, response: retrofit2.Response<NomeQueryResponse>) {
        logInfo("Checklist Sync - Response received from server", "[code = ${response.b()}]")
        // Read before branching so both the 5001 path and SyncStateCallback can use it; it may be
        // null.
        var tempEtag = response.e().a("etag")
        // Success needs b() == 200 and a status other than "failed". A 200 with no body passes,
        // since a null status never equals "failed".
        if (!(response.b() == 200 && !response.a()?.status.equals("failed"))) {

            // Code 5001 counts as success. The stored etag is replaced only when one came back,
            // and no sync state change is made.
            if (response.a()?.results?.code == "5001") {
                logInfo("Checklist Sync - Response received from server [code 5001 - not modified]", "")
                tempEtag?.let { ChecklistModule.getInstance()?.storage?.nomeEtag = it.toLong() }
                onResult(true)
                return
            }

            logInfo("Checklist Sync Response - [eTag: $eTag | response code: ${response.b()} | message: ${response.a()?.results?.message}] | result code: ${response.a()?.results?.code}", "")
            manager.changeSyncState(storedEtag = "${ChecklistModule.getInstance()?.storage?.checklistEtag}", regenerate = false, onComplete = onComplete)
            ChecklistHelper.post(ResumeSyncAction(manager))
            onResult(false)

        } else {

            val results = response.a()?.results

            // A missing results object is still processed, as an empty SyncWrapper.
            val body = results?.let { SyncWrapperMapper.buildSyncWrapper(it) } ?: SyncWrapper()
            processSyncWrapper(
                manager.storeId,
                true,
                manager.storeIdValue,
                manager.environment,
                body,
                SyncStateCallback(tempEtag, manager, onResult)
            )

        }
    }

    /**
     * Errors here report false without touching sync state or etags.
     */
    override fun d(call: retrofit2.Call<NomeQueryResponse>, t: Throwable) {
        logInfo("Nome Checklist Sync ended with error", "[ERROR: ${t.message}]")
        onResult(false)
    }

}
