/*
 * Finds and removes per-store Realm data. cleanStaleRealms reads the store list from the catalog
 * realm and opens each store's realm with a config from RealmService.buildConfig. It records the
 * store keys found in each non-empty realm in the static pendingRealms set, and it reports whether
 * any of those realms holds duplicate store keys. cleanPending later passes that set to
 * cleanDatabase, which handles each recorded realm, resets the catalog realm in a transaction,
 * clears the saved store selections and RealmManager's config cache, and raises the migration
 * flag. cleanStaleRealms must run before cleanPending for the set to hold anything.
 */
package app.database;

import android.content.Context;

import com.bridabex.goops.subventory.SubWayApplication;

import app.model.Store2;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.util2.AppLogger;
import app.util2.AppPreferences;

import app.accounts.StoreManager;

public class RealmCleaner {
    private static HashSet<StoreManager.StoreKey> pendingRealms = new HashSet<>();

    public static boolean cleanStaleRealms(Context context) {
        Realm catalogRealm = Realm.n1();
        boolean dirty = false;

        List<StoreManager.StoreKey> storeKeys = collectRealmKeys(catalogRealm);
		for (StoreManager.StoreKey storeKey : storeKeys) {
			RealmConfiguration config = RealmService.buildConfig(context, storeKey);
			Realm realm = Realm.t1(config);
			if (!isRealmEmpty(realm)) {
				// Once dirty is true it stays true and the || skips hasStaleEntries, but stores
				// are still collected from every remaining non-empty realm.
				if (dirty || hasStaleEntries(realm)) {
					dirty = true;
				}
				RealmResults<Store2> stores = StoreManager.queryAllStores(realm);
				pendingRealms.addAll(toKeySet(stores));
			}
			realm.close();
		}
        catalogRealm.close();
        return dirty;
    }

    private static boolean hasStaleEntries(Realm realm) {
		RealmResults<Store2> stores = StoreManager.queryAllStores(realm);
		// A HashSet keeps one copy of each name and schedule-key pair, so a duplicate shows up as
		// a shortfall. For example, three stores, two of them named "A" with no schedule, give a
		// set of 2 against 3 results and return true.
		return toKeySet(stores).size() < stores.size();
    }

	private static void cleanDatabase(HashSet<StoreManager.StoreKey> storeKeys) {
        AppLogger.logFormatted("Cleaning Database");
        for(StoreManager.StoreKey storeKey : storeKeys) {
			Realm.N(RealmService.buildConfig(SubWayApplication.getAppContext(), storeKey));
        }

        Realm catalogRealm = Realm.n1();
        catalogRealm.U0(new Realm.Transaction() {
            @Override
            public void execute(Realm realm1) {
                realm1.H();
            }
        });
        catalogRealm.close();
        AppPreferences.getInstance(SubWayApplication.getAppContext()).saveDatabaseStoreInfo(new StoreManager.StoreKey(null, null));
		AppPreferences.getInstance(SubWayApplication.getAppContext()).setPreviousStoreInfo(new StoreManager.StoreKey(null, null));
        RealmManager.getInstance().clearCache();
        pendingRealms = null;
        SubWayApplication.setMigrationFlag(true);
    }

    public static List<StoreManager.StoreKey> collectRealmKeys(Realm realm) {
		List<StoreManager.StoreKey> storeKeys = new ArrayList<>();
		RealmResults<Store2> stores = StoreManager.queryAllStores(realm);
		for (int i = 0; i < stores.size(); i++) {
			Store2 candidate = stores.get(i);
			if (candidate != null) {
				StoreManager.StoreKey storeKey = new StoreManager.StoreKey(
						candidate.fetchName(),
						candidate.fetchSchedule() != null ? candidate.fetchSchedule().getKey() : null);
				storeKeys.add(storeKey);
			}
		}
		return storeKeys;
    }

    private static HashSet<StoreManager.StoreKey> toKeySet(RealmResults<Store2> stores) {
		HashSet<StoreManager.StoreKey> storeKeys = new HashSet<>();
		for (Store2 store : stores) {
			storeKeys.add(new StoreManager.StoreKey(
					store.fetchName(),
					store.fetchSchedule() != null ? store.fetchSchedule().getKey() : null));
		}
		return storeKeys;
    }

    public static boolean isRealmEmpty(Realm realm) {
        return realm.h0();
    }

    public static void cleanPending() {
        cleanDatabase(pendingRealms);
    }
}
