/*
 * Sends requests to the store back end through the Retrofit interface SubventoryEndpoints. A
 * static factory builds the base URL from the current environment, loads the stored token and
 * creates the Retrofit proxy. Each request method then starts its parameter map from
 * ApiRequests.addDebugFlag, passes the app version code and the token, and hands the call to
 * ApiRequests together with a TwoArgHandler. The POS configuration request adds its own handling
 * on top, turning status codes into ApiException2 errors or a ConfigCallback. The remaining
 * overrides check raw JSON replies and return a ServiceResponse or JSONObject, writing failures
 * into the supplied error object.
 */
package com.bridabex.goops.subventory.services;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bridabex.subops.R;

import app.backup.CloudFileService;
import app.prepping.EnvironmentMigrator;
import app.util2.AppLogger;
import app.util2.AppMode;
import app.util2.AppPreferences;
import app.util2.ApiException2;
import app.util2.DateHelper;
import app.util2.JsonHelper;
import app.util2.ServiceError;
import app.util2.TokenStore;
import app.util2.Utilities;
import okhttp3.ResponseBody;

import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request methods work only on an instance from create, which fills api, basicAuth and serviceUrl;
 * the overrides supply the SupportApi behaviour for this back end.
 */
public class SubventoryService extends SupportApi {

    /**
     * Receives a successful POS configuration: the body's dateUploaded text and the parsed data
     * object, which is null when the server sent empty data.
     */
    public static abstract class ConfigCallback {
        public abstract void onConfigReceived(String dateUploaded, JSONObject config);
    }

    /**
     * Returns the value of the first candidate key present, checked in array order, or null if
     * none is present. parseResponse uses it so that either status or statusCode is accepted, with
     * status winning when both exist.
     */
    private static Object optFirstValue(JSONObject source, String[] candidates) {
        for (String candidate : candidates) {
            Object value = source.opt(candidate);
            if (value != null) return value;
        }
        return null;
    }

    /**
     * Sent as the SVFileAppKey header, and clientKey below as the SVFileClientKey header, on the
     * file download and file query requests.
     */
    private final String appKey="YOUR_SV_FILE_APP_KEY";
    private final String clientKey="YOUR_SV_FILE_CLIENT_KEY";

    /**
     * Base URL for a sub domain; only orders is accepted, and any other value throws from
     * resolveEndpoint.
     */
    public static String buildHttpsUrl(Context context, String subDomain) {
        return buildUrlWithPath(context, "https", subDomain, "");
    }

    /**
     * Only the pair https and orders passes; the URL itself comes from the current environment
     * rather than from the arguments, so a change of environment changes every URL built here.
     */
    private static String resolveEndpoint(Context context, String scheme, String subDomain) {
        if (!scheme.equals("https") || !subDomain.equals("orders")) {
            throw new IllegalArgumentException("scheme: " + scheme + " and/or sub domain: " + subDomain + " not supported");
        }
        return EnvironmentMigrator.requireEnvironment().getZyBaseUrl();
    }

    /**
     * Plain string concatenation with no separator added, so the result is the environment base
     * URL followed by path exactly as given.
     */
    public static String buildUrlWithPath(Context context, String scheme, String subDomain, String path) {
        return resolveEndpoint(context, scheme, subDomain).concat(path);
    }

    /**
     * Image folder URL for a sub domain; getStoreKey builds the same prefix for orders and appends
     * a key.
     */
    public static String buildImageUrl(Context context, String subDomain) {
        return buildUrlWithPath(context,"https",subDomain,"Images/SubVentory/");
    }

    /**
     * Retrofit proxy built in create; every request method goes through it.
     */
    private SubventoryEndpoints api;
    /**
     * Token loaded once at creation and sent as the BasicAuthentication header; when it is null,
     * the requests pass an empty string instead.
     */
    private String basicAuth;
    private String serviceUrl;

    public String getServiceUrl() {
        return serviceUrl;
    }

