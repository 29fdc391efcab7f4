/*
 * Maps UnitConversion objects onto rows of the UnitOfMeasure table: instance getters and setters
 * each read or write one column of the row held in proxyState, and static helpers copy or write
 * whole objects into a Realm. Column indexes come from UnitOfMeasureColumnInfo, which L8 takes
 * from the shared object context, so L8 must run before any accessor. copyOrUpdate chooses between
 * update on an existing row with the same id and copy into a new row, while insert and
 * insertOrUpdate write cells directly through Table's native setters without creating proxies.
 * Every path passes along a cache map from source object to result, and a linked Product is handed
 * to UOMConversionRealmProxy.
 */
package io.realm;

import app.model.Product;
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
 * Realm proxy for the "UnitOfMeasure" table.
 *
 */
public class UnitOfMeasureRealmProxy extends UnitConversion implements RealmObjectProxy {

    /**
     * Holds the column index of each of the ten UnitOfMeasure columns, so the accessors below can
     * address a row's cells by number; each index is resolved once by column name and then reused
     * for every read and write.
     */
    static final class UnitOfMeasureColumnInfo extends ColumnInfo {
        long idIndex;
        long convFactorIndex;
        long descIndex;
        long keyIndex;
        long shortDescIndex;
        long typeIndex;
        long isDynamicIndex;
        long posKeyIndex;
        long baseConvFactorIndex;
        long uomConversionIndex;

        UnitOfMeasureColumnInfo(OsSchemaInfo schemaInfo) {
            // The 10 passed to super matches the ten columns looked up below; adding a column
            // means changing this count, the schema builder, the field-name list and these lookups
            // together.
            super(10);
            // The schema entry is fetched by the same table name that getTableName returns, so the
            // two strings must stay equal.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("UnitOfMeasure");
            this.idIndex = a("id", objectSchemaInfo);
            this.convFactorIndex = a("convFactor", objectSchemaInfo);
            this.descIndex = a("desc", objectSchemaInfo);
            this.keyIndex = a("key", objectSchemaInfo);
            this.shortDescIndex = a("shortDesc", objectSchemaInfo);
            this.typeIndex = a("type", objectSchemaInfo);
            this.isDynamicIndex = a("isDynamic", objectSchemaInfo);
            this.posKeyIndex = a("posKey", objectSchemaInfo);
            this.baseConvFactorIndex = a("baseConvFactor", objectSchemaInfo);
            this.uomConversionIndex = a("uomConversion", objectSchemaInfo);
        }

        /**
         * Copies all ten indexes field by field. Both arguments are cast, so a ColumnInfo of any
         * other class fails with ClassCastException, and a new index field must be added here too
         * or dst keeps its old value for it.
         */
        @Override
        protected final void b(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
            final UnitOfMeasureColumnInfo srcInfo = (UnitOfMeasureColumnInfo) src;
            final UnitOfMeasureColumnInfo dstInfo = (UnitOfMeasureColumnInfo) dst;

            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.convFactorIndex = srcInfo.convFactorIndex;
            dstInfo.descIndex = srcInfo.descIndex;
            dstInfo.keyIndex = srcInfo.keyIndex;
            dstInfo.shortDescIndex = srcInfo.shortDescIndex;
            dstInfo.typeIndex = srcInfo.typeIndex;
            dstInfo.isDynamicIndex = srcInfo.isDynamicIndex;
            dstInfo.posKeyIndex = srcInfo.posKeyIndex;
            dstInfo.baseConvFactorIndex = srcInfo.baseConvFactorIndex;
            dstInfo.uomConversionIndex = srcInfo.uomConversionIndex;
        }
    }

    /**
     * Both fields stay null until L8 runs; every getter and setter dereferences them, so L8 has to
     * be called before any of them.
     */
    private ProxyState<UnitConversion> proxyState;
    private UnitOfMeasureColumnInfo columnInfo;

    /**
     * Built once at class load; it is declared before the static block at the end of the class, so
     * it is set before fieldNames.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Assigned in the static block at the end of the class, as an unmodifiable list in the same
     * order as the schema fields.
     */
    private static final List<String> fieldNames;



    UnitOfMeasureRealmProxy() {
        proxyState.p();
    }

