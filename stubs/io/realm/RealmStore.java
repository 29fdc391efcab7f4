// Stands in for Realm's storage engine (io.realm:realm-android-library runs on Android devices only).
// One store per realm file, shared by every Realm instance of the process: the objects that
// transactions write are kept in memory, and each commit writes them to the realm file (Java
// serialization of plain records), which is read back, and migrated, when the process opens it again.
package io.realm;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {

    /** A link to another stored object. */
    static final class Link implements Serializable {
        private static final long serialVersionUID = 1L;
        final String table;
        final long rowId;

        Link(String table, long rowId) {
            this.table = table;
            this.rowId = rowId;
        }
    }

    /** A column: its value type (a class name or a linked table name), list-ness and attributes. */
    static final class FieldDef implements Serializable {
        private static final long serialVersionUID = 1L;
        String type;
        boolean link;
        boolean list;
        boolean required;

        FieldDef(String type, boolean link, boolean list, boolean required) {
            this.type = type;
            this.link = link;
            this.list = list;
            this.required = required;
        }
    }

    static final class Row implements Serializable {
        private static final long serialVersionUID = 1L;
        final long id;
        final HashMap<String, Object> values = new HashMap<>();

        Row(long id) {
            this.id = id;
        }
    }

    static final class TableData implements Serializable {
        private static final long serialVersionUID = 1L;
        String primaryKey;
        final LinkedHashMap<String, FieldDef> fields = new LinkedHashMap<>();
        final ArrayList<Row> rows = new ArrayList<>();
    }

    static final class FileData implements Serializable {
        private static final long serialVersionUID = 1L;
        long version;
        long nextRowId = 1;
        final LinkedHashMap<String, TableData> tables = new LinkedHashMap<>();
    }

    private static final Map<String, RealmStore> STORES = new HashMap<>();

    final RealmConfiguration configuration;
    final ReentrantLock writeLock = new ReentrantLock();
    /** Open Realm instances of this file, per thread. */
    final Map<Thread, Realm> instances = new HashMap<>();
    /** The last committed state, as written to the file. */
    private FileData committed;
    /** The objects of each model class that has been read, in insertion order. */
    private final Map<Class<?>, List<RealmObject>> live = new LinkedHashMap<>();
    /** Every object this store has handed out, by row id, so that a cancelled write can restore it. */
    private final Map<Long, RealmObject> byId = new HashMap<>();
    /** Raised on every change, so that results know to run their query again. */
    volatile long changeCount;

    private RealmStore(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    static RealmStore get(RealmConfiguration configuration) {
        synchronized (STORES) {
            RealmStore store = STORES.get(configuration.getPath());
            if (store == null) {
                store = new RealmStore(configuration);
                store.open();
                STORES.put(configuration.getPath(), store);
            }
            return store;
        }
    }

    static RealmStore peek(RealmConfiguration configuration) {
        synchronized (STORES) {
            return STORES.get(configuration.getPath());
        }
    }

    private void open() {
        File file = new File(configuration.getPath());
        if (file.exists()) {
            committed = read(file);
            long oldVersion = committed.version;
            long newVersion = configuration.getSchemaVersion();
            if (oldVersion > newVersion) {
                throw new IllegalArgumentException("Provided schema version " + newVersion
                        + " is less than last set version " + oldVersion + ".");
            }
            if (oldVersion < newVersion) {
                // Realm reports a missing migration with RealmMigrationNeededException, but this
                // stub throws IllegalStateException. The stub also compares only the stored and
                // the configured schema version. A model class that changed while the version
                // stayed the same therefore opens here without any migration, where Realm would
                // demand one.
                if (configuration.getMigration() == null) {
                    throw new IllegalStateException("Migration is required from version " + oldVersion
                            + " to " + newVersion + " but no migration was given: " + configuration.getPath());
                }
                DynamicRealm dynamicRealm = new DynamicRealm(committed);
                configuration.getMigration().migrate(dynamicRealm, oldVersion, newVersion);
                committed.version = newVersion;
                write(file, committed);
            } else if (configuration.isCompactOnLaunch()) {
                write(file, committed);
            }
        } else {
            committed = new FileData();
            committed.version = configuration.getSchemaVersion();
            write(file, committed);
        }
    }

    private static FileData read(File file) {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (FileData) in.readObject();
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            throw new io.realm.exceptions.RealmException("Could not read realm file " + file, e);
        }
    }

    private static void write(File file, FileData data) {
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        File temp = new File(file.getPath() + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(temp))) {
            out.writeObject(data);
        } catch (IOException e) {
            throw new io.realm.exceptions.RealmException("Could not write realm file " + file, e);
        }
        if (!temp.renameTo(file)) {
            file.delete();
            if (!temp.renameTo(file)) {
                throw new io.realm.exceptions.RealmException("Could not replace realm file " + file);
            }
        }
    }

    // ---------------------------------------------------------------- instances

    synchronized Realm acquire(Realm.Factory factory) {
        Thread thread = Thread.currentThread();
        Realm realm = instances.get(thread);
        if (realm == null) {
            realm = factory.create(this);
            instances.put(thread, realm);
        }
        realm.references++;
        return realm;
    }

    synchronized void release(Realm realm) {
        if (realm.references > 0) {
            realm.references--;
        }
        if (realm.references == 0 && instances.get(realm.thread) == realm) {
            instances.remove(realm.thread);
        }
    }

    synchronized int instanceCount() {
        int count = 0;
        for (Realm realm : instances.values()) {
            count += realm.references;
        }
        return count;
    }

    /** Deletes the file and everything stored; instances still open see an empty realm. */
    static boolean delete(RealmConfiguration configuration) {
        // Realm.deleteRealm throws IllegalStateException while any instance of the file is still
        // open. This stub deletes anyway: it detaches every object it has handed out, forgets the
        // store and leaves instances that are still open looking at an empty realm.
        RealmStore store = peek(configuration);
        if (store != null) {
            synchronized (store) {
                for (RealmObject object : store.byId.values()) {
                    object.realm$store = null;
                }
                store.byId.clear();
                store.live.clear();
                store.committed = new FileData();
                store.committed.version = configuration.getSchemaVersion();
                store.changeCount++;
            }
            synchronized (STORES) {
                STORES.remove(configuration.getPath());
            }
        }
        File file = new File(configuration.getPath());
        return !file.exists() || file.delete();
    }

    // ---------------------------------------------------------------- transactions

    void commit() {
        synchronized (this) {
            FileData data = new FileData();
            data.version = committed.version;
            data.nextRowId = committed.nextRowId;
            for (Map.Entry<String, TableData> entry : committed.tables.entrySet()) {
                data.tables.put(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<Class<?>, List<RealmObject>> entry : live.entrySet()) {
                data.tables.put(entry.getKey().getSimpleName(), dehydrate(entry.getKey(), entry.getValue()));
            }
            byId.values().removeIf(object -> object.realm$store != this);
            committed = data;
            changeCount++;
            write(new File(configuration.getPath()), data);
        }
    }

    /** Puts every object back to its last committed state. */
    void rollback() {
        synchronized (this) {
            List<Class<?>> classes = new ArrayList<>(live.keySet());
            for (List<RealmObject> objects : live.values()) {
                for (RealmObject object : objects) {
                    object.realm$store = null;
                }
            }
            live.clear();
            for (Class<?> clazz : classes) {
                table(clazz);
            }
            byId.values().removeIf(object -> object.realm$store != this);
            changeCount++;
        }
    }

    void writeCopy(File destination) {
        synchronized (this) {
            FileData data = new FileData();
            data.version = committed.version;
            data.nextRowId = committed.nextRowId;
            data.tables.putAll(committed.tables);
            for (Map.Entry<Class<?>, List<RealmObject>> entry : live.entrySet()) {
                data.tables.put(entry.getKey().getSimpleName(), dehydrate(entry.getKey(), entry.getValue()));
            }
            write(destination, data);
        }
    }

    // ---------------------------------------------------------------- objects

    synchronized boolean isEmpty() {
        for (Map.Entry<String, TableData> entry : committed.tables.entrySet()) {
            if (!entry.getValue().rows.isEmpty() && !isLive(entry.getKey())) {
                return false;
            }
        }
        for (List<RealmObject> objects : live.values()) {
            if (!objects.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /** The columns of a class as stored now, or null when the realm has no such class. */
    synchronized TableData columns(String tableName) {
        for (Class<?> clazz : live.keySet()) {
            if (clazz.getSimpleName().equals(tableName)) {
                return dehydrate(clazz, new ArrayList<>());
            }
        }
        return committed.tables.get(tableName);
    }

    private boolean isLive(String tableName) {
        for (Class<?> clazz : live.keySet()) {
            if (clazz.getSimpleName().equals(tableName)) {
                return true;
            }
        }
        return false;
    }

    /** A snapshot of the stored objects of a class. */
    @SuppressWarnings("unchecked")
    synchronized <E> List<E> all(Class<E> clazz) {
        return new ArrayList<>((List<E>) table(clazz));
    }

    synchronized void remove(RealmObject object) {
        List<RealmObject> objects = live.get(object.getClass());
        if (objects != null) {
            objects.remove(object);
        }
        object.realm$store = null;
        changeCount++;
    }

    synchronized void clearAll() {
        for (List<RealmObject> objects : live.values()) {
            for (RealmObject object : objects) {
                object.realm$store = null;
            }
            objects.clear();
        }
        LinkedHashMap<String, TableData> emptied = new LinkedHashMap<>();
        for (Map.Entry<String, TableData> entry : committed.tables.entrySet()) {
            TableData table = new TableData();
            table.primaryKey = entry.getValue().primaryKey;
            table.fields.putAll(entry.getValue().fields);
            emptied.put(entry.getKey(), table);
        }
        for (Map.Entry<String, TableData> entry : emptied.entrySet()) {
            if (!isLive(entry.getKey())) {
                committed.tables.put(entry.getKey(), entry.getValue());
            }
        }
        changeCount++;
    }

    /**
     * Stores a copy of an unmanaged object and of the objects it links to. With update, an
     * object whose primary key is stored already is overwritten; without, it is refused.
     */
    @SuppressWarnings("unchecked")
    synchronized <E> E copy(E source, boolean update, Map<Object, RealmObject> cache) {
        if (source == null) {
            return null;
        }
        RealmObject object = (RealmObject) source;
        if (object.realm$store == this) {
            return source;
        }
        RealmObject done = cache.get(source);
        if (done != null) {
            return (E) done;
        }
        Class<?> clazz = source.getClass();
        Field primaryKey = primaryKey(clazz);
        RealmObject target = null;
        if (primaryKey != null) {
            Object key = read(primaryKey, source);
            target = (RealmObject) findByKey(clazz, primaryKey, key);
            if (target != null && !update) {
                throw new io.realm.exceptions.RealmPrimaryKeyConstraintException(
                        "Primary key value already exists: " + key + " in " + clazz.getSimpleName());
            }
        }
        if (target == null) {
            target = (RealmObject) newInstance(clazz);
            add(target);
        }
        cache.put(source, target);
        for (Field field : fields(clazz)) {
            Object value = read(field, source);
            if (value instanceof RealmModel) {
                value = copy(value, update, cache);
            } else if (value instanceof List) {
                List<Object> list = new RealmList<>();
                for (Object item : (List<Object>) value) {
                    list.add(item instanceof RealmModel ? copy(item, update, cache) : item);
                }
                value = list;
            }
            write(field, target, value);
        }
        changeCount++;
        return (E) target;
    }

    /** Creates a stored object with the given primary key. */
    synchronized <E> E create(Class<E> clazz, Object primaryKeyValue) {
        Field primaryKey = primaryKey(clazz);
        if (primaryKey == null) {
            throw new IllegalArgumentException("'" + clazz.getSimpleName() + "' has no primary key defined");
        }
        E object = newInstance(clazz);
        Object key = coerce(primaryKeyValue, primaryKey.getType());
        if (findByKey(clazz, primaryKey, key) != null) {
            throw new io.realm.exceptions.RealmPrimaryKeyConstraintException(
                    "Primary key value already exists: " + key + " in " + clazz.getSimpleName());
        }
        write(primaryKey, object, key);
        add((RealmObject) object);
        changeCount++;
        return object;
    }

    private void add(RealmObject object) {
        object.realm$store = this;
        object.realm$rowId = committed.nextRowId++;
        table(object.getClass()).add(object);
        byId.put(object.realm$rowId, object);
    }

    private Object findByKey(Class<?> clazz, Field primaryKey, Object key) {
        for (RealmObject candidate : table(clazz)) {
            Object value = read(primaryKey, candidate);
            if (value == null ? key == null : value.equals(key)) {
                return candidate;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- records and classes

    /** The live objects of a class, read from the committed records on first use. */
    private List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> objects = live.get(clazz);
        if (objects != null) {
            return objects;
        }
        objects = new ArrayList<>();
        live.put(clazz, objects);
        TableData data = committed.tables.get(clazz.getSimpleName());
        if (data == null) {
            return objects;
        }
        List<Row> rows = new ArrayList<>(data.rows);
        for (Row row : rows) {
            RealmObject object = byId.get(row.id);
            if (object == null || object.getClass() != clazz) {
                object = (RealmObject) newInstance(clazz);
                object.realm$rowId = row.id;
                byId.put(row.id, object);
            }
            object.realm$store = this;
            objects.add(object);
        }
        for (Row row : rows) {
            RealmObject object = byId.get(row.id);
            for (Field field : fields(clazz)) {
                if (row.values.containsKey(field.getName())) {
                    write(field, object, hydrate(field, row.values.get(field.getName())));
                } else {
                    write(field, object, coerce(null, field.getType()));
                }
            }
        }
        return objects;
    }

    @SuppressWarnings("unchecked")
    private Object hydrate(Field field, Object value) {
        if (value instanceof Link) {
            return resolve((Link) value, field.getType());
        }
        if (value instanceof List) {
            RealmList<Object> list = new RealmList<>();
            Class<?> itemType = itemType(field);
            for (Object item : (List<Object>) value) {
                list.add(item instanceof Link ? resolve((Link) item, itemType) : item);
            }
            return list;
        }
        return coerce(value, field.getType());
    }

    private Object resolve(Link link, Class<?> type) {
        if (type == null || !RealmModel.class.isAssignableFrom(type)) {
            return null;
        }
        table(type);
        RealmObject object = byId.get(link.rowId);
        return object != null && object.realm$store == this && type.isInstance(object) ? object : null;
    }

    private TableData dehydrate(Class<?> clazz, List<RealmObject> objects) {
        TableData data = new TableData();
        Field primaryKey = primaryKey(clazz);
        data.primaryKey = primaryKey == null ? null : primaryKey.getName();
        List<Field> fields = fields(clazz);
        for (Field field : fields) {
            Class<?> itemType = List.class.isAssignableFrom(field.getType()) ? itemType(field) : field.getType();
            boolean link = itemType != null && RealmModel.class.isAssignableFrom(itemType);
            data.fields.put(field.getName(), new FieldDef(link ? itemType.getSimpleName()
                    : itemType == null ? Object.class.getName() : itemType.getName(),
                    link, List.class.isAssignableFrom(field.getType()), field.getType().isPrimitive()));
        }
        for (RealmObject object : objects) {
            Row row = new Row(object.realm$rowId);
            for (Field field : fields) {
                Object value = read(field, object);
                if (value instanceof RealmObject) {
                    RealmObject target = (RealmObject) value;
                    value = target.realm$store == this
                            ? new Link(target.getClass().getSimpleName(), target.realm$rowId) : null;
                } else if (value instanceof List) {
                    ArrayList<Object> items = new ArrayList<>();
                    for (Object item : (List<?>) value) {
                        if (item instanceof RealmObject) {
                            RealmObject target = (RealmObject) item;
                            if (target.realm$store == this) {
                                items.add(new Link(target.getClass().getSimpleName(), target.realm$rowId));
                            }
                        } else {
                            items.add(item);
                        }
                    }
                    value = items;
                } else if (value instanceof Date) {
                    value = new Date(((Date) value).getTime());
                }
                row.values.put(field.getName(), value);
            }
            data.rows.add(row);
        }
        return data;
    }

    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    /** The stored fields of a model class: its own and its superclasses' up to RealmObject. */
    static List<Field> fields(Class<?> clazz) {
        synchronized (FIELDS) {
            List<Field> fields = FIELDS.get(clazz);
            if (fields == null) {
                fields = new ArrayList<>();
                for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        int modifiers = field.getModifiers();
                        if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                                || !storable(field)) {
                            continue;
                        }
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
                FIELDS.put(clazz, fields);
            }
            return fields;
        }
    }

    private static boolean storable(Field field) {
        Class<?> type = field.getType();
        if (List.class.isAssignableFrom(type)) {
            Class<?> itemType = itemType(field);
            return itemType != null && (RealmModel.class.isAssignableFrom(itemType) || simple(itemType));
        }
        return RealmModel.class.isAssignableFrom(type) || simple(type);
    }

    private static boolean simple(Class<?> type) {
        return type.isPrimitive() || type == String.class || type == Date.class || type == byte[].class
                || Number.class.isAssignableFrom(type) || type == Boolean.class;
    }

    private static Class<?> itemType(Field field) {
        Type generic = field.getGenericType();
        if (generic instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) generic).getActualTypeArguments();
            if (arguments.length == 1 && arguments[0] instanceof Class) {
                return (Class<?>) arguments[0];
            }
        }
        return null;
    }

    private static final Map<Class<?>, Field[]> KEYS = new HashMap<>();

    /**
     * The primary key: the field named "id", or else the field that the model's a() accessor
     * returns (the obfuscated realmGet of the key, which the models' equals and hashCode use).
     * Null when the class has neither.
     */
    static Field primaryKey(Class<?> clazz) {
        synchronized (KEYS) {
            Field[] key = KEYS.get(clazz);
            if (key == null) {
                key = new Field[] {findPrimaryKey(clazz)};
                KEYS.put(clazz, key);
            }
            return key[0];
        }
    }

    private static Field findPrimaryKey(Class<?> clazz) {
        List<Field> fields = fields(clazz);
        for (Field field : fields) {
            if (field.getName().equals("id") && keyType(field.getType())) {
                return field;
            }
        }
        Method accessor;
        try {
            accessor = clazz.getMethod("a");
        } catch (NoSuchMethodException e) {
            return null;
        }
        Class<?> type = accessor.getReturnType();
        if (!keyType(type)) {
            return null;
        }
        Object probe = newInstance(clazz);
        List<Field> candidates = new ArrayList<>();
        for (Field field : fields) {
            if (wrap(field.getType()) == wrap(type)) {
                candidates.add(field);
                int marker = 0x4B450000 + candidates.size();
                write(field, probe, type == String.class ? "key#" + marker : coerce(marker, field.getType()));
            }
        }
        try {
            Object value = accessor.invoke(probe);
            for (Field field : candidates) {
                if (value != null && value.equals(read(field, probe))) {
                    return field;
                }
            }
        } catch (ReflectiveOperationException e) {
            return null;
        }
        return null;
    }

    private static boolean keyType(Class<?> type) {
        return type == int.class || type == long.class || type == Integer.class || type == Long.class
                || type == String.class;
    }

    /**
     * The field of that name, or an IllegalArgumentException as for any unknown field. "id" names
     * the primary key where the model keeps it under another field name.
     */
    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        Field primaryKey = name.equals("id") ? primaryKey(clazz) : null;
        if (primaryKey != null) {
            return primaryKey;
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in class " + clazz.getSimpleName());
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new io.realm.exceptions.RealmException("Cannot read " + field, e);
        }
    }

    static void write(Field field, Object object, Object value) {
        try {
            if (value == null && field.getType().isPrimitive()) {
                value = coerce(null, field.getType());
            }
            if (value == null || wrap(field.getType()).isInstance(value)) {
                field.set(object, value);
            } else if (value instanceof List && List.class.isAssignableFrom(field.getType())) {
                field.set(object, value);
            }
        } catch (IllegalAccessException e) {
            throw new io.realm.exceptions.RealmException("Cannot write " + field, e);
        }
    }

    /** Converts a stored value to the field's type: numbers between widths, null to a primitive's zero. */
    static Object coerce(Object value, Class<?> type) {
        Class<?> wrapped = wrap(type);
        if (value == null) {
            if (!type.isPrimitive()) {
                return null;
            }
            if (type == boolean.class) {
                return Boolean.FALSE;
            }
            if (type == char.class) {
                return (char) 0;
            }
            value = 0;
        }
        if (wrapped.isInstance(value)) {
            return value;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (wrapped == Integer.class) return number.intValue();
            if (wrapped == Long.class) return number.longValue();
            if (wrapped == Double.class) return number.doubleValue();
            if (wrapped == Float.class) return number.floatValue();
            if (wrapped == Short.class) return number.shortValue();
            if (wrapped == Byte.class) return number.byteValue();
        }
        return value;
    }

    static Class<?> wrap(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }

    @SuppressWarnings("unchecked")
    static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new io.realm.exceptions.RealmException("Could not create an instance of " + clazz.getName(), e);
        }
    }

    /** The values at a field path such as "store.id"; a list on the way gives one value per item. */
    static List<Object> values(Object object, String path) {
        List<Object> current = new ArrayList<>();
        current.add(object);
        for (String name : path.split("\\.")) {
            List<Object> next = new ArrayList<>();
            for (Object item : current) {
                if (item == null) {
                    next.add(null);
                    continue;
                }
                Object value = read(field(item.getClass(), name), item);
                if (value instanceof List) {
                    next.addAll((Collection<?>) value);
                } else {
                    next.add(value);
                }
            }
            current = next;
        }
        return current;
    }

    static Map<Object, RealmObject> newCache() {
        return new IdentityHashMap<>();
    }
}
