/*
 * Backs the POSDistributor table for Tag2 objects: it describes five columns, resolves their
 * indices, and routes each accessor through a shared proxy state to the stored row. L8 has to run
 * before any accessor, because it fills columnInfo and proxyState from the context that
 * copyOrUpdate prepares when it binds a proxy to an existing row. The copy family (copy,
 * copyOrUpdate, update) works on objects and recurses into POSInfoProxy for the posInfo link,
 * while the insert family writes straight into the native table by row index. Both families share
 * a cache from source object to result, so an object met again through a link reuses its earlier
 * result.
 */
package io.realm;

import app.model.Tag2;
import app.model.Zone;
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
 * Extends Tag2 so it can be handed out wherever a Tag2 is expected, overriding each accessor shown
 * here to go through the row bound in proxyState.
 */
public class POSDistributorProxy extends Tag2 implements RealmObjectProxy {

    /**
     * Holds the column index of each POSDistributor field, looked up by name in the schema;
     * super(5) matches the five columns resolved in the constructor.
     */
    static final class POSDistributorColumnInfo extends ColumnInfo {
        long idIndex;
        long distIdIndex;
        long nameIndex;
        long typeIdIndex;
        long posInfoIndex;

        POSDistributorColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("POSDistributor");
            this.idIndex = a("id", objectSchemaInfo);
            this.distIdIndex = a("distId", objectSchemaInfo);
            this.nameIndex = a("name", objectSchemaInfo);
            this.typeIdIndex = a("typeId", objectSchemaInfo);
            this.posInfoIndex = a("posInfo", objectSchemaInfo);
        }

