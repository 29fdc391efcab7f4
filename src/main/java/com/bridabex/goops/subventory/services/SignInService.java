/*
 * Drives sign-in, store list refresh, store sync and sign-out, keeping local Realm store records,
 * tokens and preferences in step with the server. Login and refresh responses both pass through
 * processLoginResponse, which checks the token, applies permissions, may select the single
 * returned store, then runs syncStoresAsync. That sync uses one Realm transaction to find or
 * create each store and give all of them one shared account. Inside it, StoreSyncListener copies
 * each store's fields and the transaction collects the store access codes. Errors are turned into
 * ServiceError or ApiException2 values, and a 401 leads to the session-expired dialog and
 * sign-out.
 */
package com.bridabex.goops.subventory.services;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.bridabex.goops.database.entity.Tenant;
import com.bridabex.goops.database.entity.sync.LicensingInfo;
import com.bridabex.goops.nome.models.NomeLoginRequestBody;
import com.bridabex.goops.subventory.SubWayApplication;
import com.bridabex.goops.subventory.main.MainActivity;
import com.bridabex.goops.views.fragments.SISignInFragment;
import com.bridabex.subops.R;

import app.accounts.AccountManager;
import app.accounts.WelreVioImporter;
import app.accounts.StoreManager;
import app.accounts.TenantRepository;
import app.api.ApiClientFactory;
import app.api.ApiService;
import app.backup.NeedsUpdateChecker;
import app.callback3.ConfigCache;
import app.util2.ApiException2;
import app.util2.AppLogger;
import app.util2.AppMode;
import app.util2.AppPreferences;
import app.util2.DialogHelper;
import app.util2.JsonHelper;
import app.util2.JsonMapHelper;
import app.util2.ProgressDialogManager;
import app.util2.ServiceError;
import app.util2.ServiceStarter;
import app.util2.TokenStore;
import app.database.RealmService;
import io.realm.Realm;
import app.model.Account;
import app.model.Client;
import app.model.Store2;
import app.prepping.EnvironmentMigrator;
import app.model2.StoreReportModel;
import app.state.AppSession;
import app.util4.BrandFlags;
import app.util4.RepositoryProvider;
import app.util2.Utilities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Service for Sign In, Sign Out, Store List,
 *
 */
public class SignInService {

    /**
     * Returns at once. The store list is fetched on a new thread, and the callback fires from
     * ListStoresCallback once the settings fetch completes.
     */
    public void listOfAuthorizedStores(final Context context, VarargHandler callback) {
        AppLogger.logFormatted("listOfAuthorizedStoresWithUserSignInType");
        ListStoresTask task = new ListStoresTask(this, "updateListOfStoresWithCompletion", context, callback);
        task.start();
    }

    /**
     * Uses the same settings fetch as listOfAuthorizedStores, but the reply only resyncs stores.
     * The two-argument callback gets null and an error or null, and tokens and permissions are not
     * touched.
     */
    public void updateStores(Context context, TwoArgHandler callback) {
        UpdateStoresTask task = new UpdateStoresTask(this, "updateStores", context, callback);
        task.start();
    }

    /**
     * Calls the handler directly after the sync returns. It passes the access-code map, or null
     * and a ServiceError with code 0 when any exception escapes the sync.
     */
    final void syncStoresAsync(final Context context, final JSONArray jsonStores,
                         final VarargHandler handler) {
        try {
            HashMap<String, Integer> storeAccessCodes =
                    syncStoresAndCollectAccessCodes(context, jsonStores);
            handler.onResult(storeAccessCodes, null);
        } catch (Exception exception) {
            // The localized message is preferred, with getMessage as the fallback; the final
            // message may still be null.
            String message = exception.getLocalizedMessage();
            if (message == null) {
                message = exception.getMessage();
            }
            ServiceError serviceError = new ServiceError(0, message);
            handler.onResult(null, serviceError);
        }
    }

    /**
     * Holds a store between the two passes as an id plus its JSON, so the second pass reloads the
     * record with getStoreById.
     */
    private class PendingStore {
        int storeId;
        boolean isNewStore;
        JSONObject storeJson;

        PendingStore(int storeId, boolean isNewStore, JSONObject storeJson) {
            this.storeId = storeId;
            this.isNewStore = isNewStore;
            this.storeJson = storeJson;
        }
    }

