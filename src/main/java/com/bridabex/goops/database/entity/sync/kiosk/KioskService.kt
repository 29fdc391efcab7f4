/*
 * Declares the Retrofit endpoints a kiosk uses to talk to its back end: sync queries and reports,
 * print report fetching, file downloads, token refresh, location and serial changes, and store
 * lookups. The companion's create builds an OkHttp client whose interceptor adds device, app and
 * identity headers to each outgoing request, then binds the interface to the current environment's
 * base URL. Headers that an endpoint declares itself take precedence, because the interceptor only
 * adds names the request does not already carry. Methods marked suspend return the Response
 * directly inside a coroutine; the others return a Call that the caller must execute or enqueue.
 */
package com.bridabex.goops.database.entity.sync.kiosk

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.bridabex.goops.nome.models.CommonPortalModel
import com.bridabex.goops.nome.models.NomeAppResponse
import com.bridabex.goops.nome.models.PrintReportDto
import com.bridabex.goops.nome.models.StoreDetails
import com.bridabex.goops.nome.models.TokenRefreshModel
import app.prepping.KioskDataManager.PrintReportFilter as SyncRequestBody
import app.prepping.EnvironmentMigrator
import app.util2.AppMode
import app.util2.AppPreferences
import app.util2.Utilities
import app.util4.AppInfo
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.PATCH
import retrofit2.http.Streaming
import retrofit2.http.Url
import java.util.concurrent.TimeUnit

interface KioskService {

    /**
     * The body is a raw JsonObject, so the caller shapes the query; the parsed payload arrives as
     * KioskData wrapped in NomeAppResponse.
     */
    @POST("api/v1.0/sync/query")
    suspend fun getUpdates(@Body queryParams: JsonObject): Response<NomeAppResponse<KioskData>>

    @POST("api/v1.0/sync/successsync")
    fun successfulSync(
        @Header("serialNumber") serialNumber: String
    ): Call<NomeAppResponse<*>>

    /**
     * Serial number and token are passed as per-call headers here, so the interceptor's
     * serialNumber and Authorization values are skipped for this request.
     */
    @POST("api/v1.0/sync/report")
    fun syncReport(
        @Header("serialNumber") serialNumber: String,
        @Header("Authorization") authToken: String,
        @Body smartFridgeData: JsonObject
    ): Call<NomeAppResponse<*>>

    @POST("api/v1.0/sync/report/printing")
    suspend fun fetchPrintReports(
        @Header("serialNumber") serialNumber: String,
        @Header("Authorization") authToken: String,
        @Body requestBody: SyncRequestBody
    ): Response<NomeAppResponse<List<PrintReportDto>>>


    @GET
    @Streaming
    fun downloadFiles(@Url fileUrl: String): Call<ResponseBody>?

    @POST("api/v1.0/login/token/refresh")
    fun refreshToken(
        @Header("serialNumber") serialNumber: String,
        @Body requestBody: JsonObject
    ): Call<NomeAppResponse<TokenRefreshModel>>


    @POST("api/v1.0/terminal/switchLocation")
    fun swapLocation(@Header("storeNumber") storeNumber: String): Call<NomeAppResponse<CommonPortalModel>>

    @POST("api/v1.0/terminal/unregister")
    fun unregisterDevice(
        @Header("serialNumber") serialNumber: String,
        @Header("Authorization") authToken: String
    ): Call<NomeAppResponse<*>>


    @POST("api/v1/terminal/resetLocationCode")
    fun resetAccessCode(@Header("storeNumber") storeNumber: String): Call<NomeAppResponse<CommonPortalModel>>

    @POST("api/v1/terminal/resetMasterLocationCode")
    fun resetMasterAccess(): Call<NomeAppResponse<CommonPortalModel>>

    @PATCH(" api/v1.0/terminal/serialnumber/swap")
    suspend fun swapSerial(
        @Header("Authorization") authToken: String,
        @Header("serialNumber") serialNumber: String,
        @Body requestBody: JsonObject
    ): Response<NomeAppResponse<CommonPortalModel>>

    @GET("api/v1.0/stores/{storeNumber}")
    fun getStoreInfo(
        @Header("serialNumber") serialNumber: String,
        @Path("storeNumber") storeNumber: String
    ): Call<NomeAppResponse<StoreDetails>>

    /**
     * Holds the sync query's date as a string plus a flag that defaults to true when omitted.
     */
    data class QueryParams(
        @Expose(serialize = true)
        val epochDate: String,
        @Expose(serialize = true)
        val includeRemaining: Boolean = true
    )

