/*
 * Declares the sync API endpoints and builds their Retrofit client, with SyncHeaderInterceptor
 * supplying the bearer and device headers. The factory follows the same steps as
 * ChecklistService.createService. It runs the sync interceptor before the user-agent one, targets
 * nomeBaseUrl and registers only the LocalDateTime and LocalTime adapters.
 */
package app.checklist.upload

import android.content.Context
import app.checklist.ModuleType
import app.user.AppConfig
import checklist.ChecklistEnvironment
import app.download.UserAgentInterceptor
import com.google.gson.GsonBuilder
import com.bridabex.checklist.service.retrofit.NomeLocalDateTimeConverter
import com.bridabex.checklist.service.retrofit.NomeLocalTimeConverter
import com.bridabex.checklist.service.retrofit.NomeQueryParams
import com.bridabex.checklist.service.retrofit.NomeQueryResponse
import okhttp3.Protocol
import okhttp3.ResponseBody
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import org.threeten.bp.LocalDateTime
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Header
import retrofit2.http.POST

interface SyncService {

    /**
     * The path carries the API version, v2.0 here and v1.0 for successsync, both relative to
     * nomeBaseUrl.
     */
    @POST("api/v2.0/sync/querychecklist")
    fun queryChecklist(@retrofit2.http.Body body: NomeQueryParams, @Header("Authorization") bearer: String): Call<NomeQueryResponse>

    /**
     * Kotlin callers may omit the last two arguments; a null failedToSync makes Retrofit leave
     * that header out, and the body comes back as a raw ResponseBody without Gson parsing.
     */
    @POST("api/v1.0/sync/successsync")
    fun successfulSync(
        @Header("serialNumber") serialNumber: String,
        @Header("failedToSync") failedToSync: String? = null,
        @Header("appModuleName") appModuleName: String = ModuleType.Checklist.moduleName,
    ): Call<ResponseBody>

    companion object SyncServiceFactory {

        fun createService(context: Context,
                          environment: ChecklistEnvironment,
                          sessionProvider: AppConfig): SyncService {
            // Application interceptors run in the order they are added, so SyncHeaderInterceptor
            // sees the request before UserAgentInterceptor.
            val client = OkHttpClient.Builder()
                .addInterceptor(SyncHeaderInterceptor(context, sessionProvider))
                .addInterceptor(UserAgentInterceptor(context))
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)

            if (environment.useHttp1_1) {
                client.protocols(object : ArrayList<Protocol>() {
                    init {
                        add(Protocol.HTTP_1_1)
                    }
                })
            }
            // No LocalDate adapter is registered here, so LocalDate fields get Gson's default
            // handling.
            val gson = GsonBuilder()
                .setLenient()
                .registerTypeAdapter(LocalDateTime::class.java, NomeLocalDateTimeConverter())
                .registerTypeAdapter(org.threeten.bp.LocalTime::class.java, NomeLocalTimeConverter())
                .create()
            return Retrofit.Builder()
                .client(client.build())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
                .baseUrl(environment.nomeBaseUrl)
                .build()
                .create(SyncService::class.java)
        }
    }
}
