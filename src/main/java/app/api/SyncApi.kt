/*
 * Declares the POST endpoints for sync, configuration, update and encoded-tag calls, which
 * Retrofit implements from these annotations. Each method is a suspending call that sends a Gson
 * JsonObject as the request body and returns the raw Response, so callers must check the HTTP
 * status and unwrap the RetrofitResponse body themselves.
 */
package app.api

import com.google.gson.JsonObject
import com.bridabex.goops.database.entity.sync.BrandSyncWrapper
import com.bridabex.goops.database.entity.sync.SyncWrapper
import com.bridabex.goops.entity.RetrofitResponse
import com.bridabex.goops.nome.models.EPCResponse
import com.bridabex.goops.nome.models.RolesData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface SyncApi {

    @POST("goops/sync")
    suspend fun sync(
        @Header("appBuild") appBuild:Int,
        @Body body: JsonObject
    ): Response<RetrofitResponse<String>>

    /**
     * The storeNumber parameter is sent under the header name storeKey here and in the two update
     * calls below.
     */
    @POST("common/configuration/query")
    suspend fun queryConfiguration(
        @Header("appBuild") appBuild:Int,
        @Header("storeKey") storeNumber: String,
        @Header("etag") etag: String,
        @Body body: JsonObject
    ): Response<RetrofitResponse<BrandSyncWrapper>>

    @POST("common/updates")
    suspend fun getCommonUpdates(
        @Header("appBuild") appBuild:Int,
        @Header("storeKey") storeNumber: String,
        @Header("etag") etag: String,
        @Body body: JsonObject
    ): Response<RetrofitResponse<RolesData>>

    @POST("goops/supplier/encodedtags/list/update")
    suspend fun updateEncodedTagsList(
        @Header("appBuild") appBuild: Int,
        @Body body: JsonObject
    ): Response<RetrofitResponse<String>>

    @POST("goops/updates")
    suspend fun getGoopsUpdates(
        @Header("appBuild") appBuild:Int,
        @Header("storeKey") storeNumber: String,
        @Header("etag") etag: String,
        @Body body: JsonObject
    ): Response<RetrofitResponse<SyncWrapper>>

    /**
     * The only endpoint here sent without an appBuild header.
     */
    @POST("goops/supplier/encodedtags/query")
    suspend fun queryEncodedTags(
        @Body body: JsonObject
    ): Response<RetrofitResponse<EPCResponse>>
}
