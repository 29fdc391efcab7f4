/*
 * Decides whether a store's configuration must be reloaded, using cloud file checks and, for
 * POS-permitted stores, the remote POS version, all through chained asynchronous callbacks. The
 * public entry points create a new checker, can show a progress dialog, and call
 * isConfigurationCurrent. Permitted stores go through the POS master file, the distribution-center
 * files and the POS version; other stores go through the SubShop master file and two SubShop
 * files. Each branch ends in a ConfigResultCallback, which notifyCheckResult turns into a
 * CheckCallback result. A positive result is stored on the store by markNeedsUpdate, and
 * resetNeedsUpdate undoes it.
 */
package app.backup;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.bridabex.goops.database.entity.sync.LicensingInfo;
import com.bridabex.goops.subventory.services.SubventoryService;
import com.bridabex.goops.subventory.services.VarargHandler;
import com.bridabex.subops.R;

import app.tasks.NamedTask;
import app.tasks.TaskGroup;

import app.accounts.StoreManager;
import app.database.RealmService;
import app.model.Account2;
import app.model.Document;
import app.model.Store2;
import app.util2.ApiException2;
import app.util2.AppLogger;
import app.util2.AppMode;
import app.util2.Logger;
import app.util2.Logger2;
import app.util2.ProgressDialogManager;
import app.util2.Utilities;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class NeedsUpdateChecker {
    /**
     * Final answer given to callers; whenever error is non-null, needsUpdate is false.
     */
    public interface CheckCallback {
        void onResult(boolean needsUpdate, ApiException2 error);
    }

    /**
     * Result of loadCloudFile. fileExists carries the service's up-to-date flag, and
     * configurationContents is always null.
     */
    interface CloudLoadCallback {
        void onResult(ApiException2 error, boolean fileExists, String configurationContents);
    }

    /**
     * Intermediate result; when an update is needed, updateReason is one of the reason constants
     * below.
     */
    interface ConfigResultCallback {
        void onResult(boolean needsUpdate, String updateReason, ApiException2 error);
    }

    private static final String masterConfigReason = "NeedsUpdateReason_SimplifiedMasterConfigChange";
    private static final String posConfigChangedReason = "NeedsUpdateReason_POSConfigChanged";
    private static final String posConfigMissingReason = "NeedsUpdateReason_POSConfigMissing";

    /**
     * Each failed POS configuration request adds its error here; every check builds a new checker,
     * so it starts with an empty list.
     */
    private List<ApiException2> errors;
    private Logger logger;

    private NeedsUpdateChecker(Logger logger) {
        this.logger = logger;
        this.errors = new ArrayList<>();
    }

    /**
     * Loads the POS master file for the store's full address. ConfigLoadCallback then decides
     * whether to continue with the distribution-center and POS version checks.
     */
    private void checkPosConfigured(Context context, Store2 store, final ConfigResultCallback callback) {
        Logger2.info("configNeedsUpdateForPOSConfiguredStore");

        int storeId = store.fetchStoreId();
        String posMasterKey = ConfigurationHelper.subwayPosMasterKey();
        loadCloudFile(context, posMasterKey, store.fetchFullAddress(), new ConfigLoadCallback(this, callback, storeId, context));
    }

    static void checkNeedsUpdate(Context context, Store2 store, final CheckCallback callback) {
        checkNeedsUpdateWithActivity(context, null, store, callback);
    }

    /**
     * checkPermitted selects the POS path; every other store is checked through the SubShop files.
     */
    private void checkNeedsUpdateForStore(Context context, Store2 store, ConfigResultCallback callback) {
        Logger2.info("configNeedsUpdateForStore");

        if (store.checkPermitted()) {
            checkPosConfigured(context, store, callback);
        } else {
            checkSharedConfigNeedsUpdate(context, store, callback);
        }
    }

    /**
     * The SubShop master file is checked first. Only when it is current are the two per-store
     * SubShop files checked; otherwise a master-config change is reported at once.
     */
    private void checkSharedConfigNeedsUpdate(Context context, Store2 store, final ConfigResultCallback callback) {
        final int storeId = store.fetchStoreId();
        String subShopMasterKey = ConfigurationHelper.subShopMasterKey();
        loadCloudFile(context, subShopMasterKey, store.fetchFullAddress(), new CloudLoadCallback() {
            public void onResult(ApiException2 error, boolean fileExists, String configurationContents) {
                if (error != null) {
                    callback.onResult(false, null, error);
                } else if (fileExists) {
                    // The store is fetched again by id inside the callback instead of being
                    // captured.
                    Store2 theStore = StoreManager.getStoreById(storeId);

                    checkSubShopConfigs(context, theStore, callback);

                } else {
                    callback.onResult(true, masterConfigReason, null);
                }
            }
        });
    }

    /**
     * Builds a new checker and log file for each call. With an activity, the progress dialog is
     * shown and later dismissed on the UI thread around the check. The caller's callback runs on
     * the thread that delivers the result, after the dismiss has been posted.
     */
    public static void checkNeedsUpdateWithActivity(final Context context, final FragmentActivity activity, final Store2 store, final CheckCallback callback) {
        Logger2.info("configNeedsUpdateWithActivity");

        final Logger logger = new Logger(context, "configNeedsUpdateForStore.txt");
        final NeedsUpdateChecker checker = new NeedsUpdateChecker(logger);

        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    ProgressDialogManager.getInstance().show(activity.getSupportFragmentManager(), activity.getString(R.string.loading_));
                }
            });
        }

        checker.isConfigurationCurrent(context, store, new NeedsUpdateChecker.CheckCallback() {
            public void onResult(boolean needsUpdate, ApiException2 error) {
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            ProgressDialogManager.getInstance().dismiss();
                        }
                    });
                }

                callback.onResult(needsUpdate, error);
            }
        });
    }

    /**
     * Checks one DCX file per owner account in separate tasks and reports once, after the last
     * load returns. An owner counts as needing an update only when its load had no error but the
     * file was not current; failed loads count toward completion but never set the flag. With no
     * owners the answer is false at once.
     */
    private void checkDistCenterConfigs(final Context context, Store2 store, final CheckCallback callback) {
        if (store.queryOwners().isEmpty()) {
            callback.onResult(false, null);
            return;
        }

        // One-element arrays give the anonymous callbacks shared, changeable state; every update
        // to them is guarded by synchronizing on done.
        final boolean[] needsUpdate = {false};
        final int total = store.queryOwners().size();
        final int[] done = {0};
        TaskGroup group = new TaskGroup(true);
        for (Account2 account : store.queryOwners()) {
            String dcxKey = ConfigurationHelper.buildKey("DCX", account.getWarehouse().getKey());
            Document document = ConfigurationHelper.findByKey(dcxKey);
            // A missing document gives a null URL, which loadCloudFile reports as a file that is
            // not current, so that owner counts as needing an update.
            String url = document == null ? null : document.getCode();
            final String key = dcxKey;
            NamedTask task = new NamedTask("distCentersConfigurationNeedsUpdate") {
                public void execute() {
                    loadCloudFile(context, key, url, new CloudLoadCallback() {
                        public void onResult(ApiException2 error, boolean fileExists, String configurationContents) {
                            boolean allDone;
                            synchronized (done) {
                                needsUpdate[0] = needsUpdate[0] || (error == null && ! fileExists);
                                // Example: with 3 owners, the third completion makes done equal 3,
                                // matching total, and the callback fires once with the combined
                                // flag, for instance true if only the second owner's file was not
                                // current.
                                allDone = ++done[0] == total;
                            }
                            if (allDone) {
                                callback.onResult(needsUpdate[0], null);
                            }
                        }
                    });
                }
            };
            group.add(task);
        }
    }

    /**
     * A store that was never created, when licensed models exist, is marked with the
     * never-configured text and reported at once. A store with recorded errors is reported as
     * needing an update without being marked. Only the remaining stores go through the cloud
     * checks.
     */
    private void isConfigurationCurrent(Context context, Store2 store, final CheckCallback callback) {
        Logger2.info("isConfigurationCurrentForStore");

        final int storeId = store.fetchStoreId();

        if (store.fetchCreatedAt() == null && LicensingInfo.Companion.hasBridaBexModels()) {
            markNeedsUpdate(store, context.getString(R.string.location_has_never_been_configured_));
            callback.onResult(true, null);
        } else if (StoreManager.hasErrors(store)) {
            callback.onResult(true, null);
        } else {
            checkNeedsUpdateForStore(context, store, (needsUpdate, reason, error) ->
                    notifyCheckResult(callback, storeId, needsUpdate, reason, error));
        }
    }

    /**
     * Compares the owner's code, the version it was saved with, with the remote POS version,
     * ignoring case.
     */
    final void checkPosConfigVersion(Context context, Store2 store, final ConfigResultCallback callback) {
        // Callers must pass a POS-permitted store; ensure checks this before any request is made.
        Utilities.ensure(store.checkPermitted(), "Store is not a TillHouse Store!");

        final int storeId = store.fetchStoreId();
        SubventoryService.createJson(context, AppMode.COMMON).getPosConfiguration(context, store.fetchName(), true, null,
                new SubventoryService.ConfigCallback() {
                    public void onConfigReceived(String remoteVersion, JSONObject config) {
                        Store2 theStore = StoreManager.getStoreById(storeId);
                        // Null when the store, its owner or its code is missing, which leads to
                        // the "missing" reason below.
                        String localVersion = theStore == null || theStore.fetchOwner() == null || TextUtils.isEmpty(theStore.fetchOwner().getCode()) ?
                                null : theStore.fetchOwner().getCode();

                        // Without licensed models the versions are not compared, and no update is
                        // reported.
                        if (!LicensingInfo.Companion.hasBridaBexModels()) {
                            callback.onResult(false, null, null);
                        } else if (!TextUtils.isEmpty(localVersion)) {
                            // Example: local "A1" against remote "a1" matches ignoring case, so no
                            // update; "A1" against "A2" gives the POS-config-changed reason.
                            if (localVersion.equalsIgnoreCase(remoteVersion)) {
                                callback.onResult(false, null, null);
                            } else {
                                callback.onResult(true, posConfigChangedReason, null);
                            }
                        } else {
                            callback.onResult(true, posConfigMissingReason, null);
                        }
                    }
                },
                new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message message) {
                        ApiException2 error = null;
                        Object obj;

                        // The error payload may be an ApiException2 or a plain String, which is
                        // wrapped with code 0. Anything else, or no message at all, falls back to
                        // the unknown-error text, so the callback always gets a non-null error.
                        if (message != null && (obj = message.obj) != null) {
                            if (obj instanceof ApiException2) {
                                error = (ApiException2)obj;
                            } else if (obj instanceof String) {
                                String errorMsg = (String)obj;
                                error = new ApiException2(0, errorMsg);
                            }
                        }

                        if (error == null) {
                            error = new ApiException2(0, context.getString(R.string.unknown_error));
                        }

                        errors.add(error);

                        Store2 theStore = StoreManager.getStoreById(storeId);
                        String name = (theStore != null) ? theStore.fetchName() : "";
                        logger.logError("Failed to load TillHouse ConfigurationModel for store: %s", name);
                        // needsUpdate is false here, so notifyCheckResult passes the error on
                        // without marking the store.
                        callback.onResult(false, null, error);
                        return false;
                    }
                }
        );
    }

    /**
     * Errors take precedence and are passed on with needsUpdate false. Otherwise, a needed update
     * is first stored with its reason through markNeedsUpdate and then reported.
     */
    private static void notifyCheckResult(final CheckCallback callback, int storeId, boolean needsUpdate, String updateReason, ApiException2 error) {
        if (error != null) {
            callback.onResult(false, error);
        } else {
            if (needsUpdate) {
                Store2 store = StoreManager.getStoreById(storeId);
                markNeedsUpdate(store, updateReason);
            }

            callback.onResult(needsUpdate, null);
        }
    }

    /**
     * Asks CloudFileService whether the file for key is current at url. An empty or null URL skips
     * the service and reports no error with fileExists false, which every caller treats as needing
     * an update.
     */
    private void loadCloudFile(Context context, String key, String url, final CloudLoadCallback callback) {
        Logger2.info("loadFileFromCloudWithKey");

        if (TextUtils.isEmpty(url)) {
            callback.onResult(null, false, null);
            return;
        }

        CloudFileService service = new CloudFileService(context);
        service.checkFileUpToDate(context, key, url, new VarargHandler() {
            public void onResult(Object... args) {
                Logger2.info("completed: loadFileFromCloudWithKey");

                // Positional results: the up-to-date flag, the file info, then the error; the
                // casts depend on this order.
                boolean fileUpToDate = (Boolean)args[0];
                FileInfoView config = (FileInfoView)args[1];
                ApiException2 error = (ApiException2)args[2];

                // Any returned file info counts as a successful load, and the up-to-date flag
                // becomes fileExists. Without file info, the service's error is passed on; if that
                // error is also null, callers see a plain not-current result.
                if (config != null) {
                    callback.onResult(null, fileUpToDate, null);
                } else {
                    logger.logError("Unable to load cloud file for key: %s", key);
                    callback.onResult(error, false, null);
                }
            }
        });
    }

    /**
     * Reads the flag that markNeedsUpdate sets through updateDeleted(true) and that
     * resetNeedsUpdate clears.
     */
    public static boolean hasNeedsUpdate(Store2 store) {
        return store.checkDeleted();
    }

    /**
     * Adapts the distribution-center CheckCallback. checkDistCenterConfigs never sets its error,
     * so the outcome is either the master-config reason or no update.
     */
    final void checkDistCenterConfigNeedsUpdate(final Context context, Store2 store, final ConfigResultCallback callback) {
        checkDistCenterConfigs(context, store, new CheckCallback() {
            @Override
            public void onResult(boolean needsUpdate, ApiException2 error) {
                if (needsUpdate) {
                    callback.onResult(true, masterConfigReason, null);
                } else {
                    callback.onResult(false, null, null);
                }
            }
        });
    }

    private void checkSubShopConfigs(final Context context, final Store2 store, final ConfigResultCallback callback) {
        // The first SubShop file uses fetchNotesText for its key and fetchVatNumber as its URL.
        // The second uses buildSsUomKey and fetchEmailAddress. No update is reported only when
        // both files are current.
        String key = ConfigurationHelper.buildKey("SubShop", store.fetchNotesText());
        loadCloudFile(context, key, store.fetchVatNumber(), new CloudLoadCallback() {
            public void onResult(ApiException2 error, boolean fileExists, String configurationContents) {
                if (error != null) {
                    callback.onResult(false, null, error);
                } else if (fileExists) {
                    String key = ConfigurationHelper.buildKey("SubShop", ConfigurationHelper.buildSsUomKey(store));
                    loadCloudFile(context, key, store.fetchEmailAddress(), new CloudLoadCallback() {
                        public void onResult(ApiException2 error, boolean fileExists, String configurationContents) {
                            if (error != null) {
                                callback.onResult(false, null, error);
                            } else if (fileExists) {
                                callback.onResult(false, null, null);
                            } else {
                                callback.onResult(true, masterConfigReason, null);
                            }
                        }
                    });
                } else {
                    callback.onResult(true, masterConfigReason, null);
                }
            }
        });
    }

    /**
     * Clears, in one Realm transaction, all three fields that markNeedsUpdate writes.
     * hasNeedsUpdate then turns false, and a later markNeedsUpdate can record a new reason.
     */
    public static void resetNeedsUpdate(final Store2 store) {
        RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
            @Override
            public void execute(Realm realm) {
                store.updateDeleted(false);
                store.updateUpdatedAt(null);
                store.updateAddress("");
            }
        });

        Logger2.error("Store %s RESET Needs Update!", store.fetchName());
    }

    /**
     * Only the first mark is stored: while the flag is set, later calls keep the earlier timestamp
     * and reason and log nothing.
     */
    public static void markNeedsUpdate(final Store2 store, final String reason) {
        if (!hasNeedsUpdate(store)) {
            RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
                @Override
                public void execute(Realm realm) {
                    store.updateDeleted(true);
                    store.updateUpdatedAt(new Date());
                    store.updateAddress(reason);
                }
            });

            AppLogger.logFormatted("Store %s Needs Update: %s", store.fetchName(), reason);
        }
    }
}
