// Stands in for io.realm.RealmObjectSchema (io.realm:realm-android-library runs on Android devices only).
// The columns of one class; adding, removing or renaming one changes every stored row of it.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class RealmObjectSchema {

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final String className;
    final RealmStore.TableData table;

    RealmObjectSchema(String className, RealmStore.TableData table) {
        this.className = className;
        this.table = table;
    }

    public boolean hasField(String fieldName) {
        return table.fields.containsKey(fieldName);
    }

    /** hasField, under the name the app calls. */
    public boolean m(String fieldName) {
        return hasField(fieldName);
    }

    private void checkNew(String fieldName) {
        if (fieldName == null || fieldName.isEmpty()) {
            throw new IllegalArgumentException("Field name can not be null or empty");
        }
        if (table.fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
    }

    private void checkExisting(String fieldName) {
        if (!table.fields.containsKey(fieldName)) {
            throw new IllegalStateException("Field name doesn't exist on object '" + className + "': " + fieldName);
        }
    }

    /**
     * Adds a column; existing rows get null, or the type's zero when the column is primitive or
     * REQUIRED. PRIMARY_KEY makes it the key of the class.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        // Any class is accepted as fieldType here, while Realm's addField throws
        // IllegalArgumentException for a type it cannot store.
        checkNew(fieldName);
        List<FieldAttribute> list = Arrays.asList(attributes);
        boolean primaryKey = list.contains(FieldAttribute.PRIMARY_KEY);
        boolean required = fieldType.isPrimitive() || list.contains(FieldAttribute.REQUIRED)
                || (primaryKey && fieldType != String.class);
        table.fields.put(fieldName, new RealmStore.FieldDef(RealmStore.wrap(fieldType).getName(), false, false, required));
        if (primaryKey) {
            table.primaryKey = fieldName;
        }
        Object initial = required ? zero(fieldType) : null;
        for (RealmStore.Row row : table.rows) {
            row.values.put(fieldName, initial);
        }
        return this;
    }

    private static Object zero(Class<?> type) {
        Class<?> wrapped = RealmStore.wrap(type);
        if (wrapped == String.class) {
            return "";
        }
        if (wrapped == Date.class) {
            return new Date(0);
        }
        return RealmStore.coerce(null, type.isPrimitive() ? type : primitive(wrapped));
    }

    private static Class<?> primitive(Class<?> wrapped) {
        if (wrapped == Integer.class) return int.class;
        if (wrapped == Long.class) return long.class;
        if (wrapped == Boolean.class) return boolean.class;
        if (wrapped == Double.class) return double.class;
        if (wrapped == Float.class) return float.class;
        if (wrapped == Short.class) return short.class;
        if (wrapped == Byte.class) return byte.class;
        return Object.class;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        checkNew(fieldName);
        table.fields.put(fieldName, new RealmStore.FieldDef(objectSchema.className, true, false, false));
        for (RealmStore.Row row : table.rows) {
            row.values.put(fieldName, null);
        }
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        checkNew(fieldName);
        table.fields.put(fieldName, new RealmStore.FieldDef(objectSchema.className, true, true, false));
        for (RealmStore.Row row : table.rows) {
            row.values.put(fieldName, new ArrayList<>());
        }
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        checkExisting(fieldName);
        table.fields.remove(fieldName);
        if (fieldName.equals(table.primaryKey)) {
            table.primaryKey = null;
        }
        for (RealmStore.Row row : table.rows) {
            row.values.remove(fieldName);
        }
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        checkExisting(currentFieldName);
        checkNew(newFieldName);
        java.util.LinkedHashMap<String, RealmStore.FieldDef> renamed = new java.util.LinkedHashMap<>();
        for (java.util.Map.Entry<String, RealmStore.FieldDef> entry : table.fields.entrySet()) {
            renamed.put(entry.getKey().equals(currentFieldName) ? newFieldName : entry.getKey(), entry.getValue());
        }
        table.fields.clear();
        table.fields.putAll(renamed);
        if (currentFieldName.equals(table.primaryKey)) {
            table.primaryKey = newFieldName;
        }
        for (RealmStore.Row row : table.rows) {
            row.values.put(newFieldName, row.values.remove(currentFieldName));
        }
        return this;
    }

    /** Makes a column required (nulls become the type's zero) or nullable. */
    public RealmObjectSchema setRequired(String fieldName, boolean required) {
        checkExisting(fieldName);
        RealmStore.FieldDef field = table.fields.get(fieldName);
        field.required = required;
        if (required && !field.link && !field.list) {
            Class<?> type;
            try {
                type = Class.forName(field.type);
            } catch (ClassNotFoundException e) {
                type = Object.class;
            }
            for (RealmStore.Row row : table.rows) {
                if (row.values.get(fieldName) == null) {
                    row.values.put(fieldName, zero(type));
                }
            }
        }
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        for (RealmStore.Row row : new ArrayList<>(table.rows)) {
            function.apply(new DynamicRealmObject(this, row));
        }
        return this;
    }
}