    /**
     * Returns at once when proxyState is already set, so repeated calls keep the first state.
     * Otherwise everything comes from the context returned by BaseRealm.l.get(): the column info
     * from c(), then four values handed to the new ProxyState. That context must already be filled
     * for this table, as copyOrUpdate does before building a proxy, or the cast to
     * UnitOfMeasureColumnInfo fails.
     */
    @Override
    public void L8() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        this.columnInfo = (UnitOfMeasureColumnInfo) context.c();
        this.proxyState = new ProxyState<UnitConversion>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Exposes the state so static helpers can reach another object's realm through f() and its row
     * through g(), as copyOrUpdate, insert and setObject do.
     */
    @Override
    public ProxyState<?> e5() {
        return proxyState;
    }

    /**
     * Reads the desc column, not a column called name; copy and update pair it with setName, which
     * writes the same column.
     */
    @Override
    public String getName() {
        proxyState.f().e();
        return proxyState.g().B(columnInfo.descIndex);
    }

    /**
     * Each setter here has two paths chosen by proxyState.i(). When i() holds, nothing is written
     * unless d() also holds, and the write goes through the row's d() with a final true flag.
     * Otherwise proxyState.f().e() runs first and the value goes straight to the row. In both
     * paths a null value takes a separate call that carries no value, since the string columns
     * accept null.
     */
    @Override
    public void setName(String name) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (name == null) {
                row.d().M(columnInfo.descIndex, row.getIndex(), true);
                return;
            }
            row.d().N(columnInfo.descIndex, row.getIndex(), name, true);
        } else {
            proxyState.f().e();
            if (name == null) {
                proxyState.g().j(columnInfo.descIndex);
                return;
            }
            proxyState.g().a(columnInfo.descIndex, name);
        }
    }

    /**
     * Reads convFactor; the setter for this column is setValueDouble, while setAmount writes the
     * different column baseConvFactor.
     */
    @Override
    public double getAmount() {
        proxyState.f().e();
        return proxyState.g().l(columnInfo.convFactorIndex);
    }

    /**
     * Writes convFactor, the column getAmount reads; copy and update pair these two.
     */
    @Override
    public void setValueDouble(double amount) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.d().J(columnInfo.convFactorIndex, row.getIndex(), amount, true);
        } else {
            proxyState.f().e();
            proxyState.g().D(columnInfo.convFactorIndex, amount);
        }
    }

    /**
     * Reads the primary-key column and narrows it to int; copy, copyOrUpdate and the insert
     * methods use this value to find or create the row.
     */
    @Override
    public int getId() {
        proxyState.f().e();
        return (int) proxyState.g().v(columnInfo.idIndex);
    }

    /**
     * The id is the primary key: when i() holds the call is ignored, otherwise it always throws,
     * so the id is set only when the row is created, as copy does by handing it to realm.T0.
     */
    @Override
    public void setIdValue(int idValue) {
        if (proxyState.i()) {
            return;
        }
        proxyState.f().e();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Reads shortDesc; setDescription writes the same column.
     */
    @Override
    public String getDescription() {
        proxyState.f().e();
        return proxyState.g().B(columnInfo.shortDescIndex);
    }

    /**
     * The key column is read and written under realm-prefixed method names, unlike the other
     * columns.
     */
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
            final Row row = proxyState.g();
            if (value == null) {
                row.d().M(columnInfo.keyIndex, row.getIndex(), true);
                return;
            }
            row.d().N(columnInfo.keyIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.keyIndex);
                return;
            }
            proxyState.g().a(columnInfo.keyIndex, value);
        }
    }

    @Override
    public void setDescription(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.d().M(columnInfo.shortDescIndex, row.getIndex(), true);
                return;
            }
            row.d().N(columnInfo.shortDescIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.shortDescIndex);
                return;
            }
            proxyState.g().a(columnInfo.shortDescIndex, value);
        }
    }

    /**
     * Reads the type column; setTitle writes it.
     */
    @Override
    public String getTitle() {
        proxyState.f().e();
        return proxyState.g().B(columnInfo.typeIndex);
    }

    @Override
    public void setTitle(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.d().M(columnInfo.typeIndex, row.getIndex(), true);
                return;
            }
            row.d().N(columnInfo.typeIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.typeIndex);
                return;
            }
            proxyState.g().a(columnInfo.typeIndex, value);
        }
    }

    /**
     * Reads isDynamic; setActive writes it, and this column takes no null.
     */
    @Override
    public boolean isActive() {
        proxyState.f().e();
        return proxyState.g().t(columnInfo.isDynamicIndex);
    }

    @Override
    public void setActive(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.d().H(columnInfo.isDynamicIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().e();
            proxyState.g().r(columnInfo.isDynamicIndex, value);
        }
    }

    /**
     * Reads posKey narrowed to int; setCount writes the same column.
     */
    @Override
    public int getCount() {
        proxyState.f().e();
        return (int) proxyState.g().v(columnInfo.posKeyIndex);
    }

    @Override
    public void setCount(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.d().L(columnInfo.posKeyIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().e();
            proxyState.g().g(columnInfo.posKeyIndex, value);
        }
    }

    /**
     * Reads baseConvFactor, the column setAmount writes, so getWeight and setAmount form one pair
     * despite their names.
     */
    @Override
    public double getWeight() {
        proxyState.f().e();
        return proxyState.g().l(columnInfo.baseConvFactorIndex);
    }

    /**
     * Writes baseConvFactor, not convFactor: after setAmount(2.5), getWeight() returns 2.5 while
     * getAmount() still returns the old convFactor value.
     */
    @Override
    public void setAmount(double baseConvFactor) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.d().J(columnInfo.baseConvFactorIndex, row.getIndex(), baseConvFactor, true);
        } else {
            proxyState.f().e();
            proxyState.g().D(columnInfo.baseConvFactorIndex, baseConvFactor);
        }
    }

    /**
     * Returns null when the row's A check on the link column holds; otherwise the linked row index
     * from m(...) is turned into a Product through f().T, with an empty list of excluded fields.
     */
    @Override
    public Product getObject() {
        proxyState.f().e();
        if (proxyState.g().A(columnInfo.uomConversionIndex)) {
            return null;
        }
        return proxyState.f().T(Product.class, proxyState.g().m(columnInfo.uomConversionIndex), false, Collections.<String>emptyList());
    }

    /**
     * Links this row to value by the target's row index, read through its e5().g(). In the i()
     * branch an unmanaged value is first passed through realm.J0 so that a managed object is
     * linked; the other branch has no such step, so value must already be a RealmObjectProxy there
     * or the cast fails. proxyState.c(value) runs before each link is written, and null clears the
     * link through z.
     */
    @Override
    public void setObject(Product value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // Excluded fields are left untouched
            if (proxyState.e().contains("uomConversion")) {
                return;
            }
            // Only a value that is not yet managed goes through J0; the result replaces value, so
            // the row index read below comes from the managed object.
            if (value != null && !(RealmObject.isManaged(value))) {
                Realm realm = (Realm) proxyState.f();
                value = realm.J0(value);            }
            final Row row = proxyState.g();
            if (value == null) {
                row.z(columnInfo.uomConversionIndex);
                return;
            }
            proxyState.c(value);
            row.d().K(columnInfo.uomConversionIndex, row.getIndex(), ((RealmObjectProxy)value).e5().g().getIndex(), true);
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().z(columnInfo.uomConversionIndex);
                return;
            }
            proxyState.c(value);
            proxyState.g().e(columnInfo.uomConversionIndex, ((RealmObjectProxy)value).e5().g().getIndex());
        }
    }

    /**
     * Declares the ten columns with their types, matching the 10 given to the builder. id alone
     * has all three flags true; the four string columns differ from the numeric and boolean ones
     * only in the last flag, in line with their setters accepting null. uomConversion is declared
     * through a separate call as a link to the UOMConversion table.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("UnitOfMeasure", 10, 0);
        builder.b("id", RealmFieldType.INTEGER, true, true, true);
        builder.b("convFactor", RealmFieldType.DOUBLE, false, false, true);
        builder.b("desc", RealmFieldType.STRING, false, false, false);
        builder.b("key", RealmFieldType.STRING, false, false, false);
        builder.b("shortDesc", RealmFieldType.STRING, false, false, false);
        builder.b("type", RealmFieldType.STRING, false, false, false);
        builder.b("isDynamic", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("posKey", RealmFieldType.INTEGER, false, false, true);
        builder.b("baseConvFactor", RealmFieldType.DOUBLE, false, false, true);
        builder.a("uomConversion", RealmFieldType.OBJECT, "UOMConversion");
        return builder.c();
    }

    /**
     * Returns the instance built once at class load rather than building a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Resolves the column indexes against the given schema; see UnitOfMeasureColumnInfo.
     */
    public static UnitOfMeasureColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UnitOfMeasureColumnInfo(schemaInfo);
    }

    /**
     * Must equal the name used in the schema builder and in the column lookup above.
     */
    public static String getTableName() {
        return "UnitOfMeasure";
    }

    /**
     * Returns object itself when it already belongs to a realm with the same path, and throws
     * IllegalArgumentException when the two realms' b fields differ. A cached result is returned
     * next. With update set, the row is searched by id: a miss falls back to copy, a hit wraps the
     * existing row in a new proxy that update then fills.
     */
    public static UnitConversion copyOrUpdate(Realm realm, UnitConversion object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e5().f() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).e5().f();
            if (otherRealm.b != realm.b) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The b comparison comes first, so a mismatch throws even when the paths are equal; a
            // different path with matching b goes on to copy or update.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UnitConversion) cachedRealmObject;
        }

        UnitConversion realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.u1(UnitConversion.class);
            long pkColumnIndex = ((UnitOfMeasureColumnInfo) realm.e0().f(UnitConversion.class)).idIndex;
            // A result of -1L is taken as no row with this id, which turns the call into a plain
            // copy.
            long rowIndex = table.h(pkColumnIndex, object.getId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context is filled before the proxy is built because the proxy's L8 later
                    // reads its column info and state from this same context; a() runs in finally
                    // so it is reached even when construction throws.
                    objectContext.g(realm, table.u(rowIndex), realm.e0().f(UnitConversion.class), false, Collections.<String> emptyList());
                    realmObject = new UnitOfMeasureRealmProxy();
                    // Caching before update copies the fields lets a nested copy that reaches
                    // object again reuse this proxy instead of handling it twice.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // canUpdate is false both when update was false and when no row had this id; either case
        // creates a new row through copy.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates the row with its id through realm.T0 and caches it before copying anything else, so
     * a link chain leading back to newObject finds it in cache. Fields go from getter to the
     * setter of the same column: getAmount to setValueDouble for convFactor, getWeight to
     * setAmount for baseConvFactor. The linked Product is taken from cache when present, otherwise
     * copied by UOMConversionRealmProxy.copyOrUpdate with the caller's update flag.
     */
    public static UnitConversion copy(Realm realm, UnitConversion newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UnitConversion) cachedRealmObject;
        }
        // The id goes in here rather than through setIdValue, which throws outside the i() branch.
        UnitConversion realmObject = (UnitConversion) realm.T0(UnitConversion.class, newObject.getId(), false, Collections.emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        UnitOfMeasureRealmProxyInterface realmObjectSource = (UnitOfMeasureRealmProxyInterface) newObject;
        UnitOfMeasureRealmProxyInterface realmObjectCopy = (UnitOfMeasureRealmProxyInterface) realmObject;
        realmObjectCopy.setValueDouble(realmObjectSource.getAmount());
        realmObjectCopy.setName(realmObjectSource.getName());
        realmObjectCopy.realmSet$key(realmObjectSource.realmGet$key());
        realmObjectCopy.setDescription(realmObjectSource.getDescription());
        realmObjectCopy.setTitle(realmObjectSource.getTitle());
        realmObjectCopy.setActive(realmObjectSource.isActive());
        realmObjectCopy.setCount(realmObjectSource.getCount());
        realmObjectCopy.setAmount(realmObjectSource.getWeight());
        Product objectObj = realmObjectSource.getObject();
        if (objectObj == null) {
            realmObjectCopy.setObject(null);
        } else {
            Product cacheobject = (Product) cache.get(objectObj);
            if (cacheobject != null) {
                realmObjectCopy.setObject(cacheobject);
            } else {
                realmObjectCopy.setObject(UOMConversionRealmProxy.copyOrUpdate(realm, objectObj, update, cache));
            }
        }
        return realmObject;
    }

    /**
     * Writes object straight into the table with native setters and returns its row index. A
     * managed object from a realm with the same path is not written at all; its current row index
     * is returned.
     */
    public static long insert(Realm realm, UnitConversion object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e5().f() != null && ((RealmObjectProxy)object).e5().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).e5().g().getIndex();
        }
        Table table = realm.u1(UnitConversion.class);
        long tableNativePtr = table.getNativePtr();
        UnitOfMeasureColumnInfo columnInfo = (UnitOfMeasureColumnInfo) realm.e0().f(UnitConversion.class);
        long pkColumnIndex = columnInfo.idIndex;
        Object primaryKeyValue = ((UnitOfMeasureRealmProxyInterface) object).getId();
        long rowIndex = -1;
        // getId returns int, so the boxed value is never null and the search always runs.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((UnitOfMeasureRealmProxyInterface) object).getId());
        }
        // A missing id creates a new row keyed by it; an id that already has a row is passed to
        // Table.P before the fields below are written.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((UnitOfMeasureRealmProxyInterface) object).getId());
        } else {
            Table.P(primaryKeyValue);
        }
        // Cached before the link below is followed, so a nested insert that reaches object again
        // gets this row index from the cache.
        cache.put(object, rowIndex);
        Table.nativeSetDouble(tableNativePtr, columnInfo.convFactorIndex, rowIndex, ((UnitOfMeasureRealmProxyInterface) object).getAmount(), false);
        String realmGet$name = ((UnitOfMeasureRealmProxyInterface) object).getName();
        // A null string is skipped rather than written, so the column keeps what the row already
        // holds; insertOrUpdate writes null instead.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$key = ((UnitOfMeasureRealmProxyInterface) object).realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
        }
        String realmGet$description = ((UnitOfMeasureRealmProxyInterface) object).getDescription();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shortDescIndex, rowIndex, realmGet$description, false);
        }
        String realmGet$title = ((UnitOfMeasureRealmProxyInterface) object).getTitle();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$title, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDynamicIndex, rowIndex, ((UnitOfMeasureRealmProxyInterface) object).isActive(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.posKeyIndex, rowIndex, ((UnitOfMeasureRealmProxyInterface) object).getCount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.baseConvFactorIndex, rowIndex, ((UnitOfMeasureRealmProxyInterface) object).getWeight(), false);
        Product objectObj = ((UnitOfMeasureRealmProxyInterface) object).getObject();
        if (objectObj != null) {
            // The related object's row index comes from the cache when present; otherwise
            // UOMConversionRealmProxy.insert writes it and returns the index to link.
            Long cacheobject = cache.get(objectObj);
            if (cacheobject == null) {
                cacheobject = UOMConversionRealmProxy.insert(realm, objectObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.uomConversionIndex, rowIndex, cacheobject, false);
        }
        return rowIndex;
    }

    /**
     * Runs the same per-object steps as the single insert, with the table, its pointer and the
     * column info looked up once for the whole batch. Objects already in cache are skipped, so one
     * repeated in the iterator is written only once, and a managed object from a same-path realm
     * is only cached with its row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.u1(UnitConversion.class);
        long tableNativePtr = table.getNativePtr();
        UnitOfMeasureColumnInfo columnInfo = (UnitOfMeasureColumnInfo) realm.e0().f(UnitConversion.class);
        long pkColumnIndex = columnInfo.idIndex;
        UnitConversion object = null;
        while (objects.hasNext()) {
            object = (UnitConversion) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e5().f() != null && ((RealmObjectProxy)object).e5().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).e5().g().getIndex());
                    continue;
                }
                Object primaryKeyValue = ((UnitOfMeasureRealmProxyInterface) object).getId();
                long rowIndex = -1;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((UnitOfMeasureRealmProxyInterface) object).getId());
                }
                if (rowIndex == -1) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((UnitOfMeasureRealmProxyInterface) object).getId());
                } else {
                    Table.P(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetDouble(tableNativePtr, columnInfo.convFactorIndex, rowIndex, ((UnitOfMeasureRealmProxyInterface) object).getAmount(), false);
                String realmGet$name = ((UnitOfMeasureRealmProxyInterface) object).getName();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descIndex, rowIndex, realmGet$name, false);
                }
                String realmGet$key = ((UnitOfMeasureRealmProxyInterface) object).realmGet$key();
                if (realmGet$key != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
                }
                String realmGet$description = ((UnitOfMeasureRealmProxyInterface) object).getDescription();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shortDescIndex, rowIndex, realmGet$description, false);
                }
                String realmGet$title = ((UnitOfMeasureRealmProxyInterface) object).getTitle();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$title, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isDynamicIndex, rowIndex, ((UnitOfMeasureRealmProxyInterface) object).isActive(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.posKeyIndex, rowIndex, ((UnitOfMeasureRealmProxyInterface) object).getCount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.baseConvFactorIndex, rowIndex, ((UnitOfMeasureRealmProxyInterface) object).getWeight(), false);
                Product objectObj = ((UnitOfMeasureRealmProxyInterface) object).getObject();
                if (objectObj != null) {
                    Long cacheobject = cache.get(objectObj);
                    if (cacheobject == null) {
                        cacheobject = UOMConversionRealmProxy.insert(realm, objectObj, cache);
                    }
                    // The batch path writes the link through table.K on the Table object instead
                    // of the nativeSetLink call used by the single insert.
                    table.K(columnInfo.uomConversionIndex, rowIndex, cacheobject, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused and overwritten, and every
     * column is written: null strings become nulls and a null link is cleared. Example: a stored
     * row with key "a" and an object with the same id and a null key leaves the row's key null.
     */
    public static long insertOrUpdate(Realm realm, UnitConversion object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e5().f() != null && ((RealmObjectProxy)object).e5().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).e5().g().getIndex();
        }
        Table table = realm.u1(UnitConversion.class);
        long tableNativePtr = table.getNativePtr();
        UnitOfMeasureColumnInfo columnInfo = (UnitOfMeasureColumnInfo) realm.e0().f(UnitConversion.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1;
        if ((Integer)(((UnitOfMeasureRealmProxyInterface) object).getId()) != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((UnitOfMeasureRealmProxyInterface) object).getId());
        }
        // Only when no row has this id is a new one created; otherwise the found row is
        // overwritten below.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((UnitOfMeasureRealmProxyInterface) object).getId());
        }
        cache.put(object, rowIndex);
        Table.nativeSetDouble(tableNativePtr, columnInfo.convFactorIndex, rowIndex, ((UnitOfMeasureRealmProxyInterface) object).getAmount(), false);
        String realmGet$name = ((UnitOfMeasureRealmProxyInterface) object).getName();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descIndex, rowIndex, false);
        }
        String realmGet$key = ((UnitOfMeasureRealmProxyInterface) object).realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.keyIndex, rowIndex, false);
        }
        String realmGet$description = ((UnitOfMeasureRealmProxyInterface) object).getDescription();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shortDescIndex, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shortDescIndex, rowIndex, false);
        }
        String realmGet$title = ((UnitOfMeasureRealmProxyInterface) object).getTitle();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDynamicIndex, rowIndex, ((UnitOfMeasureRealmProxyInterface) object).isActive(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.posKeyIndex, rowIndex, ((UnitOfMeasureRealmProxyInterface) object).getCount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.baseConvFactorIndex, rowIndex, ((UnitOfMeasureRealmProxyInterface) object).getWeight(), false);
        Product objectObj = ((UnitOfMeasureRealmProxyInterface) object).getObject();
        if (objectObj != null) {
            Long cacheobject = cache.get(objectObj);
            if (cacheobject == null) {
                // The related object goes through UOMConversionRealmProxy.insertOrUpdate, so its
                // own existing row is overwritten the same way.
                cacheobject = UOMConversionRealmProxy.insertOrUpdate(realm, objectObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.uomConversionIndex, rowIndex, cacheobject, false);
        } else {
            // Clearing the link here keeps an old link from surviving when the incoming object has
            // none.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.uomConversionIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: table, pointer and column info are looked up once, objects
     * already in cache are skipped, and a managed object from a same-path realm is only cached
     * with its row index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.u1(UnitConversion.class);
        long tableNativePtr = table.getNativePtr();
        UnitOfMeasureColumnInfo columnInfo = (UnitOfMeasureColumnInfo) realm.e0().f(UnitConversion.class);
        long pkColumnIndex = columnInfo.idIndex;
        UnitConversion object = null;
        while (objects.hasNext()) {
            object = (UnitConversion) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e5().f() != null && ((RealmObjectProxy)object).e5().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).e5().g().getIndex());
                    continue;
                }
                long rowIndex = -1;
                if ((Integer)(((UnitOfMeasureRealmProxyInterface) object).getId()) != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((UnitOfMeasureRealmProxyInterface) object).getId());
                }
                if (rowIndex == -1) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((UnitOfMeasureRealmProxyInterface) object).getId());
                }
                cache.put(object, rowIndex);
                Table.nativeSetDouble(tableNativePtr, columnInfo.convFactorIndex, rowIndex, ((UnitOfMeasureRealmProxyInterface) object).getAmount(), false);
                String realmGet$name = ((UnitOfMeasureRealmProxyInterface) object).getName();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descIndex, rowIndex, false);
                }
                String realmGet$key = ((UnitOfMeasureRealmProxyInterface) object).realmGet$key();
                if (realmGet$key != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.keyIndex, rowIndex, false);
                }
                String realmGet$description = ((UnitOfMeasureRealmProxyInterface) object).getDescription();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.shortDescIndex, rowIndex, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.shortDescIndex, rowIndex, false);
                }
                String realmGet$title = ((UnitOfMeasureRealmProxyInterface) object).getTitle();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isDynamicIndex, rowIndex, ((UnitOfMeasureRealmProxyInterface) object).isActive(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.posKeyIndex, rowIndex, ((UnitOfMeasureRealmProxyInterface) object).getCount(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.baseConvFactorIndex, rowIndex, ((UnitOfMeasureRealmProxyInterface) object).getWeight(), false);
                Product objectObj = ((UnitOfMeasureRealmProxyInterface) object).getObject();
                if (objectObj != null) {
                    Long cacheobject = cache.get(objectObj);
                    if (cacheobject == null) {
                        cacheobject = UOMConversionRealmProxy.insertOrUpdate(realm, objectObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.uomConversionIndex, rowIndex, cacheobject, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.uomConversionIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Copies every non-key field from newObject onto the managed realmObject through its setters,
     * in the same column order as copy; the id is left alone since both already share it. A linked
     * Product missing from cache goes through UOMConversionRealmProxy.copyOrUpdate with update
     * always true, whatever flag reached copyOrUpdate above.
     */
    static UnitConversion update(Realm realm, UnitConversion realmObject, UnitConversion newObject, Map<RealmModel, RealmObjectProxy> cache) {
        UnitOfMeasureRealmProxyInterface realmObjectTarget = (UnitOfMeasureRealmProxyInterface) realmObject;
        UnitOfMeasureRealmProxyInterface realmObjectSource = (UnitOfMeasureRealmProxyInterface) newObject;
        realmObjectTarget.setValueDouble(realmObjectSource.getAmount());
        realmObjectTarget.setName(realmObjectSource.getName());
        realmObjectTarget.realmSet$key(realmObjectSource.realmGet$key());
        realmObjectTarget.setDescription(realmObjectSource.getDescription());
        realmObjectTarget.setTitle(realmObjectSource.getTitle());
        realmObjectTarget.setActive(realmObjectSource.isActive());
        realmObjectTarget.setCount(realmObjectSource.getCount());
        realmObjectTarget.setAmount(realmObjectSource.getWeight());
        Product objectObj = realmObjectSource.getObject();
        if (objectObj == null) {
            realmObjectTarget.setObject(null);
        } else {
            Product cacheobject = (Product) cache.get(objectObj);
            if (cacheobject != null) {
                realmObjectTarget.setObject(cacheobject);
            } else {
                realmObjectTarget.setObject(UOMConversionRealmProxy.copyOrUpdate(realm, objectObj, true, cache));
            }
        }
        return realmObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid fails, before any column is read.
     * Otherwise each column is printed as {name:value} in schema order, null strings as "null" and
     * a set link only as the word UOMConversion, for example UnitOfMeasure =
     * proxy[{id:3},{convFactor:1.0},{desc:null},...].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UnitOfMeasure = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{convFactor:");
        stringBuilder.append(getAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{desc:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shortDesc:");
        stringBuilder.append(getDescription() != null ? getDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDynamic:");
        stringBuilder.append(isActive());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{posKey:");
        stringBuilder.append(getCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{baseConvFactor:");
        stringBuilder.append(getWeight());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uomConversion:");
        stringBuilder.append(getObject() != null ? "UOMConversion" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    static {
        // Ten names in the same order as the schema builder and the column lookup; wrapped as
        // unmodifiable so callers cannot change the list.
        List<String> fieldNamesInit = new ArrayList<String>(10);
             fieldNamesInit.add("id");
             fieldNamesInit.add("convFactor");
             fieldNamesInit.add("desc");
             fieldNamesInit.add("key");
             fieldNamesInit.add("shortDesc");
             fieldNamesInit.add("type");
             fieldNamesInit.add("isDynamic");
             fieldNamesInit.add("posKey");
             fieldNamesInit.add("baseConvFactor");
             fieldNamesInit.add("uomConversion");
             fieldNames = Collections.unmodifiableList(fieldNamesInit);
    }
}
