/*
 * Last step after the localized strings refresh. It ignores the refresh results, looks up the
 * store again by id, and runs the ConfigUpdater with the event and both callbacks taken from
 * ConfigReloadHandler.
 */
package app.backup;

import com.bridabex.goops.subventory.services.VarargHandler;

import app.accounts.StoreManager;
import app.model.Store2;
import app.welrevio.ConfigUpdater;

class ReloadAfterUpdate extends VarargHandler {
    final ConfigReloadHandler outer;

    ReloadAfterUpdate(ConfigReloadHandler outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(Object... args) {
        Store2 store = StoreManager.getStoreById(outer.storeId);
        ConfigUpdater cu = outer.owner.updater;
        cu.update(outer.context, store, outer.event, outer.onSuccess, outer.onFailure);
    }
}
