/*
 * Maps the StoreEntry model onto a native table named "StoreDCEntity" with twelve columns, giving
 * a proxy subclass whose accessors read and write a row instead of Java fields. copyOrUpdate, copy
 * and update turn an unmanaged StoreEntry graph into managed objects: an existing row found by the
 * integer id key is updated, and otherwise a new object is created and filled. insert, insertAll,
 * insertOrUpdate and insertOrUpdateAll skip proxy objects and write columns straight through
 * native table calls, returning row indexes. Every entry point threads one caller-supplied cache
 * keyed by source object, so each source is written once and links through store and
 * discountsContract that lead back to an object already being written reuse it. Column positions
 * come from StoreDCEntityColumnInfo, and a proxy instance gets its column info and proxyState in
 * L8; the accessors dereference both and cannot work before L8 has run.
 */
package io.realm;

import app.model.Store2;
import app.model.StoreEntry;
import app.model.Supplier;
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
 * Proxy subclass of StoreEntry, so it can be handed out wherever a StoreEntry is expected while
 * every overridden getter and setter goes through proxyState to a row, using column indexes from
 * columnInfo.
 */
public class StoreDCEntityRealmProxy extends StoreEntry implements RealmObjectProxy {
    /**
     * Column indexes used by every accessor; assigned once in L8 from the value that
     * objectContext.c() returns, and null until then.
     */
    private StoreDCEntityColumnInfo columnInfo;
    /**
     * Shared by every accessor and returned by e5; it stays null until L8 creates it, and L8 uses
     * that null to tell whether it has already run.
     */
    private ProxyState<StoreEntry> proxyState;
    /**
     * The twelve property names, in the same order as the properties declared in buildSchemaInfo
     * and the indexes in StoreDCEntityColumnInfo; a renamed or added property has to be changed in
     * all three places.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("id");
        fieldNames.add("directOrderSubmissionSupported");
        fieldNames.add("isPrimary");
        fieldNames.add("customerId");
        fieldNames.add("customerName");
        fieldNames.add("serverCustomerId");
        fieldNames.add("serverCustomerName");
        fieldNames.add("key");
        fieldNames.add("name");
        fieldNames.add("store");
        fieldNames.add("contractNumber");
        fieldNames.add("discountsContract");
        // Wrapping the filled list makes it read-only, so a caller that tries to add or remove a
        // name gets UnsupportedOperationException and the shared static list cannot drift from the
        // schema.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    StoreDCEntityRealmProxy() {
        proxyState.p();
    }

    /**
     * Creates a fresh managed object keyed by the source's id and copies every other field onto
     * it; linked Store2 and Supplier objects are resolved through the same cache, so a graph
     * reached several times is still copied once per source object.
     */
    public static StoreEntry copy(Realm realm, StoreEntry newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // When this source has already been handled during the current operation, for example
        // because two entries point at it through links, the managed object made earlier is
        // returned instead of creating a second one with the same id.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (StoreEntry) cachedRealmObject;
        }

        StoreEntry realmObject = null;

        // Create the underlying object and cache it before setting any values so that the object can be referenced
        // if any of its properties links back to it as we won't be able to re-acquire it from the cache
        realmObject = realm.T0(StoreEntry.class, newObject.getId(), false, Collections.<String>emptyList());
        // The cast requires the object returned above to implement RealmObjectProxy; the cache
        // maps the unmanaged source to this managed result, and that entry is what stops the
        // recursion below from copying the same object twice.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        StoreEntry realmObjectSource = newObject;

        StoreEntry realmObjectCopy = realmObject;

