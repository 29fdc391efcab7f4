/*
 * Maps TaxRate objects to rows of the Realm table "DynamicMeasureInfo", keyed by an integer id and
 * holding two double counts, two nullable names and an integer productMeasureId. The static
 * methods bring plain objects into a Realm: copyOrUpdate chooses between update, which rewrites an
 * existing managed row, and copy, which creates a new one. insert and insertList write rows
 * directly through native table calls and reject an id that already exists, while insertOrUpdate
 * and insertOrUpdateList reuse the matching row. An instance is a managed view of one row:
 * realm$injectObjectContext fills proxyState and columnInfo from the current object context, and
 * every getter and setter then reads or writes that row by the column indexes held in
 * DynamicMeasureInfoColumnInfo.
 */
package io.realm;

import app.model.TaxRate;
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

/**
 * 商品的计量单位换算
 */
public class DynamicMeasureInfoRealmProxy extends TaxRate
        implements RealmObjectProxy {

    /**
     * Ends the construction phase. After this, setters write straight to the row and setId throws,
     * so proxyState must already be non-null when this body runs.
     */
    DynamicMeasureInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns the object itself when it is already managed by a Realm at the same path, and throws
     * when its Realm runs on another thread. Otherwise it returns an earlier result from the cache
     * if there is one. With update true, it looks up the row whose id equals object.getId(): a hit
     * wraps that row in a new proxy and overwrites its fields through update, while a miss clears
     * canUpdate and falls through to copy. Example: update true and no row with id 7 gives
     * canUpdate false, so copy creates row 7.
     */
    public static TaxRate copyOrUpdate(Realm realm, TaxRate object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // The thread check runs before the path check, so a managed object from another
                // thread throws even when both Realms share a path.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by source object, so the same source object passed twice within one
        // call maps to one managed object instead of two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TaxRate) cachedRealmObject;
        }
        TaxRate realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(TaxRate.class);
            // The primary key column index comes from the schema's column info, which must be a
            // DynamicMeasureInfoColumnInfo for this cast to hold.
            long pkColumnIndex = ((DynamicMeasureInfoColumnInfo) realm.getSchema().getColumnInfo(TaxRate.class)).idColumnIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                // The context set here is what the new proxy reads its realm, row and column info
                // from during construction. Clearing it in finally, even if construction throws,
                // keeps a later construction on this thread from picking up this row.
                try {
                    // Passing false for accepting default values means setters called while the
                    // proxy is still under construction write nothing. The empty list excludes no
                    // fields.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(TaxRate.class), false, Collections.<String> emptyList());
                    realmObject = new DynamicMeasureInfoRealmProxy();
                    // Caching before update runs means any later lookup of the same source object
                    // in this call returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // canUpdate is true only when update was requested and a row with the same id was found.
        // In every other case a fresh row is created.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Returns the cached managed object for newObject if there is one. Otherwise it creates a row
     * keyed by newObject.getId() and copies the five other fields into it through the managed
     * setters.
     */
    public static TaxRate copy(Realm realm, TaxRate newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TaxRate) cachedRealmObject;
        } else {
            // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
            TaxRate realmObject = realm.createObjectInternal(TaxRate.class, newObject.getId(), false, Collections.<String>emptyList());
            // The new object is cached before its fields are filled in, so the source object
            // already resolves to this row while the copying runs.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            realmObject.setSourceMeasureCount(newObject.getSourceMeasureCount());
            realmObject.setSourceMeasureName(newObject.getSourceMeasureName());
            realmObject.setTargetMeasureCount(newObject.getTargetMeasureCount());
            realmObject.setTargetMeasureName(newObject.getTargetMeasureName());
            realmObject.setProductMeasureId(newObject.getProductMeasureId());
            return realmObject;
        }
    }

    /**
     * Writes one object straight into the table without building a proxy, and returns its row
     * index. An object already managed by a Realm at the same path just returns its existing row
     * index and nothing is written. A new row is created for the id; if a row with that id already
     * exists, throwDuplicatePrimaryKeyException is called instead. Null names get no write at all.
     */
    public static long insert(Realm realm, TaxRate object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(TaxRate.class);
        long tableNativePtr = table.getNativePtr();
        DynamicMeasureInfoColumnInfo columnInfo = (DynamicMeasureInfoColumnInfo) realm.getSchema().getColumnInfo(TaxRate.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        Integer primaryKeyValue = object.getId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getId());
        }
        // NO_MATCH means no row holds this id yet, so the row is created with its key set at
        // creation time.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The object is recorded against its row index before its fields are written. The list
        // variant relies on this entry to skip repeated objects.
        cache.put(object, rowIndex);
        // Each field is written by the column index resolved in columnInfo, onto the row that the
        // step above made sure exists.
        Table.nativeSetDouble(tableNativePtr, columnInfo.sourceMeasureCountColumnIndex, rowIndex, object.getSourceMeasureCount(), false);
        String realmGetterresult$sourceMeasureName = object.getSourceMeasureName();
        // A null name is skipped rather than written as null, because this path only ever fills in
        // a newly created row.
        if (realmGetterresult$sourceMeasureName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceMeasureNameColumnIndex, rowIndex, realmGetterresult$sourceMeasureName, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.targetMeasureCountColumnIndex, rowIndex, object.getTargetMeasureCount(), false);
        String realmGetterresult$targetMeasureName = object.getTargetMeasureName();
        if (realmGetterresult$targetMeasureName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetMeasureNameColumnIndex, rowIndex, realmGetterresult$targetMeasureName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.productMeasureIdColumnIndex, rowIndex, object.getProductMeasureId(), false);
        return rowIndex;
    }

    /**
     * Runs the same steps as insert over an iterator, looking up the table and column info once
     * for the whole batch. Objects already in the cache are skipped. Objects managed by a Realm at
     * the same path only have their existing row index recorded. Example: two distinct objects
     * that both have id 5 cause the first to create row 5 and the second to find it and reach
     * throwDuplicatePrimaryKeyException.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(TaxRate.class);
        long tableNativePtr = table.getNativePtr();
        DynamicMeasureInfoColumnInfo columnInfo = (DynamicMeasureInfoColumnInfo) realm.getSchema().getColumnInfo(TaxRate.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        TaxRate object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields a model that is not a
            // TaxRate.
            object = (TaxRate) objects.next();
            // Skipping cached objects means an object that appears twice in the iterator is
            // written only once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            Integer primaryKeyValue = object.getId();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getId());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getId());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetDouble(tableNativePtr, columnInfo.sourceMeasureCountColumnIndex, rowIndex, object.getSourceMeasureCount(), false);
            String realmGetterresult$sourceMeasureName = object.getSourceMeasureName();
            if (realmGetterresult$sourceMeasureName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sourceMeasureNameColumnIndex, rowIndex, realmGetterresult$sourceMeasureName, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.targetMeasureCountColumnIndex, rowIndex, object.getTargetMeasureCount(), false);
            String realmGetterresult$targetMeasureName = object.getTargetMeasureName();
            if (realmGetterresult$targetMeasureName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetMeasureNameColumnIndex, rowIndex, realmGetterresult$targetMeasureName, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.productMeasureIdColumnIndex, rowIndex, object.getProductMeasureId(), false);
        }
    }

    /**
     * Like insert, except that a row already holding the id is reused and every field is
     * overwritten instead of throwing. Null names are written as explicit nulls, so an existing
     * name is cleared. Example: row 3 holds sourceMeasureName "kg" and the object has id 3 with a
     * null name, so the same row index is returned and its name becomes null.
     */
    public static long insertOrUpdate(Realm realm, TaxRate object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(TaxRate.class);
        long tableNativePtr = table.getNativePtr();
        DynamicMeasureInfoColumnInfo columnInfo = (DynamicMeasureInfoColumnInfo) realm.getSchema().getColumnInfo(TaxRate.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = object.getId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getId());
        }
        // A row is created only when the lookup found none; otherwise the found row index is kept
        // and its fields are overwritten below.
        rowIndex = (rowIndex == Table.NO_MATCH) ? OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getId()) : rowIndex;
        cache.put(object, rowIndex);
        Table.nativeSetDouble(tableNativePtr, columnInfo.sourceMeasureCountColumnIndex, rowIndex, object.getSourceMeasureCount(), false);
        String realmGetterresult$sourceMeasureName = object.getSourceMeasureName();
        if (realmGetterresult$sourceMeasureName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sourceMeasureNameColumnIndex, rowIndex, realmGetterresult$sourceMeasureName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sourceMeasureNameColumnIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.targetMeasureCountColumnIndex, rowIndex, object.getTargetMeasureCount(), false);
        String realmGetterresult$targetMeasureName = object.getTargetMeasureName();
        if (realmGetterresult$targetMeasureName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetMeasureNameColumnIndex, rowIndex, realmGetterresult$targetMeasureName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetMeasureNameColumnIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.productMeasureIdColumnIndex, rowIndex, object.getProductMeasureId(), false);
        return rowIndex;
    }

    /**
     * Runs the same steps as insertOrUpdate over an iterator, sharing one table and column info
     * lookup. Example: two distinct objects with id 9 both write to row 9, so the field values of
     * the later one are what remain.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(TaxRate.class);
        long tableNativePtr = table.getNativePtr();
        DynamicMeasureInfoColumnInfo columnInfo = (DynamicMeasureInfoColumnInfo) realm.getSchema().getColumnInfo(TaxRate.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        TaxRate object = null;
        while (objects.hasNext()) {
            object = (TaxRate) objects.next();
            // An object already in the cache, from earlier in this batch or from the caller, is
            // not written again.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Integer primaryKeyValue = object.getId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getId());
            }
            rowIndex = (rowIndex == Table.NO_MATCH) ? OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getId()) : rowIndex;
            cache.put(object, rowIndex);
            Table.nativeSetDouble(tableNativePtr, columnInfo.sourceMeasureCountColumnIndex, rowIndex, object.getSourceMeasureCount(), false);
            String realmGetterresult$sourceMeasureName = object.getSourceMeasureName();
            if (realmGetterresult$sourceMeasureName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sourceMeasureNameColumnIndex, rowIndex, realmGetterresult$sourceMeasureName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sourceMeasureNameColumnIndex, rowIndex, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.targetMeasureCountColumnIndex, rowIndex, object.getTargetMeasureCount(), false);
            String realmGetterresult$targetMeasureName = object.getTargetMeasureName();
            if (realmGetterresult$targetMeasureName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.targetMeasureNameColumnIndex, rowIndex, realmGetterresult$targetMeasureName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.targetMeasureNameColumnIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.productMeasureIdColumnIndex, rowIndex, object.getProductMeasureId(), false);
        }
    }

    /**
     * Overwrites every non-key field of the managed realmObject with the values from newObject,
     * then returns realmObject. The id is left alone because it is what matched the row.
     */
    static TaxRate update(Realm realm, TaxRate realmObject, TaxRate newObject, Map<RealmModel, RealmObjectProxy> cache) {
        realmObject.setSourceMeasureCount(newObject.getSourceMeasureCount());
        realmObject.setSourceMeasureName(newObject.getSourceMeasureName());
        realmObject.setTargetMeasureCount(newObject.getTargetMeasureCount());
        realmObject.setTargetMeasureName(newObject.getTargetMeasureName());
        realmObject.setProductMeasureId(newObject.getProductMeasureId());
        return realmObject;
    }

    /**
     * Returns the table name used to look up this type's schema; it must match the name given to
     * the schema builder and to DynamicMeasureInfoColumnInfo.
     */
    public static String getSimpleClassName() {
        return "DynamicMeasureInfo";
    }

    /**
     * Returns the single schema description built once when the class is initialized.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Resolves column indexes against the given schema, building a new instance on each call.
     */
    public static DynamicMeasureInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DynamicMeasureInfoColumnInfo(schemaInfo);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder is sized for the six persisted properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DynamicMeasureInfo", 6, 0);
        // The three flags mark primary key, indexed and required. id is the only key and the only
        // indexed column.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("sourceMeasureCount", RealmFieldType.DOUBLE, false, false, true);
        // The two names are the only properties with required set to false, which is what allows
        // the setters and insertOrUpdate to store null in them.
        builder.addPersistedProperty("sourceMeasureName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("targetMeasureCount", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("targetMeasureName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("productMeasureId", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Runs once per instance, since a non-null proxyState means the object has already been
     * injected. It takes the realm, row, column info, default-value flag and exclude list from the
     * current object context, which copyOrUpdate sets just before constructing a proxy and clears
     * afterwards.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (DynamicMeasureInfoColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<TaxRate>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    @SuppressWarnings("all")
    public int getId() {
        // Validity is checked first, so reading from a closed or invalid Realm fails before the
        // row is touched. Integer columns are read as long and narrowed to int.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColumnIndex);
    }

    /**
     * While the object is under construction the call does nothing, because the key is set when
     * the row is created. After construction it always throws, since the id identifies the row.
     */
    @Override
    public void setId(int value) {
        // The primary key may only be assigned while the object is being constructed.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("all")
    public double getSourceMeasureCount() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.sourceMeasureCountColumnIndex);
    }

    /**
     * Works in two modes. During construction it writes only if default values are accepted, doing
     * so through the table with the final argument set to true. After construction it checks
     * validity and writes straight to the row.
     */
    @Override
    public void setSourceMeasureCount(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.sourceMeasureCountColumnIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.sourceMeasureCountColumnIndex, value);
        }
    }

    @Override
    @SuppressWarnings("all")
    public String getSourceMeasureName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.sourceMeasureNameColumnIndex);
    }

    /**
     * Null is stored with setNull and any other value with setString, in both the construction and
     * the managed branch.
     */
    @Override
    public void setSourceMeasureName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sourceMeasureNameColumnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.sourceMeasureNameColumnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.sourceMeasureNameColumnIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.sourceMeasureNameColumnIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("all")
    public double getTargetMeasureCount() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.targetMeasureCountColumnIndex);
    }

    /**
     * Follows the same two modes as setSourceMeasureCount, applied to the target count column.
     */
    @Override
    public void setTargetMeasureCount(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.targetMeasureCountColumnIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.targetMeasureCountColumnIndex, value);
        }
    }

    @Override
    @SuppressWarnings("all")
    public String getTargetMeasureName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.targetMeasureNameColumnIndex);
    }

    /**
     * Follows the same null handling and two modes as setSourceMeasureName, applied to the target
     * name column.
     */
    @Override
    public void setTargetMeasureName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.targetMeasureNameColumnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.targetMeasureNameColumnIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.targetMeasureNameColumnIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.targetMeasureNameColumnIndex, value);
            }
        }
    }

    /**
     * The stored long is narrowed to int, matching the int that the setter writes.
     */
    @Override
    @SuppressWarnings("all")
    public int getProductMeasureId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.productMeasureIdColumnIndex);
    }

    /**
     * During construction the value is written only if default values are accepted; otherwise
     * validity is checked and the value is written directly.
     */
    @Override
    public void setProductMeasureId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.productMeasureIdColumnIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.productMeasureIdColumnIndex, value);
        }
    }

    /**
     * Returns "Invalid object" when the object is no longer valid. Otherwise it lists every field
     * in schema order, e.g. "DynamicMeasureInfo =
     * proxy[{id:7},{sourceMeasureCount:1.0},{sourceMeasureName:null},{targetMeasureCount:2.0},{targetMeasureName:kg},{productMeasureId:3}]".
     * A null name prints as the text null.
     */
    @Override
    @SuppressWarnings("all")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DynamicMeasureInfo = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sourceMeasureCount:");
        stringBuilder.append(getSourceMeasureCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sourceMeasureName:");
        stringBuilder.append(getSourceMeasureName() != null ? getSourceMeasureName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetMeasureCount:");
        stringBuilder.append(getTargetMeasureCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetMeasureName:");
        stringBuilder.append(getTargetMeasureName() != null ? getTargetMeasureName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productMeasureId:");
        stringBuilder.append(getProductMeasureId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * This is built during static initialization, before any call to getExpectedObjectSchemaInfo
     * can read it.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set by realm$injectObjectContext. Every getter and setter dereferences it to find its
     * column.
     */
    private DynamicMeasureInfoColumnInfo columnInfo;
    /**
     * Holds the realm, row and construction flags for this proxy. Null until injection, which is
     * the signal realm$injectObjectContext checks.
     */
    private ProxyState<TaxRate> proxyState;
    /**
     * An unmodifiable list of the six property names, in the same order as the schema builder.
     */
    private static final List<String> fieldNames;
    static {
        List<String> fieldNamesList = new ArrayList<String>(6);
        fieldNamesList.add("id");
        fieldNamesList.add("sourceMeasureCount");
        fieldNamesList.add("sourceMeasureName");
        fieldNamesList.add("targetMeasureCount");
        fieldNamesList.add("targetMeasureName");
        fieldNamesList.add("productMeasureId");
        fieldNames = Collections.unmodifiableList(fieldNamesList);
    }

    /**
     * Holds one column index per property, each resolved by name against the "DynamicMeasureInfo"
     * object schema, so the accessors follow the table's actual layout rather than a fixed
     * position.
     */
    static final class DynamicMeasureInfoColumnInfo extends ColumnInfo {
        long idColumnIndex;
        long sourceMeasureCountColumnIndex;
        long sourceMeasureNameColumnIndex;
        long targetMeasureCountColumnIndex;
        long targetMeasureNameColumnIndex;
        long productMeasureIdColumnIndex;

        DynamicMeasureInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // The parent is sized for the six columns registered below.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DynamicMeasureInfo");
            this.idColumnIndex = addColumnDetails("id", objectSchemaInfo);
            this.sourceMeasureCountColumnIndex = addColumnDetails("sourceMeasureCount", objectSchemaInfo);
            this.sourceMeasureNameColumnIndex = addColumnDetails("sourceMeasureName", objectSchemaInfo);
            this.targetMeasureCountColumnIndex = addColumnDetails("targetMeasureCount", objectSchemaInfo);
            this.targetMeasureNameColumnIndex = addColumnDetails("targetMeasureName", objectSchemaInfo);
            this.productMeasureIdColumnIndex = addColumnDetails("productMeasureId", objectSchemaInfo);
        }

        /**
         * Copies all six indexes from src into dst. Both arguments must be
         * DynamicMeasureInfoColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DynamicMeasureInfoColumnInfo src = (DynamicMeasureInfoColumnInfo) rawSrc;
            final DynamicMeasureInfoColumnInfo dst = (DynamicMeasureInfoColumnInfo) rawDst;
            dst.idColumnIndex = src.idColumnIndex;
            dst.sourceMeasureCountColumnIndex = src.sourceMeasureCountColumnIndex;
            dst.sourceMeasureNameColumnIndex = src.sourceMeasureNameColumnIndex;
            dst.targetMeasureCountColumnIndex = src.targetMeasureCountColumnIndex;
            dst.targetMeasureNameColumnIndex = src.targetMeasureNameColumnIndex;
            dst.productMeasureIdColumnIndex = src.productMeasureIdColumnIndex;
        }
    }
}
