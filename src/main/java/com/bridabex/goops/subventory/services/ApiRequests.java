/*
 * Builds Retrofit clients and request headers for the app's REST calls, and runs those calls so
 * that each one ends in either a result or a JSON-like error string for a TwoArgHandler.
 * buildJsonRequest and buildTypedRequest go through buildRequest, which reuses a cached
 * OkHttpClient per store, tenant, base URL and content type and rebuilds its interceptor chain on
 * every call. buildHeaders reads device, brand, store, tenant and token data from app-wide
 * singletons. The enqueue methods run calls asynchronously through Retrofit callbacks, while
 * executeCall blocks the caller; failures are reported as {errorCode: ..., errorMessage: ...} with
 * the environment base URL removed.
 */
package com.bridabex.goops.subventory.services;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bridabex.goops.subventory.SubWayApplication;
import com.bridabex.subops.R;

import okhttp3.ResponseBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import app.accounts.StoreManager;
import app.accounts.TenantRepository;
import app.download.UserAgentInterceptor;
import app.model.Client;
import app.model.Store2;
import app.prepping.EnvironmentMigrator;
import app.util2.AppMode;
import app.util2.AppLogger;
import app.util2.AppPreferences;
import app.util2.TokenStore;
import app.util2.Utilities;
import app.util4.BrandConfig;
import app.util4.BrandFlags;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ApiRequests {

    /**
     * Created lazily by buildRequest and keyed by buildCacheKey; nothing in this class removes
     * entries, so one client per distinct store, tenant, base URL and content type stays for the
     * life of the process.
     */
    private static Map<String, OkHttpClient> clientCache;

    /**
     * Changes the caller's map in place and returns that same map, so params must be a non-null,
     * mutable map whenever developer mode is on; otherwise the map is returned untouched.
     */
    public static Map<String, Object> addDebugFlag(Context context, Map<String, Object> params){
        if (AppPreferences.getInstance(context).isDeveloperMode(context)) {
            params.put("debug", "true");
        }
        return params;
    }

    /**
     * Builds a new header map on each call from the current store, tenant, preferences and token
     * store, so the values follow whichever store or tenant is active at call time.
     */
    public static Map<String, String> buildHeaders(String contentType, AppMode appMode){
        Context context = SubWayApplication.getAppContext();
        String buildType;
        Map<String, String> headers = new HashMap<>();
        Store2 store = StoreManager.getCurrentStore(context);
        String storeKey = null;
        if(store != null){
            storeKey = store.fetchName();
        }
        // A store that is missing or has no name is sent as an empty storeKey header.
        if(storeKey == null){
            storeKey = "";
        }

        if(AppPreferences.getInstance(context).isDeveloperMode(context)){
            buildType = "Debug";
        }else{
            buildType = "Release";
        }

        // Each character outside printable ASCII (space through tilde) becomes '?', because OkHttp
        // rejects header values with other characters; a device named "Café" is sent as "Caf?".
        String deviceName = Utilities.getInstance().getBluetoothName(false).replaceAll("[^ -~]", "?");
        String deviceSystemName = Utilities.getInstance().getOsName().replaceAll("[^ -~]", "?");
        String deviceSystemVersion = Utilities.getInstance().getAndroidVersion().replaceAll("[^ -~]", "?");
        String deviceModel = Utilities.getInstance().getDeviceName().replaceAll("[^ -~]", "?");
        String deviceLocalizedModel = Utilities.getInstance().getProductName().replaceAll("[^ -~]", "?");
        String devicePlatform = Build.MODEL.replaceAll("[^ -~]", "?");

        headers.put("deviceName", deviceName);
        headers.put("deviceSystemName", deviceSystemName);
        headers.put("deviceSystemVersion", deviceSystemVersion);
        headers.put("deviceModel", deviceModel);
        headers.put("deviceLocalizedModel", deviceLocalizedModel);
        headers.put("devicePlatform", devicePlatform);

        // Only LICENSE and DEFAULT report the installed version name; every other mode sends the
        // fixed appVersion "6.3".
        if(appMode == AppMode.LICENSE) {
            headers.put("appName", BrandConfig.INSTANCE.getLicenseAppName());
            headers.put("appVersion", Utilities.getInstance().getVersionName(context));
        }else if(appMode == AppMode.DEFAULT) {
            headers.put("appName", BrandConfig.INSTANCE.getDefaultAppName());
            headers.put("appVersion", Utilities.getInstance().getVersionName(context));
        } else if(appMode == AppMode.GOVENTORY) {
            // The brand flags are checked in this order, so if both are enabled the Accuops name
            // wins.
            if(BrandFlags.isAccuopsEnabled()) {
                headers.put("appName", "BOHAInventory");
                headers.put("appVersion", "6.3");
            }else if(BrandFlags.isGoopsEnabled()){
                headers.put("appName", "GoVentory");
                headers.put("appVersion", "6.3");
            }else{
                headers.put("appName", "Subventory");
                headers.put("appVersion", "6.3");
            }
        }else {
            // Reached for any other mode, including a null appMode, since the checks above compare
            // with ==.
            headers.put("appName", "Subventory");
            headers.put("appVersion", "6.3");
        }

        headers.put("appBuild", Utilities.getInstance().getVersionCode(context));
        headers.put("appType", buildType);
        headers.put("appInstanceId", AppPreferences.getInstance(context).getAppInstanceId(context));
        headers.put("storeKey", storeKey);
        headers.put("pushDeviceToken", AppPreferences.getInstance(context).getPushDeviceToken());
        // A token that holds no value is sent as an empty BasicAuthentication header, so the
        // header is always present.
        String authToken = TokenStore.loadSubventoryToken(context).getValueData();
        headers.put("BasicAuthentication", authToken != null ? authToken : "");
        // The accept header is added only for a non-empty content type; null or "" leaves it out.
        if (!TextUtils.isEmpty(contentType)) {
            headers.put("accept", contentType);
        }
        Client tenant = TenantRepository.Companion.getCurrentTenant(context);
        // With no current tenant, the literal constant on the else branch is sent as tenantId
        // instead.
        if (tenant != null) {
            headers.put("tenantId", tenant.getKey());
        } else {
            headers.put("tenantId", "YOUR_DEFAULT_TENANT_ID");
        }
        return headers;
    }

    /**
     * Used only when buildRequest finds no cached client; its interceptor list is replaced by
     * buildRequest on each call, so what the cached client contributes is its timeouts and the
     * resources that newBuilder shares.
     */
    private static OkHttpClient buildClient(Interceptor acceptHeaderInterceptor){
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // Reads may stall for 20 seconds and connecting may take 10 seconds, while a request body
        // may take up to 240 seconds to write.
        httpClientBuilder.readTimeout(20, TimeUnit.SECONDS);
        httpClientBuilder.connectTimeout(10, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(240, TimeUnit.SECONDS);
        httpClientBuilder.addInterceptor(acceptHeaderInterceptor);

        httpClientBuilder.addInterceptor(new UserAgentInterceptor(SubWayApplication.getAppContext()));

        if (isBodyLoggingEnabled(SubWayApplication.getAppContext())) {
            okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
            loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
            httpClientBuilder.addInterceptor(loggingInterceptor);
        }

        return httpClientBuilder.build();
    }

    /**
     * Returns a new Retrofit instance on every call; only the underlying OkHttpClient is cached.
     */
    private static Retrofit buildRequest(Context context, String baseUrl, String contentType, Interceptor acceptHeaderInterceptor) {

        // The lazy creation and the get-then-put below are not synchronized, so callers are
        // expected to reach this from one thread at a time.
        if (clientCache == null) {
            clientCache = new HashMap<>();
        }

        // One cached client per store, base URL and content type
        OkHttpClient httpClient;
        // The key includes the current store, so switching stores yields a different cached client
        // for the same URL.
        String cacheKey = buildCacheKey(baseUrl, contentType, SubWayApplication.getCurrentStore(context));
        httpClient = clientCache.get(cacheKey);
        if (httpClient == null) {
            httpClient = buildClient(acceptHeaderInterceptor);
            clientCache.put(cacheKey, httpClient);
        }

        // Replace the interceptors on a copy of the cached client
        OkHttpClient.Builder httpClientBuilder = httpClient.newBuilder();
        // The copied builder still holds the cached client's interceptors; clearing first stops
        // them from running twice alongside the ones added here.
        httpClientBuilder.interceptors().clear();
        httpClientBuilder.interceptors().add(acceptHeaderInterceptor);
        httpClientBuilder.interceptors().add(new UserAgentInterceptor(context));
        // Body logging is re-checked on every build, so turning developer mode on or off takes
        // effect on the next request even for a cached client.
        if (isBodyLoggingEnabled(context)) {
            okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
            loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
            httpClientBuilder.interceptors().add(loggingInterceptor);
        }
        httpClient = httpClientBuilder.build();


        // Responses are converted with Gson, so service interfaces can return typed bodies as well
        // as raw ResponseBody.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build();
    }

    /**
     * A null context disables logging instead of reaching AppPreferences.
     */
    private static boolean isBodyLoggingEnabled(Context context) {
        return context != null && AppPreferences.getInstance(context).isDeveloperMode(context);
    }

    /**
     * A new AcceptHeaderInterceptor is created on every call, holding this content type and mode.
     */
    public static Retrofit buildTypedRequest(Context context, String localBaseUrl, String contentType, AppMode appMode) {
        return buildRequest(context, localBaseUrl, contentType, new AcceptHeaderInterceptor(contentType, appMode));
    }

    /**
     * Shorthand for buildTypedRequest with "application/json" as the content type.
     */
    public static Retrofit buildJsonRequest(Context context, String localBaseUrl, AppMode appMode) {

        return buildTypedRequest(context, localBaseUrl, "application/json", appMode);
    }

    /**
     * storeKey must not be null; null fields appear as "null" in the key. For store number 12,
     * tenant t1, base URL B and JSON, the key is "12_t1_B_application/json".
     */
    private static String buildCacheKey(String baseUrl, String contentType, StoreManager.StoreKey storeKey) {
        String store = storeKey.number;
        String store2 = storeKey.tenant;
        return String.format("%s_%s_%s_%s", store, store2,
                baseUrl, contentType);
    }

    // Removes the environment's base URL from messages shown to the user
    private static String stripBaseUrl(String url){
        // The environment is looked up before the null check, so even a null or empty message
        // needs a configured environment; such a message is returned as it is.
        String envBaseUrl = EnvironmentMigrator.requireEnvironment().getZyBaseUrl();
        if(url != null && !url.isEmpty()){
            return url.replace(envBaseUrl, "");
        }
        return url;
    }

    /**
     * Callbacks run on the thread Retrofit chooses, which on Android is the main thread. Result
     * type 1 yields a String and 2 an InputStream; the handler gets either (result, null) or
     * (null, error), at most once per response.
     */
    public static void enqueueWithResultType(Context context, Call<ResponseBody> call, int resultType, TwoArgHandler handler){
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String error = null;
                Object result = null;

                if(response.isSuccessful()) {
                    try {
                        if(resultType == 1) {
                            // \p{C} removes control, format and other invisible code points, so a
                            // body starting with a byte-order mark comes back without it; an empty
                            // body becomes "".
                            result = response.body() != null ? String.valueOf(response.body().string()).replaceAll("\\p{C}", "") : "";
                        }else if(resultType == 2){
                            // The stream is read from the open body, so the handler must consume
                            // it; a missing body becomes an empty stream instead of null.
                            result = response.body() != null ? response.body().byteStream() : new ByteArrayInputStream(new byte[0]);
                        }else{
                            // Any other result type is reported as error code -1000 even though
                            // the HTTP call succeeded.
                            error = String.format("{errorCode: \"%d\", errorMessage: \"%s\"}", -1000, "No result type is chosen");
                        }
                    } catch (IOException e) {
                        error = String.format("{errorCode: \"%d\", errorMessage: \"%s\"}", response.code(), stripBaseUrl(e.getLocalizedMessage()));
                        AppLogger.logFormatted(String.format("Error calling RestServiceClient.POSTSync IOException"));
                    }
                }else{
                    // A 401 gets the localized unauthorized message with the code filled in; other
                    // failures use the HTTP reason phrase from the server.
                    if(response.code() == 401){
                        error = String.format("{errorCode: \"%d\", errorMessage: \"%s\"}", response.code(), stripBaseUrl(String.format(context.getString(R.string.request_failed_unauthorized_s_), String.valueOf(response.code()))));
                        AppLogger.logFormatted("Call has failed. Message: " + error);
                    }else{
                        error = String.format("{errorCode: \"%d\", errorMessage: \"%s\"}", response.code(), stripBaseUrl(response.message()));
                        AppLogger.logFormatted("Call has failed. Message: " + error);
                    }
                }

                // An error takes precedence; for result types 1 and 2 a successful response always
                // yields a non-null result, so the handler is called once.
                if(!TextUtils.isEmpty(error) && handler != null){
                    handler.onResult(null, error);
                }else if (result != null && handler != null){
                    handler.onResult(result, null);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                String error = null;

                AppLogger.logFormatted("Call has failed. Message: " + t.getLocalizedMessage());

                // A DNS failure is shown as the localized offline message instead of the exception
                // text.
                if(t instanceof UnknownHostException){
                    error = context.getString(R.string.the_internet_connection_appears_to_be_offline_);
                }else{
                    error = stripBaseUrl(t.getLocalizedMessage());
                }

                if(handler != null){
                    // Transport failures carry no HTTP status, so they use -1000; JSONObject.quote
                    // escapes the message and wraps it in quotes.
                    handler.onResult(null, String.format("{errorCode: \"%d\", errorMessage: %s}", -1000, JSONObject.quote(error)));
                }

            }
        });
    }

    /**
     * Asynchronous call whose result is the cleaned body text.
     */
    public static void enqueueString(Context context, Call<ResponseBody> call, TwoArgHandler handler){
        enqueueWithResultType(context, call, 1, handler);
    }

    /**
     * Same flow as enqueueWithResultType, but it takes strings from the application context
     * instead of a passed context, and formats with the device's default locale, so %d follows
     * that locale's digits.
     */
    static void enqueueLocalized(Call<ResponseBody> call, int resultType, TwoArgHandler handler){
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String error = null;
                Object result = null;

                if(response.isSuccessful()) {
                    try {
                        if(resultType == 1) {
                            result = response.body() != null ? String.valueOf(response.body().string()).replaceAll("\\p{C}", "") : "";
                        }else if(resultType == 2){
                            result = response.body() != null ? response.body().byteStream() : new ByteArrayInputStream(new byte[0]);
                        }else{
                            // With an unknown result type the handler gets (null, error) with code
                            // -1000.
                            error = String.format(Locale.getDefault(), "{errorCode: \"%d\", errorMessage: \"%s\"}", -1000, "No result type is chosen");
                        }
                    } catch (IOException e) {
                        error = String.format(Locale.getDefault(), "{errorCode: \"%d\", errorMessage: \"%s\"}", response.code(), stripBaseUrl(e.getLocalizedMessage()));
                        AppLogger.logFormatted(String.format("Error calling RestServiceClient.POSTSync IOException: %s", e.getLocalizedMessage()));
                    }
                }else{
                    if(response.code() == 401){
                        // Uses the application context, so callers do not need to hold a Context
                        // for this path.
                        error = String.format(Locale.getDefault(), "{errorCode: \"%d\", errorMessage: \"%s\"}", response.code(), stripBaseUrl(String.format(SubWayApplication.getAppContext().getString(R.string.request_failed_unauthorized_s_), String.valueOf(response.code()))));
                        AppLogger.logFormatted("Call has failed. Message: " + error);
                    }else{
                        error = String.format(Locale.getDefault(), "{errorCode: \"%d\", errorMessage: \"%s\"}", response.code(), stripBaseUrl(response.message()));
                        AppLogger.logFormatted("Call has failed. Message: " + error);
                    }
                }

                if(!TextUtils.isEmpty(error) && handler != null){
                    handler.onResult(null, error);
                }else if (result != null && handler != null){
                    handler.onResult(result, null);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                String error = null;

                AppLogger.logFormatted("Call has failed. Message: " + t.getLocalizedMessage());


                if(t instanceof UnknownHostException){
                    error = SubWayApplication.getAppContext().getString(R.string.the_internet_connection_appears_to_be_offline_);
                }else{
                    // Wrapping the message in "%s" turns a null message into the text "null"
                    // before base URL stripping.
                    error = stripBaseUrl(String.format("%s",t.getLocalizedMessage()));
                }

                if(handler != null){
                        handler.onResult(null, String.format(Locale.getDefault(), "{errorCode: \"%d\", errorMessage: %s}", -1000, JSONObject.quote(error)));
                }

            }
        });
    }

    /**
     * Asynchronous string variant that uses the application-context strings of enqueueLocalized.
     */
    public static void enqueueLocalizedString(Call<ResponseBody> call, TwoArgHandler handler){
        enqueueLocalized(call, 1, handler);
    }

    /**
     * The context is not used; this delegates to executeCall with result type 1, so it blocks the
     * calling thread until the response arrives.
     */
    public static void enqueueResult(Context context, Call<ResponseBody> call, TwoArgHandler handler){
        executeCall(call, 1, handler);
    }

    /**
     * Runs the call on the calling thread, so on Android it must not run on the main thread. The
     * handler is called from this thread, with a result on success or an error string at the end.
     */
    public static void executeCall(Call<ResponseBody> call, int resultType, TwoArgHandler handler){
        String error = null;
        Object result = null;
        Response<ResponseBody> response;

        try {
            // A Retrofit Call can be executed only once; running it again throws the
            // IllegalStateException handled below.
            response = call.execute();
            if(response.isSuccessful()) {
                try {
                    if(resultType == 1) {
                        result = response.body() != null ? String.valueOf(response.body().string()).replaceAll("\\p{C}", "") : "";
                    }else if(resultType == 2){
                        result = response.body() != null ? response.body().byteStream() : new ByteArrayInputStream(new byte[0]);
                    }else{
                        error = String.format(Locale.getDefault(), "{errorCode: \"%d\", errorMessage: \"%s\"}", -1000, "No result type is chosen");
                        AppLogger.logFormatted("Call has failed. Message: " + error);
                    }
                    // The success callback is made inside the try, so an IOException while reading
                    // the body is reported as an error instead.
                    if (result != null && handler != null){
                        handler.onResult(result, null);
                    }
                } catch (IOException e) {
                    error = String.format(Locale.getDefault(), "{errorCode: \"%d\", errorMessage: \"%s\"}", response.code(), stripBaseUrl(e.getLocalizedMessage()));
                    AppLogger.logFormatted(String.format("Error calling RestServiceClient.POSTSync IOException: %s", e.getLocalizedMessage()));
                }
            }else{
                if(response.code() == 401){
                    error = String.format(Locale.getDefault(), "{errorCode: \"%d\", errorMessage: \"%s\"}", response.code(), stripBaseUrl(String.format(SubWayApplication.getAppContext().getString(R.string.request_failed_unauthorized_s_), String.valueOf(response.code()))));
                    AppLogger.logFormatted("Call has failed. Message: " + error);
                }else{
                    error = String.format(Locale.getDefault(), "{errorCode: \"%d\", errorMessage: \"%s\"}", response.code(), stripBaseUrl(response.message()));
                    AppLogger.logFormatted("Call has failed. Message: " + error);
                }
            }
        } catch (UnknownHostException e) {
            // Caught before the general IOException, since UnknownHostException is a subclass and
            // needs the offline message instead of the raw text.
            String defaultMessage = SubWayApplication.getAppContext().getString(R.string.the_internet_connection_appears_to_be_offline_);
            AppLogger.logFormatted(String.format("Error calling RestServiceClient.POSTSync IOException Method params: %s", e.getLocalizedMessage()));
            error = String.format(Locale.getDefault(), "{errorCode: \"%d\", errorMessage: %s}", -1000, JSONObject.quote(defaultMessage));
        } catch (IOException e) {
            error = String.format(Locale.getDefault(), "{errorCode: \"%d\", errorMessage: \"%s\"}", -1000, stripBaseUrl(e.getLocalizedMessage()));
            AppLogger.logFormatted(String.format("Error calling RestServiceClient.POSTSync IOException Method params: %s", e.getLocalizedMessage()));
        } catch (IllegalStateException e) {
            // Covers runtime state failures such as a call that was already executed, reported
            // with code -1000.
            error = String.format(Locale.getDefault(), "{errorCode: \"%d\", errorMessage: \"%s\"}", -1000, stripBaseUrl(e.getLocalizedMessage()));
            AppLogger.logFormatted(String.format(Locale.getDefault(),"Error calling RestServiceClient.POSTSync IllegalStateException Method params: %s ", e.getLocalizedMessage()));
        }catch (Exception e) {
            // other failures are reported to the handler with code -1000
            error = String.format(Locale.getDefault(), "{errorCode: \"%d\", errorMessage: %s}", -1000, JSONObject.quote(stripBaseUrl(e.getLocalizedMessage())));
            AppLogger.logFormatted(String.format("Error calling RestServiceClient.POSTSync Exception Method params: %s", e.getLocalizedMessage()));
        }

        // Error-only exit: success results were already delivered above, so the handler is not
        // called twice for one call.
        if(!TextUtils.isEmpty(error) && handler != null){
            handler.onResult(null, error);
        }
    }

    /**
     * Blocking string variant, the same as executeCall with result type 1.
     */
    public static void executeCallString(Call<ResponseBody> call, TwoArgHandler handler){
        executeCall(call, 1, handler);
    }
}
