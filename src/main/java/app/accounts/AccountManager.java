package app.accounts;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bridabex.goops.subventory.services.VarargHandler;

import app.database.RealmService;
import app.events.AccountSettingsEvent;
import app.model.Account;
import app.model.Contact;
import app.model.Invoice;
import app.model.Session2;
import app.model.Store2;
import app.util2.AppLogger;
import app.util2.AppPreferences;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Copies server JSON and local preferences into Realm Account objects, and rebuilds each account's
 * distribution centers and cut-off times.
 */
public class AccountManager {

    /**
     * Starting values for the two day counts in setDefaultAccountSettings. They affect only
     * accounts created after a change.
     */
    public static int defaultNewItemDays = 7;
    public static int defaultModifiedItemDays = 7;

    /**
     * Only keys present in the JSON are applied, so a partial payload leaves other fields as
     * stored. A present key with a mistyped value still overwrites: optInt gives 0, optFlag gives
     * false. Runs inside the transaction opened by applyAccountSettings.
     */
    private static void applyAccountJson(Account account, JSONObject json) {

        if (json.has("expiredProductWarningDays"))
            account.setLevel(json.optInt("expiredProductWarningDays"));
        if (json.has("displayBarcodeContinuousMode"))
            account.setPending(optFlag(json, "displayBarcodeContinuousMode"));
        if (json.has("useMultiplication"))
            account.setSubscribed(optFlag(json, "useMultiplication"));
        if (json.has("resetPricingOnUpdate"))
            account.setTrusted(optFlag(json, "resetPricingOnUpdate"));
        if (json.has("showAlternateProductName"))
            account.setNotifications(optFlag(json, "showAlternateProductName"));
        if (json.has("showInventoryLocationWarnings"))
            account.setPremium(optFlag(json, "showInventoryLocationWarnings"));
        if (json.has("showInventoryAlternateWarnings"))
            account.setBanned(optFlag(json, "showInventoryAlternateWarnings"));
        if (json.has("newItemDays"))
            account.setLoginCount(json.optInt("newItemDays"));
        if (json.has("modifiedItemDays"))
            account.setFailCount(json.optInt("modifiedItemDays"));
        if (json.has("showHiddenProductLocations"))
            account.setNotified(optFlag(json, "showHiddenProductLocations"));
        if (json.has("setDefaultScannedQuantity"))
            account.setConfirmed(optFlag(json, "setDefaultScannedQuantity"));

        if (json.has("ignoreWISRForSubwayPOS"))
            account.setLocked(optFlag(json, "ignoreWISRForSubwayPOS"));

        if (json.has("notifyNullQuantityOnExport"))
            account.setBeta(optFlag(json, "notifyNullQuantityOnExport"));

        if (json.has("otherMeasureStepQuantity"))
            account.setScore(json.optDouble("otherMeasureStepQuantity"));

        if (json.has("invoiceRemoveDays")) {
            account.setPriority(json.optInt("invoiceRemoveDays"));
        }

        if (json.has("autoSignOutWhenIdle"))
            account.setActive(optFlag(json, "autoSignOutWhenIdle"));

        // WARNING There's a different mapping in this case. We get a number - of seconds, which needs to be multiplied by 1000, to obtain milliseconds.
        if (json.has("autoSignOutIdlePeriod")) {
            // For example, 900 seconds is stored as 900000.
            account.setLastSync(json.optLong("autoSignOutIdlePeriod") * 1000L);
        }

        if (json.has("includeDiagnosticColumnsForOrderCSV"))
            account.setDeleted(optFlag(json, "includeDiagnosticColumnsForOrderCSV"));

        if (json.has("emailInvoice"))
            account.setArchived(optFlag(json, "emailInvoice"));

        if (json.has("emailOrder"))
            account.setFlagged(optFlag(json, "emailOrder"));

        if (json.has("emailOrderConfirmation"))
            account.setReviewed(optFlag(json, "emailOrderConfirmation"));

        if (json.has("confirmationEmails"))
            account.setAvatarUrl(json.optString("confirmationEmails"));

        if (json.has("inventoryReminderRepeat"))
            account.setSecret(json.optString("inventoryReminderRepeat"));

        if (json.has("withdrawalSMSPhoneNumbers"))
            account.setEmail(json.optString("withdrawalSMSPhoneNumbers"));

        if (json.has("receiveWithdrawalSMS"))
            account.setVerified(json.optBoolean("receiveWithdrawalSMS"));

        json.optJSONObject("quickBooks");
    }

