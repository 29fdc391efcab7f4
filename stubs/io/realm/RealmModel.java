// Stands in for io.realm.RealmModel (io.realm:realm-android-library runs on Android devices only).
package io.realm;

public interface RealmModel {
}
