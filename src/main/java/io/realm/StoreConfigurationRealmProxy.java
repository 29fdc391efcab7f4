/*
 * Maps the StoreLink model onto a "StoreConfiguration" table whose rows hold an int primary key
 * and two object links, one to a Store2 and one to a Document. An instance is bound to one row
 * through a ProxyState, and its accessors read or write that row directly using column indices
 * cached in the nested StoreConfigurationColumnInfo. The static methods move unmanaged objects
 * into a Realm: copyOrUpdate and copy build managed proxies, while insert, insertOrUpdate and
 * their list forms write rows by index. Each of them passes a cache map through recursive calls
 * into StoreRealmProxy and ConfigurationEntityProxy, so an object reached twice maps to one row.
 */
package io.realm;

import app.model.Document;
import app.model.Store2;
import app.model.StoreLink;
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

public class StoreConfigurationRealmProxy extends StoreLink
    implements RealmObjectProxy {

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo returns this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Resolved column indices for the bound row. It is assigned together with proxyState, and
     * every accessor reads from it.
     */
    private StoreConfigurationColumnInfo columnInfo;
    /**
     * Holds the Realm, row, default-value flag and excluded fields for this object. It is null
     * until realm$injectObjectContext runs, which is the only place that assigns it.
     */
    private ProxyState<StoreLink> proxyState;
    /**
     * Unmodifiable list of the three persisted field names, in the same order as the schema built
     * below.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>(3);
        fieldNames.add("id");
        fieldNames.add("store");
        fieldNames.add("configuration");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Ends the construction phase, so later setter calls skip the isUnderConstruction branch.
     * proxyState must already be non-null here, so the object context has to be injected before
     * this constructor body runs.
     */
    StoreConfigurationRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // This guard makes injection one-time: a second call keeps the state set by the first.
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread context that copyOrUpdate fills with objectContext.set just before
        // constructing a proxy and clears right after. That is how a new proxy picks up its row,
        // realm and column info.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (StoreConfigurationColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<StoreLink>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public int getId() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long, and the cast keeps only the low 32 bits. Ids written by this
        // class come from an int getId, so they fit.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    @Override
    public void setStore(Store2 store) {
        // Construction-time path: it honours the default-value and excluded-field settings from
        // the injected context instead of checking Realm validity.
        if (proxyState.isUnderConstruction()) {
            // default value of the field was set and the object has not yet been sent through setter.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final List<String> excludeFields = proxyState.getExcludeFields$realm();
            if (excludeFields.contains("store")) {
                return;
            }

            // An unmanaged Store2 is copied into the Realm first, because the link below stores
            // the target's row index.
            if (store != null && !RealmObject.isManaged(store)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                store = realm.copyToRealm(store);
            }

            final Row row = proxyState.getRow$realm();
            if (store == null) {
                row.nullifyLink(columnInfo.storeIndex);
            } else {
                proxyState.checkValidObject(store);
                // Writes through the table with a trailing true flag, whereas the normal path
                // below uses Row.setLink without that flag.
                row.getTable().setLink(columnInfo.storeIndex,row.getIndex(), ((RealmObjectProxy)store).realmGet$proxyState().getRow$realm().getIndex(), true);
            }

            return;
        }

        // Normal path: the Realm must still be valid. A null value clears the link; any other
        // value must pass checkValidObject and is linked by its row index.
        proxyState.getRealm$realm().checkIfValid();
        if (store == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.storeIndex);
        } else {
            proxyState.checkValidObject(store);
            proxyState.getRow$realm().setLink(columnInfo.storeIndex, ((RealmObjectProxy) store).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Store2 getStore() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link returns null. Otherwise the linked row index is wrapped as a Store2, with no
        // excluded fields.
        if (proxyState.getRow$realm().isNullLink(columnInfo.storeIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Store2.class, proxyState.getRow$realm().getLink(columnInfo.storeIndex), false, Collections.<String>emptyList());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public void setConfiguration(Document configuration) {
        // Same two-phase handling as setStore, applied to the configuration column and the
        // "configuration" exclusion name.
        if (proxyState.isUnderConstruction()) {
            // default value of the field was set and the object has not yet been sent through setter.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final List<String> excludeFields = proxyState.getExcludeFields$realm();
            if (excludeFields.contains("configuration")) {
                return;
            }

            if (configuration != null && !RealmObject.isManaged(configuration)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                configuration = realm.copyToRealm(configuration);
            }

            final Row row = proxyState.getRow$realm();
            if (configuration == null) {
                row.nullifyLink(columnInfo.configurationIndex);
            } else {
                proxyState.checkValidObject(configuration);
                row.getTable().setLink(columnInfo.configurationIndex,row.getIndex(), ((RealmObjectProxy)configuration).realmGet$proxyState().getRow$realm().getIndex(), true);
            }

            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (configuration == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.configurationIndex);
        } else {
            proxyState.checkValidObject(configuration);
            proxyState.getRow$realm().setLink(columnInfo.configurationIndex, ((RealmObjectProxy) configuration).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Document getConfiguration() {
        proxyState.getRealm$realm().checkIfValid();
        // Mirrors getStore for the configuration link.
        if (proxyState.getRow$realm().isNullLink(columnInfo.configurationIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Document.class, proxyState.getRow$realm().getLink(columnInfo.configurationIndex), false, Collections.<String>emptyList());
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the table the code expects: three persisted properties and no computed ones.
        // Link targets are named by their schema class names, "Store" and "ConfigurationEntity",
        // not by the Java types.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("StoreConfiguration", 3, 0);
        // id is the column that every copy and insert method below uses as the primary key.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedLinkProperty("store", RealmFieldType.OBJECT, "Store");
        builder.addPersistedLinkProperty("configuration", RealmFieldType.OBJECT, "ConfigurationEntity");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    @SuppressWarnings("cast")
    public static StoreLink copyOrUpdate(Realm realm, StoreLink unmanagedObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // An object already bound to a Realm must come from the same thread, or an
        // IllegalArgumentException is thrown. If it belongs to the same file path it is returned
        // unchanged; a proxy from a different path falls through and is copied.
        if (unmanagedObject instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) unmanagedObject;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm currentRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (currentRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (currentRealm.getPath().equals(realm.getPath())) {
                    return unmanagedObject;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already handled earlier in this copy run returns its managed counterpart, so
        // one unmanaged object yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(unmanagedObject);
        if (cachedRealmObject != null) {
            return (StoreLink) cachedRealmObject;
        }
        StoreConfigurationRealmProxy cachedProxy = null;
        boolean canUpdate = update;
        // When update is requested, an existing row is looked up by id. For example, id 12 with a
        // matching row binds a new proxy to that row, while no match switches to a plain copy.
        if (canUpdate) {
            Table table = realm.getTable(StoreLink.class);
            long pkColumnIndex = ((StoreConfigurationColumnInfo) realm.getSchema().getColumnInfo(StoreLink.class)).idIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, unmanagedObject.getId());
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The proxy constructor reads this context, so it must be set first. The
                    // finally block clears it even if construction throws, so a stale row cannot
                    // leak into the next proxy built on this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(StoreLink.class), false, Collections.<String> emptyList());
                    cachedProxy = new StoreConfigurationRealmProxy();
                    cache.put(unmanagedObject, (RealmObjectProxy) cachedProxy);
                } finally {
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            // The existing row keeps its id, so only the two links need rewriting.
            return copyLinks(realm, cachedProxy, unmanagedObject, cache);
        } else {
            return copy(realm, unmanagedObject, update, cache);
        }
    }

    /**
     * Rewrites both links on a proxy bound to an existing row. A null source clears the link, and
     * a target already in the cache is reused. Any other target is passed to its proxy's
     * copyOrUpdate with update fixed to true.
     */
    static StoreLink copyLinks(Realm realm, StoreLink cachedProxy, StoreLink unmanagedObject, Map<RealmModel,RealmObjectProxy> cache) {
        Store2 store = unmanagedObject.getStore();
        if (store == null) {
            ((StoreConfigurationRealmInterface) cachedProxy).setStore(null);
        } else {
            Store2 managedobj = (Store2) cache.get(store);
            if (managedobj != null) {
                ((StoreConfigurationRealmInterface) cachedProxy).setStore(managedobj);
            } else {
                ((StoreConfigurationRealmInterface) cachedProxy).setStore(StoreRealmProxy.copyOrUpdate(realm, store, true, cache));
            }
        }
        Document configuration = unmanagedObject.getConfiguration();
        if (configuration == null) {
            ((StoreConfigurationRealmInterface) cachedProxy).setConfiguration(null);
        } else {
            Document managedobj = (Document) cache.get(configuration);
            if (managedobj != null) {
                ((StoreConfigurationRealmInterface) cachedProxy).setConfiguration(managedobj);
            } else {
                ((StoreConfigurationRealmInterface) cachedProxy).setConfiguration(ConfigurationEntityProxy.copyOrUpdate(realm, configuration, true, cache));
            }
        }
        return cachedProxy;
    }

    public static StoreLink copy(Realm realm, StoreLink newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Returns the proxy already created for this object in the same run.
        RealmObjectProxy cachedProxy = cache.get(newObject);
        if (cachedProxy != null) {
            return (StoreLink) cachedProxy;
        }

        // Creates the row with the object's id as the primary key and no excluded fields.
        StoreLink realmObject = realm.createObjectInternal(StoreLink.class, ((StoreConfigurationRealmInterface) newObject).getId(), false, Collections.<String>emptyList());
        // Cached before the links are copied, so a recursive copy that reaches newObject again
        // returns this row instead of creating a second row with the same id.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        // Unlike copyLinks, linked objects are copied with the caller's update flag passed
        // through.
        Store2 store = ((StoreConfigurationRealmInterface) newObject).getStore();
        if (store == null) {
            ((StoreConfigurationRealmInterface) realmObject).setStore(null);
        } else {
            Store2 cachedstore = (Store2) cache.get(store);
            if (cachedstore != null) {
                ((StoreConfigurationRealmInterface) realmObject).setStore(cachedstore);
            } else {
                ((StoreConfigurationRealmInterface) realmObject).setStore(StoreRealmProxy.copyOrUpdate(realm, store, update, cache));
            }
        }

        Document configuration = ((StoreConfigurationRealmInterface) newObject).getConfiguration();
        if (configuration == null) {
            ((StoreConfigurationRealmInterface) realmObject).setConfiguration(null);
        } else {
            Document cachedconfiguration = (Document) cache.get(configuration);
            if (cachedconfiguration != null) {
                ((StoreConfigurationRealmInterface) realmObject).setConfiguration(cachedconfiguration);
            } else {
                ((StoreConfigurationRealmInterface) realmObject).setConfiguration(ConfigurationEntityProxy.copyOrUpdate(realm, configuration, update, cache));
            }
        }

        return realmObject;
    }

    public static long insert(Realm realm, StoreLink object, Map<RealmModel,Long> cache) {
        // An object already managed by this same Realm file is not inserted again; its row index
        // is returned as is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(StoreLink.class);
        long tableNativePtr = table.getNativePtr();
        StoreConfigurationColumnInfo columnInfo = (StoreConfigurationColumnInfo) realm.getSchema().getColumnInfo(StoreLink.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((StoreConfigurationRealmInterface) object).getId();
        // Boxing the int id makes this value non-null, so the lookup always runs.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((StoreConfigurationRealmInterface) object).getId());
        }
        // A new id gets a fresh row, while an existing id throws through
        // throwDuplicatePrimaryKeyException. For example, inserting id 5 when a row with id 5
        // exists throws.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((StoreConfigurationRealmInterface) object).getId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before following the links, so a recursive insert that reaches this object
        // again uses this row.
        cache.put(object, rowIndex);

        // Links are only set here, never cleared, because the row was just created and an absent
        // store simply leaves it empty. A cached target reuses its row index; any other target is
        // inserted recursively first.
        Store2 storeObj = ((StoreConfigurationRealmInterface) object).getStore();
        if (storeObj != null) {
            Long cacheStore = cache.get(storeObj);
            if (cacheStore == null) {
                cacheStore = StoreRealmProxy.insert(realm, storeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.storeIndex, rowIndex, cacheStore, false);
        }

        Document configurationObj = ((StoreConfigurationRealmInterface) object).getConfiguration();
        if (configurationObj != null) {
            Long cacheconfiguration = cache.get(configurationObj);
            if (cacheconfiguration == null) {
                cacheconfiguration = ConfigurationEntityProxy.insert(realm, configurationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.configurationIndex, rowIndex, cacheconfiguration, false);
        }
        return rowIndex;
    }

    /**
     * Same per-object steps as insert, but the table, column info and key column are looked up
     * once for the whole batch. Objects already in the cache are skipped.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(StoreLink.class);
        long tableNativePtr = table.getNativePtr();
        StoreConfigurationColumnInfo columnInfo = (StoreConfigurationColumnInfo) realm.getSchema().getColumnInfo(StoreLink.class);
        long pkColumnIndex = columnInfo.idIndex;
        StoreLink object = null;
        while (objects.hasNext()) {
            object = (StoreLink) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this file is only recorded with its existing row index.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((StoreConfigurationRealmInterface) object).getId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((StoreConfigurationRealmInterface) object).getId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((StoreConfigurationRealmInterface) object).getId());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);

                Store2 storeObj = ((StoreConfigurationRealmInterface) object).getStore();
                if (storeObj != null) {
                    Long cacheStore = cache.get(storeObj);
                    if (cacheStore == null) {
                        cacheStore = StoreRealmProxy.insert(realm, storeObj, cache);
                    }
                    // Links are written through the Table object here, rather than through the
                    // static native call used in insert.
                    table.setLink(columnInfo.storeIndex, rowIndex, cacheStore, false);
                }

                Document configurationObj = ((StoreConfigurationRealmInterface) object).getConfiguration();
                if (configurationObj != null) {
                    Long cacheconfiguration = cache.get(configurationObj);
                    if (cacheconfiguration == null) {
                        cacheconfiguration = ConfigurationEntityProxy.insert(realm, configurationObj, cache);
                    }
                    table.setLink(columnInfo.configurationIndex, rowIndex, cacheconfiguration, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused instead of raising a
     * duplicate-key error.
     */
    public static long insertOrUpdate(Realm realm, StoreLink object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(StoreLink.class);
        long tableNativePtr = table.getNativePtr();
        StoreConfigurationColumnInfo columnInfo = (StoreConfigurationColumnInfo) realm.getSchema().getColumnInfo(StoreLink.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((StoreConfigurationRealmInterface) object).getId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((StoreConfigurationRealmInterface) object).getId());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((StoreConfigurationRealmInterface) object).getId());
        }
        // Recorded before the links are followed, so a recursive call that reaches this object
        // again uses this row.
        cache.put(object, rowIndex);

        Store2 storeObj = ((StoreConfigurationRealmInterface) object).getStore();
        if (storeObj != null) {
            Long cacheStore = cache.get(storeObj);
            if (cacheStore == null) {
                cacheStore = StoreRealmProxy.insertOrUpdate(realm, storeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.storeIndex, rowIndex, cacheStore, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.storeIndex, rowIndex);
        }

        Document configurationObj = ((StoreConfigurationRealmInterface) object).getConfiguration();
        if (configurationObj != null) {
            Long cacheconfiguration = cache.get(configurationObj);
            if (cacheconfiguration == null) {
                cacheconfiguration = ConfigurationEntityProxy.insertOrUpdate(realm, configurationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.configurationIndex, rowIndex, cacheconfiguration, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.configurationIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the same lookup-or-create step per object, skipping objects
     * already in the cache and clearing links that are null.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(StoreLink.class);
        long tableNativePtr = table.getNativePtr();
        StoreConfigurationColumnInfo columnInfo = (StoreConfigurationColumnInfo) realm.getSchema().getColumnInfo(StoreLink.class);
        long pkColumnIndex = columnInfo.idIndex;
        StoreLink object = null;
        while (objects.hasNext()) {
            object = (StoreLink) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((StoreConfigurationRealmInterface) object).getId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((StoreConfigurationRealmInterface) object).getId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((StoreConfigurationRealmInterface) object).getId());
                }
                cache.put(object, rowIndex);

                Store2 storeObj = ((StoreConfigurationRealmInterface) object).getStore();
                if (storeObj != null) {
                    Long cacheStore = cache.get(storeObj);
                    if (cacheStore == null) {
                        cacheStore = StoreRealmProxy.insertOrUpdate(realm, storeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.storeIndex, rowIndex, cacheStore, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.storeIndex, rowIndex);
                }

                Document configurationObj = ((StoreConfigurationRealmInterface) object).getConfiguration();
                if (configurationObj != null) {
                    Long cacheconfiguration = cache.get(configurationObj);
                    if (cacheconfiguration == null) {
                        cacheconfiguration = ConfigurationEntityProxy.insertOrUpdate(realm, configurationObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.configurationIndex, rowIndex, cacheconfiguration, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.configurationIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Resolves this table's column indices from the given schema.
     */
    public static StoreConfigurationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new StoreConfigurationColumnInfo(schemaInfo);
    }

    /**
     * Must match the name used in the schema builder and in the StoreConfigurationColumnInfo
     * lookup.
     */
    public static String getTableName() {
        return "StoreConfiguration";
    }

    @Override
    public String toString() {
        // An invalid object prints a fixed marker instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Links print only their schema type or null. For example, id 3 with a store and no
        // configuration gives "StoreConfiguration =
        // proxy[{id:3},{store:Store},{configuration:null}]".
        StringBuilder stringBuilder = new StringBuilder("StoreConfiguration = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{store:");
        stringBuilder.append(getStore() != null ? "Store" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{configuration:");
        stringBuilder.append(getConfiguration() != null ? "ConfigurationEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Caches the column index for each of the three fields, resolved by name, so the accessors
     * avoid name lookups.
     */
    static final class StoreConfigurationColumnInfo extends ColumnInfo {

        long idIndex;
        long storeIndex;
        long configurationIndex;

        StoreConfigurationColumnInfo(OsSchemaInfo schemaInfo) {
            // Declares room for three columns, which are then registered below.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("StoreConfiguration");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.storeIndex = addColumnDetails("store", objectSchemaInfo);
            this.configurationIndex = addColumnDetails("configuration", objectSchemaInfo);
        }

        /**
         * Copies all three indices from the source column info to the destination.
         */
        @Override
        protected final void copy(final ColumnInfo rawSrc, final ColumnInfo rawDst) {
            final StoreConfigurationColumnInfo src = (StoreConfigurationColumnInfo) rawSrc;
            final StoreConfigurationColumnInfo dst = (StoreConfigurationColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.storeIndex = src.storeIndex;
            dst.configurationIndex = src.configurationIndex;
        }
    }
}
