// Stands in for io.realm.FieldAttribute (io.realm:realm-android-library runs on Android devices only).
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY,
    REQUIRED
}
