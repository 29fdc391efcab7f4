/*
 * Declares the Retrofit endpoints for the portal's terminal, sync, reporting, store and
 * file-download calls, and builds the client that serves them. create() assembles an OkHttp client
 * with 120-second timeouts. Its AddHeadersInterceptor stamps device, app, tenant, serial and
 * bearer-token headers onto each outgoing request before UserAgentInterceptor runs. The client is
 * then bound to a Gson-backed Retrofit instance rooted at the current environment's nomeBaseUrl.
 * Endpoints returning Call must be executed or enqueued by the caller, while suspend endpoints
 * return a Response whose HTTP status the caller checks itself.
 */
package com.bridabex.goops.database.entity.sync.portal

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.bridabex.goops.database.entity.sync.kiosk.KioskData
import com.bridabex.goops.database.entity.sync.settings.PortalSettingsData
import com.bridabex.goops.database.entity.sync.timers.TimersData
import com.bridabex.goops.nome.models.CommonPortalModel
import com.bridabex.goops.nome.models.PortalResponse
import com.bridabex.goops.nome.models.PrinterReportWrapper
import com.bridabex.goops.nome.models.ReportingResults
import com.bridabex.goops.nome.models.StoreDetails
import com.bridabex.goops.nome.models.TokenRefreshModel
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import app.download.UserAgentInterceptor
import app.prepping.EnvironmentMigrator
import app.prepping.KioskDataManager
import app.util2.AppMode
import app.util2.AppPreferences
import app.util2.Utilities
import pushy.util.MapUtils
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.Url
import app.util4.AppInfo
import java.util.concurrent.TimeUnit

interface PortalService {

    /**
     * Per-call serialNumber and Authorization headers are given here as well as by the
     * interceptor. Retrofit leaves out a header whose argument is null, and the interceptor then
     * combines its own map with whatever the request carries.
     */
    @POST("api/v1.0/terminal/unregister")
    fun unregisterDevice(
        @Header(value = "serialNumber") serialNumber: String?,
        @Header(value = "Authorization") token: String?
    ): retrofit2.Call<PortalResponse<*>>

    /**
     * Returns retrofit2.Response, so a non-2xx status arrives as a response to inspect rather than
     * as a thrown HttpException.
     */
    @POST("api/v1.0/sync/report")
    suspend fun syncReport(
        @Header(value = "serialNumber") serialNumber: String?,
        @Header(value = "Authorization") token: String?,
        @Body reportingArray: JsonObject?
    ): retrofit2.Response<PortalResponse<ReportingResults>>

    @POST("api/v1.0/sync/successsync")
    fun successfulSync(
        @Header(value = "serialNumber") serialNumber: String?,
        @Header(value = "appModuleName") appModuleName: String?
    ): retrofit2.Call<PortalResponse<*>>

    @POST("api/v1.0/terminal/switchLocation")
    fun swapLocation(
        @Header(value = "storeNumber") storeNumber: String?
    ): retrofit2.Call<PortalResponse<CommonPortalModel>>

    @POST("api/v1/terminal/resetMasterLocationCode")
    fun resetMasterAccess(
    ): retrofit2.Call<PortalResponse<CommonPortalModel>>

    @PUT(" api/v1.0/terminal/serialnumber/swap")
    suspend fun swapSerial(
        @Header(value = "Authorization") token: String?,
        @Header(value = "serialNumber") serialNumber: String?,
        @Body request: JsonObject?
    ): retrofit2.Response<PortalResponse<CommonPortalModel>>

    @POST("api/v1/terminal/resetLocationCode")
    fun resetAccessCode(
        @Header(value = "storeNumber") storeNumber: String?
    ): retrofit2.Call<PortalResponse<CommonPortalModel>>

    @Streaming
    @GET
    fun downloadFiles(
        @Url fileUrl: String?
    ): retrofit2.Call<ResponseBody>

    /**
     * The token returned here is not fed back into this service, whose interceptor keeps the token
     * given to create(). Using a new token needs a new service.
     */
    @POST("api/v1.0/login/token/refresh")
    fun refreshToken(
        @Header(value = "serialNumber") serialNumber: String?,
        @Body terminalAssignObj: JsonObject?
    ): retrofit2.Call<PortalResponse<TokenRefreshModel>>

    @GET("api/v1.0/stores/{storeNumber}")
    fun getStoreInfo(
        @Header(value = "serialNumber") serialNumber: String?,
        @Path("storeNumber") storeNumber: String?
    ): retrofit2.Call<PortalResponse<StoreDetails>>

    @POST("api/v2.0/sync/report/printing")
    suspend fun fetchPrintReports(
        @Header(value = "serialNumber") serialNumber: String?,
        @Header(value = "Authorization") token: String?,
        @Body request: KioskDataManager.PrintReportFilter?
    ): retrofit2.Response<PortalResponse<PrinterReportWrapper>>

    /**
     * The three sync query endpoints take a free-form JsonObject and differ only in the payload
     * type Gson decodes: kiosk, settings or timers data.
     */
    @POST("api/v2.0/sync/query")
    suspend fun getKioskUpdates(
        @Body params: JsonObject?
    ): retrofit2.Response<PortalResponse<KioskData>>

    @POST("api/v2.0/sync/querysetting")
    suspend fun getSettingsUpdates(
        @Body params: JsonObject?
    ): retrofit2.Response<PortalResponse<PortalSettingsData>>