        /**
         * Copies every index from the first argument into the second; a column added to this class
         * must be added here too, or the copy would keep an old index.
         */
        @Override
        protected final void b(ColumnInfo columnInfo, ColumnInfo otherInfo) {
            POSDistributorColumnInfo src = (POSDistributorColumnInfo) columnInfo;
            POSDistributorColumnInfo dst = (POSDistributorColumnInfo) otherInfo;
            dst.idIndex = src.idIndex;
            dst.distIdIndex = src.distIdIndex;
            dst.nameIndex = src.nameIndex;
            dst.typeIdIndex = src.typeIdIndex;
            dst.posInfoIndex = src.posInfoIndex;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();

    /**
     * Field names in the same order as the schema builder declares them, wrapped unmodifiable so
     * callers cannot change the list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fields = new ArrayList<>(5);
        fields.add("id");
        fields.add("distId");
        fields.add("name");
        fields.add("typeId");
        fields.add("posInfo");
        FIELD_NAMES = Collections.unmodifiableList(fields);
    }

    /**
     * Both fields stay null until L8 runs, and every accessor dereferences them, so L8 has to be
     * called first.
     */
    private POSDistributorColumnInfo columnInfo;
    private ProxyState<Tag2> proxyState;

    POSDistributorProxy() {
        this.proxyState.p();
    }

    /**
     * Runs f().e() before reading, as every getter here does; the stored integer is narrowed to
     * int by the cast.
     */
    @Override
    public int getId() {
        this.proxyState.f().e();
        return (int) this.proxyState.g().v(this.columnInfo.idIndex);
    }

    /**
     * Only the branch where i() is false does anything, and it always throws after f().e(); when
     * i() is true the call returns without writing, so the key set when the row was created is
     * never replaced.
     */
    @Override
    public void setId(int id) {
        if (!this.proxyState.i()) {
            this.proxyState.f().e();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public int getDistId() {
        this.proxyState.f().e();
        return (int) this.proxyState.g().v(this.columnInfo.distIdIndex);
    }

    /**
     * Two write paths: when i() is true, the call is ignored unless d() is true and then goes
     * through the row's d() with the row index and a trailing true; otherwise f().e() runs and the
     * row is written directly. The other setters follow the same shape.
     */
    @Override
    public void setDistId(int distId) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            row.d().L(this.columnInfo.distIdIndex, row.getIndex(), distId, true);
            return;
        }
        this.proxyState.f().e();
        this.proxyState.g().g(this.columnInfo.distIdIndex, distId);
    }

    @Override
    public String realmGet$name() {
        this.proxyState.f().e();
        return this.proxyState.g().B(this.columnInfo.nameIndex);
    }

    /**
     * A null name takes a different call than a non-null one on both paths; name is the only
     * scalar column whose last schema flag is false, so it is the only one that receives null
     * here.
     */
    @Override
    public void realmSet$name(String name) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            if (name == null) {
                row.d().M(this.columnInfo.nameIndex, row.getIndex(), true);
                return;
            } else {
                row.d().N(this.columnInfo.nameIndex, row.getIndex(), name, true);
                return;
            }
        }
        this.proxyState.f().e();
        if (name == null) {
            this.proxyState.g().j(this.columnInfo.nameIndex);
        } else {
            this.proxyState.g().a(this.columnInfo.nameIndex, name);
        }
    }

    @Override
    public int getTypeId() {
        this.proxyState.f().e();
        return (int) this.proxyState.g().v(this.columnInfo.typeIdIndex);
    }

    @Override
    public void setTypeId(int typeId) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            Row row = this.proxyState.g();
            row.d().L(this.columnInfo.typeIdIndex, row.getIndex(), typeId, true);
            return;
        }
        this.proxyState.f().e();
        this.proxyState.g().g(this.columnInfo.typeIdIndex, typeId);
    }

    /**
     * Returns null when the A check on the link column is true; otherwise the realm's T builds a
     * Zone from the value m yields for that column.
     */
    @Override
    public Zone getPosInfo() {
        this.proxyState.f().e();
        if (this.proxyState.g().A(this.columnInfo.posInfoIndex)) {
            return null;
        }
        return this.proxyState.f().T(Zone.class, this.proxyState.g().m(this.columnInfo.posInfoIndex), false, Collections.emptyList());
    }

    /**
     * On the i() branch the write is also skipped when e() lists "posInfo", not only when d() is
     * false.
     */
    @Override
    public void setPosInfo(Zone posInfo) {
        if (this.proxyState.i()) {
            if (!this.proxyState.d()) {
                return;
            }
            if (this.proxyState.e().contains("posInfo")) {
                return;
            }
            // An unmanaged Zone is replaced by what the realm's J0 returns before it is linked; a
            // managed one is used as is.
            if (!(posInfo == null || RealmObject.isManaged(posInfo))) {
                posInfo = ((Realm) this.proxyState.f()).J0(posInfo);
            }
            Row row = this.proxyState.g();
            if (posInfo == null) {
                row.z(this.columnInfo.posInfoIndex);
                return;
            }
            // c receives the target before the link is stored; the stored value is the target's
            // own row index, read through its proxy state.
            this.proxyState.c(posInfo);
            row.d().K(this.columnInfo.posInfoIndex, row.getIndex(), ((RealmObjectProxy) posInfo).e5().g().getIndex(), true);
            return;
        }
        this.proxyState.f().e();
        // Null takes the z call on the link column and never reaches the cast below; any other
        // posInfo must be a RealmObjectProxy here, or the cast throws ClassCastException.
        if (posInfo == null) {
            this.proxyState.g().z(this.columnInfo.posInfoIndex);
            return;
        }
        this.proxyState.c(posInfo);
        this.proxyState.g().e(this.columnInfo.posInfoIndex, ((RealmObjectProxy) posInfo).e5().g().getIndex());
    }

    @Override
    public ProxyState<?> e5() {
        return this.proxyState;
    }

    /**
     * Runs its body only while proxyState is null, so a second call keeps the existing state.
     * Column info and the four state values come from the object context that copyOrUpdate fills
     * with g before constructing a proxy.
     */
    @Override
    public void L8() {
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
            this.columnInfo = (POSDistributorColumnInfo) objectContext.c();
            ProxyState<Tag2> proxyState = new ProxyState<>(this);
            this.proxyState = proxyState;
            proxyState.r(objectContext.e());
            this.proxyState.s(objectContext.f());
            this.proxyState.o(objectContext.b());
            this.proxyState.q(objectContext.d());
        }
    }

    /**
     * The same name given to the schema builder and looked up by the column info.
     */
    public static String getTableName() {
        return "POSDistributor";
    }

    /**
     * Returns the cached result when newObject was copied before. Otherwise the managed object is
     * created with newObject's id as its key and cached before any field is copied, so a link
     * graph that leads back to newObject finds this object instead of creating it again.
     */
    public static Tag2 copy(Realm realm, Tag2 newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Tag2) cachedRealmObject;
        }
        Tag2 realmObject = realm.T0(Tag2.class, newObject.getId(), false, Collections.emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.setDistId(newObject.getDistId());
        realmObject.realmSet$name(newObject.realmGet$name());
        realmObject.setTypeId(newObject.getTypeId());
        // The link is resolved through the cache first; only an unseen Zone goes through
        // POSInfoProxy.copyOrUpdate, with the same update flag this call received.
        Zone posInfoObj = newObject.getPosInfo();
        if (posInfoObj == null) {
            realmObject.setPosInfo(null);
        } else {
            Zone cachePosInfo = (Zone) cache.get(posInfoObj);
            if (cachePosInfo != null) {
                realmObject.setPosInfo(cachePosInfo);
            } else {
                realmObject.setPosInfo(POSInfoProxy.copyOrUpdate(realm, posInfoObj, update, cache));
            }
        }
        return realmObject;
    }

    /**
     * Example: update is true and id 7 exists at row 3, so a proxy is bound to row 3 and update
     * overwrites its fields. If no row has id 7, or update is false, copy creates a new object
     * instead.
     */
    public static Tag2 copyOrUpdate(Realm realm, Tag2 object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        boolean canCreate;
        Tag2 realmObject = null;
        // For an object already tied to a realm, differing b values raise
        // IllegalArgumentException, and a matching path means it already lives here, so it is
        // returned as is.
        if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).e5().f() != null) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).e5().f();
            if (otherRealm.b != realm.b) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            } else if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // Taken before the cache lookup but used only when an existing row is found.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        RealmObjectProxy realmObjectProxy = cache.get(object);
        if (realmObjectProxy != null) {
            return (Tag2) realmObjectProxy;
        }
        if (update) {
            Table table = realm.u1(Tag2.class);
            long pkColumnIndex = ((POSDistributorColumnInfo) realm.e0().f(Tag2.class)).idIndex;
            // Finds the row whose primary key equals the object's id; -1 means there is none.
            long rowIndex = table.h(pkColumnIndex, object.getId());
            if (rowIndex == -1) {
                canCreate = false;
            } else {
                try {
                    // The context is filled with the realm, the found row and the column info
                    // before the proxy is built, since its L8 reads them back; a runs in finally
                    // whether or not construction throws.
                    objectContext.g(realm, table.u(rowIndex), realm.e0().f(Tag2.class), false, Collections.emptyList());
                    realmObject = new POSDistributorProxy();
                    // Cached before update runs, for the same reason copy caches early.
                    cache.put(object, (RealmObjectProxy) realmObject);
                    canCreate = update;
                } finally {
                    objectContext.a();
                }
            }
        } else {
            canCreate = update;
        }
        // realmObject is non-null only on the update branch, which is the only case where canCreate is
        // true.
        return canCreate ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Overwrites every non-key field of an existing object; id is not written because the row was
     * found by it. Unlike copy, an unseen Zone is always passed on with update set to true.
     */
    static Tag2 update(Realm realm, Tag2 realmObject, Tag2 newObject, Map<RealmModel, RealmObjectProxy> cache) {
        realmObject.setDistId(newObject.getDistId());
        realmObject.realmSet$name(newObject.realmGet$name());
        realmObject.setTypeId(newObject.getTypeId());
        Zone posInfoObj = newObject.getPosInfo();
        if (posInfoObj == null) {
            realmObject.setPosInfo(null);
        } else {
            Zone cachePosInfo = (Zone) cache.get(posInfoObj);
            if (cachePosInfo != null) {
                realmObject.setPosInfo(cachePosInfo);
            } else {
                realmObject.setPosInfo(POSInfoProxy.copyOrUpdate(realm, posInfoObj, true, cache));
            }
        }
        return realmObject;
    }

    /**
     * Each call resolves a fresh set of indices from the given schema.
     */
    public static POSDistributorColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new POSDistributorColumnInfo(osSchemaInfo);
    }

    /**
     * id is flagged true in all three boolean positions and is the column used as primary key
     * throughout this class. The other integers have only the last flag set, name has none, and
     * posInfo links to the POSInfo table.
     */
    private static OsObjectSchemaInfo buildSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("POSDistributor", 5, 0);
        builder.b("id", RealmFieldType.INTEGER, true, true, true);
        builder.b("distId", RealmFieldType.INTEGER, false, false, true);
        builder.b("name", RealmFieldType.STRING, false, false, false);
        builder.b("typeId", RealmFieldType.INTEGER, false, false, true);
        builder.a("posInfo", RealmFieldType.OBJECT, "POSInfo");
        return builder.c();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    /**
     * Reports posInfo only by its table name, not its contents. Example: id 4, distId 2, no name,
     * typeId 1 and no link give POSDistributor =
     * proxy[{id:4},{distId:2},{name:null},{typeId:1},{posInfo:null}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        return "POSDistributor = proxy[" +
                "{id:" + getId() + "}" +
                "," +
                "{distId:" + getDistId() + "}" +
                "," +
                "{name:" + (realmGet$name() != null ? realmGet$name() : "null") + "}" +
                "," +
                "{typeId:" + getTypeId() + "}" +
                "," +
                "{posInfo:" + (getPosInfo() != null ? "POSInfo" : "null") + "}" +
                "]";
    }
    /**
     * Writes the object straight into the native table and returns its row index; an object
     * already in a realm at the same path is not written, and its existing index is returned.
     */
    public static long insert(Realm realm, Tag2 object, Map<RealmModel, Long> cache) {
        long rowIndex;
        if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).e5().f() != null) {
            if (((RealmObjectProxy) object).e5().f().getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).e5().g().getIndex();
            }
        }
        Table table = realm.u1(Tag2.class);
        long tableNativePtr = table.getNativePtr();
        POSDistributorColumnInfo columnInfo = (POSDistributorColumnInfo) realm.e0().f(Tag2.class);
        long pkColumnIndex = columnInfo.idIndex;
        Object primaryKeyValue = Integer.valueOf(object.getId());
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getId());
        } else {
            rowIndex = -1;
        }
        // No row with this id yields -1, and a new row is created with the id as its key; a match
        // passes the key to Table.P instead.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getId());
        } else {
            Table.P(primaryKeyValue);
        }
        // Cached before the link is written, so an inserted Zone whose links lead back to this
        // object reuses rowIndex rather than inserting it again.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.distIdIndex, rowIndex, object.getDistId(), false);
        // A null name is skipped rather than written, so the column keeps whatever the row already
        // held; insertOrUpdate writes null instead.
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIdIndex, rowIndex, object.getTypeId(), false);
        // A null posInfo likewise leaves the link untouched. A Zone already in the cache reuses
        // its row index; otherwise POSInfoProxy.insert writes it first.
        Zone zone = object.getPosInfo();
        if (zone != null) {
            Long cacheIndexPosInfo = cache.get(zone);
            if (cacheIndexPosInfo == null) {
                cacheIndexPosInfo = Long.valueOf(POSInfoProxy.insert(realm, zone, cache));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.posInfoIndex, rowIndex, cacheIndexPosInfo, false);
        }
        return rowIndex;
    }

    /**
     * Resolves the table, its native pointer and the column info once, then handles each element
     * like insert; elements must be Tag2 instances or the cast throws ClassCastException.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel, Long> cache) {
        long rowIndex;
        Table table = realm.u1(Tag2.class);
        long tableNativePtr = table.getNativePtr();
        POSDistributorColumnInfo columnInfo = (POSDistributorColumnInfo) realm.e0().f(Tag2.class);
        long pkColumnIndex = columnInfo.idIndex;
        while (iterator.hasNext()) {
            Tag2 object = (Tag2) iterator.next();
            // Elements already in the cache, including repeats within the iterator, are skipped,
            // so each is written at most once per call.
            if (!cache.containsKey(object)) {
                if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).e5().f() != null) {
                    if (((RealmObjectProxy) object).e5().f().getPath().equals(realm.getPath())) {
                        // An element living in a realm at the same path only has its existing
                        // index recorded.
                        cache.put(object, ((RealmObjectProxy) object).e5().g().getIndex());
                        continue;
                    }
                }
                Object primaryKeyValue = Integer.valueOf(object.getId());
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getId());
                } else {
                    rowIndex = -1;
                }
                if (rowIndex == -1) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getId());
                } else {
                    Table.P(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.distIdIndex, rowIndex, object.getDistId(), false);
                String realmGet$name = object.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIdIndex, rowIndex, object.getTypeId(), false);
                Zone zone = object.getPosInfo();
                if (zone != null) {
                    Long cacheIndexPosInfo = cache.get(zone);
                    if (cacheIndexPosInfo == null) {
                        cacheIndexPosInfo = POSInfoProxy.insert(realm, zone, cache);
                    }
                    table.K(columnInfo.posInfoIndex, rowIndex, cacheIndexPosInfo, false);
                }
            }
        }
    }

    /**
     * Like insert, but a found row is reused without the Table.P call, and null values are written
     * too: a null name stores null and a null posInfo clears the link, so the row ends up matching
     * the object in every column written here.
     */
    public static long insertOrUpdate(Realm realm, Tag2 object, Map<RealmModel, Long> cache) {
        long rowIndex;
        if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).e5().f() != null) {
            if (((RealmObjectProxy) object).e5().f().getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).e5().g().getIndex();
            }
        }
        Table table = realm.u1(Tag2.class);
        long tableNativePtr = table.getNativePtr();
        POSDistributorColumnInfo columnInfo = (POSDistributorColumnInfo) realm.e0().f(Tag2.class);
        long pkColumnIndex = columnInfo.idIndex;
        if (Integer.valueOf(object.getId()) != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getId());
        } else {
            rowIndex = -1;
        }
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Integer.valueOf(object.getId()));
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.distIdIndex, rowIndex, object.getDistId(), false);
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIdIndex, rowIndex, object.getTypeId(), false);
        Zone posInfoObj = object.getPosInfo();
        if (posInfoObj != null) {
            Long cachePosInfo = cache.get(posInfoObj);
            if (cachePosInfo == null) {
                cachePosInfo = Long.valueOf(POSInfoProxy.insertOrUpdate(realm, posInfoObj, cache));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.posInfoIndex, rowIndex, cachePosInfo, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.posInfoIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Applies insertOrUpdate's per-object steps to each element, with the same cache skip and
     * same-path shortcut as insertList.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel, Long> cache) {
        long rowIndex;
        Table table = realm.u1(Tag2.class);
        long tableNativePtr = table.getNativePtr();
        POSDistributorColumnInfo columnInfo = (POSDistributorColumnInfo) realm.e0().f(Tag2.class);
        long pkColumnIndex = columnInfo.idIndex;
        while (iterator.hasNext()) {
            Tag2 object = (Tag2) iterator.next();
            if (!cache.containsKey(object)) {
                if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).e5().f() != null) {
                    if (((RealmObjectProxy) object).e5().f().getPath().equals(realm.getPath())) {
                        cache.put(object, ((RealmObjectProxy) object).e5().g().getIndex());
                        continue;
                    }
                }
                if (Integer.valueOf(object.getId()) != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getId());
                } else {
                    rowIndex = -1;
                }
                if (rowIndex == -1) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getId());
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.distIdIndex, rowIndex, object.getDistId(), false);
                String realmGet$name = object.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIdIndex, rowIndex, object.getTypeId(), false);
                Zone posInfoObj = object.getPosInfo();
                if (posInfoObj != null) {
                    Long cachePosInfo = cache.get(posInfoObj);
                    if (cachePosInfo == null) {
                        cachePosInfo = POSInfoProxy.insertOrUpdate(realm, posInfoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.posInfoIndex, rowIndex, cachePosInfo, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.posInfoIndex, rowIndex);
                }
            }
        }
    }
}
