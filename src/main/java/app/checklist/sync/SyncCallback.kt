/*
 * Retrofit callback that only logs whether the call produced a response or failed. The response
 * body is never read, and nothing else is changed.
 */
package app.checklist.sync

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class SyncCallback : Callback<ResponseBody> {

    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        logMessage("Checklist Successful sync is Successful", " good")

    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        logMessage("Checklist Successful sync is not Successful", " sad")

    }

}
