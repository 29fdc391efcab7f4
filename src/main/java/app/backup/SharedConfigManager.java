/*
 * Loads a store's configuration and applies it, with progress and error dialogs.
 * makeCurrentAndUpdate runs on a background thread: it clears the configuration cache and calls
 * the PosConfigManager loader. ConfigReloadHandler then refreshes the localized strings and runs
 * the ConfigUpdater. On a FragmentActivity, both outcomes end in notifyResult, which shows an
 * error dialog instead of calling back at once when the loader has recorded an error. This object
 * receives progress from both the loader and the updater and writes it to the shared progress
 * dialog. ensureSharedInstance hands out a new shared manager only when none exists, and
 * updateConfigurationWithActivity releases it when the update finishes.
 */
package app.backup;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.FragmentActivity;

import com.bridabex.goops.subventory.services.VarargHandler;
import com.bridabex.subops.R;

import app.accounts.StoreManager;
import app.callback3.ConfigCache;
import app.database.NamedThread;
import app.model.Store2;
import app.welrevio.ConfigUpdater;
import app.state.SyncState;
import app.util2.ApiException2;
import app.util2.AppLogger;
import app.util2.DialogHelper;
import app.util2.Logger;
import app.util2.Logger2;
import app.util2.ProgressDialogManager;
import app.util2.Utilities;
import app.events.AccountSettingsEvent;

import java.io.File;

public class SharedConfigManager implements PosConfigManager.ProgressListener {
    public static int updateTimeoutSeconds = 300;
    private static SharedConfigManager sharedInstance;

    Logger logger;
    PosConfigManager loader;
    ConfigUpdater updater;
    private ConfigFactory configCallback;
    /**
     * Options of the last updateConfigurationWithOptions call; onProgress reads bit 2 from them.
     */
    private int flags;
    /**
     * Set when the loader reports that the initial load completed; nothing sets it back to false,
     * so it stays true for the life of this instance.
     */
    private boolean initialLoadDone;

    public SharedConfigManager(Context context) {
        init(context, null, null);
    }

    /**
     * Runs the needs-update check without an activity, so no progress dialog appears. The handler
     * receives needsUpdate and error as two arguments; a null handler drops the result.
     */
    private static void checkStoreConfiguration(Context context, Store2 store, final VarargHandler callback) {
        AppLogger.logFormatted("Checking store configurationModel...");

        NeedsUpdateChecker.checkNeedsUpdate(context, store,
                new NeedsUpdateChecker.CheckCallback() {
                    public void onResult(boolean needsUpdate, ApiException2 error) {
                        if (callback != null) {
                            callback.onResult(needsUpdate, error);
                        }
                    }
                });
    }

    /**
     * Runs on a new named thread. The store is looked up by id there, and if it no longer exists,
     * the current store is checked instead.
     */
    static void checkConfigurationUpdateForStore(final Context context, Store2 store, final VarargHandler callback) {
        final int storeId = store.fetchStoreId();

        new NamedThread("checkConfigurationUpdateForStoreAsync") {
            public void execute() {
                Store2 theStore = StoreManager.getStoreById(storeId);
                if (theStore == null) {
                    theStore = StoreManager.getCurrentStore(context);
                }
                checkStoreConfiguration(context, theStore, callback);
            }
        }.start();
    }

    /**
     * When the loader holds an error message or a last error, the callback is not called now. It
     * runs after the error dialog's OK button is handled, and it receives the error text instead
     * of msg.
     */
    private void notifyResult(Activity activity, Handler.Callback callback, Message msg) {
        if (this.loader.errorMessage != null || this.loader.lastError != null) {
            showErrorDialog(activity, callback);
        } else {
            callback.handleMessage(msg);
        }
    }

    /**
     * A null logger falls back to a file logger at getLoadLogPath, and a null factory to a new
     * ConfigFactory. The loader and the updater share both, and report progress to this object.
     */
    private SharedConfigManager init(Context context, Logger logger, ConfigFactory callback) {
        this.logger = (logger != null) ? logger : Logger.create(context, getLoadLogPath(context));
        this.configCallback = (callback != null) ? callback : new ConfigFactory();

        this.loader = PosConfigManager.create(this.logger, this.configCallback);
        this.loader.progressListener = this;

        this.updater = (new ConfigUpdater()).setup(this.logger, this.configCallback);
        this.updater.listener = this;

        return this;
    }

