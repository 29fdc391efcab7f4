/*
 * Talks to the GoVentory/ path on the orders host: it reads and posts store settings, lists
 * stores, signs in, and fetches and queries files. It also decodes the JSON status envelopes the
 * server returns. create is the only code that fills baseUrl, token and api, so every request
 * method relies on an instance made by it. Each request method builds a parameter map and calls
 * one InventoryApi method, then either hands the raw response to the caller or passes it through
 * handleResponse, which unwraps a "results" object. parseResponse, buildErrorPayload and
 * buildResultPayload decode a body the caller already holds, and they read a "result" object
 * instead.
 */
package com.bridabex.goops.subventory.services;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.bridabex.subops.R;

import app.accounts.TenantRepository;
import app.backup.CloudFileService.Environment2;
import app.model.Client;
import app.util2.ApiException2;
import app.util2.AppLogger;
import app.util2.AppMode;
import app.util2.DateHelper;
import app.util2.JsonHelper;
import app.util2.ServiceError;
import app.util2.TokenStore;
import app.util2.Utilities;

import okhttp3.ResponseBody;

import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Client for the endpoints under the "orders" host URL plus "GoVentory/". Every request sends the
 * app version code in appBuild and passes its parameters through ApiRequests.addDebugFlag. Calls
 * that need a token send an empty token header when none was loaded.
 */
public class GoVentoryStoreService extends SupportApi {

    private String baseUrl;
    /**
     * Read once in create and never refreshed. A null token goes out as an empty token header.
     */
    private String token;
    private InventoryApi api;

    /**
     * Calls `handler` exactly once. A transport error is forwarded as is. A "success" status (any
     * case) yields the "results" object as a JSON string. Anything else becomes ServiceError
     * -1000. r must be a String, because it is cast.
     */
    private void handleResponse(Object r, Object error, TwoArgHandler handler) {
        if (error != null) {
            handler.handle(null, error);
        } else {
            String body = (String) r;
            String errorMessage = null;
            JSONObject object = JsonHelper.parseObject(body);
            if (object != null) {
                // A missing status gives null, which fails the check: {} produces "Request failed.
                // Status: null", while {"status":"Success","results":{"id":1}} hands handler the
                // string {"id":1}.
                String status = object.optString("status", null);
                if (status != null && status.equalsIgnoreCase("success")) {
                    object = object.optJSONObject("results");
                    if(object != null) {
                        // errorMessage stays null on this branch, which keeps the final check from
                        // calling handler a second time.
                        handler.handle(object.toString(), null);
                    } else {
                        errorMessage = "Invalid JSON response. Expected result object.";
                    }
                } else {
                    errorMessage = String.format("Request failed. Status: %s", status);
                }
            } else {
                errorMessage = "Invalid JSON file";
            }
            if (errorMessage != null) {
                handler.handle(null, new ServiceError(-1000, errorMessage));
            }
        }
    }

    /**
     * With tenant key T1, "logo.png" becomes "T1/logo.png", "tenant/logo.png" becomes
     * "T1/logo.png", and "common/logo.png" is kept as is. replace swaps every "tenant" in the key,
     * so "tenant/tenant.png" becomes "T1/T1.png". fileKey must be non-null because startsWith is
     * called on it.
     */
    private String resolveTenantPath(Context context, String fileKey) {
        Client client = TenantRepository.Companion.getCurrentTenant(context);
        // Default tenant key when no client is available
        String tenantId = client != null ? client.getKey() : "76b9a0c8-e063-49fb-8c91-314b72b7e13f";
        String path = tenantId + "/" + fileKey;
        if (fileKey.startsWith("tenant/")) {
            path = fileKey.replace("tenant", tenantId);
        } else if (fileKey.startsWith("common/")) {
            path = fileKey;
        }

        return path;
    }

    static GoVentoryStoreService create(Context context, AppMode appMode) {
        GoVentoryStoreService service = new GoVentoryStoreService();
        // The trailing slash lets InventoryApi's relative paths, such as "stores", resolve beneath
        // GoVentory/.
        service.baseUrl = buildHttpsUrl(context, "orders").concat("GoVentory/");
        service.token = TokenStore.loadSubventoryToken(context).getValueData();
        service.api = ApiRequests.buildJsonRequest(context, service.baseUrl, appMode).create(InventoryApi.class);

        return service;
    }

    /**
     * Wraps handler in handleResponse, so the caller sees the "results" JSON string or a
     * ServiceError rather than the raw body. enqueueString runs the call.
     */
    private void enqueueOnMain(Context context, Call<ResponseBody> call, TwoArgHandler handler) {
        ApiRequests.enqueueString(context, call, new TwoArgHandler() {
            @Override
            public void handle(Object r, Object error) {
                handleResponse(r, error, handler);
            }
        });
    }

    /**
     * Same unwrapping, with enqueueResult running the call. handleResponse casts its result to
     * String, so enqueueResult must deliver a String here too.
     */
    private void enqueueInBackground(Context context, Call<ResponseBody> call, TwoArgHandler handler) {
        ApiRequests.enqueueResult(context, call, new TwoArgHandler() {
            @Override
            public void handle(Object r, Object error) {
                handleResponse(r, error, handler);
            }
        });
    }