        // id is not copied because it was already passed as the key when the object was created;
        // the two booleans and six strings from here on go through the proxy setters, which write
        // into the row.
        realmObjectCopy.setDirectOrderSubmissionSupported(realmObjectSource.isDirectOrderSubmissionSupported());
        realmObjectCopy.setPrimary(realmObjectSource.isPrimary());
        realmObjectCopy.setCustomerId(realmObjectSource.getCustomerId());
        realmObjectCopy.setCustomerName(realmObjectSource.getCustomerName());
        realmObjectCopy.setServerCustomerId(realmObjectSource.getServerCustomerId());
        realmObjectCopy.setServerCustomerName(realmObjectSource.getServerCustomerName());
        realmObjectCopy.realmSet$key(realmObjectSource.realmGet$key());
        realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());

        // A null store clears the link. A Store2 already in the cache reuses its managed copy.
        // Otherwise StoreRealmProxy.copyOrUpdate is called with the same update flag and the same
        // cache, so nested objects share one identity map.
        Store2 storeObj = realmObjectSource.getStore();
        if (storeObj == null) {
            realmObjectCopy.setStore(null);
        } else {
            Store2 cachestore = (Store2) cache.get(storeObj);
            if (cachestore != null) {
                realmObjectCopy.setStore(cachestore);
            } else {
                realmObjectCopy.setStore(StoreRealmProxy.copyOrUpdate(realm, storeObj, update, cache));
            }

        }

        // Written between the two links, in the order the properties appear in the schema; the
        // order has no effect on the result because each setter touches only its own column.
        realmObjectCopy.setContractNumber(realmObjectSource.getContractNumber());

        // Same three-way choice as for store: null clears the link, a cached Supplier is reused,
        // and otherwise DistCenterContractRealmProxy.copyOrUpdate copies it with the same update
        // flag and cache.
        Supplier discountsContractObj = realmObjectSource.getDiscountsContract();
        if (discountsContractObj == null) {
            realmObjectCopy.setDiscountsContract(null);
        } else {
            Supplier cachediscountsContract = (Supplier) cache.get(discountsContractObj);
            if (cachediscountsContract != null) {
                realmObjectCopy.setDiscountsContract(cachediscountsContract);
            } else {
                realmObjectCopy.setDiscountsContract(DistCenterContractRealmProxy.copyOrUpdate(realm, discountsContractObj, update, cache));
            }

        }

        // Returns the managed object, not newObject; callers that keep using the unmanaged source
        // will not see changes made through the Realm.
        return realmObject;
    }
    /**
     * Picks the cheapest route to a managed StoreEntry: the same object when it is already a proxy
     * of a Realm with the same path, a cached result, an update of the row whose id matches, or a
     * fresh copy. Example: update=true and a row with id 7 exists, so it is updated in place;
     * update=true with no such row, or update=false, falls through to copy.
     */
    public static StoreEntry copyOrUpdate(Realm realm, StoreEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            ProxyState<?> _realmProxyState = realmObjectProxy.e5();
            // The realm comparison is made only when the proxy state's f() result is non-null; a
            // proxy whose f() is null carries on down the normal cache, update and copy path like
            // an unmanaged object.
            if (_realmProxyState.f() != null) {
                BaseRealm realm$realm = _realmProxyState.f();
                // A differing b value between the object's realm and this realm throws
                // IllegalArgumentException before anything is written, so nothing is half copied.
                if (realm$realm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
                }
                // An equal path means the object already lives in this Realm file, so it is
                // returned unchanged and no copy or update happens.
                if (realm$realm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Taken here but used only in the update branch, where it surrounds the construction of
        // the proxy for the existing row.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (StoreEntry) cachedRealmObject;
        } else {
            StoreEntry realmObject = null;
            // canUpdate starts as the caller's flag and drops to false when no row carries this
            // id, so an update request for a new id falls back to copy rather than failing.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.u1(StoreEntry.class);
                long pkColumnIndex = ((StoreDCEntityColumnInfo)realm.e0().f(StoreEntry.class)).idIndex;
                // Lookup of the primary key column by the object's id; the check below treats -1
                // as no matching row.
                long rowIndex = table.h(pkColumnIndex, object.getId());
                if (rowIndex == -1) {
                    canUpdate = false;
                } else {
                    // The finally makes objectContext.a() follow objectContext.g(...) even if the
                    // proxy constructor throws. The proxy is built between those two calls, and
                    // that placement matters because L8 takes its column info and state from
                    // BaseRealm.l.get().
                    try {
                        objectContext.g(realm, table.u(rowIndex), realm.e0().f(StoreEntry.class), false, Collections.<String> emptyList());
                        realmObject = new StoreDCEntityRealmProxy();
                        // Cached before update runs so that a link path leading back to this
                        // source resolves to this proxy instead of triggering another update of
                        // the same row.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.a();
                    }
                }
            }
            // canUpdate is true here only when update was requested and the row was found, so
            // realmObject is non-null on the update path.
            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }
    /**
     * Builds the column index holder for this table from the given schema; see
     * StoreDCEntityColumnInfo for how the names are resolved.
     */
    public static StoreDCEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new StoreDCEntityColumnInfo(schemaInfo);
    }
    /**
     * The table name differs from the Java class name StoreEntry; it is the same string used in
     * buildSchemaInfo, in the column info lookup and as the prefix printed by toString.
     */
    public static String getTableName() {
        return "StoreDCEntity";
    }
    /**
     * Built once during class initialisation; buildSchemaInfo does not read FIELD_NAMES, so the
     * order of the two static initialisers does not matter.
     */
    private static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();


    private static OsObjectSchemaInfo buildSchemaInfo() {
        // The 12 passed here equals the properties added below, ten through b and two links
        // through a, and matches the super(12) in StoreDCEntityColumnInfo; adding a property means
        // raising all of these together.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("StoreDCEntity", 12,0);
        builder.b("id", io.realm.RealmFieldType.INTEGER, true, true, true);
        builder.b("directOrderSubmissionSupported", io.realm.RealmFieldType.BOOLEAN, false, false, true);
        builder.b("isPrimary", io.realm.RealmFieldType.BOOLEAN, false, false, true);
        builder.b("customerId", io.realm.RealmFieldType.STRING, false, false, false);
        builder.b("customerName", io.realm.RealmFieldType.STRING, false, false, false);
        builder.b("serverCustomerId", io.realm.RealmFieldType.STRING, false, false, false);
        builder.b("serverCustomerName", io.realm.RealmFieldType.STRING, false, false, false);
        builder.b("key", io.realm.RealmFieldType.STRING, false, false, false);
        builder.b("name", io.realm.RealmFieldType.STRING, false, false, false);
        // Link properties go through the builder's a method with the target table given as a
        // string, "Store" here and "DistCenterContract" below, rather than as a Java class.
        builder.a("store", io.realm.RealmFieldType.OBJECT, "Store");
        builder.b("contractNumber", io.realm.RealmFieldType.STRING, false, false, false);
        builder.a("discountsContract", io.realm.RealmFieldType.OBJECT, "DistCenterContract");
        return builder.c();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }


    /**
     * Writes one StoreEntry straight into the table and returns its row index without creating
     * proxy objects. An object already managed by a Realm with the same path returns its existing
     * index untouched. Null strings and null links are skipped, so such columns keep whatever the
     * row already holds.
     */
    public static long insert(Realm realm, StoreEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e5().f() != null && ((RealmObjectProxy)object).e5().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).e5().g().getIndex();
        }
        Table table = realm.u1(StoreEntry.class);
        long tableNativePtr = table.getNativePtr();
        StoreDCEntityColumnInfo columnInfo = (StoreDCEntityColumnInfo) realm.e0().f(StoreEntry.class);
        long pkColumnIndex = columnInfo.idIndex;
        // -1 means no row is known yet; it stays -1 when the lookup below finds nothing.
        long rowIndex = -1L;
        Integer primaryKeyValue = object.getId();
        if (primaryKeyValue != null) {
            rowIndex = io.realm.internal.Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getId());
        }
        // With no row for this id, a new row is created with the key. When a row already exists,
        // insert does not create one and passes the key to Table.P, unlike insertOrUpdate, which
        // goes straight on to overwrite the existing row.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getId());
        } else {
            io.realm.internal.Table.P(primaryKeyValue);
        }
        // Recorded before the links are followed, so a linked object whose own links lead back
        // here finds this row index in the cache instead of inserting this entry again.
        cache.put(object, rowIndex);
        // Booleans are written unconditionally because a primitive boolean cannot be null; the
        // strings below are written only when non-null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.directOrderSubmissionSupportedIndex, rowIndex, object.isDirectOrderSubmissionSupported(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPrimaryIndex, rowIndex, object.isPrimary(), false);
        String realmGetterresultcustomerId = object.getCustomerId();
        if (realmGetterresultcustomerId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerIdIndex, rowIndex, realmGetterresultcustomerId, false);
        }
        String realmGetterresultcustomerName = object.getCustomerName();
        if (realmGetterresultcustomerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerNameIndex, rowIndex, realmGetterresultcustomerName, false);
        }
        String realmGetterresultserverCustomerId = object.getServerCustomerId();
        if (realmGetterresultserverCustomerId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serverCustomerIdIndex, rowIndex, realmGetterresultserverCustomerId, false);
        }
        String realmGetterresultserverCustomerName = object.getServerCustomerName();
        if (realmGetterresultserverCustomerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serverCustomerNameIndex, rowIndex, realmGetterresultserverCustomerName, false);
        }
        String realmGetterresultkey = object.realmGet$key();
        if (realmGetterresultkey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGetterresultkey, false);
        }
        String realmGetterresultname = object.realmGet$name();
        if (realmGetterresultname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGetterresultname, false);
        }

        // A linked Store2 reuses the row index cached for it, or is inserted first through
        // StoreRealmProxy.insert with the same cache, and then the link column is pointed at that
        // row. A null store leaves the link column as it is.
        Store2 storestore = object.getStore();
        if (storestore != null) {
            Long cachestore = (Long)cache.get(storestore);
            if (cachestore == null) {
                cachestore = StoreRealmProxy.insert(realm, storestore, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.storeIndex, rowIndex, cachestore, false);
        }

        String realmGetterresultcontractNumber = object.getContractNumber();
        if (realmGetterresultcontractNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contractNumberIndex, rowIndex, realmGetterresultcontractNumber, false);
        }

        // Same as store: the Supplier's cached row index is reused, or
        // DistCenterContractRealmProxy.insert creates it, before the link is set.
        Supplier discountsContractdiscountsContract = object.getDiscountsContract();
        if (discountsContractdiscountsContract != null) {
            Long cachediscountsContract = (Long)cache.get(discountsContractdiscountsContract);
            if (cachediscountsContract == null) {
                cachediscountsContract = DistCenterContractRealmProxy.insert(realm, discountsContractdiscountsContract, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.discountsContractIndex, rowIndex, cachediscountsContract, false);
        }
        // The same value that was stored in the cache for this object, so linking callers and
        // later lookups agree on the row.
        return rowIndex;
    }

    /**
     * Loop form of insert. The table, native pointer and column info are fetched once before the
     * loop and reused for every element. Each element is cast to StoreEntry, so any other model
     * type in the iterator throws ClassCastException.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.u1(StoreEntry.class);
        long tableNativePtr = table.getNativePtr();
        StoreDCEntityColumnInfo columnInfo = (StoreDCEntityColumnInfo) realm.e0().f(StoreEntry.class);
        long pkColumnIndex = columnInfo.idIndex;
        StoreEntry object = null;
        while (objects.hasNext()) {
            object = (StoreEntry) objects.next();
            // Objects already in the cache were written earlier in this call or by a linked
            // insert, so a duplicate in the iterator is skipped entirely instead of being written
            // twice.
            if(!cache.containsKey(object)) {
                // An object already managed by a Realm with the same path only has its existing
                // row index recorded, so later links to it resolve without writing anything.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e5().f() != null && ((RealmObjectProxy)object).e5().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).e5().g().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                Integer primaryKeyValue = object.getId();
                if (primaryKeyValue != null) {
                    rowIndex = io.realm.internal.Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getId());
                }
                // Same branch as in insert: a new row when the id is absent, and the key passed to
                // Table.P when a row with it exists.
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getId());
                } else {
                    io.realm.internal.Table.P(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.directOrderSubmissionSupportedIndex, rowIndex, object.isDirectOrderSubmissionSupported(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isPrimaryIndex, rowIndex, object.isPrimary(), false);
                String realmGetterresultcustomerId = object.getCustomerId();
                if (realmGetterresultcustomerId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customerIdIndex, rowIndex, realmGetterresultcustomerId, false);
                }
                String realmGetterresultcustomerName = object.getCustomerName();
                if (realmGetterresultcustomerName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customerNameIndex, rowIndex, realmGetterresultcustomerName, false);
                }
                String realmGetterresultserverCustomerId = object.getServerCustomerId();
                if (realmGetterresultserverCustomerId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serverCustomerIdIndex, rowIndex, realmGetterresultserverCustomerId, false);
                }
                String realmGetterresultserverCustomerName = object.getServerCustomerName();
                if (realmGetterresultserverCustomerName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serverCustomerNameIndex, rowIndex, realmGetterresultserverCustomerName, false);
                }
                String realmGetterresultkey = object.realmGet$key();
                if (realmGetterresultkey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGetterresultkey, false);
                }
                String realmGetterresultname = object.realmGet$name();
                if (realmGetterresultname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGetterresultname, false);
                }

                Store2 storestore = object.getStore();
                if (storestore != null) {
                    Long cachestore = (Long)cache.get(storestore);
                    if (cachestore == null) {
                        cachestore = StoreRealmProxy.insert(realm, storestore, cache);
                    }
                    // Unlike insert, the link here is set through table.K with the same column,
                    // row and target row arguments rather than through Table.nativeSetLink.
                    table.K(columnInfo.storeIndex, rowIndex, cachestore, false);
                }
                String realmGetterresultcontractNumber = object.getContractNumber();
                if (realmGetterresultcontractNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contractNumberIndex, rowIndex, realmGetterresultcontractNumber, false);
                }

                Supplier discountsContractdiscountsContract = object.getDiscountsContract();
                if (discountsContractdiscountsContract != null) {
                    Long cachediscountsContract = (Long)cache.get(discountsContractdiscountsContract);
                    if (cachediscountsContract == null) {
                        cachediscountsContract = DistCenterContractRealmProxy.insert(realm, discountsContractdiscountsContract, cache);
                    }
                    table.K(columnInfo.discountsContractIndex, rowIndex, cachediscountsContract, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused and fully overwritten: null
     * strings are written as null and null links are cleared, so the row ends up matching the
     * object. Example: row id 5 holds customerName "A"; an object with id 5 and a null
     * customerName leaves that column null.
     */
    public static long insertOrUpdate(Realm realm, StoreEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e5().f() != null && ((RealmObjectProxy)object).e5().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).e5().g().getIndex();
        }
        Table table = realm.u1(StoreEntry.class);
        long tableNativePtr = table.getNativePtr();
        StoreDCEntityColumnInfo columnInfo = (StoreDCEntityColumnInfo) realm.e0().f(StoreEntry.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1L;
        Integer primaryKeyValue = object.getId();
        if (primaryKeyValue != null) {
            rowIndex = io.realm.internal.Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getId());
        }
        // An existing row is reused as it is; only a missing id creates a new row with the key.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getId());
        }
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.directOrderSubmissionSupportedIndex, rowIndex, object.isDirectOrderSubmissionSupported(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPrimaryIndex, rowIndex, object.isPrimary(), false);
        String realmGetterresultcustomerId = object.getCustomerId();
        if (realmGetterresultcustomerId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerIdIndex, rowIndex, realmGetterresultcustomerId, false);
        } else {
            // Needed because the row may be an existing one: without this branch a null field
            // would leave the old value in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.customerIdIndex, rowIndex, false);
        }
        String realmGetterresultcustomerName = object.getCustomerName();
        if (realmGetterresultcustomerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerNameIndex, rowIndex, realmGetterresultcustomerName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customerNameIndex, rowIndex, false);
        }
        String realmGetterresultserverCustomerId = object.getServerCustomerId();
        if (realmGetterresultserverCustomerId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serverCustomerIdIndex, rowIndex, realmGetterresultserverCustomerId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serverCustomerIdIndex, rowIndex, false);
        }
        String realmGetterresultserverCustomerName = object.getServerCustomerName();
        if (realmGetterresultserverCustomerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serverCustomerNameIndex, rowIndex, realmGetterresultserverCustomerName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serverCustomerNameIndex, rowIndex, false);
        }
        String realmGetterresultkey = object.realmGet$key();
        if (realmGetterresultkey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGetterresultkey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.keyIndex, rowIndex, false);
        }
        String realmGetterresultname = object.realmGet$name();
        if (realmGetterresultname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGetterresultname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }

        // Linked objects go through insertOrUpdate rather than insert, so an existing Store2 row
        // with the same key is overwritten too instead of being handled by the plain insert path.
        Store2 storestore = object.getStore();
        if (storestore != null) {
            Long cachestore = (Long)cache.get(storestore);
            if (cachestore == null) {
                cachestore = StoreRealmProxy.insertOrUpdate(realm, storestore, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.storeIndex, rowIndex, cachestore, false);
        } else {
            // Clears a link the existing row may still hold when the object no longer has a store.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.storeIndex, rowIndex);
        }

        String realmGetterresultcontractNumber = object.getContractNumber();
        if (realmGetterresultcontractNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contractNumberIndex, rowIndex, realmGetterresultcontractNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contractNumberIndex, rowIndex, false);
        }

        Supplier discountsContractdiscountsContract = object.getDiscountsContract();
        if (discountsContractdiscountsContract != null) {
            Long cachediscountsContract = (Long)cache.get(discountsContractdiscountsContract);
            if (cachediscountsContract == null) {
                cachediscountsContract = DistCenterContractRealmProxy.insertOrUpdate(realm, discountsContractdiscountsContract, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.discountsContractIndex, rowIndex, cachediscountsContract, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.discountsContractIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Loop form of insertOrUpdate, with the table, pointer and column info fetched once. Cached
     * objects are skipped, and objects already in this Realm file only get their row index
     * recorded.
     */
    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.u1(StoreEntry.class);
        long tableNativePtr = table.getNativePtr();
        StoreDCEntityColumnInfo columnInfo = (StoreDCEntityColumnInfo) realm.e0().f(StoreEntry.class);
        long pkColumnIndex = columnInfo.idIndex;
        StoreEntry object = null;
        while (objects.hasNext()) {
            object = (StoreEntry) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e5().f() != null && ((RealmObjectProxy)object).e5().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).e5().g().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                Integer primaryKeyValue = object.getId();
                if (primaryKeyValue != null) {
                    rowIndex = io.realm.internal.Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getId());
                }
                // Same reuse rule as insertOrUpdate: a found row is overwritten, a missing id
                // creates a new row with the key.
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getId());
                }
                cache.put(object, rowIndex);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.directOrderSubmissionSupportedIndex, rowIndex, object.isDirectOrderSubmissionSupported(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isPrimaryIndex, rowIndex, object.isPrimary(), false);
                String realmGetterresultcustomerId = object.getCustomerId();
                if (realmGetterresultcustomerId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customerIdIndex, rowIndex, realmGetterresultcustomerId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customerIdIndex, rowIndex, false);
                }
                String realmGetterresultcustomerName = object.getCustomerName();
                if (realmGetterresultcustomerName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customerNameIndex, rowIndex, realmGetterresultcustomerName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customerNameIndex, rowIndex, false);
                }
                String realmGetterresultserverCustomerId = object.getServerCustomerId();
                if (realmGetterresultserverCustomerId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serverCustomerIdIndex, rowIndex, realmGetterresultserverCustomerId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.serverCustomerIdIndex, rowIndex, false);
                }
                String realmGetterresultserverCustomerName = object.getServerCustomerName();
                if (realmGetterresultserverCustomerName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serverCustomerNameIndex, rowIndex, realmGetterresultserverCustomerName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.serverCustomerNameIndex, rowIndex, false);
                }
                String realmGetterresultkey = object.realmGet$key();
                if (realmGetterresultkey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGetterresultkey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.keyIndex, rowIndex, false);
                }
                String realmGetterresultname = object.realmGet$name();
                if (realmGetterresultname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGetterresultname, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }

                Store2 storestore = object.getStore();
                if (storestore != null) {
                    Long cachestore = (Long)cache.get(storestore);
                    if (cachestore == null) {
                        cachestore = StoreRealmProxy.insertOrUpdate(realm, storestore, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.storeIndex, rowIndex, cachestore, false);
                } else {
                    // Clears any existing store link when the element has none, keeping the row in
                    // line with the element.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.storeIndex, rowIndex);
                }
                String realmGetterresultcontractNumber = object.getContractNumber();
                if (realmGetterresultcontractNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contractNumberIndex, rowIndex, realmGetterresultcontractNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.contractNumberIndex, rowIndex, false);
                }

                Supplier discountsContractdiscountsContract = object.getDiscountsContract();
                if (discountsContractdiscountsContract != null) {
                    Long cachediscountsContract = (Long)cache.get(discountsContractdiscountsContract);
                    if (cachediscountsContract == null) {
                        cachediscountsContract = DistCenterContractRealmProxy.insertOrUpdate(realm, discountsContractdiscountsContract, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.discountsContractIndex, rowIndex, cachediscountsContract, false);
                } else {
                    // Same clearing for discountsContract, so a null link on the element also
                    // empties the stored link.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.discountsContractIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Overwrites every field except id on the managed realmObject with the values from newObject
     * and returns realmObject. Linked objects not yet in the cache go through copyOrUpdate with
     * update fixed to true, so existing linked rows are updated as well, whatever flag the outer
     * call had.
     */
    static StoreEntry update(Realm realm, StoreEntry realmObject, StoreEntry newObject, Map<RealmModel, RealmObjectProxy> cache) {
        StoreEntry realmObjectTarget = realmObject;
        StoreEntry realmObjectSource = newObject;

        realmObjectTarget.setDirectOrderSubmissionSupported(realmObjectSource.isDirectOrderSubmissionSupported());
        realmObjectTarget.setPrimary(realmObjectSource.isPrimary());
        realmObjectTarget.setCustomerId(realmObjectSource.getCustomerId());
        realmObjectTarget.setCustomerName(realmObjectSource.getCustomerName());
        realmObjectTarget.setServerCustomerId(realmObjectSource.getServerCustomerId());
        realmObjectTarget.setServerCustomerName(realmObjectSource.getServerCustomerName());
        realmObjectTarget.realmSet$key(realmObjectSource.realmGet$key());
        realmObjectTarget.realmSet$name(realmObjectSource.realmGet$name());
        // A null store clears the link on the target; it does not leave the previous link in
        // place.
        Store2 storeObj = realmObjectSource.getStore();
        if (storeObj == null) {
            realmObjectTarget.setStore(null);
        } else {
            Store2 cachestore = (Store2) cache.get(storeObj);
            if (cachestore != null) {
                realmObjectTarget.setStore(cachestore);
            } else {
                realmObjectTarget.setStore(StoreRealmProxy.copyOrUpdate(realm, storeObj, true, cache));
            }
        }
        realmObjectTarget.setContractNumber(realmObjectSource.getContractNumber());
        Supplier discountsContractObj = realmObjectSource.getDiscountsContract();
        if (discountsContractObj == null) {
            realmObjectTarget.setDiscountsContract(null);
        } else {
            Supplier cachediscountsContract = (Supplier) cache.get(discountsContractObj);
            if (cachediscountsContract != null) {
                realmObjectTarget.setDiscountsContract(cachediscountsContract);
            } else {
                realmObjectTarget.setDiscountsContract(DistCenterContractRealmProxy.copyOrUpdate(realm, discountsContractObj, true, cache));
            }
        }
        return realmObject;
    }


    /**
     * Returns the shared state, which is null until L8 has run; the copy and insert paths call e5
     * on other proxies to reach their realm and row index.
     */
    @Override
    public ProxyState<?> e5() {
        return proxyState;
    }


    /**
     * Prints every column, with links shown only by their type name, so a cycle of links cannot
     * recurse. Example: "StoreDCEntity =
     * proxy[{id:3},{directOrderSubmissionSupported:true},...,{store:Store},...]". An object that
     * fails RealmObject.isValid prints "Invalid object" instead.
     */
    @Override
    @SuppressWarnings("cast")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("StoreDCEntity = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{directOrderSubmissionSupported:");
        stringBuilder.append(isDirectOrderSubmissionSupported());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPrimary:");
        stringBuilder.append(isPrimary());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customerId:");
        stringBuilder.append(getCustomerId() != null ? getCustomerId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customerName:");
        stringBuilder.append(getCustomerName() != null ? getCustomerName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serverCustomerId:");
        stringBuilder.append(getServerCustomerId() != null ? getServerCustomerId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serverCustomerName:");
        stringBuilder.append(getServerCustomerName() != null ? getServerCustomerName() : "null");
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
        stringBuilder.append("{store:");
        stringBuilder.append(getStore() != null ? "Store" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contractNumber:");
        stringBuilder.append(getContractNumber() != null ? getContractNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discountsContract:");
        stringBuilder.append(getDiscountsContract() != null ? "DistCenterContract" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Runs once per instance: a second call returns because proxyState is already set. It takes
     * its column info and the four state values from BaseRealm.l.get(), so what it stores is
     * whatever that context holds at the moment of the call.
     */
    @Override
    public void L8() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        this.columnInfo = (StoreDCEntityColumnInfo) objectContext.c();
        this.proxyState = new ProxyState<StoreEntry>(this);
        proxyState.r(objectContext.e());
        proxyState.s(objectContext.f());
        proxyState.o(objectContext.b());
        proxyState.q(objectContext.d());
    }

    /**
     * Like every getter here, it calls proxyState.f().e() before touching the row. The long read
     * from the column is narrowed with an int cast, which keeps only its low 32 bits: a stored
     * 2147483648 comes back as -2147483648.
     */
    @Override
    public int getId() {
        proxyState.f().e();
        return (int) proxyState.g().v(columnInfo.idIndex);
    }


    @Override
    public boolean isDirectOrderSubmissionSupported() {
        proxyState.f().e();
        return (boolean) proxyState.g().t(columnInfo.directOrderSubmissionSupportedIndex);
    }

    /**
     * Every setter has two paths. When proxyState.i() is true it returns early if d() is false,
     * and otherwise writes through the row's d() table with the row index and a trailing true.
     * When i() is false it calls f().e() first and then writes through the row itself.
     */
    @Override
    public void setDirectOrderSubmissionSupported(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.d().H(columnInfo.directOrderSubmissionSupportedIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().e();
            proxyState.g().r(columnInfo.directOrderSubmissionSupportedIndex, value);
        }
    }

    @Override
    public boolean isPrimary() {
        proxyState.f().e();
        return (boolean) proxyState.g().t(columnInfo.isPrimaryIndex);
    }

    @Override
    public void setPrimary(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.d().H(columnInfo.isPrimaryIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().e();
            proxyState.g().r(columnInfo.isPrimaryIndex, value);
        }
    }

    @Override
    public String getCustomerId() {
        proxyState.f().e();
        return (String) proxyState.g().B(columnInfo.customerIdIndex);
    }

    /**
     * A null value is sent to M on the first path and j on the second, a non-null value to N or a;
     * the other string setters below follow this same pattern with their own column index.
     */
    @Override
    public void setCustomerId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.d().M(columnInfo.customerIdIndex, row.getIndex(), true);
            } else {
                row.d().N(columnInfo.customerIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.customerIdIndex);
            } else {
                proxyState.g().a(columnInfo.customerIdIndex, value);
            }
        }
    }


    @Override
    public String getCustomerName() {
        proxyState.f().e();
        return (String) proxyState.g().B(columnInfo.customerNameIndex);
    }

    @Override
    public void setCustomerName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.d().M(columnInfo.customerNameIndex, row.getIndex(), true);
            } else {
                row.d().N(columnInfo.customerNameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.customerNameIndex);
            } else {
                proxyState.g().a(columnInfo.customerNameIndex, value);
            }
        }
    }

    @Override
    public String getServerCustomerId() {
        proxyState.f().e();
        return (String) proxyState.g().B(columnInfo.serverCustomerIdIndex);
    }

    @Override
    public void setServerCustomerId(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.d().M(columnInfo.serverCustomerIdIndex, row.getIndex(), true);
            } else {
                row.d().N(columnInfo.serverCustomerIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.serverCustomerIdIndex);
            } else {
                proxyState.g().a(columnInfo.serverCustomerIdIndex, value);
            }
        }
    }


    @Override
    public String getServerCustomerName() {
        proxyState.f().e();
        return (String) proxyState.g().B(columnInfo.serverCustomerNameIndex);
    }

    @Override
    public void setServerCustomerName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.d().M(columnInfo.serverCustomerNameIndex, row.getIndex(), true);
            } else {
                row.d().N(columnInfo.serverCustomerNameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.serverCustomerNameIndex);
            } else {
                proxyState.g().a(columnInfo.serverCustomerNameIndex, value);
            }
        }
    }


    @Override
    public String realmGet$key() {
        proxyState.f().e();
        return (String) proxyState.g().B(columnInfo.keyIndex);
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
        return (String) proxyState.g().B(columnInfo.nameIndex);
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

    /**
     * Returns null when the row's A test on the store column is true; otherwise the Store2 comes
     * from T called with the class and the m value of that column.
     */
    @Override
    public Store2 getStore() {
        proxyState.f().e();
        if (proxyState.g().A(columnInfo.storeIndex)) {
            return null;
        }
        return proxyState.f().T(Store2.class, proxyState.g().m(columnInfo.storeIndex), false, Collections.<String>emptyList());
    }

    /**
     * Besides the usual i() and d() checks, the first path returns when e() contains "store", a
     * string that must match the schema property name. An unmanaged value is first replaced with
     * the result of J0. A null value is handled by z; otherwise c(value) runs before the link is
     * written with the target's row index.
     */
    @Override
    public void setStore(Store2 value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("store")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                value = ((Realm) proxyState.f()).J0(value);
            }
            Row row = proxyState.g();
            if (value == null) {
                row.z(columnInfo.storeIndex);
                return;
            }
            proxyState.c(value);
            row.d().K(columnInfo.storeIndex, row.getIndex(), ((RealmObjectProxy) value).e5().g().getIndex(), true);
        } else {
            // On this path value is not converted first, so a non-null value must already be a
            // RealmObjectProxy, or the cast below throws ClassCastException.
            proxyState.f().e();
            if (value == null) {
                proxyState.g().z(columnInfo.storeIndex);
                return;
            }
            proxyState.c(value);
            proxyState.g().e(columnInfo.storeIndex, ((RealmObjectProxy) value).e5().g().getIndex());
        }
    }

    /**
     * Same read pattern as the other string getters, on the contractNumber column.
     */
    @Override
    public String getContractNumber() {
        proxyState.f().e();
        return (String) proxyState.g().B(columnInfo.contractNumberIndex);
    }

    @Override
    public void setContractNumber(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.d().M(columnInfo.contractNumberIndex, row.getIndex(), true);
            } else {
                row.d().N(columnInfo.contractNumberIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.contractNumberIndex);
            } else {
                proxyState.g().a(columnInfo.contractNumberIndex, value);
            }
        }
    }

    /**
     * Returns null when A reports true for the discountsContract column; otherwise a Supplier
     * comes from T with the m value of that column.
     */
    @Override
    public Supplier getDiscountsContract() {
        proxyState.f().e();
        if (proxyState.g().A(columnInfo.discountsContractIndex)) {
            return null;
        }
        return proxyState.f().T(Supplier.class, proxyState.g().m(columnInfo.discountsContractIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same structure as setStore; the early return checks for the name "discountsContract", which
     * must equal the schema property name.
     */
    @Override
    public void setDiscountsContract(Supplier value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("discountsContract")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                value = ((Realm) proxyState.f()).J0(value);
            }
            Row row = proxyState.g();
            if (value == null) {
                row.z(columnInfo.discountsContractIndex);
                return;
            }
            proxyState.c(value);
            row.d().K(columnInfo.discountsContractIndex, row.getIndex(), ((RealmObjectProxy) value).e5().g().getIndex(), true);
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().z(columnInfo.discountsContractIndex);
                return;
            }
            proxyState.c(value);
            proxyState.g().e(columnInfo.discountsContractIndex, ((RealmObjectProxy) value).e5().g().getIndex());
        }
    }

    /**
     * Holds the twelve column indexes of the table, resolved by property name from the schema, so
     * the accessors and native writes use numbers rather than names.
     */
    static final class StoreDCEntityColumnInfo extends io.realm.internal.ColumnInfo {
        long idIndex;
        long directOrderSubmissionSupportedIndex;
        long isPrimaryIndex;
        long customerIdIndex;
        long customerNameIndex;
        long serverCustomerIdIndex;
        long serverCustomerNameIndex;
        long keyIndex;
        long nameIndex;
        long storeIndex;
        long contractNumberIndex;
        long discountsContractIndex;

        StoreDCEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // The 12 matches the number of addColumnDetails calls below and the count declared in
            // buildSchemaInfo.
            super(12);
            // Looked up with the literal table name, which must stay equal to the one in
            // getTableName and buildSchemaInfo.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("StoreDCEntity");
            // Each index is resolved from its property name string; renaming a property means
            // changing the same string in buildSchemaInfo and FIELD_NAMES, or the name will not
            // match.
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.directOrderSubmissionSupportedIndex = addColumnDetails("directOrderSubmissionSupported", objectSchemaInfo);
            this.isPrimaryIndex = addColumnDetails("isPrimary", objectSchemaInfo);
            this.customerIdIndex = addColumnDetails("customerId", objectSchemaInfo);
            this.customerNameIndex = addColumnDetails("customerName", objectSchemaInfo);
            this.serverCustomerIdIndex = addColumnDetails("serverCustomerId", objectSchemaInfo);
            this.serverCustomerNameIndex = addColumnDetails("serverCustomerName", objectSchemaInfo);
            this.keyIndex = addColumnDetails("key", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", objectSchemaInfo);
            this.storeIndex = addColumnDetails("store", objectSchemaInfo);
            this.contractNumberIndex = addColumnDetails("contractNumber", objectSchemaInfo);
            this.discountsContractIndex = addColumnDetails("discountsContract", objectSchemaInfo);
        }

        @Override
        protected final void b(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
            final StoreDCEntityColumnInfo srcInfo = (StoreDCEntityColumnInfo) src;
            final StoreDCEntityColumnInfo dstInfo = (StoreDCEntityColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.directOrderSubmissionSupportedIndex = srcInfo.directOrderSubmissionSupportedIndex;
            dstInfo.isPrimaryIndex = srcInfo.isPrimaryIndex;
            dstInfo.customerIdIndex = srcInfo.customerIdIndex;
            dstInfo.customerNameIndex = srcInfo.customerNameIndex;
            dstInfo.serverCustomerIdIndex = srcInfo.serverCustomerIdIndex;
            dstInfo.serverCustomerNameIndex = srcInfo.serverCustomerNameIndex;
            dstInfo.keyIndex = srcInfo.keyIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.storeIndex = srcInfo.storeIndex;
            dstInfo.contractNumberIndex = srcInfo.contractNumberIndex;
            dstInfo.discountsContractIndex = srcInfo.discountsContractIndex;
        }
    }
}