    /**
     * Sets nothing, so api stays null until create assigns it.
     */
    public SubventoryService(){
    }

    /**
     * Builds a ready instance in order: the base URL first, then the token, then the Retrofit
     * proxy over that URL with the given content type and mode.
     */
    public static SubventoryService create(Context context, String contentType, AppMode mode){
        SubventoryService service = new SubventoryService();
        // Retrofit requires a base URL that ends in a slash, and the relative endpoint paths
        // resolve under this SubwayService/subventory/ folder.
        service.serviceUrl = buildHttpsUrl(context,"orders").concat("SubwayService/subventory/");
        service.basicAuth = TokenStore.loadSubventoryToken(context).getValueData();
        service.api = ApiRequests.buildTypedRequest(context,service.serviceUrl,contentType,mode).create(SubventoryEndpoints.class);
        return service;
    }

    /**
     * Same as create with a JSON content type; this is the variant the factory uses.
     */
    public static SubventoryService createJson(Context context, AppMode mode){
        return create(context,"application/json",mode);
    }

    /**
     * Fetches the license agreement; the only query entries are the ones addDebugFlag adds.
     */
    public void getLicenseAgreement(Context context,TwoArgHandler dataProcessor){
        Map<String,Object> body = ApiRequests.addDebugFlag(context,new HashMap());
        retrofit2.Call<ResponseBody> call = api.getLicenseAgreement(Utilities.getInstance().getVersionCode(context),basicAuth==null?"":basicAuth,body);
        ApiRequests.enqueueString(context,call,dataProcessor);
    }

    /**
     * Posts acceptance of the given agreement version for the listed stores.
     */
    public void acceptLicenseAgreement(Context context,String version, List<Object> stores,TwoArgHandler dataProcessor){
        Map<String,Object> body = ApiRequests.addDebugFlag(context,new HashMap());
        body.put("version", version);
        body.put("stores", stores);
        retrofit2.Call<ResponseBody> call = api.acceptLicenseAgreement(Utilities.getInstance().getVersionCode(context),basicAuth==null?"":basicAuth,body);
        ApiRequests.enqueueString(context,call,dataProcessor);
    }

    /**
     * The admin email goes into the URL path as the masterAccessCode segment.
     */
    public void resetMasterAccessCode(Context context, String adminEmail, TwoArgHandler dataProcessor){
        Map<String,Object> body = ApiRequests.addDebugFlag(context,new HashMap());
        retrofit2.Call<ResponseBody> call = api.resetMasterAccessCode(Utilities.getInstance().getVersionCode(context),adminEmail,basicAuth==null?"":basicAuth,body);
        ApiRequests.enqueueString(context,call,dataProcessor);
    }

    /**
     * storeKey and authCode fill the storeNumber and currentAccessCode path segments, in that
     * order.
     */
    public void resetAccessCode(Context context, String storeKey, String authCode, TwoArgHandler dataProcessor){
        Map<String,Object> body = ApiRequests.addDebugFlag(context,new HashMap());
        retrofit2.Call<ResponseBody> call = api.resetAccessCode(Utilities.getInstance().getVersionCode(context),storeKey,authCode,basicAuth==null?"":basicAuth,body);
        ApiRequests.enqueueString(context,call,dataProcessor);
    }

    /**
     * Sends only the flags that are non-null, so a null argument leaves that setting out of the
     * update; with both null, the body holds just what addDebugFlag added. The result is handed to
     * enqueueResult rather than enqueueString.
     */
    @Override
    public void setNotifications(Context context, String storeKey, Boolean accountSetting, Boolean storeSetting, TwoArgHandler dataProcessor){
        Map<String,Object> body = ApiRequests.addDebugFlag(context,new HashMap());
        if(accountSetting!=null)
            body.put("allowEditAccountSettings", accountSetting);
        if(storeSetting!=null)
            body.put("allowEditStoreSettings", storeSetting);
        retrofit2.Call<ResponseBody> call = api.updateStoreSettings(Utilities.getInstance().getVersionCode(context),storeKey,basicAuth==null?"":basicAuth,body);
        ApiRequests.enqueueResult(context,call,dataProcessor);
    }