    public static String getLoadLogPath(Context context) {
        File cacheDir = context.getExternalCacheDir();
        File outputFile = new File(cacheDir, "loadLog.txt");
        String loadLogPath = outputFile.getAbsolutePath();
        return loadLogPath;
    }

    /**
     * The progress dialog and the error dialogs are used only when context is a FragmentActivity;
     * otherwise the callbacks are called directly. Both callbacks receive a new Message rather
     * than the one passed in.
     */
    private void loadAndNotify(final Context context, Store2 store, AccountSettingsEvent account, final Handler.Callback onSuccess, final Handler.Callback onFailure) {
        if (context instanceof FragmentActivity) {
            final FragmentActivity activity = (FragmentActivity)context;
            ProgressDialogManager.getInstance().show(activity.getSupportFragmentManager(), context.getString(R.string.updating_configuration_));
        }

        // makeCurrent is false, so the cached configuration is cleared but the store data is kept.
        this.makeCurrentAndUpdate(context, store, account, false,
                new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        final Message successMsg = new Message();
                        successMsg.obj = Boolean.TRUE;

                        if (context instanceof FragmentActivity) {
                            final FragmentActivity activity = (FragmentActivity)context;

                            ProgressDialogManager.getInstance().dismiss();
                            notifyResult(activity, onSuccess, successMsg);
                        } else {
                            onSuccess.handleMessage(successMsg);
                        }
                        return false;
                    }
                }, new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        final Message failureMsg = new Message();
                        failureMsg.obj = Boolean.TRUE;

