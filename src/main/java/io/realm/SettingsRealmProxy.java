/*
 * Maps Token objects onto rows of the "Settings" table, which has an integer primary key id, an
 * optional string key and a link currentStore to a Store2 row. SettingsColumnInfo holds each
 * column's index, resolved by name from the schema. The instance accessors read and write the
 * bound row through proxyState and columnInfo, which L8 fills from the context returned by
 * BaseRealm.l.get(). The static copyOrUpdate, copy and update turn an unmanaged Token into a
 * managed proxy, while insert, insertList, insertOrUpdate and insertOrUpdateList write rows
 * through native Table calls and return row indices. Every static path threads a caller-supplied
 * cache through the recursion into StoreRealmProxy, so an object reached twice is written only
 * once.
 */
package io.realm;

import app.model.Store2;
import app.model.Token;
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
 * Managed proxy for {@link Token} objects stored in the "Settings" table.
 */
public class SettingsRealmProxy extends Token
    implements RealmObjectProxy {

    /**
     * Holds the index of each of the three Settings columns. The static methods get an instance
     * through realm.e0().f(Token.class) and cast it to this type, so that lookup must yield a
     * SettingsColumnInfo.
     */
    static final class SettingsColumnInfo extends ColumnInfo {

        long idIndex;
        long keyIndex;
        long currentStoreIndex;

        SettingsColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            // The schema must contain an object named "Settings"; all three indices below are
            // resolved against it by field name.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Settings");
            this.idIndex = a("id", objectSchemaInfo);
            this.keyIndex = a("key", objectSchemaInfo);
            this.currentStoreIndex = a("currentStore", objectSchemaInfo);
        }

        @Override
        protected final void b(ColumnInfo src, ColumnInfo dst) {
            final SettingsColumnInfo src1 = (SettingsColumnInfo) src;
            final SettingsColumnInfo dst1 = (SettingsColumnInfo) dst;
            dst1.idIndex = src1.idIndex;
            dst1.keyIndex = src1.keyIndex;
            dst1.currentStoreIndex = src1.currentStoreIndex;
        }
    }

    /**
     * Built once when the class loads, and returned as the same instance by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until L8 runs, and every accessor below dereferences them.
     */
    private SettingsColumnInfo columnInfo;
    private ProxyState<Token> proxyState;

    /**
     * The order id, key, currentStore matches the schema builder. The wrapper makes any attempt to
     * change the list throw UnsupportedOperationException.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>(3);
        fieldNames.add("id");
        fieldNames.add("key");
        fieldNames.add("currentStore");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    SettingsRealmProxy() {
        proxyState.p();
    }

    @Override
    public void L8() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        columnInfo = (SettingsColumnInfo) context.c();
        proxyState = new ProxyState<Token>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public ProxyState<?> e5() {
          return proxyState;
    }

    /**
     * There is no setter for id. The primary key is written only when a row is created: through T0
     * in copy, or through createRowWithPrimaryKey in the insert methods.
     */
    @Override
    public int realmGet$id() {
        proxyState.f().e();
        return (int) proxyState.g().v(columnInfo.idIndex);
    }

    @Override
    public String realmGet$key() {
        proxyState.f().e();
        return proxyState.g().B(columnInfo.keyIndex);
    }

    @Override
    public void realmSet$key(String value) {
        // The write takes one of two branches. If proxyState.i() is true, it goes through row.d()
        // with the row index and a trailing true, and is silently dropped when proxyState.d() is
        // false. Otherwise proxyState.f().e() is called first and the row is written directly. In
        // both branches a null value goes to M or j instead of a string setter.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                Row row = proxyState.g();
                if (value == null) {
                    row.d().M(columnInfo.keyIndex, row.getIndex(), true);
                } else {
                   row.d().N(columnInfo.keyIndex, row.getIndex(), value, true);
                }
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
    public Store2 realmGet$currentStore() {
        proxyState.f().e();
        // When A reports the link column as empty, the getter returns null. Otherwise the linked
        // row index from m is turned into a Store2 through T with an empty exclusion list.
        if (proxyState.g().A(columnInfo.currentStoreIndex)) {
            return null;
        }
        return proxyState.f().T(
                Store2.class, proxyState.g().m(columnInfo.currentStoreIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$currentStore(Store2 value) {
        // Follows the two branches of realmSet$key, with two extra steps in the first one. The
        // write is skipped when proxyState.e() contains "currentStore". An unmanaged value is
        // first passed through J0 on the Realm, so that the link can use a row index.
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            } else {
                if (proxyState.e().contains("currentStore")) {
                    return;
                }
                if (value != null && !RealmObject.isManaged(value)) {
                    value = ((Realm) proxyState.f()).J0(value);
                }

                Row row = proxyState.g();
                if (value == null) {
                    row.z(columnInfo.currentStoreIndex);
                } else {
                    // The target must be a RealmObjectProxy here, or the cast on the next line
                    // throws. Its row index is read through e5().g().getIndex().
                    proxyState.c(value);
                    row.d().K(columnInfo.currentStoreIndex, row.getIndex(), ((RealmObjectProxy) value).e5().g().getIndex(), true);
                }
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().z(columnInfo.currentStoreIndex);
            } else {
                // Same as the first branch: the value passes through proxyState.c before its row
                // index is written as the link target.
                proxyState.c(value);
                proxyState.g().e(columnInfo.currentStoreIndex, ((RealmObjectProxy) value).e5().g().getIndex());
            }
        }
    }

    // Schema of the "Settings" table: integer primary key "id", optional "key" and a link to "Store".
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Settings", 3, 0);
        builder.b("id", RealmFieldType.INTEGER, true, true, true);
        builder.b("key", RealmFieldType.STRING, false, false, false);
        builder.a("currentStore", RealmFieldType.OBJECT, "Store");
        return builder.c();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new SettingsColumnInfo, resolving the indices again from the given
     * schema.
     */
    public static SettingsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SettingsColumnInfo(schemaInfo);
    }

    public static String getTableName() {
        return "Settings";
    }

    @SuppressWarnings("cast")
    public static Token copyOrUpdate(Realm realm, Token object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.e5().f() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).e5().f();
                // Passes only when both Realms report the same b. When b matches but the paths
                // differ, the object falls through and is copied like an unmanaged one.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Token) cachedRealmObject;
        }

        Token realmObject = null;
        boolean canUpdate = update;
        // Example: with update true and id 7 absent, h returns -1, canUpdate becomes false and
        // copy creates row 7. If id 7 is at row 3, a proxy is bound to row 3 and update overwrites
        // its key and currentStore.
        if (canUpdate) {
            Table table = realm.u1(Token.class);
            long pkColumnIndex = ((SettingsColumnInfo) realm.e0().f(Token.class)).idIndex;
            long rowIndex = table.h(pkColumnIndex, ((SettingsRealmProxyInterface) object).realmGet$id());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The context is filled by g before the proxy is constructed, and a() in finally
                // resets it even if construction throws.
                try {
                    objectContext.g(realm, table.u(rowIndex), realm.e0().f(Token.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.SettingsRealmProxy();
                    // The proxy is cached before update follows currentStore, so a later lookup of
                    // this same object in the call tree resolves to it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    public static Token copy(Realm realm, Token newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Token) cachedRealmObject;
        }

        // T0 creates the row with newObject's id as primary key. The result is cached before the
        // fields are copied, so a link that leads back to newObject reuses this row instead of
        // recursing again.
        Token realmObject = realm.T0(Token.class, ((SettingsRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((SettingsRealmProxyInterface) realmObject).realmSet$key(((SettingsRealmProxyInterface) newObject).realmGet$key());

        // A null link clears currentStore and a cached Store2 is reused. Any other Store2 is
        // copied recursively with the same update flag and the shared cache.
        Store2 currentStoreObj = ((SettingsRealmProxyInterface) newObject).realmGet$currentStore();
        if (currentStoreObj == null) {
            ((SettingsRealmProxyInterface) realmObject).realmSet$currentStore(null);
        } else {
            Store2 cachedcurrentStore = (Store2) cache.get(currentStoreObj);
            if (cachedcurrentStore != null) {
                ((SettingsRealmProxyInterface) realmObject).realmSet$currentStore(cachedcurrentStore);
            } else {
                ((SettingsRealmProxyInterface) realmObject).realmSet$currentStore(StoreRealmProxy.copyOrUpdate(realm, currentStoreObj, update, cache));
            }
        }
        return realmObject;
    }

    /**
     * Writes object as a row and returns its index. An object already managed by a Realm with this
     * path only returns its own row index. Otherwise the row is found by id or created. A null key
     * and a null currentStore leave the existing column values untouched, unlike insertOrUpdate.
     */
    public static long insert(Realm realm, Token object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.e5().f() != null && proxy.e5().f().getPath().equals(realm.getPath())) {
                return proxy.e5().g().getIndex();
            }
        }
        Table table = realm.u1(Token.class);
        long tableNativePtr = table.getNativePtr();
        SettingsColumnInfo columnInfo = (SettingsColumnInfo) realm.e0().f(Token.class);
        long pkColumnIndex = columnInfo.idIndex;
        Integer primaryKeyValue = ((SettingsRealmProxyInterface) object).realmGet$id();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SettingsRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((SettingsRealmProxyInterface) object).realmGet$id());
        } else {
            // When a row with this id already exists, Table.P is called with the key and no new
            // row is created.
            Table.P(primaryKeyValue);
        }
        // The row is cached before the link is followed, so a Store2 that leads back here finds
        // this row index.
        cache.put(object, rowIndex);
        String realmGet$key = ((SettingsRealmProxyInterface) object).realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
        }

        Store2 currentStoreObj = ((SettingsRealmProxyInterface) object).realmGet$currentStore();
        if (currentStoreObj != null) {
            // The cache maps each object to its row index. A Store2 not yet written is inserted
            // through StoreRealmProxy.insert with the same cache, and the row index it returns
            // becomes the link target.
            Long cacheitem_currentStore = cache.get(currentStoreObj);
            if (cacheitem_currentStore == null) {
                cacheitem_currentStore = StoreRealmProxy.insert(realm, currentStoreObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.currentStoreIndex, rowIndex, cacheitem_currentStore, false);
        }

        return rowIndex;
    }

    /**
     * Applies the insert logic to each element but returns nothing. Table and column indices are
     * looked up once, before the loop. Elements already in cache are skipped, so duplicates in the
     * iterator are written once. Each element is cast to Token, so an element of any other type
     * throws ClassCastException.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.u1(Token.class);
        long tableNativePtr = table.getNativePtr();
        SettingsColumnInfo columnInfo = (SettingsColumnInfo) realm.e0().f(Token.class);
        long pkColumnIndex = columnInfo.idIndex;
        Token object = null;
        while (objects.hasNext()) {
            object = (Token) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    // An element already managed by this Realm is only recorded with its own row
                    // index; none of its fields are written.
                    if (proxy.e5().f() != null && proxy.e5().f().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.e5().g().getIndex());
                        continue;
                    }
                }
                Integer primaryKeyValue = ((SettingsRealmProxyInterface) object).realmGet$id();
                long rowIndex = -1L;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SettingsRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((SettingsRealmProxyInterface) object).realmGet$id());
                } else {
                    Table.P(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$key = ((SettingsRealmProxyInterface)object).realmGet$key();
                if (realmGet$key != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
                }

                Store2 currentStoreObj = ((SettingsRealmProxyInterface) object).realmGet$currentStore();
                if (currentStoreObj != null) {
                    Long cacheitem_currentStore = cache.get(currentStoreObj);
                    if (cacheitem_currentStore == null) {
                        cacheitem_currentStore = StoreRealmProxy.insert(realm, currentStoreObj, cache);
                    }
                    // The link is set through table.K here, instead of the nativeSetLink used by
                    // insert.
                    table.K(columnInfo.currentStoreIndex, rowIndex, cacheitem_currentStore, false);
                }

            }
        }
    }

    /**
     * Like insert, but an existing row is reused without calling Table.P, and the row is made to
     * match the object exactly. Example: object id 5 with key null, over a row holding key "a",
     * sets the key column to null; a null currentStore nullifies the link.
     */
    public static long insertOrUpdate(Realm realm, Token object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.e5().f() != null && proxy.e5().f().getPath().equals(realm.getPath())) {
                return proxy.e5().g().getIndex();
            }
        }
        Table table = realm.u1(Token.class);
        long tableNativePtr = table.getNativePtr();
        SettingsColumnInfo columnInfo = (SettingsColumnInfo) realm.e0().f(Token.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1L;
        if (Integer.valueOf(((SettingsRealmProxyInterface) object).realmGet$id()) != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SettingsRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Integer.valueOf(((SettingsRealmProxyInterface) object).realmGet$id()));
        }
        cache.put(object, rowIndex);
        String realmGet$key = ((SettingsRealmProxyInterface) object).realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.keyIndex, rowIndex, false);
        }

        Store2 currentStoreObj = ((SettingsRealmProxyInterface) object).realmGet$currentStore();
        if (currentStoreObj != null) {
            Long cacheitem_currentStore = cache.get(currentStoreObj);
            if (cacheitem_currentStore == null) {
                // The linked Store2 goes through StoreRealmProxy.insertOrUpdate, so its row is
                // overwritten too, not only created when missing.
                cacheitem_currentStore = StoreRealmProxy.insertOrUpdate(realm, currentStoreObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.currentStoreIndex, rowIndex, cacheitem_currentStore, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.currentStoreIndex, rowIndex);
        }

        return rowIndex;
    }

    /**
     * Applies the insertOrUpdate logic to each element, looking up the table and column indices
     * once. Elements already present in cache are skipped, and an element already managed by this
     * Realm records only its row index.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.u1(Token.class);
        long tableNativePtr = table.getNativePtr();
        SettingsColumnInfo columnInfo = (SettingsColumnInfo) realm.e0().f(Token.class);
        long pkColumnIndex = columnInfo.idIndex;
        Token object = null;
        while (objects.hasNext()) {
            object = (Token) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.e5().f() != null && proxy.e5().f().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.e5().g().getIndex());
                        continue;
                    }
                }
                long rowIndex = -1L;
                if (Integer.valueOf(((SettingsRealmProxyInterface) object).realmGet$id()) != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((SettingsRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((SettingsRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                String realmGet$key = ((SettingsRealmProxyInterface)object).realmGet$key();
                if (realmGet$key != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.keyIndex, rowIndex, false);
                }

                Store2 currentStoreObj = ((SettingsRealmProxyInterface) object).realmGet$currentStore();
                if (currentStoreObj != null) {
                    Long cacheitem_currentStore = cache.get(currentStoreObj);
                    if (cacheitem_currentStore == null) {
                        cacheitem_currentStore = StoreRealmProxy.insertOrUpdate(realm, currentStoreObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.currentStoreIndex, rowIndex, cacheitem_currentStore, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.currentStoreIndex, rowIndex);
                }

            }
        }
    }

    /**
     * Overwrites key and currentStore on the managed realmObject with the values of newObject; id
     * stays as the match key. A Store2 not in cache is passed to copyOrUpdate with update fixed to
     * true, so linked rows are also overwritten when they exist.
     */
    static Token update(Realm realm, Token realmObject, Token newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((SettingsRealmProxyInterface) realmObject).realmSet$key(((SettingsRealmProxyInterface) newObject).realmGet$key());

        Store2 currentStoreObj = ((SettingsRealmProxyInterface) newObject).realmGet$currentStore();
        if (currentStoreObj == null) {
            ((SettingsRealmProxyInterface) realmObject).realmSet$currentStore(null);
        } else {
            Store2 cachedcurrentStore = (Store2) cache.get(currentStoreObj);
            if (cachedcurrentStore != null) {
                ((SettingsRealmProxyInterface) realmObject).realmSet$currentStore(cachedcurrentStore);
            } else {
                ((SettingsRealmProxyInterface) realmObject).realmSet$currentStore(StoreRealmProxy.copyOrUpdate(realm, currentStoreObj, true, cache));
            }
        }
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object is reported without reading any column, because every getter reads the
        // bound row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Settings = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{key:");
        stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currentStore:");
        // Only "Store" or "null" is printed for the link, never the linked object's fields.
        // Example: id 1, key "abc" with a store set gives Settings =
        // proxy[{id:1},{key:abc},{currentStore:Store}].
        stringBuilder.append(realmGet$currentStore() != null ? "Store" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
