/*
 * Implements a Realm proxy for ProductGroup2, kept in the "Vendor" table with an integer primary
 * key id, three nullable string columns and one link to a Store2 row. The accessors read and write
 * the current row through proxyState. L8 fills proxyState from the RealmObjectContext held in
 * BaseRealm.l, and column positions come from a_2, which resolves each field by name against the
 * schema. copyOrUpdate either hands back an object already in this Realm, updates the row with a
 * matching id, or falls back to copy. insert and insertOrUpdate write straight to the native
 * table. Each path shares a map keyed by the source object, so an object reached twice in one
 * graph maps to a single row.
 */
package io.realm;

import app.model.ProductGroup2;
import app.model.Store2;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class q3_2 extends ProductGroup2 implements RealmObjectProxy {

    /**
     * Holds the column index of each of the five Vendor fields, resolved by name when built.
     * Because of this, the accessors below never depend on the physical column order.
     */
    static final class a_2 extends ColumnInfo {
        long idIndex;
        long keyIndex;
        long nameIndex;
        long distributorIDIndex;
        long storeIndex;

        a_2(OsSchemaInfo schemaInfo) {
            // Five matches the number of index fields declared above and the five names looked up
            // below.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Vendor");
            this.idIndex = a("id", objectSchemaInfo);
            this.keyIndex = a("key", objectSchemaInfo);
            this.nameIndex = a("name", objectSchemaInfo);
            this.distributorIDIndex = a("distributorID", objectSchemaInfo);
            this.storeIndex = a("store", objectSchemaInfo);
        }

        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.keyIndex = srcInfo.keyIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.distributorIDIndex = srcInfo.distributorIDIndex;
            dstInfo.storeIndex = srcInfo.storeIndex;
        }
    }

    /**
     * Built once, when the class loads, by createExpectedObjectSchemaInfo.
     * getExpectedObjectSchemaInfo hands out this same instance on every call.
     */
    private static final OsObjectSchemaInfo objectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * columnInfo and proxyState stay null until L8 runs. Every accessor dereferences both, so L8
     * must come first.
     */
    private a_2 columnInfo;
    private ProxyState<ProductGroup2> proxyState;
    /**
     * Keeps the same order as the schema builder and a_2. Wrapped as unmodifiable, so callers
     * cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>(5);
        fieldNames.add("id");
        fieldNames.add("key");
        fieldNames.add("name");
        fieldNames.add("distributorID");
        fieldNames.add("store");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    q3_2() {
        proxyState.p();
    }

    @SuppressWarnings("cast")
    @Override
    public void L8() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        this.columnInfo = (a_2) context.c();
        this.proxyState = new ProxyState<ProductGroup2>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public int getId() {
        proxyState.f().e();
        return (int) proxyState.g().v(columnInfo.idIndex);
    }

    @Override
    public void setSortOrder(int value) {
        if (proxyState.i()) {
            // Nothing to check while the object is still being created.
        } else {
            proxyState.f().e();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$key() {
        proxyState.f().e();
        return proxyState.g().B(columnInfo.keyIndex);
    }

    @Override
    public void realmSet$key(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.d().M(columnInfo.keyIndex, row.getIndex(), true);
            } else {
                row.d().N(columnInfo.keyIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.keyIndex);
            } else {
                proxyState.g().a(columnInfo.keyIndex, value);
            }
        }
    }

    @Override
    public String realmGet$name() {
        proxyState.f().e();
        return proxyState.g().B(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.d().M(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.d().N(columnInfo.nameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.nameIndex);
            } else {
                proxyState.g().a(columnInfo.nameIndex, value);
            }
        }
    }

    @Override
    public String getDistributorID() {
        proxyState.f().e();
        return proxyState.g().B(columnInfo.distributorIDIndex);
    }

    @Override
    public void setDistributorID(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.d().M(columnInfo.distributorIDIndex, row.getIndex(), true);
            } else {
                row.d().N(columnInfo.distributorIDIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.distributorIDIndex);
            } else {
                proxyState.g().a(columnInfo.distributorIDIndex, value);
            }
        }
    }

    @Override
    public Store2 getStore() {
        proxyState.f().e();
        if (proxyState.g().A(columnInfo.storeIndex)) {
            return null;
        }
        return proxyState.f().T(Store2.class, proxyState.g().m(columnInfo.storeIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void setStore(Store2 value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("store")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.f()).J0(value);
            }

            Row row = proxyState.g();
            if (value == null) {
                row.z(columnInfo.storeIndex);
            } else {
                proxyState.c(value);
                // By this point the value must be a RealmObjectProxy, because its row index is
                // read through e5(). An unmanaged object that skipped the J0 step would fail this
                // cast.
                row.d().K(columnInfo.storeIndex, row.getIndex(), ((RealmObjectProxy) value).e5().g().getIndex(), true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().z(columnInfo.storeIndex);
                return;
            }
            proxyState.c(value);
            proxyState.g().e(columnInfo.storeIndex, ((RealmObjectProxy)value).e5().g().getIndex());
        }
    }

    @Override
    public ProxyState<?> e5() {
        return proxyState;
    }

    /**
     * Returns a new a_2 on every call, resolved against the given schema.
     */
    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return objectSchemaInfo;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares five properties under "Vendor". id is INTEGER with all three flags true, the
        // string fields have all three flags false, and store links to the "Store" table.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Vendor", 5, 0);
        builder.b("id", RealmFieldType.INTEGER, true, true, true);
        builder.b("key", RealmFieldType.STRING, false, false, false);
        builder.b("name", RealmFieldType.STRING, false, false, false);
        builder.b("distributorID", RealmFieldType.STRING, false, false, false);
        builder.a("store", RealmFieldType.OBJECT, "Store");
        return builder.c();
    }

    @SuppressWarnings("cast")
    public static ProductGroup2 copy(Realm realm, ProductGroup2 newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ProductGroup2) cachedRealmObject;
        }

        ProductGroup2 realmObject = realm.T0(ProductGroup2.class, newObject.getId(), false, Collections.emptyList());
        // Registered before any field is copied. If the Store2 graph leads back to newObject, the
        // lookup at the top of this method returns this proxy instead of recursing again.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        realmObject.realmSet$key(newObject.realmGet$key());
        realmObject.realmSet$name(newObject.realmGet$name());
        realmObject.setDistributorID(newObject.getDistributorID());

        Store2 storeObj = newObject.getStore();
        if (storeObj == null) {
            realmObject.setStore(null);
        } else {
            Store2 cachestore = (Store2) cache.get(storeObj);
            if (cachestore != null) {
                realmObject.setStore(cachestore);
            } else {
                realmObject.setStore(d3_2.copyOrUpdate(realm, storeObj, update, cache));
            }
        }
        return realmObject;
    }

    /**
     * Returns the object unchanged when it is a proxy whose Realm has the same path as realm. It
     * throws IllegalArgumentException when otherRealm.b differs from realm.b. Otherwise a cached
     * proxy wins over everything. Example: with update true and id 7 found at row 3, a q3_2 is
     * bound to row 3 and cached, then passed to update. If no row has that id, the method falls
     * back to copy.
     */
    public static ProductGroup2 copyOrUpdate(Realm realm, ProductGroup2 object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.e5().f() != null) {
                BaseRealm otherRealm = proxy.e5().f();
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ProductGroup2) cachedRealmObject;
        } else {
            ProductGroup2 realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.u1(ProductGroup2.class);
                a_2 columnInfo = (a_2) realm.e0().f(ProductGroup2.class);
                // Looks up the row whose id column equals the object's id. Table.NO_MATCH means no
                // such row exists, which switches the method to copy.
                long rowIndex = table.h(columnInfo.idIndex, object.getId());
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        objectContext.g(realm, table.u(rowIndex), realm.e0().f(ProductGroup2.class), false, Collections.<String> emptyList());
                        realmObject = new q3_2();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        // Runs in finally, so objectContext.a() is called even when binding or
                        // constructing the proxy throws.
                        objectContext.a();
                    }
                }
            }
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Overwrites key, name and distributorID on every call, including with null. For the store, it
     * reuses a cached proxy when one exists; otherwise it calls d3_2.copyOrUpdate, always passing
     * true, so a matching Store2 row is updated as well.
     */
    static ProductGroup2 update(Realm realm, ProductGroup2 realmObject, ProductGroup2 newObject, Map<RealmModel, RealmObjectProxy> cache) {
        realmObject.realmSet$key(newObject.realmGet$key());
        realmObject.realmSet$name(newObject.realmGet$name());
        realmObject.setDistributorID(newObject.getDistributorID());
        Store2 storeObj = newObject.getStore();
        if (storeObj == null) {
            realmObject.setStore(null);
        } else {
            Store2 cachestore = (Store2) cache.get(storeObj);
            if (cachestore != null) {
                realmObject.setStore(cachestore);
            } else {
                realmObject.setStore(d3_2.copyOrUpdate(realm, storeObj, true, cache));
            }
        }
        return realmObject;
    }

    /**
     * Must equal the name used by the schema builder and by the a_2 lookup.
     */
    public static String getTableName() {
        return "Vendor";
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Vendor = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{distributorID:");
        stringBuilder.append(getDistributorID() != null ? getDistributorID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{store:");
        stringBuilder.append(getStore() != null ? "Store" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the existing row index when the object is already managed by a Realm with this path.
     * Otherwise it finds a row by id, or creates one with that key, and caches the row index
     * before writing the store link so that cycles end. Null strings are skipped, leaving those
     * columns as they are. A Store2 without a cached row is inserted through d3_2.insert, and a
     * null store leaves the link untouched.
     */
    public static long insert(Realm realm, ProductGroup2 object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e5().f() != null && ((RealmObjectProxy)object).e5().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).e5().g().getIndex();
        }
        Table table = realm.u1(ProductGroup2.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.e0().f(ProductGroup2.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = object.getId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getId());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getId());
        } else {
            // Reached only when a row with this id already exists. The key is then passed to
            // Table.P.
            Table.P(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$key = object.realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$distributorID = object.getDistributorID();
        if (realmGet$distributorID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.distributorIDIndex, rowIndex, realmGet$distributorID, false);
        }

        Store2 storeObj = object.getStore();
        if (storeObj != null) {
            Long cacheStore = cache.get(storeObj);
            if (cacheStore == null) {
                cacheStore = d3_2.insert(realm, storeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.storeIndex, rowIndex, cacheStore, false);
        }
        return rowIndex;
    }

    /**
     * Applies the per-object steps of insert to each object, skipping any object already in the
     * map. The parameter named columnInfo is that object-to-row-index map. The raw Map casts allow
     * storing row indexes for objects typed as ProductGroup2RealmProxyInterface. The store link is
     * written through table.K instead of nativeSetLink.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> columnInfo) {
        Table table = realm.u1(ProductGroup2.class);
        long tableNativePtr = table.getNativePtr();
        a_2 productGroup2ColumnInfo = (a_2) realm.e0().f(ProductGroup2.class);
        long pkColumnIndex = productGroup2ColumnInfo.idIndex;
        ProductGroup2RealmProxyInterface object = null;
        while (objects.hasNext()) {
            object = (ProductGroup2) objects.next();
            if(!columnInfo.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e5().f() != null && ((RealmObjectProxy)object).e5().f().getPath().equals(realm.getPath())) {
                    ((Map) columnInfo).put(object, ((RealmObjectProxy)object).e5().g().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = object.getId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getId());
                } else {
                    Table.P(primaryKeyValue);
                }
                ((Map) columnInfo).put(object, rowIndex);
                String realmGet$code = object.realmGet$key();
                if (realmGet$code != null) {
                    Table.nativeSetString(tableNativePtr, productGroup2ColumnInfo.keyIndex, rowIndex, realmGet$code, false);
                }
                String realmGet$name = object.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, productGroup2ColumnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                String realmGet$title = object.getDistributorID();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, productGroup2ColumnInfo.distributorIDIndex, rowIndex, realmGet$title, false);
                }

                Store2 owner = object.getStore();
                if (owner != null) {
                    Long cacheOwner = columnInfo.get(owner);
                    if (cacheOwner == null) {
                        cacheOwner = d3_2.insert(realm, owner, columnInfo);
                    }
                    table.K(productGroup2ColumnInfo.storeIndex, rowIndex, cacheOwner, false);
                }
            }
        }
    }

    /**
     * Differs from insert in three ways: an existing row found by id is reused without calling
     * Table.P, null strings are written as null, and a null store clears the link with
     * nativeNullifyLink. As a result, every column of the row ends up matching the object.
     */
    public static long insertOrUpdate(Realm realm, ProductGroup2 object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e5().f() != null && ((RealmObjectProxy)object).e5().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).e5().g().getIndex();
        }
        Table table = realm.u1(ProductGroup2.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.e0().f(ProductGroup2.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = object.getId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getId());
        }
        if (rowIndex == Table.NO_MATCH) {
            // The key is boxed explicitly with Integer.valueOf when the row is created. Otherwise
            // the method matches insert here.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Integer.valueOf(object.getId()));
        }
        cache.put(object, rowIndex);
        String realmGet$key = object.realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.keyIndex, rowIndex, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$distributorID = object.getDistributorID();
        if (realmGet$distributorID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.distributorIDIndex, rowIndex, realmGet$distributorID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.distributorIDIndex, rowIndex, false);
        }

        Store2 storeObj = object.getStore();
        if (storeObj != null) {
            Long cacheStore = cache.get(storeObj);
            if (cacheStore == null) {
                cacheStore = d3_2.insertOrUpdate(realm, storeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.storeIndex, rowIndex, cacheStore, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.storeIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Applies insertOrUpdate's per-object steps to each object not yet in the cache. Objects
     * already managed by a Realm with this path only have their row index recorded. A linked
     * Store2 without a cached row goes through d3_2.insertOrUpdate.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.u1(ProductGroup2.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.e0().f(ProductGroup2.class);
        long pkColumnIndex = columnInfo.idIndex;
        ProductGroup2RealmProxyInterface object = null;
        while (objects.hasNext()) {
            object = (ProductGroup2) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e5().f() != null && ((RealmObjectProxy)object).e5().f().getPath().equals(realm.getPath())) {
                    ((Map) cache).put(object, ((RealmObjectProxy)object).e5().g().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = object.getId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Integer.valueOf(object.getId()));
                }
                ((Map) cache).put(object, rowIndex);
                String realmGet$code = object.realmGet$key();
                if (realmGet$code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$code, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.keyIndex, rowIndex, false);
                }
                String realmGet$name = object.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$title = object.getDistributorID();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.distributorIDIndex, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.distributorIDIndex, rowIndex, false);
                }

                Store2 owner = object.getStore();
                if (owner != null) {
                    Long cacheOwner = cache.get(owner);
                    if (cacheOwner == null) {
                        cacheOwner = d3_2.insertOrUpdate(realm, owner, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.storeIndex, rowIndex, cacheOwner, false);
                } else {
                    // Clears the store link whenever the object has no store, so an earlier link
                    // does not survive the update.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.storeIndex, rowIndex);
                }
            }
        }
    }
}
