/*
 * Stores ProductDetails model objects in a Realm table named "ProductAltInfo" with 12 columns, and
 * serves their fields back from a row. createExpectedObjectSchemaInfo describes the columns, and
 * ProductAltInfoColumnInfo records the index each one has in a given schema. The static writers
 * (copy, copyOrUpdate, update, insert, insertOrUpdate) and the instance accessors reach cells
 * through those recorded indices. The copy and insert paths take an object that is not yet in this
 * realm, find or create the row keyed by its id, and fill the other 11 columns, keeping a
 * caller-supplied cache so each source object is handled once per call. Every accessor
 * dereferences proxyState, so realm$injectObjectContext has to have run on an instance before any
 * getter or setter is used.
 */
package io.realm;

import app.model.ProductDetails;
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

@SuppressWarnings("all")
public class ProductAltInfoRealmProxy extends ProductDetails
    implements RealmObjectProxy {

    /**
     * Built once when the class is initialised, from createExpectedObjectSchemaInfo, and returned
     * unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext fills it from the object context; every getter and
     * setter except setIndex reads a column index from it.
     */
    private ProductAltInfoColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs, which also relies on this null state to run its
     * body only once per instance.
     */
    private ProxyState<ProductDetails> proxyState;

    /**
     * Holds the column index of each of the 12 properties of "ProductAltInfo", looked up by
     * property name in the schema passed to the constructor.
     */
    @SuppressWarnings("unused")
    static final class ProductAltInfoColumnInfo extends ColumnInfo {
        /**
         * One index per schema property, named after the property with an Index suffix; getters
         * and setters use these, not the property names, to reach a cell.
         */
        long idIndex;
        long subExInventoryItemIdIndex;
        long subShopIngredientIndex;
        long packPerCaseIndex;
        long packSizeIndex;
        long packUOMIndex;
        long nameIndex;
        long standardOverrideUOMIndex;
        long standardConvFactorIndex;
        long wisrIndex;
        long uomConvFactorIndex;
        long productIdIndex;

        ProductAltInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // The 12 here equals the number of addColumnDetails calls below and the number of
            // properties built in createExpectedObjectSchemaInfo.
            super(12);
            // Every addColumnDetails call below reads from this object schema, so the indices
            // reflect the "ProductAltInfo" table as the given schema describes it.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("ProductAltInfo");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.subExInventoryItemIdIndex = addColumnDetails("subExInventoryItemId", objectSchemaInfo);
            this.subShopIngredientIndex = addColumnDetails("subShopIngredient", objectSchemaInfo);
            this.packPerCaseIndex = addColumnDetails("packPerCase", objectSchemaInfo);
            this.packSizeIndex = addColumnDetails("packSize", objectSchemaInfo);
            this.packUOMIndex = addColumnDetails("packUOM", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", objectSchemaInfo);
            this.standardOverrideUOMIndex = addColumnDetails("standardOverrideUOM", objectSchemaInfo);
            this.standardConvFactorIndex = addColumnDetails("standardConvFactor", objectSchemaInfo);
            this.wisrIndex = addColumnDetails("wisr", objectSchemaInfo);
            this.uomConvFactorIndex = addColumnDetails("uomConvFactor", objectSchemaInfo);
            this.productIdIndex = addColumnDetails("productId", objectSchemaInfo);
        }

        /**
         * Overwrites every index in dst with the matching one in src, so after the call dst
         * addresses the same columns as src.
         */
        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            // Both casts throw ClassCastException if either argument is a different ColumnInfo
            // subclass.
            final ProductAltInfoColumnInfo srcInfo = (ProductAltInfoColumnInfo) src;
            final ProductAltInfoColumnInfo dstInfo = (ProductAltInfoColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.subExInventoryItemIdIndex = srcInfo.subExInventoryItemIdIndex;
            dstInfo.subShopIngredientIndex = srcInfo.subShopIngredientIndex;
            dstInfo.packPerCaseIndex = srcInfo.packPerCaseIndex;
            dstInfo.packSizeIndex = srcInfo.packSizeIndex;
            dstInfo.packUOMIndex = srcInfo.packUOMIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.standardOverrideUOMIndex = srcInfo.standardOverrideUOMIndex;
            dstInfo.standardConvFactorIndex = srcInfo.standardConvFactorIndex;
            dstInfo.wisrIndex = srcInfo.wisrIndex;
            dstInfo.uomConvFactorIndex = srcInfo.uomConvFactorIndex;
            dstInfo.productIdIndex = srcInfo.productIdIndex;
        }
    }

    /**
     * The 12 property names in the same order as the schema builder and the column info
     * constructor.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>(12);
        fieldNames.add("id");
        fieldNames.add("subExInventoryItemId");
        fieldNames.add("subShopIngredient");
        fieldNames.add("packPerCase");
        fieldNames.add("packSize");
        fieldNames.add("packUOM");
        fieldNames.add("name");
        fieldNames.add("standardOverrideUOM");
        fieldNames.add("standardConvFactor");
        fieldNames.add("wisr");
        fieldNames.add("uomConvFactor");
        fieldNames.add("productId");
        // Wrapped as unmodifiable, so any add or remove through FIELD_NAMES throws
        // UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    ProductAltInfoRealmProxy() {
        proxyState.p();
    }

    /**
     * Makes a realm object for a source that has no row yet: it obtains the object from realm.T0
     * with the source's id, then copies the other 11 fields through its setters.
     */
    @SuppressWarnings("cast")
    public static ProductDetails copy(Realm realm, ProductDetails newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A source already handled in this call returns the proxy made for it earlier, so the same
        // source passed twice yields one realm object.
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (ProductDetails) realmObjectProxy;
        }

        // The id goes in here, not through a setter, because setIndex on a proxy only ignores or
        // rejects changes; the result must be a RealmObjectProxy or the cast below throws.
        ProductDetails realmObject = realm.T0(ProductDetails.class, newObject.getIndex2(), false, Collections.<String>emptyList());
        // Registered before any field is set, so the cache already points at this object while it
        // is being filled.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Setter names differ from column names: setOrdinal writes subExInventoryItemId, setCode
        // subShopIngredient, setAverage packPerCase, setRating packSize, setSlug packUOM, setTag
        // standardOverrideUOM, setWeight standardConvFactor, setLabel wisr, setScore uomConvFactor
        // and setSize productId.
        realmObject.setOrdinal(newObject.getOrdinal());
        realmObject.setCode(newObject.getCode());
        realmObject.setAverage(newObject.getAverage());
        realmObject.setRating(newObject.getRating());
        realmObject.setSlug(newObject.getSlug());
        realmObject.realmSet$name(newObject.realmGet$name());
        realmObject.setTag(newObject.getTag());
        realmObject.setWeight(newObject.getWeight());
        realmObject.setLabel(newObject.getLabel());
        realmObject.setScore(newObject.getScore());
        realmObject.setSize(newObject.getSize());
        return realmObject;
    }

    /**
     * Returns the object unchanged when it is already a proxy in a realm with the same path;
     * otherwise reuses the row holding the same id when update is true, or hands the object to
     * copy.
     */
    public static ProductDetails copyOrUpdate(Realm realm, ProductDetails object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Only proxies whose state has a non-null f() are checked here; a plain
            // ProductDetails, or a proxy whose f() is null, goes straight on to the cache and row
            // lookup.
            if (proxy.realmGet$proxyState().f() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().f();
                // An object whose realm differs from this one in b is refused with
                // IllegalArgumentException rather than copied.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same b and same path means the object already lives here, so it is returned
                // without touching the cache.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // The update branch below calls g on this context before building a proxy and a on it
        // afterwards.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        // Same cache rule as in copy: a source already handled in this call returns its earlier
        // proxy.
        RealmObjectProxy realmObjectProxy = cache.get(object);
        if (realmObjectProxy != null) {
            return (ProductDetails) realmObjectProxy;
        }

        ProductDetails realmObject = null;
        // Starts as the caller's flag and is cleared below when no row holds this id, which routes
        // the object to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.u1(ProductDetails.class);
            // The id column index comes from the column info registered for ProductDetails, cast
            // to this class's column info type.
            long pkColumnIndex = ((ProductAltInfoColumnInfo) realm.e0().f(ProductDetails.class)).idIndex;
            // h is given the id column and the source's key; a result of -1 is treated as no
            // matching row.
            long rowIndex = table.h(pkColumnIndex, object.getIndex2());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // g is called on the context before the proxy is built and a is called in the
                    // finally whether or not building succeeds; realm$injectObjectContext takes
                    // its column info and state from what BaseRealm.l.get() returns.
                    objectContext.g(realm, table.u(rowIndex), realm.e0().f(ProductDetails.class), false, Collections.<String> emptyList());
                    realmObject = new ProductAltInfoRealmProxy();
                    // Cached against the source, so a later repeat of the same source in this call
                    // gets this proxy back.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // Example: update true with id 7 present sends the found row to update; update true with
        // id 7 absent, or update false, goes to copy, which receives the caller's update flag
        // unchanged.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Overwrites every field except id on an object that already has a row, in the same order and
     * with the same setter-to-column mapping as copy; realmObject must be non-null.
     */
    static ProductDetails update(Realm realm, ProductDetails realmObject, ProductDetails newObject, Map<RealmModel, RealmObjectProxy> cache) {
        realmObject.setOrdinal(newObject.getOrdinal());
        realmObject.setCode(newObject.getCode());
        realmObject.setAverage(newObject.getAverage());
        realmObject.setRating(newObject.getRating());
        realmObject.setSlug(newObject.getSlug());
        realmObject.realmSet$name(newObject.realmGet$name());
        realmObject.setTag(newObject.getTag());
        realmObject.setWeight(newObject.getWeight());
        realmObject.setLabel(newObject.getLabel());
        realmObject.setScore(newObject.getScore());
        realmObject.setSize(newObject.getSize());
        return realmObject;
    }

    /**
     * Builds column indices from the given schema; each call returns a new instance.
     */
    public static ProductAltInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProductAltInfoColumnInfo(schemaInfo);
    }

    /**
     * Describes the 12 properties of "ProductAltInfo" in the order the column info and FIELD_NAMES
     * use; the 12 passed to the builder matches the number of b calls.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ProductAltInfo", 12, 0);
        // id is the only property with all three flags set; it is the INTEGER column that
        // copyOrUpdate, insert and insertOrUpdate look rows up by.
        builder.b("id", RealmFieldType.INTEGER, true, true, true);
        // Numeric properties set only the third flag and String properties set none, matching the
        // String columns being the only ones insertOrUpdate writes null into.
        builder.b("subExInventoryItemId", RealmFieldType.INTEGER, false, false, true);
        builder.b("subShopIngredient", RealmFieldType.STRING, false, false, false);
        builder.b("packPerCase", RealmFieldType.DOUBLE, false, false, true);
        builder.b("packSize", RealmFieldType.DOUBLE, false, false, true);
        builder.b("packUOM", RealmFieldType.STRING, false, false, false);
        builder.b("name", RealmFieldType.STRING, false, false, false);
        builder.b("standardOverrideUOM", RealmFieldType.STRING, false, false, false);
        builder.b("standardConvFactor", RealmFieldType.DOUBLE, false, false, true);
        builder.b("wisr", RealmFieldType.STRING, false, false, false);
        builder.b("uomConvFactor", RealmFieldType.DOUBLE, false, false, true);
        builder.b("productId", RealmFieldType.INTEGER, false, false, true);
        return builder.c();
    }

    /**
     * Returns the same instance on every call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * The table name is "ProductAltInfo" even though the model class is ProductDetails.
     */
    public static String getTableName() {
        return "ProductAltInfo";
    }

    /**
     * Writes one object straight into the table through native calls, without making a proxy, and
     * returns its row index; null string fields are skipped, leaving those cells as they were.
     */
    public static long insert(Realm realm, ProductDetails object, Map<RealmModel, Long> cache) {
        // an object already managed by this Realm keeps its row
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().g().getIndex();
            }
        }
        // The table and column info are looked up on each call here; the iterator form looks them
        // up once for the whole batch.
        Table table = realm.u1(ProductDetails.class);
        long tableNativePtr = table.getNativePtr();
        ProductAltInfoColumnInfo columnInfo = (ProductAltInfoColumnInfo) realm.e0().f(ProductDetails.class);
        long pkColumnIndex = columnInfo.idIndex;
        // getIndex2 returns a primitive int, so this boxed value is never null and the id lookup
        // below always runs.
        Integer primaryKeyValue = object.getIndex2();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getIndex2());
        }
        // -1 from nativeFindFirstInt is taken as no row with this id, so one is created keyed by
        // the id; otherwise Table.P receives the id and, if it returns, the found row is written.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getIndex2());
        } else {
            Table.P(primaryKeyValue);
        }
        // Recorded before the columns are set, so the cache maps the object to its row even if a
        // later native write fails.
        cache.put(object, rowIndex);
        // Example: an object with id 7 and getOrdinal 3, inserted into a table with no row 7, gets
        // a new row keyed 7 whose subExInventoryItemId cell becomes 3.
        Table.nativeSetLong(tableNativePtr, columnInfo.subExInventoryItemIdIndex, rowIndex, object.getOrdinal(), false);
        String subShopIngredient = object.getCode();
        // A null value means the write is skipped, not that the cell is cleared; insertOrUpdate
        // clears it instead.
        if (subShopIngredient != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subShopIngredientIndex, rowIndex, subShopIngredient, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.packPerCaseIndex, rowIndex, object.getAverage(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.packSizeIndex, rowIndex, object.getRating(), false);
        String packUOM = object.getSlug();
        if (packUOM != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.packUOMIndex, rowIndex, packUOM, false);
        }
        String name = object.realmGet$name();
        if (name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, name, false);
        }
        String standardOverrideUOM = object.getTag();
        if (standardOverrideUOM != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.standardOverrideUOMIndex, rowIndex, standardOverrideUOM, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.standardConvFactorIndex, rowIndex, object.getWeight(), false);
        String wisr = object.getLabel();
        if (wisr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.wisrIndex, rowIndex, wisr, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.uomConvFactorIndex, rowIndex, object.getScore(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.productIdIndex, rowIndex, object.getSize(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert with the same per-object steps, sharing one table pointer and column
     * info across the iterator; rows are recorded in the cache instead of returned.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.u1(ProductDetails.class);
        long tableNativePtr = table.getNativePtr();
        ProductAltInfoColumnInfo columnInfo = (ProductAltInfoColumnInfo) realm.e0().f(ProductDetails.class);
        long pkColumnIndex = columnInfo.idIndex;
        while (objects.hasNext()) {
            // Each element is cast to ProductDetails, so an element of another model type throws
            // ClassCastException.
            ProductDetails object = (ProductDetails) objects.next();
            // Objects already in the cache, including repeats within this iterator, are skipped so
            // each is written once.
            if (cache.containsKey(object)) {
                continue;
            }
            // A proxy already in a realm at this path is cached with its own row index and not
            // rewritten.
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().g().getIndex());
                    continue;
                }
            }
            // As in the single-object insert, the boxed id is never null because getIndex2 returns
            // int.
            Integer primaryKeyValue = object.getIndex2();
            long rowIndex = -1L;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getIndex2());
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getIndex2());
            } else {
                // Same handling as the single insert when the id already has a row.
                Table.P(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.subExInventoryItemIdIndex, rowIndex, object.getOrdinal(), false);
            String subShopIngredient = object.getCode();
            if (subShopIngredient != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subShopIngredientIndex, rowIndex, subShopIngredient, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.packPerCaseIndex, rowIndex, object.getAverage(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.packSizeIndex, rowIndex, object.getRating(), false);
            String packUOM = object.getSlug();
            if (packUOM != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.packUOMIndex, rowIndex, packUOM, false);
            }
            String name = object.realmGet$name();
            if (name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, name, false);
            }
            String standardOverrideUOM = object.getTag();
            if (standardOverrideUOM != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.standardOverrideUOMIndex, rowIndex, standardOverrideUOM, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.standardConvFactorIndex, rowIndex, object.getWeight(), false);
            String wisr = object.getLabel();
            if (wisr != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.wisrIndex, rowIndex, wisr, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.uomConvFactorIndex, rowIndex, object.getScore(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.productIdIndex, rowIndex, object.getSize(), false);
        }
    }

    /**
     * Like insert, but a row already holding the same id is reused and rewritten, and null strings
     * are written as null, so every column of the row ends up taken from the object.
     */
    public static long insertOrUpdate(Realm realm, ProductDetails object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().g().getIndex();
            }
        }
        Table table = realm.u1(ProductDetails.class);
        long tableNativePtr = table.getNativePtr();
        ProductAltInfoColumnInfo columnInfo = (ProductAltInfoColumnInfo) realm.e0().f(ProductDetails.class);
        long pkColumnIndex = columnInfo.idIndex;
        // Boxed from an int, so it is never null and the lookup always runs.
        Object primaryKeyValue = object.getIndex2();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getIndex2());
        }
        // Only a missing id creates a row; a found row is overwritten as it stands, with no
        // Table.P call.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getIndex2());
        }
        // Cached before the cells are written, as in insert.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.subExInventoryItemIdIndex, rowIndex, object.getOrdinal(), false);
        String subShopIngredient = object.getCode();
        if (subShopIngredient != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subShopIngredientIndex, rowIndex, subShopIngredient, false);
        } else {
            // Clearing here means a rewrite with a null value removes the old text instead of
            // leaving it.
            Table.nativeSetNull(tableNativePtr, columnInfo.subShopIngredientIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.packPerCaseIndex, rowIndex, object.getAverage(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.packSizeIndex, rowIndex, object.getRating(), false);
        String packUOM = object.getSlug();
        if (packUOM != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.packUOMIndex, rowIndex, packUOM, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.packUOMIndex, rowIndex, false);
        }
        String name = object.realmGet$name();
        // Example: a row holding name "x" whose incoming object has a null name goes through
        // nativeSetNull, so the row then reads null; the single-object insert would skip that
        // write.
        if (name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String standardOverrideUOM = object.getTag();
        if (standardOverrideUOM != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.standardOverrideUOMIndex, rowIndex, standardOverrideUOM, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.standardOverrideUOMIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.standardConvFactorIndex, rowIndex, object.getWeight(), false);
        String wisr = object.getLabel();
        if (wisr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.wisrIndex, rowIndex, wisr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.wisrIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.uomConvFactorIndex, rowIndex, object.getScore(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.productIdIndex, rowIndex, object.getSize(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the same cache skip and same-path shortcut as the batch
     * insert, then the find-or-create and full overwrite of the single form for each remaining
     * object.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.u1(ProductDetails.class);
        long tableNativePtr = table.getNativePtr();
        ProductAltInfoColumnInfo columnInfo = (ProductAltInfoColumnInfo) realm.e0().f(ProductDetails.class);
        long pkColumnIndex = columnInfo.idIndex;
        while (objects.hasNext()) {
            ProductDetails object = (ProductDetails) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().f() != null && proxy.realmGet$proxyState().f().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().g().getIndex());
                    continue;
                }
            }
            Object primaryKeyValue = object.getIndex2();
            long rowIndex = -1L;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getIndex2());
            }
            // No Table.P call here when the id is found; the found row is simply reused.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getIndex2());
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.subExInventoryItemIdIndex, rowIndex, object.getOrdinal(), false);
            String subShopIngredient = object.getCode();
            if (subShopIngredient != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subShopIngredientIndex, rowIndex, subShopIngredient, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subShopIngredientIndex, rowIndex, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.packPerCaseIndex, rowIndex, object.getAverage(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.packSizeIndex, rowIndex, object.getRating(), false);
            String packUOM = object.getSlug();
            if (packUOM != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.packUOMIndex, rowIndex, packUOM, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.packUOMIndex, rowIndex, false);
            }
            String name = object.realmGet$name();
            if (name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
            }
            String standardOverrideUOM = object.getTag();
            if (standardOverrideUOM != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.standardOverrideUOMIndex, rowIndex, standardOverrideUOM, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.standardOverrideUOMIndex, rowIndex, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.standardConvFactorIndex, rowIndex, object.getWeight(), false);
            String wisr = object.getLabel();
            if (wisr != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.wisrIndex, rowIndex, wisr, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.wisrIndex, rowIndex, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.uomConvFactorIndex, rowIndex, object.getScore(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.productIdIndex, rowIndex, object.getSize(), false);
        }
    }

    /**
     * Sets columnInfo and proxyState from what BaseRealm.l.get() returns at the time of the call,
     * with c supplying the column info and e, f, b and d passed into the new state.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the state set by the first.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        // The cast throws ClassCastException if the context holds column info of another type.
        this.columnInfo = (ProductAltInfoColumnInfo) context.c();
        this.proxyState = new ProxyState<ProductDetails>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Reads the id cell; the long read there is cast to int, so a stored 4294967297 would come
     * back as 1.
     */
    @Override
    public int getIndex2() {
        // Every getter calls f().e() on the state before reading the row.
        proxyState.f().e();
        return (int) proxyState.g().v(columnInfo.idIndex);
    }

    /**
     * The value is ignored: when proxyState.i() is true the call does nothing, otherwise f().e()
     * runs and RealmException is thrown, so id cannot be changed through this proxy.
     */
    @Override
    public void setIndex(int value) {
        if (!proxyState.i()) {
            proxyState.f().e();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Reads subExInventoryItemId, narrowing the stored long to int as getIndex2 does.
     */
    @Override
    public int getOrdinal() {
        proxyState.f().e();
        return (int) proxyState.g().v(columnInfo.subExInventoryItemIdIndex);
    }

    /**
     * Writes subExInventoryItemId; every setter below shares this shape.
     */
    @Override
    public void setOrdinal(int value) {
        // When proxyState.i() is true the value is passed to row.d() with the row index and a true
        // flag, and is dropped silently if proxyState.d() is false.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.d().L(columnInfo.subExInventoryItemIdIndex, row.getIndex(), value, true);
            return;
        }
        // Otherwise f().e() runs first and the row itself is written.
        proxyState.f().e();
        proxyState.g().g(columnInfo.subExInventoryItemIdIndex, value);
    }

    /**
     * Reads subShopIngredient as a String through B.
     */
    @Override
    public String getCode() {
        proxyState.f().e();
        return proxyState.g().B(columnInfo.subShopIngredientIndex);
    }

    /**
     * Writes subShopIngredient with the two branches of setOrdinal; null goes to M or j, other
     * values to N or a.
     */
    @Override
    public void setCode(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.d().M(columnInfo.subShopIngredientIndex, row.getIndex(), true);
                return;
            }
            row.d().N(columnInfo.subShopIngredientIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().e();
        if (value == null) {
            proxyState.g().j(columnInfo.subShopIngredientIndex);
            return;
        }
        proxyState.g().a(columnInfo.subShopIngredientIndex, value);
    }

    /**
     * Reads packPerCase as a double.
     */
    @Override
    public double getAverage() {
        proxyState.f().e();
        return proxyState.g().l(columnInfo.packPerCaseIndex);
    }

    /**
     * Writes packPerCase with the two branches of setOrdinal, using J on the first branch and D on
     * the second.
     */
    @Override
    public void setAverage(double value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.d().J(columnInfo.packPerCaseIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().e();
        proxyState.g().D(columnInfo.packPerCaseIndex, value);
    }

    /**
     * Reads packSize as a double.
     */
    @Override
    public double getRating() {
        proxyState.f().e();
        return proxyState.g().l(columnInfo.packSizeIndex);
    }

    /**
     * Writes packSize; same shape as setAverage.
     */
    @Override
    public void setRating(double value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.d().J(columnInfo.packSizeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().e();
        proxyState.g().D(columnInfo.packSizeIndex, value);
    }

    /**
     * Reads packUOM as a String.
     */
    @Override
    public String getSlug() {
        proxyState.f().e();
        return proxyState.g().B(columnInfo.packUOMIndex);
    }

    /**
     * Writes packUOM; null handling as in setCode.
     */
    @Override
    public void setSlug(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.d().M(columnInfo.packUOMIndex, row.getIndex(), true);
                return;
            }
            row.d().N(columnInfo.packUOMIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().e();
        if (value == null) {
            proxyState.g().j(columnInfo.packUOMIndex);
            return;
        }
        proxyState.g().a(columnInfo.packUOMIndex, value);
    }

    /**
     * Reads the name column; this accessor keeps the realmGet$ prefix while the others use plain
     * getter names.
     */
    @Override
    public String realmGet$name() {
        proxyState.f().e();
        return proxyState.g().B(columnInfo.nameIndex);
    }

    /**
     * Writes name; same null handling as setCode, and used by copy and update alongside the other
     * setters.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.d().M(columnInfo.nameIndex, row.getIndex(), true);
                return;
            }
            row.d().N(columnInfo.nameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().e();
        if (value == null) {
            proxyState.g().j(columnInfo.nameIndex);
            return;
        }
        proxyState.g().a(columnInfo.nameIndex, value);
    }

    /**
     * Reads standardOverrideUOM as a String.
     */
    @Override
    public String getTag() {
        proxyState.f().e();
        return proxyState.g().B(columnInfo.standardOverrideUOMIndex);
    }

    /**
     * Writes standardOverrideUOM; same null handling as setCode.
     */
    @Override
    public void setTag(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.d().M(columnInfo.standardOverrideUOMIndex, row.getIndex(), true);
                return;
            }
            row.d().N(columnInfo.standardOverrideUOMIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().e();
        if (value == null) {
            proxyState.g().j(columnInfo.standardOverrideUOMIndex);
            return;
        }
        proxyState.g().a(columnInfo.standardOverrideUOMIndex, value);
    }

    /**
     * Reads standardConvFactor as a double.
     */
    @Override
    public double getWeight() {
        proxyState.f().e();
        return proxyState.g().l(columnInfo.standardConvFactorIndex);
    }

    /**
     * Writes standardConvFactor; same shape as setAverage.
     */
    @Override
    public void setWeight(double value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.d().J(columnInfo.standardConvFactorIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().e();
        proxyState.g().D(columnInfo.standardConvFactorIndex, value);
    }

    /**
     * Reads wisr as a String.
     */
    @Override
    public String getLabel() {
        proxyState.f().e();
        return proxyState.g().B(columnInfo.wisrIndex);
    }

    /**
     * Writes wisr; same null handling as setCode.
     */
    @Override
    public void setLabel(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.d().M(columnInfo.wisrIndex, row.getIndex(), true);
                return;
            }
            row.d().N(columnInfo.wisrIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().e();
        if (value == null) {
            proxyState.g().j(columnInfo.wisrIndex);
            return;
        }
        proxyState.g().a(columnInfo.wisrIndex, value);
    }

    /**
     * Reads uomConvFactor as a double.
     */
    @Override
    public double getScore() {
        proxyState.f().e();
        return proxyState.g().l(columnInfo.uomConvFactorIndex);
    }

    /**
     * Writes uomConvFactor; same shape as setAverage.
     */
    @Override
    public void setScore(double value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.d().J(columnInfo.uomConvFactorIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().e();
        proxyState.g().D(columnInfo.uomConvFactorIndex, value);
    }

    /**
     * Reads productId, narrowing the stored long to int as getIndex2 does.
     */
    @Override
    public int getSize() {
        proxyState.f().e();
        return (int) proxyState.g().v(columnInfo.productIdIndex);
    }

    /**
     * Writes productId with L on the first branch and g on the second, as setOrdinal does.
     */
    @Override
    public void setSize(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.d().L(columnInfo.productIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().e();
        proxyState.g().g(columnInfo.productIdIndex, value);
    }

    /**
     * Lists all 12 columns in schema order under their column names, not the accessor names, with
     * null strings shown as the text null.
     */
    @Override
    @SuppressWarnings("cast")
    public String toString() {
        // An object for which RealmObject.isValid is false is described as "Invalid object"
        // without reading any cell.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: ProductAltInfo =
        // proxy[{id:7},{subExInventoryItemId:3},{subShopIngredient:null}, and so on up to
        // {productId:12}].
        StringBuilder stringBuilder = new StringBuilder("ProductAltInfo = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getIndex2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subExInventoryItemId:");
        stringBuilder.append(getOrdinal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subShopIngredient:");
        // Each String column is read twice, once for the null test and once for the value.
        stringBuilder.append(getCode() != null ? getCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{packPerCase:");
        stringBuilder.append(getAverage());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{packSize:");
        stringBuilder.append(getRating());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{packUOM:");
        stringBuilder.append(getSlug() != null ? getSlug() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{standardOverrideUOM:");
        stringBuilder.append(getTag() != null ? getTag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{standardConvFactor:");
        stringBuilder.append(getWeight());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wisr:");
        stringBuilder.append(getLabel() != null ? getLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uomConvFactor:");
        stringBuilder.append(getScore());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productId:");
        stringBuilder.append(getSize());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the state that the static copy and insert paths inspect to decide whether an object
     * already belongs to the target realm.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }
}
