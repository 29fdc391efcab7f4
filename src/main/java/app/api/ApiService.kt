/*
 * Declares the backend HTTP endpoints as a Retrofit interface: a Retrofit instance generates the
 * implementation, and each method becomes one request built from its annotations. Path, Query and
 * Header arguments are filled in at call time, and Body arguments go through the converter
 * configured on that instance. Most methods return a Call, which sends nothing until the caller
 * executes or enqueues it, while the two tenant lookups return an RxJava Observable and so need an
 * RxJava call adapter on the same instance.
 */
package app.api

import com.google.gson.JsonObject
import com.bridabex.goops.configuration.ConfigurationModelWrapper
import com.bridabex.goops.database.entity.TenantInfo
import com.bridabex.goops.database.entity.sync.LicensingModuleWrapper
import com.bridabex.goops.database.entity.sync.PreppingCalculationInfoWeek
import com.bridabex.goops.entity.ApiTempLogResponseWrapper
import com.bridabex.goops.entity.ApiTenantResponseWrapper
import com.bridabex.goops.entity.BakingSettings
import com.bridabex.goops.entity.PreppingSettings.PreppingSettingsModel
import com.bridabex.goops.entity.RetrofitResponse
import com.bridabex.goops.entity.TenantWrapper
import com.bridabex.goops.entity.delivery.DeliveryOrderStatusRequest
import com.bridabex.goops.entity.delivery.DeliveryOrderStatusResponse
import com.bridabex.goops.entity.delivery.DeliveryOrdersModel

import okhttp3.RequestBody
import okhttp3.ResponseBody

import java.util.HashMap

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import app.ui.MeasurementRequest

import io.reactivex.Observable
import retrofit2.Call

/**
 * Backend REST endpoints.
 */
interface ApiService {
    /**
     * Takes the app name as a query value and returns Observable, like getTenant, where most endpoints
     * here return Call.
     */
    @GET("goventory/tenants")
    fun getTenants(@Query("app") app: String): Observable<ApiTenantResponseWrapper<TenantWrapper>>

    /**
     * orderStatus is an Int placed straight into the path, and the Token, MacAddress and IsActive
     * headers go out as given, with the boolean written as true or false.
     */
    @POST("SubwayService/Store/{storeNumber}/UpdateProviderOrders/{orderStatus}")
    fun updateProviderOrders(@Path("storeNumber") storeNumber: String,
                             @Path("orderStatus") orderStatus: Int,
                             @retrofit2.http.Header("Token") token: String,
                             @retrofit2.http.Header("MacAddress") MacAddress: String,
                             @retrofit2.http.Header("IsActive") isActive: Boolean,
                             @retrofit2.http.Body orderIds: DeliveryOrderStatusRequest): Call<DeliveryOrderStatusResponse>

    /**
     * The map body is serialized by the configured converter, and the reply is parsed into a
     * wrapper around a list of maps rather than typed models.
     */
    @POST("goops/weekpreppingpredictionsaverage")
    fun saveWeekPreppingPredictionsAverage(
        @retrofit2.http.Header("appBuild") appBuild:Int,
        @retrofit2.http.Body bodyParam: HashMap<String, Any>): Call<RetrofitResponse<java.util.ArrayList<HashMap<String, Any>>>>

    /**
     * The BasicAuthentication header carries the argument named storeNumber, while the URL segment
     * comes from key, so callers pass both. Dates and paging values are sent as strings, so their
     * format is up to the caller.
     */
    @GET("gotemp/stores/{storeNumber}/templogs")
    fun getTempLogs(@retrofit2.http.Header("appBuild") appBuild:Int,
               @retrofit2.http.Header("BasicAuthentication") storeNumber: String, @retrofit2.http.Header("appInstanceId") appInstanceId:String,
                    @Path("storeNumber") key: String,
                    @Query("fromDate") fromDate: String,
                    @Query("toDate") toDate: String,
                    @Query("lastModifiedDate") lastModifiedDate: String,
                    @Query("pageIndex") pageIndex: String,
                    @Query("pageSize") pageSize: String
               ): Observable<ApiTempLogResponseWrapper>

    @POST("goops/importedbreadreports")
    fun postImportedBreadReports(@retrofit2.http.Header("appBuild") appBuild:Int, @retrofit2.http.Body bodyParam: HashMap<String, Any>): Call<RetrofitResponse<String>>

    /**
     * Same URL as getPreppingSettingsByRevision, but without the lastRevision header.
     */
    @GET("goops/preppingsettings/{storeKey}")
    fun getPreppingSettings(@retrofit2.http.Header("appBuild") appBuild:Int, @Path("storeKey") storeNumber: String): Call<RetrofitResponse<java.util.ArrayList<PreppingSettingsModel>>>

    /**
     * Takes a Gson JsonObject body, unlike the map bodies of the other goops posts.
     */
    @POST("goops/preppingsettings")
    fun postPreppingSettings(@retrofit2.http.Header("appBuild") appBuild:Int, @retrofit2.http.Body bodyParam: JsonObject): Call<RetrofitResponse<java.util.ArrayList<HashMap<String, Any>>>>

