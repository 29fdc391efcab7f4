/*
 * Backs an Account2 object with a row of the Realm table "StoreDistCenter", so each getter and
 * setter reads or writes that row's columns instead of Java fields. Column positions are resolved
 * from the schema into a StoreDistCenterColumnInfo, which the accessors and the static helpers
 * share. realm$injectObjectContext fills a proxy's state (realm, row, default-value flag, excluded
 * fields) from the thread's object context. Callers set that context just before constructing a
 * proxy and clear it afterwards. The static methods either copy unmanaged objects in
 * (copyOrUpdate, copy, update) or write rows directly (insert, insertOrUpdate and their list
 * forms), caching each source object before its links so shared or cyclic references are written
 * once.
 */
package io.realm;

import app.model.Account2;
import app.model.Store2;
import app.model.Warehouse;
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
 * Managed proxy for Account2: every overridden accessor goes through proxyState's row, using the
 * column indices held in columnInfo.
 */
public class z2_2 extends Account2 implements RealmObjectProxy {

    /**
     * Holds the column index of each of the five persisted properties, looked up by property name
     * in the "StoreDistCenter" object schema.
     */
    static final class StoreDistCenterColumnInfo extends ColumnInfo {
        long idIndex;
        long isDCPrimaryIndex;
        long storeIndex;
        long distCenterIndex;
        long distCenterNameIndex;

        StoreDistCenterColumnInfo(OsSchemaInfo schemaInfo) {
            // The count passed here matches the five addColumnDetails calls below, so adding or
            // removing a property means changing both.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("StoreDistCenter");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.isDCPrimaryIndex = addColumnDetails("isDCPrimary", objectSchemaInfo);
            this.storeIndex = addColumnDetails("store", objectSchemaInfo);
            this.distCenterIndex = addColumnDetails("distCenter", objectSchemaInfo);
            this.distCenterNameIndex = addColumnDetails("distCenterName", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final StoreDistCenterColumnInfo src = (StoreDistCenterColumnInfo) rawSrc;
            final StoreDistCenterColumnInfo dst = (StoreDistCenterColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.isDCPrimaryIndex = src.isDCPrimaryIndex;
            dst.storeIndex = src.storeIndex;
            dst.distCenterIndex = src.distCenterIndex;
            dst.distCenterNameIndex = src.distCenterNameIndex;
        }
    }

    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Property names in the same order as the schema and column info; wrapped as unmodifiable so
     * holders of the list cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>(5);
        fieldNames.add("id");
        fieldNames.add("isDCPrimary");
        fieldNames.add("store");
        fieldNames.add("distCenter");
        fieldNames.add("distCenterName");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs; every accessor dereferences them
     * without a null check.
     */
    private StoreDistCenterColumnInfo columnInfo;
    private ProxyState<Account2> proxyState;

    /**
     * Calls into proxyState, so it relies on the state having been injected already; copyOrUpdate
     * sets the thread's object context before calling this. After this call, setters take their
     * managed path instead of the under-construction path.
     */
    z2_2() {
        proxyState.setConstructionFinished();
    }

    // Instrumented model
    @Override
    public void realm$injectObjectContext() {
        // The early return makes injection happen at most once, so a later call cannot swap the
        // realm or row of an initialised proxy.
        if (proxyState != null) {
            return;
        }

        // Reads the values the caller stored with objectContext.set and copies each into this
        // proxy's own state, so the caller's later clear() does not affect it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (StoreDistCenterColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<Account2>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    // Instrumented model
    @Override
    public int realmGet$id() {
        // Confirms the realm is still usable before the row is read; each getter below starts with
        // the same check.
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a long, and the cast narrows it to int, so a stored value outside the
        // int range would wrap.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    // Instrumented model
    @Override
    public boolean realmGet$isDCPrimary() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isDCPrimaryIndex);
    }

    // Instrumented model
    @Override
    public Store2 realmGet$store() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link yields null without creating a proxy for the target.
        if (proxyState.getRow$realm().isNullLink(columnInfo.storeIndex)) {
            return null;
        }
        // getLink gives the target row's index, and the realm builds a Store2 object for that row
        // in the Store2 table.
        return proxyState.getRealm$realm().get(Store2.class, proxyState.getRow$realm().getLink(columnInfo.storeIndex), false, Collections.<String>emptyList());
    }

