/*
 * Sends a sync request body to the server through SyncApi, tagged with the app's version code, and
 * returns the Retrofit response.
 */
package com.bridabex.goops.sync

import android.content.Context
import app.api.SyncApi
import com.google.gson.JsonObject
import com.bridabex.goops.entity.RetrofitResponse
import retrofit2.Response
import app.util2.Utilities

class ServerSyncRequester(
    private val syncApi: SyncApi?,
    private val context: Context,
    private val body: JsonObject
) : suspend () -> Response<RetrofitResponse<String>>? {
    override suspend fun invoke(): Response<RetrofitResponse<String>>? {
        // If syncApi is null, no request is made and null is returned; the version code is
        // converted with toInt before it is sent.
        return syncApi?.sync(Utilities.getInstance().getVersionCode(context).toInt(), body)
    }
}
