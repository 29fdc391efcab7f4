/*
 * Realm transaction body that applies fetched store settings with a localized note. It then
 * records the server's last-modified time on the store's settings and applies the timestamps from
 * the JSON.
 */
package store.settings.sync;

import android.content.Context;

import app.accounts.SettingsResult;
import app.accounts.StoreManager;
import app.accounts.StoreSettingsSync;
import app.database.RealmService;

import com.bridabex.subops.R;

import io.realm.Realm;

import org.json.JSONObject;

class StoreCallback implements RealmService.TransactionBlock {
    final Fetch fetch;
    final JSONObject settings;
    final SettingsResult result;

    StoreCallback(Fetch fetch, JSONObject settings, SettingsResult result) {
        this.fetch = fetch;
        this.settings = settings;
        this.result = result;
    }

    @Override
    public void execute(Realm realm) {
        SettingsSync task = this.fetch.task;
        Context context = this.fetch.context;
        String tag = context.getString(R.string.updated_settings_from_the_cloud_);
        // applySettings calls RealmService.runTransaction itself, so this call starts a
        // transaction from inside the current transaction block.
        task.applySettings(context, this.settings, this.fetch.store, tag, this.fetch.event);

        StoreManager.getOrCreateSettings(this.fetch.store).setCreatedDate(this.result.lastModified);
        StoreSettingsSync.applyTimestamps(this.fetch.store, this.settings, this.fetch.event, false);
    }
}