    // Instrumented model
    @Override
    public Warehouse realmGet$distCenter() {
        proxyState.getRealm$realm().checkIfValid();
        // Same null-link handling as realmGet$store, applied to the distCenter column.
        if (proxyState.getRow$realm().isNullLink(columnInfo.distCenterIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Warehouse.class, proxyState.getRow$realm().getLink(columnInfo.distCenterIndex), false, Collections.<String>emptyList());
    }

    // Instrumented model
    @Override
    public String realmGet$distCenterName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.distCenterNameIndex);
    }

    // Instrumented model
    @Override
    public void realmSet$isDCPrimary(boolean value) {
        // While the proxy is still being constructed, a write is kept only if the context accepts
        // default values. Otherwise it is dropped, so constructor assignments cannot overwrite a
        // row that already holds data.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The construction path writes through the table with a final argument of true, while
            // the managed path below uses the plain row setter.
            row.getTable().setBoolean(columnInfo.isDCPrimaryIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isDCPrimaryIndex, value);
        }
    }

    // Instrumented model
    @Override
    public void realmSet$store(Store2 value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A property listed in the context's excluded fields is skipped even when defaults are
            // accepted.
            if (proxyState.getExcludeFields$realm().contains("store")) {
                return;
            }
            // A link needs the target's row index, so an unmanaged Store2 is first copied into
            // this realm. The cast assumes the proxy belongs to a Realm.
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.storeIndex);
            } else {
                // Checks the target before its proxy's row index is read and stored as the link.
                this.proxyState.checkValidObject(value);
                // Stores the target row's index in the link column, using the table-level setter
                // with a final argument of true, as in the other construction-path writes.
                row.getTable().setLink(columnInfo.storeIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            // After construction, every write checks the realm first. A null value clears the
            // link, and any other value must be a valid managed object.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.storeIndex);
            } else {
                this.proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.storeIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    // Instrumented model
    @Override
    public void realmSet$distCenter(Warehouse value) {
        // Follows the same steps as realmSet$store, for the distCenter link column and Warehouse
        // targets.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("distCenter")) {
                return;
            }
            // An unmanaged Warehouse is copied into the realm first, because only a managed object
            // has a row index to link to.
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.distCenterIndex);
            } else {
                this.proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.distCenterIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.distCenterIndex);
            } else {
                this.proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.distCenterIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    // Instrumented model
    @Override
    public void realmSet$distCenterName(String value) {
        // distCenterName is nullable in the schema, so a null value is written with setNull
        // instead of being rejected. Both paths apply this rule.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.distCenterNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.distCenterNameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.distCenterNameIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.distCenterNameIndex, value);
            }
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The table name that the schema builder and the column info lookup also use.
     */
    public static String getSimpleTableName() {
        return "StoreDistCenter";
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Five persisted properties and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("StoreDistCenter", 5, 0);
        // id is the primary key, indexed and required; isDCPrimary is required. The two links
        // point to the "Store" and "DistCenter" classes, and distCenterName is indexed but not
        // required.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("isDCPrimary", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("store", RealmFieldType.OBJECT, "Store");
        builder.addPersistedLinkProperty("distCenter", RealmFieldType.OBJECT, "DistCenter");
        builder.addPersistedProperty("distCenterName", RealmFieldType.STRING, false, true, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    @SuppressWarnings("cast")
    public static Account2 copyOrUpdate(Realm realm, Account2 object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // An object owned by a realm on another thread is rejected with
                // IllegalArgumentException rather than read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // If both realms share a path, the object is already stored here. A managed object
                // from a realm at a different path falls through and is copied like an unmanaged
                // one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the copy made during this operation, so an object
        // reached twice is copied only once.
        Object cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Account2) cachedRealmObject;
        }

        Account2 realmObject = null;
        boolean canUpdate = update;
        // Example: with update true and id 7, findFirstLong looks for 7 in the key column. If the
        // result is NO_MATCH, canUpdate becomes false and copy creates row 7. Otherwise a proxy
        // wraps the found row and update overwrites it.
        if (update) {
            Table table = realm.getTable(Account2.class);
            long pkColumnIndex = ((StoreDistCenterColumnInfo) realm.getSchema().getColumnInfo(Account2.class)).idIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Default values are turned off while the proxy is built, so assignments made
                    // during construction are ignored and the existing row's data survives until
                    // update writes newObject's values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Account2.class), false, Collections.<String> emptyList());
                    realmObject = new z2_2();
                    // The proxy is cached before update runs, so links from nested objects back to
                    // this object reuse it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Clearing in finally ensures a failed construction does not leave this row in
                    // the thread's context for the next proxy.
                    objectContext.clear();
                }
            }
        }

        // update keeps the found row, while copy creates a new row and receives the original
        // update flag.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by newObject's id and caches the result before copying the links, so
     * nested objects that point back here get this copy. The update flag is passed on to linked
     * objects.
     */
    public static Account2 copy(Realm realm, Account2 newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Account2) cachedRealmObject;
        }

        // The primary key is set when the row is created, so none of the setters below writes id.
        Account2 realmObject = realm.createObjectInternal(Account2.class, newObject.realmGet$id(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        realmObject.realmSet$isDCPrimary(newObject.realmGet$isDCPrimary());

        Store2 storeObj = newObject.realmGet$store();
        if (storeObj == null) {
            realmObject.realmSet$store(null);
        } else {
            // Reuses a Store2 already copied in this operation; otherwise d3_2.copyOrUpdate's
            // result becomes the link.
            Store2 cachestoreObj = (Store2) cache.get(storeObj);
            if (cachestoreObj != null) {
                realmObject.realmSet$store(cachestoreObj);
            } else {
                realmObject.realmSet$store(d3_2.copyOrUpdate(realm, storeObj, update, cache));
            }
        }

        Warehouse distCenterObj = newObject.realmGet$distCenter();
        if (distCenterObj == null) {
            realmObject.realmSet$distCenter(null);
        } else {
            // Same cache-then-copy order for the distCenter link, with i0_2.copyOrUpdate used for
            // uncached targets.
            Warehouse cachedistCenterObj = (Warehouse) cache.get(distCenterObj);
            if (cachedistCenterObj != null) {
                realmObject.realmSet$distCenter(cachedistCenterObj);
            } else {
                realmObject.realmSet$distCenter(i0_2.copyOrUpdate(realm, distCenterObj, update, cache));
            }
        }

        realmObject.realmSet$distCenterName(newObject.realmGet$distCenterName());
        return realmObject;
    }

    /**
     * Writes object straight into the table without creating proxies and returns its row index. An
     * object managed by a realm at the same path returns its current index. A second object with
     * an id that already exists makes throwDuplicatePrimaryKeyException throw.
     */
    public static long insert(Realm realm, Account2 object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Account2.class);
        long tableNativePtr = table.getNativePtr();
        StoreDistCenterColumnInfo columnInfo = (StoreDistCenterColumnInfo) realm.getSchema().getColumnInfo(Account2.class);
        long pkColumnIndex = columnInfo.idIndex;

        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // A new row is created with the primary key already set; the other columns are filled
            // in below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The index is cached before the links are followed, so a nested insert that reaches this
        // object finds its row instead of inserting again.
        cache.put(object, rowIndex);

        // The final false passed to each native setter marks the value as explicitly set, not as a
        // default.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDCPrimaryIndex, rowIndex, object.realmGet$isDCPrimary(), false);

        Store2 storeObj = object.realmGet$store();
        // A null link is skipped, leaving the new row's link empty. An uncached target is inserted
        // first through d3_2.insert so its row index can be stored.
        if (storeObj != null) {
            Long cachestore = cache.get(storeObj);
            if (cachestore == null) {
                cachestore = d3_2.insert(realm, storeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.storeIndex, rowIndex, cachestore, false);
        }

        Warehouse distCenterObj = object.realmGet$distCenter();
        if (distCenterObj != null) {
            Long cachedistCenter = cache.get(distCenterObj);
            if (cachedistCenter == null) {
                cachedistCenter = i0_2.insert(realm, distCenterObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.distCenterIndex, rowIndex, cachedistCenter, false);
        }

        String realmGetterTemp4 = object.realmGet$distCenterName();
        // A null name is skipped, so the column keeps whatever the new row started with.
        if (realmGetterTemp4 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.distCenterNameIndex, rowIndex, realmGetterTemp4, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert that looks up the table and column info once for the whole iterator.
     * Objects already in the cache are skipped. Two different objects with the same id still hit
     * the duplicate key exception.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Account2.class);
        long tableNativePtr = table.getNativePtr();
        StoreDistCenterColumnInfo columnInfo = (StoreDistCenterColumnInfo) realm.getSchema().getColumnInfo(Account2.class);
        long pkColumnIndex = columnInfo.idIndex;
        Account2 object = null;
        while (objects.hasNext()) {
            object = (Account2) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from a realm at the same path is only recorded in the cache
                    // under its existing row index, and nothing is written.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = object.realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isDCPrimaryIndex, rowIndex, object.realmGet$isDCPrimary(), false);

                Store2 storeObj = object.realmGet$store();
                if (storeObj != null) {
                    Long cachestore = cache.get(storeObj);
                    if (cachestore == null) {
                        cachestore = d3_2.insert(realm, storeObj, cache);
                    }
                    // Links in this loop are set through the Table object, while the other columns
                    // use the native static setters.
                    table.setLink(columnInfo.storeIndex, rowIndex, cachestore, false);
                }

                Warehouse distCenterObj = object.realmGet$distCenter();
                if (distCenterObj != null) {
                    Long cachedistCenter = cache.get(distCenterObj);
                    if (cachedistCenter == null) {
                        cachedistCenter = i0_2.insert(realm, distCenterObj, cache);
                    }
                    table.setLink(columnInfo.distCenterIndex, rowIndex, cachedistCenter, false);
                }

                String realmGetterTemp4 = object.realmGet$distCenterName();
                if (realmGetterTemp4 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.distCenterNameIndex, rowIndex, realmGetterTemp4, false);
                }
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same id is reused rather than causing an
     * exception. Because the row may hold old data, every column is written, and null links and a
     * null name are cleared explicitly.
     */
    public static long insertOrUpdate(Realm realm, Account2 object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Account2.class);
        long tableNativePtr = table.getNativePtr();
        StoreDistCenterColumnInfo columnInfo = (StoreDistCenterColumnInfo) realm.getSchema().getColumnInfo(Account2.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = object.realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        // Only a missing id creates a row. A found row is overwritten in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        }
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDCPrimaryIndex, rowIndex, object.realmGet$isDCPrimary(), false);

        Store2 storeObj = object.realmGet$store();
        if (storeObj != null) {
            Long cachestore = cache.get(storeObj);
            if (cachestore == null) {
                cachestore = d3_2.insertOrUpdate(realm, storeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.storeIndex, rowIndex, cachestore, false);
        } else {
            // Example: row 5 links to a store and the incoming object with id 5 has no store. This
            // call clears the link; without it, the old link would remain.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.storeIndex, rowIndex);
        }

        Warehouse distCenterObj = object.realmGet$distCenter();
        if (distCenterObj != null) {
            Long cachedistCenter = cache.get(distCenterObj);
            if (cachedistCenter == null) {
                cachedistCenter = i0_2.insertOrUpdate(realm, distCenterObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.distCenterIndex, rowIndex, cachedistCenter, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.distCenterIndex, rowIndex);
        }

        String realmGetterTemp4 = object.realmGet$distCenterName();
        if (realmGetterTemp4 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.distCenterNameIndex, rowIndex, realmGetterTemp4, false);
        } else {
            // Nulls the name for the same reason, so an earlier value does not survive an update
            // to null.
            Table.nativeSetNull(tableNativePtr, columnInfo.distCenterNameIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the table and column info looked up once. Objects already
     * in the cache are skipped, and existing ids are overwritten rather than rejected.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Account2.class);
        long tableNativePtr = table.getNativePtr();
        StoreDistCenterColumnInfo columnInfo = (StoreDistCenterColumnInfo) realm.getSchema().getColumnInfo(Account2.class);
        long pkColumnIndex = columnInfo.idIndex;
        Account2 object = null;
        while (objects.hasNext()) {
            object = (Account2) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = object.realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
                }
                cache.put(object, rowIndex);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isDCPrimaryIndex, rowIndex, object.realmGet$isDCPrimary(), false);

                Store2 storeObj = object.realmGet$store();
                if (storeObj != null) {
                    Long cachestore = cache.get(storeObj);
                    if (cachestore == null) {
                        cachestore = d3_2.insertOrUpdate(realm, storeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.storeIndex, rowIndex, cachestore, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.storeIndex, rowIndex);
                }

                Warehouse distCenterObj = object.realmGet$distCenter();
                if (distCenterObj != null) {
                    Long cachedistCenter = cache.get(distCenterObj);
                    if (cachedistCenter == null) {
                        cachedistCenter = i0_2.insertOrUpdate(realm, distCenterObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.distCenterIndex, rowIndex, cachedistCenter, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.distCenterIndex, rowIndex);
                }

                String realmGetterTemp4 = object.realmGet$distCenterName();
                if (realmGetterTemp4 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.distCenterNameIndex, rowIndex, realmGetterTemp4, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.distCenterNameIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies every non-key property from newObject onto the managed realmObject through its
     * setters. Linked objects come from the cache or are copied with update true, so they too
     * overwrite rows that share their keys. id is not written because it selected the row.
     */
    static Account2 update(Realm realm, Account2 realmObject, Account2 newObject, Map<RealmModel, RealmObjectProxy> cache) {
        realmObject.realmSet$isDCPrimary(newObject.realmGet$isDCPrimary());

        Store2 storeObj = newObject.realmGet$store();
        if (storeObj == null) {
            // A null link on the source clears the link on the stored row.
            realmObject.realmSet$store(null);
        } else {
            Store2 cachestore = (Store2) cache.get(storeObj);
            if (cachestore != null) {
                realmObject.realmSet$store(cachestore);
            } else {
                realmObject.realmSet$store(d3_2.copyOrUpdate(realm, storeObj, true, cache));
            }
        }

        Warehouse distCenterObj = newObject.realmGet$distCenter();
        if (distCenterObj == null) {
            realmObject.realmSet$distCenter(null);
        } else {
            Warehouse cachedistCenter = (Warehouse) cache.get(distCenterObj);
            if (cachedistCenter != null) {
                realmObject.realmSet$distCenter(cachedistCenter);
            } else {
                realmObject.realmSet$distCenter(i0_2.copyOrUpdate(realm, distCenterObj, true, cache));
            }
        }

        realmObject.realmSet$distCenterName(newObject.realmGet$distCenterName());
        return realmObject;
    }

    /**
     * Builds the column info for this table from the given schema, resolving each property's index
     * by name.
     */
    public static StoreDistCenterColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new StoreDistCenterColumnInfo(schemaInfo);
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A removed or closed object prints as "Invalid object" instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("StoreDistCenter = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDCPrimary:");
        stringBuilder.append(realmGet$isDCPrimary());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{store:");
        // Links print only as a placeholder or "null", so toString never reads the linked objects'
        // contents.
        stringBuilder.append(realmGet$store() != null ? "Store" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{distCenter:");
        stringBuilder.append(realmGet$distCenter() != null ? "DistCenter" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{distCenterName:");
        stringBuilder.append(realmGet$distCenterName() != null ? realmGet$distCenterName() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