    /**
     * Syncs server store JSON into local Realm stores and returns a map from store name to
     * non-zero access code. The first pass resolves each tenant, finds or creates the store and
     * remembers the first existing account. The second pass gives every store that one account, or
     * a new one, and writes the remaining fields. A last pass over the current tenant's stores
     * unlocks any store this response did not enable for subOps, and logs each store.
     */
    private HashMap<String, Integer> syncStoresAndCollectAccessCodes(final Context context,
                                                                     final JSONArray stores) {

        // Arrays of stores
        final Map<String, Store2> subOpsStores = new HashMap<>();
        final HashMap<String, Integer> storeAccessCodes = new HashMap<>();

        // Set of dist centers
        final HashSet<String> clearTheseKeys = new HashSet<>();

        final RealmService.TransactionBlock transaction = new RealmService.TransactionBlock() {

            @Override
            public void execute(Realm realm) {
                Account existingAccount = null;
                final List<PendingStore> pendingStores = new ArrayList<>();

                // Loaded once before the loop, so every store's tenantId is resolved against the
                // same list.
                ArrayList<Client> allTenants = TenantRepository.Companion.getAllTenants();

                for (int i = 0; i < stores.length(); i++) {
                    final JSONObject storeJson = stores.optJSONObject(i);

                    // Entries with no key are skipped at the check below, so no store is created
                    // or updated for them.
                    final String code = storeJson.optString("key", null);

                    // Fetch tenant based on tenant Id if exists, else attach default tenant
                    Client tenant = null;
                    // An empty or missing tenantId attaches the store to the current tenant.
                    // Otherwise the tenant with that key is looked up in allTenants.
                    if(storeJson.optString("tenantId").isEmpty()) {
                        tenant = TenantRepository.Companion.getCurrentTenant(context);
                    } else {
                        tenant = TenantRepository.Companion.findByKeyIn(storeJson.optString("tenantId"), allTenants);
                    }

                    final String region = storeJson.optString("keyStripped", null);

                    if (code == null) {
                        continue;
                    }

                    Store2 store = StoreManager.findStoreByNumberInTenant(tenant, code);
                    boolean isNew = true;

                    if (store != null) {
                        isNew = false;
                        AppLogger.logFormatted("Updating Store: %s", code);

                        Account account = store.fetchContract();
                        // Only the first existing store that has an account supplies it. Accounts
                        // on later stores are ignored, so every synced store ends up sharing one
                        // account.
                        if (existingAccount == null && account != null) {
                            existingAccount = account;
                        }
                    } else {
                        // New stores are flagged here at creation. StoreSyncListener and
                        // DistCenterSyncListener then use isNew to skip their POS, measurement,
                        // region and distribution center change warnings.
                        store = StoreManager.createStore(tenant, code, region);
                        NeedsUpdateChecker.markNeedsUpdate(store, context.getString(R.string.the_location_has_never_been_configured_));
                        AppLogger.logFormatted("Adding Store: %s", code);
                    }

                    // Only the id is kept, so the second pass fetches the record again.
                    pendingStores.add(new PendingStore(store.fetchStoreId(), isNew, storeJson));
                }

                Account account;
                // If none of the synced stores has an account, a fresh account is created and
                // seeded from preferences.
                if (existingAccount != null) {
                    account = existingAccount;
                } else {
                    account = AccountManager.createAccount();
                    AccountManager.loadPreferenceSettings(context, account);
                }

                for (PendingStore pendingStore : pendingStores) {
                    Store2 store = StoreManager.getStoreById(pendingStore.storeId);
                    JSONObject storeJson = pendingStore.storeJson;

                    store.updateContract(account);
                    // optBoolean and optInt give false and 0 for missing keys, so absent fields
                    // are written as those defaults.
                    store.updateClosed(storeJson.optBoolean("qualityNetLicensed"));
                    store.updateCount(storeJson.optInt("regionId"));
                    store.updateCode(storeJson.optString("regionName"));

                    int storeAccessCode = storeJson.optInt("accessCode");
                    // Zero means no access code, because optInt returns 0 for a missing key. The
                    // map is keyed by store name, so two stores with the same name keep only the
                    // later code.
                    if (storeAccessCode != 0) {
                        storeAccessCodes.put(store.fetchName(), storeAccessCode);
                    }

                    // Runs StoreSyncListener as its own transaction from inside this one. It
                    // copies the rest of the store's fields and syncs its distribution centers.
                    updateStoreFromJson(context, store, pendingStore.isNewStore, storeJson);

                    boolean subOpsEnabled = storeJson.optBoolean("subOpsEnabled");
                    boolean isSubtempEnabled = storeJson.optBoolean("subtempEnabled");

                    // subtempEnabled drives the approved flag and subOpsEnabled drives the locked
                    // flag.
                    store.updateApproved(isSubtempEnabled);
                    store.updateLocked(subOpsEnabled);

                    // Add stores to array of stores with subOpsEnabled
                    if (subOpsEnabled) {
                        // Tracked by name so the last pass can tell which current-tenant stores
                        // this response enabled.
                        subOpsStores.put(store.fetchName(), store);
                    }

                    // Update distribution centers
                    JSONArray storeDistCenters = storeJson.optJSONArray("distCenters");
                    if (storeDistCenters != null) {
                        // The same clearTheseKeys set is passed for every store in this sync.
                        WelreVioImporter.joinStoresToDistCenters(context, store, storeDistCenters, clearTheseKeys);
                    }

                    // A store without a location gets its settings created here.
                    if (store.fetchLocation() == null) {
                        StoreManager.getOrCreateSettings(store);
                    }
                }

                // Only the current tenant's stores are revisited, so stores synced into another
                // tenant keep the locked flag set in the second pass.
                List<Store2> existingStoreList = StoreManager.getStores(TenantRepository.Companion.getCurrentTenant(context));
                for (int i = 0; i < existingStoreList.size(); i++) {
                    Store2 store = existingStoreList.get(i);

                    // A store that is missing from this response, or present with subOps disabled,
                    // is unlocked.
                    if (subOpsStores.get(store.fetchName()) == null) {
                        store.updateLocked(false);
                    }

                    String message = context.getString(R.string._no_account_);

                    if (store.fetchContract() != null) {
                        if ((TextUtils.isEmpty((store.fetchContract()).getKey()))) {
                            if (!TextUtils.isEmpty((store.fetchContract()).getKey())) {
                                message = (store.fetchContract()).getKey();
                            }
                        }
                    }

                    AppLogger.logFormatted("Store %s, authorized: %s, account: %s", store.fetchName(), store.checkLocked(), message);
                }
            }
        };

        RealmService.getInstance().runTransaction(transaction);

        // Account cleanup and logging run after the transaction, once every synced store has been
        // given its account.
        AccountManager.deleteObsoleteAccounts();
        AccountManager.logAccounts();

        return storeAccessCodes;
    }

