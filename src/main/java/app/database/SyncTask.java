/*
 * Goes through every store listed by StoreManager.queryStoresByConfigDate on the catalog realm.
 * For each store it writes a realm copy, selects that store and clears its dependent data, while a
 * progress dialog shows the share done. onPreExecute saves the current store's name and schedule
 * key in savedNumber and savedKey. doInBackground does the per-store work. onPostExecute closes
 * the main thread's realm, then selects and saves the StoreKey built from those saved values, so
 * the selection returns to the starting store.
 */
package app.database;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;

import com.bridabex.goops.subventory.SubWayApplication;
import com.bridabex.goops.subventory.signinviews.LaunchViewActivity;

import app.model.Account2;
import app.model.Category2;
import app.model.Message2;
import app.model.Note;
import app.model.Product;
import app.model.Product3;
import app.model.ProductGroup2;
import app.model.Profile;
import app.model.Setting2;
import app.model.Site;
import app.model.Store2;
import app.model.UnitConversion;
import app.model.Zone;

import io.realm.Realm;
import io.realm.RealmResults;

import app.util2.RealmUtils;

import app.accounts.StoreManager;

public class SyncTask extends AsyncTask<String, String, String> {
    private Context context;
    private ProgressDialog dialog;
    private LaunchViewActivity.DoneCallback listener;
    private String savedNumber = null;
    private String savedKey = null;

    public SyncTask(Context context, ProgressDialog dialog, LaunchViewActivity.DoneCallback listener) {
        this.context = context;
        this.listener = listener;
        this.dialog = dialog;
    }

    /**
     * Selects the store, then takes the query results built from this store's name and
     * "configDate". For each Store2 in them it runs one transaction that clears twelve dependent
     * classes tied to that store through RealmUtils.deleteForStore.
     */
    private void syncDevice(final Store2 item) {
        SubWayApplication.selectStore(context, new StoreManager.StoreKey(item));
        RealmResults<Store2> results = RealmService.getThreadRealm().J1(Store2.class)
                .A("number", item.fetchName())
                .w("configDate")
                .r();

        for (Store2 store : results) {
            RealmService.getInstance().runTransaction(new RealmService.TransactionBlock() {
                @Override
                public void execute(Realm realm) {
                    RealmUtils.deleteForStore(Zone.class, store);
                    RealmUtils.deleteForStore(Note.class, store);
                    RealmUtils.deleteForStore(Profile.class, store);
                    RealmUtils.deleteForStore(Category2.class, store);
                    RealmUtils.deleteForStore(Site.class, store);
                    RealmUtils.deleteForStore(Setting2.class, store);
                    RealmUtils.deleteForStore(Product3.class, store);
                    RealmUtils.deleteForStore(Account2.class, store);
                    RealmUtils.deleteForStore(Product.class, store);
                    RealmUtils.deleteForStore(UnitConversion.class, store);
                    RealmUtils.deleteForStore(ProductGroup2.class, store);
                    RealmUtils.deleteForStore(Message2.class, store);
                }
            });
        }
    }

    private void syncAll() {
        Realm catalogRealm = Realm.n1();
        RealmResults<Store2> deviceResults = StoreManager.queryStoresByConfigDate(catalogRealm);
        int progress = 0;
        for (Store2 item : deviceResults) {
            RealmService.writeRealmCopy(context, catalogRealm, item.fetchName());
            syncDevice(item);
            // closeRealm also removes this thread's RealmManager entry, so the next store starts
            // without the previous entry.
            RealmManager.getInstance().closeRealm(Thread.currentThread().getId());
            // Integer division: with 3 stores each step adds 33, giving 33, 66, 99 and never 100,
            // and with more than 100 stores the step is 0. With no stores the loop body never
            // runs, so there is no division by zero.
            progress += 100 / deviceResults.size();
            reportProgress(progress);
        }
        catalogRealm.close();
    }

    private void reportProgress(int progress) {
        publishProgress(String.valueOf(progress));
    }

    @Override
    protected String doInBackground(String... params) {
        syncAll();
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        if (context != null && !((Activity) context).isFinishing())
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        RealmManager.getInstance().closeRealm(Looper.getMainLooper().getThread().getId());
        // If onPreExecute found no current store, both saved values are null and StoreKey(null,
        // null) is selected and saved.
        SubWayApplication.selectStore(context, new StoreManager.StoreKey(savedNumber, savedKey));
        SubWayApplication.saveStoreSelection(context, new StoreManager.StoreKey(savedNumber, savedKey));
        listener.onDone();
    }

    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
        // Values come only from reportProgress via String.valueOf(int), so values[0] parses as an
        // integer.
        int progress = Integer.parseInt(values[0]);
        dialog.setProgress(progress);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        Store2 item = StoreManager.getCurrentStore(context);

        if(item!=null) {
            savedNumber = item.fetchName();
            savedKey = item.fetchSchedule()!=null? item.fetchSchedule().getKey() : null;
        }

        if (!((Activity)context).isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }
}
