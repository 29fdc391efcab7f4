package app.api

import com.google.gson.m_2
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

import dt.c0_2
import dt.e0_2

import java.util.HashMap

import uw.f_2
import uw.o_2
import uw.s_2
import uw.t_2

import app.ui.MeasurementRequest

import zl.i_2
import rw.b_2

/**
 * Backend REST endpoints.
 */
interface ApiService {
    /**
     * Takes the app name as a query value and returns i_2, like getTenant, where most endpoints
     * here return b_2.
     */
    @f_2("goventory/tenants")
    fun getTenants(@t_2("app") app: String): i_2<ApiTenantResponseWrapper<TenantWrapper>>

    /**
     * Sends the same Token, MacAddress and IsActive headers as getOrdersForPeriod. The order ids
     * go in the body, and the target status is an integer path segment.
     */
    @o_2("SubwayService/Store/{storeNumber}/UpdateProviderOrders/{orderStatus}")
    fun updateProviderOrders(@s_2("storeNumber") storeNumber: String,
                             @s_2("orderStatus") orderStatus: Int,
                             @uw.i_2("Token") token: String,
                             @uw.i_2("MacAddress") MacAddress: String,
                             @uw.i_2("IsActive") isActive: Boolean,
                             @uw.a_2 orderIds: DeliveryOrderStatusRequest): b_2<DeliveryOrderStatusResponse>

    /**
     * The body is an untyped map, so its keys must match what the server expects. appBuild travels
     * as a header.
     */
    @o_2("goops/weekpreppingpredictionsaverage")
    fun saveWeekPreppingPredictionsAverage(
        @uw.i_2("appBuild") appBuild:Int,
        @uw.a_2 bodyParam: HashMap<String, Any>): b_2<RetrofitResponse<java.util.ArrayList<HashMap<String, Any>>>>

    /**
     * Go by the annotations, not the parameter names. The parameter called storeNumber fills the
     * BasicAuthentication header, and key fills the storeNumber path segment. Dates, paging index
     * and page size are all sent as strings.
     */
    @f_2("gotemp/stores/{storeNumber}/templogs")
    fun getTempLogs(@uw.i_2("appBuild") appBuild:Int,
               @uw.i_2("BasicAuthentication") storeNumber: String, @uw.i_2("appInstanceId") appInstanceId:String,
                    @s_2("storeNumber") key: String,
                    @t_2("fromDate") fromDate: String,
                    @t_2("toDate") toDate: String,
                    @t_2("lastModifiedDate") lastModifiedDate: String,
                    @t_2("pageIndex") pageIndex: String,
                    @t_2("pageSize") pageSize: String
               ): i_2<ApiTempLogResponseWrapper>

    @o_2("goops/importedbreadreports")
    fun postImportedBreadReports(@uw.i_2("appBuild") appBuild:Int, @uw.a_2 bodyParam: HashMap<String, Any>): b_2<RetrofitResponse<String>>

    @f_2("goops/preppingsettings/{storeKey}")
    fun getPreppingSettings(@uw.i_2("appBuild") appBuild:Int, @s_2("storeKey") storeNumber: String): b_2<RetrofitResponse<java.util.ArrayList<PreppingSettingsModel>>>

    @o_2("goops/preppingsettings")
    fun postPreppingSettings(@uw.i_2("appBuild") appBuild:Int, @uw.a_2 bodyParam: m_2): b_2<RetrofitResponse<java.util.ArrayList<HashMap<String, Any>>>>

    @f_2("goops/preppingcalculationinfo/{storeKey}/{date}")
    fun getPreppingCalculationInfo(@s_2("storeKey") storeKey: String, @s_2("date") date:String): b_2<RetrofitResponse<PreppingCalculationInfoWeek>>

    @o_2("goops/salesreports")
    fun postSalesReports(@uw.i_2("appBuild") appBuild:Int, @uw.a_2 bodyParam: HashMap<String, Any>): b_2<RetrofitResponse<String>>