    @POST("api/v2.0/sync/querytimer")
    suspend fun getTimersUpdates(
        @Body params: JsonObject?
    ): retrofit2.Response<PortalResponse<TimersData>>

    /**
     * Holds every header value as a constructor field, so the headers stay fixed for the life of
     * the client built around it.
     */
    class AddHeadersInterceptor(
        val context: Context,
        private val acceptHeader: String,
        private val authToken: String?,
        val serialNumber: String? = null,
        private val tenantID: String?,
        val headerType: AppMode,
        private val syncFailureHeader: Boolean? = false
    ) : Interceptor {

        // Builds a fresh map on each request, so device, version and instance values are read
        // again every time. Authorization comes from the class's authToken field, as no parameter
        // carries it.
        private fun commonHeaders(
            ctx: Context,
            acceptHeader: String,
            serialNumber: String? = null,
            tenantID: String?,
            headerType: AppMode,
            syncFailureHeader: Boolean? = false
        ): Map<String, String> {
            val map = HashMap<String, String>()

            map["Content-Type"] = Utilities.getInstance().jsonContentType

            val appName = Utilities.getInstance().getDeviceName(false)

            // Characters outside printable ASCII are replaced, as header values may not contain them
            val regex = Regex("[^ -~]")
            // A device name "Café" becomes "Caf?". Each device value below gets the same
            // substitution.
            map["deviceName"] = regex.replace(appName, "?")

            map["deviceSystemName"] = Utilities.getInstance().getOsName().replace("[^ -~]".toRegex(), "?")

            map["deviceSystemVersion"] = Utilities.getInstance().getAndroidVersion().replace("[^ -~]".toRegex(), "?")

            map["deviceModel"] = Utilities.getInstance().deviceModel().replace("[^ -~]".toRegex(), "?")

            map["deviceLocalizedModel"] = Utilities.getInstance().deviceLocalizedModel().replace("[^ -~]".toRegex(), "?")

            map["devicePlatform"] = Build.MODEL.replace("[^ -~]".toRegex(), "?")

            // Every mode other than DEFAULT gets a fixed name. create() always passes DEFAULT, so
            // its clients send the name from AppInfo.
            val appN = when (headerType) {
                AppMode.DEFAULT -> (AppInfo.getAppName())
                AppMode.GOVENTORY -> ("GoVentory")
                else -> {
                    ("SubVentory")
                }
            }

            map["appName"] = appN

            map["appVersion"] = Utilities.getInstance().getVersionName(ctx)

            map["appBuild"] = Utilities.getInstance().getVersionCode(ctx)

            map["appInstanceId"] = AppPreferences.getInstance(ctx).getAppInstanceId(ctx)

            // tenantId is left out entirely when null, whereas serialNumber below is sent as an
            // empty string.
            tenantID?.let { map.put("tenantId", it) }

            map["serialNumber"] = serialNumber ?: ""

            // Authorization is always present; with no token it is sent empty rather than omitted.
            if (authToken != null) {
                map.put("Authorization", authToken)
            } else {
                map.put("Authorization", "")
            }

            // Null and false both leave failedToSync off; only an explicit true adds it.
            if (syncFailureHeader == true) {
                map["failedToSync"] = "true"
            }
            // An empty accept value adds no header at all.
            if (!TextUtils.isEmpty(acceptHeader)) {
                map["accept"] = acceptHeader
            }
            return map
        }

        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()

            // Request customization: add request headers
            val requestBuilder: Request.Builder = original.newBuilder()
            // The interceptor's headers are combined with those already on the request through
            // MapUtils.merge, which decides the outcome when both carry the same name.
            val map: Map<String, String> = MapUtils.merge(
                commonHeaders(
                    context,
                    acceptHeader,
                    serialNumber,
                    tenantID,
                    headerType,
                    syncFailureHeader
                ), original.headers.toMultimap()
            )

            // header() replaces any existing value for that name instead of appending a second
            // one.
            for (entry in map.entries) {
                requestBuilder.header(entry.key, entry.value)
            }

            // Method and body are carried over unchanged, so only the headers differ from the
            // original request.
            val request: Request = requestBuilder
                .method(original.method, original.body)
                .build()

            return chain.proceed(request)
        }
    }

    companion object {
        fun create(
            context: Context,
            authToken: String? = null,
            serialNumber: String?,
            tenantID: String?,
            syncFailureHeader: Boolean? = false
        ): PortalService {
            // Interceptors run in the order added, so UserAgentInterceptor sees the request after
            // these headers are set. A token "abc" is sent as "Bearer abc". A null token stays
            // null and becomes an empty Authorization header.
            val client = OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .addInterceptor(
                    AddHeadersInterceptor(
                        context,
                        Utilities.getInstance().jsonContentType,
                        authToken?.let { "Bearer $it" },
                        serialNumber,
                        tenantID,
                        AppMode.DEFAULT,
                        syncFailureHeader
                    )
                )
                .addInterceptor(UserAgentInterceptor(context))
                .build()

            // A default Gson is used, so JSON keys map through @SerializedName or field names,
            // null fields are not written and no custom adapters apply.
            val gson = GsonBuilder()
                .create()

            // The base URL is read from the current environment when create() runs. Switching
            // environment afterwards does not affect services already created.
            val retrofit = Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(EnvironmentMigrator.requireEnvironment().nomeBaseUrl)
                .build()

            // Retrofit generates the implementation from the annotations above. Each create() call
            // builds a separate OkHttpClient with its own connection pool.
            return retrofit.create(PortalService::class.java)
        }
    }
}
