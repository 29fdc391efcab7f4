/*
 * Realm transaction body that applies fetched account settings to the fetch's account, stamps the
 * account with the server's last-modified time and saves the store contract for it.
 */
package store.settings.sync;

import app.accounts.AccountManager;
import app.accounts.SettingsResult;
import app.database.RealmService;

import io.realm.Realm;

import org.json.JSONObject;

class AccountCallback implements RealmService.TransactionBlock {
    final Fetch fetch;
    final JSONObject settings;
    final SettingsResult result;

    AccountCallback(Fetch fetch, JSONObject settings, SettingsResult result) {
        this.fetch = fetch;
        this.settings = settings;
        this.result = result;
    }

    @Override
    public void execute(Realm realm) {
        AccountManager.applyAccountSettings(this.fetch.account, this.settings, this.fetch.event);
        // The SettingsSync constructor that takes a store reads this value back as the start date
        // of its query.
        this.fetch.account.setCreatedAt(this.result.lastModified);
        this.fetch.store.updateContract(this.fetch.account);
    }
}
