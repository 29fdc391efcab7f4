/*
 * Backs the Device model with a row in the Realm table named "ProductMeasure" and maps each
 * overridden getter and setter to one of sixteen columns, whose indexes are held by the nested a_2
 * column info. Static helpers move unmanaged Device objects into a Realm. copyOrUpdate returns an
 * object that already belongs to the same Realm, updates the row with a matching id through
 * copyValues, or creates a new row through copy. insert, insertOrUpdate and their list forms write
 * columns directly through native table calls and return row indexes. Every path shares a cache
 * map from source objects to managed proxies or row indexes. Linked UnitConversion and TaxRate
 * values go to m3_2 and l0_2 with that same cache.
 */
package io.realm;

import app.model.Device;
import app.model.TaxRate;
import app.model.UnitConversion;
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
 * The overridden accessors read and write the row held in proxyState instead of any inherited
 * state, so a managed instance can be used anywhere a Device is expected.
 */
public class t1_2 extends Device implements RealmObjectProxy {

    /**
     * Built once when the class loads and then shared through getSchemaInfo, so every caller sees
     * the same column layout.
     */
    private static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();
    /**
     * Assigned in the static block at the end of the class, in the same order as the properties in
     * buildSchemaInfo.
     */
    private static final List<String> fieldNames;
    /**
     * Column indexes for this proxy's table, filled by L8 from the object context. Every accessor
     * looks up its column index here, so it must be set before any getter or setter runs.
     */
    private a_2 columnInfo;
    /**
     * Holds the Realm, the row, the accept-default-value flag and the excluded field names. It
     * stays null until L8 fills it, and L8 only fills it when it is still null.
     */
    private ProxyState<Device> proxyState;

    /**
     * The constructor dereferences proxyState, so proxyState must already be set when it runs;
     * copyOrUpdate fills the object context first for that reason. Once construction is marked
     * finished, setters stop using the default-value path and instead check validity and write to
     * the row.
     */
    t1_2() {
        proxyState.setConstructionFinished();
    }

    /**
     * Overwrites every column of an already managed object with values from the source, for the
     * update path of copyOrUpdate, and returns the same object. Getters and setters are paired by
     * column, not by name: getLevel feeds setCount (both use productId) and getIndex3 feeds
     * setLevel (both use componentMeasureId). Linked objects are passed to m3_2 and l0_2 with
     * update fixed to true, so nested objects are always updated here whatever flag the caller of
     * copyOrUpdate gave.
     */
    static Device copyValues(Realm realm, Device cachedValues, Device unmanagedSource, Map<RealmModel, RealmObjectProxy> madeOfSnags) {
        cachedValues.setActive(unmanagedSource.isActive());
        // getDescription and setAlias both use the group column, so the value lands back in the
        // column it came from.
        cachedValues.setAlias(unmanagedSource.getDescription());
        cachedValues.realmSet$name(unmanagedSource.realmGet$name());
        cachedValues.setTimestamp(unmanagedSource.getTimestamp());
        cachedValues.setCode(unmanagedSource.getCode());
        cachedValues.setRatio(unmanagedSource.getRatio());
        // getNote and setLabel both use the exportName column.
        cachedValues.setLabel(unmanagedSource.getNote());
        // Copies productId into productId: getLevel reads that column and setCount writes it.
        cachedValues.setCount(unmanagedSource.getLevel());
        UnitConversion originalSecondaryRef = unmanagedSource.getSecondaryRef();
        // A null link on the source clears the link on the target instead of keeping whatever the
        // row pointed to before.
        if (originalSecondaryRef == null) {
            cachedValues.setSecondaryRef(null);
        } else {
            // A cache hit means this UnitConversion was already copied during this call. For
            // example, one object used as both secondary and primary ref is copied once, and both
            // links point to the same row.
            UnitConversion cachedsecondaryRef = (UnitConversion)madeOfSnags.get(originalSecondaryRef);
            if (cachedsecondaryRef != null) {
                cachedValues.setSecondaryRef(cachedsecondaryRef);
            } else {
                // The nested call receives the same cache, so objects it copies are reused by the
                // later link fields of this object.
                cachedValues.setSecondaryRef(m3_2.copyOrUpdate(realm, originalSecondaryRef, true, madeOfSnags));
            }
        }

        UnitConversion originalPrimaryRef = unmanagedSource.getPrimaryRef();
        if (originalPrimaryRef == null) {
            cachedValues.setPrimaryRef(null);
        } else {
            UnitConversion cachedprimaryRef = (UnitConversion)madeOfSnags.get(originalPrimaryRef);
            if (cachedprimaryRef != null) {
                cachedValues.setPrimaryRef(cachedprimaryRef);
            } else {
                cachedValues.setPrimaryRef(m3_2.copyOrUpdate(realm, originalPrimaryRef, true, madeOfSnags));
            }
        }

        TaxRate originalOtherItem = unmanagedSource.getOtherItem();
        if (originalOtherItem == null) {
            cachedValues.setOtherItem(null);
        } else {
            // TaxRate links follow the same cache-then-copy pattern, but they go through l0_2
            // instead of m3_2.
            TaxRate cachedotherItem = (TaxRate)madeOfSnags.get(originalOtherItem);
            if (cachedotherItem != null) {
                cachedValues.setOtherItem(cachedotherItem);
            } else {
                cachedValues.setOtherItem(l0_2.copyOrUpdate(realm, originalOtherItem, true, madeOfSnags));
            }
        }

        TaxRate originalItem = unmanagedSource.getItem();
        if (originalItem == null) {
            cachedValues.setItem(null);
        } else {
            TaxRate cacheditem = (TaxRate)madeOfSnags.get(originalItem);
            if (cacheditem != null) {
                cachedValues.setItem(cacheditem);
            } else {
                cachedValues.setItem(l0_2.copyOrUpdate(realm, originalItem, true, madeOfSnags));
            }
        }

        // Copies componentMeasureId into componentMeasureId: getIndex3 reads that column and
        // setLevel writes it.
        cachedValues.setLevel(unmanagedSource.getIndex3());
        cachedValues.setFlag(unmanagedSource.getFlag());
        cachedValues.setEnabled(unmanagedSource.isVisible());
        return cachedValues;
    }

