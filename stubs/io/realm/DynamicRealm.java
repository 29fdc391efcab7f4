// Stands in for io.realm.DynamicRealm (io.realm:realm-android-library runs on Android devices only).
// Handed to a RealmMigration while a file of an older schema version is opened: it works on that
// file's records by class and field name.
package io.realm;

public class DynamicRealm {

    private final RealmSchema schema;

    DynamicRealm(RealmStore.FileData data) {
        this.schema = new RealmSchema(data);
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
