package com.bridabex.goops.sync

import android.content.Context
import app.api.SyncApi
import com.google.gson.m_2
import com.bridabex.goops.entity.RetrofitResponse
import rw.u_2
import app.util4.Utilities

class ServerSyncRequester(
    private val syncApi: SyncApi?,
    private val context: Context,
    private val body: m_2
) : suspend () -> u_2<RetrofitResponse<String>>? {
    override suspend fun invoke(): u_2<RetrofitResponse<String>>? {
        // A null syncApi yields null and sends no request; each call sends the current version
        // code.
        return syncApi?.sync(Utilities.getVersionCode(context), body)
    }
}
