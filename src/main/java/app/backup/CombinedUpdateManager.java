/*
 * Runs a throttled check of the current store's settings and configuration, and applies a
 * configuration update when one is available. checkForUpdate skips the check if the last
 * successful sync was under five minutes ago; otherwise startStoreCheck refreshes stores, then
 * store settings, then asks SharedConfigManager whether an update exists. Each stage reports to
 * the optional UpdateListener, and failures finish early through onUpdateFinished.
 * SyncState.lastSyncDate is the shared state: successful store refreshes set it, and a disabled
 * manager moves it back.
 */
package app.backup;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.accounts.StoreManager;
import app.accounts.StoreSettingsSync;
import app.events.AccountSettingsEvent;
import app.model.Store2;
import app.state.SyncState;
import app.util2.ApiException2;
import app.util2.AppLogger;
import app.util2.AppPreferences;
import app.util2.DateHelper;
import app.util2.DialogHelper;
import app.util2.ServiceError;

import com.bridabex.goops.subventory.services.SignInService;
import com.bridabex.goops.subventory.services.TwoArgHandler;
import com.bridabex.goops.subventory.services.VarargHandler;
import com.bridabex.subops.R;

import java.util.Date;

public class CombinedUpdateManager
{
    /**
     * May stay null; every call on it is guarded, so a manager without a listener runs the checks
     * but reports nothing.
     */
    UpdateListener listener = null;
    /**
     * When false, updateConfigIfAllowed reports false instead of asking the listener to update.
     */
    public Boolean enabled = true;

    public CombinedUpdateManager(UpdateListener listener)
    {
        this.listener = listener;
    }

    public final void performStoreUpdate(Context context, FragmentActivity activity, AccountSettingsEvent event, VarargHandler handler)
    {
        // The first handler runs once a shared SharedConfigManager is available and the second
        // runs if it cannot be obtained; both paths clear the shared instance so the next update
        // starts fresh.
        SharedConfigManager.ensureSharedInstance(activity, true,
            new VarargHandler() {
                @Override
                public void handle(Object... os)
                {
                    var store = StoreManager.getCurrentStore(context);
                    // The completed flag is set to false before updateStore starts and back to
                    // true in its callback, so an update that never calls back leaves it false.
                    AppPreferences.getInstance(context).setUpdateConfigCompleted(false);
                    SharedConfigManager.updateStore(context, (SharedConfigManager)os[0], store, event, msg -> {
                        AppPreferences.getInstance(context).setUpdateConfigCompleted(true);
                        // The update's result is passed on from msg.obj unchanged.
                        handler.handle(msg.obj);
                        SharedConfigManager.setSharedInstance(null);
                        return false;
                    });
                }
            },
            msg -> {
                handler.handle(false);
                SharedConfigManager.setSharedInstance(null);
                return false;
            });
    }

    /**
     * Only signals onCheckStarted to the listener; the context and store arguments are not used.
     */
    final void notifyUpdateStarted(Context context, Store2 store)
    {
        if(listener != null)
            listener.onCheckStarted();
    }

    /**
     * @return true if the last settings/config sync was less than five minutes ago.
     */
    public static boolean isTooSoonToCheck()
    {
        long interval;
        if(SyncState.lastSyncDate != null)
            interval = -(SyncState.lastSyncDate.getTime() - new Date().getTime()) / 1000;
        else
            interval = 60 * 5; // 5 minutes

        if(interval < 60 * 5)
        {
            var s = "Too soon to check for settings/config update: %d";
            AppLogger.logFormatted(s, interval);
            return true;
        }
        return false;
    }

    final void updateConfigIfAllowed(Store2 store, VarargHandler handler)
    {
        // When enabled, the listener decides how to update and must call handler itself; with no
        // listener, handler is never called.
        if(enabled)
        {
            if(listener != null)
            {
                listener.onCheckStarted();
                listener.requestStoreUpdate(store, handler);
            }
        }
        else
        {
            if(SyncState.lastSyncDate == null)
                SyncState.lastSyncDate = new Date();

            // Moving the last sync date back by updateTimeoutSeconds makes the interval computed
            // by isTooSoonToCheck that much larger.
            SyncState.lastSyncDate = DateHelper.addSeconds(-SharedConfigManager.updateTimeoutSeconds, SyncState.lastSyncDate);
            AppLogger.logFormatted("CombinedUpdateManager was prevented from performing store config update. We'll try again later.");
            handler.handle(false);
        }
    }

    public void checkAndUpdate(Context context, FragmentActivity activity, Store2 store, AccountSettingsEvent event, VarargHandler handler)
    {
        var ap = AppPreferences.getInstance(context);
        // When the preference is off, the update runs at once without asking the user.
        var showAlert = ap.getShowStoreConfigUpdateAlert();
        if(showAlert)
        {
            // The address is read before posting to the UI thread and is shown as the dialog's
            // message.
            var address = store.fetchAddress();
            activity.runOnUiThread(() -> {
                DialogHelper.INSTANCE.showDialog(
                  activity,
                  activity.getString(R.string.configuration_needs_updating),
                  address,
                  activity.getString(R.string.ask_later),
                  activity.getString(R.string.update_now),
                  msg -> {
                      handler.handle(false);
                      return false;
                  },
                  msg -> {
                      performStoreUpdate(context, activity, event, handler);
                      return false;
                  });
            });
        }
        else
            performStoreUpdate(context, activity, event, handler);
    }

