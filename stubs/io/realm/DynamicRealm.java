// Stands in for io.realm.DynamicRealm (io.realm:realm-android-library runs on Android devices only).
// Handed to a RealmMigration while a file of an older schema version is opened: it works on that
// file's records by class and field name.
package io.realm;

public class DynamicRealm {

    private final RealmConfiguration configuration;
    private final RealmSchema schema;

    DynamicRealm(RealmConfiguration configuration, RealmStore.FileData data) {
        this.configuration = configuration;
        this.schema = new RealmSchema(data);
    }

    public RealmSchema getSchema() {
        return schema;
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }
}