    /**
     * Creates a new managed row for a source object that has no cache entry and returns its proxy.
     * If the object is already cached, the proxy made earlier is returned and no second row is
     * created.
     */
    public static Device copy(Realm realm, Device newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy managedVersion1 = (RealmObjectProxy)cache.get(newObject);
        if (managedVersion1 != null) {
            return (Device)managedVersion1;
        } else {
            // The id from getCount is supplied when the row is created, because setCodeValue
            // refuses to change it once construction has finished.
            Device realmObject = (Device)realm.createObjectInternal(Device.class, newObject.getCount(), false, Collections.emptyList());
            // The new proxy goes into the cache before any link is copied. If a linked object's
            // graph leads back to newObject, the nested copies then find this proxy instead of
            // creating a duplicate row.
            cache.put(newObject, (RealmObjectProxy)realmObject);
            realmObject.setActive(newObject.isActive());
            realmObject.setAlias(newObject.getDescription());
            realmObject.realmSet$name(newObject.realmGet$name());
            realmObject.setTimestamp(newObject.getTimestamp());
            realmObject.setCode(newObject.getCode());
            realmObject.setRatio(newObject.getRatio());
            realmObject.setLabel(newObject.getNote());
            realmObject.setCount(newObject.getLevel());
            // Links are copied only after every scalar column has been written, and each link
            // first tries the cache.
            UnitConversion originalSecondaryRef = newObject.getSecondaryRef();
            if (originalSecondaryRef == null) {
                realmObject.setSecondaryRef(null);
            } else {
                UnitConversion cachedsecondaryRef = (UnitConversion)cache.get(originalSecondaryRef);
                if (cachedsecondaryRef != null) {
                    realmObject.setSecondaryRef(cachedsecondaryRef);
                } else {
                    // Unlike copyValues, copy passes on the caller's update flag to nested
                    // objects.
                    realmObject.setSecondaryRef(m3_2.copyOrUpdate(realm, originalSecondaryRef, update, cache));
                }
            }

            UnitConversion originalPrimaryRef = newObject.getPrimaryRef();
            if (originalPrimaryRef == null) {
                realmObject.setPrimaryRef(null);
            } else {
                UnitConversion cachedprimaryRef = (UnitConversion)cache.get(originalPrimaryRef);
                if (cachedprimaryRef != null) {
                    realmObject.setPrimaryRef(cachedprimaryRef);
                } else {
                    realmObject.setPrimaryRef(m3_2.copyOrUpdate(realm, originalPrimaryRef, update, cache));
                }
            }

            TaxRate originalOtherItem = newObject.getOtherItem();
            if (originalOtherItem == null) {
                realmObject.setOtherItem(null);
            } else {
                TaxRate cachedotherItem = (TaxRate)cache.get(originalOtherItem);
                if (cachedotherItem != null) {
                    realmObject.setOtherItem(cachedotherItem);
                } else {
                    realmObject.setOtherItem(l0_2.copyOrUpdate(realm, originalOtherItem, update, cache));
                }
            }

            TaxRate originalItem = newObject.getItem();
            if (originalItem == null) {
                realmObject.setItem(null);
            } else {
                TaxRate cacheditem = (TaxRate)cache.get(originalItem);
                if (cacheditem != null) {
                    realmObject.setItem(cacheditem);
                } else {
                    realmObject.setItem(l0_2.copyOrUpdate(realm, originalItem, update, cache));
                }
            }

            realmObject.setLevel(newObject.getIndex3());
            realmObject.setFlag(newObject.getFlag());
            realmObject.setEnabled(newObject.isVisible());
            return realmObject;
        }
    }

    /**
     * Entry point for bringing a Device into this Realm. An object already managed by a Realm on
     * the same thread and the same path is returned as is. Otherwise the cached proxy is used, or,
     * with update true and an existing row for the id, that row is overwritten. Any other case
     * creates a new row.
     */
    public static Device copyOrUpdate(Realm realm, Device object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            // Only proxies attached to a Realm reach these checks; an unmanaged Device skips
            // straight to copying.
            if (proxy.e5().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.e5().getRealm$realm();
                // Objects from a Realm bound to a different thread are rejected with an exception
                // before anything is written.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                // Same thread and same path means the object already lives here. A managed object
                // from a different path on the same thread falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }

        // The object context is only used in the update branch, where it passes the realm and the
        // row to the new proxy.
        BaseRealm.ObjectContext objectContext = (BaseRealm.ObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(object);
        if (cachedRealmObject != null) {
            return (Device)cachedRealmObject;
        } else {
            t1_2 realmObject = null;

            // canUpdate starts equal to update and turns false when no row with the id exists,
            // which sends the call to copy.
            boolean canUpdate = update;
            if (update) {
                Table table = realm.getTable(Device.class);
                a_2 columnInfo = (a_2)realm.getSchema().getColumnInfo(Device.class);
                long pkColumnIndex = columnInfo.idIndex;
                int pkColumnValue = object.getCount();
                // findFirstLong returns -1 when no row holds the id. For example, with update true
                // and id 42 absent, rowIndex is -1, canUpdate becomes false, and copy creates the
                // row.
                long rowIndex = table.findFirstLong(pkColumnIndex, (long)pkColumnValue);
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // The context is filled just before the constructor runs so that the new
                        // proxy binds to the found row. acceptDefaultValue is false, so setter
                        // calls made during construction return without writing.
                        objectContext.set(realm, table.u(rowIndex), realm.getSchema().getColumnInfo(Device.class), false, Collections.emptyList());
                        realmObject = new t1_2();
                        cache.put(object, (RealmObjectProxy)realmObject);
                    } finally {
                        // Clearing in finally keeps a stale realm and row from being handed to
                        // later proxy constructions, even when construction throws.
                        objectContext.clear();
                    }
                }
            }

            // The update branch returns the existing proxy refilled from the source; every other
            // case goes through copy, which honours the cache and creates the row.
            return canUpdate ? copyValues(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Builds a fresh a_2 whose indexes are resolved by column name against the given schema.
     */
    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Declares the sixteen persisted properties of "ProductMeasure" in the same order as
     * fieldNames and the a_2 fields. The three boolean arguments vary by column: only id passes
     * true for all three. Columns backed by nullable Java types (String and Boolean) pass false in
     * the last position, and primitive-backed columns pass true there.
     */
    private static OsObjectSchemaInfo buildSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ProductMeasure", 16, 0);
        RealmFieldType fieldType = RealmFieldType.INTEGER;
        builder.b("id", fieldType, true, true, true);
        fieldType = RealmFieldType.BOOLEAN;
        builder.b("entryAllowed", fieldType, false, false, true);
        fieldType = RealmFieldType.STRING;
        builder.b("group", fieldType, false, false, false);
        fieldType = RealmFieldType.STRING;
        builder.b("name", fieldType, false, false, false);
        fieldType = RealmFieldType.INTEGER;
        builder.b("position", fieldType, false, false, true);
        fieldType = RealmFieldType.STRING;
        builder.b("type", fieldType, false, false, false);
        fieldType = RealmFieldType.DOUBLE;
        builder.b("warningLimit", fieldType, false, false, true);
        fieldType = RealmFieldType.STRING;
        builder.b("exportName", fieldType, false, false, false);
        fieldType = RealmFieldType.INTEGER;
        builder.b("productId", fieldType, false, false, true);
        fieldType = RealmFieldType.OBJECT;
        // Link columns are declared with their target class names, "UnitOfMeasure" or
        // "DynamicMeasureInfo"; the Java types on this side are UnitConversion and TaxRate.
        builder.a("unitOfMeasure", fieldType, "UnitOfMeasure");
        fieldType = RealmFieldType.OBJECT;
        builder.a("displayUOM", fieldType, "UnitOfMeasure");
        fieldType = RealmFieldType.OBJECT;
        builder.a("customDynamicMeasureInfo", fieldType, "DynamicMeasureInfo");
        fieldType = RealmFieldType.OBJECT;
        builder.a("dynamicMeasureInfo", fieldType, "DynamicMeasureInfo");
        fieldType = RealmFieldType.INTEGER;
        builder.b("componentMeasureId", fieldType, false, false, true);
        fieldType = RealmFieldType.BOOLEAN;
        builder.b("useCatchWeight", fieldType, false, false, false);
        fieldType = RealmFieldType.BOOLEAN;
        builder.b("isDisabledEntry", fieldType, false, false, true);
        return builder.c();
    }

    /**
     * Returns the single instance built when the class loaded.
     */
    public static OsObjectSchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    /**
     * This name has to match the string used in buildSchemaInfo and in a_2, since both refer to
     * the table by this name.
     */
    public static String getClassName() {
        return "ProductMeasure";
    }

    /**
     * Writes the object's columns directly into the table without creating a proxy and returns the
     * row index. A proxy already managed by a Realm with the same path is not rewritten; its
     * current row index is returned.
     */
    public static long insert(Realm realm, Device object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e5().getRealm$realm() != null && ((RealmObjectProxy)object).e5().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).e5().getRow$realm().getIndex();
        } else {
            Table table = realm.getTable(Device.class);
            long tableNativePtr = table.getNativePtr();
            a_2 columnInfo = (a_2)realm.getSchema().getColumnInfo(Device.class);
            long pkColumnIndex = columnInfo.idIndex;
            // getCount returns an int, so the boxed value is never null and the id lookup always
            // runs.
            Integer primitiveObj$id = object.getCount();
            long rowIndex = -1L;
            if (primitiveObj$id != null) {
                // nativeFindFirstInt yields -1 when no row holds this id.
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getCount());
            }

            if (rowIndex == -1L) {
                // A missing id gets a new row created with that id as its key value.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getCount());
            } else {
                // When a row with this id already exists, the key is passed to Table.P, and no new
                // row is created here.
                Table.P(primitiveObj$id);
            }

            // The row index is cached before any link is written, so a nested insert that reaches
            // this object again reuses the index instead of inserting twice.
            cache.put(object, rowIndex);
            // Columns are written in schema order. Null strings, links and Boolean values are
            // skipped rather than written, unlike insertOrUpdate, which clears them explicitly.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.entryAllowedIndex, rowIndex, object.isActive(), false);
            String description = object.getDescription();
            if (description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupIndex, rowIndex, description, false);
            }