    public void checkForUpdate(Context context, Store2 store)
    {
        var ap = AppPreferences.getInstance(context);
        // The forced-alert setting marks the store as needing an update before the throttle test,
        // so the mark is made even when the check is skipped.
        if(ap.isForceAutoConfigAlert())
            NeedsUpdateChecker.markNeedsUpdate(store, "Forced ConfigurationModel Alert was set in DEV Settings.");

        if(isTooSoonToCheck())
        {
            if(listener != null)
                listener.onUpdateFinished(false, null);
        }
        else
        {
            startStoreCheck(context, store);
        }
    }

    public void startStoreCheck(Context context, Store2 store)
    {
        if(listener != null)
            listener.showMessage(context.getString(R.string.checking_for_updates_));

        // Only the id is kept; each later callback looks the store up again by this id rather than
        // reusing an earlier object.
        var storeId = store.fetchStoreId();
        var signInService = new SignInService();
        signInService.updateStores(context, new TwoArgHandler() {
            @Override
            public void onResult(Object result, Object error)
            {
                if(error != null)
                {
                    AppLogger.logFormatted("Unable to update stores: %s", error.toString());
                    if(listener != null)
                    {
                        // Errors that are not ServiceError are treated as text; a description
                        // containing "errorCode: 401" becomes a 401 error, and any other text
                        // becomes code -2000.
                        if(error instanceof ServiceError)
                            listener.onUpdateFinished(false, (ServiceError)error);
                        else
                        {
                            var desc = (String)error;
                            if(desc.contains("errorCode: 401"))
                                listener.onUpdateFinished(false, new ServiceError(401, desc));
                            else
                                listener.onUpdateFinished(false, new ServiceError(-2000, desc));
                        }
                    }
                    return;
                }

                // Recorded only after a successful store refresh, this starts the five-minute
                // window tested by isTooSoonToCheck.
                SyncState.lastSyncDate = new Date();
                var updatedStore = StoreManager.getStoreById(storeId);
                // Without a listener the settings and configuration steps are skipped entirely.
                if(listener != null)
                {
                    StoreSettingsSync.fetchStoreSettings(context, updatedStore, new AccountSettingsEvent(5), new VarargHandler() {
                        @Override
                        public void handle(Object... os)
                        {
                            var store2 = StoreManager.getStoreById(storeId);
                            // The settings callback puts its error in the third argument.
                            ServiceError ex = (ServiceError)os[2];
                            if(ex != null)
                            {
                                notifyUpdateStarted(context, store2);
                                if(listener != null)
                                    listener.onUpdateFinished(false, ex);
                                return;
                            }

                            // A store that checkDeleted reports true goes straight to the update
                            // request without asking whether an update is available; ex is null on
                            // this path.
                            if(store2.checkDeleted())
                            {
                                updateConfigIfAllowed(store2, new VarargHandler() {
                                    @Override
                                    public void handle(Object... os1)
                                    {
                                        var store3 = StoreManager.getStoreById(storeId);
                                        Boolean success = (Boolean)os1[0];
                                        notifyUpdateStarted(context, store3);
                                        if(listener != null)
                                            listener.onUpdateFinished(success, ex);
                                    }
                                });
                            }
                            else
                            {
                                SharedConfigManager.checkConfigurationUpdateForStore(context, store2, new VarargHandler() {
                                    @Override
                                    public void handle(Object... os1)
                                    {
                                        // The configuration check callback supplies the
                                        // availability flag first and an optional ApiException2
                                        // second, which is converted to a ServiceError so the
                                        // listener receives one error type.
                                        boolean updateAvailable = (boolean)os1[0];
                                        var apiException = (ApiException2)os1[1];
                                        final ServiceError error2 = apiException != null
                                            ? new ServiceError(apiException.code, apiException.description)
                                            : null;

                                        var store3 = StoreManager.getStoreById(storeId);
                                        if(updateAvailable)
                                        {
                                            updateConfigIfAllowed(store3, new VarargHandler() {
                                                @Override
                                                public void handle(Object... os2)
                                                {
                                                    var store4 = StoreManager.getStoreById(storeId);
                                                    Boolean success = (Boolean)os2[0];
                                                    notifyUpdateStarted(context, store4);
                                                    if(listener != null)
                                                        listener.onUpdateFinished(success, error2);
                                                }
                                            });
                                        }
                                        else
                                        {
                                            // No update available counts as an unsuccessful
                                            // finish, carrying any error from the check.
                                            notifyUpdateStarted(context, store3);
                                            if(listener != null)
                                                listener.onUpdateFinished(false, error2);
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            }
        });
    }
}
