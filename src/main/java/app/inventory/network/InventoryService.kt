/*
 * Declares the inventory template and store inventory endpoints as a Retrofit interface and builds
 * its implementation against zyBaseUrl. The factory chains OkHttp interceptors in order: the
 * User-Agent header is set first, then headers from the StoreConfig overrides map are merged
 * beneath the request's own headers, and finally the request line is logged. Every endpoint
 * returns retrofit2.Response, so non-2xx replies come back as values rather than exceptions, and
 * callers check isSuccessful before reading the body.
 */
package app.inventory.network

import android.content.Context
import com.google.gson.GsonBuilder
import print.labels.StoreConfig
import app.inventory2.InventoryDetailsDto
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import app.request.GetInventoryTemplatesRequest
import app.request.InventoryListRequest
import app.request.PostInventoryTemplateRequest
import app.request.PutInventoryTemplateRequest
import inventory.response.GetInventoryTemplatesResponse
import inventory.response.InventoryInfoPayload
import inventory.response.PostInventoryResponse
import inventory.response.StatusResponse
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Url

internal interface InventoryService {

    /**
     * An absolute url replaces the base URL entirely; a relative one resolves against zyBaseUrl.
     */
    @GET
    suspend fun fetchUrl(@Url url: String): retrofit2.Response<InventoryDetailsDto>

    /**
     * The tenantId header set here also wins over any entry with the same name in the overrides
     * map, because request headers are merged last.
     */
    @Suppress("LongParameterList")
    @POST("goventory/stores/{storeNumber}/inventorytemplate")
    suspend fun createInventoryTemplate(
        @Path("storeNumber") storeNumber: String,
        @Header("tenantId") tenantId: String,
        @Body jsonObject: PostInventoryTemplateRequest
    ): retrofit2.Response<StatusResponse<Unit>>

    /**
     * Posts a GetInventoryTemplatesRequest body and expects a list of template responses wrapped
     * in StatusResponse.
     */
    @Suppress("LongParameterList")
    @POST("goventory/stores/{storeNumber}/inventorytemplates")
    suspend fun createInventoryTemplates(
        @Path("storeNumber") storeNumber: String,
        @Header("tenantId") tenantId: String,
        @Body jsonObject: GetInventoryTemplatesRequest
    ): retrofit2.Response<StatusResponse<List<GetInventoryTemplatesResponse>>>

    @Suppress("LongParameterList")
    @PUT("goventory/stores/{storeNumber}/inventorytemplate")
    suspend fun updateInventoryTemplate(
        @Path("storeNumber") storeNumber: String,
        @Header("tenantId") tenantId: String,
        @Body jsonObject: PutInventoryTemplateRequest
    ): retrofit2.Response<StatusResponse<Unit>>

    @Multipart
    @Suppress("LongParameterList")
    @POST("goventory/store/{storeNumber}/inventory")
    suspend fun uploadInventory(
        @Path("storeNumber") storeNumber: String,
        @Header("tenantId") tenantId: String,
        @Part parts: List<MultipartBody.Part>
    ): retrofit2.Response<StatusResponse<PostInventoryResponse>>

    @POST("goventory/store/{storeNumber}/inventorylist")
    @Suppress("LongParameterList")
    suspend fun listStoreInventory(
        @Path("storeNumber") storeNumber: String,
        @Header("tenantId") tenantId: String,
        @Body jsonObject: InventoryListRequest
    ): retrofit2.Response<StatusResponse<InventoryInfoPayload>>

    companion object Factory {
        /**
         * Initializes the [Retrofit] by adding the necessary interceptor.
         */
        internal fun createService(
            context: Context,
            environment: InventoryEnvironment,
            serviceParametersProvider: StoreConfig
        ): InventoryService {
            val builder = OkHttpClient.Builder()
                .addInterceptor(UserAgentInterceptor(context))
                .addInterceptor(ServiceParamsInterceptor(serviceParametersProvider))
            // Restricting protocols to HTTP/1.1 stops OkHttp from negotiating HTTP/2 with the
            // server.
            if (environment.useHttp1_1) {
                builder.protocols(listOf(Protocol.HTTP_1_1))
            }

            // Added last, so it logs each request after the headers above have been applied; BASIC
            // prints only request and response lines, not headers or bodies.
            builder.addInterceptor(
                HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)
            )

            // Retrofit requires the base URL to end with a slash and throws
            // IllegalArgumentException otherwise.
            val retrofitBuilder = Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
                .baseUrl(environment.zyBaseUrl)
            return retrofitBuilder.build().create(InventoryService::class.java)
        }
    }

    class ServiceParamsInterceptor(
        private val serviceParametersProvider: StoreConfig
    ) : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val interceptorRequestBuilder = request.newBuilder()
            // Headers iterate as name/value pairs, so a repeated header name keeps only its last
            // value and is sent once below.
            val urlRequestHeaders: Map<String, String> = request.headers.toMap()

            val serviceParams = serviceParametersProvider.overrides
            val headers = serviceParams.orEmpty().toMutableMap()
            // In plus, the right-hand map wins on equal keys: with overrides {tenantId=A} and a
            // request header tenantId=B, B is sent. A null overrides map adds nothing.
            val mergedHeaders = headers.plus(urlRequestHeaders)

            // copy the merged parameters and headers onto the new request
            for (entry in mergedHeaders) {
                // header() replaces any existing value of that name instead of appending a second
                // one.
                interceptorRequestBuilder.header(entry.key, entry.value)
            }
            val interceptorRequest = interceptorRequestBuilder
                .method(request.method, request.body)
                .build()
            return chain.proceed(interceptorRequest)
        }
    }
}
