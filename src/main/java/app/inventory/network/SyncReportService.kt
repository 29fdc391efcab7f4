/*
 * Declares the single report-sync endpoint and builds its Retrofit client against nomeBaseUrl. The
 * client follows the inventory service's pattern but merges the StoreConfig labelTexts map into
 * the request headers. Its interceptor order is reversed: those headers are merged first and the
 * User-Agent is set afterwards, so any User-Agent key in labelTexts is overwritten.
 */
package app.inventory.network

import android.content.Context
import com.google.gson.GsonBuilder
import print.labels.StoreConfig
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import app.request.PostReportingDataRequest
import inventory.response.ReportingSummary
import response.SyncResponse
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

internal interface SyncReportService {

    /**
     * HTTP errors arrive as a Response value rather than an exception; a successful body is a
     * SyncResponse wrapping a ReportingSummary.
     */
    @POST("api/v1.0/sync/report")
    suspend fun syncReport(@Body jsonObject: PostReportingDataRequest): retrofit2.Response<SyncResponse<ReportingSummary>>

    companion object Factory {
        /**
         * Initializes the [Retrofit] by adding the necessary interceptor.
         */
        internal fun createService(
            context: Context,
            environment: InventoryEnvironment,
            serviceParametersProvider: StoreConfig,
        ): SyncReportService {
            // The context is used only to build the User-Agent interceptor.
            val builder = OkHttpClient.Builder()
                .addInterceptor(ServiceParamsInterceptor(serviceParametersProvider))
                .addInterceptor(UserAgentInterceptor(context))
            // Same HTTP/1.1-only switch as the inventory client, read from the shared environment.
            if (environment.useHttp1_1) {
                builder.protocols(listOf(Protocol.HTTP_1_1))
            }

            builder.addInterceptor(
                HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)
            )

            val retrofitBuilder = Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
                .baseUrl(environment.nomeBaseUrl)
            return retrofitBuilder.build().create(SyncReportService::class.java)
        }
    }

    class ServiceParamsInterceptor(
        private val serviceParametersProvider: StoreConfig,
    ) : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val interceptorRequestBuilder = request.newBuilder()
            val urlRequestHeaders: Map<String, String> = request.headers.toMap()

            val headers = serviceParametersProvider.labelTexts.orEmpty().toMutableMap()
            // Headers already on the request win over labelTexts entries with the same name; a
            // null labelTexts map contributes nothing.
            val mergedHeaders = headers.plus(urlRequestHeaders)

            // copy the merged parameters and headers onto the new request
            for (entry in mergedHeaders) {
                interceptorRequestBuilder.header(entry.key, entry.value)
            }
            val interceptorRequest = interceptorRequestBuilder
                .method(request.method, request.body)
                .build()
            return chain.proceed(interceptorRequest)
        }
    }
}