    /**
     * Returns the same store it was given; all the work happens in the StoreSyncListener
     * transaction.
     */
    private Store2 updateStoreFromJson(Context context, Store2 store, Boolean isNew, JSONObject storeJson) {
        RealmService.getInstance().runTransaction(new StoreSyncListener(this, store, storeJson, isNew, context));
        return store;
    }

    /**
     * Result handed to the login callback: the response's masterAccessCode plus the per-store
     * access codes collected by the sync.
     */
    public static class AccessRightsResult implements Serializable {

        public int accessCode = 0;
        public HashMap<String, Integer> storeAccessCodes = new HashMap<>();

        public AccessRightsResult(int accessCode, HashMap<String, Integer> storeAccessCodes) {
            this.accessCode = accessCode;
            this.storeAccessCodes = storeAccessCodes;
        }
    }

    /**
     * Returns the token only when statusCode is 1 and the token is not empty. In every other case
     * it fills outError with code -1018 and a message, and returns null. A missing statusCode
     * reads as 0 through optInt and falls into the default branch, giving the code_ string
     * followed by 0.
     */
    private String extractToken(Context context, JSONObject object, ServiceError outError) {
        int statusCode = object.optInt("statusCode");
        String message = null;
        switch (statusCode) {
            case -1:
                message = context.getString(R.string.status_code_missing);
                break;
            case 1:
                String token = object.optString("token");
                if (!TextUtils.isEmpty(token)) {
                    return token;
                }
                message = context.getString(R.string.token_missing);
                break;
            default:
                message = context.getString(R.string.code_) + statusCode;
        }

        if (message != null) {
            outError.code = -1018;
            outError.description = message;
        }

        return null;
    }

    /**
     * When errorData is present, alertMessage is rebuilt from the error JSON. A non-401 error
     * becomes errorMessage, the _code_ string, the code and a closing parenthesis. A 401 becomes
     * the unauthorized text plus its code. With null errorData, as from handleLoginResult,
     * alertMessage comes back unchanged. The result always has code -1018.
     */
    private ServiceError buildErrorResponse(Context context, String alertMessage, Object errorData) {

        if (errorData != null) {
            String errorString = errorData.toString();
            JSONObject errors = JsonMapHelper.parseObject(errorString);
            int code = errors.optInt("errorCode");
            if (code != 401) {
                alertMessage = errors.optString("errorMessage") + context.getString(R.string._code_) + code + ")";
            } else {
                alertMessage = context.getString(R.string.unauthorized_access_please_sign_in_again_);
                String errorCode = getErrorCode(errorData);
                if (errorCode != null) {
                    alertMessage += context.getString(R.string._code_) + errorCode + ")";
                }
            }
        }

        return new ServiceError(-1018, alertMessage);
    }