                        if (context instanceof FragmentActivity) {
                            final FragmentActivity activity = (FragmentActivity)context;

                            ProgressDialogManager.getInstance().dismiss();
                            notifyResult(activity, onFailure, failureMsg);
                        } else {
                            onFailure.handleMessage(failureMsg);
                        }
                        return false;
                    }
                });
    }

    private void loadConfiguration(Context context, Store2 store, AccountSettingsEvent account, Handler.Callback onSuccess, Handler.Callback onFailure) {
        // Both callbacks are required; ensure checks this before any loading starts.
        Utilities.ensure(onSuccess != null && onFailure != null, "Both success and failure blocks must be provided!");

        int storeId = store.fetchStoreId();
        // ConfigReloadHandler takes over once the loader reports success, carrying the store id so
        // the store can be looked up again later.
        Handler.Callback handler = new ConfigReloadHandler(this, onFailure, context, storeId, account, onSuccess);
        this.loader.loadConfigForStore(context, store, handler, onFailure);
    }

    /**
     * Runs on a new named thread so that loading does not block the caller. The cache is always
     * cleared, and the store data only when makeCurrent is true. makeCurrent is a Boolean unboxed
     * inside the thread, so it must not be null.
     */
    private void makeCurrentAndUpdate(final Context context, Store2 store, final AccountSettingsEvent event, final Boolean makeCurrent, final Handler.Callback onSuccess, final Handler.Callback onFailure) {
        final int storeId = store.fetchStoreId();

        new NamedThread("makeCurrentAndUpdateWithStoreAsync") {
            public void execute() {
                final Store2 theStore = StoreManager.getStoreById(storeId);

                ConfigCache.getInstance().clear();
                if (makeCurrent) {
                    ConfigurationHelper.clearStoreData(theStore);
                }

                loadConfiguration(context, theStore, event, onSuccess, onFailure);
            }
        }.start();
    }

    /**
     * Lets ensureSharedInstance create a new manager for the next update.
     */
    private static void releaseSharedInstance() {
        sharedInstance = null;
        AppLogger.logFormatted("RELEASED sharedConfigManager");
    }

    public static void setSharedInstance(SharedConfigManager instance) {
        sharedInstance = instance;
    }

    /**
     * Only a caller that finds no instance gets a manager, passed as the single argument to
     * results. While one exists, a caller with returnValue true sees an in-progress dialog on the
     * UI thread and results is never called. Any other caller gets cancelHandler with an empty
     * message.
     */
    static void ensureSharedInstance(final Activity activity, final boolean returnValue, final VarargHandler results, Handler.Callback cancelHandler) {
        if (sharedInstance == null) {
            sharedInstance = new SharedConfigManager(activity);
            AppLogger.logFormatted("GOT sharedConfigManager");
            results.onResult(sharedInstance);
        } else if (returnValue) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    showUpdateInProgressDialog(activity);
                }
            });
        } else {
            Message msg = new Message();
            cancelHandler.handleMessage(msg);
        }
    }

    private static void showUpdateInProgressDialog(Activity activity) {
        DialogHelper.INSTANCE.showMessage(activity,
                activity.getString(R.string.update_configuration),
                activity.getString(R.string.a_product_configuration_update_is_currently_being_performed_try_again_later_));
    }

    /**
     * Pending loader errors are logged first. errorMessage takes precedence and keeps the error
     * title. lastError alone switches to the warning title. With neither, the generic text is
     * shown.
     */
    private void showErrorDialog(final Activity activity, final Handler.Callback callback) {
        if (this.loader != null) {
            this.loader.logPendingErrors(activity);
        }

        String message = activity.getString(R.string.error_loading_configuration_see_error_log_for_details_);
        String title = activity.getString(R.string.update_configuration_error);

        if (this.loader.errorMessage != null) {
            message = this.loader.errorMessage;
        } else if (this.loader.lastError != null) {
            message = this.loader.lastError;
            title = activity.getString(R.string.update_configuration_warning);
        }

        final String errorTitle = title;
        final String errorMessage = message;

        activity.runOnUiThread(new ErrorDialogRunnable(this, activity, errorTitle, errorMessage, callback));
    }

    /**
     * SyncState.synced stays true for the whole update and is set back to false on both outcomes
     * before the log is saved. onComplete receives obj TRUE on success and FALSE on failure.
     */
    static void updateStore(final Context context, final SharedConfigManager scm, Store2 store, AccountSettingsEvent account, final Handler.Callback onComplete) {
        SyncState.synced = true;

        scm.loadAndNotify(context, store, account,
                new Handler.Callback() {
                    public boolean handleMessage(Message msg) {
                        SyncState.synced = false;

                        scm.logger.saveLog(context);

                        final Message successMsg = new Message();
                        successMsg.obj = Boolean.TRUE;
                        onComplete.handleMessage(successMsg);
                        return false;
                    }
                },
                new Handler.Callback() {
                    public boolean handleMessage(Message msg) {
                        SyncState.synced = false;

                        scm.logger.saveLog(context);

                        final Message failureMsg = new Message();
                        failureMsg.obj = Boolean.FALSE;
                        onComplete.handleMessage(failureMsg);
                        return false;
                    }
                });
    }

    @Override
    public void onProgress(Context context, PosConfigManager.ProgressCode code, double percent, String itemName, Object flag) {
        AppLogger.logFormatted("Progress: code=%d, percent=%f, itemName=%s", code.ordinal(), percent, itemName);

        if (code == PosConfigManager.ProgressCode.SIConfigProgressCodeInitialLoadCompleted) {
            this.initialLoadDone = true;
            return;
        } else if (!this.initialLoadDone && (2 & this.flags) > 0) {
            // with option flag 2, progress is not shown until the initial load has completed
            return;
        }

        String message = null;

        // The loading and loaded codes put itemName into a localized template; any other code
        // shows itemName as it is.
        if (code == PosConfigManager.ProgressCode.SIConfigProgressCodeLoading) {
            message = String.format(context.getString(R.string.loading_s_), itemName);
        } else if (code == PosConfigManager.ProgressCode.SIConfigProgressCodeLoaded) {
            message = String.format(context.getString(R.string._s_loaded), itemName);
        } else {
            message = itemName;
        }

        ProgressDialogManager.getInstance().setMessage(message);
    }

    /**
     * Reloads only the localized strings through the loader; results receives the loader's
     * outcome.
     */
    public void refreshConfiguration(Context context, VarargHandler results) {
        this.loader.loadLocalizedStrings(context, null, results);
    }

    /**
     * Option bits: 1 clears store data before loading; 2 hides progress until the initial load
     * completes; 4 skips the update when the store already has a creation date; 8 skips loading
     * and reports success at once. Example: options 5 on a store never configured clears its data
     * and loads; on a configured store it calls onSuccess at once.
     */
    public void updateConfigurationWithOptions(final Activity activity, final Store2 store, AccountSettingsEvent account, int options, final Handler.Callback onSuccess, final Handler.Callback onFailure) {
        Utilities.ensure(onSuccess != null && onFailure != null, "Both success and failure blocks must be provided!");

        boolean skipIfConfigured = (options & 4) > 0;
        boolean makeCurrent = (options & 1) > 0;
        boolean reloadOnly = (options & 8) > 0;

        if (skipIfConfigured && store.fetchCreatedAt() != null) {
            // The skip path leaves flags unchanged and calls onSuccess with an empty message,
            // without dialogs or logs.
            onSuccess.handleMessage(new Message());
            return;
        }

        this.flags = options;
        this.loader.retryCount = options;

        // Success path: dismiss the dialog, save the log, then call notifyResult with a null
        // message. notifyResult can still show an error dialog if the loader recorded an error or
        // warning.
        final Handler.Callback onUpdate = new Handler.Callback() {
            public boolean handleMessage(Message msg) {
                ProgressDialogManager.getInstance().dismiss();

                logger.saveLog(activity);
                notifyResult(activity, onSuccess, null);
                return false;
            }
        };

        // The failure message carries the generic error text. If the loader holds its own error
        // text, the error dialog shows that text and passes it on instead.
        final Handler.Callback onError = new Handler.Callback() {
            public boolean handleMessage(Message msg) {
                ProgressDialogManager.getInstance().dismiss();

                final Message errorMsg = new Message();
                errorMsg.obj = activity.getString(R.string.error_loading_configuration_see_error_log_for_details_);

                notifyResult(activity, onFailure, errorMsg);

                logger.saveLog(activity);
                return false;
            }
        };

        // The reload-only path calls onUpdate directly, so onSuccess still goes through
        // notifyResult and the loader's error fields.
        if (reloadOnly) {
            Logger2.info("relinkOnly is admin option only.");
            onUpdate.handleMessage(new Message());
        } else {
            // load configs then update
            this.makeCurrentAndUpdate(activity, store, account, makeCurrent, onUpdate, onError);
        }
    }

    /**
     * Runs an update through the shared instance. If another update holds it, the in-progress
     * dialog is shown and neither callback runs. Otherwise the instance is released right after
     * the caller's callback runs, on success or failure.
     */
    public void updateConfigurationWithActivity(final FragmentActivity activity, final Store2 store, final AccountSettingsEvent account, final int options, final Handler.Callback onSuccess, final Handler.Callback onFailure) {
        Utilities.ensure(onSuccess != null && onFailure != null, "Both success and failure blocks must be provided!");

        boolean skipIfConfigured = (options & 4) > 0;

        // The skip check comes before ensureSharedInstance, so a configured store returns without
        // claiming the shared instance.
        if (skipIfConfigured && store.fetchCreatedAt() != null) {
            onSuccess.handleMessage(new Message());
            return;
        }

        ensureSharedInstance(activity, true, new VarargHandler() {
                    public void onResult(Object... args) {
                        SharedConfigManager scm = (SharedConfigManager) args[0];
                        // The progress dialog is shown here; the handlers in
                        // updateConfigurationWithOptions dismiss it.
                        ProgressDialogManager.getInstance().show(activity.getSupportFragmentManager(), activity.getString(R.string.updating_configuration_));

                        scm.updateConfigurationWithOptions(activity, store, account, options, new Handler.Callback() {
                                    public boolean handleMessage(Message msg) {
                                        onSuccess.handleMessage(new Message());
                                        SharedConfigManager.releaseSharedInstance();
                                        return false;
                                    }
                                },
                                new Handler.Callback() {
                                    public boolean handleMessage(Message msg) {
                                        onFailure.handleMessage(new Message());
                                        SharedConfigManager.releaseSharedInstance();
                                        return false;
                                    }
                                });
                    }
                },
                onFailure);
    }
}
