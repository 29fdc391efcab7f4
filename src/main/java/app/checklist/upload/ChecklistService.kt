/*
 * Builds Retrofit clients for the checklist backend. The interface declares three JSON POST
 * endpoints, and its companion assembles an OkHttp client, a Gson converter and a base URL before
 * Retrofit creates the implementation. Both factory methods attach the same two interceptors in
 * the same order, can pin HTTP/1.1 and register the same threeten adapters. They differ in the
 * accept type and store key handed to HeaderInterceptor, in the timeouts and in the base URL.
 * Callers build a service, then call an endpoint to get a Call that they execute or enqueue.
 */
package app.checklist.upload

import android.content.Context
import app.user.AppConfig
import checklist.ChecklistEnvironment
import app.download.UserAgentInterceptor
import com.google.gson.GsonBuilder
import com.bridabex.checklist.service.retrofit.ImageUploadResponse
import com.bridabex.checklist.service.retrofit.LocalDateConverter
import com.bridabex.checklist.service.retrofit.LocalDateTimeConverter
import com.bridabex.checklist.service.retrofit.LocalTimeConverter
import com.bridabex.checklist.service.retrofit.QueryParams
import com.bridabex.checklist.service.retrofit.QueryResponse
import com.bridabex.checklist.service.retrofit.SyncWrapper
import com.bridabex.checklist.service.retrofit.UpdateResponse
import okhttp3.Protocol
import okhttp3.RequestBody
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Header
import retrofit2.http.POST

interface ChecklistService {
    /**
     * The path has no leading slash, so Retrofit appends it to the base URL's path; a RequestBody
     * parameter is sent as given rather than passed through Gson.
     */
    @POST("checklist-web/api/media/file")
    fun uploadMedia(@retrofit2.http.Body body: RequestBody): Call<ImageUploadResponse>

    @POST("checklist/query")
    fun queryChecklist(@retrofit2.http.Body body: QueryParams, @Header("accountId") accountId: Int): Call<QueryResponse>

    @POST("checklist/update")
    fun updateChecklist(@retrofit2.http.Body body: SyncWrapper): Call<UpdateResponse>

    /**
     * A named companion, so callers write ChecklistService.createService(...) without needing an
     * instance.
     */
    companion object ChecklistServiceFactory {

        fun createService(context: Context,
                          environment: ChecklistEnvironment,
                          sessionProvider: AppConfig): ChecklistService {
            // The builder stays mutable until client.build() below, which lets the HTTP/1.1
            // setting be applied only when the environment asks for it.
            val client = OkHttpClient.Builder()
                .addInterceptor(UserAgentInterceptor(context))
                .addInterceptor(HeaderInterceptor(context, "application/json", sessionProvider))
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
            // OkHttp requires the protocol list to contain HTTP/1.1; passing it alone stops HTTP/2
            // from being negotiated.
            if (environment.useHttp1_1) {
                client.protocols(object : ArrayList<Protocol>() {
                    init {
                        add(Protocol.HTTP_1_1)
                    }
                })
            }
            // Lenient parsing accepts JSON that strict Gson rejects, and the three adapters make
            // threeten date and time fields go through the custom converters instead of Gson's
            // reflective field handling.
            val gson = GsonBuilder()
                .setLenient()
                .registerTypeAdapter(LocalDateTime::class.java,
                    LocalDateTimeConverter()
                )
                .registerTypeAdapter(org.threeten.bp.LocalTime::class.java,
                    LocalTimeConverter()
                )
                .registerTypeAdapter(LocalDate::class.java,
                    LocalDateConverter()
                )
                .create()
            // Retrofit requires baseUrl to end with a slash or build() throws; the relative
            // endpoint paths are resolved against it.
            return Retrofit.Builder()
                .client(client.build())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
                .baseUrl(environment.baseUrl)
                .build()
                .create(ChecklistService::class.java)
        }

        // Same assembly as createService, but the caller picks the content type, which
        // HeaderInterceptor turns into accept, Content-Type and File-Extension headers, and may
        // pass a store key; timeouts are five minutes instead of one, and requests go to
        // webAdminUrl.
        fun createServiceForStore(context: Context,
                                  contentType: String,
                                  storeKey: String?,
                                  environment: ChecklistEnvironment,
                                  sessionProvider: AppConfig): ChecklistService {
            val client = OkHttpClient.Builder()
                .addInterceptor(UserAgentInterceptor(context))
                .addInterceptor(HeaderInterceptor(context, contentType, sessionProvider, storeKey))
                .connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
            if (environment.useHttp1_1) {
                client.protocols(object : ArrayList<Protocol>() {
                    init {
                        add(Protocol.HTTP_1_1)
                    }
                })
            }
            val gson = GsonBuilder()
                .setLenient()
                .registerTypeAdapter(LocalDateTime::class.java,
                    LocalDateTimeConverter()
                )
                .registerTypeAdapter(org.threeten.bp.LocalTime::class.java,
                    LocalTimeConverter()
                )
                .registerTypeAdapter(LocalDate::class.java,
                    LocalDateConverter()
                )
                .create()
            return Retrofit.Builder()
                .client(client.build())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
                .baseUrl(environment.webAdminUrl)
                .build()
                .create(ChecklistService::class.java)
        }
    }
}