    /**
     * Sends no appBuild header, unlike the other goops calls, and date goes into the path
     * unchanged.
     */
    @GET("goops/preppingcalculationinfo/{storeKey}/{date}")
    fun getPreppingCalculationInfo(@Path("storeKey") storeKey: String, @Path("date") date:String): Call<RetrofitResponse<PreppingCalculationInfoWeek>>

    @POST("goops/salesreports")
    fun postSalesReports(@retrofit2.http.Header("appBuild") appBuild:Int, @retrofit2.http.Body bodyParam: HashMap<String, Any>): Call<RetrofitResponse<String>>

    /**
     * The prebuilt RequestBody is sent without conversion, and the raw ResponseBody comes back, so
     * the caller must read and close it.
     */
    @POST("common/stores/{storeKey}/email")
    fun postStoreEmail(@Path("storeKey") storeNumber: String,
                       @retrofit2.http.Header("BasicAuthentication") header: String, @retrofit2.http.Body jsonPart: RequestBody): Call<ResponseBody>


    /**
     * Retrofit binds arguments by annotation, so Body coming before Path here does not matter. The
     * reply is a raw ResponseBody.
     */
    @POST("subtempService/Store/{storeKey}/DownloadMesurementReports")
    fun downloadMeasurementReports(@retrofit2.http.Header("appBuild") appBuild:Int,
                                   @retrofit2.http.Header("BasicAuthentication") storeHeader: String,
                                   @retrofit2.http.Header("appInstanceId") appInstanceId:String,
                                   @retrofit2.http.Body jsonPart: MeasurementRequest, @Path("storeKey") key: String): Call<ResponseBody>

    /**
     * As in getTempLogs, the BasicAuthentication header uses the storeNumber argument and the path
     * uses key, while lastEpoch and Version travel as headers.
     */
    @GET("goventory/stores/{storeNumber}/appsettings")
    fun getAppSettings(@retrofit2.http.Header("lastEpoch") lastEpoch:String, @retrofit2.http.Header("appBuild") appBuild:Int,
                       @retrofit2.http.Header("BasicAuthentication") storeNumber: String, @retrofit2.http.Header("appInstanceId") appInstanceId:String,
                       @retrofit2.http.Header("Version") version:String,
                       @Path("storeNumber") key: String): Call<ConfigurationModelWrapper>

    @GET("goops/bakingsettings/{storeKey}")
    fun getBakingSettings(@retrofit2.http.Header("appBuild") appBuild:Int,
                          @Path("storeKey") storeNumber: String): Call<RetrofitResponse<java.util.ArrayList<BakingSettings>>>


    @GET("goops/preppingsettings/{storeKey}")
    fun getPreppingSettingsByRevision(@retrofit2.http.Header("appBuild") appBuild:Int, @retrofit2.http.Header("lastRevision") lastRevision:String, @Path("storeKey") storeNumber: String): Call<RetrofitResponse<java.util.ArrayList<PreppingSettingsModel>>>

    /**
     * The payload inside RetrofitResponse is a plain String here and in getSalesReports.
     */
    @GET("goops/importedbreadreports/{storeKey}")
    fun getImportedBreadReports(@retrofit2.http.Header("appBuild") appBuild:Int,
                                @Path("storeKey") storeNumber: String): Call<RetrofitResponse<String>>

    @GET("goops/salesreports/{storeKey}")
    fun getSalesReports(@retrofit2.http.Header("appBuild") appBuild:Int,
                        @Path("storeKey") storeNumber: String): Call<RetrofitResponse<String>>

    /**
     * Returns a single TenantInfo, wrapped the same way as the list from getTenants.
     */
    @GET("goventory/tenants/{tenantId}")
    fun getTenant(@Path("tenantId") tenantId: String): Observable<ApiTenantResponseWrapper<TenantInfo>>

    /**
     * The caller supplies the whole relative path, and because Retrofit URL-encodes path values by
     * default, any slashes in it are sent encoded rather than as nested segments.
     */
    @POST("{nomeLogin}")
    fun postLogin(@Path("nomeLogin") nomeLogin: String, @retrofit2.http.Body jsonPart: JsonObject): Call<ResponseBody>

    /**
     * dateFrom and dateTo are sent as query strings in whatever format the caller gives, and the
     * headers are the same as for updateProviderOrders.
     */
    @GET("SubwayService/Store/{storeNumber}/OrdersForPeriod")
    fun getOrdersForPeriod(@Path("storeNumber") store_number: String,
                           @Query(value = "dateFrom") dateFrom: String ,
                           @Query(value = "dateTo") dateTo: String, @retrofit2.http.Header("Token") token: String,
                           @retrofit2.http.Header("MacAddress") MacAddress: String,
                           @retrofit2.http.Header("IsActive") isActive: Boolean) : Call<DeliveryOrdersModel>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * part of the base URL.
     */
    @GET("/common/stores/{storeNumber}/licenses")
    fun getLicenses(@Path("storeNumber") storeNumber: String): Call<RetrofitResponse<LicensingModuleWrapper>>
}
