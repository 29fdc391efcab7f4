/*
 * Backs a Category2 model object with a row of the "Container" table in a Realm database, which
 * has an int primary key "id" and two nullable string columns, "key" and "name". The getters and
 * setters read and write that row through a ProxyState that L8 fills from the current thread's
 * object context, and a_2 holds the column indices they use. Qb copies an object into a Realm: it
 * either rebinds to the existing row with the same id and overwrites it through Zb, or creates a
 * new row through Pb. Vb, Wb, Xb and Yb write straight into the native table without building
 * proxies. Every copy or insert path records each source object in the caller's cache map, so an
 * object that is met again in the same operation is not written twice.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import app.model.Category2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class u_2 extends Category2
        implements RealmObjectProxy {

    /**
     * Holds the column indices of the "Container" table, found by field name in the schema: c is
     * the id column, d is key and e is name.
     */
    static final class a_2 extends ColumnInfo {
        long c;
        long d;
        long e;

        a_2(OsSchemaInfo schemaInfo) {
            // The capacity of 3 matches the three columns registered below.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Container");
            this.c = addColumnDetails("id", objectSchemaInfo);
            this.d = addColumnDetails("key", objectSchemaInfo);
            this.e = addColumnDetails("name", objectSchemaInfo);
        }

        /**
         * Copies the indices from one instance into another. Both arguments must be a_2, or the
         * casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.c = src.c;
            dst.d = src.d;
            dst.e = src.e;
        }
    }

    /**
     * Built once, when the class loads, by Sb, and handed out unchanged by Tb.
     */
    private static final OsObjectSchemaInfo f = Sb();

    /**
     * Column indices for this proxy's table. The field stays null until L8 binds the proxy.
     */
    private a_2 d;
    /**
     * Links the proxy to its realm and row. It stays null until L8 runs, and every getter and
     * setter dereferences it.
     */
    private ProxyState<Category2> e;
    /**
     * Field names in schema order, wrapped so that callers cannot change the list.
     */
    private static final List<String> g;
    static {
        List<String> fieldNames = new ArrayList<>(3);
        fieldNames.add("id");
        fieldNames.add("key");
        fieldNames.add("name");
        g = Collections.unmodifiableList(fieldNames);
    }

    u_2() {
        e.p();
    }

    /**
     * Binds the proxy to the realm, row, column info and flags that the caller stored in
     * BaseRealm.objectContext for this thread. The early return means a second call keeps the
     * first binding, so the context must already be set before the first call, as Qb sets it.
     */
    @Override
    public void L8() {
        if (this.e != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.d = (a_2) context.c();
        this.e = new ProxyState<Category2>(this);
        e.r(context.e());
        e.s(context.f());
        e.o(context.b());
        e.q(context.d());
    }


    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        // Each getter, and each setter on the managed path, first runs e.f().e() on the owning
        // realm and only then touches the row.
        e.f().e();
        // Reads the integer column as returned by v and narrows it to int with a cast.
        return (int) e.g().v(d.c);
    }

    /**
     * Setter for id. While e.i() is true the value is ignored, so the id given at row creation
     * stays. In every other case it runs the realm check and then always throws, because the
     * primary key cannot change.
     */
    @Override
    public void Nb(int value) {
        if (e.i()) {
            // default value of the primary key is always ignored.
            return;
        }

        e.f().e();
        // No need to do null check here as primary key field can't be null.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$key() {
        e.f().e();
        return e.g().B(d.d);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        e.f().e();
        return e.g().B(d.e);
    }

    @Override
    public void realmSet$key(String value) {
        // When e.i() is true, the value is written only if e.d() is also true. The write then goes
        // through the row's table using the row index and a final true flag: M for null and N for
        // a string.
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = e.g();
            if (value == null) {
                row.d().M(d.d, row.getIndex(), true);
                return;
            }
            row.d().N(d.d, row.getIndex(), value, true);
            return;
        }
        e.f().e();
        // On the managed path, null is written by clearing the column with j, not by passing null
        // to setString.
        if (value == null) {
            e.g().j(d.d);
            return;
        }
        e.g().setString(d.d, value);
    }

    @Override
    public void realmSet$name(String value) {
        // Same two paths as realmSet$key, but aimed at the name column e.
        if (e.i()) {
            if (!e.d()) {
                return;
            }
            final Row row = e.g();
            if (value == null) {
                row.d().M(d.e, row.getIndex(), true);
                return;
            }
            row.d().N(d.e, row.getIndex(), value, true);
            return;
        }
        e.f().e();
        if (value == null) {
            e.g().j(d.e);
            return;
        }
        e.g().setString(d.e, value);
    }

    /**
     * Static helpers use this to reach the object's realm, through f, and its row, through g.
     */
    @Override
    public ProxyState<?> e5() {
        return e;
    }

    public static OsObjectSchemaInfo Tb() {
        return f;
    }

    /**
     * Creates new column info from the given schema each time it is called. Nothing is cached
     * here.
     */
    public static a_2 Rb(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * The table name. It must match the name used in Sb and in the a_2 constructor.
     */
    public static String Ub() {
        return "Container";
    }

    /**
     * Returns the object itself if it is already a proxy of a realm with the same path, and throws
     * if its realm is on a different thread. Otherwise it returns a cached copy when there is one.
     * With update true, it looks for a row with the same id: a hit binds a new proxy to that row
     * and overwrites key and name through Zb, while a miss, or update false, creates the row
     * through Pb.
     */
    @SuppressWarnings("cast")
    public static Category2 Qb(Realm realm, Category2 object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
            BaseRealm cachedRealm = cachedRealmObject.e5().f();
            // The thread check runs before the path check, so an object from another thread throws
            // even when both realms share a path.
            if (cachedRealm != null && cachedRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            } else if (cachedRealm != null && cachedRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Category2) cachedRealmObject;
        }
        Category2 realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Category2.class);
            long pkColumnIndex = ((a_2) realm.e0().f(Category2.class)).c;
            long rowIndex = table.h(pkColumnIndex, object.realmGet$id());
            // With no row for this id, the code falls back to creating one. For example, update
            // true and id 9 absent means Pb is used.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context has to hold the found row while the new proxy is built. The
                    // finally block clears it so a failure does not leave it set for the next
                    // object on this thread.
                    objectContext.set(realm, table.u(rowIndex), realm.e0().f(Category2.class), false, Collections.<String> emptyList());
                    realmObject = new u_2();
                    // Caching before Zb copies the fields means a later lookup of the same source
                    // during this operation returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        return (canUpdate) ? Zb(realm, realmObject, object, cache) : Pb(realm, object, update, cache);
    }

    /**
     * Creates a row keyed by the source's id, then copies key and name through the new proxy's
     * setters. For example, source id 5, key "a" and name null give row 5 with key "a" and a null
     * name.
     */
    public static Category2 Pb(Realm realm, Category2 newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Category2) cachedRealmObject;
        }

        Category2 realmObject = realm.createObjectInternal(Category2.class, newObject.realmGet$id(), false, Collections.<String>emptyList());
        // The cache is filled before the fields are copied, so this source maps to the new proxy
        // from here on.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        Category2 realmObjectSource = newObject;
        Category2 realmObjectCopy = (Category2) realmObject;

        realmObjectCopy.realmSet$key(realmObjectSource.realmGet$key());
        realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());

        return realmObject;
    }

    /**
     * Inserts one object and returns its row index without building a proxy. A managed object of a
     * realm with the same path just returns its current row. Otherwise the row is found by id, or
     * created if missing, and then the strings are written.
     */
    public static long Vb(Realm realm, Category2 object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).e5().f() != null
                && ((RealmObjectProxy) object).e5().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).e5().g().getIndex();
        }
        Table table = realm.getTable(Category2.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.e0().f(Category2.class);
        long pkColumnIndex = columnInfo.c;
        long rowIndex = -1L;
        // realmGet$id() returns int, so the boxed value is never null and the lookup always runs.
        Integer primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            // Reached only when a row with this id already exists.
            Table.P(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        // A null key or name is skipped rather than written, so the column keeps whatever the row
        // already holds.
        String realmGet$key = object.realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$key, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$name, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of Vb. An object already in the cache is skipped, so a duplicate reference is
     * written once, and a managed object of this realm is only recorded with its row index. Each
     * element is cast to Category2, so an element of any other model type throws
     * ClassCastException.
     */
    public static void Wb(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Category2.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.e0().f(Category2.class);
        long pkColumnIndex = columnInfo.c;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (Category2) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).e5().f() != null
                        && ((RealmObjectProxy) object).e5().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).e5().g().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                Integer primaryKeyValue = ((Category2RealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((Category2RealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((Category2RealmProxyInterface) object).realmGet$id());
                } else {
                    Table.P(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$key = ((Category2RealmProxyInterface) object).realmGet$key();
                if (realmGet$key != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$key, false);
                }
                String realmGet$name = ((Category2RealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$name, false);
                }
            }
        }
    }

    /**
     * Like Vb, but an existing row with the same id is reused as it is, and null strings are
     * written as null, so both string columns always get the source values. For example, if row 7
     * holds key "x" and the source has id 7 and key null, the key becomes null.
     */
    public static long Xb(Realm realm, Category2 object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).e5().f() != null
                && ((RealmObjectProxy) object).e5().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).e5().g().getIndex();
        }
        Table table = realm.getTable(Category2.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.e0().f(Category2.class);
        long pkColumnIndex = columnInfo.c;
        long rowIndex = -1L;
        Integer primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Integer.valueOf(object.realmGet$id()));
        }
        cache.put(object, rowIndex);
        String realmGet$key = object.realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$key, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of Xb, with the same cache skipping and same-realm shortcut as Wb.
     */
    public static void Yb(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Category2.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.e0().f(Category2.class);
        long pkColumnIndex = columnInfo.c;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (Category2) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).e5().f() != null
                        && ((RealmObjectProxy) object).e5().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).e5().g().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                Integer primaryKeyValue = ((Category2RealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((Category2RealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Integer.valueOf(((Category2RealmProxyInterface) object).realmGet$id()));
                }
                cache.put(object, rowIndex);
                String realmGet$key = ((Category2RealmProxyInterface) object).realmGet$key();
                if (realmGet$key != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$key, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
                }
                String realmGet$name = ((Category2RealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
                }
            }
        }
    }

    /**
     * Overwrites the target's key and name with the source's values through the proxy setters. The
     * id is left untouched because the target already has the matching primary key.
     */
    static Category2 Zb(Realm realm, Category2 realmObject, Category2 newObject, Map<RealmModel, RealmObjectProxy> cache) {
        Category2 realmObjectTarget = realmObject;
        Category2 realmObjectSource = newObject;

        realmObjectTarget.realmSet$key(realmObjectSource.realmGet$key());
        realmObjectTarget.realmSet$name(realmObjectSource.realmGet$name());

        return realmObject;
    }

    private static OsObjectSchemaInfo Sb() {
        // Builds a schema for "Container" with three persisted properties and no computed ones.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Container", 3, 0);
        // flags: primary key, indexed, required
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        // For key and name all three flags are false, so these columns are nullable and not
        // indexed.
        builder.addPersistedProperty("key", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        return builder.c();
    }

    /**
     * Returns "Invalid object" for an object that is no longer valid. Otherwise it shows every
     * field, with null shown as text: for example, id 3, key "k" and name null give "Container =
     * proxy[{id:3},{key:k},{name:null}]".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Container = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
