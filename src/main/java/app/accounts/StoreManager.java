/*
 * Looks up, creates and switches the app's stores, which are Realm Store2 records grouped under
 * tenant Client records. The selected tenant id and the cached current store id are read from
 * AppPreferences, and most lookups fall back to stores of all tenants when no tenant is selected.
 * becomeCurrentStore drives a chain of callbacks: switch the user Realm, load the settings and
 * save them if allowed, run the license check and the error check, then setCurrentStore.
 * setCurrentStore links the store to the DEFAULT Token and writes it to preferences and
 * ConfigAccess. Callbacks re-read stores by id rather than carry Realm objects between threads,
 * because managed Realm objects are tied to the thread that read them.
 */
package app.accounts;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.backup.NeedsUpdateChecker;
import app.backup.SharedConfigManager;
import app.preferences.ConfigAccess;
import app.database.NamedThread;
import app.database.RealmService;
import app.events.AccountSettingsEvent;
import app.model.Account;
import app.model.Client;
import app.model.Invoice;
import app.model.Store2;
import app.model.Token;
import app.util2.ApiException2;
import app.util2.AppLogger;
import app.util2.AppPreferences;
import app.util2.DialogHelper;
import app.util2.Logger2;
import app.util2.ProgressDialogManager;
import app.util2.Utilities;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.bridabex.goops.database.entity.sync.LicensingInfo;
import com.bridabex.goops.entity.StoreGoOps;
import com.bridabex.goops.subventory.SubWayApplication;
import com.bridabex.goops.subventory.services.VarargHandler;
import com.bridabex.subops.R;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class StoreManager {
    /**
     * Bit set held in a plain int; several flags can be set at once by OR-ing them together.
     */
    public static class BitFlags {
        public int flags = 0;

        public boolean hasFlag(int flag) {
            // True when the two values share at least one bit. For example, with flags 5 (binary
            // 101), hasFlag(4) is true and hasFlag(2) is false.
            return (flags & flag) != 0;
        }

        public void addFlag(int flag) {
            flags |= flag;
        }
    }

    /**
     * Flag set with value equality, so two separate instances that hold the same bits compare
     * equal; NONE and ONE are the shared values 0 and 1.
     */
    public static class NamedFlags extends BitFlags {
        public NamedFlags(int flags) {
            super.flags = flags;
        }

        @Override
        public boolean equals(Object other) {
            if (other instanceof NamedFlags) {
                // Compares only the int value. Any other type falls back to Object identity, which
                // is always false for a different object.
                return this.flags == ((NamedFlags) other).flags;
            } else {
                return super.equals(other);
            }
        }

        public static final NamedFlags NONE = new NamedFlags(0);
        public static final NamedFlags ONE = new NamedFlags(1);
    }

    /**
     * Identifies a store by its number and its tenant key; both parts compare ignoring case, and
     * either part may be null.
     */
    public static class StoreKey {
        public String number;

        public String tenant;

        public StoreKey(String number, String tenant) {
            this.number = number;
            this.tenant = tenant;
        }

        public StoreKey() {
        }

        public StoreKey(Store2 store) {
            number = store.fetchName();
            // The tenant part is the key of the store's schedule, or null when the store has none.
            tenant = store.fetchSchedule() != null ? store.fetchSchedule().getKey() : null;
        }

        @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
        @Override
        public boolean equals(Object other) {
            if (other instanceof StoreKey) {
                // Two nulls count as equal, but null never matches a non-null value. For example,
                // ("AB12", "t") equals ("ab12", "T").
                boolean numbersEqual = (number == null)? (((StoreKey) other).number == null): (number.equalsIgnoreCase(((StoreKey) other).number));
                boolean tenantsEqual = (tenant == null)? (((StoreKey) other).tenant == null): (tenant.equalsIgnoreCase(((StoreKey) other).tenant));
                return numbersEqual && tenantsEqual;
            } else {
                return super.equals(other);
            }
        }

        @Override
        public int hashCode() {
            int hash = 17;
            // Standard 17/37 combination. A null part adds 0, and each part uses the case-folding
            // hash, so keys that are equal under equals also hash the same.
            hash = 37*hash + ((number != null)? caseInsensitiveHash(number): 0);
            hash = 37*hash + ((tenant != null)? caseInsensitiveHash(tenant): 0);
            return hash;
        }

        private static int caseInsensitiveHash(String s) {
            int h = 0;
            for (int i = 0; i < s.length(); i++) {
                // Each character goes through upper case and then lower case, so strings that
                // equalsIgnoreCase treats as equal give the same hash. For example, "Ab" and "aB"
                // both fold to 'a','b' and give 31*97+98 = 3105.
                h = 31*h + Character.toLowerCase(Character.toUpperCase(s.charAt(i)));
            }
            return h;
        }

        @NonNull
        @Override
        public String toString() {
            return "number: " + ((number == null)? "null": number) +
                    " tenant: " + ((tenant == null)? "null": tenant);
        }
    }

    ///////////////////////////////////////////////////////////////////////

    public static RealmResults<Store2> queryStoresByConfigDate(Realm realm) {
        return realm.where(Store2.class)
                .w("configDate").r();
    }

    /**
     * Returns the Store records for a given tenant.
     * If a valid tenant object is provided, it returns the Store records of that tenant,
     * otherwise it returns a list of Store records for all tenants.
     * @param tenant A tenant Realm object specifying which tenant to obtain store records for,
     * or null to select all stores for all tenants.
     * @return List of Store records.
     */
    public static List<Store2> getStores(Client tenant) {
        if (tenant != null) {
            // With a tenant, its own list of stores is returned; without one, the query runs on
            // the current thread's Realm.
            return tenant.findTenants();
        } else {
            return RealmService.getThreadRealm().where(Store2.class)
                    .x("tenant").r();
        }
    }

    /**
     * Returns a RealmResult object of Store records for all tenants
     */
    public static RealmResults<Store2> queryAllStores(Realm realm) {
        return realm.where(Store2.class).r();
    }

    /**
     * Queries all authorized stores of the current tenant, or of all tenants if none is selected
     * @return RealmResults object of all authorized stores
     */
    public static RealmResults<Store2> queryAuthorizedStores() {
        Client currentTenant = getCurrentTenant();
        if (currentTenant != null) {
            return currentTenant.findTenants().where()
                    .k("authorized", true).r();
        } else {
            return RealmService.getThreadRealm().where(Store2.class)
                    .k("authorized", true).x("tenant").r();
        }
    }

    /**
     * Returns the authorized stores, sorted by store name.
     * @return List of authorized store objects.
     */
    public static List<Store2> getAuthorizedStores() {
        RealmResults<Store2> stores = queryAuthorizedStores();
        // Copies the live results into an ArrayList so they can be sorted in memory with the
        // natural-order name comparator, leaving the Realm query untouched.
        List<Store2> stores2 = new ArrayList<>(stores);
        StoreNameComparator comparator = new StoreNameComparator();
        Collections.sort(stores2, comparator);
        return stores2;
    }

    ///////////////////////////////////////////////////////////////////////

    public static Store2 findStoreByNumber(String number) {
        // Uses the tenant selected in preferences; when none is selected, the search covers the
        // stores of all tenants.
        return findStoreByNumberAndTenantId(number,
                AppPreferences.getInstance(SubWayApplication.getAppContext()).getTenantId());
    }

    private static Client getCurrentTenant() {
        Context context = SubWayApplication.getAppContext();
        Integer    selectedTenantId = AppPreferences.getInstance(context).getTenantId();
        // Null when no tenant is selected or when the repository has no tenant with that id.
        if (selectedTenantId != null) {
            return TenantRepository.Companion.findById(selectedTenantId);
        }
        return null;
    }

    public static Store2 findStoreByNumberAndTenantId(String number, Integer tenantId) {
        // A null id searches all tenants. An id that matches no tenant returns null instead of
        // falling back to all tenants.
        if (tenantId == null) {
            return findStoreByNumberInTenant(null, number);
        } else {
            Client tenant = TenantRepository.Companion.findById(tenantId);
            if (tenant != null) {
                return findStoreByNumberInTenant(tenant, number);
            }
        }
        return null;
    }

    /**
     * Queries the list of stores under a given tenant for a specific store number and
     * returns the first matching store object as a managed Realm object.
     * @param tenant The Client object specifying which tenant to query, or null for all tenants.
     * @param number a store number (name)
     * @return First matching store object as a managed realm object or
     *      null if no records using the given store number.
     */
    public static Store2 findStoreByNumberInTenant(Client tenant, String number) {
        if (tenant != null) {
            return tenant.findTenants().where().m("number", number)
                    .s();
        } else {
            return RealmService.getThreadRealm().where(Store2.class)
                    .m("number", number).x("tenant").s();
        }
    }

    ///////////////////////////////////////////////////////////////////////

    public static String getStoreName(Context context, Store2 store) {
        String name = "";

        if (store != null) {
            // A demo store always shows the localized demo label. Other stores show their name
            // only while the user is signed in; otherwise the result is "", and it is also "" for
            // a null store.
            if (isDemoStore(store)) {
                name = context.getString(R.string.demo_mode);
            } else {
                if (AppPreferences.getInstance(context).isSignedIn())
                    name = store.fetchName();
            }
        }
        return name;
    }

    public static Store2 getStoreById(int storeId) {
        return RealmService.getInstance()
                .findFirstByInt("id", storeId, Store2.class);
    }

    /** The store as the ops screens describe it. */
    public static StoreGoOps findStoreGoOps(Store2 store) {
        return new StoreGoOps(store);
    }

    public static Store2 getCurrentStore(Context context) {
        // Reads the id that setCurrentStore caches in preferences and resolves it through the id
        // lookup on every call.
        int storeId = AppPreferences.getInstance(context).getCachedCurrentStoreId();
        return getStoreById(storeId);
    }

    public static String getCurrentStoreName(Context context) {
        Store2 store = getCurrentStore(context);
        return getStoreName(context, store);
    }

    public static Invoice getOrCreateSettings(final Store2 store) {
        // Settings are created only once. A store that already has a location record returns it
        // without opening a transaction.
        if (store.fetchLocation() == null) {
            RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
                @Override
                public void execute(Realm realm) {
                    // The record id is the hash of a random UUID string, so it is a 32-bit int
                    // drawn from the UUID text.
                    int key = UUID.randomUUID().toString().hashCode();
                    Invoice settings = RealmService.getInstance().getOrCreate(Invoice.class, key);
                    settings.setTitle2("");
                    // An unmanaged store passed in is swapped for its managed copy by id, because
                    // a Realm link must point at a managed object.
                    settings.setTenantRef(store.isManaged() ? store : getStoreById(store.fetchStoreId()));
                    store.updateLocation(settings);
                }
            });
        }
        return store.fetchLocation();
    }

    /**
     * Loads the account and store settings for a given store on a background thread.
     * @param context Application context.
     * @param store Store object specifying which store to load the settings for.
     * @param handler Called with whether the account settings and the store settings may be
     * updated, followed by the loaded settings result.
     */
    private static void loadStoreSettings(final Context context, Store2 store, final VarargHandler handler) {

        // The dates and the id are read on the calling thread, and only plain values are handed to
        // the background thread, which re-reads the store by id.
        Account account = AccountManager.getAccountForStore(store);
        final Date startDate = account.getCreatedAt();
        final Date endDate = getOrCreateSettings(store).getCreatedDate();
        final int storeId = store.fetchStoreId();

        new NamedThread("loadSettingsForStore") {
            @Override public void execute() {
                Store2 store_ = StoreManager.getStoreById(storeId);

                StoreSettingsSync.fetchSettingsForRange(context, store_, startDate, endDate,
                        new AccountSettingsEvent(5),
                        new VarargHandler() {
                            @Override public void handle(Object... n) {
                                Object storeSettings = n[2];
                                AppPreferences preferences = AppPreferences.getInstance(context);

                                // The sync handler passes three values: n[0] is the
                                // account-settings status, n[1] is the store-settings status and
                                // n[2] is the loaded settings. Each flag needs both STATUS_SUCCESS
                                // and the matching preference that allows the update.
                                int statusCode = (Integer) n[0];
                                boolean accountUpdated = (statusCode == StoreSettingsSync.STATUS_SUCCESS)
                                                            && preferences.isCanUpdateAccountSettings();

                                statusCode = (Integer) n[1];
                                boolean settingsUpdated = (statusCode == StoreSettingsSync.STATUS_SUCCESS)
                                                            && preferences.isCanUpdateStoreSettings();

                                handler.handle(accountUpdated, settingsUpdated, storeSettings);
                            }
                        });
            }
        }.start();
    }

    private static void checkStoreErrors(final FragmentActivity activity, final Store2 store, final VarargHandler handler) {
        if (hasErrors(store)) {
            final int storeId = store.fetchStoreId();
            // The check may be reached from a background thread, so the dialog is built on the UI
            // thread, and the store is re-read there by id.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Store2 store = getStoreById(storeId);
                    String message = String.format(activity.getString(R.string.dc_error), store.fetchEmail(),
                            store.fetchNotesText(), store.fetchName());
                    DialogHelper helper = DialogHelper.instance;
                    helper.showWithButtons(activity, activity.getString(R.string.str_error), message, null,
                            activity.getString(R.string.ok),
                            new Handler.Callback() {
                                @Override
                                public boolean handleMessage(@NonNull Message message) {
                                    // Dismissing the dialog does nothing else, so when a store has
                                    // errors the handler is never called and the store is not
                                    // activated.
                                    return false;
                                }
                            });
                }
            });
        }
        else {
            // Without errors the handler is called at once, and prepareStore then activates the
            // store.
            handler.handle(null);
        }
    }

    public static boolean hasErrors(Store2 store) {
        // A store counts as having errors when either its subject or its comment field is set; a
        // null store has none.
        return store != null && (store.fetchSubject() != null || store.fetchComment() != null);
    }

    private static void activateStore(Context context, Store2 store) {
        setCurrentStore(context, store);
        // Clears the localized-name cache after the new store is saved, so later lookups are built
        // for that store.
        LocalizedNameCache.clearCache();
    }

    /**
     * Makes the given store the current store: switches the user Realm, loads the store
     * settings, saves them when they may be updated, and then licenses and activates the store.
     * @param activity The activity showing the progress dialogs.
     * @param store The store to become the current store.
     * @param callback Called with true once the workflow has finished.
     */
    public static void becomeCurrentStore(final FragmentActivity activity, Store2 store, final VarargHandler callback) {

        AppLogger.logFormatted("becomeCurrentStoreWithView: store: " + store.fetchName());
        final int storeId = store.fetchStoreId();
        // One progress dialog covers the Realm switch, and a second one is shown while the
        // settings are checked.
        ProgressDialogManager.getInstance().show(activity.getSupportFragmentManager(),
                    activity.getString(R.string.syncing_database));

        RealmService.switchUserRealm(activity, new RealmService.DoneCallback() {
            @Override
            public void onComplete() {
                ProgressDialogManager.getInstance().dismiss();

                ProgressDialogManager.getInstance().show(activity.getSupportFragmentManager(),
                        activity.getString(R.string.verifying_settings_));

                // Marks the configuration update as not finished before the settings load for the
                // new store.
                AppPreferences.getInstance(activity).setUpdateConfigCompleted(false);

                Store2 store = StoreManager.getStoreById(storeId);
                loadStoreSettings(activity, store, new VarargHandler() {
                    @Override
                    public void handle(Object... n) {
                        ProgressDialogManager.getInstance().dismiss();
                        // Reads the first two values that loadStoreSettings passes back; the third
                        // value, the settings, is not used here.
                        boolean storeUpdated = (Boolean) n[0];
                        boolean accountUpdated = (Boolean) n[1];

                        // Nothing may be updated, so the store is prepared right away.
                        if (!storeUpdated && !accountUpdated) {
                            Store2 store = StoreManager.getStoreById(storeId);
                            StoreManager.prepareStore(activity, store, new VarargHandler() {
                                @Override
                                public void handle(Object... n) {
                                    callback.handle(true, null);
                                }
                            });
                        }
                        else {

                            // Saving the settings runs on its own named thread, and prepareStore
                            // follows only after queryAndSaveSettings reports back.
                            NamedThread thread = new NamedThread("becomeCurrentStoreWithView") {
                                @Override
                                public void execute() {
                                    Store2 store = StoreManager.getStoreById(storeId);
                                    StoreSettingsSync.queryAndSaveSettings(activity, store, storeUpdated, accountUpdated,
                                            new AccountSettingsEvent(5), true, false, false,
                                            new VarargHandler() {
                                        @Override
                                        public void handle(Object... n) {
                                            Store2 store = StoreManager.getStoreById(storeId);

                                            StoreManager.prepareStore(activity, store, new VarargHandler() {
                                                @Override
                                                public void handle(Object... n) {
                                                    Store2 store = StoreManager.getStoreById(storeId);

                                                    // The caller receives (true, null) whenever
                                                    // prepareStore calls back, whatever result
                                                    // prepareStore passed.
                                                    callback.handle(true, null);
                                                }
                                            });
                                        }
                                    });
                                }
                            };
                            thread.start();
                        }
                    }
                });
            }
        });
    }

    private static void prepareStore(final FragmentActivity activity, Store2 store, final VarargHandler handler) {
        // Reports (false, error) when the store has no creation date and licensing says BridaBex
        // models exist. Otherwise it runs the error check and activates the store, then reports
        // (true, error). Here error is the second value from ensureLicensed.
        final int storeId = store.fetchStoreId();
        ensureLicensed(activity, store, new VarargHandler() {
            @Override
            public void handle(Object... n) {
                Store2 store = getStoreById(storeId);
                Object error = n[1];
                Date activeDate = store.fetchCreatedAt();

                // The store is re-read after licensing, because the license step may have updated
                // it.
                if (activeDate == null && LicensingInfo.Companion.hasBridaBexModels()) {
                    handler.handle(false, error);
                }
                else {
                    StoreManager.checkStoreErrors(activity, store,
                        new VarargHandler() {
                        @Override
                        public void handle(Object... n) {
                            Store2 store = getStoreById(storeId);
                            StoreManager.activateStore(activity, store);
                            handler.handle(true, error);
                        }
                    });
                }
            }
        });
    }

    private static void ensureLicensed(FragmentActivity activity, Store2 store, final VarargHandler handler) {
        final int storeId = store.fetchStoreId();
        // A store that already needs an update goes straight to the license check. Otherwise the
        // update check runs first, and only a valid result continues to the license check.
        if (NeedsUpdateChecker.hasNeedsUpdate(store)) {
            runLicenseCheck(activity, store, handler);
        }
        else {
            NeedsUpdateChecker.checkNeedsUpdateWithActivity(activity, activity, store,
                new NeedsUpdateChecker.CheckCallback() {
                    @Override
                    public void onResult(boolean valid, ApiException2 exception) {
                        // The handler always receives two values: a flag and an error. An
                        // exception gives (false, exception), and an invalid result gives (false,
                        // null).
                        if (exception != null) {
                            handler.handle(false, exception);
                        }
                        else {
                            if (valid) {
                                Store2 store = getStoreById(storeId);
                                runLicenseCheck(activity, store, handler);
                            }
                            else {
                                handler.handle(false, null);
                            }
                        }
                    }
                });
        }
    }

    private static void runLicenseCheck(FragmentActivity activity, Store2 store, final VarargHandler handler) {

        // The creation date is captured before the configuration update, so it can be compared
        // with the value read afterwards.
        final Date createdAt = store.fetchCreatedAt();

        SharedConfigManager manager = new SharedConfigManager(activity);

        final int storeId = store.fetchStoreId();
        manager.updateConfigurationWithActivity(activity, store, new AccountSettingsEvent(5),
                0, new Handler.Callback() {
                @Override
                public boolean handleMessage(@NonNull Message message) {
                    Store2 store = getStoreById(storeId);
                    // Reports true when either creation date is missing, or when the date read
                    // after the update is not the one captured before it.
                    boolean needsRestart = (createdAt == null || store.fetchCreatedAt() == null) ||
                            (createdAt != store.fetchCreatedAt());
                    handler.handle(needsRestart, null);
                    return false;
                }
            }, new Handler.Callback() {
                @Override
                public boolean handleMessage(@NonNull Message message) {
                    // The failure callback reports (false, null). Both callbacks return false, so
                    // the message counts as not handled.
                    handler.handle(false, null);
                    return false;
                }
            });
    }

    /**
     * Creates a new Store object under a given tenant, together with its settings record
     * @param parent The tenant of the store
     * @param number The store number
     * @param key Stored as the short name of the store
     * @return A Store object with the given specified parameters
     */
    public static Store2 createStore(final Client parent, final String number, final String key)
    {
        // The id is the hash of a random UUID string. getOrCreate with that id returns an existing
        // record if one already has it.
        final int id = UUID.randomUUID().toString().hashCode();
        RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
            @Override
            public void execute(Realm realm) {
                Store2 store = RealmService.getInstance().getOrCreate(Store2.class, id);
                store.updateSchedule(parent);
                store.updateName(number);
                store.updateShortName(key);
            }
        });

        // The store is re-read by id after its transaction commits, and only then does
        // getOrCreateSettings add the settings in a transaction of its own.
        Store2 store = StoreManager.getStoreById(id);
        StoreManager.getOrCreateSettings(store);
        return store;
    }

    /**
     * Returns the record keyed 'DEFAULT', creating it when it doesn't exist yet
     * @return Token record
     */
    private static Token getDefaultSettings() {
        Token token = StoreSettingsSync.loadKeyRecord("DEFAULT");
        // The id is chosen before the transaction, so the block can use the final value and the
        // lookup after it can find the same record.
        final int number = (token == null)? UUID.randomUUID().toString().hashCode(): token.getNumber();
        if (token == null) {
            Logger2.verbose("Creating Settings...");
            RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
                @Override
                public void execute(Realm realm) {
                    Token token = RealmService.getInstance().getOrCreate(Token.class, number);
                    token.setKey("DEFAULT");
                }
            });
        }
        // Returns the managed record read by id. It was either found under the key DEFAULT or just
        // created.
        return RealmService.getInstance().findFirstByInt("id", number, Token.class);
    }

    /**
     * Makes the specified store the active 'current' store
     * @param context Application context
     * @param store Store to become the active store
     */
    public static void setCurrentStore(final Context context, final Store2 store) {
        Token token = getDefaultSettings();
        RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
            @Override
            public void execute(Realm realm) {
                // The DEFAULT token's holder link marks which store is current; removeCurrentStore
                // clears it again.
                token.setHolder(store);
            }
        });
        if (!SubWayApplication.isDebuggable) {
            FirebaseCrashlytics.getInstance().f(store.fetchName());
        }
        AppPreferences.getInstance(context).setDemoMode(isDemoStore(store));
        // The cached id written here is what getCurrentStore reads back.
        AppPreferences.getInstance(context).setCachedCurrentStoreId(context, store.fetchStoreId());
        AppPreferences.getInstance(context).setStoreNumber(store.fetchName());
        // ConfigAccess stores the current store as the JSON of its StoreGoOps view.
        ConfigAccess.Companion.getInstance(context).setCurrentStore(
                Utilities.toJson(new StoreGoOps(store)));
    }

    /**
     * Removes the store reference from the default token, also clearing the notion of an active store
     * @param context Application context
     */
    public static void removeCurrentStore(final Context context) {
        AppLogger.logFormatted("Removing current store");
        Token token = getDefaultSettings();
        RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
            @Override
            public void execute(Realm realm) {
                // Only the link is cleared; the store record itself is left in place.
                token.setHolder(null);
            }
        });
        AppPreferences.getInstance(context).setStoreNumber(null);
        ConfigAccess.Companion.getInstance(context).setCurrentStore(null);
        // Removing the store also clears the current tenant and the application's store info.
        TenantRepository.Companion.clearCurrentTenant(context);
        SubWayApplication.setStoreInfo(null, null);
    }

    public static Boolean isDemoStore(Store2 store) {
        // A store is the demo store when its name matches the fixed demo number, ignoring case.
        return store.fetchName().equalsIgnoreCase("99999");
    }

    @NonNull
    public static Map<String, String> getUnitNames(Store2 store) {
        String region = ExcludeAreaHelper.getCountryCode(store);
        Map<String, String> unitNames = new HashMap<>();
        // Only the region value "Metric", in any case, gives metric units; any other value gives
        // ounces. The "c" key is "each" in both cases.
        if (region.equalsIgnoreCase("Metric")) {
            unitNames.put("w", "gram");
            unitNames.put("l", "milliliter");
            unitNames.put("c", "each");
        }
        else {
            unitNames.put("w", "ounce");
            unitNames.put("l", "fluid ounce");
            unitNames.put("c", "each");
        }
        return unitNames;
    }

    public static class PosOption {
        public String label;
        public String value;

        /**
         * Linear search by exact, case-sensitive label; returns the first match, or null when
         * nothing matches.
         */
        public static PosOption findByLabel(List<PosOption> posOptions, String label) {
            for (PosOption posOption: posOptions) {
                if (posOption.label.equals(label)) {
                    return posOption;
                }
            }
            return null;
        }

        public static PosOption create(String label, String value) {
            PosOption option = new PosOption();
            option.label = label;
            option.value = value;
            return option;
        }
    }

    public enum PosType {
        SubwayPOS(0),
        SubShop2000(1),
        XpientPOS(2),
        Other(3);

        private int code;

        PosType(int code) {
            this.code = code;
        }

        public static PosType fromName(String posName) {
            // Both spellings of the SubShop name map to the same constant, and any unknown name
            // maps to Other. A null name throws NullPointerException, because Java's switch on a
            // String rejects null.
            switch (posName) {
                case "Subshop2000":
                case "SubShop/2000":
                    return SubShop2000;
                case "XPIENT":
                    return XpientPOS;
                case "SubwayPOS":
                    return SubwayPOS;
                default:
                    return Other;
            }
        }

        /**
         * Fixed brand names keep their trademark signs; only Other is read from localized
         * resources.
         */
        String getLabel(Context context) {
            switch (this) {
                case SubwayPOS:
                    return "SubwayPOS\u00ae";
                case SubShop2000:
                    return "SubShop/2000\u2122";
                case XpientPOS:
                    return "XPIENT";
                default:
                    return context.getString(R.string.other);
            }
        }

        /**
         * True for every constant except SubShop2000, Other included.
         */
        public boolean isNotSubShop() {
            return this != SubShop2000;
        }
    }

    public static PosOption[] getPosOptions(Context context) {
        // The label field holds the name that fromName accepts, and value holds the display text.
        // Other is not offered, so there are three options.
        return new PosOption[]{
                PosOption.create("Subshop2000", PosType.SubShop2000.getLabel(context)),
                PosOption.create("SubwayPOS", PosType.SubwayPOS.getLabel(context)),
                PosOption.create("XPIENT", PosType.XpientPOS.getLabel(context)),
        };
    }
}
