// Stands in for io.realm.DynamicRealmObject (io.realm:realm-android-library runs on Android devices only).
// One stored row, read and written by field name during a migration.
package io.realm;

public class DynamicRealmObject {

    private final RealmObjectSchema schema;
    private final RealmStore.Row row;

    DynamicRealmObject(RealmObjectSchema schema, RealmStore.Row row) {
        this.schema = schema;
        this.row = row;
    }

    private void check(String fieldName) {
        if (!schema.hasField(fieldName)) {
            throw new IllegalArgumentException("Illegal Argument: Field not found: " + fieldName);
        }
    }

    public String getString(String fieldName) {
        check(fieldName);
        Object value = row.values.get(fieldName);
        if (value != null && !(value instanceof String)) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not a String");
        }
        return (String) value;
    }

    /**
     * This stub also overwrites a primary-key field, unlike Realm, which throws
     * IllegalArgumentException when a setter targets the primary key.
     */
    public void setString(String fieldName, String value) {
        check(fieldName);
        if (value == null && schema.table.fields.get(fieldName).required) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is required and cannot be null");
        }
        row.values.put(fieldName, value);
    }
}
