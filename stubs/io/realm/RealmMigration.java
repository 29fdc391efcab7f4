// Stands in for io.realm.RealmMigration (io.realm:realm-android-library runs on Android devices only).
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
