package app.api

import com.google.gson.m_2
import com.bridabex.goops.database.entity.sync.BrandSyncWrapper
import com.bridabex.goops.database.entity.sync.SyncWrapper
import com.bridabex.goops.entity.RetrofitResponse
import com.bridabex.goops.nome.models.EPCResponse
import com.bridabex.goops.nome.models.RolesData
import retrofit2.Response
import uw.a_2
import uw.i_2
import uw.o_2

/**
 * Every call returns a Retrofit Response, so an HTTP error status comes back as a response rather
 * than an exception. Callers must check isSuccessful before reading body.
 */
interface SyncApi {

    @o_2("goops/sync")
    suspend fun sync(
        @i_2("appBuild") appBuild:Int,
        @a_2 body: m_2
    ): Response<RetrofitResponse<String>>

    @o_2("common/configuration/query")
    suspend fun queryConfiguration(
        @i_2("appBuild") appBuild:Int,
        @i_2("storeKey") storeNumber: String,
        @i_2("etag") etag: String,
        @a_2 body: m_2
    ): Response<RetrofitResponse<BrandSyncWrapper>>

    @o_2("common/updates")
    suspend fun getCommonUpdates(
        @i_2("appBuild") appBuild:Int,
        @i_2("storeKey") storeNumber: String,
        @i_2("etag") etag: String,
        @a_2 body: m_2
    ): Response<RetrofitResponse<RolesData>>

    @o_2("goops/supplier/encodedtags/list/update")
    suspend fun updateEncodedTagsList(
        @i_2("appBuild") appBuild: Int,
        @a_2 body: m_2
    ): Response<RetrofitResponse<String>>

    @o_2("goops/updates")
    suspend fun getGoopsUpdates(
        @i_2("appBuild") appBuild:Int,
        @i_2("storeKey") storeNumber: String,
        @i_2("etag") etag: String,
        @a_2 body: m_2
    ): Response<RetrofitResponse<SyncWrapper>>

    /**
     * Unlike the other calls, this one sends no appBuild value.
     */
    @o_2("goops/supplier/encodedtags/query")
    suspend fun queryEncodedTags(
        @a_2 body: m_2
    ): Response<RetrofitResponse<EPCResponse>>
}