    /**
     * Fetches File/{mode}/{key} and passes the raw response to `handler` unchanged. An encoding
     * failure, including a null key, leaves the file segment empty. "a b+c" encodes to "a+b%2Bc".
     */
    @Override
    public void sendEmail(Context context, String key, Environment2 environment2, TwoArgHandler handler) {
        String file = "";
        Map<String, Object> params = ApiRequests.addDebugFlag(context, new HashMap<>());
        try {
            file = URLEncoder.encode(key, "UTF-8");
            if (TextUtils.isEmpty(file)) file = "";
        } catch (Exception ex) {
            ; // Do nothing
        }

        // environment2.getValue() fills {mode} and the encoded key fills {key}. The two fixed
        // strings go out as the GVFileAppKey and GVFileClientKey headers, and no token is sent.
        Call<ResponseBody> call = api.getFile(Utilities.getInstance().getVersionCode(context), "YOUR_GV_FILE_APP_KEY", "YOUR_GV_FILE_CLIENT_KEY", environment2.getValue(), file, params);

        AppLogger.logFormatted(call.request().toString().replaceAll("%2B", "+"));  // Convert URL-encoded symbol "+" back to its origin

        // On the main looper enqueueString runs the call; on any other thread enqueueResult does.
        // handler is passed unwrapped in both cases.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ApiRequests.enqueueString(context, call, handler);
        } else {
            ApiRequests.enqueueResult(context, call, handler);
        }
    }

    @Override
    public String getStoreKey(Context context, String key) {
        // Builds an https URL on the orders host and sends nothing. With tenant T1, key "logo.png"
        // gives the path commondata/goventory/images/T1/logo.png.
        String path = "commondata/goventory/images/" + resolveTenantPath(context, key);
        return buildUrlWithPath(context, "https", "orders", path);
    }

    @Override
    public void fetchSettings(Context context, TwoArgHandler handler) {
        Map<String, Object> params = ApiRequests.addDebugFlag(context, new HashMap<>());
        // A GET on stores whose query holds only the debug flag. The reply is unwrapped by
        // handleResponse.
        Call<ResponseBody> call = api.getStores(Utilities.getInstance().getVersionCode(context), token != null ? token : "", params);
        enqueueInBackground(context, call, handler);
    }

    @Override
    public ServiceResponse parseResponse(Context context, Object o, ApiException2 error) {
        // A null o becomes the text "null", which the JSONObject constructor rejects, so it ends
        // in the invalid-format error and a null return.
        String object = String.valueOf(o);
        ServiceResponse response = null;
        try {
            JSONObject jsonObject = new JSONObject(object);
            String status = jsonObject.optString("status", null);
            if (status != null) {
                boolean success = status.equalsIgnoreCase("success");
                // {"status":"SUCCESS","result":{"a":1}} yields code 0 with {"a":1}, and
                // {"status":"fail"} yields code -1 with the whole object. On success getJSONObject
                // throws when "result" is absent, which also lands in the catch.
                Integer num = success ? 0 : -1;
                jsonObject = success ? jsonObject.getJSONObject("result") : jsonObject;
                response = new ServiceResponse(num, status, jsonObject);
            } else {
                if (error != null) {
                    error.setError(-2000, context.getString(R.string.status_code_missing_in_response_));
                }
            }
        } catch (JSONException e) {
            if (error != null) {
                error.setError(-2000, context.getString(R.string.invalid_response_data_format_));
            }
        }
        return response;
    }

    @Override
    public void queryOrders(Context context, String keyword, String status, Date fromDate, Date toDate, Environment2 env2, TwoArgHandler handler) {
        // Each filter is sent only when non-null, so all-null arguments send just the debug flag.
        // Dates are formatted by DateHelper.formatDateTime.
        Map<String, Object> params = ApiRequests.addDebugFlag(context, new HashMap<>());
        if (keyword != null) {
            params.put("key", keyword);
        }
        if (status != null) {
            params.put("type", status);
        }
        if (fromDate != null) {
            params.put("fromDate", DateHelper.formatDateTime(fromDate));
        }
        if (toDate != null) {
            params.put("toDate", DateHelper.formatDateTime(toDate));
        }
        Call<ResponseBody> call = api.listFiles(Utilities.getInstance().getVersionCode(context), "YOUR_GV_FILE_APP_KEY", "YOUR_GV_FILE_CLIENT_KEY", env2.getValue(), params);

        AppLogger.logFormatted(call.request().toString().replaceAll("%2B", "+"));  // Convert URL-encoded symbol "+" back to its origin

        if (Looper.myLooper() == Looper.getMainLooper()) {
            ApiRequests.enqueueString(context, call, handler);
        } else {
            ApiRequests.enqueueResult(context, call, handler);
        }
    }

    /**
     * On a success status this returns the "result" object and leaves error untouched; otherwise
     * it returns null and sets error to code -2000. {"status":"fail","statusMessage":"x"} sets the
     * description to the unsuccessful-status text followed by "fail, x". Without statusMessage,
     * the no-message text takes the place of x.
     */
    @Override
    public JSONObject buildErrorPayload(Context context, Object body, int statusCode, ServiceError error) {
        JSONObject result = null;
        String message = null;
        try {
            // A non-String body throws here. Like unparsable JSON or a success lacking "result",
            // it falls into the catch and gets the invalid-response message.
            String raw = (String) body;
            JSONObject jsonObject = new JSONObject(raw);
            if (jsonObject.has("status")) {
                String status = jsonObject.optString("status", null);
                boolean success = status != null && status.equalsIgnoreCase("success");
                if (success) {
                    result = jsonObject.getJSONObject("result");
                } else {
                    String msg = jsonObject.optString("statusMessage", context.getString(R.string._no_message_));
                    message = context.getString(R.string.unsuccessful_request_status_) + status + ", " + msg;
                }
            } else {
                message = context.getString(R.string.no_status_code);
            }
        } catch (Exception ex) {
            message = context.getString(R.string.invalid_response);
        }
        if (message != null) {
            error.code = -2000;
            error.description = message;
        }
        return result;
    }

    @Override
    public void postJson(Context context, String storeNumber, JSONObject settingsStore, JSONObject settingsAccount, TwoArgHandler handler) {
        Map<String, Object> params = ApiRequests.addDebugFlag(context, new HashMap<>());
        // Each JSONObject is turned into a map by jsonToMap before going into the POST body. A
        // null one leaves its key out.
        if (settingsStore != null) {
            params.put("storeSettings", Utilities.getInstance().jsonToMap(settingsStore));
        }
        if (settingsAccount != null) {
            params.put("accountSettings", Utilities.getInstance().jsonToMap(settingsAccount));
        }
        Call<ResponseBody> call = api.postStoreSettings(Utilities.getInstance().getVersionCode(context), storeNumber, token != null ? token : "", params);
        // enqueueString runs the call on every thread, and handler gets the raw response with no
        // envelope check.
        ApiRequests.enqueueString(context, call, handler);
    }

    @Override
    public void queryOrderStatus(Context context, String key, Date storeSettingsDate, Date accountSettingsDate, String type, TwoArgHandler handler) {
        Map<String, Object> params = ApiRequests.addDebugFlag(context, new HashMap<>());
        if (storeSettingsDate != null) {
            params.put("storeSettingsDate", DateHelper.formatDateTime(storeSettingsDate));
        }
        if (accountSettingsDate != null) {
            params.put("accountSettingsDate", DateHelper.formatDateTime(accountSettingsDate));
        }
        // type is always put, unlike the two dates, which are sent only when set. key fills the
        // {storeNumber} segment.
        params.put("type", type);

        Call<ResponseBody> call = api.getStoreSettings(Utilities.getInstance().getVersionCode(context), key, token != null ? token : "", params);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ApiRequests.enqueueString(context, call, handler);
        } else {
            ApiRequests.enqueueResult(context, call, handler);
        }
    }


    @Override
    public JSONObject buildResultPayload(Context context, Object raw, int result, ServiceError error) {
        JSONObject obj = buildErrorPayload(context, raw, result, error);
        if (obj != null) {
            // Returns the "settings" object nested in "result". optJSONObject gives null when it
            // is absent, so {"status":"success","result":{}} yields null.
            return obj.optJSONObject("settings");
        } else {
            return obj;
        }
    }

    @Override
    public void updateOrder(Context context, String storeKey, String key, String accessCode, String username, String password, TwoArgHandler handler) {
        // Posts to signin with storeKey as the tenantId header and no token. The key argument
        // travels in the body as "storeKey", and each field is sent only when non-null.
        Map<String, Object> params = ApiRequests.addDebugFlag(context, new HashMap<>());
        if (key != null) {
            params.put("storeKey", key);
        }
        if (username != null) {
            params.put("username", username);
        }
        if (password != null) {
            params.put("password", password);
        }
        if (accessCode != null) {
            params.put("accessCode", accessCode);
        }
        Call<ResponseBody> call = api.signIn(Utilities.getInstance().getVersionCode(context), storeKey, params);
        enqueueOnMain(context, call, handler);
    }

    @Override
    public void setNotifications(Context context, String storeNumber, Boolean isOverrideNotif, Boolean isStoreSetting, TwoArgHandler handler) {
        Map<String, Object> params = ApiRequests.addDebugFlag(context, new HashMap<>());
        // isOverrideNotif maps to allowEditAccountSettings and isStoreSetting to
        // allowEditStoreSettings. A null Boolean leaves its key out of the body.
        if (isOverrideNotif != null) {
            params.put("allowEditAccountSettings", isOverrideNotif);
        }
        if (isStoreSetting != null) {
            params.put("allowEditStoreSettings", isStoreSetting);
        }
        Call<ResponseBody> call = api.updateStoreSettings(Utilities.getInstance().getVersionCode(context), storeNumber , token != null ? token : "", params);
        enqueueInBackground(context, call, handler);
    }
}