    @Override
    public void sendEmail(Context context, String key, CloudFileService.Environment2 env, TwoArgHandler dataProcessor){
        // Stays empty when encoding fails, which includes a null key, so such a key yields an
        // empty key path segment.
        String encoded="";
        Map<String,Object> data = ApiRequests.addDebugFlag(context,new HashMap());
        try {
            // Encodes the key as a URL form value in UTF-8 before Retrofit places it in the key
            // path segment.
            encoded = URLEncoder.encode(key, "UTF-8");
            if ( TextUtils.isEmpty( encoded )){
                 encoded = "";
            }
        }catch ( Exception ex ){
             encoded = "";
        }

        // appKey and clientKey go to the SVFileAppKey and SVFileClientKey headers, and env
        // supplies the mode segment.
        retrofit2.Call<ResponseBody> call = api.downloadFile(Utilities.getInstance().getVersionCode(context),appKey,clientKey,env.getValue(),encoded,data);
        // Only the logged text has %2B turned back into a plus sign; the call that is enqueued
        // keeps its own encoding.
        final String resolvedCall = call.request().toString().replaceAll("%2B", "+");
        AppLogger.logFormatted(resolvedCall);
        ApiRequests.enqueueString(context,call,dataProcessor);
    }

    /**
     * Builds a file query from whichever of token, keyword and the two dates are non-null. token
     * is sent as key, keyword as type, and the dates in DateHelper's date-time format.
     */
    @Override
    public void queryOrders(Context context, String token, String keyword, Date fromDate, Date toDate, CloudFileService.Environment2 env, TwoArgHandler dataProcessor){
        Map<String,Object> query = ApiRequests.addDebugFlag(context,new HashMap());
        if(token!=null)
            query.put("key",token);
        if(keyword!=null)
            query.put("type", keyword);
        if(fromDate!=null)
            query.put("fromDate", DateHelper.formatDateTime(fromDate));
        if(toDate!=null)
            query.put("toDate", DateHelper.formatDateTime(toDate));
        retrofit2.Call<ResponseBody> call = api.queryFiles(Utilities.getInstance().getVersionCode(context),appKey,clientKey,env.getValue(),query);
        // Uses enqueueString when called on the main thread and enqueueResult from any other
        // thread; queryOrderStatus makes the same choice.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ApiRequests.enqueueString(context,call,dataProcessor);
        } else {
            ApiRequests.enqueueResult(context,call,dataProcessor);
        }
    }

    /**
     * Saves store and account settings. Each JSON object is converted to a map before it goes into
     * the body, a null one is left out, and the appName header is fixed to Subventory.
     */
    @Override
    public void postJson(Context context, String key, JSONObject store, JSONObject account, TwoArgHandler dataProcessor){
        Map<String,Object> body = ApiRequests.addDebugFlag(context,new HashMap());
        if(store!=null)
            body.put("storeSettings", Utilities.getInstance().jsonToMap(store));
        if(account!=null)
            body.put("accountSettings", Utilities.getInstance().jsonToMap(account));
        retrofit2.Call<ResponseBody> call = api.saveStoreSettings("Subventory",Utilities.getInstance().getVersionCode(context),key,basicAuth==null?"":basicAuth,body);
        ApiRequests.enqueueString(context,call,dataProcessor);
    }
    /**
     * Lists the stores owned under the current token and passes the result through enqueueResult.
     */
    @Override
    public void fetchSettings(Context context, TwoArgHandler dataProcessor){
        Map<String,Object> body = ApiRequests.addDebugFlag(context,new HashMap());
        retrofit2.Call<ResponseBody> call = api.listStoresOwned(Utilities.getInstance().getVersionCode(context),basicAuth==null?"":basicAuth,body);

        ApiRequests.enqueueResult(context,call,dataProcessor);
    }

    /**
     * Requests one store's settings. The two dates are sent as storeSettingsDate and
     * accountSettingsDate when non-null, while code is always added as type.
     */
    @Override
    public void queryOrderStatus(Context context, String key, Date store, Date account, String code, TwoArgHandler dataProcessor){
        Map<String,Object> query = ApiRequests.addDebugFlag(context,new HashMap());
        if(store!=null)
            query.put("storeSettingsDate", DateHelper.formatDateTime(store));
        if(account!=null)
            query.put("accountSettingsDate", DateHelper.formatDateTime(account));
        query.put("type", code);
        retrofit2.Call<ResponseBody> call = api.getStoreSettings(Utilities.getInstance().getVersionCode(context),key,basicAuth==null?"":basicAuth,query);

        if (Looper.myLooper() == Looper.getMainLooper()) {
            ApiRequests.enqueueString(context,call,dataProcessor);
        } else {
            ApiRequests.enqueueResult(context,call,dataProcessor);
        }
    }

    /**
     * Fetches the POS configuration for a store and reports through configCallback on success, or
     * through errorCallback with an ApiException2 in Message.obj otherwise; either callback may be
     * null. localDate is sent as date, and bDefaultOnFailure adds onlyDate=true.
     */
    public void getPosConfiguration(final Context context, final String key, final boolean bDefaultOnFailure, String localDate, final ConfigCallback configCallback, final Handler.Callback errorCallback) {
        Map<String,Object> query = ApiRequests.addDebugFlag(context,new HashMap());
        if(localDate!=null) {
            query.put("date",localDate);
        }
        if(bDefaultOnFailure){
            query.put("onlyDate","true");
        }
        retrofit2.Call<ResponseBody> call = api.getPosConfiguration(
                Utilities.getInstance().getVersionCode(context), key, basicAuth==null?"":basicAuth, query);
        ApiRequests.enqueueString(context, call, new TwoArgHandler() {
            @Override
            public void handle(Object result, Object failure) {
                // The simulate preference is checked before anything else, so while it is on even
                // a successful reply is discarded and the caller gets error -1015.
                final boolean simulateNoPOSConfiguration = AppPreferences.getInstance(context).isSimulateNoPOSConfiguration();
                if( simulateNoPOSConfiguration ){
                    ApiException2 tempError = new ApiException2( -1015,
                            context.getString(R.string._simulated_pos_configuration_is_not_available_for_this_location_));
                    if( errorCallback != null ) {
                        Message errorMsg = new Message();
                        errorMsg.obj = tempError;
                        errorCallback.handleMessage(errorMsg);
                    }
                }else if (failure == null) {
                    // success
                    handleConfigResponse(context, (String) result,configCallback,errorCallback);
                } else {
                    // The failure text may be a JSON error object. If it parses, its errorCode and
                    // errorMessage are used; otherwise the raw text becomes the description.
                    Message errorMsg = new Message();
                    // errorCode is read as an integer. When the key is absent or not a number,
                    // the code is 0.
                    JSONObject error = JsonHelper.parseObject(String.valueOf(failure));
                    ApiException2 apiError = new ApiException2();
                    if (error != null) {
                        apiError.code = error.optInt("errorCode", 0);
                        apiError.description = error.optString("errorMessage");
                    } else {
                        apiError.code = 0;
                        apiError.description = String.valueOf(failure);
                    }
                    errorMsg.obj = apiError;
                    if( errorCallback != null ) {
                        errorCallback.handleMessage(errorMsg);
                    }
                }
            }
        });
    }

    /**
     * Turns the configuration envelope into a callback: status 0 with usable data calls
     * configCallback and returns early, and every other outcome falls through to errorCallback
     * with err as Message.obj.
     */
    private void handleConfigResponse(Context context, String value,final ConfigCallback configCallback,final Handler.Callback errorCallback) {
        JSONObject response = JsonHelper.parseObject(value);
        ApiException2 err = null;
        // Defaults for a missing reply or a missing status: -1 lands in the default branch below,
        // and the message stays empty.
        int status = -1;
        String statusMessage = "";
        if (response != null) {
            status = response.optInt("status", -1);
            statusMessage = response.optString("statusMessage");
            final JSONObject body = response.optJSONObject("body");
            JSONObject configValue = null;
            String date = "";

            // 0 is success, 1 means no configuration for this location (-1015), and any other
            // status is a general failure (-1008).
            switch (status) {
                case 0:
                    if (body != null) {
                        date = body.optString("dateUploaded");
                        final String data = body.optString("data");
                        Object parsedData = data;
                        // data is a string inside the body. Non-empty text must parse into a JSON
                        // object, otherwise error -1008 is recorded; for example data "{}" gives
                        // an empty JSONObject, while text that parseObject cannot turn into an
                        // object yields null and records the error.
                        if (TextUtils.isEmpty(String.valueOf(parsedData)) == false) {
                            parsedData = JsonHelper.parseObject(data);
                            if( parsedData == null ){
                                err = new ApiException2(-1008, String.format(context.getString(R.string.error_getting_subwaypos_configuration_bad_missing_data_status_d_statusmessage_s), status, statusMessage));
                            }
                        }
                        // Reached with parsedData either the original empty string or a parsed
                        // JSONObject; an empty data field still counts as success and delivers a
                        // null config.
                        if( (TextUtils.isEmpty(String.valueOf(parsedData)) || parsedData instanceof JSONObject) && (err==null) ){
                            if(configCallback!=null) {
                                // The cast happens only for non-empty data, because empty
                                // parsedData is still the String.
                                if ( !TextUtils.isEmpty(String.valueOf(parsedData))) {
                                    configValue = (JSONObject) parsedData;
                                }
                                configCallback.onConfigReceived(date, configValue);
                            }
                            // on success the error callback is not notified
                            return;
                        }else{
                            // Keeps an error already recorded during parsing rather than replacing
                            // it.
                            if( err == null ) {
                                err = new ApiException2(-1008, String.format(context.getString(R.string.error_getting_subwaypos_configuration_bad_missing_data_status_d_statusmessage_s), status, statusMessage));
                            }
                        }
                    }
                    break;
                case 1:
                    err = new ApiException2(-1015, String.format(context.getString(R.string.pos_configuration_is_not_available_for_this_location_status_d_statusmessage_s), status, statusMessage));
                    break;
                default:
                    err = new ApiException2(-1008, String.format(context.getString(R.string.error_getting_subwaypos_configuration_status_d_statusmessage_s), status, statusMessage));
                    break;
            }
        }else{
            // The reply could not be parsed, so status stays -1 and the message slot carries the
            // parse-failure text.
            err = new ApiException2(-1008, String.format(context.getString(R.string.error_getting_subwaypos_configuration_bad_missing_data_status_d_statusmessage_s), status, context.getString(R.string.unable_to_parse_json_response) ));
        }

        // Every path that did not return above ends here; nothing is sent when errorCallback is
        // null.
        if( errorCallback != null ) {
            Message errorMsg = new Message();
            errorMsg.obj = err;
            errorCallback.handleMessage(errorMsg);
        }
    }

    /**
     * These entries form the JSON POST body of the report. All four keys are always added, null
     * values included.
     */
    public void reportMissingConfig(Context context, String key, String configType, String configName, String configComment, TwoArgHandler dataProcessor){
        Map<String,Object> query = ApiRequests.addDebugFlag(context,new HashMap());
        query.put("storeKey",key);
        query.put("configType",configType);
        query.put("configName",configName);
        query.put("configComment",configComment);

        retrofit2.Call<ResponseBody> call = api.reportMissingConfig(Utilities.getInstance().getVersionCode(context),basicAuth==null?"":basicAuth,query);
        ApiRequests.enqueueString(context,call,dataProcessor);
    }

    /**
     * Calls the Authenticate endpoint. keyword is sent as storeKey, fromDate as userName, toDate
     * as password and code as accessCode, each only when non-null; token is not sent.
     */
    @Override
    public void updateOrder(Context context, String token, String keyword, String code, String fromDate, String toDate,TwoArgHandler dataProcessor){
        Map<String,Object> query = ApiRequests.addDebugFlag(context,new HashMap());
        if(keyword!=null)query.put("storeKey",keyword);
        if(fromDate!=null)query.put("userName", fromDate);
        if(toDate!=null)query.put("password", toDate);
        if(code!=null)query.put("accessCode", code);
        retrofit2.Call<ResponseBody> call = api.authenticate(Utilities.getInstance().getVersionCode(context),basicAuth==null?"":basicAuth,query);
        ApiRequests.enqueueString(context,call,dataProcessor);
    }

    /**
     * Appends key to the orders image folder URL, giving the same result as buildImageUrl for
     * orders followed by key.
     */
    @Override
    public String getStoreKey(Context context, String key){
        return buildUrlWithPath(context,"https","orders","Images/SubVentory/").concat(key);
    }

    /**
     * Parses the text of body as a JSON object and wraps its status, statusMessage and the whole
     * object in a ServiceResponse. It returns null when the status is missing or the text is not
     * JSON, after setting error -2000 if error is non-null.
     */
    @Override
    public ServiceResponse parseResponse(Context context, Object body, ApiException2 error){
        ServiceResponse response = null;
        try {
            JSONObject data = new JSONObject(String.valueOf(body));

            Object statusValue = optFirstValue(data, new String[]{"status", "statusCode"});
            if (statusValue != null) {
                // Expects the status value to be an Integer as JSONObject stores it; for example
                // {"statusCode":0,"statusMessage":"OK"} gives status 0 and message OK.
                int status = (Integer) statusValue;
                String message = data.optString("statusMessage");
                response = new ServiceResponse(status, message, data);
            } else if (error != null) {
                error.setError(-2000,context.getString(R.string.status_code_missing_in_response_));
            }
        } catch (JSONException e) {
            if (error != null) {
                error.setError(-2000, context.getString(R.string.invalid_response_data_format_));
            }
        }
        return response;
    }


    /**
     * Returns the parsed object only when its status equals success; otherwise it writes code
     * -2000 and a reason into error and returns null. For example, with success 0 and body
     * {"status":2,"statusMessage":"Busy"}, the description is the unsuccessful-request text
     * followed by "2, Busy".
     */
    @Override
    public JSONObject buildErrorPayload(Context context,Object body,int success, ServiceError error){
        String errorLog = null;
        try {
            JSONObject jsonObj = new JSONObject((String)body);
            if(jsonObj.has("status")){
                // A status that is present but not numeric reads as -1, so it never matches a
                // non-negative success value.
                int nStatus = jsonObj.optInt("status",-1);
                if( nStatus == success ){
                    return jsonObj;
                }else{
                    // A missing statusMessage falls back to the localized no-message text.
                    String msgStatusMessage = jsonObj.optString("statusMessage", context.getString(R.string._no_message_) );
                    errorLog = context.getString(R.string.unsuccessful_request_status_) + nStatus + ", " + msgStatusMessage;
                }
            }else{
                errorLog = context.getString(R.string.no_status_code);
            }
        }catch (Exception err){
            errorLog = context.getString(R.string.invalid_response);
        }

        if( errorLog != null ){
            error.code = -2000;
            error.description = errorLog;
        }
        return null;
    }

    /**
     * Applies exactly the same status check as buildErrorPayload.
     */
    @Override
    public JSONObject buildResultPayload(Context context,Object body,int success, ServiceError error){
        return buildErrorPayload(context,body,success,error);
    }
}
