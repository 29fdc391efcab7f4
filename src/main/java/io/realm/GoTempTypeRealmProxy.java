/*
 * Maps the WorkflowConfig model onto rows of the Realm table named "GoTempType", which has eight
 * columns: an int primary key id, a link to a Store2, five strings and a boolean. A managed
 * instance reads and writes through the Row held in proxyState, at column indices cached in
 * GoTempTypeColumnInfo; L8 fills both from the thread's BaseRealm object context. The static
 * insert and insertOrUpdate methods, and their list forms, write plain objects straight into the
 * table by row index. copyOrUpdate, copy and update instead build managed proxies and copy fields
 * through the setters. Every path carries a cache keyed by source object, and it is consulted
 * before a linked Store2 is written.
 */
package io.realm;

import app.model.Store2;
import app.model.WorkflowConfig;
import io.realm.exceptions.RealmException;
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
 * Subclasses the model so a managed row can stand wherever a WorkflowConfig is expected; the
 * overridden accessors work on the database row, not on the superclass fields.
 */
public class GoTempTypeRealmProxy extends WorkflowConfig
        implements RealmObjectProxy {
    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo; it
     * lists the same eight properties, in the same order, that GoTempTypeColumnInfo looks up.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Property names in schema order, wrapped so callers cannot modify the list; adding a field
     * means updating this list, createExpectedObjectSchemaInfo and GoTempTypeColumnInfo together.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> field_names = new ArrayList<>(8);
        field_names.add("id");
        field_names.add("store");
        field_names.add("typeKey");
        field_names.add("workflowKey");
        field_names.add("categoryKey");
        field_names.add("group");
        field_names.add("intervals");
        field_names.add("isDefaultInGroup");
        FIELD_NAMES = Collections.unmodifiableList(field_names);
    }

    /**
     * Column indices for this table, taken from the object context in L8; every accessor indexes
     * the row with these, so none of them works before L8 has run.
     */
    private GoTempTypeColumnInfo columnInfo;
    /**
     * The state this proxy is bound to, including the realm and the Row; it stays null until L8
     * runs, and L8 uses that null as its only sign that binding is still needed.
     */
    private ProxyState<WorkflowConfig> proxyState;

    GoTempTypeRealmProxy() {
        proxyState.p();
    }

    /**
     * Binds the proxy on the first call only, because the early return turns every later call into
     * a no-op. The column info and the four state values come from BaseRealm.objectContext on the
     * calling thread, so that context must already be filled at that moment.
     */
    @Override
    public void L8() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (GoTempTypeColumnInfo) context.c();
        proxyState = new ProxyState<WorkflowConfig>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    /**
     * Reads the id column with v, which returns a long; the cast keeps only the low 32 bits for
     * the int result.
     */
    @Override
    public int a() {
        proxyState.f().e();
        return (int) proxyState.g().v(columnInfo.idIndex);
    }

    /**
     * Never writes the value. When i() reports false it throws; when it reports true it returns
     * without touching the row. The key is fixed when the row is created, by
     * createRowWithPrimaryKey in the insert methods or by T0 in copy.
     */
    @Override
    public void Rb(int value) {
        if (!proxyState.i()) {
            proxyState.f().e();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * A link column that A reports as empty yields null. Otherwise m gives the target row index,
     * and the realm wraps that row as a Store2 through T0.
     */
    @Override
    public Store2 c() {
        proxyState.f().e();
        if (proxyState.g().A(columnInfo.storeIndex)) {
            return null;
        }
        return proxyState.f().T(Store2.class, proxyState.g().m(columnInfo.storeIndex), false, Collections.<String>emptyList());
    }

    /**
     * Has two write paths. When i() is true, the write goes through the row's table (d()), and it
     * stops early if d() is false or if the e() list names "store". Otherwise the row is written
     * directly. On both paths, null clears the link, and a non-null value is first handed to
     * proxyState.c before its row index is stored.
     */
    @Override
    public void b(Store2 value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("store")) {
                return;
            }
            // an unmanaged object is copied into the Realm before it is linked
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.f()).J0(value);
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.z(columnInfo.storeIndex);
                return;
            }
            proxyState.c(value);
            // The table-level call takes the column, this row's index and the row index behind
            // value, so the link points at the exact row that backs the Store2.
            row.d().K(columnInfo.storeIndex, row.getIndex(), ((RealmObjectProxy) value).e5().g().getIndex(), true);
            return;
        }

        proxyState.f().e();
        if (value == null) {
            proxyState.g().z(columnInfo.storeIndex);
            return;
        }
        proxyState.c(value);
        proxyState.g().e(columnInfo.storeIndex, ((RealmObjectProxy) value).e5().g().getIndex());
    }

    @Override
    public String R9() {
        proxyState.f().e();
        return proxyState.g().B(columnInfo.typeKeyIndex);
    }

    /**
     * typeKey is required in the schema, so null is rejected with IllegalArgumentException on both
     * paths, before anything is written.
     */
    @Override
    public void p5(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'typeKey' to null.");
            }
            row.d().N(columnInfo.typeKeyIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.f().e();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'typeKey' to null.");
        }
        proxyState.g().a(columnInfo.typeKeyIndex, value);
    }

    @Override
    public String z2() {
        proxyState.f().e();
        return proxyState.g().B(columnInfo.workflowKeyIndex);
    }

    /**
     * Same contract as p5, for the required workflowKey column: null throws before any write.
     */
    @Override
    public void X2(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'workflowKey' to null.");
            }
            row.d().N(columnInfo.workflowKeyIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.f().e();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'workflowKey' to null.");
        }
        proxyState.g().a(columnInfo.workflowKeyIndex, value);
    }

    @Override
    public String f9() {
        proxyState.f().e();
        return proxyState.g().B(columnInfo.categoryKeyIndex);
    }

    /**
     * categoryKey is nullable, so null is stored as a null cell rather than rejected: through M on
     * the table path, or j on the row path.
     */
    @Override
    public void J0(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.d().M(columnInfo.categoryKeyIndex, row.getIndex(), true);
                return;
            }
            row.d().N(columnInfo.categoryKeyIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.f().e();
        if (value == null) {
            proxyState.g().j(columnInfo.categoryKeyIndex);
            return;
        }
        proxyState.g().a(columnInfo.categoryKeyIndex, value);
    }

    @Override
    public String a0() {
        proxyState.f().e();
        return proxyState.g().B(columnInfo.groupIndex);
    }

    /**
     * Same nullable pattern as J0, applied to the group column.
     */
    @Override
    public void J(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.d().M(columnInfo.groupIndex, row.getIndex(), true);
                return;
            }
            row.d().N(columnInfo.groupIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.f().e();
        if (value == null) {
            proxyState.g().j(columnInfo.groupIndex);
            return;
        }
        proxyState.g().a(columnInfo.groupIndex, value);
    }

    @Override
    public String b3() {
        proxyState.f().e();
        return proxyState.g().B(columnInfo.intervalsIndex);
    }

    /**
     * Same nullable pattern again, applied to the intervals column.
     */
    @Override
    public void c2(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            if (value == null) {
                row.d().M(columnInfo.intervalsIndex, row.getIndex(), true);
                return;
            }
            row.d().N(columnInfo.intervalsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.f().e();
        if (value == null) {
            proxyState.g().j(columnInfo.intervalsIndex);
            return;
        }
        proxyState.g().a(columnInfo.intervalsIndex, value);
    }

    /**
     * t reads the required boolean column; there is no null case to handle.
     */
    @Override
    public boolean M5() {
        proxyState.f().e();
        return proxyState.g().t(columnInfo.isDefaultInGroupIndex);
    }

    /**
     * A primitive boolean has no null branch; the table path writes with H and the direct path
     * with r.
     */
    @Override
    public void zb(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            final Row row = proxyState.g();
            row.d().H(columnInfo.isDefaultInGroupIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.f().e();
        proxyState.g().r(columnInfo.isDefaultInGroupIndex, value);
    }

    /**
     * Writes an object into the table by raw column and row indices, without creating a proxy, and
     * returns the row index used.
     */
    @SuppressWarnings("cast")
    public static long insert(Realm realm, WorkflowConfig object, Map<RealmModel, Long> cache) {
        // An object already managed by a realm with the same path is not written again; its
        // existing row index is returned as is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e5().f() != null && ((RealmObjectProxy)object).e5().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).e5().g().getIndex();
        }
        Table table = realm.u1(WorkflowConfig.class);
        long tableNativePtr = table.getNativePtr();
        GoTempTypeRealmProxy.GoTempTypeColumnInfo columnInfo = (GoTempTypeRealmProxy.GoTempTypeColumnInfo) realm.e0().f(WorkflowConfig.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1L;
        // a() returns an int, so the boxed key is never null and the search always runs; a result
        // of -1 means no row holds this id.
        Integer primaryKeyValue = object.a();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.a());
        }
        // With no match, a row is created that already carries the key. With a match, the else
        // branch passes the key to Table.P instead of creating a row.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.a());
        } else {
            Table.P(primaryKeyValue);
        }
        // The object is cached before its store link is followed, so anything that consults the
        // same map while the Store2 is being inserted already finds this object's row.
        cache.put(object, rowIndex);

        Store2 storeObj = object.c();
        // A Store2 already in the cache is linked by its recorded row; otherwise
        // StoreRealmProxy.Wd inserts it, and the row index it returns is used.
        if (storeObj != null) {
            Long cache_store = cache.get(storeObj);
            if (cache_store == null) {
                cache_store = StoreRealmProxy.Wd(realm, storeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.storeIndex, rowIndex, cache_store, false);
        }
        // Null strings are skipped here rather than written as null, unlike in insertOrUpdate,
        // which writes every column.
        String realmGetter$typeKey = object.R9();
        if (realmGetter$typeKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeKeyIndex, rowIndex, realmGetter$typeKey, false);
        }
        String realmGetter$workflowKey = object.z2();
        if (realmGetter$workflowKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.workflowKeyIndex, rowIndex, realmGetter$workflowKey, false);
        }
        String realmGetter$categoryKey = object.f9();
        if (realmGetter$categoryKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryKeyIndex, rowIndex, realmGetter$categoryKey, false);
        }
        String realmGetter$group = object.a0();
        if (realmGetter$group != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupIndex, rowIndex, realmGetter$group, false);
        }
        String realmGetter$intervals = object.b3();
        if (realmGetter$intervals != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.intervalsIndex, rowIndex, realmGetter$intervals, false);
        }

        // The boolean is always written, because a primitive has no null to skip.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDefaultInGroupIndex, rowIndex, object.M5(), false);
        return rowIndex;
    }

    /**
     * Resolves the table, its native pointer and the column info once for the whole batch, then
     * inserts each object the way insert does. Objects already in the cache are skipped entirely.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.u1(WorkflowConfig.class);
        long tableNativePtr = table.getNativePtr();
        GoTempTypeRealmProxy.GoTempTypeColumnInfo columnInfo = (GoTempTypeRealmProxy.GoTempTypeColumnInfo) realm.e0().f(WorkflowConfig.class);
        long pkColumnIndex = columnInfo.idIndex;
        WorkflowConfig object = null;
        while (objects.hasNext()) {
            object = (WorkflowConfig) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            // A managed object from this realm only has its existing row index recorded, so later
            // links to it resolve without writing anything.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e5().f() != null && ((RealmObjectProxy)object).e5().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).e5().g().getIndex());
                continue;
            }
            long rowIndex = -1L;
            Integer primaryKeyValue = object.a();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.a());
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.a());
            } else {
                Table.P(primaryKeyValue);
            }
            cache.put(object, rowIndex);

            Store2 storeObj = object.c();
            if (storeObj != null) {
                Long cache_store = cache.get(storeObj);
                if (cache_store == null) {
                    cache_store = StoreRealmProxy.Wd(realm, storeObj, cache);
                }
                // Here the link is set through table.K rather than nativeSetLink, with the same
                // column, row and target-row arguments.
                table.K(columnInfo.storeIndex, rowIndex, cache_store, false);
            }
            String realmGetter$typeKey = object.R9();
            if (realmGetter$typeKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeKeyIndex, rowIndex, realmGetter$typeKey, false);
            }
            String realmGetter$workflowKey = object.z2();
            if (realmGetter$workflowKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.workflowKeyIndex, rowIndex, realmGetter$workflowKey, false);
            }
            String realmGetter$categoryKey = object.f9();
            if (realmGetter$categoryKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.categoryKeyIndex, rowIndex, realmGetter$categoryKey, false);
            }
            String realmGetter$group = object.a0();
            if (realmGetter$group != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupIndex, rowIndex, realmGetter$group, false);
            }
            String realmGetter$intervals = object.b3();
            if (realmGetter$intervals != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.intervalsIndex, rowIndex, realmGetter$intervals, false);
            }

            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDefaultInGroupIndex, rowIndex, object.M5(), false);
        }
    }

    /**
     * Works like insert, except that an existing row with the same id is simply reused, and every
     * column is written. A null Store2 clears the link and null strings are written as null, so
     * the row ends up mirroring the object field by field. Stores not yet in the cache go through
     * StoreRealmProxy.Yd rather than Wd.
     */
    @SuppressWarnings("cast")
    public static long insertOrUpdate(Realm realm, WorkflowConfig object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e5().f() != null && ((RealmObjectProxy)object).e5().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).e5().g().getIndex();
        }
        Table table = realm.u1(WorkflowConfig.class);
        long tableNativePtr = table.getNativePtr();
        GoTempTypeRealmProxy.GoTempTypeColumnInfo columnInfo = (GoTempTypeRealmProxy.GoTempTypeColumnInfo) realm.e0().f(WorkflowConfig.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1L;
        Integer primaryKeyValue = object.a();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.a());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.a());
        }
        cache.put(object, rowIndex);

        Store2 storeObj = object.c();
        if (storeObj != null) {
            Long cache_store = cache.get(storeObj);
            if (cache_store == null) {
                cache_store = StoreRealmProxy.Yd(realm, storeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.storeIndex, rowIndex, cache_store, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.storeIndex, rowIndex);
        }
        String realmGetter$typeKey = object.R9();
        if (realmGetter$typeKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeKeyIndex, rowIndex, realmGetter$typeKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeKeyIndex, rowIndex, false);
        }
        String realmGetter$workflowKey = object.z2();
        if (realmGetter$workflowKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.workflowKeyIndex, rowIndex, realmGetter$workflowKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.workflowKeyIndex, rowIndex, false);
        }
        String realmGetter$categoryKey = object.f9();
        if (realmGetter$categoryKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryKeyIndex, rowIndex, realmGetter$categoryKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.categoryKeyIndex, rowIndex, false);
        }
        String realmGetter$group = object.a0();
        if (realmGetter$group != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupIndex, rowIndex, realmGetter$group, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupIndex, rowIndex, false);
        }
        String realmGetter$intervals = object.b3();
        if (realmGetter$intervals != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.intervalsIndex, rowIndex, realmGetter$intervals, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.intervalsIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDefaultInGroupIndex, rowIndex, object.M5(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the table lookups hoisted out of the loop. Cache hits are
     * skipped, and managed objects from this realm only get their row index cached, as in
     * insertList.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.u1(WorkflowConfig.class);
        long tableNativePtr = table.getNativePtr();
        GoTempTypeRealmProxy.GoTempTypeColumnInfo columnInfo = (GoTempTypeRealmProxy.GoTempTypeColumnInfo) realm.e0().f(WorkflowConfig.class);
        long pkColumnIndex = columnInfo.idIndex;
        WorkflowConfig object = null;
        while (objects.hasNext()) {
            object = (WorkflowConfig) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e5().f() != null && ((RealmObjectProxy)object).e5().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).e5().g().getIndex());
                continue;
            }
            long rowIndex = -1L;
            Integer primaryKeyValue = object.a();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.a());
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.a());
            }
            cache.put(object, rowIndex);

            Store2 storeObj = object.c();
            if (storeObj != null) {
                Long cache_store = cache.get(storeObj);
                if (cache_store == null) {
                    cache_store = StoreRealmProxy.Yd(realm, storeObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.storeIndex, rowIndex, cache_store, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.storeIndex, rowIndex);
            }
            String realmGetter$typeKey = object.R9();
            if (realmGetter$typeKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeKeyIndex, rowIndex, realmGetter$typeKey, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeKeyIndex, rowIndex, false);
            }
            String realmGetter$workflowKey = object.z2();
            if (realmGetter$workflowKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.workflowKeyIndex, rowIndex, realmGetter$workflowKey, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.workflowKeyIndex, rowIndex, false);
            }
            String realmGetter$categoryKey = object.f9();
            if (realmGetter$categoryKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.categoryKeyIndex, rowIndex, realmGetter$categoryKey, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.categoryKeyIndex, rowIndex, false);
            }
            String realmGetter$group = object.a0();
            if (realmGetter$group != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupIndex, rowIndex, realmGetter$group, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.groupIndex, rowIndex, false);
            }
            String realmGetter$intervals = object.b3();
            if (realmGetter$intervals != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.intervalsIndex, rowIndex, realmGetter$intervals, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.intervalsIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isDefaultInGroupIndex, rowIndex, object.M5(), false);
        }
    }

    /**
     * Returns a managed WorkflowConfig for object. An object managed on another thread is
     * rejected, one from a realm with the same path is returned unchanged, and one already in the
     * cache returns its proxy. Otherwise, if update is true and a row with this id exists, that
     * row is wrapped and overwritten by update; in every other case copy creates a new row.
     */
    public static WorkflowConfig copyOrUpdate(Realm realm, WorkflowConfig object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.e5().f() != null) {
                BaseRealm otherRealm = proxy.e5().f();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Equal paths mean the object already lives in this realm. An object from a
                // different path on the same thread falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (WorkflowConfig) cachedRealmObject;
        }

        WorkflowConfig realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.u1(WorkflowConfig.class);
            // table.h searches the id column for object.a() and returns a row index; -1 means no
            // row has this id, which sends the call to copy even though update was requested.
            long pkColumnIndex = table.h(((GoTempTypeColumnInfo) realm.e0().f(WorkflowConfig.class)).idIndex, object.a());
            if (pkColumnIndex == -1L) {
                canUpdate = false;
            } else {
                // objectContext.g loads the realm, row and column info into the thread's context
                // before the proxy is constructed, since L8 reads its binding from that context;
                // the finally runs a() even if construction throws.
                try {
                    objectContext.g(realm, table.u(pkColumnIndex), realm.e0().f(WorkflowConfig.class), false, Collections.<String> emptyList());
                    realmObject = new GoTempTypeRealmProxy();
                    // The proxy is cached before update runs, so a reference back to object met
                    // while copying the store resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a row carrying newObject's id via realm.T0 and caches the new proxy before copying
     * anything. It then copies the store link and the six other fields through the proxy's
     * setters. Because the setters run, the null checks in p5 and X2 apply, and a null typeKey or
     * workflowKey throws after the row has been created.
     */
    public static WorkflowConfig copy(Realm realm, WorkflowConfig newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (WorkflowConfig) cachedRealmObject;
        }

        WorkflowConfig realmObject = realm.T0(WorkflowConfig.class, newObject.a(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        Store2 storeObj = newObject.c();
        if (storeObj == null) {
            realmObject.b(null);
        } else {
            // A Store2 already copied in this pass is reused from the cache; otherwise
            // StoreRealmProxy.Rd copies it, with this call's update flag passed on.
            Store2 cachestore = (Store2) cache.get(storeObj);
            if (cachestore != null) {
                realmObject.b(cachestore);
            } else {
                realmObject.b(StoreRealmProxy.Rd(realm, storeObj, update, cache));
            }
        }

        realmObject.p5(newObject.R9());
        realmObject.X2(newObject.z2());
        realmObject.J0(newObject.f9());
        realmObject.J(newObject.a0());
        realmObject.c2(newObject.b3());
        realmObject.zb(newObject.M5());

        return realmObject;
    }

    /**
     * Overwrites every field of the managed realmObject from newObject except id, which already
     * matched, and copies the store with update forced to true. It never touches the cache for
     * realmObject itself; copyOrUpdate stores it before calling.
     */
    static WorkflowConfig update(Realm realm, WorkflowConfig realmObject, WorkflowConfig newObject, Map<RealmModel, RealmObjectProxy> cache) {

        Store2 storeObj = newObject.c();
        if (storeObj == null) {
            realmObject.b(null);
        } else {
            Store2 cachestore = (Store2) cache.get(storeObj);
            if (cachestore != null) {
                realmObject.b(cachestore);
            } else {
                realmObject.b(StoreRealmProxy.Rd(realm, storeObj, true, cache));
            }
        }
        realmObject.p5(newObject.R9());
        realmObject.X2(newObject.z2());
        realmObject.J0(newObject.f9());
        realmObject.J(newObject.a0());
        realmObject.c2(newObject.b3());
        realmObject.zb(newObject.M5());
        return realmObject;
    }

    public static GoTempTypeColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new GoTempTypeColumnInfo(osSchemaInfo);
    }

    /**
     * Describes the table as this code expects it: the class name GoTempType and eight properties,
     * matching the count given to the builder. Only id, typeKey, workflowKey and isDefaultInGroup
     * are required, and the setters mirror this by rejecting null for the two required strings.
     */
    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("GoTempType", 8, 0);
        // flags: primary key, indexed, required
        builder.b("id", RealmFieldType.INTEGER, true, true, true);
        // store links to the schema class named Store, and the accessors allow the link to be
        // cleared.
        builder.a("store", RealmFieldType.OBJECT, "Store");
        builder.b("typeKey", RealmFieldType.STRING, false, false, true);
        builder.b("workflowKey", RealmFieldType.STRING, false, false, true);
        builder.b("categoryKey", RealmFieldType.STRING, false, false, false);
        builder.b("group", RealmFieldType.STRING, false, false, false);
        builder.b("intervals", RealmFieldType.STRING, false, false, false);
        builder.b("isDefaultInGroup", RealmFieldType.BOOLEAN, false, false, true);
        return builder.c();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * The table's class name is GoTempType rather than the Java name WorkflowConfig, and it must
     * match the name used in the schema builder and in GoTempTypeColumnInfo.
     */
    public static String getSimpleClassName() {
        return "GoTempType";
    }

    /**
     * Exposes proxyState so the static methods can reach this object's realm and row through
     * e5().f() and e5().g().
     */
    @Override
    public ProxyState<?> e5() {
        return proxyState;
    }

    /**
     * Returns "Invalid object" instead of reading a row that RealmObject.isValid rejects. The
     * store link appears only as "Store" or "null", never its contents. Nullable strings print
     * "null", while typeKey and workflowKey are appended directly.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("GoTempType = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(a());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{store:");
        stringBuilder.append(c() != null ? "Store" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{typeKey:");
        stringBuilder.append(R9());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workflowKey:");
        stringBuilder.append(z2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categoryKey:");
        stringBuilder.append(f9() != null ? f9() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{group:");
        stringBuilder.append(a0() != null ? a0() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{intervals:");
        stringBuilder.append(b3() != null ? b3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDefaultInGroup:");
        stringBuilder.append(M5());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the same three values that equals compares: realm path, table name and row index.
     * Equal proxies therefore hash alike, and field contents play no part. For example, with both
     * names null and row index 5: 31*17 = 527, then 31*527 = 16337, then 31*16337 + 5 = 506452.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f().getPath();
        String tableName = proxyState.g().d().r();
        long rowIndex = proxyState.g().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by xoring its high half into its low half; for
        // row index 5 the high half is 0, so the term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are of the same class and address the same row: same
     * realm path, same table name and same row index. A null path or table name matches only
     * another null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GoTempTypeRealmProxy aWorkflowConfig = (GoTempTypeRealmProxy)o;

        String realmName = proxyState.f().getPath();
        String otherRealmName = aWorkflowConfig.proxyState.f().getPath();
        if ((realmName != null) ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = proxyState.g().d().r();
        String otherTableName = aWorkflowConfig.proxyState.g().d().r();
        if ((tableName != null) ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.g().getIndex() != aWorkflowConfig.proxyState.g().getIndex()) return false;

        return true;
    }

    /**
     * Holds the column index of each property for one schema. copy transfers all eight indices
     * from another instance, so a new field must be added to both the constructor and copy.
     */
    static final class GoTempTypeColumnInfo extends io.realm.internal.ColumnInfo {
        long idIndex;
        long storeIndex;
        long typeKeyIndex;
        long workflowKeyIndex;
        long categoryKeyIndex;
        long groupIndex;
        long intervalsIndex;
        long isDefaultInGroupIndex;

        /**
         * Passes the column count 8 to the base class. Each addColumnDetails call looks up one
         * property of the GoTempType schema by name and yields its index.
         */
        @SuppressWarnings("cast")
        GoTempTypeColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("GoTempType");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.storeIndex = addColumnDetails("store", objectSchemaInfo);
            this.typeKeyIndex = addColumnDetails("typeKey", objectSchemaInfo);
            this.workflowKeyIndex = addColumnDetails("workflowKey", objectSchemaInfo);
            this.categoryKeyIndex = addColumnDetails("categoryKey", objectSchemaInfo);
            this.groupIndex = addColumnDetails("group", objectSchemaInfo);
            this.intervalsIndex = addColumnDetails("intervals", objectSchemaInfo);
            this.isDefaultInGroupIndex = addColumnDetails("isDefaultInGroup", objectSchemaInfo);
        }

        /**
         * Overwrites every index in dst with the matching one from src; both arguments must be
         * GoTempTypeColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        protected final void copy(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            final GoTempTypeColumnInfo src = (GoTempTypeColumnInfo) rawSrc;
            final GoTempTypeColumnInfo dst = (GoTempTypeColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.storeIndex = src.storeIndex;
            dst.typeKeyIndex = src.typeKeyIndex;
            dst.workflowKeyIndex = src.workflowKeyIndex;
            dst.categoryKeyIndex = src.categoryKeyIndex;
            dst.groupIndex = src.groupIndex;
            dst.intervalsIndex = src.intervalsIndex;
            dst.isDefaultInGroupIndex = src.isDefaultInGroupIndex;
        }
    }
}
