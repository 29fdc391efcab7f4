/*
 * Maps Settings2 objects onto rows of the five-column "BarcodeProductMeasure" table. Static
 * methods build the expected schema and the column-index lookup. They copy unmanaged objects into
 * a Realm in one of two ways: through managed-object setters (copy, copyOrUpdate, update) or by
 * writing cells straight through the table's native pointer (insert, insertOrUpdate). Rows are
 * keyed by the integer id primary key, and written source objects are recorded in a
 * caller-supplied cache map so repeats are not written twice. As a managed proxy, an instance
 * needs realm$injectObjectContext to fill columnInfo and proxyState before any getter or setter
 * runs.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import app.model.Settings2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Managed proxy for Settings2: every accessor below reads or writes the bound row through
 * proxyState, using the column indices held in columnInfo.
 */
public class i_2 extends Settings2 implements RealmObjectProxy {

    /**
     * Holds the column index of each of the five persisted fields, so accessors and native writes
     * never look columns up by name.
     */
    static final class BarcodeProductMeasureColumnInfo extends ColumnInfo {
        long idIndex;
        long productMeasureIdIndex;
        long barcodeIdIndex;
        long isCustomIndex;
        long codeIndex;

        /**
         * Resolves each index by field name from the "BarcodeProductMeasure" object schema; the
         * table must already define all five names.
         */
        BarcodeProductMeasureColumnInfo(OsSchemaInfo schemaInfo) {
            // Five is the column count, matching the five addColumnDetails calls below and the
            // five properties in createExpectedObjectSchemaInfo.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BarcodeProductMeasure");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.productMeasureIdIndex = addColumnDetails("productMeasureId", objectSchemaInfo);
            this.barcodeIdIndex = addColumnDetails("barcodeId", objectSchemaInfo);
            this.isCustomIndex = addColumnDetails("isCustom", objectSchemaInfo);
            this.codeIndex = addColumnDetails("code", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both casts throw ClassCastException if either argument is a different ColumnInfo
            // subclass; all five indices are copied so dst resolves columns exactly as src does.
            BarcodeProductMeasureColumnInfo src2 = (BarcodeProductMeasureColumnInfo) src;
            BarcodeProductMeasureColumnInfo dst2 = (BarcodeProductMeasureColumnInfo) dst;
            dst2.idIndex = src2.idIndex;
            dst2.productMeasureIdIndex = src2.productMeasureIdIndex;
            dst2.barcodeIdIndex = src2.barcodeIdIndex;
            dst2.isCustomIndex = src2.isCustomIndex;
            dst2.codeIndex = src2.codeIndex;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    private static final List<String> FIELD_NAMES;

    static {
        // The names are kept in schema order and wrapped unmodifiable so callers cannot alter the
        // shared list.
        List<String> arrayList = new ArrayList<>(5);
        arrayList.add("id");
        arrayList.add("productMeasureId");
        arrayList.add("barcodeId");
        arrayList.add("isCustom");
        arrayList.add("code");
        FIELD_NAMES = Collections.unmodifiableList(arrayList);
    }

    /**
     * Set only by realm$injectObjectContext; stays null until then, so accessors called earlier
     * fail.
     */
    private BarcodeProductMeasureColumnInfo columnInfo;
    private ProxyState<Settings2> proxyState;

    i_2() {
        this.proxyState.p();
    }

    /**
     * Creates a new managed object whose primary key is the source's id, then copies the four
     * other fields across through managed setters; the update flag plays no part here.
     */
    public static Settings2 copy(Realm realm, Settings2 settings2, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A source already in the cache returns its earlier copy, so one object reached twice in a
        // single operation yields one row.
        RealmObjectProxy cachedObject = cache.get(settings2);
        if(cachedObject != null) {
            return (Settings2)cachedObject;
        }

        Settings2 realmObject = realm.createObjectInternal(Settings2.class, Integer.valueOf(settings2.realmGet$id()), false, Collections.emptyList());
        // The cache entry is added before the field copy, so any later lookup in the same
        // operation finds this row rather than creating another.
        cache.put(settings2, ((RealmObjectProxy)realmObject));
        realmObject.realmSet$productMeasureId(settings2.realmGet$productMeasureId());
        realmObject.realmSet$barcodeId(settings2.realmGet$barcodeId());
        realmObject.realmSet$isCustom(settings2.realmGet$isCustom());
        realmObject.realmSet$code(settings2.realmGet$code());
        return realmObject;
    }

    /**
     * Decides between returning the object as is, overwriting an existing row with the same id, or
     * creating a new row through copy.
     */
    public static Settings2 copyOrUpdate(Realm realm, Settings2 settings2, boolean update, Map<RealmModel, RealmObjectProxy> map) {
        if(settings2 instanceof RealmObjectProxy) {
            RealmObjectProxy exists = ((RealmObjectProxy)settings2);
            // Only objects that are already managed have a realm here; unmanaged objects skip both
            // checks and go on to the copy or update path.
            if(exists.realmGet$proxyState().f() != null) {
                BaseRealm otherRealm = exists.realmGet$proxyState().f();
                // An object whose realm has a different b value than the target is rejected with
                // IllegalArgumentException instead of being copied.
                if(otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                // An object already managed by a Realm at the same file path is returned unchanged
                // and is not added to the map.
                if(otherRealm.getPath().equals(realm.getPath())) {
                    return settings2;
                }
            }
        }

        BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        // A source already handled in this operation returns its earlier result without another
        // lookup.
        RealmObjectProxy cachedObject = map.get(settings2);
        if(cachedObject != null) {
            return (Settings2)cachedObject;
        }

        i_2 realmObject = null;
        boolean canUpdate = update;
        if(update) {
            Table table = realm.getTable(Settings2.class);
            long pkColumnIndex = ((BarcodeProductMeasureColumnInfo)realm.e0().f(Settings2.class)).idIndex;
            // Searches the id column for the source's id; -1 means no row matches.
            long index = table.h(pkColumnIndex, (long)settings2.realmGet$id());
            if(index == -1) {
                // no stored row with this primary key: fall back to a plain copy
                canUpdate = false;
            }
            else {
                // The object context is filled with the found row and column info before the proxy
                // is constructed, and the finally block resets it with objectContext.a() even if
                // construction throws.
                try {
                    objectContext.set(realm, table.u(index), realm.e0().f(Settings2.class), false, Collections.emptyList());
                    realmObject = new i_2();
                    map.put(settings2, realmObject);
                }
                finally {
                    objectContext.a();
                }

                canUpdate = update;
            }
        }

        // True only when update was requested and a row with the same id exists; otherwise copy
        // creates the row.
        if(canUpdate) {
            return update(realm, realmObject, settings2, map);
        }

        return copy(realm, settings2, update, map);
    }

    /**
     * Builds the index lookup from the live schema; the result is what
     * realm.e0().f(Settings2.class) is cast to elsewhere in this class.
     */
    public static BarcodeProductMeasureColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BarcodeProductMeasureColumnInfo(schemaInfo);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares five persisted properties and no computed ones, under the schema name
        // "BarcodeProductMeasure", not the Java class name.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BarcodeProductMeasure", 5, 0);
        RealmFieldType fieldType = RealmFieldType.INTEGER;
        // arguments: primary key, indexed, required
        builder.addPersistedProperty("id", fieldType, true, true, true);
        builder.addPersistedProperty("productMeasureId", fieldType, false, false, true);
        builder.addPersistedProperty("barcodeId", fieldType, false, false, true);
        builder.addPersistedProperty("isCustom", RealmFieldType.BOOLEAN, false, false, true);
        // code is the only nullable property; the three integers and the boolean are required.
        builder.addPersistedProperty("code", RealmFieldType.STRING, false, false, false);

        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Writes one object straight into the table without building a proxy, and returns the index of
     * its row.
     */
    public static long insert(Realm realm, Settings2 object, Map<RealmModel, Long> cache) {
        // An object already managed by a Realm at the same path returns its current row index and
        // writes nothing.
        if(object instanceof RealmObjectProxy && (((RealmObjectProxy)object).realmGet$proxyState().f() != null && ((RealmObjectProxy)object).realmGet$proxyState().f().getPath().equals(realm.getPath()))) {
            return ((RealmObjectProxy)object).realmGet$proxyState().g().getIndex();
        }

        Table table = realm.getTable(Settings2.class);
        long tableNativePtr = table.getNativePtr();
        Settings2 deafultObject = object;
        BarcodeProductMeasureColumnInfo columnInfo = (BarcodeProductMeasureColumnInfo)realm.e0().f(Settings2.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1;
        Integer id = deafultObject.realmGet$id();
        if(id != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, deafultObject.realmGet$id());
        }

        // No row matches the id, so a new row is created holding that primary key; when a row does
        // match, Table.P is called with the id instead.
        if(rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Integer.valueOf(deafultObject.realmGet$id()));
        }
        else {
            Table.P(id);
        }

        // The cache maps the source object to its row index, so callers can resolve it later
        // without searching again.
        cache.put(object, Long.valueOf(rowIndex));
        Table.nativeSetLong(tableNativePtr, columnInfo.productMeasureIdIndex, rowIndex, deafultObject.realmGet$productMeasureId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.barcodeIdIndex, rowIndex, deafultObject.realmGet$barcodeId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCustomIndex, rowIndex, deafultObject.realmGet$isCustom(), false);
        String code = deafultObject.realmGet$code();
        // A null code writes nothing, so the code column keeps whatever the row already holds.
        if(code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, code, false);
        }

        return rowIndex;
    }

    /**
     * Bulk form of insert: the table pointer and column info are fetched once, and the same
     * per-object steps run for each item.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Settings2.class);
        long tableNativePtr = table.getNativePtr();
        BarcodeProductMeasureColumnInfo thisColumnInfo = (BarcodeProductMeasureColumnInfo)realm.e0().f(Settings2.class);
        long pkColumnIndex = thisColumnInfo.idIndex;

        long rowIndex;


        while(iterator.hasNext()) {
            Settings2RealmProxyInterface next = (Settings2) iterator.next();
            // Objects already in the cache are skipped; an iterator that yields the same object
            // twice writes it once.
            if(!((Map)cache).containsKey(next)) {
                // Managed objects from a Realm at the same path are only recorded with their
                // existing row index.
                if(next instanceof RealmObjectProxy && (((RealmObjectProxy) next).realmGet$proxyState().f() != null && ((RealmObjectProxy) next).realmGet$proxyState().f().getPath().equals(realm.getPath()))) {
                    ((Map)cache).put(next, Long.valueOf(((RealmObjectProxy) next).realmGet$proxyState().g().getIndex()));
                }
                else {
                    Integer id = next.realmGet$id();
                    if(id != null) {
                        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, next.realmGet$id());
                    }
                    else {
                        rowIndex = -1;
                    }

                    if(rowIndex == -1) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Integer.valueOf(next.realmGet$id()));
                    }
                    else {
                        Table.P(id);
                    }

                    ((Map)cache).put(next, Long.valueOf(rowIndex));
                    Table.nativeSetLong(tableNativePtr, thisColumnInfo.productMeasureIdIndex, rowIndex, next.realmGet$productMeasureId(), false);
                    Table.nativeSetLong(tableNativePtr, thisColumnInfo.barcodeIdIndex, rowIndex, next.realmGet$barcodeId(), false);
                    Table.nativeSetBoolean(tableNativePtr, thisColumnInfo.isCustomIndex, rowIndex, next.realmGet$isCustom(), false);
                    String code = next.realmGet$code();
                    if(code != null) {
                        Table.nativeSetString(tableNativePtr, thisColumnInfo.codeIndex, rowIndex, code, false);
                    }
                }
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same id is overwritten without calling
     * Table.P, and a null code clears the stored value.
     */
    public static long insertOrUpdate(Realm realm, Settings2 object, Map<RealmModel, Long> cache) {
        if(object instanceof RealmObjectProxy && (((RealmObjectProxy)object).realmGet$proxyState().f() != null && ((RealmObjectProxy)object).realmGet$proxyState().f().getPath().equals(realm.getPath()))) {
            return ((RealmObjectProxy)object).realmGet$proxyState().g().getIndex();
        }

        Table table = realm.getTable(Settings2.class);
        long tableNativePtr = table.getNativePtr();
        Settings2 settings2 = object;
        BarcodeProductMeasureColumnInfo columnInfo = (BarcodeProductMeasureColumnInfo)realm.e0().f(Settings2.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1;

        if(Integer.valueOf(settings2.realmGet$id()) != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, settings2.realmGet$id());
        }

        // Only a missing id creates a row; a found row is reused, so the field writes below
        // replace its old values.
        if(rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Integer.valueOf(settings2.realmGet$id()));
        }

        // The cache entry is recorded before the field writes, the same order used by insert.
        cache.put(object, Long.valueOf(rowIndex));
        Table.nativeSetLong(tableNativePtr, columnInfo.productMeasureIdIndex, rowIndex, settings2.realmGet$productMeasureId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.barcodeIdIndex, rowIndex, settings2.realmGet$barcodeId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isCustomIndex, rowIndex, settings2.realmGet$isCustom(), false);
        String code = settings2.realmGet$code();
        // A null code is written as an explicit null, so a row holding code "A" ends up with a
        // null code after the call.
        if(code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, code, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, rowIndex, false);
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate; table, pointer and column info are fetched once for the whole
     * iterator.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Settings2.class);
        long tableNativePtr = table.getNativePtr();
        BarcodeProductMeasureColumnInfo thisColumnInfo = (BarcodeProductMeasureColumnInfo)realm.e0().f(Settings2.class);
        long pkColumnIndex = thisColumnInfo.idIndex;

