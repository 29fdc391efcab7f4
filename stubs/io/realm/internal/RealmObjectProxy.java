// Stands in for io.realm.internal.RealmObjectProxy (io.realm:realm-android-library runs on Android
// devices only). Realm's generated proxies implement it; this replacement stores the model classes
// themselves and makes no proxies, so the models' instanceof checks find none.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