    /**
     * storeNumber fills the storeKey path segment, and header is sent as BasicAuthentication.
     */
    @o_2("common/stores/{storeKey}/email")
    fun postStoreEmail(@s_2("storeKey") storeNumber: String,
                       @uw.i_2("BasicAuthentication") header: String, @uw.a_2 jsonPart: c0_2): b_2<e0_2>


    /**
     * The store key comes last in the parameter list but fills the path segment. The
     * BasicAuthentication header comes from storeHeader.
     */
    @o_2("subtempService/Store/{storeKey}/DownloadMesurementReports")
    fun downloadMeasurementReports(@uw.i_2("appBuild") appBuild:Int,
                                   @uw.i_2("BasicAuthentication") storeHeader: String,
                                   @uw.i_2("appInstanceId") appInstanceId:String,
                                   @uw.a_2 jsonPart: MeasurementRequest, @s_2("storeKey") key: String): b_2<e0_2>

    /**
     * Naming follows getTempLogs: storeNumber is the BasicAuthentication header and key is the
     * path segment. lastEpoch and Version are also sent as headers.
     */
    @f_2("goventory/stores/{storeNumber}/appsettings")
    fun getAppSettings(@uw.i_2("lastEpoch") lastEpoch:String, @uw.i_2("appBuild") appBuild:Int,
                       @uw.i_2("BasicAuthentication") storeNumber: String, @uw.i_2("appInstanceId") appInstanceId:String,
                       @uw.i_2("Version") version:String,
                       @s_2("storeNumber") key: String): b_2<ConfigurationModelWrapper>

    @f_2("goops/bakingsettings/{storeKey}")
    fun getBakingSettings(@uw.i_2("appBuild") appBuild:Int,
                          @s_2("storeKey") storeNumber: String): b_2<RetrofitResponse<java.util.ArrayList<BakingSettings>>>


    /**
     * Uses the same path as getPreppingSettings. Only the added lastRevision header differs.
     */
    @f_2("goops/preppingsettings/{storeKey}")
    fun getPreppingSettingsByRevision(@uw.i_2("appBuild") appBuild:Int, @uw.i_2("lastRevision") lastRevision:String, @s_2("storeKey") storeNumber: String): b_2<RetrofitResponse<java.util.ArrayList<PreppingSettingsModel>>>

    @f_2("goops/importedbreadreports/{storeKey}")
    fun getImportedBreadReports(@uw.i_2("appBuild") appBuild:Int,
                                @s_2("storeKey") storeNumber: String): b_2<RetrofitResponse<String>>

    @f_2("goops/salesreports/{storeKey}")
    fun getSalesReports(@uw.i_2("appBuild") appBuild:Int,
                        @s_2("storeKey") storeNumber: String): b_2<RetrofitResponse<String>>

    @f_2("goventory/tenants/{tenantId}")
    fun getTenant(@s_2("tenantId") tenantId: String): i_2<ApiTenantResponseWrapper<TenantInfo>>

    /**
     * The whole relative path comes from nomeLogin, so the caller chooses the endpoint.
     */
    @o_2("{nomeLogin}")
    fun postLogin(@s_2("nomeLogin") nomeLogin: String, @uw.a_2 jsonPart: m_2): b_2<e0_2>

    /**
     * dateFrom and dateTo are query values, sent in whatever string format the caller passes.
     */
    @f_2("SubwayService/Store/{storeNumber}/OrdersForPeriod")
    fun getOrdersForPeriod(@s_2("storeNumber") store_number: String,
                           @t_2(value = "dateFrom") dateFrom: String ,
                           @t_2(value = "dateTo") dateTo: String, @uw.i_2("Token") token: String,
                           @uw.i_2("MacAddress") MacAddress: String,
                           @uw.i_2("IsActive") isActive: Boolean) : b_2<DeliveryOrdersModel>

    /**
     * Unlike every other path here, this one starts with a slash.
     */
    @f_2("/common/stores/{storeNumber}/licenses")
    fun getLicenses(@s_2("storeNumber") storeNumber: String): b_2<RetrofitResponse<LicensingModuleWrapper>>
}
