/*
 * Handles the Retrofit reply to a sync query and reports the outcome through onResult. A reply
 * that is not a successful 200 is first checked for result code "5001", which stores the response
 * etag and reports true. Any other such reply resets the sync state from the stored checklist
 * etag, posts ResumeSyncAction and reports false. A successful reply becomes a SyncWrapper, or an
 * empty one when results are missing, and goes to processSyncWrapper with a SyncStateCallback
 * carrying the response etag.
 */
package app.checklist.sync

import app.checklist.ChecklistHelper
import app.checklist2.ChecklistModule
import app.checklist3.Resource
import com.bridabex.checklist.service.retrofit.NomeQueryResponse
import com.bridabex.checklist.service.retrofit.SyncWrapper

class SyncCallback2(val onResult: (Boolean) -> Unit, val manager: ChecklistSyncManager, val eTag : Long?, val onComplete: (Resource<Unit>) -> Unit) : retrofit2.Callback<NomeQueryResponse> {

    override fun onResponse(call: retrofit2.Call<NomeQueryResponse>, response: retrofit2.Response<NomeQueryResponse>) {
        logMessage("Checklist Sync - Response received from server", "[code = ${response.code()}]")
        // This header is read before the branch so that both the 5001 path and the success path
        // use the same value. It is null when the server sends no etag header.
        var tempEtag = response.headers().get("etag")
        // Success needs code() == 200 and a status other than "failed". A 200 with no body passes,
        // since a null status never equals "failed".
        if (!(response.code() == 200 && !response.body()?.status.equals("failed"))) {

            if (response.body()?.results?.code == "5001") {
                logMessage("Checklist Sync - Response received from server [code 5001 - not modified]", "")
                // When the header is absent, nothing is stored. The header must be a plain whole
                // number, or toLong throws NumberFormatException.
                tempEtag?.let { ChecklistModule.getInstance()?.storage?.setNomeEtag(it.toLong()) }
                onResult(true)
                return
            }

            logMessage("Checklist Sync Response - [eTag: $eTag | response code: ${response.code()} | message: ${response.body()?.results?.message}] | result code: ${response.body()?.results?.code}", "")
            // Because this is a string template, a null storage or null etag reaches
            // changeSyncState as the text "null", not as null.
            manager.changeSyncState(storedEtag = "${ChecklistModule.getInstance()?.storage?.getChecklistEtag()}", regenerate = false, onComplete = onComplete)
            ChecklistHelper.post(ResumeSyncAction(manager))
            onResult(false)

        } else {

            val results = response.body()?.results

            val body = results?.let { it.buildSyncWrapper() } ?: SyncWrapper()
            processSyncWrapper(
                manager.storeId,
                true,
                manager.storeId,
                manager.environment,
                body,
                SyncStateCallback(tempEtag, manager, onResult)
            )

        }
    }

    override fun onFailure(call: retrofit2.Call<NomeQueryResponse>, t: Throwable) {
        logMessage("Nome Checklist Sync ended with error", "[ERROR: ${t.message}]")
        // A transport failure only logs and reports false. It does not change the sync state.
        onResult(false)
    }

}
