/*
 * Receives the result of SettingsSync.fetchSettings as account settings, store settings and error,
 * and stores all three on the owning SettingsSyncTask. It applies whatever the server sent inside
 * Realm transactions, then passes the account status, store status and error on to the wrapped
 * handler. Account and store settings each follow the same three-way rule: applied, present but
 * unchanged, or absent.
 */
package store.settings.sync;

import android.content.Context;

import app.accounts.AccountManager;
import app.accounts.SettingsResult;
import app.accounts.StoreSettingsSync;
import app.database.RealmService;
import app.events.AccountSettingsEvent;
import app.model.Account;
import app.model.Store2;
import app.util2.AppLogger;
import app.util2.ServiceError;

import com.bridabex.goops.subventory.services.VarargHandler;

// Saves the fetched account and store settings and reports their status to the handler
class Fetch extends VarargHandler {
    final SettingsSyncTask task;
    final VarargHandler handler;
    final AccountSettingsEvent event;
    final Account account;
    final Store2 store;
    final Context context;

    Fetch(SettingsSyncTask task, VarargHandler handler, AccountSettingsEvent event, Account account, Store2 store, Context context) {
        this.task = task;
        this.handler = handler;
        this.event = event;
        this.account = account;
        this.store = store;
        this.context = context;
    }

    @Override
    public void handle(Object... args) {
        SettingsSyncTask t = this.task;
        // Arguments arrive in the order fetchSettings uses: index 0 holds the account settings, 1
        // the store settings and 2 the error.
        t.error = (ServiceError) args[2];
        t.accountSettings = (SettingsResult) args[0];
        t.storeSettings = (SettingsResult) args[1];

        if (t.error != null) {
            AppLogger.logFormatted("Error getting store settings: " + t.error.description);
            // On failure both statuses are reported as STATUS_ERROR and no settings are written.
            this.handler.handle(StoreSettingsSync.STATUS_ERROR, StoreSettingsSync.STATUS_ERROR, t.error);
        } else {
            // Make the account update first
            if (t.accountSettings.settingsJson != null &&
                    this.event.getFeatures().contains(4)) {
                // Reached only when JSON came back and the event's features include 4. The account
                // status becomes STATUS_NONE, which later triggers the settings-changed broadcast.
                RealmService.getInstance().runTransaction(new AccountCallback(this, t.accountSettings.settingsJson, t.accountSettings));

                String text = "Loading account settings with store: " + this.store.fetchName();
                AccountManager.updateAccountSettings(this.context, this.account, text, false, false, null);
                t.accountStatus = StoreSettingsSync.STATUS_NONE;
            } else {
                // No JSON but a lastModified value gives STATUS_WARNING, logged as up-to-date; no
                // JSON and no lastModified gives STATUS_SUCCESS. The store branch below follows
                // the same rule.
                if (t.accountSettings.lastModified != null) {
                    AppLogger.logFormatted("Account Settings are up-to-date");
                    t.accountStatus = StoreSettingsSync.STATUS_WARNING;
                } else {
                    AppLogger.logFormatted("(There are currently no account settings on the server for this store)");
                    t.accountStatus = StoreSettingsSync.STATUS_SUCCESS;
                }
            }
            // Now the store settings
            if (t.storeSettings.settingsJson != null) {
                // Store JSON is applied whatever the feature set; StoreCallback then records the
                // last-modified time.
                RealmService.getInstance().runTransaction(new StoreCallback(this, t.storeSettings.settingsJson, t.storeSettings));
                t.storeStatus = StoreSettingsSync.STATUS_NONE;
            } else {
                if (t.storeSettings.lastModified != null) {
                    AppLogger.logFormatted("Store Settings are up-to-date");
                    t.storeStatus = StoreSettingsSync.STATUS_WARNING;
                } else {
                    AppLogger.logFormatted("(There are currently no store settings on the server for this store)");
                    t.storeStatus = StoreSettingsSync.STATUS_SUCCESS;
                }
            }

            // Only a newly applied account update sends the broadcast; an update that touches only
            // the store does not.
            if (t.accountStatus == StoreSettingsSync.STATUS_NONE) {
                StoreSettingsSync.broadcastSettingsChanged(this.context);
            }
            this.handler.handle(t.accountStatus, t.storeStatus, null);
        }
    }
}
