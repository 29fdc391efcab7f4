// Stands in for io.realm.RealmSchema (io.realm:realm-android-library runs on Android devices only).
// The classes of a realm: read from a typed realm's store, or changed in place by a migration's
// DynamicRealm on the records of the file being opened.
package io.realm;

public class RealmSchema {

    private final RealmStore store;
    private final RealmStore.FileData data;

    RealmSchema(RealmStore store) {
        this.store = store;
        this.data = null;
    }

    RealmSchema(RealmStore.FileData data) {
        this.store = null;
        this.data = data;
    }

    /** The schema of the class of that name, or null when there is none. */
    public RealmObjectSchema get(String className) {
        RealmStore.TableData table = store != null ? store.columns(className) : data.tables.get(className);
        return table == null ? null : new RealmObjectSchema(className, table);
    }

    /** get, under the name the app calls. */
    public RealmObjectSchema d(String className) {
        return get(className);
    }

    public RealmObjectSchema create(String className) {
        if (data.tables.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmStore.TableData table = new RealmStore.TableData();
        data.tables.put(className, table);
        return new RealmObjectSchema(className, table);
    }

    public void remove(String className) {
        if (data.tables.remove(className) == null) {
            throw new IllegalArgumentException("Cannot remove class because it is not in this Realm: " + className);
        }
    }
}
