/*
 * Maps the Tag model onto the "SVNotifSync" table. The Java property title is stored in the "json"
 * column, label is stored in "file", and rows are keyed by the integer id column. Instances act as
 * proxies whose accessors read and write a bound row through the ProxyState built in L8 from the
 * thread-local object context. Static helpers build the schema (Tb) and column map (Sb), copy
 * unmanaged objects into a Realm (Rb, Qb, ac) and write rows directly through native table calls
 * (Wb, Xb, Yb, Zb), using identity maps so copy and batch paths skip sources already handled.
 */
package io.realm;

import app.model.Tag;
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

public class n2_2 extends Tag
    implements RealmObjectProxy {

    // Column indices of the "SVNotifSync" table.
    static final class a_2 extends ColumnInfo {
        long c; // id
        long d; // json
        long e; // file

        /**
         * Looks up each column index by name in the schema entry for "SVNotifSync"; the super(3)
         * count matches the three columns resolved here.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("SVNotifSync");
            this.c = this.a("id", objectSchemaInfo);
            this.d = this.a("json", objectSchemaInfo);
            this.e = this.a("file", objectSchemaInfo);
        }

        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            a_2 src = (a_2)rawSrc;
            a_2 dst = (a_2)rawDst;
            dst.c = src.c;
            dst.d = src.d;
            dst.e = src.e;
        }
    }

    /**
     * Built once at class load by Tb and handed out by Ub.
     */
    private static final OsObjectSchemaInfo f = n2_2.Tb();

    /**
     * Column indices for this proxy's table, taken from the object context in L8.
     */
    private a_2 d;
    /**
     * Per-object proxy state holding realm, row and column info; null until L8 fills it.
     */
    private ProxyState<Tag> e;

    /**
     * Unmodifiable list of the three persisted field names in schema order.
     */
    private static final List<String> g;
    static {
        List<String> fieldNames = new ArrayList<>(3);
        fieldNames.add("id");
        fieldNames.add("json");
        fieldNames.add("file");
        g = Collections.unmodifiableList(fieldNames);
    }

    n2_2() {
        this.e.p();
    }

    @Override
    public void L8() {
        // Runs at most once per proxy: a second call returns early and keeps the existing state.
        if (this.e != null) {
            return;
        }
        // Reads the per-thread context, which Rb fills just before constructing a proxy and clears
        // in a finally block right after.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        this.d = (a_2)objectContext.c();
        this.e = new ProxyState<Tag>(this);
        this.e.r(objectContext.e());
        this.e.s(objectContext.f());
        this.e.o(objectContext.b());
        this.e.q(objectContext.d());
    }

    @Override
    public ProxyState<?> e5() {
        return this.e;
    }

    @Override
    public String realmGet$title() {
        // e.f().e() is a check on the owning realm made before each row access here; title is read
        // from the "json" column (index d).
        this.e.f().e();
        return this.e.g().B(this.d.d);
    }

    @Override
    public void realmSet$title(String value) {
        // When e.i() is true, the value is written through the row's table (M for null, N
        // otherwise) with the row index and a trailing true flag, and nothing is written if e.d()
        // is false. Otherwise the realm check runs first and the value goes through the row, with
        // j storing null.
        if (this.e.i()) {
            if (!this.e.d()) {
                return;
            }
            Row row = this.e.g();
            if (value == null) {
                row.d().M(this.d.d, row.getIndex(), true);
                return;
            }
            row.d().N(this.d.d, row.getIndex(), value, true);
            return;
        }
        this.e.f().e();
        if (value == null) {
            this.e.g().j(this.d.d);
            return;
        }
        this.e.g().a(this.d.d, value);
    }

    @Override
    public String realmGet$label() {
        // label is read from the "file" column (index e), not a column of its own name.
        this.e.f().e();
        return this.e.g().B(this.d.e);
    }

    @Override
    public void realmSet$label(String value) {
        // Same two write paths as realmSet$title, targeting the "file" column.
        if (this.e.i()) {
            if (!this.e.d()) {
                return;
            }
            Row row = this.e.g();
            if (value == null) {
                row.d().M(this.d.e, row.getIndex(), true);
                return;
            }
            row.d().N(this.d.e, row.getIndex(), value, true);
            return;
        }
        this.e.f().e();
        if (value == null) {
            this.e.g().j(this.d.e);
            return;
        }
        this.e.g().a(this.d.e, value);
    }

    @Override
    public int a() {
        this.e.f().e();
        // id is read as a long and narrowed to int, so a stored value outside int range keeps only
        // its low 32 bits.
        return (int)this.e.g().v(this.d.c);
    }

    // Schema class name of this proxy.
    public static String Vb() {
        return "SVNotifSync";
    }

    /**
     * Builds a fresh column map for the given schema; each call resolves the indices again.
     */
    public static a_2 Sb(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    public static OsObjectSchemaInfo Ub() {
        return f;
    }

    private static OsObjectSchemaInfo Tb() {
        // Three persisted properties and no computed ones; id gets all three boolean flags set to
        // true, json and file get all false.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SVNotifSync", 3, 0);
        builder.b("id", RealmFieldType.INTEGER, true, true, true);
        builder.b("json", RealmFieldType.STRING, false, false, false);
        builder.b("file", RealmFieldType.STRING, false, false, false);
        return builder.c();
    }

    // Returns a managed copy of the object, updating an existing row with the same id when update is set.
    @SuppressWarnings(value={"unchecked"})
    public static Tag Rb(Realm realm, Tag object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Rejects a managed source whose realm has a different b value than this realm; a source
        // from a realm with the same path is returned as-is by the next check, with no copy.
        if (object instanceof RealmObjectProxy && (((RealmObjectProxy)object).e5().f() != null && ((RealmObjectProxy)object).e5().f().b != realm.b)) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e5().f() != null && ((RealmObjectProxy)object).e5().f().getPath().equals(realm.getPath())) {
            return object;
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        // A source already copied during this operation yields the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Tag)cachedRealmObject;
        }
        n2_2 realmObjectCopy = null;
        // With update set, looks up the row whose id equals object.a(). For example, id 7 found at
        // row 3 binds a new proxy to row 3 and ac overwrites its json and file, while a missing id
        // 7 turns update off so Qb creates the row.
        if (update) {
            Table table = realm.u1(Tag.class);
            long pkColumnIndex = ((a_2)realm.e0().f(Tag.class)).c;
            long rowIndex = table.h(pkColumnIndex, object.a());
            if (rowIndex == -1L) {
                update = false;
            } else {
                try {
                    // Fills the thread-local context with realm, row and column info so the proxy
                    // constructed next binds to that row; the finally clears it even if
                    // construction throws.
                    objectContext.g(realm, table.u(rowIndex), realm.e0().f(Tag.class), false, Collections.emptyList());
                    realmObjectCopy = new n2_2();
                    cache.put(object, (RealmObjectProxy)realmObjectCopy);
                }
                finally {
                    objectContext.a();
                }
            }
        }
        return update ? n2_2.ac(realm, realmObjectCopy, object, cache) : n2_2.Qb(realm, object, update, cache);
    }

    // Creates a new managed row with the object's id and copies the other fields into it.
    public static Tag Qb(Realm realm, Tag newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Tag)cachedRealmObject;
        }
        // T0 creates the row keyed by the source's id; the result is cached before fields are
        // copied, so a repeated lookup of this source in the map returns this object.
        Tag realmObject = realm.T0(Tag.class, newObject.a(), false, Collections.emptyList());
        cache.put(newObject, (RealmObjectProxy)realmObject);
        Tag realmObjectSource = newObject;
        Tag realmObjectCopy = realmObject;
        realmObjectCopy.realmSet$title(realmObjectSource.realmGet$title());
        realmObjectCopy.realmSet$label(realmObjectSource.realmGet$label());
        return realmObject;
    }

    // Inserts a row for the object; null fields are left untouched.
    public static long Wb(Realm realm, Tag object, Map<RealmModel, Long> cache) {
        // A source already managed by a realm with this path is not written again; its current row
        // index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e5().f() != null && ((RealmObjectProxy)object).e5().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).e5().g().getIndex();
        }
        Table table = realm.u1(Tag.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2)realm.e0().f(Tag.class);
        long pkColumnIndex = columnInfo.c;
        // Searches the id column for the key; -1 means no row has it, so a new row is created with
        // that key.
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, (long)object.a());
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Integer.valueOf(object.a()));
        } else {
            // For an existing id, Table.P is given the id; if it returns, the non-null fields
            // below are written into that existing row.
            Table.P(Integer.valueOf(object.a()));
        }
        // Records the row for this source so batch callers can skip it later.
        cache.put(object, rowIndex);
        String realmGet$json = object.realmGet$title();
        // Null values are skipped, so a reused row keeps its earlier json or file value.
        if (realmGet$json != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$json, false);
        }
        String realmGet$file = object.realmGet$label();
        if (realmGet$file != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$file, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of Wb over an iterator. Results go only into cache, and sources already in it are
     * skipped, so a source repeated in the iterator is written once.
     */
    public static void Xb(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.u1(Tag.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2)realm.e0().f(Tag.class);
        long pkColumnIndex = columnInfo.c;
        Tag object = null;
        while (objects.hasNext()) {
            object = (Tag)objects.next();
            if (cache.containsKey(object)) continue;
            // A source managed by this realm is recorded with its own row index instead of being
            // written.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e5().f() != null && ((RealmObjectProxy)object).e5().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).e5().g().getIndex());
                continue;
            }
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, (long)object.a());
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Integer.valueOf(object.a()));
            } else {
                Table.P(Integer.valueOf(object.a()));
            }
            cache.put(object, rowIndex);
            String realmGet$json = object.realmGet$title();
            if (realmGet$json != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$json, false);
            }
            String realmGet$file = object.realmGet$label();
            if (realmGet$file == null) continue;
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$file, false);
        }
    }

    // Inserts or overwrites the row with the object's id; null fields are written as null.
    public static long Yb(Realm realm, Tag object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e5().f() != null && ((RealmObjectProxy)object).e5().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).e5().g().getIndex();
        }
        Table table = realm.u1(Tag.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2)realm.e0().f(Tag.class);
        long pkColumnIndex = columnInfo.c;
        long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, (long)object.a());
        // Unlike Wb, an existing row with the id is reused without calling Table.P.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Integer.valueOf(object.a()));
        }
        cache.put(object, rowIndex);
        String realmGet$json = object.realmGet$title();
        // Each column is always written. For example, title null and label "a" set json to null
        // and file to "a", clearing any earlier json.
        if (realmGet$json != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$json, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        String realmGet$file = object.realmGet$label();
        if (realmGet$file != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$file, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of Yb; like Xb it records rows only in cache and skips sources already present
     * there.
     */
    public static void Zb(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.u1(Tag.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2)realm.e0().f(Tag.class);
        long pkColumnIndex = columnInfo.c;
        Tag object = null;
        while (objects.hasNext()) {
            object = (Tag)objects.next();
            if (cache.containsKey(object)) continue;
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e5().f() != null && ((RealmObjectProxy)object).e5().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).e5().g().getIndex());
                continue;
            }
            long rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, (long)object.a());
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Integer.valueOf(object.a()));
            }
            cache.put(object, rowIndex);
            String realmGet$json = object.realmGet$title();
            if (realmGet$json != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$json, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
            }
            String realmGet$file = object.realmGet$label();
            if (realmGet$file != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$file, false);
                continue;
            }
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
    }

    // Copies the non-key fields of newObject onto the managed realmObject.
    static Tag ac(Realm realm, Tag realmObject, Tag newObject, Map<RealmModel, RealmObjectProxy> cache) {
        // id is left alone because realmObject is already bound to the row with that key; each
        // setter goes through the proxy's own write path for its column.
        Tag realmObjectCopy = realmObject;
        Tag realmObjectSource = newObject;
        realmObjectCopy.realmSet$title(realmObjectSource.realmGet$title());
        realmObjectCopy.realmSet$label(realmObjectSource.realmGet$label());
        return realmObject;
    }

    @Override
    public String toString() {
        // Invalid objects are reported without reading the row, since the getters below would
        // access it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Labels the values with the column names json and file, filled from title and label; a
        // null value is printed as the text "null".
        StringBuilder stringBuilder = new StringBuilder("SVNotifSync = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(this.a());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{json:");
        stringBuilder.append(this.realmGet$title() != null ? this.realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{file:");
        stringBuilder.append(this.realmGet$label() != null ? this.realmGet$label() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