    /**
     * Adds a fixed header set to every request passing through the client it is installed on;
     * constructor values are captured once, so a new token or serial needs a new interceptor.
     */
    class AddHeadersInterceptor(
        val context: Context,
        val acceptHeader: String,
        val authToken: String?,
        val serialNumber: String? = null, // Add serialNumber header
        val tenantID: String?,
        val headerType: AppMode,
        val syncFailureHeader: Boolean? = false
    ) : Interceptor {

        // Headers added to every request
        private fun commonHeaders(
            ctx: Context,
            accept: String,
            serial: String? = null,
            tenant: String?,
            type: AppMode,
            syncFailure: Boolean? = false
        ): Map<String, String> {
            // Matches any character outside printable ASCII (space through tilde); each match
            // becomes "?", so a device name such as "Café" is sent as "Caf?".
            val replaceRegex = Regex("[^ -~]")

            return HashMap<String, String>().apply {
                put("Content-Type", "application/json")
                put(
                    "deviceName",
                    replaceRegex.replace(Utilities.getInstance().getDeviceName(false), "?")
                )
                put(
                    "deviceSystemName",
                    replaceRegex.replace(Utilities.getInstance().getOsName(), "?")
                )
                put(
                    "deviceSystemVersion",
                    replaceRegex.replace(Utilities.getInstance().getAndroidVersion(), "?")
                )
                put(
                    "deviceModel",
                    replaceRegex.replace(Utilities.getInstance().deviceModel(), "?")
                )
                put(
                    "deviceLocalizedModel",
                    replaceRegex.replace(Utilities.getInstance().deviceLocalizedModel(), "?")
                )
                put("devicePlatform", replaceRegex.replace(Build.MODEL, "?"))
                // AppMode.DEFAULT reports the name from AppInfo, GOVENTORY a fixed name, and every
                // other mode falls back to "SubVentory".
                when (type) {
                    AppMode.DEFAULT -> {
                        put("appName", AppInfo.getAppName())
                    }

                    AppMode.GOVENTORY -> {
                        put("appName", "GoVentory")
                    }

                    else -> {
                        put("appName", "SubVentory")
                    }
                }
                put("appVersion", Utilities.getInstance().getVersionName(ctx))
                put("appBuild", Utilities.getInstance().getVersionCode(ctx))
                put("appInstanceId", AppPreferences.getInstance(ctx).getAppInstanceId(ctx))
                // tenantId is left out entirely when null, while serialNumber and Authorization
                // below are always sent, as empty strings when null.
                tenant?.let { put("tenantId", it) }
                put("serialNumber", serial ?: "")
                // Uses the constructor's authToken rather than a parameter; create passes it
                // already prefixed, e.g. "Bearer abc", or null, which gives an empty header.
                put("Authorization", authToken ?: "")
                if (syncFailure == true) {
                    put("failedToSync", "true")
                }

                // Skipped for an empty accept value; create always passes "application/json", so
                // the header is present on clients built there.
                if (!TextUtils.isEmpty(accept)) {
                    put("accept", accept)
                }
            }
        }

        // Rebuilds the default header map on each request, then drops every name the request
        // already has, so values set by endpoint annotations win over these defaults.
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            val request = chain.request()
            val builder = request.newBuilder()

            val headers = request.headers

            val commonHeaders = commonHeaders(
                context, acceptHeader, serialNumber, tenantID, headerType, syncFailureHeader
            )

            // Add only the headers not already present
            commonHeaders.minus(headers.names()).forEach { (key, value) ->
                builder.addHeader(key, value)
            }

            // Reapplies the original method and body so only the header set differs from the
            // incoming request.
            builder.method(request.method, request.body)

            return chain.proceed(builder.build())
        }
    }

    companion object {
        fun create(
            context: Context, authToken: String? = null,
            serialNumber: String?, tenantID: String?,
            syncFailureHeader: Boolean? = false
        ): KioskService {

            // Both connect and read time out after 120 seconds; the interceptor is built with
            // AppMode.DEFAULT, so appName comes from AppInfo.
            val httpClient = OkHttpClient.Builder()
                .connectTimeout(120L, TimeUnit.SECONDS)
                .readTimeout(120L, TimeUnit.SECONDS)
                .addInterceptor(
                    AddHeadersInterceptor(
                        context,
                        "application/json",
                        authToken?.let { "Bearer $it" }, serialNumber, tenantID,
                        AppMode.DEFAULT, syncFailureHeader
                    )
                )
                .build()

            // The base URL is read once here, so a service created before an environment change
            // keeps the old URL.
            val retrofit = Retrofit.Builder()
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
                .baseUrl(EnvironmentMigrator.requireEnvironment().nomeBaseUrl)
                .build()

            return retrofit.create(KioskService::class.java)
        }
    }
}
