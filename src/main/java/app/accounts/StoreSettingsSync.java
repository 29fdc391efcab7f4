/*
 * Syncs a store's account and store settings with a remote service and keeps the local Invoice
 * record's event dates and flag lists in step. Fetches run a SettingsSyncTask through ConfigCache
 * and report back through a VarargHandler with two status codes and an error. isSyncNeeded gates
 * these fetches on demo status, preferences and the store's contract and location. Dates for the
 * four events (sent 0, due 1, paid 2, closed 3) move between the Invoice and a "timestamps" JSON
 * object through buildTimestampJson, parseTimestamps and applyTimestamps. The static
 * pendingRefresh flag decides whether server dates are read back and whether deselected channels
 * are removed.
 */
package app.accounts;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bridabex.goops.subventory.SubWayApplication;
import com.bridabex.goops.subventory.services.VarargHandler;
import com.bridabex.subops.R;

import app.model.Invoice;
import app.model.Store2;
import app.model.Token;

import io.realm.Realm;

import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;

import app.events.AccountSettingsEvent;

import app.util2.AppLogger;
import app.util2.AppPreferences;
import app.util2.DateHelper;
import app.util2.ServiceError;
import app.util2.Utilities;

import store.settings.sync.SettingsSyncTask;

import app.callback3.Callback;
import app.callback3.ConfigCache;
import app.callback3.ResultCallback;

import app.backup.NeedsUpdateChecker;

import app.database.RealmService;

import org.json.JSONObject;

public class StoreSettingsSync {
    /**
     * STATUS_NONE has no initializer, so it is 0; loadSettingsIfNeeded reports it for both
     * statuses when no sync is needed.
     */
    public static int STATUS_NONE;
    public static int STATUS_SUCCESS = 1;
    public static int STATUS_WARNING = 2;
    public static int STATUS_ERROR = 3;
    /**
     * Shared mutable flag: when true, applyTimestamps copies server dates onto the Invoice and
     * updateStoreSettings removes channels when disabling.
     */
    public static boolean pendingRefresh;

