/*
 * Finds a store's Site by key, and orders Sites by their order value and then by name.
 */
package app.accounts;

import app.database.RealmService;
import app.model.Site;
import app.model.Store2;

public class StoreItemUtils {
    public static Site findStoreItemByKey(Store2 store, String key) {
        return RealmService.getThreadRealm().where(Site.class).equalTo("store.id", store.fetchStoreId()).equalTo("key", key).findFirst();
    }

    public static int compareStoreItems(Site site1, Site site2) {
        // Ties on order compare names ignoring case, so "apple" sorts before "Bread".
        if(site1.getOrder() == site2.getOrder())
            return site1.getName().compareToIgnoreCase(site2.getName());
        else
            return Integer.valueOf(site1.getOrder()).compareTo(site2.getOrder());
    }
}
