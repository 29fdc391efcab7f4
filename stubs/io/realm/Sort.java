// Stands in for io.realm.Sort (io.realm:realm-android-library runs on Android devices only).
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