    /**
     * Sets the store settings code to baseEndpoint and marks the location as needing an update
     * under responseKey, both in one transaction.
     */
    public static void saveStoreInfo(final Context context, final Store2 location,
                                     final String baseEndpoint,
                                     final String responseKey) {
        RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
            public void execute(Realm realm) {
                StoreManager.getOrCreateSettings(location).setCode(baseEndpoint);
                NeedsUpdateChecker.markNeedsUpdate(location, responseKey);
            }
        });
    }

    /**
     * Gives the store's Invoice an empty note and reference when they are missing, and copies its
     * created date into any missing closed, sent, due or paid date, so updateTimestampFlags has
     * dates to compare. A null store or Invoice is skipped.
     */
    private static void fillMissingDefaults(Store2 store) {
        RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
            public void execute(Realm realm) {
                if ((store != null) && (store.fetchLocation() != null)) {
                    if (TextUtils.isEmpty(store.fetchLocation().getNote())) {
                        store.fetchLocation().setNote("");
                    }

                    if (TextUtils.isEmpty(store.fetchLocation().getReference())) {
                        store.fetchLocation().setReference("");
                    }

                    if (store.fetchLocation().getClosedDate() == null) {
                        store.fetchLocation().setClosedDate(store.fetchLocation().getCreatedDate());
                    }

                    if (store.fetchLocation().getSentDate() == null) {
                        store.fetchLocation().setSentDate(store.fetchLocation().getCreatedDate());
                    }

                    if (store.fetchLocation().getDueDate() == null) {
                        store.fetchLocation().setDueDate(store.fetchLocation().getCreatedDate());
                    }

                    if (store.fetchLocation().getPaidDate() == null) {
                        store.fetchLocation().setPaidDate(store.fetchLocation().getCreatedDate());
                    }
                }
            }
        });

    }

    /**
     * Passes the values parsed from the note and the given channels to Utilities.subtract, writes
     * the result back as a comma-joined note, and sets enabled3 to whether the result is
     * non-empty; an empty note starts from an empty set.
     */
    public static void applyChannelSelection(final AccountSettingsEvent channels,
                                             final Invoice settings) {
        AccountSettingsEvent existingChannels = new AccountSettingsEvent(
                (!TextUtils.isEmpty(settings.getNote())) ? settings.getNote() : "", ",");


        HashSet<Integer> updatedChannels =
                Utilities.getInstance().subtract(existingChannels.getValues(), channels.getValues());

        settings.setNote(AccountSettingsEvent.join(updatedChannels, ","));
        settings.setEnabled3(!updatedChannels.isEmpty());

    }

    static Token loadKeyRecord(String serialValue) {
        return RealmService.getInstance().findFirstByString("key", serialValue, Token.class);
    }

    /**
     * True only when the store has a contract and that contract is active.
     */
    private static boolean hasStoreAccount(Store2 location) {
        if ((location.fetchContract() == null) || !location.fetchContract().isActive()) {
            return false;
        }

        return true;
    }

    /**
     * True only when the store has an Invoice and its enabled2 flag is set.
     */
    private static boolean hasStoreSettings(Store2 location) {
        if ((location.fetchLocation() == null) || !location.fetchLocation().isEnabled2()) {
            return false;
        }

        return true;
    }

    /**
     * Returns the parsed date under updatedKey only when successKey holds exactly "Success". Every
     * other case logs a message, fills error with code -1016 and that message, and returns null.
     * Example: a status of "Failed" gives the unable-to-save message formatted with the key and
     * "Failed".
     */
    public static Date parseLastModified(Context context, JSONObject json, String successKey,
                                         String updatedKey,
                                         ServiceError error) {
        String response = null;

        if (json.has(successKey)) {
            String status = json.optString(successKey);

            if (status.equals("Success")) {
                if (json.has(updatedKey)) {
                    return DateHelper.parseDateTime(json.optString(updatedKey));
                } else {
                    response = String.format(context.getString(
                            R.string.last_modified_date_is_missing_or_invalid_s_), updatedKey);
                }
            } else {
                response = String.format(context.getString(R.string.unable_to_save_settings_s_s_),
                        successKey, status);
            }
        } else {
            response = String.format(context.getString(
                    R.string.no_status_response_value_s_is_missing_), successKey);
        }
        AppLogger.logFormatted(response);


        if (response != null) {
            error.code = -1016;
            error.description = response;
        }

        return null;
    }

    /**
     * Runs a SettingsSyncTask for the whole store through ConfigCache. A failure calls back with
     * STATUS_ERROR for both statuses and the error; completion passes the task's account status,
     * store status and error.
     */
    public static void fetchStoreSettings(final Context context, Store2 store,
                                          final AccountSettingsEvent restrictedValues,
                                          final VarargHandler callback) {
        final SettingsSyncTask task = new SettingsSyncTask(context, store);

        ConfigCache.getInstance().load(context, task, null, null,
                new ResultCallback() {
                    public void onResult(ServiceError result) {
                        callback.handle(StoreSettingsSync.STATUS_ERROR, StoreSettingsSync.STATUS_ERROR, result);
                    }
                },
                new Callback() {
                    public void run() {
                        callback.handle(task.accountStatus, task.storeStatus, task.error);
                    }
                });
    }

    /**
     * Fetches the store's settings only when isSyncNeeded says so; otherwise the callback is told
     * at once, with no statuses.
     */
    public static void loadSettingsIfNeeded(final Context context, Store2 store,
                                            final AccountSettingsEvent restrictedValues,
                                            final VarargHandler callback) {
        if (isSyncNeeded(context, store)) {
            fetchStoreSettings(context, store, restrictedValues, callback);
        } else {
            callback.handle(StoreSettingsSync.STATUS_NONE, StoreSettingsSync.STATUS_NONE, null);
        }
    }

    /**
     * Same flow as fetchStoreSettings, but the task is built from the store name, the time range
     * and the restricted values.
     */
    public static void fetchSettingsForRange(final Context context, final Store2 store,
                                             final Date startTime, final Date endTime,
                                             final AccountSettingsEvent restrictedValues,
                                             final VarargHandler callback) {
        final SettingsSyncTask task = new SettingsSyncTask(context, store.fetchName(),
                startTime, endTime, restrictedValues);

        ConfigCache.getInstance().load(context, task, null, null,
                new ResultCallback() {
                    public void onResult(ServiceError result) {
                        callback.handle(StoreSettingsSync.STATUS_ERROR, StoreSettingsSync.STATUS_ERROR, result);
                    }
                },
                new Callback() {
                    public void run() {
                        callback.handle(task.accountStatus, task.storeStatus, task.error);
                    }
                });

    }

    /**
     * Builds a JSON description of the user, device and app. Empty user fields become empty
     * strings, and the store name is added only when it is non-empty. An exception while building
     * stops filling the payload, and whatever was put so far is returned.
     */
    public static JSONObject buildSettingsPayload(Context context, Store2 fetchLocation) {
        JSONObject payload = new JSONObject();

        try {
            Store2 store = fetchLocation;

            if (!TextUtils.isEmpty(store.fetchName())) {
                payload.put("store", store.fetchName());
            }

            payload.put("userName",
                    (TextUtils.isEmpty(AppPreferences.getInstance(context).getUserName())) ? ""
                            : AppPreferences.getInstance(context).getUserName());

            payload.put("userEmail",
                    (TextUtils.isEmpty(AppPreferences.getInstance(context).getUserEmail())) ? ""
                            : AppPreferences.getInstance(context).getUserEmail());

            payload.put("userPhone",
                    (TextUtils.isEmpty(AppPreferences.getInstance(context).getUserPhone())) ? ""
                            : AppPreferences.getInstance(context).getUserPhone());

            payload.put("deviceName", Utilities.getInstance().getBluetoothName(false));
            payload.put("devicePlatform", Utilities.getInstance().getProductName());
            payload.put("deviceModelName", Utilities.getInstance().getDeviceName());
            payload.put("deviceSystemName", Utilities.getInstance().getOsName());
            payload.put("deviceSystemVersion", Utilities.getInstance().getAndroidVersion());

            payload.put("appName", Utilities.getInstance().getDatabaseName(context));
            payload.put("appVersion", Utilities.getInstance().getVersionName(context));
            payload.put("appBuildFlavor", (SubWayApplication.isDebuggable)
                    ? "Debug"
                    : "Release");
            payload.put("appBuildNumber", Utilities.getInstance().getVersionCode(context));

            // Example: version name "2.1" and code 40 give "2.1 b40".
            payload.put("appFullVersion", Utilities.getInstance().getVersionName(context) + " b" +
                    Utilities.getInstance().getVersionCode(context));
            payload.put("appInstanceId",
                    AppPreferences.getInstance(context).getAppInstanceId(context));

            payload.put("date", DateHelper.formatDateTime(new Date()));
        } catch (Exception ex) {
        }


        return payload;
    }

    /**
     * Sends the SettingsStateChangedNotification action only within the app, through
     * LocalBroadcastManager.
     */
    public static void broadcastSettingsChanged(Context context) {
        AppLogger.logFormatted("Posting SettingsStateChangedNotification");

        Intent intent = new Intent();
        intent.setAction("SettingsStateChangedNotification");
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Works out whether a store query (any of events 0 to 3 with saveLocal) or an account query
     * (value 4 with fetchRemote) is wanted, then calls back with null in both branches; only the
     * branch where neither applies logs a message. fetchRemote and saveLocal are unboxed, so null
     * Booleans throw.
     */
    public static void queryAndSaveSettings(final Context context,
                                            final Store2 location,
                                            final Boolean fetchRemote,
                                            final Boolean saveLocal,
                                            final AccountSettingsEvent restrictedValues,
                                            final Boolean persistEnabled,
                                            final Boolean notify, final Boolean report,
                                            final VarargHandler callback) {
        location.fetchStoreId();
        location.fetchName();
        boolean storeQueryRequired = (restrictedValues.getValues().contains(0) ||
                restrictedValues.getValues().contains(2) ||
                restrictedValues.getValues().contains(3) ||
                restrictedValues.getValues().contains(1));

        boolean accountQueryRequired = (fetchRemote && restrictedValues.getValues().contains(4));
        boolean accountQueryWithStore = (saveLocal && storeQueryRequired);

        if (accountQueryWithStore || accountQueryRequired) {
            callback.handle(null);
        } else {
            AppLogger.logFormatted(
                    "queryAndSaveSettingsWithStore requires saving or store account settings (or both)");
            callback.handle(null);
        }
    }

    /**
     * Parses the reference note into a set, adds each restricted event whose Invoice date lies
     * strictly before nowDate, and writes the set back comma-joined. Example: reference "1",
     * restricted value 3 and a closed date earlier than nowDate give a set holding 1 and 3.
     */
    private static void updateTimestampFlags(Invoice settings, Date nowDate,
                                             final AccountSettingsEvent restrictedValues) {
        AccountSettingsEvent updates = new AccountSettingsEvent(
                ((!TextUtils.isEmpty(settings.getReference())) ? settings.getReference() : ""), ",");

        if (restrictedValues.getValues().contains(3)) //closed
        {
            Date closedDate = settings.getClosedDate();
            if ((closedDate != null) && closedDate.before(nowDate)) {
                updates.getValues().add(3);
            }
        }

        if (restrictedValues.getValues().contains(0)) //sent
        {
            Date sentDate = settings.getSentDate();
            if ((sentDate != null) && sentDate.before(nowDate)) {
                updates.getValues().add(0);
            }
        }

        if (restrictedValues.getValues().contains(1)) //due
        {
            Date dueDate = settings.getDueDate();
            if ((dueDate != null) && dueDate.before(nowDate)) {
                updates.getValues().add(1);
            }
        }

        if (restrictedValues.getValues().contains(2)) //paid
        {
            Date paidDate = settings.getPaidDate();
            if ((paidDate != null) && paidDate.before(nowDate)) {
                updates.getValues().add(2);
            }
        }

        settings.setReference(AccountSettingsEvent.join(updates.getValues(), ","));
    }

    /**
     * Starts from the "timestamps" object already in settingsJson, so its existing keys are kept
     * and are overwritten only for restricted events that have a date; without one, a new object
     * is used. With markTimestamp, the restricted dates are first set to now. A missing Invoice
     * returns the starting object unchanged.
     */
    public static JSONObject buildTimestampJson(Store2 store,
                                                final AccountSettingsEvent restrictedValues,
                                                final JSONObject settingsJson,
                                                boolean markTimestamp) {
        final JSONObject payload = (settingsJson.optJSONObject("timestamps") != null)
                ? settingsJson.optJSONObject("timestamps") : new JSONObject();


        final Invoice settings = store.fetchLocation();
        if (settings == null) {
            return payload;
        }

        if (markTimestamp) {
            markTimestampsNow(restrictedValues, settings);
        }


        // Any exception from put skips the remaining events, and the partly filled payload is
        // still returned.
        try {
            if (restrictedValues.getValues().contains(3)) //closed
            {
                Date closedDate = settings.getClosedDate();
                if (closedDate != null) {
                    // The JSON key for each event comes from AccountSettingsEvent.getJsonKey, the
                    // same key that parseTimestamps reads.
                    payload.put(new AccountSettingsEvent(3).getJsonKey(),
                            DateHelper.formatDateTime(closedDate));
                }
            }

            if (restrictedValues.getValues().contains(0)) //sent
            {
                Date sentDate = settings.getSentDate();
                if (sentDate != null) {
                    payload.put(new AccountSettingsEvent(0).getJsonKey(),
                            DateHelper.formatDateTime(sentDate));
                }
            }

            if (restrictedValues.getValues().contains(1)) //due
            {
                Date dueDate = settings.getDueDate();
                if (dueDate != null) {
                    payload.put(new AccountSettingsEvent(1).getJsonKey(),
                            DateHelper.formatDateTime(dueDate));
                }
            }

            if (restrictedValues.getValues().contains(2)) //paid
            {
                Date paidDate = settings.getPaidDate();
                if (paidDate != null) {
                    payload.put(new AccountSettingsEvent(2).getJsonKey(),
                            DateHelper.formatDateTime(paidDate));
                }
            }
        } catch (Exception ex) {
        }


        return payload;
    }

    /**
     * Demo stores never sync. Otherwise a sync is needed when account updates are allowed and the
     * contract is active, or when store updates are allowed and the Invoice is enabled.
     */
    public static boolean isSyncNeeded(Context context, Store2 store) {
        if (StoreManager.isDemoStore(store)) {
            return false;
        }

        AppPreferences preferences = AppPreferences.getInstance(context);
        boolean syncAccountSettings = preferences.isCanUpdateAccountSettings() && hasStoreAccount(store);
        boolean syncStoreSettings = preferences.isCanUpdateStoreSettings() && hasStoreSettings(store);

        return syncAccountSettings || syncStoreSettings;

    }

    /**
     * No current store means no sync.
     */
    public static boolean isSyncNeededForCurrentStore(Context context) {
        Store2 store = StoreManager.getCurrentStore(context);

        return (store != null) && isSyncNeeded(context, store);
    }

    /**
     * Returns the object under accountKey (null if absent or not an object) and the date parsed
     * from datetimeKey, or a null date when that key is missing.
     */
    public static SettingsResult parseSettingsResponse(JSONObject json, String accountKey,
                                                       String datetimeKey) {
        final Date modifiedDate = (json.has(datetimeKey))
                ? DateHelper.parseDateTime(json.optString(datetimeKey))
                : null;

        final JSONObject settings = json.optJSONObject(accountKey);

        return new SettingsResult(settings, modifiedDate);
    }

    /**
     * Counterpart of applyChannelSelection: passes the note's values and restrictedValues to
     * Utilities.union, writes the comma-joined result back, and sets enabled3 when the result is
     * non-empty.
     */
    public static void applyGroupSelection(AccountSettingsEvent restrictedValues, Invoice metadata) {
        AccountSettingsEvent existingGroups = new AccountSettingsEvent(
                (!TextUtils.isEmpty(metadata.getNote())) ? metadata.getNote() : "", ",");

        HashSet<Integer> updatedGroups = Utilities.getInstance().union(existingGroups.getValues(),
                restrictedValues.getValues());

        metadata.setNote(AccountSettingsEvent.join(updatedGroups, ","));
        metadata.setEnabled3(!updatedGroups.isEmpty());
    }

    /**
     * Sets every restricted event date on the Invoice to one shared now, in a single transaction;
     * a null Invoice does nothing.
     */
    private static void markTimestampsNow(final AccountSettingsEvent restrictedValues,
                                          final Invoice settings) {
        if (settings == null) {
            return;
        }

        RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
            public void execute(Realm realm) {
                Date nowDate = new Date();

                if (restrictedValues.getValues().contains(3)) //closed
                {
                    settings.setClosedDate(nowDate);
                }

                if (restrictedValues.getValues().contains(0)) //sent
                {
                    settings.setSentDate(nowDate);
                }

                if (restrictedValues.getValues().contains(1)) //due
                {
                    settings.setDueDate(nowDate);
                }

                if (restrictedValues.getValues().contains(2)) //paid
                {
                    settings.setPaidDate(nowDate);
                }
            }
        });
    }

    /**
     * Applies a server settings response to the store's Invoice. Invalid stores or a missing
     * Invoice are skipped, and missing fields are first defaulted in their own transaction.
     */
    public static void applyTimestamps(Store2 store, JSONObject json,
                                       final AccountSettingsEvent restrictedValues,
                                       boolean useDefaults) {
        if (!store.isValid()) {
            return;
        }

        final Invoice settings = store.fetchLocation();

        if (settings == null) {
            return;
        }

        fillMissingDefaults(store);

        JSONObject timestamps = json.optJSONObject("timestamps");

        if (timestamps != null) {
            // Server dates overwrite local ones only when pendingRefresh is set and useDefaults is
            // false.
            if (!useDefaults && pendingRefresh) {
                parseTimestamps(settings, timestamps, restrictedValues);
            }

            // The reference is cleared and then rebuilt. For each non-empty timestamp,
            // updateTimestampFlags runs with that date as nowDate and an AccountSettingsEvent
            // built from the key, so a restricted event is flagged when its Invoice date is
            // earlier than that server date.
            settings.setReference("");
            Iterator iterator = timestamps.keys();

            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                final String value = timestamps.optString(key);

                if (!TextUtils.isEmpty(value)) {
                    Date fetchedDate = DateHelper.parseDateTime(value);
                    AccountSettingsEvent fetchedValue = new AccountSettingsEvent(key);

                    updateTimestampFlags(settings, fetchedDate, fetchedValue);
                }
            }

        } else if (store.fetchLocation().getCreatedDate() != null) {
            // With no timestamps object but a created date, updateTimestampFlags runs once with
            // the created date as nowDate and an AccountSettingsEvent built from 5.
            AccountSettingsEvent fetchedValue = new AccountSettingsEvent(5);

            updateTimestampFlags(settings, store.fetchLocation().getCreatedDate(), fetchedValue);
        }

    }

    /**
     * Copies each restricted event's date from timestamps onto the Invoice by parsing the string
     * under the event's JSON key; a missing or empty value leaves the local date as it is.
     */
    private static void parseTimestamps(final Invoice settings, JSONObject timestamps,
                                        final AccountSettingsEvent restrictedValues) {
        String value;

        if (restrictedValues.getValues().contains(3)) //closed
        {
            value = timestamps.optString(new AccountSettingsEvent(3).getJsonKey());
            if (!TextUtils.isEmpty(value)) {
                settings.setClosedDate(DateHelper.parseDateTime(value));
            }
        }

        if (restrictedValues.getValues().contains(0)) //sent
        {
            value = timestamps.optString(new AccountSettingsEvent(0).getJsonKey());
            if (!TextUtils.isEmpty(value)) {
                settings.setSentDate(DateHelper.parseDateTime(value));
            }
        }

        if (restrictedValues.getValues().contains(1)) //due
        {
            value = timestamps.optString(new AccountSettingsEvent(1).getJsonKey());
            if (!TextUtils.isEmpty(value)) {
                settings.setDueDate(DateHelper.parseDateTime(value));
            }
        }

        if (restrictedValues.getValues().contains(2)) //paid
        {
            value = timestamps.optString(new AccountSettingsEvent(2).getJsonKey());
            if (!TextUtils.isEmpty(value)) {
                settings.setPaidDate(DateHelper.parseDateTime(value));
            }
        }
    }

    /**
     * Sets enabled3 and, in the same transaction, merges restrictedValues into the note when
     * enabling, or removes them when disabling with pendingRefresh set. In either of those cases
     * enabled3 is then reset to whether the note is non-empty, so that value wins. The callback
     * fires at the start of the transaction; the log entry and optional broadcast follow after the
     * transaction call returns.
     */
    public static void updateStoreSettings(final Context context, final Invoice settings,
                                           final String reason,
                                           final AccountSettingsEvent restrictedValues,
                                           final boolean isEnabled, final boolean notify,
                                           final VarargHandler callback) {
        RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
            public void execute(Realm realm) {
                if (callback != null) {
                    callback.handle();
                }

                settings.setEnabled3(isEnabled);

                if (isEnabled) {
                    applyGroupSelection(restrictedValues, settings);
                } else if (pendingRefresh) {
                    applyChannelSelection(restrictedValues, settings);
                }
            }
        });

        AppLogger.logFormatted("update Store Settings - modified: " + isEnabled + ", reason: " +
                reason + ")");

        if (notify) {
            broadcastSettingsChanged(context);
        }
    }
}