    /**
     * Writes the permissions from an accessRights object into preferences and resets the session
     * caches. loginType overrides the given sign-in type: account maps to PartnerId, and any other
     * non-empty value maps to AccessCode. Without a permissions object, both modify flags stay
     * false.
     */
    void applyPermissions(Context context, JSONObject outAccessRights, AppPreferences.UserSignInType userSignInType, String token, StoreReportModel store) {
        Boolean canModifyStoreSettings = false;
        Boolean canModifyAccountSettings = false;

        String loginType = outAccessRights.optString("loginType");
        if (!TextUtils.isEmpty(loginType)) {
            if (loginType.equals("account")) {
                userSignInType = AppPreferences.UserSignInType.SIUserSignInTypePartnerId;
            } else {
                userSignInType = AppPreferences.UserSignInType.SIUserSignInTypeAccessCode;
            }
        }
        // parse JSON response
        JSONObject permissions = outAccessRights.optJSONObject("permissions");
        if (permissions != null) {
            canModifyStoreSettings = permissions.optBoolean("storeSettings");
            canModifyAccountSettings = permissions.optBoolean("accountSettings");
            try {
                // getBoolean throws when readOnly is absent. That case is logged and leaves the
                // support-login flag unchanged, while the storeSettings and accountSettings values
                // read above still apply.
                boolean readOnly = permissions.getBoolean("readOnly");
                //set readOnly to the AppPreferences
                app.preferences.AppPreferences.Factory.getInstance(context).setSupportLogin(readOnly);
                AppLogger.logScreenEvent("Logged using " + (readOnly ? "support " : "") + "access code", "Sign in page", "[readOnly = " + readOnly + "]");
            } catch (JSONException e) {
                AppLogger.logScreenEvent("Error reading \"readOnly\" from the JSON", "Sign in page", "[Error: " + e + "]");
                e.printStackTrace();
            }
            //if sub ops is enabled and demo will use the demo store number == that store number then treat this situation as support login
            if (store != null) {
                // A demo store number forces support login after readOnly has been applied,
                // overriding it. With subOps this means the current demo number; with
                // isGoopsEnabled the fixed DEMO_NUMBER also counts.
                if (BrandFlags.isSubopsEnabled() &&
                        store.region.equalsIgnoreCase(app.prepping.StoreManager.getDemoNumber())) {
                    app.preferences.AppPreferences.Factory.getInstance(context).setSupportLogin(true);
                } else if (BrandFlags.isGoopsEnabled() &&
                        (store.region.equalsIgnoreCase(app.prepping.StoreManager.DEMO_NUMBER) ||
                                store.region.equalsIgnoreCase(app.prepping.StoreManager.getDemoNumber()))) {
                    app.preferences.AppPreferences.Factory.getInstance(context).setSupportLogin(true);
                }
            }
        }
        // Caches are cleared with the possibly overridden sign-in type before the permissions are
        // written.
        AppSession.getInstance().clearCaches(context, userSignInType, token);
        // Each permission is written twice: once to the modify setting and once to the update
        // setting.
        AppPreferences.getInstance(context).setCanModifyStoreSettings(context, canModifyStoreSettings);
        AppPreferences.getInstance(context).setCanUpdateStoreSettings(context, canModifyStoreSettings);
        AppPreferences.getInstance(context).setCanModifyAccountSettings(context, canModifyAccountSettings);
        AppPreferences.getInstance(context).setCanUpdateAccountSettings(context, canModifyAccountSettings);

    }

    /**
     * Joins the strings in the set's iteration order. A HashSet does not fix that order, so the
     * joined text may list the same keys in a different order.
     */
    final String joinStrings(Set<String> strings, String delimiter) {
        String[] stringArray = new String[strings.size()];
        int nxt = 0;
        for (String s : strings) {
            stringArray[nxt++] = s;
        }
        return TextUtils.join(delimiter, stringArray);
    }

    /**
     * Collects the notes text and each newline-separated line of the contact phone field into a
     * set. StoreSyncListener writes the default and non-default distribution center keys into
     * those same two fields.
     */
    final Set<String> collectStoreKeys(Store2 store) {
        Set<String> keys = new HashSet<>();
        String sk = store.fetchNotesText();
        if (sk != null) {
            keys.add(sk);
        }
        String s = store.fetchContactPhone();
        if (s != null && s.length() > 0) {
            String[] array = s.split("\n");
            for (String ss : array) {
                keys.add(ss);
            }
        }
        return keys;
    }

