/*
 * Maps a User object onto a row of the "User" table: each realmGet$/realmSet$ pair reads or writes
 * one of six columns through the Row held by the proxy state in b, using column indices cached in
 * a. Static helpers build the six-column schema and copy a detached User into a Realm. In that
 * copy, Ob chooses between overwriting an existing row through Xb and creating one through Nb.
 * Other static helpers write rows directly with native Table calls: Tb and Ub insert, while Vb and
 * Wb insert or overwrite. Every lookup finds rows by the key column. An instance's identity for
 * equals and hashCode is its realm path, table name and row index.
 */
package io.realm;

import com.bridabex.goops.entity.User;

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
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class o3_2 extends User
        implements RealmObjectProxy {

    /**
     * Holds one column index per User field, filled by looking each name up in the "User" schema
     * info: c key, d name, e syncStatus, f updateDate, g sessionStartDate, h createdDate. The 6
     * passed to super matches these six fields.
     */
    static final class a_2 extends ColumnInfo {
        long c;
        long d;
        long e;
        long f;
        long g;
        long h;

        a_2(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("User");
            this.c = a("key", objectSchemaInfo);
            this.d = a("name", objectSchemaInfo);
            this.e = a("syncStatus", objectSchemaInfo);
            this.f = a("updateDate", objectSchemaInfo);
            this.g = a("sessionStartDate", objectSchemaInfo);
            this.h = a("createdDate", objectSchemaInfo);
        }

        /**
         * Copies all six indices from src to dst; both arguments must be a_2 instances or the
         * casts throw ClassCastException.
         */
        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.c = src.c;
            dst.d = src.d;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
        }
    }

    /**
     * Column indices for this row's table, cast from the object context in L8 and read by every
     * accessor.
     */
    private a_2 a;
    /**
     * Proxy state whose f() is the owning BaseRealm and whose g() is the Row; null until L8 runs.
     */
    private ProxyState<User> b;

    /**
     * Built once at class load by Qb and handed out unchanged by Rb.
     */
    private static final OsObjectSchemaInfo c = Qb();
    private static final List<String> d;
    static {
        // Field names in the same order as the a_2 indices and the Qb columns, wrapped
        // unmodifiable so callers cannot alter the list.
        List<String> tmpFieldNames = new ArrayList<>(6);
        tmpFieldNames.add("key");
        tmpFieldNames.add("name");
        tmpFieldNames.add("syncStatus");
        tmpFieldNames.add("updateDate");
        tmpFieldNames.add("sessionStartDate");
        tmpFieldNames.add("createdDate");
        d = Collections.unmodifiableList(tmpFieldNames);
    }

    o3_2() {
        // Dereferences b, so L8 must have assigned it before this line runs; otherwise this throws
        // NullPointerException.
        b.p();
    }

    /**
     * Takes the column info, realm, row and other state from the thread's current BaseRealm.l
     * context into a new ProxyState. When it runs while Ob's context is in place (between
     * objectContext.g and a()), the proxy points at the row Ob looked up.
     */
    @Override
    public void L8() {
        // Returning early keeps a second call from replacing the state and column info already
        // captured.
        if (this.b != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        this.a = (a_2) context.c();
        this.b = new ProxyState<>(this);
        b.r(context.e());
        b.s(context.f());
        b.o(context.b());
        b.q(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$key() {
        // Every getter runs b.f().e() on the owning realm before reading its column from the row.
        b.f().e();
        return (java.lang.String) b.g().B(a.c);
    }

    @Override
    public void realmSet$key(String value) {
        // the primary key may only be set while the object is being created
        if (b.i()) {
            return;
        }
        b.f().e();
        throw new RealmException("Primary key field 'key' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        b.f().e();
        return (java.lang.String) b.g().B(a.d);
    }

    @Override
    public void realmSet$name(String value) {
        // Two paths: while b.i() holds, the value is written only when b.d() is true, straight
        // into the row's table at row.getIndex(). Otherwise e() is run on the realm and the row's
        // own setter is used. Both paths reject null before writing, so a failed set leaves the
        // stored name as it was.
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
            }
            row.d().N(a.d, row.getIndex(), value, true);
            return;
        }
        b.f().e();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        b.g().a(a.d, value);
    }

    @Override
    public int realmGet$syncStatus() {
        b.f().e();
        return (int) b.g().v(a.e);
    }

    @Override
    public void realmSet$syncStatus(int value) {
        // Same two paths as realmSet$name, but an int cannot be null, so there is no check.
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            row.d().L(a.e, row.getIndex(), value, true);
            return;
        }
        b.f().e();
        b.g().g(a.e, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$updateDate() {
        b.f().e();
        return (java.lang.String) b.g().B(a.f);
    }

    @Override
    public void realmSet$updateDate(String value) {
        // The column holds a String, not a Date; the same null rule and two write paths as name
        // apply.
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
            }
            row.d().N(a.f, row.getIndex(), value, true);
            return;
        }
        b.f().e();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updateDate' to null.");
        }
        b.g().a(a.f, value);
    }

    @Override
    public long realmGet$sessionStartDate() {
        b.f().e();
        return (long) b.g().v(a.g);
    }

    @Override
    public void realmSet$sessionStartDate(long value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            row.d().L(a.g, row.getIndex(), value, true);
            return;
        }
        b.f().e();
        b.g().g(a.g, value);
    }

    /**
     * Read through x rather than v; column h is declared DATE in Qb, and Tb and Vb store it from
     * Date.getTime().
     */
    @Override
    public Date realmGet$createdDate() {
        b.f().e();
        return (java.util.Date) b.g().x(a.h);
    }

    @Override
    public void realmSet$createdDate(Date value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            Row row = b.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createdDate' to null.");
            }
            row.d().I(a.h, row.getIndex(), value, true);
            return;
        }
        b.f().e();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'createdDate' to null.");
        }
        b.g().p(a.h, value);
    }

    /**
     * Declares the six persisted fields in the same order as a_2 and d. Only key gets true for the
     * first two flags, and every field gets true for the third. The 6 passed to the builder
     * matches the number of field declarations.
     */
    private static OsObjectSchemaInfo Qb() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("User", 6, 0);
        builder.b("key", RealmFieldType.STRING, true, true, true);
        builder.b("name", RealmFieldType.STRING, false, false, true);
        builder.b("syncStatus", RealmFieldType.INTEGER, false, false, true);
        builder.b("updateDate", RealmFieldType.STRING, false, false, true);
        builder.b("sessionStartDate", RealmFieldType.INTEGER, false, false, true);
        builder.b("createdDate", RealmFieldType.DATE, false, false, true);
        return builder.c();
    }

    public static OsObjectSchemaInfo Rb() {
        return c;
    }

    /**
     * Each call builds a new a_2, resolving all six indices from the given schema.
     */
    public static a_2 Pb(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Same table class name that Qb declares and a_2 looks up.
     */
    public static String Sb() {
        return "User";
    }

    /**
     * Returns a managed User for object. A managed object whose realm has the same path comes back
     * unchanged, and one whose realm's b differs is refused. Otherwise the cache is checked before
     * a row is looked up or created. With update false, or when no row has the object's key, Nb
     * creates a row; with a matching row, Xb overwrites its non-key fields.
     */
    @SuppressWarnings("cast")
    public static User Ob(Realm realm, User object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).e5().f() != null) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).e5().f();
            // Compares b on the two realms by reference; a mismatch throws before the path is
            // checked.
            if (otherRealm.b != realm.b) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
            // A matching path means no copy is made; a different path with the same b falls
            // through and the object is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        // The cache maps source objects to the proxies made in this copy pass, so a source met
        // twice yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (User) cachedRealmObject;
        } else {
            User realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.u1(User.class);
                long pkColumnIndex = ((a_2) realm.e0().f(User.class)).c;
                // A User that does not implement UserRealmProxyInterface fails here with ClassCastException. If no
                // row matches the key, control falls through to Nb, which creates a new row.
                long rowIndex = table.i(pkColumnIndex, ((UserRealmProxyInterface) object).realmGet$key());
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // Puts the found row into the thread's object context before the proxy is
                        // constructed, so the new o3_2 can take its realm, row and column info
                        // from it in L8. The a() call in finally clears the context even if
                        // construction throws.
                        objectContext.g(realm, table.u(rowIndex), realm.e0().f(User.class), false, Collections.<String> emptyList());
                        realmObject = new o3_2();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.a();
                    }
                }
            }

            // canUpdate is still true here only when update was asked for and a row with the key
            // was found, in which case realmObject is non-null.
            return (canUpdate) ? Xb(realm, realmObject, object, cache) : Nb(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by newObject's key through T0, caches it, then copies the five other
     * fields through the proxy's setters. The key is never copied by setter.
     */
    public static User Nb(Realm realm, User newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (User) cachedRealmObject;
        } else {
            User realmObject = realm.T0(User.class, ((UserRealmProxyInterface) newObject).realmGet$key(), false, Collections.<String>emptyList());

            // Cached before copying, so if a null name, updateDate or createdDate makes a setter
            // throw, the new object is still in the cache.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            UserRealmProxyInterface realmObjectSource = (UserRealmProxyInterface) newObject;
            UserRealmProxyInterface realmObjectCopy = (UserRealmProxyInterface) realmObject;

            realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
            realmObjectCopy.realmSet$syncStatus(realmObjectSource.realmGet$syncStatus());
            realmObjectCopy.realmSet$updateDate(realmObjectSource.realmGet$updateDate());
            realmObjectCopy.realmSet$sessionStartDate(realmObjectSource.realmGet$sessionStartDate());
            realmObjectCopy.realmSet$createdDate(realmObjectSource.realmGet$createdDate());
            return realmObject;
        }
    }

    /**
     * Writes object as a new row with native Table calls and returns its row index. A managed
     * object from the same path just returns its own index, and nothing is written. Null String
     * and Date fields are skipped, so the row keeps whatever createRowWithPrimaryKey gave those
     * columns.
     */
    public static long Tb(Realm realm, User object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).e5().f() != null
                && ((RealmObjectProxy) object).e5().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).e5().g().getIndex();
        }
        Table table = realm.u1(User.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.e0().f(User.class);
        long pkColumnIndex = columnInfo.c;
        String primaryKeyValue = ((UserRealmProxyInterface) object).realmGet$key();
        long rowIndex = -1L;
        // A null key skips the search and leaves -1, so a row is created with a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // a row with this primary key already exists
            Table.P(primaryKeyValue);
        }
        // Cached before the fields are written, with the row index as the value rather than a
        // proxy.
        cache.put(object, rowIndex);
        String realmGet$name = ((UserRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$name, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, ((UserRealmProxyInterface) object).realmGet$syncStatus(), false);
        String realmGet$updateDate = ((UserRealmProxyInterface) object).realmGet$updateDate();
        if (realmGet$updateDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$updateDate, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, ((UserRealmProxyInterface) object).realmGet$sessionStartDate(), false);
        Date realmGet$createdDate = ((UserRealmProxyInterface) object).realmGet$createdDate();
        if (realmGet$createdDate != null) {
            // Stored as milliseconds since the epoch via getTime(); for example, a Date 1500 ms
            // after the epoch is written as 1500.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.h, rowIndex, realmGet$createdDate.getTime(), false);
        }
        return rowIndex;
    }

    /**
     * Iterator form of Tb: the table, native pointer and column info are fetched once, and each
     * element is cast to User. An element already in cache is skipped entirely, so an object
     * repeated in the iterator is written only once.
     */
    public static void Ub(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.u1(User.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.e0().f(User.class);
        long pkColumnIndex = columnInfo.c;
        User object = null;
        while (objects.hasNext()) {
            object = (User) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).e5().f() != null
                        && ((RealmObjectProxy) object).e5().f().getPath().equals(realm.getPath())) {
                    // A managed object from this path is recorded with its existing index and not
                    // rewritten.
                    cache.put(object, ((RealmObjectProxy) object).e5().g().getIndex());
                    continue;
                }
                String primaryKeyValue = ((UserRealmProxyInterface) object).realmGet$key();
                long rowIndex = -1L;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // a row with this primary key already exists
                    Table.P(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$name = ((UserRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$name, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, ((UserRealmProxyInterface) object).realmGet$syncStatus(), false);
                String realmGet$updateDate = ((UserRealmProxyInterface) object).realmGet$updateDate();
                if (realmGet$updateDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$updateDate, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, ((UserRealmProxyInterface) object).realmGet$sessionStartDate(), false);
                Date realmGet$createdDate = ((UserRealmProxyInterface) object).realmGet$createdDate();
                if (realmGet$createdDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.h, rowIndex, realmGet$createdDate.getTime(), false);
                }
            }
        }
    }

    /**
     * Insert-or-overwrite form of Tb: a row found by key is reused and every column is written. A
     * null name, updateDate or createdDate is cleared with nativeSetNull instead of being skipped.
     * Unlike Tb, finding an existing key does not call Table.P.
     */
    public static long Vb(Realm realm, User object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).e5().f() != null
                && ((RealmObjectProxy) object).e5().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).e5().g().getIndex();
        }
        Table table = realm.u1(User.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.e0().f(User.class);
        long pkColumnIndex = columnInfo.c;
        String primaryKeyValue = ((UserRealmProxyInterface) object).realmGet$key();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row; a found row index is kept, and its columns are
        // overwritten below.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$name = ((UserRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, ((UserRealmProxyInterface) object).realmGet$syncStatus(), false);
        String realmGet$updateDate = ((UserRealmProxyInterface) object).realmGet$updateDate();
        if (realmGet$updateDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$updateDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, ((UserRealmProxyInterface) object).realmGet$sessionStartDate(), false);
        Date realmGet$createdDate = ((UserRealmProxyInterface) object).realmGet$createdDate();
        if (realmGet$createdDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.h, rowIndex, realmGet$createdDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }

        return rowIndex;
    }

    /**
     * Iterator form of Vb, with the same cache skip and same-path shortcut as Ub. Rows matched by
     * key are overwritten, and null fields are cleared.
     */
    public static void Wb(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.u1(User.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.e0().f(User.class);
        long pkColumnIndex = columnInfo.c;
        User object = null;
        while (objects.hasNext()) {
            object = (User) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).e5().f() != null
                        && ((RealmObjectProxy) object).e5().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).e5().g().getIndex());
                    continue;
                }
                String primaryKeyValue = ((UserRealmProxyInterface) object).realmGet$key();
                long rowIndex = -1L;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$name = ((UserRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.e, rowIndex, ((UserRealmProxyInterface) object).realmGet$syncStatus(), false);
                String realmGet$updateDate = ((UserRealmProxyInterface) object).realmGet$updateDate();
                if (realmGet$updateDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$updateDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.g, rowIndex, ((UserRealmProxyInterface) object).realmGet$sessionStartDate(), false);
                Date realmGet$createdDate = ((UserRealmProxyInterface) object).realmGet$createdDate();
                if (realmGet$createdDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.h, rowIndex, realmGet$createdDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies name, syncStatus, updateDate, sessionStartDate and createdDate onto the managed
     * realmObject and returns it. The key is left alone because the row was found by that key. A
     * null String or Date makes its setter throw after the earlier fields were already written.
     */
    static User Xb(Realm realm, User realmObject, User newObject, Map<RealmModel, RealmObjectProxy> cache) {
        UserRealmProxyInterface realmObjectTarget = (UserRealmProxyInterface) realmObject;
        UserRealmProxyInterface realmObjectSource = (UserRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectTarget.realmSet$syncStatus(realmObjectSource.realmGet$syncStatus());
        realmObjectTarget.realmSet$updateDate(realmObjectSource.realmGet$updateDate());
        realmObjectTarget.realmSet$sessionStartDate(realmObjectSource.realmGet$sessionStartDate());
        realmObjectTarget.realmSet$createdDate(realmObjectSource.realmGet$createdDate());
        return realmObject;
    }

    /**
     * An invalid object returns "Invalid object" before any getter runs. Otherwise each field is
     * put in braces in schema order; for example, key a1, name Ann and syncStatus 2 begin "User =
     * proxy[{key:a1},{name:Ann},{syncStatus:2},".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("User = proxy[");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{syncStatus:");
        stringBuilder.append(realmGet$syncStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateDate:");
        stringBuilder.append(realmGet$updateDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sessionStartDate:");
        stringBuilder.append(realmGet$sessionStartDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdDate:");
        stringBuilder.append(realmGet$createdDate());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Ob, Tb and the other static helpers use this to reach another object's realm and row.
     */
    @Override
    public ProxyState<?> e5() {
        return b;
    }

    /**
     * Two proxies are equal when both are o3_2, share a realm path and table name, and point at
     * the same row index; field values are not compared. A null path or table name equals only
     * null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        o3_2 aUser = (o3_2)o;

        String path = b.f().getPath();
        String otherPath = aUser.b.f().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = b.g().d().r();
        String otherTableName = aUser.b.g().d().r();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return b.g().getIndex() == aUser.b.g().getIndex();
    }

    /**
     * Combines the same three values as equals with the 17/31 scheme, so equal proxies hash alike.
     * The row index is folded to 32 bits by xoring its halves; for example, index 5 contributes 5
     * and index 2^32 contributes 1.
     */
    @Override
    public int hashCode() {
        String realmName = b.f().getPath();
        String tableName = b.g().d().r();
        long rowIndex = b.g().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
}
