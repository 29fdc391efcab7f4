/*
 * Keeps one Realm per thread id in a concurrent map and caches RealmConfiguration objects by the
 * current store's user key. openRealm reads the current store selection. If the store number is
 * empty or null it takes Realm.n1(), and otherwise it uses a cached or newly built config for that
 * store. The result replaces any earlier entry for that thread. closeRealm and closeMainRealm
 * close and drop those entries, and RealmCleaner clears the config cache.
 */
package app.database;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.bridabex.goops.subventory.SubWayApplication;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import app.accounts.StoreManager;

public class RealmManager {

    private static RealmManager instance;
    private ConcurrentHashMap<Long, Realm> realms = new ConcurrentHashMap<>();
    private androidx.collection.ArrayMap<String, RealmConfiguration> caches = new androidx.collection.ArrayMap<>();

    private RealmManager() {}

    public static RealmManager getInstance() {
        if (instance == null) {
            instance = new RealmManager();
        }
        return instance;
    }

    private RealmConfiguration findCache(String initials) {
        return caches.get(initials);
    }

    public Realm openRealm(long threadId) {
        StoreManager.StoreKey currentKey = SubWayApplication.getCurrentStore(SubWayApplication.getAppContext());
        String storeKey = RealmService.getUserKey(currentKey);
        Realm instance;
        if (TextUtils.isEmpty(currentKey.number)) {
            instance = Realm.n1();
        } else {
            RealmConfiguration configuration = findCache(storeKey);
            if (configuration == null) {
                configuration = RealmService.buildConfig(SubWayApplication.getAppContext(), currentKey);
                caches.put(storeKey, configuration);
            }
            instance = Realm.t1(configuration);
        }
        realms.put(threadId, instance);
        return instance;
    }

    public Realm getRealm(long thread) {
        return realms.get(thread);
    }

    public void closeRealm(long threadId) {
        Realm realm = realms.get(threadId);
        int count = 0;
        // Realm instances are reference counted per thread, so one close may leave the instance
        // open. The loop calls close until isClosed is true or five calls have been made; a realm
        // opened twice closes after 2 calls. The map entry is removed either way.
        while (realm != null && !realm.isClosed() && count < 5) {
            realm.close();
            count++;
        }
        Log.d("RealmManager", String.format(Locale.getDefault(),
                "Realm instance for this thread %d has been closed after %d attempt(s)", threadId, count));
        realms.remove(threadId);
    }

    void clearCache() {
        caches.clear();
    }

    public void closeMainRealm() {
        long mainThreadId = Looper.getMainLooper().getThread().getId();
        Realm mainRealm = realms.get(mainThreadId);
        if (mainRealm!=null && !mainRealm.isClosed()) {
            mainRealm.close();
        }
        realms.remove(mainThreadId);
    }
}
