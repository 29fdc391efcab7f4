/*
 * Sends requests to the goops/ path on the orders host for store settings, store lists, sign-in
 * and file lookup, and decodes the JSON status envelopes that come back. The three fields are set
 * together in create and read by every request method, so instances must come from create.
 * fetchSettings, updateOrder and setNotifications pass responses through handleResponse, which
 * keeps only a "results" object. postJson, sendEmail, queryOrders and queryOrderStatus leave
 * handler unwrapped. parseResponse, buildErrorPayload and buildResultPayload decode a body the
 * caller already holds and look for "result".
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
 * Client for the endpoints under the "orders" host URL plus "goops/". Every request sends the app
 * version code in the appBuild header and passes its parameters through
 * ApiRequests.addDebugFlag. Calls that need a token send an empty token header when no token was
 * loaded.
 */
public class GoopsStoreService extends SupportApi {

    /**
     * baseUrl, token and api are only assigned in create. The no-argument constructor leaves all
     * three null.
     */
    private String baseUrl;
    /**
     * Captured when the service is created. Each token header falls back to "" when it is null.
     */
    private String token;
    private InventoryApi api;

    /**
     * Calls `handler` exactly once. A transport error is passed on unchanged. When status equals
     * "success" (any case), `handler` gets the "results" object as a JSON string. Every other outcome
     * becomes ServiceError -1000. r is cast to String, so the enqueue method must deliver a String
     * body.
     */
    private void handleResponse(Object r, Object error, TwoArgHandler handler) {
        if (error != null) {
            handler.handle(null, error);
        } else {
            String body = (String) r;
            String errorMessage = null;
            JSONObject object = JsonHelper.parseObject(body);
            if (object != null) {
                // optString with a null fallback makes a missing status null, which fails the
                // check and reports "Request failed. Status: null".
                String status = object.optString("status", null);
                if (status != null && status.equalsIgnoreCase("success")) {
                    // The key read here is "results", so {"status":"success","results":{"n":2}}
                    // passes the string {"n":2} to handler. A body holding only "result" ends in
                    // the expected-result-object error.
                    object = object.optJSONObject("results");
                    if(object != null) {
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
     * Three cases, shown with tenant key T1. "tenant/a.png" gives "T1/a.png" via replace,
     * "common/a.png" is returned unchanged, and any other key such as "a.png" gets the prefix,
     * giving "T1/a.png". Since replace hits every "tenant", "tenant/tenant.png" gives "T1/T1.png".
     * A null fileKey throws at startsWith.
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

    static GoopsStoreService create(Context context, AppMode appMode) {
        GoopsStoreService service = new GoopsStoreService();
        // The appended "goops/" keeps its trailing slash, so relative paths like "signin" resolve
        // under it.
        service.baseUrl = buildHttpsUrl(context, "orders").concat("goops/");
        service.token = TokenStore.loadSubventoryToken(context).getValueData();
        // One Retrofit proxy per service. Every InventoryApi call in this class goes through it.
        service.api = ApiRequests.buildJsonRequest(context, service.baseUrl, appMode).create(InventoryApi.class);

        return service;
    }

    /**
     * Both wrappers unwrap the status envelope through handleResponse before `handler` runs. They
     * differ only in which RequestHelper enqueue method executes the call.
     */
    private void enqueueOnMain(Context context, Call<ResponseBody> call, TwoArgHandler handler) {
        ApiRequests.enqueueString(context, call, new TwoArgHandler() {
            @Override
            public void handle(Object r, Object error) {
                handleResponse(r, error, handler);
            }
        });
    }

    private void enqueueInBackground(Context context, Call<ResponseBody> call, TwoArgHandler handler) {
        ApiRequests.enqueueResult(context, call, new TwoArgHandler() {
            @Override
            public void handle(Object r, Object error) {
                handleResponse(r, error, handler);
            }
        });
    }


    /**
     * Fetches File/{mode}/{key} and hands the raw response to `handler` with no envelope check. If
     * encoding throws, including for a null key, an empty file segment is sent. URLEncoder turns
     * "a b+c" into "a+b%2Bc".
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

        // mode comes from environment2.getValue(). The fixed strings fill the GVFileAppKey and
        // GVFileClientKey headers, and file calls send no token header.
        Call<ResponseBody> call = api.getFile(Utilities.getInstance().getVersionCode(context), "YOUR_GV_FILE_APP_KEY", "YOUR_GV_FILE_CLIENT_KEY", environment2.getValue(), file, params);

        // The replacement affects only the log line, not the request that is sent.
        AppLogger.logFormatted(call.request().toString().replaceAll("%2B", "+"));  // Convert URL-encoded symbol "+" back to its origin

        // The main looper decides whether enqueueString or enqueueResult runs the call. Neither
        // branch checks the status envelope.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ApiRequests.enqueueString(context, call, handler);
        } else {
            ApiRequests.enqueueResult(context, call, handler);
        }
    }

    @Override
    public String getStoreKey(Context context, String key) {
        // Returns a URL without any network call. For example, key "a.png" under tenant T1 gives
        // the path commondata/goventory/images/T1/a.png.
        String path = "commondata/goventory/images/" + resolveTenantPath(context, key);
        return buildUrlWithPath(context, "https", "orders", path);
    }

    @Override
    public void fetchSettings(Context context, TwoArgHandler handler) {
        Map<String, Object> params = ApiRequests.addDebugFlag(context, new HashMap<>());
        // Only the debug flag travels as query. handleResponse unwraps the reply before handler
        // sees it.
        Call<ResponseBody> call = api.getStores(Utilities.getInstance().getVersionCode(context), token != null ? token : "", params);
        enqueueInBackground(context, call, handler);
    }

    @Override
    public ServiceResponse parseResponse(Context context, Object o, ApiException2 error) {
        // A null input becomes "null", which fails JSON parsing and sets the invalid-format error
        // when error is given.
        String object = String.valueOf(o);
        ServiceResponse response = null;
        try {
            JSONObject jsonObject = new JSONObject(object);
            String status = jsonObject.optString("status", null);
            if (status != null) {
                boolean success = status.equalsIgnoreCase("success");
                // Success maps to 0 and any other present status to -1. Only on success is the
                // body narrowed to its "result" child, and a missing child throws into the catch,
                // returning null.
                Integer num = success ? 0 : -1;
                jsonObject = success ? jsonObject.getJSONObject("result") : jsonObject;
                response = new ServiceResponse(num, status, jsonObject);
            } else {
                // A body with no status returns null, and error, if passed, gets -2000.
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
        Map<String, Object> params = ApiRequests.addDebugFlag(context, new HashMap<>());
        // Filters are optional. The status argument is sent under the query name "type", and each
        // date is formatted by DateHelper.formatDateTime.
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
        // Same fixed file key headers as sendEmail, with env2.getValue() filling {mode}.
        Call<ResponseBody> call = api.listFiles(Utilities.getInstance().getVersionCode(context), "YOUR_GV_FILE_APP_KEY", "YOUR_GV_FILE_CLIENT_KEY", env2.getValue(), params);

        AppLogger.logFormatted(call.request().toString().replaceAll("%2B", "+"));  // Convert URL-encoded symbol "+" back to its origin

        if (Looper.myLooper() == Looper.getMainLooper()) {
            ApiRequests.enqueueString(context, call, handler);
        } else {
            ApiRequests.enqueueResult(context, call, handler);
        }
    }

    /**
     * Returns the "result" object when status is success in any case, leaving error untouched;
     * otherwise it returns null and sets error to -2000 with a localized message. For
     * {"status":"fail"} with no statusMessage, the description is the unsuccessful-status text,
     * then "fail, ", then the no-message text.
     */
    @Override
    public JSONObject buildErrorPayload(Context context, Object body, int statusCode, ServiceError error) {
        JSONObject result = null;
        String message = null;
        try {
            // The cast and the parse both sit in the try, so a non-String or unparsable body
            // becomes the invalid-response message rather than an exception to the caller.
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
        // error is written only when a message exists, so a successful body never touches it.
        if (message != null) {
            error.code = -2000;
            error.description = message;
        }
        return result;
    }

    /**
     * Each settings object is optional and is sent as a map in the body. The raw response goes to
     * `handler` through enqueueResult on any thread.
     */
    @Override
    public void postJson(Context context, String storeNumber, JSONObject settingsStore, JSONObject settingsAccount, TwoArgHandler handler) {
        Map<String, Object> params = ApiRequests.addDebugFlag(context, new HashMap<>());
        if (settingsStore != null) {
            params.put("storeSettings", Utilities.getInstance().jsonToMap(settingsStore));
        }
        if (settingsAccount != null) {
            params.put("accountSettings", Utilities.getInstance().jsonToMap(settingsAccount));
        }
        Call<ResponseBody> call = api.postStoreSettings(Utilities.getInstance().getVersionCode(context), storeNumber, token != null ? token : "", params);
        ApiRequests.enqueueResult(context, call, handler);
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
        // type is added even when null, while the two dates are optional.
        params.put("type", type);

        // key becomes the {storeNumber} path segment. The thread choice below matches sendEmail.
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
            // Narrows the "result" object to its "settings" child.
            // {"status":"success","result":{"settings":{"x":1}}} returns {"x":1}, and a missing
            // "settings" returns null.
            return obj.optJSONObject("settings");
        } else {
            // Reached only when buildErrorPayload returned null, so this returns null with error
            // already filled.
            return obj;
        }
    }

    @Override
    public void updateOrder(Context context, String storeKey, String key, String accessCode, String username, String password, TwoArgHandler handler) {
        Map<String, Object> params = ApiRequests.addDebugFlag(context, new HashMap<>());
        // The key argument goes in the body as "storeKey", while storeKey itself becomes the
        // tenantId header. signin sends no token header.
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
        // Wrapped by handleResponse, so handler gets the "results" string or ServiceError -1000.
        enqueueOnMain(context, call, handler);
    }

    @Override
    public void setNotifications(Context context, String storeNumber, Boolean isOverrideNotif, Boolean isStoreSetting, TwoArgHandler handler) {
        Map<String, Object> params = ApiRequests.addDebugFlag(context, new HashMap<>());
        // A null Boolean omits its flag. isOverrideNotif drives allowEditAccountSettings and
        // isStoreSetting drives allowEditStoreSettings.
        if (isOverrideNotif != null) {
            params.put("allowEditAccountSettings", isOverrideNotif);
        }
        if (isStoreSetting != null) {
            params.put("allowEditStoreSettings", isStoreSetting);
        }
        Call<ResponseBody> call = api.updateStoreSettings(Utilities.getInstance().getVersionCode(context), storeNumber , token != null ? token : "", params);
        // The POST to store/{storeNumber}/settings/Update is unwrapped through handleResponse.
        enqueueInBackground(context, call, handler);
    }
}