    /**
     * If the store has no contract, a new account is attached to the store found by its id, then
     * read back from the passed store.
     */
    public static Account getAccountForStore(Store2 store) {
        Account account;
        if (store.fetchContract() != null)
            account = store.fetchContract();
        else {
            final int storeId = store.fetchStoreId();
            RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
                @Override
                public void execute(Realm realm) {
                    StoreManager.getStoreById(storeId).updateContract(AccountManager.createAccount());
                }
            });
            account = store.fetchContract();
        }
        return account;
    }

    /**
     * Fills defaults in its own transaction and returns the same instance.
     */
    private static Account initAccountDefaults(final Account account) {
        RealmService.getInstance().runTransaction(realm -> {
            setDefaultAccountSettings(account, realm);
        });
        return account;
    }

    /**
     * Overwrites these fields from local preferences, replacing any server values already stored.
     * When unset, continuous barcode defaults to off and multiplication to on.
     */
    public static Account loadPreferenceSettings(Context context, Account account) {
        RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
            @Override
            public void execute(Realm realm) {
                SharedPreferences prefs = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                account.setPending(prefs.getBoolean("continuousBarCodeSwitch", false));
                account.setSubscribed(prefs.getBoolean("multiplicationSwitch", true));
                account.setTrusted(AppPreferences.getInstance(context).isResetPricingOnUpdate());
                account.setPriority(AppPreferences.getInstance(context).getInvoiceRemoveDays());
                account.setActive(AppPreferences.getInstance(context).isAutoSignOutWhenIdle());
                account.setLastSync(AppPreferences.getInstance(context).getAutoSignOutIdlePeriod());
                account.setPremium(AppPreferences.getInstance(context).isShowInventoryLocationWarnings());
                account.setBanned(AppPreferences.getInstance(context).isShowInventoryAlternateWarnings());
                account.setLocked(AppPreferences.getInstance(context).isIgnoreWISRForSubwayPOS());
                account.setDeleted(AppPreferences.getInstance(context).isIncludeDiagnosticColumnsForOrderCSV());
            }
        });
        return account;
    }

    public static Account createAccount() {
        // A random UUID hashed to an int, so any int, including negative ones, may result. The
        // account is written in one transaction and read back by this id afterwards.
        final int id = UUID.randomUUID().toString().hashCode();
        RealmService.getInstance().runTransaction((Realm realm) -> assignAccountKey(id, realm));
        Account account = RealmService.getInstance().findFirstByInt("id", id, Account.class);
        return initAccountDefaults(account);
    }

    private static Session2 createAccountEntry(Account account, String key) {
        // Each entry gets a fresh random int id. Called only from inside a transaction.
        Session2 owned = RealmService.getInstance().getOrCreate(Session2.class, UUID.randomUUID().toString().hashCode());
        owned.setAccount(account);
        owned.setKey(key);
        return owned;
    }

    /**
     * A missing array changes nothing. Entries that are not objects, or whose code is missing or
     * empty, are skipped; optString returns "" for a missing key. Each kept center is written in
     * its own transaction together with its cut-off times.
     */
    private static void applyDistCenters(final Account account, JSONObject json) {
        JSONArray distCenters = json.optJSONArray(JsonKeys.KEY_DIST_CENTERS);
        if (distCenters == null)
            return;
        for (int i = 0; i < distCenters.length(); i++) {
            final JSONObject distCenter = distCenters.optJSONObject(i);
            if (distCenter != null) {
                final String code = distCenter.optString(JsonKeys.KEY_CODE);
                if (!TextUtils.isEmpty(code)) {
                    RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
                        @Override
                        public void execute(Realm realm) {
                            Session2 session = createAccountEntry(account, code);
                            JSONArray cutOffTimes = distCenter.optJSONArray(JsonKeys.KEY_CUT_OFF_TIMES);
                            if (cutOffTimes != null)
                                AccountManager.applyCutOffTimes(session, cutOffTimes);
                        }
                    });
                }
            }
        }
    }

    /**
     * A cut-off time is kept only when both day and time are non-empty. For example,
     * {"dayOfWeek":"MON"} alone is dropped.
     */
    private static void applyCutOffTimes(Session2 session, JSONArray cutOffTimes) {
        for (int i = 0; i < cutOffTimes.length(); i++) {
            JSONObject cutOffTime = cutOffTimes.optJSONObject(i);
            if (cutOffTime != null) {
                String day = cutOffTime.optString(JsonKeys.KEY_DAY_OF_WEEK);
                String time = cutOffTime.optString(JsonKeys.KEY_CUT_OFF_TIME);
                if (!TextUtils.isEmpty(day) && !TextUtils.isEmpty(time))
                    addCutOffTime(session, day, time);
            }
        }
    }

    private static void addCutOffTime(final Session2 session, final String dayOfWeek, final String time) {
        RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
            @Override
            public void execute(Realm realm) {
                // A new Contact per cut-off time with a random id: nickname holds the day and
                // address the time.
                Contact contact = RealmService.getInstance().getOrCreate(Contact.class, UUID.randomUUID().toString().hashCode());
                contact.setSession(session);
                contact.setNickname(dayOfWeek);
                contact.setAddress(time);
            }
        });
    }

    /**
     * Returns null only when there is no current store. Otherwise an account is created for the
     * store when it has none.
     */
    public static Account getCurrentAccount(Context context) {
        Account account;
        Store2 store = StoreManager.getCurrentStore(context);
        if (store != null && store.fetchContract() != null)
            account = store.fetchContract();
        else if (store != null && store.fetchContract() == null)
            account = AccountManager.getAccountForStore(store);
        else
            account = null;
        return account;
    }

    public static void deleteAccount(final Account account) {
        RealmService.getInstance().prepareObject(account);
    }

    /**
     * Passes every booking of the account to prepareObject within one transaction.
     */
    private static void deleteDistCenters(final Account account) {
        RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
            @Override
            public void execute(Realm realm) {
                for (Session2 owned : account.querySessions())
                    RealmService.getInstance().prepareObject(owned);
            }
        });
    }

    /**
     * An account counts as obsolete when queryLinks returns null or an empty list. Returns how
     * many were passed to deleteAccount.
     */
    public static int deleteObsoleteAccounts() {
        int numberDeleted = 0;
        List<Account> accounts = RealmService.getInstance().findAll(Account.class);
        for (int i = 0; i < accounts.size(); i++) {
            Account account = accounts.get(i);
            RealmList<Store2> stores = account.queryLinks();
            if (stores == null || stores.size() == 0) {
                deleteAccount(account);
                numberDeleted++;
            }
        }
        AppLogger.logFormatted("deleteObsoleteAccounts: numberDeleted=" + numberDeleted);
        return numberDeleted;
    }

    /**
     * A flag may arrive as a boolean or a number. true, 1 and 1.0 give true; anything else,
     * including a missing key, JSON null, 2 or the string "true", gives false.
     */
    private static boolean optFlag(JSONObject json, String key) {

        Object value = json.opt(key);
        if (value != null) {
            if (value instanceof Integer)
                return ((Integer) value == 1);
            if (value instanceof Double)
                return ((Double) value).equals(1.0);
            if (value instanceof Boolean)
                return (Boolean) value;
        }
        return false;
    }

    private static List<Account> getAllAccounts() {
        return RealmService.getInstance().findAll(Account.class);
    }

    /**
     * Runs inside the transaction of initAccountDefaults.
     */
    private static void setDefaultAccountSettings(Account account, Realm realm) {
        account.setLevel(1);
        account.setPending(false);
        account.setSubscribed(true);
        account.setTrusted(false);
        account.setNotifications(true);
        account.setPriority(30);
        account.setActive(true);
        // 604800000 is 7 × 24 × 3600 × 1000 milliseconds, seven days, the unit
        // autoSignOutIdlePeriod is converted to.
        account.setLastSync(604800000L);
        account.setPremium(true);
        account.setBanned(true);
        account.setLoginCount(defaultNewItemDays);
        account.setFailCount(defaultModifiedItemDays);
        account.setLocked(false);
        account.setDeleted(false);
        account.setArchived(false);
        account.setFlagged(false);
        account.setReviewed(false);
        account.setAvatarUrl("");
        account.setSecret("none");
        account.setTimezone("");
    }

    /**
     * Each call assigns a new UUID string key, independent of the int id.
     */
    private static void assignAccountKey(int id, Realm realm) {
        Account account = RealmService.getInstance().getOrCreate(Account.class, id);
        account.setKey(UUID.randomUUID().toString());
    }

    public static void logAccounts() {
        List<Account> accounts = getAllAccounts();
        AppLogger.logFormatted("Accounts: " + accounts.size());
        for (Account account : accounts) {
            AppLogger.logFormatted("  " + account.getKey());
            RealmList<Store2> stores = account.queryLinks();
            if (stores == null || stores.size() == 0)
                AppLogger.logFormatted("    (no stores)");
            else {
                for (Store2 store : stores)
                    AppLogger.logFormatted("    " + store.fetchName());
            }
        }
    }

    /**
     * The handler runs first, inside the transaction, before ready is set. With value true the
     * group selection is applied; with false the channel selection is applied only when
     * pendingRefresh is set. Logging and the optional broadcast happen after the transaction
     * returns.
     */
    public static void updateAccountSettings(Context context,  Account account, String reason, final boolean value, boolean postNotification, VarargHandler handler) {
        RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
            @Override
            public void execute(Realm realm) {
                if (handler != null)
                    handler.handle();
                account.setReady(value);
                Store2 store = StoreManager.getCurrentStore(context);
                if (store != null) {
                    Invoice session = store.fetchLocation();
                    if (session != null) {
                        if (value)
                            StoreSettingsSync.applyGroupSelection(new AccountSettingsEvent(4), session);
                        else if (StoreSettingsSync.pendingRefresh)
                            StoreSettingsSync.applyChannelSelection(new AccountSettingsEvent(4), session);
                    }
                }
            }
        });
        AppLogger.logFormatted("Update Account Settings - modified: " + value + ", reason: " + reason + ")");
        if (postNotification)
            StoreSettingsSync.broadcastSettingsChanged(context);


    }

    /**
     * Applies the account settings (only when the result includes type 4) and
     * rebuilds the account's distribution centers from the JSON.
     */
    public static void applyAccountSettings(final Account account, final JSONObject json, final AccountSettingsEvent result) {


        RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
            @Override
            public void execute(Realm realm) {

                // Settings fields change only for type 4 results, while distribution centers are
                // rebuilt for every result.
                if (result.getTypes().contains(4))
                    applyAccountJson(account, json);

                applyAccountData(account, json);
            }
        });
    }

    private static void applyAccountData(Account account, JSONObject json) {
        // Old centers are removed before new ones are added, so the JSON replaces them rather than
        // merging. Reversed, the fresh centers would be removed too. A missing distCenters key
        // leaves the account with none.
        deleteDistCenters(account);
        applyDistCenters(account, json);

    }


}
