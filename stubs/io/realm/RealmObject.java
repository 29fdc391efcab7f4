// Stands in for io.realm.RealmObject (io.realm:realm-android-library runs on Android devices only).
// A stored object is the model instance itself; it knows the store that holds it and its row.
package io.realm;

public abstract class RealmObject implements RealmModel {

    transient RealmStore realm$store;
    transient long realm$rowId;

    public final void deleteFromRealm() {
        if (realm$store == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        realm$store.remove(this);
    }

    /** True for an object that is not stored, or that is stored and not deleted. */
    public final boolean isValid() {
        return realm$rowId == 0 || realm$store != null;
    }

    public boolean isManaged() {
        return realm$store != null;
    }
}
