/*
 * Maps the Product model onto a Realm table named "UOMConversion" with six columns. Each instance
 * reads and writes its fields through the row held by its ProxyState `h`, using the column indexes
 * in the nested a_2 `g`. The getters and setters for code, price and category map to the columns
 * alias, factor and type. Wb copies an unmanaged Product into a Realm: it updates an existing row
 * through fc when update is true and the id is found, and otherwise creates a row through Vb.
 * bc/cc and dc/ec write rows directly through native table calls, and cache maps each source
 * object to its managed copy or row index.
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
import app.model.Product;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class k3_2 extends Product
    implements RealmObjectProxy {

    /**
     * Built once at class load by Yb and handed out unchanged by Zb.
     */
    private static final OsObjectSchemaInfo i = Yb();

    /**
     * Column indexes for this object's table, taken from the object context in L8 and read by
     * every getter and setter.
     */
    private a_2 g;
    /**
     * Set only in L8. Every field accessor goes through it, so accessors need L8 to have run
     * first.
     */
    private ProxyState<Product> h;

    private static final List<String> j;
    static {
        // Names are added in the same order as the columns declared in Yb and bound in a_2; keep
        // all three in step when a column changes.
        List<String> fieldNames = new ArrayList<String>(6);
        fieldNames.add("id");
        fieldNames.add("alias");
        fieldNames.add("factor");
        fieldNames.add("key");
        fieldNames.add("type");
        fieldNames.add("name");
        // Wrapped so holders of j cannot add or remove names.
        j = Collections.unmodifiableList(fieldNames);
    }

    k3_2() {
        h.p();
    }

    @Override
    public void L8() {
        if (this.h != null) {
            return;
        }
        final BaseRealm.ObjectContext context = BaseRealm.l.get();
        this.g = (a_2) context.c();
        this.h = new ProxyState<Product>(this);
        h.r(context.e());
        h.s(context.f());
        h.o(context.b());
        h.q(context.d());
    }

    @Override
    public int realmGet$id() {
        h.f().e();
        // Reads column c, which a_2 binds to "id", and narrows the result to int.
        return (int) h.g().v(g.c);
    }

    @Override
    public void Qb(int value) {
        if (h.i()) {
            // ignored while the object is under construction
        } else {
            h.f().e();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$code() {
        h.f().e();
        return h.g().B(g.d);
    }

    @Override
    public void realmSet$code(String value) {
        if (h.i()) {
            // under construction: the value is written to the table as a default
            if (!h.d()) {
                return;
            }
            final Row row = h.g();
            if (value == null) {
                row.d().M(g.d, row.getIndex(), true);
                return;
            }
            row.d().N(g.d, row.getIndex(), value, true);
        } else {
            h.f().e();
            if (value == null) {
                h.g().j(g.d);
                return;
            }
            h.g().a(g.d, value);
        }
    }

    @Override
    public double realmGet$price() {
        h.f().e();
        return h.g().l(g.e);
    }

    @Override
    public void realmSet$price(double value) {
        if (h.i()) {
            // under construction: the value is written to the table as a default
            if (!h.d()) {
                return;
            }
            final Row row = h.g();
            row.d().J(g.e, row.getIndex(), value, true);
        } else {
            h.f().e();
            h.g().D(g.e, value);
        }
    }

    @Override
    public String realmGet$key() {
        h.f().e();
        return h.g().B(g.f);
    }

    @Override
    public void realmSet$key(String value) {
        if (h.i()) {
            // under construction: the value is written to the table as a default
            if (!h.d()) {
                return;
            }
            final Row row = h.g();
            if (value == null) {
                row.d().M(g.f, row.getIndex(), true);
                return;
            }
            row.d().N(g.f, row.getIndex(), value, true);
        } else {
            h.f().e();
            if (value == null) {
                h.g().j(g.f);
                return;
            }
            h.g().a(g.f, value);
        }
    }

    @Override
    public String realmGet$category() {
        h.f().e();
        return h.g().B(g.g);
    }

    @Override
    public void realmSet$category(String value) {
        if (h.i()) {
            // under construction: the value is written to the table as a default
            if (!h.d()) {
                return;
            }
            final Row row = h.g();
            if (value == null) {
                row.d().M(g.g, row.getIndex(), true);
                return;
            }
            row.d().N(g.g, row.getIndex(), value, true);
        } else {
            h.f().e();
            if (value == null) {
                h.g().j(g.g);
                return;
            }
            h.g().a(g.g, value);
        }
    }

    @Override
    public String realmGet$name() {
        h.f().e();
        return h.g().B(g.h);
    }

    @Override
    public void realmSet$name(String value) {
        if (h.i()) {
            // under construction: the value is written to the table as a default
            if (!h.d()) {
                return;
            }
            final Row row = h.g();
            if (value == null) {
                row.d().M(g.h, row.getIndex(), true);
                return;
            }
            row.d().N(g.h, row.getIndex(), value, true);
        } else {
            h.f().e();
            if (value == null) {
                h.g().j(g.h);
                return;
            }
            h.g().a(g.h, value);
        }
    }

    @Override
    public ProxyState<?> e5() {
        return h;
    }

    public static String ac() {
        // The same literal is used in Yb, in the a_2 constructor and in toString. A change here
        // must be made in all four places.
        return "UOMConversion";
    }

    private static OsObjectSchemaInfo Yb() {
        // The 6 equals the number of b calls that follow, one per entry in j.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("UOMConversion", 6, 0);
        // Only id is INTEGER, and it is the only column with all three flags true. factor sets
        // only the last flag, and the four string columns set none.
        builder.b("id", RealmFieldType.INTEGER, true, true, true);
        builder.b("alias", RealmFieldType.STRING, false, false, false);
        builder.b("factor", RealmFieldType.DOUBLE, false, false, true);
        builder.b("key", RealmFieldType.STRING, false, false, false);
        builder.b("type", RealmFieldType.STRING, false, false, false);
        builder.b("name", RealmFieldType.STRING, false, false, false);
        return builder.c();
    }

    public static OsObjectSchemaInfo Zb() {
        return i;
    }

    public static a_2 Xb(OsSchemaInfo schemaInfo) {
        // The a_2 constructor looks up "UOMConversion" in schemaInfo, so the schema passed in must
        // contain that class.
        return new a_2(schemaInfo);
    }

    public static Product Wb(Realm realm, Product object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object that is already a proxy with a Realm attached is checked first. A differing b
        // value raises IllegalArgumentException before anything is written, and a matching path
        // returns the object itself without copying.
        if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).e5().f() != null) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).e5().f();
            if (otherRealm.b != realm.b) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            } else if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        BaseRealm.ObjectContext objectContext = (BaseRealm.ObjectContext) BaseRealm.l.get();
        // A source object that was copied earlier in the same operation returns its existing copy,
        // so repeated references produce one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Product) cachedRealmObject;
        }
        k3_2 managedObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.u1(Product.class);
            // Despite its name, this holds the result of table.h looking up the id in column c. It
            // is compared with -1 and then passed to table.u as the row. Example: with update true
            // and id 7, a -1 result sends the object to Vb, which creates row 7; any other result
            // builds a proxy over that row and fc overwrites its fields.
            long pkColumnIndex = table.h(((a_2) realm.e0().f(Product.class)).c, object.realmGet$id());
            if (pkColumnIndex == -1) {
                // no row with this primary key yet, so the object is copied instead
                canUpdate = false;
            } else {
                try {
                    // The finally block makes objectContext.a() run whether or not the proxy
                    // construction below throws.
                    objectContext.g(realm, table.u(pkColumnIndex), realm.e0().f(Product.class), false, Collections.emptyList());
                    managedObject = new k3_2();
                    cache.put(object, (RealmObjectProxy) managedObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        // True only when update was requested and table.h found a row for the id.
        if (canUpdate) {
            return fc(realm, managedObject, object, cache);
        }
        return Vb(realm, object, update, cache);
    }

    public static Product Vb(Realm realm, Product newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A hit returns the earlier copy, so an object reached twice creates only one row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Product) cachedRealmObject;
        }
        // The row is created with the key from newObject.realmGet$id(). That is why the copy below never
        // calls Qb.
        Product realmObject = (Product) realm.T0(Product.class, newObject.realmGet$id(), false, Collections.emptyList());
        // Cached before the fields are copied, so the mapping exists even if a later setter
        // throws.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // The five non-key fields are copied through the managed setters. code feeds alias, price
        // feeds factor, and category feeds type.
        realmObject.realmSet$code(newObject.realmGet$code());
        realmObject.realmSet$price(newObject.realmGet$price());
        realmObject.realmSet$key(newObject.realmGet$key());
        realmObject.realmSet$category(newObject.realmGet$category());
        realmObject.realmSet$name(newObject.realmGet$name());
        return realmObject;
    }

    public static long bc(Realm realm, Product object, Map<RealmModel, Long> cache) {
        // An object already managed by a Realm with the same path is not rewritten; its current
        // row index is returned.
        if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).e5().f() != null && ((RealmObjectProxy) object).e5().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).e5().g().getIndex();
        }
        Table table = realm.u1(Product.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.e0().f(Product.class);
        long pkColumnIndex = columnInfo.c;
        // realmGet$id returns int, so the value is boxed here.
        Integer primaryKeyValue = object.realmGet$id();
        long rowIndex = -1;
        if (primaryKeyValue != null) {
            // Finds the row whose id column holds the key. -1 means no such row, and one is then
            // created with that key.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
        } else {
            Table.P(primaryKeyValue);
        }
        // The row index is cached before the field writes below.
        cache.put(object, Long.valueOf(rowIndex));
        // A null string is skipped rather than written. Example: an existing row with alias "x"
        // and an object with alias null keep "x" here, while dc would set the column to null.
        String alias = object.realmGet$code();
        if (alias != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, alias, false);
        }
        // factor is written unconditionally because a double has no null case.
        Table.nativeSetDouble(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$price(), false);
        String realmGet$key = object.realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$key, false);
        }
        String type = object.realmGet$category();
        if (type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, type, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$name, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of bc. The table, native pointer and column info are fetched once before the loop,
     * not once per object.
     */
    public static void cc(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.u1(Product.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.e0().f(Product.class);
        long pkColumnIndex = columnInfo.c;
        while (objects.hasNext()) {
            long rowIndex;
            Product object = (Product) objects.next();
            // Objects already in cache are skipped entirely, so an object repeated in the iterator
            // is written once.
            if (!cache.containsKey(object)) {
                if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).e5().f() != null && ((RealmObjectProxy) object).e5().f().getPath().equals(realm.getPath())) {
                    // A same-path managed object only has its existing row index recorded; none of
                    // its columns are written.
                    cache.put(object, Long.valueOf(((RealmObjectProxy) object).e5().g().getIndex()));
                } else {
                    Integer primaryKeyValue = object.realmGet$id();
                    rowIndex = -1;
                    if (primaryKeyValue != null) {
                        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
                    }
                    if (rowIndex == -1) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
                    } else {
                        Table.P(primaryKeyValue);
                    }
                    cache.put(object, Long.valueOf(rowIndex));
                    // As in bc, null strings leave the stored column value untouched.
                    String alias = object.realmGet$code();
                    if (alias != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, alias, false);
                    }
                    Table.nativeSetDouble(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$price(), false);
                    String realmGet$key = object.realmGet$key();
                    if (realmGet$key != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$key, false);
                    }
                    String type = object.realmGet$category();
                    if (type != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, type, false);
                    }
                    String realmGet$name = object.realmGet$name();
                    if (realmGet$name != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$name, false);
                    }
                }
            }
        }
    }

    public static long dc(Realm realm, Product object, Map<RealmModel, Long> cache) {
        // Same flow as bc, except that every string column is written: nulls go through
        // nativeSetNull, so afterwards the row mirrors the object. A found row also skips the
        // Table.P call that bc makes.
        if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).e5().f() != null && ((RealmObjectProxy) object).e5().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).e5().g().getIndex();
        }
        Table table = realm.u1(Product.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.e0().f(Product.class);
        long pkColumnIndex = columnInfo.c;
        long rowIndex = -1;
        if (Integer.valueOf(object.realmGet$id()) != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
        }
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Integer.valueOf(object.realmGet$id()));
        }
        // Cached before the writes, matching bc.
        cache.put(object, Long.valueOf(rowIndex));
        String alias = object.realmGet$code();
        if (alias != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, alias, false);
        } else {
            // This else branch is what sets dc apart from bc. It clears the column instead of
            // keeping the old value.
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$price(), false);
        String realmGet$key = object.realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$key, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String type = object.realmGet$category();
        if (type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of dc, with the same cache skip and same-path shortcut as cc.
     */
    public static void ec(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.u1(Product.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.e0().f(Product.class);
        long pkColumnIndex = columnInfo.c;
        while (objects.hasNext()) {
            long rowIndex;
            Product object = (Product) objects.next();
            if (!cache.containsKey(object)) {
                if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).e5().f() != null && ((RealmObjectProxy) object).e5().f().getPath().equals(realm.getPath())) {
                    cache.put(object, Long.valueOf(((RealmObjectProxy) object).e5().g().getIndex()));
                } else {
                    rowIndex = -1;
                    if (Integer.valueOf(object.realmGet$id()) != null) {
                        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
                    }
                    if (rowIndex == -1) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.realmGet$id());
                    }
                    // The row index is recorded before the columns are filled.
                    cache.put(object, Long.valueOf(rowIndex));
                    String alias = object.realmGet$code();
                    if (alias != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, alias, false);
                    } else {
                        // Nulls are written explicitly, as in dc, so an updated row keeps no stale
                        // strings.
                        Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
                    }
                    Table.nativeSetDouble(tableNativePtr, columnInfo.e, rowIndex, object.realmGet$price(), false);
                    String realmGet$key = object.realmGet$key();
                    if (realmGet$key != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$key, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
                    }
                    String type = object.realmGet$category();
                    if (type != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, type, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                    }
                    String realmGet$name = object.realmGet$name();
                    if (realmGet$name != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$name, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
                    }
                }
            }
        }
    }

    static Product fc(Realm realm, Product realmObject, Product newObject, Map<RealmModel, RealmObjectProxy> cache) {
        // Overwrites the five non-key fields through the managed setters and leaves id alone,
        // since Wb found this row by that id. Nulls from newObject are passed to the setters and
        // reach their null branches.
        realmObject.realmSet$code(newObject.realmGet$code());
        realmObject.realmSet$price(newObject.realmGet$price());
        realmObject.realmSet$key(newObject.realmGet$key());
        realmObject.realmSet$category(newObject.realmGet$category());
        realmObject.realmSet$name(newObject.realmGet$name());
        return realmObject;
    }

    @Override
    public String toString() {
        // Checked before any getter is called, so an invalid object yields the fixed text without
        // reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The labels use column names (alias, factor, type) rather than getter names. Null strings
        // print as "null". Example: UOMConversion =
        // proxy[{id:1},{alias:null},{factor:2.5},{key:k},{type:t},{name:n}].
        StringBuilder stringBuilder = new StringBuilder("UOMConversion = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{alias:");
        stringBuilder.append(realmGet$code() != null ? realmGet$code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{factor:");
        stringBuilder.append(realmGet$price());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$category() != null ? realmGet$category() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Holds one column index per field: c id, d alias, e factor, f key, g type, h name. Every
     * accessor and static helper reads these.
     */
    static final class a_2 extends ColumnInfo {
        long c;
        long d;
        long e;
        long f;
        long g;
        long h;

        a_2(OsSchemaInfo schemaInfo) {
            // The 6 matches the six index fields assigned below.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("UOMConversion");
            this.c = a("id", objectSchemaInfo);
            this.d = a("alias", objectSchemaInfo);
            this.e = a("factor", objectSchemaInfo);
            this.f = a("key", objectSchemaInfo);
            this.g = a("type", objectSchemaInfo);
            this.h = a("name", objectSchemaInfo);
        }

        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.c = srcInfo.c;
            dstInfo.d = srcInfo.d;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
        }
    }
}
