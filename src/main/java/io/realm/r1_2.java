/*
 * Maps ProductRange objects onto the Realm table named ProductDistCenterItem, whose integer id
 * column is the primary key and whose productId and distCenterItemId columns hold the other two
 * fields. The static methods move unmanaged objects into a Realm. copyOrUpdate either returns the
 * object as is, overwrites an existing row through updateValues, or creates a new row through
 * copy. The insert methods write straight to the native table and record each object's row index
 * in the caller's cache. Instances act as managed proxies: L8 fills their column info and
 * ProxyState from the thread's BaseRealm object context, and each accessor then reads or writes
 * the backing row through that state.
 */
package io.realm;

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

import app.model.ProductRange;

public class r1_2 extends ProductRange
    implements RealmObjectProxy {

    /**
     * Field names in the same order as the properties declared in buildSchemaInfo.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>(3);
        fieldNames.add("id");
        fieldNames.add("productId");
        fieldNames.add("distCenterItemId");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indices for this table, set from the object context by L8; the accessors use them to
     * address the row's columns.
     */
    private ProductDistCenterItemColumnInfo columnInfo;
    /**
     * Set by L8 together with columnInfo and returned by e5; L8 treats a non-null value as already
     * set up and skips a second setup.
     */
    private ProxyState<ProductRange> proxyState;

    r1_2() {
        proxyState.p();
    }

    /**
     * Creates a new row keyed by the source's id and copies the two other fields into it; the
     * update flag is not read here. A cache hit returns the proxy made earlier for the same
     * source, so a source already in the cache gets no second row.
     */
    public static ProductRange copy(Realm realm, ProductRange object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (ProductRange) cachedProxy;
        }

        ProductRange realmObject = realm.T0(ProductRange.class, object.getId(), false, Collections.<String>emptyList());
        // The new object is cached before its fields are set, so any later lookup of the same
        // source in this cache returns it rather than creating another row with the same key.
        cache.put(object, (RealmObjectProxy) realmObject);

        ProductRange realmObjectSource = object;
        ProductRange realmObjectCopy = realmObject;

        realmObjectCopy.setProductId(realmObjectSource.getProductId());
        realmObjectCopy.setDistCenterItemId(realmObjectSource.getDistCenterItemId());
        return realmObject;
    }

    public static ProductRange copyOrUpdate(Realm realm, ProductRange object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // For objects already managed by a Realm, a Realm whose b differs from this one's is
            // rejected with an exception, and a Realm at the same path returns the object
            // unchanged because it already lives there.
            if (proxy.e5().f() != null) {
                BaseRealm otherRealm = proxy.e5().f();
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.ObjectContext objectContext = BaseRealm.l.get();
        ProductRange realmObject = (ProductRange) cache.get(object);
        if (realmObject != null) {
            return (ProductRange) realmObject;
        }

        ProductRange realmSource = object;
        // With update set, an existing row with the same id is overwritten; if none exists, update
        // is cleared so the call falls through to copy and a new row is made. Example: a source
        // with id 7 and no row 7 gives rowIndex -1, so copy creates row 7.
        if (update) {
            Table table = realm.u1(ProductRange.class);
            long pkColumnIndex = ((ProductDistCenterItemColumnInfo) realm.e0().f(ProductRange.class)).idIndex;
            long rowIndex = table.h(pkColumnIndex, realmSource.getId());
            // -1 means no row with this primary key
            if (rowIndex == -1L) {
                update = false;
            } else {
                try {
                    // The context is loaded with the found row and the column info before the
                    // proxy is constructed, and the finally block calls objectContext.a() even
                    // when construction throws.
                    objectContext.g(realm, table.u(rowIndex), realm.e0().f(ProductRange.class), false, Collections.<String> emptyList());
                    realmObject = new r1_2();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (update) ? updateValues(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    public static ProductDistCenterItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProductDistCenterItemColumnInfo(schemaInfo);
    }

    /**
     * Declares three INTEGER properties; id, the field the lookup and insert methods search by, is
     * the only one passed true for the first two flags.
     */
    private static OsObjectSchemaInfo buildSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ProductDistCenterItem", 3, 0);

        builder.b("id", RealmFieldType.INTEGER, true, true, true);
        builder.b("productId", RealmFieldType.INTEGER, false, false, true);
        builder.b("distCenterItemId", RealmFieldType.INTEGER, false, false, true);
        return builder.c();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }
    /**
     * Built once when the class is initialised and returned by every getSchemaInfo call.
     */
    private static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();

    /**
     * Returns the index of the row that holds the object; an object already managed by a Realm at
     * this path returns its own row index with no writes. Otherwise a row with the object's id is
     * looked up and created when missing, and its two other columns are overwritten; when the row
     * already exists, Table.P is called with the key first.
     */
    public static long insert(Realm realm, ProductRange object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e5().f() != null && ((RealmObjectProxy)object).e5().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).e5().g().getIndex();
        }
        Table table = realm.u1(ProductRange.class);
        long tableNativePtr = table.getNativePtr();
        ProductDistCenterItemColumnInfo columnInfo = (ProductDistCenterItemColumnInfo) realm.e0().f(ProductRange.class);
        long pkColumnIndex = columnInfo.idIndex;
        Integer primaryKeyValue = object.getId();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getId());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getId());
        } else {
            Table.P(primaryKeyValue);
        }
        // Records the source-to-row mapping in the caller's cache before the column writes.
        cache.put(object, rowIndex);
        // The int getters are widened to long for the native setter.
        Table.nativeSetLong(tableNativePtr, columnInfo.productIdIndex, rowIndex, object.getProductId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.distCenterItemIdIndex, rowIndex, object.getDistCenterItemId(), false);
        return rowIndex;
    }

    /**
     * Runs insert's steps for each object the iterator yields, reusing one table pointer and one
     * column info. Objects already in the cache are skipped, so a duplicate in the iterator is
     * written once; objects managed at this path only have their existing row index cached.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.u1(ProductRange.class);
        long tableNativePtr = table.getNativePtr();
        ProductDistCenterItemColumnInfo columnInfo = (ProductDistCenterItemColumnInfo) realm.e0().f(ProductRange.class);
        long pkColumnIndex = columnInfo.idIndex;
        ProductRange object = null;
        while (objects.hasNext()) {
            object = (ProductRange) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e5().f() != null && ((RealmObjectProxy)object).e5().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).e5().g().getIndex());
                    continue;
                }
                Integer primaryKeyValue = object.getId();
                long rowIndex = -1L;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getId());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getId());
                } else {
                    Table.P(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.productIdIndex, rowIndex, object.getProductId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.distCenterItemIdIndex, rowIndex, object.getDistCenterItemId(), false);
            }
        }
    }

    /**
     * Like insert, but a row that already exists with the same id is reused without calling
     * Table.P, and its productId and distCenterItemId are overwritten. Example: an unmanaged
     * object with id 7 while row 7 exists writes its two fields into row 7 and returns that row's
     * index.
     */
    public static long insertRow(Realm realm, ProductRange object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e5().f() != null && ((RealmObjectProxy)object).e5().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).e5().g().getIndex();
        }
        Table table = realm.u1(ProductRange.class);
        long tableNativePtr = table.getNativePtr();
        ProductDistCenterItemColumnInfo columnInfo = (ProductDistCenterItemColumnInfo) realm.e0().f(ProductRange.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1L;
        if (Integer.valueOf(object.getId()) != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getId());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getId());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.productIdIndex, rowIndex, object.getProductId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.distCenterItemIdIndex, rowIndex, object.getDistCenterItemId(), false);
        return rowIndex;
    }

    /**
     * Applies insertRow's steps to each object the iterator yields, skipping objects already in
     * the cache and caching objects managed at this path by their current row index.
     */
    public static void insertAllRows(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.u1(ProductRange.class);
        long tableNativePtr = table.getNativePtr();
        ProductDistCenterItemColumnInfo columnInfo = (ProductDistCenterItemColumnInfo) realm.e0().f(ProductRange.class);
        long pkColumnIndex = columnInfo.idIndex;
        ProductRange object = null;
        while (objects.hasNext()) {
            object = (ProductRange) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e5().f() != null && ((RealmObjectProxy)object).e5().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).e5().g().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                if (Integer.valueOf(object.getId()) != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getId());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getId());
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.productIdIndex, rowIndex, object.getProductId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.distCenterItemIdIndex, rowIndex, object.getDistCenterItemId(), false);
            }
        }
    }

    /**
     * Copies only the two non-key fields onto the managed object through its setters; the id is
     * left as found, since the row was located by it.
     */
    static ProductRange updateValues(Realm realm, ProductRange realmObject, ProductRange newObject, Map<RealmModel, RealmObjectProxy> cache) {
        realmObject.setProductId(newObject.getProductId());
        realmObject.setDistCenterItemId(newObject.getDistCenterItemId());
        return realmObject;
    }

    @Override
    public ProxyState<?> e5() {
        return proxyState;
    }

    /**
     * Returns at once when proxyState already exists, so repeat calls keep the first state.
     * Otherwise it reads the column info and four further values from the current thread's object
     * context, so it must run while that context holds this object's data.
     */
    @Override
    public void L8() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.ObjectContext objectContext = BaseRealm.l.get();
        this.columnInfo = (ProductDistCenterItemColumnInfo) objectContext.c();
        this.proxyState = new ProxyState<ProductRange>(this);
        proxyState.r(objectContext.e());
        proxyState.s(objectContext.f());
        proxyState.o(objectContext.b());
        proxyState.q(objectContext.d());
    }

    /**
     * Calls proxyState.f().e() before reading the row, as every getter here does, and narrows the
     * stored long to int; a stored 2147483648 would come back as -2147483648.
     */
    @Override
    public int getId() {
        proxyState.f().e();
        return (int) proxyState.g().v(columnInfo.idIndex);
    }

    /**
     * Never writes a value: when proxyState.i() is true it returns silently, otherwise it throws a
     * RealmException because the id column cannot be changed.
     */
    @Override
    public void setLower(int value) {
        if (proxyState.i()) {
            // Primary Key
            return;
        }

        proxyState.f().e();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public int getProductId() {
        proxyState.f().e();
        return (int) proxyState.g().v(columnInfo.productIdIndex);
    }

    /**
     * When proxyState.i() is true, the value is written only if proxyState.d() is also true,
     * through the row's table with the true flag; otherwise it returns without writing. When i()
     * is false, the write goes straight to the row after proxyState.f().e().
     */
    @Override
    public void setProductId(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.d().L(columnInfo.productIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().e();
            proxyState.g().g(columnInfo.productIdIndex, value);
        }
    }

    @Override
    public int getDistCenterItemId() {
        proxyState.f().e();
        return (int) proxyState.g().v(columnInfo.distCenterItemIdIndex);
    }

    /**
     * Uses the same two branches as setProductId, for the distCenterItemId column.
     */
    @Override
    public void setDistCenterItemId(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.d().L(columnInfo.distCenterItemIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().e();
            proxyState.g().g(columnInfo.distCenterItemIdIndex, value);
        }
    }

    /**
     * Matches the name given to buildSchemaInfo and to the column info lookup, not the
     * ProductRange model name.
     */
    public static String getTableName() {
        return "ProductDistCenterItem";
    }

    /**
     * Builds, for example, ProductDistCenterItem =
     * proxy[{id:7},{productId:3},{distCenterItemId:12}]; an object that is no longer valid gives
     * Invalid object without reading the row.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) return "Invalid object";
        StringBuilder stringBuilder = new StringBuilder("ProductDistCenterItem = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productId:");
        stringBuilder.append(getProductId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{distCenterItemId:");
        stringBuilder.append(getDistCenterItemId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Holds the three column indices of the ProductDistCenterItem table.
     */
    static final class ProductDistCenterItemColumnInfo extends ColumnInfo {
        long idIndex;
        long productIdIndex;
        long distCenterItemIdIndex;

        /**
         * Passes 3, the number of columns resolved below; each index is looked up by field name in
         * the table's schema info, so a property renamed in buildSchemaInfo needs the same name
         * here.
         */
        ProductDistCenterItemColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo info = schemaInfo.b("ProductDistCenterItem");
            this.idIndex = this.a("id", info);
            this.productIdIndex = this.a("productId", info);
            this.distCenterItemIdIndex = this.a("distCenterItemId", info);
        }

        /**
         * Copies all three indices from src into dst; both arguments must be of this type or the
         * casts throw ClassCastException.
         */
        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ProductDistCenterItemColumnInfo src = (ProductDistCenterItemColumnInfo) rawSrc;
            final ProductDistCenterItemColumnInfo dst = (ProductDistCenterItemColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.productIdIndex = src.productIdIndex;
            dst.distCenterItemIdIndex = src.distCenterItemIdIndex;
        }
    }
}