    /**
     * Shared path for a fresh login (isLogin true, token read from the response) and a store
     * refresh (isLogin false, token loaded from TokenStore). It needs a stores array and an
     * accessRights object; without them it reports -1019 with a message naming what was missing.
     * On success the callback receives an AccessRightsResult.
     */
    final void processLoginResponse(final Context context, Object data, boolean isLogin,
                                    AppPreferences.UserSignInType userSignInType, final StoreReportModel store,
                                    final NomeLoginRequestBody nomeLoginRequestBody, final VarargHandler callback)
            throws JSONException {
        String token = null;
        final String alertMessage;

        JSONObject object = JsonHelper.parseObject(data.toString());
        if (object != null) {
            if (isLogin) {
                ServiceError error = new ServiceError();
                token = extractToken(context, object, error);
                if (token == null) {
                    callback.onResult(null, error);
                    return;
                }
            } else {
                token = TokenStore.loadSubventoryToken(context).getValueData();
            }

            JSONArray stores = object.optJSONArray("stores");
            LicensingInfo.Companion.storeLicensingInfo(stores);
            if (stores != null) {
                // With exactly one store and a given StoreReportModel, that store is selected.
                // With one store from a Nome login, the store is selected from the JSON storeId
                // and tenantId instead.
                if (stores.length() == 1 && store != null) {
                    SubWayApplication.selectStore(SubWayApplication.getAppContext(),new StoreManager.StoreKey(store.region, store.storeNumber));
                    // The selected store's realm gets the tenant, and the realm this thread holds is
                    // dropped, so the stores below are kept there too, where the store screens and
                    // their threads read them.
                    RealmService.copyTablesToUserRealm(context);
                    app.database.RealmManager.getInstance().closeRealm(Thread.currentThread().getId());
                } else if (stores.length() == 1 && nomeLoginRequestBody != null) {
                    try {
                        JSONObject storeObject = stores.getJSONObject(0);
                        SubWayApplication.selectStore(SubWayApplication.getAppContext(), new StoreManager.StoreKey(storeObject.optString("storeId"),storeObject.optString("tenantId")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                final JSONObject outAccessRights = object.optJSONObject("accessRights");
                if (outAccessRights != null) {
                    // A missing masterAccessCode reads as 0.
                    final int masterAccessCode = object.optInt("masterAccessCode");

                    // Permissions and the signed-on flag are set before the store sync, so they
                    // stay in place even if the sync then fails.
                    applyPermissions(context, outAccessRights, userSignInType, token, store);
                    if (isLogin) {
                        app.preferences.AppPreferences.Factory.get(context).setSignedOn(true);
                    }

                    // Maps the sync outcome onto the caller's callback. A map becomes an
                    // AccessRightsResult with the master code; otherwise only the error is passed
                    // on.
                    syncStoresAsync(context, stores, new VarargHandler() {
                        @Override
                        public void onResult(Object... args) {

                            HashMap<String, Integer> storeAccessCodes = (HashMap<String, Integer>) args[0];
                            Object error = args[1];

                            if (storeAccessCodes != null) {
                                AccessRightsResult accessRightsResult =
                                        new AccessRightsResult(masterAccessCode, storeAccessCodes);

                                callback.onResult(accessRightsResult, error);
                            } else {
                                callback.onResult(null, error);
                            }
                        }
                    });
                    return;
                } else {
                    alertMessage = context.getString(R.string.invalid_access_rights_or_authorization_);
                }
            } else {
                alertMessage = context.getString(R.string.no_authorized_locations);
            }
        } else {
            alertMessage = context.getString(R.string.invalid_response_data);
        }

        // Reached only on the failure branches, because every successful path has already returned
        // above.
        callback.onResult(null, new ServiceError(-1019,
                alertMessage));
    }

    //here is what handles the original login status
    private void handleLoginResponse(final Context context, final Object data,
                                     AppPreferences.UserSignInType userSignInType,
                                     final NomeLoginRequestBody nomeLoginRequestBody,
                                     final StoreReportModel store, final VarargHandler callback) {
        // Login time is recorded before parsing, so it is set even when the response turns out to
        // be invalid.
        app.preferences.AppPreferences.Factory.getInstance(context).setLoginTime(new Date().getTime());

        try {
            processLoginResponse(context, data, true, userSignInType, store,
                    nomeLoginRequestBody, callback);
        } catch (JSONException e) {
            // On a JSONException the stack trace is printed and the callback receives nothing.
            e.printStackTrace();
        }
    }
    //when the login is partnerId, this is going to handle the initial response

    private void handleLoginResult(final Context context, StoreReportModel store,
                                   Object data, Object error,
                                   AppPreferences.UserSignInType signInType,
                                   final VarargHandler callback) {

        // On error the current tenant and sign-in type are reset. The raw error text becomes the
        // message of a -1018 ServiceError, since errorData is passed as null.
        if (error != null) {
            TenantRepository.Companion.clearCurrentTenant(context);
            AppPreferences.getInstance(context).resetUserSignInType(context);
            error = buildErrorResponse(context, String.valueOf(error), null);
            callback.onResult(null, error);
            return;
        }
        // The tenant is saved from the store's number and name before the response is processed as
        // a login.
        TenantRepository.Companion.saveTenant(context, store.storeNumber, store.storeName);
        handleLoginResponse(context, data, signInType, null, store, callback);
    }

    /**
     * Shows a one-button dialog. Pressing it signs out, clears the cached configuration and starts
     * MainActivity with CLEAR_TOP.
     */
    private void showSessionExpiredAlert(final Activity context) {
        String title =  context.getString(R.string.session_invalid_expired);
        String message = context.getString(R.string.your_s_session_is_invalid_or_has_expired_please_sign_in_again_, context.getString(R.string.app_name));
        String buttonOK = context.getString(R.string.sign_in);
        DialogHelper.INSTANCE.showWithButtons(context, title, message, null, buttonOK, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                AppLogger.logScreenEvent("unauthorized user alert - session invalid SV", SignInService.class.getSimpleName(), "in unauthorizedUserAlertAndSignOut");
                signOutFromViewController(context);
                Intent intent = new Intent(context, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                return false;
            }

        });
    }

    /**
     * Returns errorCode as text: an empty string when the key is absent, or null for null or
     * unparseable data.
     */
    private String getErrorCode(Object data) {
        if (data != null) {
            String dataString = data.toString();
            JSONObject errors = JsonMapHelper.parseObject(dataString);
            if (errors == null) {
                return null;
            } else {
                return errors.optString("errorCode");
            }
        }
        return null;
    }

    /**
     * Builds an ApiException2 from any error and shows it on the UI thread. A 401 shows the
     * session-expired dialog; anything else shows the message, with a try-again suffix when
     * needToRetry is true. A null needToRetry counts as false.
     */
    public void handleServiceError(final Activity activity, Object error, final String title, Boolean needToRetry) {

        needToRetry = needToRetry != null ? needToRetry : false;
        final String retryString = needToRetry ? activity.getString(R.string._please_try_again_) : "";

        ApiException2 serviceError = null;
        if (error instanceof ApiException2) {
            serviceError = (ApiException2) error;
        }
        // The error text may be a JSON object with errorCode and errorMessage. If it is not, the
        // error's toString becomes the message.
        String errorDescription = serviceError != null ? serviceError.description : error.toString();
        JSONObject json = JsonMapHelper.parseObject(errorDescription);
        int errorCode = 0;
        String message = null;
        if (json != null) {
            errorCode = json.optInt("errorCode");
            message = json.optString("errorMessage");
        } else {
            message = error.toString();
        }
        // A positive parsed code replaces even an existing ApiException2. For example, a
        // description holding errorCode 401 becomes a 401 exception with the parsed message. An
        // ApiException2 whose description is not JSON, or parses with code 0, is kept as it is.
        if (errorCode > 0 || serviceError == null) {
            serviceError = new ApiException2(errorCode, message);
        }
        final String finalMessage = serviceError.description + retryString;

        final String okTitle = activity.getString(R.string.ok);

        final ApiException2 exception = serviceError;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isUnauthorized(exception)) {
                    AppLogger.logScreenEvent("Unauthorized user alert - session invalid SV", SignInService.class.getSimpleName(), "in handleServiceError error " + exception);

                    showSessionExpiredAlert(activity);

                } else {
                    final String titleText = title != null ? title : activity.getString(R.string.service_error);
                    DialogHelper.INSTANCE.showWithButtons(activity, titleText, finalMessage, null, okTitle, new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            return false;
                        }
                    });
                }
            }
        });
    }

    /**
     * Only code 401 counts as unauthorized, and null does not.
     */
    public boolean isUnauthorized(ApiException2 error) {
        return error != null && error.code == 401;
    }

    /**
     * Requests a new master access code for systemKey. On success the master token is saved and
     * the callback gets the integer code. A missing token or a code of -1 gives error -2000, and a
     * payload rejected by buildErrorPayload passes its outError on. A missing masterAccessCode
     * reads as 0 and is accepted.
     */
    public void fetchMasterAccessCode(final Context context, String systemKey, final VarargHandler callback) {

        SubventoryService service = SubventoryService.createJson(context, AppMode.COMMON);
        service.resetMasterAccessCode(context, systemKey, new TwoArgHandler() {
            @Override
            public void onResult(Object data, Object error) {
                if (error != null) {
                    callback.onResult(null, error);
                    return;
                }

                ServiceError outError = new ServiceError();
                JSONObject json = service.buildErrorPayload(context, data, 0, outError);

                if (json != null) {
                    String masterToken = json.optString("masterToken");
                    int masterAccessCode = json.optInt("masterAccessCode");

                    if (!TextUtils.isEmpty(masterToken) && (masterAccessCode != -1)) {
                        TokenStore.loadSubventoryToken(context).saveSubventoryToken(context, masterToken);
                        callback.onResult(masterAccessCode, null);
                    } else {
                        ServiceError malformedError = new ServiceError(-2000,
                                context.getString(R.string.unexpected_response_from_service));

                        callback.onResult(null, malformedError);
                    }
                } else {
                    callback.onResult(null, outError);
                }
            }
        });
    }

    public void signInWithNome(final Context context,ArrayList<Tenant> tenant,
                               final NomeLoginRequestBody nomeLoginRequestBody, Client account,
                               final VarargHandler callback) {
        ApiService api = new ApiClientFactory(context, AppMode.DEFAULT).getApi();
        AppLogger.logScreenEvent("Signing in with Nome",
                SignInService.class.getSimpleName(),
                "");

        api.postLogin(EnvironmentMigrator.requireEnvironment().getNomeLoginUri(), nomeLoginRequestBody.convertToJson()).enqueue(new retrofit2.Callback<okhttp3.ResponseBody>() {

            @Override
            public void onResponse(retrofit2.Call<okhttp3.ResponseBody> call, retrofit2.Response<okhttp3.ResponseBody> response) {
                if(response.raw().headers() != null)
                    AppLogger.logFormatted("Signing in with Nome - Headers: " + response.raw().headers().toString());

                if(response.body()!= null) {
                    try {
                        String body = response.body().string();
                        AppLogger.logScreenEvent("Signing in with Nome - Received response from the server",
                                SignInService.class.getSimpleName(), "");
                        JSONObject orgBody = new JSONObject(body);
                        // A missing results or stores key, or a results value that is not an
                        // object, throws into the catch below, which signs out and reports a
                        // retry.
                        JSONObject results = (JSONObject) orgBody.get("results");

                        JSONArray accountsJson = results.getJSONArray("stores");
                        LicensingInfo.Companion.storeLicensingInfo(accountsJson);
                        String nomeToken = results.optString("nomeToken");
                        String nomeRefreshToken = results.optString("nomeRefreshToken");
                        // Only a true value is written here; false leaves the stored flag as it
                        // was.
                        Boolean isMasterCode = results.optBoolean("isMasterLocationCode");
                        if(isMasterCode){
                            (app.preferences.AppPreferences.Factory.getInstance(context)).setMasterLocationCode(true);
                        }
                        (TokenStore.loadToken(context)).saveToken(context,nomeToken);
                        (TokenStore.loadRefreshToken(context)).saveRefreshToken(context,nomeRefreshToken);

                        // Both tokens are saved before the callback receives the results.
                        callback.onResult(results);

                    } catch (Exception e) {
                        AppLogger.logScreenEvent("Signing in with Nome - An error occurred",
                                SignInService.class.getSimpleName(), "");
                        // A failure at any step signs out before the retry result is reported.
                        signOut(context);
                        ProgressDialogManager.getInstance().dismiss();
                        callback.onResult(SISignInFragment.Companion.getRetryResult());
                    }
                } else if (response.code() == 400) {
                    AppLogger.logScreenEvent("Signing in with Nome - Server returned code 400",
                            SignInService.class.getSimpleName(), "");
                    // If the error body cannot be parsed, msg stays empty and externalCode stays
                    // 0. That case reaches the dialog below with an empty message.
                    String msg = "";
                    Integer externalCode = 0;
                    try {
                        JSONObject errorBody = new JSONObject(response.errorBody().string());
                        JSONObject results = (JSONObject) errorBody.get("results");

                        JSONArray notifications = results.getJSONArray("errors");
                        msg = ((JSONObject) notifications.get(0)).getString("message");
                        externalCode = ((JSONObject) notifications.get(0)).getInt("externalCode");
                        AppLogger.logScreenEvent("Signing in with Nome - Server returned the following message: " + msg,
                                SignInService.class.getSimpleName(), "");
                    } catch (Exception ex) {
                        AppLogger.logScreenEvent("Signing in with Nome - An error occurred",
                                SignInService.class.getSimpleName(), "");
                    }
                    ProgressDialogManager.getInstance().dismiss();

                    // An empty message with external code 1245 skips the dialog and reports no
                    // access directly.
                    if (msg.isEmpty() && externalCode == 1245) {
                        callback.onResult(SISignInFragment.Companion.getNoAccessResult());
                    } else {
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                        String printMsg = msg;
                        // Matches any code whose digits contain 500, for example 1500 or 5001, not
                        // only 500 itself.
                        if (String.valueOf(externalCode).contains(String.valueOf(500))) {
                            printMsg = context.getString(R.string.internal_server_error_message);
                        }
                        final Integer finalExternalCode = externalCode;
                        builder1.setMessage(printMsg)
                                .setPositiveButton(android.R.string.ok, (dialog1, which) -> {
                                    // Codes 1200, 1209 and 1206 are returned to the caller as
                                    // integers; every other code reports no access.
                                    if (finalExternalCode == 1200 || finalExternalCode == 1209 || finalExternalCode == 1206) {
                                        callback.onResult(finalExternalCode);
                                    } else {
                                        callback.onResult(SISignInFragment.Companion.getNoAccessResult());
                                    }
                                })
                                .setNegativeButton(R.string.help_tools, (dialog12, which) -> {
                                    callback.onResult(SISignInFragment.Companion.getSupportResult());
                                })
                                .show();
                    }
                } else {
                    // Any response that has no body and is not a 400 reports a retry.
                    ProgressDialogManager.getInstance().dismiss();
                    callback.onResult(SISignInFragment.Companion.getRetryResult());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<okhttp3.ResponseBody> call, Throwable t) {
                Log.d("onFailure","entered");

                AppLogger.logScreenEvent("Signing in with Nome failed",
                        SignInService.class.getSimpleName(), "");

                ProgressDialogManager.getInstance().dismiss();
                AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                builder1.setMessage(R.string.sign_in_failed);
                builder1.setCancelable(false);
                builder1.setPositiveButton(R.string.retry,
                        (dialog, which) -> {
                            callback.onResult(SISignInFragment.Companion.getRetryResult());
                        });
                builder1.show();

            }
        });
    }

    /**
     * Without the session flag and a logged-in user, sign-in goes through updateOrder with the
     * store report fields. Otherwise the given response is used directly as the login data. Both
     * paths sign in as PartnerId.
     */
    public void signIn(final Context context, final StoreReportModel store, final VarargHandler callback, Object response) {

        if (!SubWayApplication.getSessionFlag() && !BrandFlags.isUserLoggedIn ()){
            SubventoryServiceFactory.create(context, AppMode.DEFAULT).updateOrder(context, store.storeNumber, store.region, store.reportId, store.reportDate, store.status, new TwoArgHandler() {

                @Override
                public void onResult(Object data, Object error) {
                    handleLoginResult(context, store, data, error,
                            AppPreferences.UserSignInType.SIUserSignInTypePartnerId, callback);
                }
            });
        } else {
            handleLoginResult(context, store, response, null,
                    AppPreferences.UserSignInType.SIUserSignInTypePartnerId, callback);
        }
    }

    public void signOut(final Context context) {
        RepositoryProvider.createTimerRepositoryForContext(context).cancelAll();

        //clear store id
        StoreManager.removeCurrentStore(context);
        AppPreferences appPreferences = AppPreferences.getInstance(context);
        appPreferences.setCachedCurrentStoreId(context, -1);

        // The two list preferences are set to empty strings rather than removed.
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString("BREAD_LIST_PREF", "")
                .apply();

        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString("PAN_LIST_PREF", "")
                .apply();

        appPreferences.resetUserSignInType(context);
        appPreferences.setLastActiveTime(context, null);

        TokenStore.clearToken(context);
        app.preferences.AppPreferences.Factory.get(context).setSignedOn(false);
        ServiceStarter.startService(context);

        appPreferences.setQNetRestContactInfoEmail(context, "");
        appPreferences.setQNetRestContactInfoName(context, "");
        appPreferences.setQNetRestContactInfoPhoneNo(context, "");

        // Reset the base configuration
        AppPreferences.getInstance(context).setBaseConfiguration(context, "");
        AppPreferences.getInstance(context).setBaseConfigurationVersion(context, 0);

        Utilities.clearSessionData(context);

        AppLogger.logScreenEvent("Signing out", SignInService.class.getSimpleName(), "in signOut function");
    }

    /**
     * Runs signOut and then also clears the cached configuration; the session-expired dialog uses
     * this variant.
     */
    public void signOutFromViewController(Context context) {

        AppLogger.logScreenEvent("Sign out from view controller", SignInService.class.getSimpleName(), "in signOutFromViewController");
        signOut(context);
        //clear base config
        ConfigCache.getInstance().clear();
    }
}