        long rowIndex;


        while(iterator.hasNext()) {
            Settings2RealmProxyInterface object = (Settings2) iterator.next();
            // Skipping cached objects keeps a repeated object from being written twice in one
            // call.
            if(!((Map)cache).containsKey(object)) {
                if(object instanceof RealmObjectProxy && (((RealmObjectProxy) object).realmGet$proxyState().f() != null && ((RealmObjectProxy) object).realmGet$proxyState().f().getPath().equals(realm.getPath()))) {
                    ((Map)cache).put(object, Long.valueOf(((RealmObjectProxy) object).realmGet$proxyState().g().getIndex()));
                }
                else {
                    if( Integer.valueOf(object.realmGet$id()) != null) {
                        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
                    }
                    else {
                        rowIndex = -1;
                    }

                    // A new row is created only when no row has this id; otherwise the found row
                    // is overwritten field by field.
                    if(rowIndex == -1) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
                    }

                    ((Map)cache).put(object, Long.valueOf(rowIndex));
                    Table.nativeSetLong(tableNativePtr, thisColumnInfo.productMeasureIdIndex, rowIndex, object.realmGet$productMeasureId(), false);
                    Table.nativeSetLong(tableNativePtr, thisColumnInfo.barcodeIdIndex, rowIndex, object.realmGet$barcodeId(), false);
                    Table.nativeSetBoolean(tableNativePtr, thisColumnInfo.isCustomIndex, rowIndex, object.realmGet$isCustom(), false);
                    String tempLabel = object.realmGet$code();
                    if(tempLabel != null) {
                        Table.nativeSetString(tableNativePtr, thisColumnInfo.codeIndex, rowIndex, tempLabel, false);
                    }
                    else {
                        // Clears an earlier code on the reused row instead of leaving it in place.
                        Table.nativeSetNull(tableNativePtr, thisColumnInfo.codeIndex, rowIndex, false);
                    }
                }
            }
        }
    }

    /**
     * Copies the four non-key fields from object onto the managed mObject; id is left as is
     * because it is the key that located the row.
     */
    static Settings2 update(Realm realm, Settings2 mObject, Settings2 object, Map<RealmModel, RealmObjectProxy> cache) {
        mObject.realmSet$productMeasureId(object.realmGet$productMeasureId());
        mObject.realmSet$barcodeId(object.realmGet$barcodeId());
        mObject.realmSet$isCustom(object.realmGet$isCustom());
        mObject.realmSet$code(object.realmGet$code());
        return mObject;
    }

    /**
     * Writes through the bound row when proxyState.i() is false. Otherwise it writes through the
     * row's table by row index, but only when proxyState.d() is true; if neither branch applies,
     * nothing is written.
     */
    @Override
    public void realmSet$isCustom(boolean active) {
        if(!this.proxyState.i()) {
            this.proxyState.f().e();
            this.proxyState.g().r(this.columnInfo.isCustomIndex, active);
        }
        else if(this.proxyState.d()) {
            Row row = this.proxyState.g();
            row.d().H(this.columnInfo.isCustomIndex, row.getIndex(), active, true);
        }
    }

    @Override
    public void realmSet$barcodeId(int value) {
        if(!this.proxyState.i()) {
            this.proxyState.f().e();
            // The int is widened to long for the row write, so the stored value equals the
            // argument.
            this.proxyState.g().g(this.columnInfo.barcodeIdIndex, ((long)value));
        }
        else if(this.proxyState.d()) {
            Row row = this.proxyState.g();
            row.d().L(this.columnInfo.barcodeIdIndex, row.getIndex(), value, true);
        }
    }

    /**
     * Binds this proxy to the row and column info held in the shared object context; copyOrUpdate
     * fills that context before constructing the proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        // A proxy that already has state keeps it, so calling this again never rebinds it to a
        // different row.
        if(this.proxyState != null) {
            return;
        }

        BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        // The cast expects the context to hold the BarcodeProductMeasureColumnInfo stored there by
        // copyOrUpdate.
        this.columnInfo = (BarcodeProductMeasureColumnInfo)objectContext.c();
        this.proxyState = new ProxyState<>(this);
        this.proxyState.r(objectContext.e());
        this.proxyState.s(objectContext.f());
        this.proxyState.o(objectContext.b());
        this.proxyState.q(objectContext.d());
    }

    @Override
    public boolean realmGet$isCustom() {
        this.proxyState.f().e();
        return this.proxyState.g().t(this.columnInfo.isCustomIndex);
    }

    @Override
    public int realmGet$productMeasureId() {
        this.proxyState.f().e();
        // The column value is read as long and narrowed to int, so a stored value outside int
        // range wraps; for example 4294967297 reads back as 1.
        return (int) this.proxyState.g().v(this.columnInfo.productMeasureIdIndex);
    }

    @Override
    public int realmGet$id() {
        this.proxyState.f().e();
        return (int) this.proxyState.g().v(this.columnInfo.idIndex);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public String realmGet$code() {
        this.proxyState.f().e();
        // Returns the stored string, which is null when the code column holds null.
        return this.proxyState.g().B(this.columnInfo.codeIndex);
    }

    @Override
    public void realmSet$productMeasureId(int value) {
        if(!this.proxyState.i()) {
            this.proxyState.f().e();
            this.proxyState.g().g(this.columnInfo.productMeasureIdIndex, (long) value);
        }
        else if(this.proxyState.d()) {
            Row row = this.proxyState.g();
            row.d().L(this.columnInfo.productMeasureIdIndex, row.getIndex(), value, true);
        }
    }

    /**
     * Follows the same two-branch rule as the other setters, but a null label takes a separate
     * null-writing call and returns early instead of writing a string.
     */
    @Override
    public void realmSet$code(String label) {
        if(!this.proxyState.i()) {
            this.proxyState.f().e();
            if(label == null) {
                this.proxyState.g().j(this.columnInfo.codeIndex);
                return;
            }

            this.proxyState.g().a(this.columnInfo.codeIndex, label);
        }
        else if(this.proxyState.d()) {
            Row row = this.proxyState.g();
            if(label == null) {
                row.d().M(this.columnInfo.codeIndex, row.getIndex(), true);
                return;
            }

            row.d().N(this.columnInfo.codeIndex, row.getIndex(), label, true);
        }
    }

    @Override
    public int realmGet$barcodeId() {
        this.proxyState.f().e();
        return (int) this.proxyState.g().v(this.columnInfo.barcodeIdIndex);

    }

    /**
     * Returns "Invalid object" for an invalid proxy. Otherwise it returns, for example,
     * "BarcodeProductMeasure =
     * proxy[{id:7},{productMeasureId:3},{barcodeId:12},{isCustom:true},{code:null}]".
     */
    @Override
    public String toString() {
        String invalidText = "Invalid object";
        if(!RealmObject.isValid(this)) {
            return invalidText;
        }

        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append(getSimpleClassName()).append(" = proxy[");
        strBuilder.append("{id:");
        strBuilder.append(this.realmGet$id());
        strBuilder.append("}");
        strBuilder.append(",");
        strBuilder.append("{productMeasureId:");
        strBuilder.append(realmGet$productMeasureId());
        strBuilder.append("}");
        strBuilder.append(",");
        strBuilder.append("{barcodeId:");
        strBuilder.append(realmGet$barcodeId());
        strBuilder.append("}");
        strBuilder.append(",");
        strBuilder.append("{isCustom:");
        strBuilder.append(realmGet$isCustom());
        strBuilder.append("}");
        strBuilder.append(",");
        strBuilder.append("{code:");
        // A null code is printed as the text "null"; the getter is called twice here, so the
        // column is read twice.
        Object label = this.realmGet$code() != null ? this.realmGet$code() : "null";
        strBuilder.append(label);
        strBuilder.append("}");
        strBuilder.append("]");
        return strBuilder.toString();
    }

    /**
     * Returns the schema name used in the table definition, which differs from the Java class
     * names Settings2 and i_2.
     */
    public static String getSimpleClassName() {
        String  simpleClassName = "BarcodeProductMeasure";
        return simpleClassName;
    }

}
