/*
 * Runs one settings sync for a store id. run looks the store up and fetches through
 * SettingsSync.fetchSettings with a Fetch that applies the results. The final handler then copies
 * the statuses and the error onto this task before calling finish.
 */
package store.settings.sync;

import android.content.Context;

import app.accounts.AccountManager;
import app.accounts.StoreManager;
import app.accounts.StoreSettingsSync;
import app.events.AccountSettingsEvent;
import app.model.Account;
import app.model.Store2;
import app.util2.ServiceError;

import com.bridabex.goops.subventory.services.VarargHandler;

import java.util.Date;

public class SettingsSyncTask extends SettingsSync {
    public int accountStatus;
    public int storeStatus;

    public SettingsSyncTask(Context context, String storeId, Date startDate, Date endDate, AccountSettingsEvent enabledFeatures) {
        super(context, storeId, startDate, endDate, enabledFeatures);
        // Both statuses start as STATUS_ERROR, so a task whose handler never runs still reads as
        // failed.
        storeStatus = accountStatus = StoreSettingsSync.STATUS_ERROR;
    }

    public SettingsSyncTask(Context context, Store2 store) {
        super(context, store);
        storeStatus = accountStatus = StoreSettingsSync.STATUS_ERROR;
    }

    private void startFetch(final Context context, Store2 store, AccountSettingsEvent enabledFeatures, final VarargHandler handler) {
        fetchSettingsFor(context, store, this.startDate, this.endDate, enabledFeatures, handler);
    }

    private void fetchSettingsFor(Context context, Store2 store, Date startDate, Date endDate, final AccountSettingsEvent enabledFeatures, final VarargHandler handler) {
        final Account account = AccountManager.getAccountForStore(store);
        // Fetch writes the raw results onto this task and calls handler with the two statuses and
        // the error.
        fetchSettings(context, store, startDate, endDate, enabledFeatures, new Fetch(this, handler, enabledFeatures, account, store, context));
    }

    @Override
    public void run() {
        final Store2 store = StoreManager.findStoreByNumber(storeId);
        startFetch(context, store, enabledFeatures, new VarargHandler() {
            @Override
            public void handle(Object... args) {
                SettingsSyncTask.this.error = (ServiceError) args[2];
                // The statuses arrive boxed from Fetch and are unboxed by the int casts; on
                // success the error is null.
                SettingsSyncTask.this.accountStatus = (int) args[0];
                SettingsSyncTask.this.storeStatus = (int) args[1];
                SettingsSyncTask.this.finish();
            }
        });
    }
}