            String realmGet$name = object.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            }

            // getTimestamp supplies the long value for the position column.
            Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, object.getTimestamp(), false);
            String realmGet$type = object.getCode();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
            }

            Table.nativeSetDouble(tableNativePtr, columnInfo.warningLimitIndex, rowIndex, object.getRatio(), false);
            String realmGet$exportName = object.getNote();
            if (realmGet$exportName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.exportNameIndex, rowIndex, realmGet$exportName, false);
            }

            // getLevel supplies productId, widened from int to long.
            Table.nativeSetLong(tableNativePtr, columnInfo.productIdIndex, rowIndex, (long)object.getLevel(), false);
            // Each link uses the cached row index of the target, or inserts the target first
            // through m3_2 or l0_2. For example, two Devices sharing one UnitConversion in the
            // same call insert it once; the second lookup finds its row index in the cache.
            UnitConversion realmGet$unitOfMeasure = object.getSecondaryRef();
            Long cacheValue;
            if (realmGet$unitOfMeasure != null) {
                cacheValue = (Long)cache.get(realmGet$unitOfMeasure);
                if (cacheValue == null) {
                    cacheValue = m3_2.insert(realm, realmGet$unitOfMeasure, cache);
                }

                Table.nativeSetLink(tableNativePtr, columnInfo.unitOfMeasureIndex, rowIndex, cacheValue, false);
            }

            UnitConversion realmGet$displayUOM = object.getPrimaryRef();
            if (realmGet$displayUOM != null) {
                cacheValue = (Long)cache.get(realmGet$displayUOM);
                if (cacheValue == null) {
                    cacheValue = m3_2.insert(realm, realmGet$displayUOM, cache);
                }

                Table.nativeSetLink(tableNativePtr, columnInfo.displayUOMIndex, rowIndex, cacheValue, false);
            }

            TaxRate realmGet$customDynamicMeasureInfo = object.getOtherItem();
            if (realmGet$customDynamicMeasureInfo != null) {
                cacheValue = (Long)cache.get(realmGet$customDynamicMeasureInfo);
                if (cacheValue == null) {
                    cacheValue = l0_2.insert(realm, realmGet$customDynamicMeasureInfo, cache);
                }

                Table.nativeSetLink(tableNativePtr, columnInfo.customDynamicMeasureInfoIndex, rowIndex, cacheValue, false);
            }

            TaxRate realmGet$dynamicMeasureInfo = object.getItem();
            if (realmGet$dynamicMeasureInfo != null) {
                cacheValue = (Long)cache.get(realmGet$dynamicMeasureInfo);
                if (cacheValue == null) {
                    cacheValue = l0_2.insert(realm, realmGet$dynamicMeasureInfo, cache);
                }

                Table.nativeSetLink(tableNativePtr, columnInfo.dynamicMeasureInfoIndex, rowIndex, cacheValue, false);
            }

            // getIndex3 supplies componentMeasureId.
            Table.nativeSetLong(tableNativePtr, columnInfo.componentMeasureIdIndex, rowIndex, (long)object.getIndex3(), false);
            // useCatchWeight is a nullable Boolean; a null value leaves the column unwritten.
            Boolean realmGet$useCatchWeight = object.getFlag();
            if (realmGet$useCatchWeight != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.useCatchWeightIndex, rowIndex, realmGet$useCatchWeight, false);
            }

            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDisabledEntryIndex, rowIndex, object.isVisible(), false);
            return rowIndex;
        }
    }

    /**
     * Applies the insert logic to every object of the iterator. The table, its native pointer and
     * the column info are fetched once, before the loop, rather than once per object.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Device.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2)realm.getSchema().getColumnInfo(Device.class);
        long pkColumnIndex = columnInfo.idIndex;

        // The two outer while(true) loops only wrap the real loop. The method returns as soon as
        // the iterator is exhausted, so each of them runs a single time.
        while(true) {
            while(true) {
                while(objects.hasNext()) {
                    Device object = (Device)objects.next();
                    // Objects already in the cache are skipped, so an object that appears twice in
                    // the iterator, or that an earlier nested insert already reached, is written
                    // only once.
                    if (!cache.containsKey(object)) {
                        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e5().getRealm$realm() != null && ((RealmObjectProxy)object).e5().getRealm$realm().getPath().equals(realm.getPath())) {
                            // A proxy already in this Realm only has its row index recorded, which
                            // lets later links to it resolve without writing any columns.
                            cache.put(object, ((RealmObjectProxy)object).e5().getRow$realm().getIndex());
                        } else {
                            Integer primitiveObj$id = ((Device)object).getCount();
                            long rowIndex = -1L;
                            if (primitiveObj$id != null) {
                                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((Device)object).getCount());
                            }

                            if (rowIndex == -1L) {
                                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((Device)object).getCount());
                            } else {
                                Table.P(primitiveObj$id);
                            }

                            cache.put(object, rowIndex);
                            Table.nativeSetBoolean(tableNativePtr, columnInfo.entryAllowedIndex, rowIndex, ((Device)object).isActive(), false);
                            String description = ((Device)object).getDescription();
                            if (description != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.groupIndex, rowIndex, description, false);
                            }

                            String realmGet$name = ((Device)object).realmGet$name();
                            if (realmGet$name != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                            }

                            Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, ((Device)object).getTimestamp(), false);
                            String realmGet$type = ((Device)object).getCode();
                            if (realmGet$type != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
                            }

                            Table.nativeSetDouble(tableNativePtr, columnInfo.warningLimitIndex, rowIndex, ((Device)object).getRatio(), false);
                            String realmGet$exportName = ((Device)object).getNote();
                            if (realmGet$exportName != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.exportNameIndex, rowIndex, realmGet$exportName, false);
                            }

                            Table.nativeSetLong(tableNativePtr, columnInfo.productIdIndex, rowIndex, (long)((Device)object).getLevel(), false);
                            UnitConversion realmGet$unitOfMeasure = ((Device)object).getSecondaryRef();
                            Long cacheValue;
                            if (realmGet$unitOfMeasure != null) {
                                cacheValue = (Long)cache.get(realmGet$unitOfMeasure);
                                if (cacheValue == null) {
                                    cacheValue = m3_2.insert(realm, realmGet$unitOfMeasure, cache);
                                }

                                // Here the link is set through the Table instance rather than the
                                // static native call used in insert, with the same column, row and
                                // target index.
                                table.setLink(columnInfo.unitOfMeasureIndex, rowIndex, cacheValue, false);
                            }

                            UnitConversion realmGet$displayUOM = ((Device)object).getPrimaryRef();
                            if (realmGet$displayUOM != null) {
                                cacheValue = (Long)cache.get(realmGet$displayUOM);
                                if (cacheValue == null) {
                                    cacheValue = m3_2.insert(realm, realmGet$displayUOM, cache);
                                }

                                table.setLink(columnInfo.displayUOMIndex, rowIndex, cacheValue, false);
                            }

                            TaxRate realmGet$customDynamicMeasureInfo = ((Device)object).getOtherItem();
                            if (realmGet$customDynamicMeasureInfo != null) {
                                cacheValue = (Long)cache.get(realmGet$customDynamicMeasureInfo);
                                if (cacheValue == null) {
                                    cacheValue = l0_2.insert(realm, realmGet$customDynamicMeasureInfo, cache);
                                }

                                table.setLink(columnInfo.customDynamicMeasureInfoIndex, rowIndex, cacheValue, false);
                            }

                            TaxRate realmGet$dynamicMeasureInfo = ((Device)object).getItem();
                            if (realmGet$dynamicMeasureInfo != null) {
                                cacheValue = (Long)cache.get(realmGet$dynamicMeasureInfo);
                                if (cacheValue == null) {
                                    cacheValue = l0_2.insert(realm, realmGet$dynamicMeasureInfo, cache);
                                }

                                table.setLink(columnInfo.dynamicMeasureInfoIndex, rowIndex, cacheValue, false);
                            }

                            Table.nativeSetLong(tableNativePtr, columnInfo.componentMeasureIdIndex, rowIndex, (long)((Device)object).getIndex3(), false);
                            Boolean realmGet$useCatchWeight = ((Device)object).getFlag();
                            if (realmGet$useCatchWeight != null) {
                                Table.nativeSetBoolean(tableNativePtr, columnInfo.useCatchWeightIndex, rowIndex, realmGet$useCatchWeight, false);
                            }

                            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDisabledEntryIndex, rowIndex, ((Device)object).isVisible(), false);
                        }
                    }
                }

                // Reached only after hasNext returns false; an empty iterator returns at once
                // without writing anything.
                return;
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused and overwritten, and null values
     * are written explicitly. For example, if id 7 sits at row 3 and the source has a null group,
     * nativeFindFirstInt gives 3, no row is created, and nativeSetNull clears the previous group.
     */
    public static long insertOrUpdate(Realm realm, Device object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e5().getRealm$realm() != null && ((RealmObjectProxy)object).e5().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).e5().getRow$realm().getIndex();
        } else {
            Table table = realm.getTable(Device.class);
            long tableNativePtr = table.getNativePtr();
            a_2 columnInfo = (a_2)realm.getSchema().getColumnInfo(Device.class);
            long pkColumnIndex = columnInfo.idIndex;
            Integer primitiveObj$id = object.getCount();
            long rowIndex = -1L;
            if (primitiveObj$id != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getCount());
            }

            // A row is created only when the id was not found; otherwise the existing row index is
            // kept and every column below is overwritten.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getCount());
            }

            cache.put(object, rowIndex);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.entryAllowedIndex, rowIndex, object.isActive(), false);
            String description = object.getDescription();
            if (description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupIndex, rowIndex, description, false);
            } else {
                // Writing null explicitly keeps an old value from surviving in a reused row.
                Table.nativeSetNull(tableNativePtr, columnInfo.groupIndex, rowIndex, false);
            }

            String realmGet$name = object.realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, object.getTimestamp(), false);
            String realmGet$type = object.getCode();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
            }

            Table.nativeSetDouble(tableNativePtr, columnInfo.warningLimitIndex, rowIndex, object.getRatio(), false);
            String realmGet$exportName = object.getNote();
            if (realmGet$exportName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.exportNameIndex, rowIndex, realmGet$exportName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.exportNameIndex, rowIndex, false);
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.productIdIndex, rowIndex, (long)object.getLevel(), false);
            UnitConversion realmGet$unitOfMeasure = object.getSecondaryRef();
            Long cacheValue;
            if (realmGet$unitOfMeasure != null) {
                cacheValue = (Long)cache.get(realmGet$unitOfMeasure);
                if (cacheValue == null) {
                    // Linked objects are upserted as well, so their existing rows are refreshed
                    // rather than duplicated.
                    cacheValue = m3_2.insertOrUpdate(realm, realmGet$unitOfMeasure, cache);
                }

                Table.nativeSetLink(tableNativePtr, columnInfo.unitOfMeasureIndex, rowIndex, cacheValue, false);
            } else {
                // With no source link, any link stored earlier in the reused row is removed.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.unitOfMeasureIndex, rowIndex);
            }

            UnitConversion realmGet$displayUOM = object.getPrimaryRef();
            if (realmGet$displayUOM != null) {
                cacheValue = (Long)cache.get(realmGet$displayUOM);
                if (cacheValue == null) {
                    cacheValue = m3_2.insertOrUpdate(realm, realmGet$displayUOM, cache);
                }

                Table.nativeSetLink(tableNativePtr, columnInfo.displayUOMIndex, rowIndex, cacheValue, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.displayUOMIndex, rowIndex);
            }

            TaxRate realmGet$customDynamicMeasureInfo = object.getOtherItem();
            if (realmGet$customDynamicMeasureInfo != null) {
                cacheValue = (Long)cache.get(realmGet$customDynamicMeasureInfo);
                if (cacheValue == null) {
                    cacheValue = l0_2.insertOrUpdate(realm, realmGet$customDynamicMeasureInfo, cache);
                }

                Table.nativeSetLink(tableNativePtr, columnInfo.customDynamicMeasureInfoIndex, rowIndex, cacheValue, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.customDynamicMeasureInfoIndex, rowIndex);
            }

            TaxRate realmGet$dynamicMeasureInfo = object.getItem();
            if (realmGet$dynamicMeasureInfo != null) {
                cacheValue = (Long)cache.get(realmGet$dynamicMeasureInfo);
                if (cacheValue == null) {
                    cacheValue = l0_2.insertOrUpdate(realm, realmGet$dynamicMeasureInfo, cache);
                }

                Table.nativeSetLink(tableNativePtr, columnInfo.dynamicMeasureInfoIndex, rowIndex, cacheValue, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.dynamicMeasureInfoIndex, rowIndex);
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.componentMeasureIdIndex, rowIndex, (long)object.getIndex3(), false);
            Boolean realmGet$useCatchWeight = object.getFlag();
            if (realmGet$useCatchWeight != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.useCatchWeightIndex, rowIndex, realmGet$useCatchWeight, false);
            } else {
                // A null useCatchWeight is stored as null, which matches how getFlag reads the
                // column back.
                Table.nativeSetNull(tableNativePtr, columnInfo.useCatchWeightIndex, rowIndex, false);
            }

            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDisabledEntryIndex, rowIndex, object.isVisible(), false);
            return rowIndex;
        }
    }

    /**
     * Applies the insertOrUpdate logic to every object of the iterator, fetching the table and
     * column info once. Cached objects are skipped, so duplicates in the iterator are written
     * once.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Device.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2)realm.getSchema().getColumnInfo(Device.class);
        long pkColumnIndex = columnInfo.idIndex;

        while(true) {
            while(true) {
                while(objects.hasNext()) {
                    Device object = (Device)objects.next();
                    if (!cache.containsKey(object)) {
                        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e5().getRealm$realm() != null && ((RealmObjectProxy)object).e5().getRealm$realm().getPath().equals(realm.getPath())) {
                            cache.put(object, ((RealmObjectProxy)object).e5().getRow$realm().getIndex());
                        } else {
                            long rowIndex;
                            // Integer.valueOf on an int never returns null, so the id lookup runs
                            // for every object.
                            if (Integer.valueOf(((Device)object).getCount()) != null) {
                                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((Device)object).getCount());
                            } else {
                                rowIndex = -1L;
                            }

                            // A row is created only for ids not yet present; a found row is
                            // overwritten in place.
                            if (rowIndex == -1L) {
                                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((Device)object).getCount());
                            }

                            // The row index is cached before links are processed, so cycles and
                            // repeated references resolve to this row.
                            cache.put(object, rowIndex);
                            Table.nativeSetBoolean(tableNativePtr, columnInfo.entryAllowedIndex, rowIndex, ((Device)object).isActive(), false);
                            String description = ((Device)object).getDescription();
                            if (description != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.groupIndex, rowIndex, description, false);
                            } else {
                                Table.nativeSetNull(tableNativePtr, columnInfo.groupIndex, rowIndex, false);
                            }

                            String realmGet$name = ((Device)object).realmGet$name();
                            if (realmGet$name != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                            } else {
                                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                            }

                            Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, ((Device)object).getTimestamp(), false);
                            String realmGet$type = ((Device)object).getCode();
                            if (realmGet$type != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
                            } else {
                                Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
                            }

                            Table.nativeSetDouble(tableNativePtr, columnInfo.warningLimitIndex, rowIndex, ((Device)object).getRatio(), false);
                            String realmGet$exportName = ((Device)object).getNote();
                            if (realmGet$exportName != null) {
                                Table.nativeSetString(tableNativePtr, columnInfo.exportNameIndex, rowIndex, realmGet$exportName, false);
                            } else {
                                Table.nativeSetNull(tableNativePtr, columnInfo.exportNameIndex, rowIndex, false);
                            }

                            Table.nativeSetLong(tableNativePtr, columnInfo.productIdIndex, rowIndex, (long)((Device)object).getLevel(), false);
                            UnitConversion realmGet$unitOfMeasure = ((Device)object).getSecondaryRef();
                            Long cacheValue;
                            if (realmGet$unitOfMeasure != null) {
                                cacheValue = (Long)cache.get(realmGet$unitOfMeasure);
                                if (cacheValue == null) {
                                    cacheValue = m3_2.insertOrUpdate(realm, realmGet$unitOfMeasure, cache);
                                }

                                Table.nativeSetLink(tableNativePtr, columnInfo.unitOfMeasureIndex, rowIndex, cacheValue, false);
                            } else {
                                Table.nativeNullifyLink(tableNativePtr, columnInfo.unitOfMeasureIndex, rowIndex);
                            }

                            UnitConversion realmGet$displayUOM = ((Device)object).getPrimaryRef();
                            if (realmGet$displayUOM != null) {
                                cacheValue = (Long)cache.get(realmGet$displayUOM);
                                if (cacheValue == null) {
                                    cacheValue = m3_2.insertOrUpdate(realm, realmGet$displayUOM, cache);
                                }

                                Table.nativeSetLink(tableNativePtr, columnInfo.displayUOMIndex, rowIndex, cacheValue, false);
                            } else {
                                Table.nativeNullifyLink(tableNativePtr, columnInfo.displayUOMIndex, rowIndex);
                            }

                            TaxRate realmGet$customDynamicMeasureInfo = ((Device)object).getOtherItem();
                            if (realmGet$customDynamicMeasureInfo != null) {
                                cacheValue = (Long)cache.get(realmGet$customDynamicMeasureInfo);
                                if (cacheValue == null) {
                                    cacheValue = l0_2.insertOrUpdate(realm, realmGet$customDynamicMeasureInfo, cache);
                                }

                                Table.nativeSetLink(tableNativePtr, columnInfo.customDynamicMeasureInfoIndex, rowIndex, cacheValue, false);
                            } else {
                                Table.nativeNullifyLink(tableNativePtr, columnInfo.customDynamicMeasureInfoIndex, rowIndex);
                            }

                            TaxRate realmGet$dynamicMeasureInfo = ((Device)object).getItem();
                            if (realmGet$dynamicMeasureInfo != null) {
                                cacheValue = (Long)cache.get(realmGet$dynamicMeasureInfo);
                                if (cacheValue == null) {
                                    cacheValue = l0_2.insertOrUpdate(realm, realmGet$dynamicMeasureInfo, cache);
                                }

                                Table.nativeSetLink(tableNativePtr, columnInfo.dynamicMeasureInfoIndex, rowIndex, cacheValue, false);
                            } else {
                                Table.nativeNullifyLink(tableNativePtr, columnInfo.dynamicMeasureInfoIndex, rowIndex);
                            }

                            Table.nativeSetLong(tableNativePtr, columnInfo.componentMeasureIdIndex, rowIndex, (long)((Device)object).getIndex3(), false);
                            Boolean realmGet$useCatchWeight = ((Device)object).getFlag();
                            if (realmGet$useCatchWeight != null) {
                                Table.nativeSetBoolean(tableNativePtr, columnInfo.useCatchWeightIndex, rowIndex, realmGet$useCatchWeight, false);
                            } else {
                                Table.nativeSetNull(tableNativePtr, columnInfo.useCatchWeightIndex, rowIndex, false);
                            }

                            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDisabledEntryIndex, rowIndex, ((Device)object).isVisible(), false);
                        }
                    }
                }

                // Reached once the iterator has no more elements.
                return;
            }
        }
    }

    /**
     * Fills columnInfo and proxyState from the object context the first time it is called; later
     * calls do nothing because proxyState is no longer null. It therefore has to run while the
     * context holds the intended realm and row, as in the window that copyOrUpdate opens before
     * calling the constructor.
     */
    @Override
    public void L8() {
        if (this.proxyState == null) {
            BaseRealm.ObjectContext context = (BaseRealm.ObjectContext) BaseRealm.objectContext.get();
            this.columnInfo = (a_2)context.getColumnInfo();
            this.proxyState = new ProxyState<>(this);
            this.proxyState.setRow$realm(context.getRow());
            this.proxyState.setRealm$realm(context.getRealm());
            this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
            this.proxyState.setExcludeFields$realm(context.getExcludeFields());
        }

    }

    /**
     * Returns the proxy state. The static helpers call this on other proxies to reach their Realm
     * and row, for example to compare paths or read a row index for a link.
     */
    @Override
    public ProxyState<?> e5() {
        return this.proxyState;
    }

    /**
     * Reads the isDisabledEntry column, the same column that setEnabled writes. checkIfValid runs
     * before the read, as in every getter here.
     */
    @Override
    public boolean isVisible() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getBoolean(this.columnInfo.isDisabledEntryIndex);
    }

    /**
     * While under construction, the value is dropped unless default values are accepted; if they
     * are, it is written through the table with the default flag set to true. After construction,
     * the Realm is checked for validity and the row is written directly.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            row.getTable().setBoolean(this.columnInfo.isDisabledEntryIndex, row.getIndex(), enabled, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setBoolean(this.columnInfo.isDisabledEntryIndex, enabled);
        }

    }

    /**
     * Reads the entryAllowed column, the one that setActive writes.
     */
    @Override
    public boolean isActive() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getBoolean(this.columnInfo.entryAllowedIndex);
    }

    @Override
    public void setActive(boolean active) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            row.getTable().setBoolean(this.columnInfo.entryAllowedIndex, row.getIndex(), active, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setBoolean(this.columnInfo.entryAllowedIndex, active);
        }

    }

    /**
     * Reads the position column, the one that setTimestamp writes.
     */
    @Override
    public long getTimestamp() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getLong(this.columnInfo.positionIndex);
    }

    @Override
    public void setTimestamp(long timestamp) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.positionIndex, row.getIndex(), timestamp, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.positionIndex, timestamp);
        }

    }

    /**
     * Reads the warningLimit column as a double, the one that setRatio writes.
     */
    @Override
    public double getRatio() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getDouble(this.columnInfo.warningLimitIndex);
    }

    @Override
    public void setRatio(double ratio) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            row.getTable().setDouble(this.columnInfo.warningLimitIndex, row.getIndex(), ratio, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setDouble(this.columnInfo.warningLimitIndex, ratio);
        }

    }

    /**
     * Reads productId, narrowed from long to int. The setter for this column is setCount, not
     * setLevel.
     */
    @Override
    public int getLevel() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int)this.proxyState.getRow$realm().getLong(this.columnInfo.productIdIndex);
    }

    /**
     * Writes componentMeasureId; the getter that reads it back is getIndex3.
     */
    @Override
    public void setLevel(int level) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.componentMeasureIdIndex, row.getIndex(), (long)level, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.componentMeasureIdIndex, (long)level);
        }

    }

    /**
     * Reads componentMeasureId, narrowed to int; setLevel writes this column.
     */
    @Override
    public int getIndex3() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int)this.proxyState.getRow$realm().getLong(this.columnInfo.componentMeasureIdIndex);
    }

    /**
     * Writes productId, the column that getLevel reads.
     */
    @Override
    public void setCount(int index3) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.productIdIndex, row.getIndex(), (long)index3, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.productIdIndex, (long)index3);
        }

    }

    /**
     * The column may hold null, so isNull is checked before getBoolean and null is returned for an
     * empty value.
     */
    @Override
    public Boolean getFlag() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().isNull(this.columnInfo.useCatchWeightIndex) ? null : this.proxyState.getRow$realm().getBoolean(this.columnInfo.useCatchWeightIndex);
    }

    /**
     * A null Boolean becomes a null column value on both paths, and the construction path still
     * respects acceptDefaultValue.
     */
    @Override
    public void setFlag(Boolean flag) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (flag == null) {
                row.getTable().setNull(this.columnInfo.useCatchWeightIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(this.columnInfo.useCatchWeightIndex, row.getIndex(), flag, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (flag == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.useCatchWeightIndex);
            } else {
                this.proxyState.getRow$realm().setBoolean(this.columnInfo.useCatchWeightIndex, flag);
            }
        }

    }

    /**
     * A null link yields null. Otherwise the linked row index is resolved into a managed TaxRate
     * proxy through the Realm.
     */
    @Override
    public TaxRate getItem() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().isNullLink(this.columnInfo.dynamicMeasureInfoIndex) ? null : (TaxRate)this.proxyState.getRealm$realm().get(TaxRate.class, this.proxyState.getRow$realm().getLink(this.columnInfo.dynamicMeasureInfoIndex), false, Collections.emptyList());
    }

    /**
     * Under construction, the call is ignored when defaults are not accepted or when
     * "dynamicMeasureInfo" is in the excluded fields. An unmanaged value is first copied into this
     * Realm so that it has a row to link to, then checkValidObject runs before the link stores the
     * target's row index.
     */
    @Override
    public void setItem(TaxRate item) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (this.proxyState.getExcludeFields$realm().contains("dynamicMeasureInfo")) {
                return;
            }

            if (item != null && !RealmObject.isManaged(item)) {
                item = (TaxRate)((Realm)this.proxyState.getRealm$realm()).copyToRealm((RealmModel)item);
            }

            Row row = this.proxyState.getRow$realm();
            if (item == null) {
                row.nullifyLink(this.columnInfo.dynamicMeasureInfoIndex);
            } else {
                this.proxyState.checkValidObject((RealmModel)item);
                row.getTable().setLink(this.columnInfo.dynamicMeasureInfoIndex, row.getIndex(), ((RealmObjectProxy)item).e5().getRow$realm().getIndex(), true);
            }
        } else {
            // Outside construction there is no copyToRealm step. The value is cast to
            // RealmObjectProxy to read its row index, so it has to be a proxy.
            this.proxyState.getRealm$realm().checkIfValid();
            if (item == null) {
                this.proxyState.getRow$realm().nullifyLink(this.columnInfo.dynamicMeasureInfoIndex);
            } else {
                this.proxyState.checkValidObject((RealmModel)item);
                this.proxyState.getRow$realm().setLink(this.columnInfo.dynamicMeasureInfoIndex, ((RealmObjectProxy)item).e5().getRow$realm().getIndex());
            }
        }

    }

    /**
     * Reads the group column; setAlias writes it.
     */
    @Override
    public String getDescription() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.groupIndex);
    }

    /**
     * A null value clears the group column on both paths instead of being skipped.
     */
    @Override
    public void setAlias(String description) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (description == null) {
                row.getTable().setNull(this.columnInfo.groupIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.groupIndex, row.getIndex(), description, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (description == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.groupIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.groupIndex, description);
            }
        }

    }

    /**
     * Reads the exportName column; setLabel writes it.
     */
    @Override
    public String getNote() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.exportNameIndex);
    }

    @Override
    public void setLabel(String exportName) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (exportName == null) {
                row.getTable().setNull(this.columnInfo.exportNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.exportNameIndex, row.getIndex(), exportName, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (exportName == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.exportNameIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.exportNameIndex, exportName);
            }
        }

    }

    /**
     * Resolves the unitOfMeasure link into a UnitConversion proxy, or returns null when the link
     * is empty.
     */
    @Override
    public UnitConversion getSecondaryRef() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().isNullLink(this.columnInfo.unitOfMeasureIndex) ? null : (UnitConversion)this.proxyState.getRealm$realm().get(UnitConversion.class, this.proxyState.getRow$realm().getLink(this.columnInfo.unitOfMeasureIndex), false, Collections.emptyList());
    }

    /**
     * Same flow as setItem, using the unitOfMeasure column and the "unitOfMeasure" exclusion name.
     */
    @Override
    public void setSecondaryRef(UnitConversion secondaryRef) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (this.proxyState.getExcludeFields$realm().contains("unitOfMeasure")) {
                return;
            }

            if (secondaryRef != null && !RealmObject.isManaged(secondaryRef)) {
                secondaryRef = (UnitConversion)((Realm)this.proxyState.getRealm$realm()).copyToRealm((RealmModel)secondaryRef);
            }

            Row row = this.proxyState.getRow$realm();
            if (secondaryRef == null) {
                row.nullifyLink(this.columnInfo.unitOfMeasureIndex);
            } else {
                this.proxyState.checkValidObject((RealmModel)secondaryRef);
                row.getTable().setLink(this.columnInfo.unitOfMeasureIndex, row.getIndex(), ((RealmObjectProxy)secondaryRef).e5().getRow$realm().getIndex(), true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (secondaryRef == null) {
                this.proxyState.getRow$realm().nullifyLink(this.columnInfo.unitOfMeasureIndex);
            } else {
                this.proxyState.checkValidObject((RealmModel)secondaryRef);
                this.proxyState.getRow$realm().setLink(this.columnInfo.unitOfMeasureIndex, ((RealmObjectProxy)secondaryRef).e5().getRow$realm().getIndex());
            }
        }

    }

    /**
     * Resolves the displayUOM link into a UnitConversion proxy, or returns null when the link is
     * empty.
     */
    @Override
    public UnitConversion getPrimaryRef() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().isNullLink(this.columnInfo.displayUOMIndex) ? null : (UnitConversion)this.proxyState.getRealm$realm().get(UnitConversion.class, this.proxyState.getRow$realm().getLink(this.columnInfo.displayUOMIndex), false, Collections.emptyList());
    }

    /**
     * Same flow as setItem, using the displayUOM column and the "displayUOM" exclusion name.
     */
    @Override
    public void setPrimaryRef(UnitConversion primaryRef) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (this.proxyState.getExcludeFields$realm().contains("displayUOM")) {
                return;
            }

            if (primaryRef != null && !RealmObject.isManaged(primaryRef)) {
                primaryRef = (UnitConversion)((Realm)this.proxyState.getRealm$realm()).copyToRealm((RealmModel)primaryRef);
            }

            Row row = this.proxyState.getRow$realm();
            if (primaryRef == null) {
                row.nullifyLink(this.columnInfo.displayUOMIndex);
            } else {
                this.proxyState.checkValidObject((RealmModel)primaryRef);
                row.getTable().setLink(this.columnInfo.displayUOMIndex, row.getIndex(), ((RealmObjectProxy)primaryRef).e5().getRow$realm().getIndex(), true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (primaryRef == null) {
                this.proxyState.getRow$realm().nullifyLink(this.columnInfo.displayUOMIndex);
            } else {
                this.proxyState.checkValidObject((RealmModel)primaryRef);
                this.proxyState.getRow$realm().setLink(this.columnInfo.displayUOMIndex, ((RealmObjectProxy)primaryRef).e5().getRow$realm().getIndex());
            }
        }

    }

    /**
     * Resolves the customDynamicMeasureInfo link into a TaxRate proxy, or returns null when the
     * link is empty.
     */
    @Override
    public TaxRate getOtherItem() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().isNullLink(this.columnInfo.customDynamicMeasureInfoIndex) ? null : (TaxRate)this.proxyState.getRealm$realm().get(TaxRate.class, this.proxyState.getRow$realm().getLink(this.columnInfo.customDynamicMeasureInfoIndex), false, Collections.emptyList());
    }

    /**
     * Same flow as setItem, using the customDynamicMeasureInfo column and the
     * "customDynamicMeasureInfo" exclusion name.
     */
    @Override
    public void setOtherItem(TaxRate otherItem) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            if (this.proxyState.getExcludeFields$realm().contains("customDynamicMeasureInfo")) {
                return;
            }

            if (otherItem != null && !RealmObject.isManaged(otherItem)) {
                otherItem = (TaxRate)((Realm)this.proxyState.getRealm$realm()).copyToRealm((RealmModel)otherItem);
            }

            Row row = this.proxyState.getRow$realm();
            if (otherItem == null) {
                row.nullifyLink(this.columnInfo.customDynamicMeasureInfoIndex);
            } else {
                this.proxyState.checkValidObject((RealmModel)otherItem);
                row.getTable().setLink(this.columnInfo.customDynamicMeasureInfoIndex, row.getIndex(), ((RealmObjectProxy)otherItem).e5().getRow$realm().getIndex(), true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (otherItem == null) {
                this.proxyState.getRow$realm().nullifyLink(this.columnInfo.customDynamicMeasureInfoIndex);
            } else {
                this.proxyState.checkValidObject((RealmModel)otherItem);
                this.proxyState.getRow$realm().setLink(this.columnInfo.customDynamicMeasureInfoIndex, ((RealmObjectProxy)otherItem).e5().getRow$realm().getIndex());
            }
        }

    }

    /**
     * Reads the id column, the value that copy and the insert helpers use as the row key.
     */
    @Override
    public int getCount() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int)this.proxyState.getRow$realm().getLong(this.columnInfo.idIndex);
    }

    /**
     * The column is never written here. During construction the call returns at once, because the
     * row already carries the id given to createObjectInternal or createRowWithPrimaryKey.
     */
    @Override
    public void setCodeValue(int codeValue) {
        // The primary key may only be set while the object is being created.
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Reads the type column; setCode writes it.
     */
    @Override
    public String getCode() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.typeIndex);
    }

    @Override
    public void setCode(String code) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (code == null) {
                row.getTable().setNull(this.columnInfo.typeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.typeIndex, row.getIndex(), code, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (code == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.typeIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.typeIndex, code);
            }
        }

    }

    /**
     * Reads the name column; realmSet$name writes it.
     */
    @Override
    public String realmGet$name() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.nameIndex);
    }

    /**
     * Same construction and default-value rules as the other string setters, applied to the name
     * column.
     */
    @Override
    public void realmSet$name(String name) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (name == null) {
                row.getTable().setNull(this.columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.nameIndex, row.getIndex(), name, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (name == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.nameIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.nameIndex, name);
            }
        }

    }

    /**
     * Checks validity first, so a deleted or closed object prints "Invalid object" instead of
     * reading columns. Otherwise fields are printed in schema order, for example starting
     * "ProductMeasure = proxy[{id:5},{entryAllowed:true},".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        } else {
            StringBuilder stringBuilder = new StringBuilder("ProductMeasure = proxy[");
            stringBuilder.append("{id:");
            stringBuilder.append(this.getCount());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{entryAllowed:");
            stringBuilder.append(this.isActive());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{group:");
            stringBuilder.append(this.getDescription() != null ? this.getDescription() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{name:");
            stringBuilder.append(this.realmGet$name() != null ? this.realmGet$name() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{position:");
            stringBuilder.append(this.getTimestamp());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{type:");
            stringBuilder.append(this.getCode() != null ? this.getCode() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{warningLimit:");
            stringBuilder.append(this.getRatio());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{exportName:");
            stringBuilder.append(this.getNote() != null ? this.getNote() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{productId:");
            stringBuilder.append(this.getLevel());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{unitOfMeasure:");
            // Links print only the target class name or "null", so toString never walks into
            // linked objects.
            stringBuilder.append(this.getSecondaryRef() != null ? "UnitOfMeasure" : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{displayUOM:");
            stringBuilder.append(this.getPrimaryRef() != null ? "UnitOfMeasure" : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{customDynamicMeasureInfo:");
            stringBuilder.append(this.getOtherItem() != null ? "DynamicMeasureInfo" : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{dynamicMeasureInfo:");
            stringBuilder.append(this.getItem() != null ? "DynamicMeasureInfo" : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{componentMeasureId:");
            stringBuilder.append(this.getIndex3());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{useCatchWeight:");
            // A null Boolean prints the text "null".
            stringBuilder.append(this.getFlag() != null ? this.getFlag() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{isDisabledEntry:");
            stringBuilder.append(this.isVisible());
            stringBuilder.append("}");
            stringBuilder.append("]");
            return stringBuilder.toString();
        }
    }

    static {
        // Sixteen names in schema order; the capacity of 16 matches the number of entries added.
        List<String> list = new ArrayList<>(16);
        list.add("id");
        list.add("entryAllowed");
        list.add("group");
        list.add("name");
        list.add("position");
        list.add("type");
        list.add("warningLimit");
        list.add("exportName");
        list.add("productId");
        list.add("unitOfMeasure");
        list.add("displayUOM");
        list.add("customDynamicMeasureInfo");
        list.add("dynamicMeasureInfo");
        list.add("componentMeasureId");
        list.add("useCatchWeight");
        list.add("isDisabledEntry");
        // Wrapped as unmodifiable, so callers cannot change the list of field names.
        fieldNames = Collections.unmodifiableList(list);
    }

    /**
     * Column indexes for the sixteen columns. The accessors and the static write helpers read
     * them, and copyOrUpdate passes them on to new proxies through the object context.
     */
    static final class a_2 extends ColumnInfo {
        long idIndex;
        long entryAllowedIndex;
        long groupIndex;
        long nameIndex;
        long positionIndex;
        long typeIndex;
        long warningLimitIndex;
        long exportNameIndex;
        long productIdIndex;
        long unitOfMeasureIndex;
        long displayUOMIndex;
        long customDynamicMeasureInfoIndex;
        long dynamicMeasureInfoIndex;
        long componentMeasureIdIndex;
        long useCatchWeightIndex;
        long isDisabledEntryIndex;

        a_2(OsSchemaInfo schemaInfo) {
            // The count of 16 matches the number of index fields below.
            super(16);
            OsObjectSchemaInfo info = schemaInfo.b("ProductMeasure");
            // Column names passed here must match those declared in buildSchemaInfo exactly.
            this.idIndex = this.a("id", info);
            this.entryAllowedIndex = this.a("entryAllowed", info);
            this.groupIndex = this.a("group", info);
            this.nameIndex = this.a("name", info);
            this.positionIndex = this.a("position", info);
            this.typeIndex = this.a("type", info);
            this.warningLimitIndex = this.a("warningLimit", info);
            this.exportNameIndex = this.a("exportName", info);
            this.productIdIndex = this.a("productId", info);
            this.unitOfMeasureIndex = this.a("unitOfMeasure", info);
            this.displayUOMIndex = this.a("displayUOM", info);
            this.customDynamicMeasureInfoIndex = this.a("customDynamicMeasureInfo", info);
            this.dynamicMeasureInfoIndex = this.a("dynamicMeasureInfo", info);
            this.componentMeasureIdIndex = this.a("componentMeasureId", info);
            this.useCatchWeightIndex = this.a("useCatchWeight", info);
            this.isDisabledEntryIndex = this.a("isDisabledEntry", info);
        }

        /**
         * Copies all sixteen indexes from src to dst. Both arguments must be a_2 instances, or the
         * casts throw a ClassCastException.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            a_2 srcInfo = (a_2)src;
            a_2 dstInfo = (a_2)dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.entryAllowedIndex = srcInfo.entryAllowedIndex;
            dstInfo.groupIndex = srcInfo.groupIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.positionIndex = srcInfo.positionIndex;
            dstInfo.typeIndex = srcInfo.typeIndex;
            dstInfo.warningLimitIndex = srcInfo.warningLimitIndex;
            dstInfo.exportNameIndex = srcInfo.exportNameIndex;
            dstInfo.productIdIndex = srcInfo.productIdIndex;
            dstInfo.unitOfMeasureIndex = srcInfo.unitOfMeasureIndex;
            dstInfo.displayUOMIndex = srcInfo.displayUOMIndex;
            dstInfo.customDynamicMeasureInfoIndex = srcInfo.customDynamicMeasureInfoIndex;
            dstInfo.dynamicMeasureInfoIndex = srcInfo.dynamicMeasureInfoIndex;
            dstInfo.componentMeasureIdIndex = srcInfo.componentMeasureIdIndex;
            dstInfo.useCatchWeightIndex = srcInfo.useCatchWeightIndex;
            dstInfo.isDisabledEntryIndex = srcInfo.isDisabledEntryIndex;
        }
    }
}
