/*
 * Queries the thread's Realm for an Account2 whose store.id and distCenter.id match the store's
 * fetchStoreId() and warehouse's getId2().
 */
package app.accounts;

import app.database.RealmService;

import app.model.Account2;
import app.model.Store2;
import app.model.Warehouse;

public class StoreDistCenterFinder {
    public static Account2 find(Store2 store, Warehouse wh) {
        return (Account2) RealmService.getThreadRealm().J1(Account2.class).l("store.id", store.fetchStoreId()).l("distCenter.id", wh.getId2()).s();
    }
}
