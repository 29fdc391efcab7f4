/*
 * Handles the server reply to a checklist update and invokes the callback once for every outcome.
 * Only an HTTP success whose body has status "success" marks syncing entities as synced, stores
 * the etag header and clears the upload flag. Every other outcome becomes a Resource.error.
 */
package app.checklist.sync

import android.util.Log
import app.checklist.ChecklistHelper
import app.checklist2.ChecklistModule
import app.checklist3.Resource
import com.bridabex.checklist.service.retrofit.UpdateResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class UpdateCallback(private val callback: (Resource<Unit>) -> Unit,
                             private val manager: ChecklistSyncManager) : Callback<UpdateResponse> {
    override fun onResponse(
        call: Call<UpdateResponse>,
        response: Response<UpdateResponse>
    ) {
        if (response.isSuccessful) {
            response.body()?.let {

                if (it.status == "success") {
                    logMessage("Checklist update - Response from server", "")
                    ChecklistHelper.execute(MarkSyncedAction(manager))
                    ChecklistModule.instance?.apply {
                        storage?.apply {
                            // A missing etag header stores 0.
                            setChecklistEtag(response.headers().get("etag")?.toLong() ?: 0)
                        }
                    }
                    Log.i("test", "Checklist sync ended with success")
                    manager.setUploadInProgress(false)

                    callback(Resource.success(null))
                }else{
                    // Uses the first error reported in the body, or a fixed message when there is
                    // none.
                    val errorMessage = it.result?.errors?.firstOrNull()?.toString() ?: "Error returned for call to update data"

                    callback(
                        Resource.error(errorMessage, null)
                    )
                    return
                }
            } ?: callback(Resource.error("Error returned for call to update data", null))
        }else{
            // A non-2xx HTTP status is reported as an error with an empty message.
            logMessage("Checklist Sync update ended with error", "")
            callback(
                Resource.error(
                    "",
                    null
                )
            )
            return
        }
    }

    /**
     * A network or conversion failure reports the throwable's text as the error message.
     */
    override fun onFailure(call: Call<UpdateResponse>, t: Throwable) {
        logMessage("Checklist Sync update ended with error", "")

        callback(
            Resource.error(t.toString(), null)
        )
    }

}
