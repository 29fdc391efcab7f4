/*
 * Backs Site objects with rows of the Location table. The proxy's getters and setters read and
 * write the 17 persisted columns through a ProxyState and a LocationColumnInfo, and both of these
 * are set by L8. LocationColumnInfo supplies the column indexes, and its field order matches
 * FIELD_NAMES and the expected schema built when the class loads. The static copy, copyOrUpdate
 * and update methods turn a Site graph into managed proxies. The insert, insertList,
 * insertOrUpdate and insertOrUpdateList methods write rows directly to the native table and return
 * or record row indexes. All of them share a cache supplied by the caller and keyed by source
 * object. Each object is added to the cache before its Store, Category and parentLocation links
 * are followed, so a self-referencing chain of parentLocation links ends instead of recursing.
 */
package io.realm;

import app.model.Profile;
import app.model.Site;
import model.Store;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Extends the Site model so a managed instance can be passed wherever a Site is expected. Each
 * persisted accessor is overridden to go through proxyState and columnInfo instead of the fields
 * inherited from Site. Each static method casts its model objects to LocationRealmProxyInterface,
 * so any Site given to them has to implement that interface or the cast throws ClassCastException.
 */
@SuppressWarnings("all")
public class LocationRealmProxy extends Site
    implements RealmObjectProxy {

    /**
     * Holds one column index per persisted field, and every accessor and static writer in this
     * class passes these indexes to the row or the table. The argument 17 given to super matches
     * the 17 names in FIELD_NAMES and the 17 properties in createExpectedObjectSchemaInfo. A new
     * field therefore has to be added to all three lists, and to the copy method b below, in the
     * same position.
     */
    static final class LocationColumnInfo extends ColumnInfo {
        /**
         * Column of the primary key. copyOrUpdate, insert and insertOrUpdate search this column
         * for the source object's id to decide whether a row already exists.
         */
        long idIndex;
        long imageNameIndex;
        long keyIndex;
        long nameIndex;
        long searchPositionIndex;
        long positionIndex;
        long flagsIndex;
        long posKeyIndex;
        long exportPOSKeyIndex;
        long posDescIndex;
        /**
         * First of three link columns. storeIndex, virtualCategoryIndex and parentLocationIndex
         * are read and written as links to rows in other tables, or in this same table, and never
         * as plain values.
         */
        long storeIndex;
        long virtualCategoryIndex;
        long parentLocationIndex;
        /**
         * First of four String columns that hold category keys. None of the methods here parses or
         * checks their contents; the strings are stored and copied exactly as they are given.
         */
        long caseCategoryKeysIndex;
        long innerCategoryKeysIndex;
        long looseCategoryKeysIndex;
        long otherCategoryKeysIndex;

        /**
         * Each index comes from a call that receives the field's name together with the schema
         * info returned for the name Location. Because of this, every name string here must match,
         * letter for letter, the names in createExpectedObjectSchemaInfo and FIELD_NAMES, or the
         * wrong column is used.
         */
        LocationColumnInfo(OsSchemaInfo schemaInfo) {
            super(17);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Location");
            this.idIndex = a("id", objectSchemaInfo);
            this.imageNameIndex = a("imageName", objectSchemaInfo);
            this.keyIndex = a("key", objectSchemaInfo);
            this.nameIndex = a("name", objectSchemaInfo);
            this.searchPositionIndex = a("searchPosition", objectSchemaInfo);
            this.positionIndex = a("position", objectSchemaInfo);
            this.flagsIndex = a("flags", objectSchemaInfo);
            this.posKeyIndex = a("posKey", objectSchemaInfo);
            this.exportPOSKeyIndex = a("exportPOSKey", objectSchemaInfo);
            this.posDescIndex = a("posDesc", objectSchemaInfo);
            this.storeIndex = a("store", objectSchemaInfo);
            this.virtualCategoryIndex = a("virtualCategory", objectSchemaInfo);
            this.parentLocationIndex = a("parentLocation", objectSchemaInfo);
            this.caseCategoryKeysIndex = a("caseCategoryKeys", objectSchemaInfo);
            this.innerCategoryKeysIndex = a("innerCategoryKeys", objectSchemaInfo);
            this.looseCategoryKeysIndex = a("looseCategoryKeys", objectSchemaInfo);
            this.otherCategoryKeysIndex = a("otherCategoryKeys", objectSchemaInfo);
        }

        /**
         * Copies all 17 indexes from rawSrc into rawDst. Both arguments must really be
         * LocationColumnInfo instances, otherwise the casts throw ClassCastException. Any index
         * field that is added to the class but left out of this method keeps its old value in dst.
         */
        @Override
        protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final LocationColumnInfo src = (LocationColumnInfo) rawSrc;
            final LocationColumnInfo dst = (LocationColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.imageNameIndex = src.imageNameIndex;
            dst.keyIndex = src.keyIndex;
            dst.nameIndex = src.nameIndex;
            dst.searchPositionIndex = src.searchPositionIndex;
            dst.positionIndex = src.positionIndex;
            dst.flagsIndex = src.flagsIndex;
            dst.posKeyIndex = src.posKeyIndex;
            dst.exportPOSKeyIndex = src.exportPOSKeyIndex;
            dst.posDescIndex = src.posDescIndex;
            dst.storeIndex = src.storeIndex;
            dst.virtualCategoryIndex = src.virtualCategoryIndex;
            dst.parentLocationIndex = src.parentLocationIndex;
            dst.caseCategoryKeysIndex = src.caseCategoryKeysIndex;
            dst.innerCategoryKeysIndex = src.innerCategoryKeysIndex;
            dst.looseCategoryKeysIndex = src.looseCategoryKeysIndex;
            dst.otherCategoryKeysIndex = src.otherCategoryKeysIndex;
        }
    }

    /**
     * Built only once, when the class loads, and getExpectedObjectSchemaInfo returns this same
     * instance on every call. Java runs static initializers in text order, so this field is set
     * before the static block below fills FIELD_NAMES.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Read-only list of the 17 persisted field names. Because it is wrapped with
     * Collections.unmodifiableList, any add or remove call on it throws
     * UnsupportedOperationException.
     */
    private static final List<String> FIELD_NAMES;

    // Persisted field names in schema order
    static {
        // The initial capacity of 17 equals the number of names added below, so the backing list
        // never needs to grow.
        List<String> fieldNames = new ArrayList<String>(17);
        fieldNames.add("id");
        fieldNames.add("imageName");
        fieldNames.add("key");
        fieldNames.add("name");
        fieldNames.add("searchPosition");
        fieldNames.add("position");
        fieldNames.add("flags");
        fieldNames.add("posKey");
        fieldNames.add("exportPOSKey");
        fieldNames.add("posDesc");
        fieldNames.add("store");
        fieldNames.add("virtualCategory");
        fieldNames.add("parentLocation");
        fieldNames.add("caseCategoryKeys");
        fieldNames.add("innerCategoryKeys");
        fieldNames.add("looseCategoryKeys");
        fieldNames.add("otherCategoryKeys");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    @SuppressWarnings("unused")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Location", 17, 0);
        builder.b("id", RealmFieldType.INTEGER, true, true, true);
        builder.b("imageName", RealmFieldType.STRING, false, false, false);
        builder.b("key", RealmFieldType.STRING, false, false, false);
        builder.b("name", RealmFieldType.STRING, false, false, false);
        builder.b("searchPosition", RealmFieldType.INTEGER, false, false, true);
        builder.b("position", RealmFieldType.INTEGER, false, false, true);
        builder.b("flags", RealmFieldType.STRING, false, false, false);
        builder.b("posKey", RealmFieldType.INTEGER, false, false, false);
        builder.b("exportPOSKey", RealmFieldType.INTEGER, false, false, false);
        builder.b("posDesc", RealmFieldType.STRING, false, false, false);
        // The three link properties use a different builder call that names the target class.
        // parentLocation targets Location itself, so locations can form chains and even loops, and
        // this is why copy and insert put each object into the cache before following its links.
        // virtualCategory targets the class named Category, while its Java type in this file is
        // Profile.
        builder.a("store", RealmFieldType.OBJECT, "Store");
        builder.a("virtualCategory", RealmFieldType.OBJECT, "Category");
        builder.a("parentLocation", RealmFieldType.OBJECT, "Location");
        builder.b("caseCategoryKeys", RealmFieldType.STRING, false, false, false);
        builder.b("innerCategoryKeys", RealmFieldType.STRING, false, false, false);
        builder.b("looseCategoryKeys", RealmFieldType.STRING, false, false, false);
        builder.b("otherCategoryKeys", RealmFieldType.STRING, false, false, false);
        return builder.c();
    }

    /**
     * columnInfo and proxyState both stay null until L8 assigns them. Every getter and setter
     * dereferences them, so an accessor that runs before L8 fails with NullPointerException.
     */
    private LocationColumnInfo columnInfo;
    private ProxyState<Site> proxyState;

    LocationRealmProxy() {
        proxyState.p();
    }

    @Override
    public void L8() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
        this.columnInfo = (LocationColumnInfo) context.c();
        this.proxyState = new ProxyState<>(this);
        proxyState.r(context.e());
        proxyState.s(context.f());
        proxyState.o(context.b());
        proxyState.q(context.d());
    }

    @Override
    public int getId() {
        proxyState.f().e();
        return (int) proxyState.g().v(columnInfo.idIndex);
    }

    @Override
    public void setId(int value) {
        if (proxyState.i()) {
            // Primary Key
            return;
        }
        proxyState.f().e();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String getImageName() {
        proxyState.f().e();
        return proxyState.g().B(columnInfo.imageNameIndex);
    }

    @Override
    public void setImageName(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.d().M(columnInfo.imageNameIndex, row.getIndex(), true);
                return;
            }
            row.d().N(columnInfo.imageNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().e();
        if (value == null) {
            proxyState.g().j(columnInfo.imageNameIndex);
            return;
        }
        proxyState.g().a(columnInfo.imageNameIndex, value);
    }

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
            Row row = proxyState.g();
            if (value == null) {
                row.d().M(columnInfo.keyIndex, row.getIndex(), true);
                return;
            }
            row.d().N(columnInfo.keyIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().e();
        if (value == null) {
            proxyState.g().j(columnInfo.keyIndex);
            return;
        }
        proxyState.g().a(columnInfo.keyIndex, value);
    }

    @Override
    public String realmGet$name() {
        proxyState.f().e();
        return proxyState.g().B(columnInfo.nameIndex);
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

    @Override
    public int getSearchPosition() {
        proxyState.f().e();
        return (int) proxyState.g().v(columnInfo.searchPositionIndex);
    }

    @Override
    public void setSearchPosition(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.d().L(columnInfo.searchPositionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().e();
        proxyState.g().g(columnInfo.searchPositionIndex, value);
    }

    @Override
    public int getPosition() {
        proxyState.f().e();
        return (int) proxyState.g().v(columnInfo.positionIndex);
    }

    @Override
    public void setPosition(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.d().L(columnInfo.positionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().e();
        proxyState.g().g(columnInfo.positionIndex, value);
    }

    @Override
    public String getFlags() {
        proxyState.f().e();
        return proxyState.g().B(columnInfo.flagsIndex);
    }

    @Override
    public void setFlags(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.d().M(columnInfo.flagsIndex, row.getIndex(), true);
                return;
            }
            row.d().N(columnInfo.flagsIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().e();
        if (value == null) {
            proxyState.g().j(columnInfo.flagsIndex);
            return;
        }
        proxyState.g().a(columnInfo.flagsIndex, value);
    }

    @Override
    public Integer getPosKey() {
        proxyState.f().e();
        if (proxyState.g().i(columnInfo.posKeyIndex)) {
            return null;
        }
        return (int) proxyState.g().v(columnInfo.posKeyIndex);
    }

    @Override
    public void setPosKey(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.d().M(columnInfo.posKeyIndex, row.getIndex(), true);
                return;
            }
            row.d().L(columnInfo.posKeyIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().e();
        if (value == null) {
            proxyState.g().j(columnInfo.posKeyIndex);
            return;
        }
        proxyState.g().g(columnInfo.posKeyIndex, value);
    }

    @Override
    public Integer getExportPOSKey() {
        proxyState.f().e();
        if (proxyState.g().i(columnInfo.exportPOSKeyIndex)) {
            return null;
        }
        return (int) proxyState.g().v(columnInfo.exportPOSKeyIndex);
    }

    @Override
    public void setExportPOSKey(Integer value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.d().M(columnInfo.exportPOSKeyIndex, row.getIndex(), true);
                return;
            }
            row.d().L(columnInfo.exportPOSKeyIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().e();
        if (value == null) {
            proxyState.g().j(columnInfo.exportPOSKeyIndex);
            return;
        }
        proxyState.g().g(columnInfo.exportPOSKeyIndex, value);
    }

    @Override
    public String getPosDesc() {
        proxyState.f().e();
        return proxyState.g().B(columnInfo.posDescIndex);
    }

    @Override
    public void setPosDesc(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.d().M(columnInfo.posDescIndex, row.getIndex(), true);
                return;
            }
            row.d().N(columnInfo.posDescIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().e();
        if (value == null) {
            proxyState.g().j(columnInfo.posDescIndex);
            return;
        }
        proxyState.g().a(columnInfo.posDescIndex, value);
    }

    @Override
    public Store getStore() {
        proxyState.f().e();
        if (proxyState.g().A(columnInfo.storeIndex)) {
            return null;
        }
        return proxyState.f().T(Store.class, proxyState.g().m(columnInfo.storeIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void setStore(Store value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("store")) {
                return;
            }
            // A value that RealmObject.isManaged reports as unmanaged is first passed through J0
            // on the realm. Because of the cast, the realm here has to be a Realm and not some
            // other BaseRealm.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.f()).J0(value);
            }

            Row row = proxyState.g();
            // A null value clears the link through z on the row and returns before proxyState.c is
            // ever called.
            if (value == null) {
                row.z(columnInfo.storeIndex);
                return;
            }
            proxyState.c(value);
            row.d().K(columnInfo.storeIndex, row.getIndex(), ((RealmObjectProxy) value).e5().g().getIndex(), true);
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().z(columnInfo.storeIndex);
                return;
            }
            proxyState.c(value);
            proxyState.g().e(columnInfo.storeIndex, ((RealmObjectProxy) value).e5().g().getIndex());
        }
    }

    @Override
    public Profile getVirtualCategory() {
        proxyState.f().e();
        if (proxyState.g().A(columnInfo.virtualCategoryIndex)) {
            return null;
        }
        return proxyState.f().T(Profile.class, proxyState.g().m(columnInfo.virtualCategoryIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void setVirtualCategory(Profile value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("virtualCategory")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.f()).J0(value);
            }

            Row row = proxyState.g();
            if (value == null) {
                row.z(columnInfo.virtualCategoryIndex);
                return;
            }
            proxyState.c(value);
            row.d().K(columnInfo.virtualCategoryIndex, row.getIndex(), ((RealmObjectProxy) value).e5().g().getIndex(), true);
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().z(columnInfo.virtualCategoryIndex);
                return;
            }
            proxyState.c(value);
            proxyState.g().e(columnInfo.virtualCategoryIndex, ((RealmObjectProxy) value).e5().g().getIndex());
        }
    }

    @Override
    public Site getParentLocation() {
        proxyState.f().e();
        if (proxyState.g().A(columnInfo.parentLocationIndex)) {
            return null;
        }
        return proxyState.f().T(Site.class, proxyState.g().m(columnInfo.parentLocationIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void setParentLocation(Site value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            if (proxyState.e().contains("parentLocation")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.f()).J0(value);
            }

            Row row = proxyState.g();
            if (value == null) {
                row.z(columnInfo.parentLocationIndex);
                return;
            }
            proxyState.c(value);
            row.d().K(columnInfo.parentLocationIndex, row.getIndex(), ((RealmObjectProxy) value).e5().g().getIndex(), true);
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().z(columnInfo.parentLocationIndex);
                return;
            }
            proxyState.c(value);
            proxyState.g().e(columnInfo.parentLocationIndex, ((RealmObjectProxy) value).e5().g().getIndex());
        }
    }

    @Override
    public String getCaseCategoryKeys() {
        proxyState.f().e();
        return proxyState.g().B(columnInfo.caseCategoryKeysIndex);
    }

    @Override
    public void setCaseCategoryKeys(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.d().M(columnInfo.caseCategoryKeysIndex, row.getIndex(), true);
                return;
            }
            row.d().N(columnInfo.caseCategoryKeysIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().e();
        if (value == null) {
            proxyState.g().j(columnInfo.caseCategoryKeysIndex);
            return;
        }
        proxyState.g().a(columnInfo.caseCategoryKeysIndex, value);
    }

    @Override
    public String getInnerCategoryKeys() {
        proxyState.f().e();
        return proxyState.g().B(columnInfo.innerCategoryKeysIndex);
    }

    @Override
    public void setInnerCategoryKeys(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.d().M(columnInfo.innerCategoryKeysIndex, row.getIndex(), true);
                return;
            }
            row.d().N(columnInfo.innerCategoryKeysIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().e();
        if (value == null) {
            proxyState.g().j(columnInfo.innerCategoryKeysIndex);
            return;
        }
        proxyState.g().a(columnInfo.innerCategoryKeysIndex, value);
    }

    @Override
    public String getLooseCategoryKeys() {
        proxyState.f().e();
        return proxyState.g().B(columnInfo.looseCategoryKeysIndex);
    }

    @Override
    public void setLooseCategoryKeys(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.d().M(columnInfo.looseCategoryKeysIndex, row.getIndex(), true);
                return;
            }
            row.d().N(columnInfo.looseCategoryKeysIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().e();
        if (value == null) {
            proxyState.g().j(columnInfo.looseCategoryKeysIndex);
            return;
        }
        proxyState.g().a(columnInfo.looseCategoryKeysIndex, value);
    }

    @Override
    public String getOtherCategoryKeys() {
        proxyState.f().e();
        return proxyState.g().B(columnInfo.otherCategoryKeysIndex);
    }

    @Override
    public void setOtherCategoryKeys(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.d().M(columnInfo.otherCategoryKeysIndex, row.getIndex(), true);
                return;
            }
            row.d().N(columnInfo.otherCategoryKeysIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f().e();
        if (value == null) {
            proxyState.g().j(columnInfo.otherCategoryKeysIndex);
            return;
        }
        proxyState.g().a(columnInfo.otherCategoryKeysIndex, value);
    }

    @Override
    public ProxyState<?> e5() {
        return proxyState;
    }

    /**
     * Returns the schema name Location, which differs from Site, the Java class that this proxy
     * extends.
     */
    public static String getSimpleClassName() {
        return "Location";
    }

    /**
     * Creates the managed object for realmObject's id through T0 on the realm, then copies every
     * other field onto the proxy that T0 returns. The source is put into the cache before any link
     * is followed, which lets a loop end. Example: A's parent is B and B's parent is A. copy(A)
     * caches A and copies B through copyOrUpdate. When B's parent is handled, A's proxy is found
     * in the cache instead of being copied again.
     */
    public static Site copy(Realm realm, Site realmObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A source that was already copied earlier in the same pass returns its earlier proxy, and
        // no second object is created for it.
        RealmObjectProxy cachedRealmObject = cache.get(realmObject);
        if (cachedRealmObject != null) {
            return (Site) cachedRealmObject;
        }

        Site proxy = (Site)realm.T0(Site.class, realmObject.getId(), false, Collections.<String>emptyList());
        cache.put(realmObject, (RealmObjectProxy)proxy);
        Site obj = proxy;
        LocationRealmProxyInterface objSource = (LocationRealmProxyInterface)realmObject;
        obj.setImageName(objSource.getImageName());
        ((LocationRealmProxyInterface) obj).realmSet$key(objSource.realmGet$key());
        ((LocationRealmProxyInterface) obj).realmSet$name(objSource.realmGet$name());
        obj.setSearchPosition(objSource.getSearchPosition());
        obj.setPosition(objSource.getPosition());
        obj.setFlags(objSource.getFlags());
        obj.setPosKey(objSource.getPosKey());
        obj.setExportPOSKey(objSource.getExportPOSKey());
        obj.setPosDesc(objSource.getPosDesc());

        // Special handling for link loops
        Store storeObj = objSource.getStore();
        // A null store clears the link. A store that is already in the cache reuses its cached
        // proxy. Any other store goes through StoreRealmProxy.copyOrUpdate with the caller's
        // update flag and the same cache, so nested objects follow the choice made at the top
        // level.
        if (storeObj == null) {
            obj.setStore(null);
        } else {
            Store cachestore = (Store) cache.get(storeObj);
            if (cachestore != null) {
                obj.setStore(cachestore);
            } else {
                obj.setStore(StoreRealmProxy.copyOrUpdate(realm, storeObj, update, cache));
            }
        }
        Profile virtualCategoryObj = objSource.getVirtualCategory();
        if (virtualCategoryObj == null) {
            obj.setVirtualCategory(null);
        } else {
            Profile cachevirtualCategory = (Profile) cache.get(virtualCategoryObj);
            if (cachevirtualCategory != null) {
                obj.setVirtualCategory(cachevirtualCategory);
            } else {
                obj.setVirtualCategory(CategoryRealmProxy.copyOrUpdate(realm, virtualCategoryObj, update, cache));
            }
        }
        // For parentLocation this method recurses into copyOrUpdate of this same class. The cache
        // entry added above for realmObject is what stops a loop of parents from recursing
        // forever.
        Site parentLocationObj = objSource.getParentLocation();
        if (parentLocationObj == null) {
            obj.setParentLocation(null);
        } else {
            Site cacheparentLocation = (Site) cache.get(parentLocationObj);
            if (cacheparentLocation != null) {
                obj.setParentLocation(cacheparentLocation);
            } else {
                obj.setParentLocation(LocationRealmProxy.copyOrUpdate(realm, parentLocationObj, update, cache));
            }
        }

        // The four category-key strings are copied after the links. Their values do not depend on
        // the order, since each one is read straight from the source.
        obj.setCaseCategoryKeys(objSource.getCaseCategoryKeys());
        obj.setInnerCategoryKeys(objSource.getInnerCategoryKeys());
        obj.setLooseCategoryKeys(objSource.getLooseCategoryKeys());
        obj.setOtherCategoryKeys(objSource.getOtherCategoryKeys());
        return proxy;
    }

    @SuppressWarnings("cast")
    public static Site copyOrUpdate(Realm realm, Site object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // For an object that already belongs to a realm, differing b values on the two realms
            // end in IllegalArgumentException. If both realms have the same path, the object is
            // returned unchanged and the cache is not touched.
            if (realmObjectProxy.e5().f() != null) {
                BaseRealm otherRealm = realmObjectProxy.e5().f();
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        // The cache is checked only after the realm test above. This means a managed object from a
        // realm with a different path still reaches this point and goes on to be copied.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Site) cachedRealmObject;
        }

        Site realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.u1(Site.class);
            LocationColumnInfo columnInfo = (LocationColumnInfo) realm.e0().f(Site.class);
            long pkColumnKey = columnInfo.idIndex;
            // table.h receives the id column and the source's id, and a result of -1 is taken to
            // mean that no row has that id.
            long rowIndex = table.h(pkColumnKey, object.getId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The context is filled just before the proxy is constructed, and
                    // objectContext.a() sits in finally, so it runs even when construction throws.
                    // The new proxy is put into the cache under the source object before update
                    // runs.
                    objectContext.g(realm, table.u(rowIndex), realm.e0().f(Site.class), false, Collections.<String> emptyList());
                    realmObject = new LocationRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Overwrites every field except id on the existing proxy with the source's values, and passes
     * nulls on to the setters as well. Nested links always go through copyOrUpdate with update set
     * to true, whatever the caller originally passed to copyOrUpdate. Both arguments must
     * implement LocationRealmProxyInterface, otherwise the casts throw ClassCastException.
     */
    static Site update(Realm realm, Site realmObject, Site newObject, Map<RealmModel,RealmObjectProxy> cache) {
        LocationRealmProxyInterface realmObjectTarget = (LocationRealmProxyInterface) realmObject;
        LocationRealmProxyInterface realmObjectSource = (LocationRealmProxyInterface) newObject;
        realmObjectTarget.setImageName(realmObjectSource.getImageName());
        realmObjectTarget.realmSet$key(realmObjectSource.realmGet$key());
        realmObjectTarget.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectTarget.setSearchPosition(realmObjectSource.getSearchPosition());
        realmObjectTarget.setPosition(realmObjectSource.getPosition());
        realmObjectTarget.setFlags(realmObjectSource.getFlags());
        realmObjectTarget.setPosKey(realmObjectSource.getPosKey());
        realmObjectTarget.setExportPOSKey(realmObjectSource.getExportPOSKey());
        realmObjectTarget.setPosDesc(realmObjectSource.getPosDesc());

        // Uses the same three-way link choice as copy (null, cached, or copyOrUpdate), except that
        // nested objects are always updated when their id already exists.
        Store storeObj = realmObjectSource.getStore();
        if (storeObj == null) {
            realmObjectTarget.setStore(null);
        } else {
            Store cachestore = (Store) cache.get(storeObj);
            if (cachestore != null) {
                realmObjectTarget.setStore(cachestore);
            } else {
                realmObjectTarget.setStore(StoreRealmProxy.copyOrUpdate(realm, storeObj, true, cache));
            }
        }
        Profile virtualCategoryObj = realmObjectSource.getVirtualCategory();
        if (virtualCategoryObj == null) {
            realmObjectTarget.setVirtualCategory(null);
        } else {
            Profile cachevirtualCategory = (Profile) cache.get(virtualCategoryObj);
            if (cachevirtualCategory != null) {
                realmObjectTarget.setVirtualCategory(cachevirtualCategory);
            } else {
                realmObjectTarget.setVirtualCategory(CategoryRealmProxy.copyOrUpdate(realm, virtualCategoryObj, true, cache));
            }
        }
        Site parentLocationObj = realmObjectSource.getParentLocation();
        if (parentLocationObj == null) {
            realmObjectTarget.setParentLocation(null);
        } else {
            Site cacheparentLocation = (Site) cache.get(parentLocationObj);
            if (cacheparentLocation != null) {
                realmObjectTarget.setParentLocation(cacheparentLocation);
            } else {
                realmObjectTarget.setParentLocation(LocationRealmProxy.copyOrUpdate(realm, parentLocationObj, true, cache));
            }
        }

        realmObjectTarget.setCaseCategoryKeys(realmObjectSource.getCaseCategoryKeys());
        realmObjectTarget.setInnerCategoryKeys(realmObjectSource.getInnerCategoryKeys());
        realmObjectTarget.setLooseCategoryKeys(realmObjectSource.getLooseCategoryKeys());
        realmObjectTarget.setOtherCategoryKeys(realmObjectSource.getOtherCategoryKeys());
        return realmObject;
    }

    /**
     * Writes the object directly into the native table and returns its row index without building
     * a proxy. An object that already belongs to a realm at the same path returns its current row
     * index, and nothing is written for it. Otherwise nativeFindFirstInt looks up the row by id,
     * and createRowWithPrimaryKey makes a new row when that lookup returns -1.
     */
    public static long insert(Realm realm, Site object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).e5().f() != null && ((RealmObjectProxy) object).e5().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).e5().g().getIndex();
        }
        Table table = realm.u1(Site.class);
        long tableNativePtr = table.getNativePtr();
        LocationColumnInfo columnInfo = (LocationColumnInfo) realm.e0().f(Site.class);
        long pkColumnKey = columnInfo.idIndex;
        LocationRealmProxyInterface siteObject = (LocationRealmProxyInterface) object;
        Integer primaryKeyValue = siteObject.getId();
        long rowIndex = (primaryKeyValue != null) ? Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, siteObject.getId()) : -1;
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, siteObject.getId());
        } else {
            Table.P(primaryKeyValue);
        }
        // The row index goes into the cache before any link is followed. A parentLocation chain
        // that leads back to this object then links to this row instead of inserting the object a
        // second time.
        cache.put(object, rowIndex);
        // Null Strings, Integers and links are not written at all, so those columns are left as
        // they are in the row. insertOrUpdate, by contrast, writes an explicit null for each of
        // them.
        String realmGet$imageName = ((LocationRealmProxyInterface)object).getImageName();
        if (realmGet$imageName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageNameIndex, rowIndex, realmGet$imageName, false);
        }
        String realmGet$key = ((LocationRealmProxyInterface)object).realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
        }
        String realmGet$name = ((LocationRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        // searchPosition and position are ints, so they are always written, widened to long, with
        // no null check.
        Table.nativeSetLong(tableNativePtr, columnInfo.searchPositionIndex, rowIndex, ((LocationRealmProxyInterface)object).getSearchPosition(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, ((LocationRealmProxyInterface)object).getPosition(), false);
        String realmGet$flags = ((LocationRealmProxyInterface)object).getFlags();
        if (realmGet$flags != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.flagsIndex, rowIndex, realmGet$flags, false);
        }
        // Integer fields are read as Number and written with longValue(), so a posKey of 12 is
        // stored as 12L.
        Number realmGet$posKey = ((LocationRealmProxyInterface)object).getPosKey();
        if (realmGet$posKey != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.posKeyIndex, rowIndex, realmGet$posKey.longValue(), false);
        }
        Number realmGet$exportPOSKey = ((LocationRealmProxyInterface)object).getExportPOSKey();
        if (realmGet$exportPOSKey != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.exportPOSKeyIndex, rowIndex, realmGet$exportPOSKey.longValue(), false);
        }
        String realmGet$posDesc = ((LocationRealmProxyInterface)object).getPosDesc();
        if (realmGet$posDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.posDescIndex, rowIndex, realmGet$posDesc, false);
        }

        // For each link, a target that is already in the cache reuses its cached row index.
        // Otherwise StoreRealmProxy.insert writes the target first and returns its row index, and
        // the link then points to that row. The same cache map is passed all the way down, so the
        // whole graph shares it.
        Store storeObj = ((LocationRealmProxyInterface)object).getStore();
        if (storeObj != null) {
            Long cachestore = cache.get(storeObj);
            if (cachestore == null) {
                cachestore = StoreRealmProxy.insert(realm, storeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.storeIndex, rowIndex, cachestore, false);
        }

        Profile virtualCategoryObj = ((LocationRealmProxyInterface)object).getVirtualCategory();
        if (virtualCategoryObj != null) {
            Long cachevirtualCategory = cache.get(virtualCategoryObj);
            if (cachevirtualCategory == null) {
                cachevirtualCategory = CategoryRealmProxy.insert(realm, virtualCategoryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.virtualCategoryIndex, rowIndex, cachevirtualCategory, false);
        }

        // The recursive call to LocationRealmProxy.insert for the parent relies on the cache entry
        // made earlier for object. A chain of n distinct parents therefore inserts n rows, one for
        // each parent.
        Site parentLocationObj = ((LocationRealmProxyInterface)object).getParentLocation();
        if (parentLocationObj != null) {
            Long cacheparentLocation = cache.get(parentLocationObj);
            if (cacheparentLocation == null) {
                cacheparentLocation = LocationRealmProxy.insert(realm, parentLocationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.parentLocationIndex, rowIndex, cacheparentLocation, false);
        }
        String realmGet$caseCategoryKeys = ((LocationRealmProxyInterface)object).getCaseCategoryKeys();
        if (realmGet$caseCategoryKeys != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.caseCategoryKeysIndex, rowIndex, realmGet$caseCategoryKeys, false);
        }
        String realmGet$innerCategoryKeys = ((LocationRealmProxyInterface)object).getInnerCategoryKeys();
        if (realmGet$innerCategoryKeys != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.innerCategoryKeysIndex, rowIndex, realmGet$innerCategoryKeys, false);
        }
        String realmGet$looseCategoryKeys = ((LocationRealmProxyInterface)object).getLooseCategoryKeys();
        if (realmGet$looseCategoryKeys != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.looseCategoryKeysIndex, rowIndex, realmGet$looseCategoryKeys, false);
        }
        String realmGet$otherCategoryKeys = ((LocationRealmProxyInterface)object).getOtherCategoryKeys();
        if (realmGet$otherCategoryKeys != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.otherCategoryKeysIndex, rowIndex, realmGet$otherCategoryKeys, false);
        }
        return rowIndex;
    }

    /**
     * Applies the insert logic to every object from the iterator, but looks up the table, the
     * column info and the id column only once for the whole batch. Objects already in the cache
     * are skipped. A duplicate in the iterator, or an object already written as the link target of
     * an earlier object, is therefore written only once. Links in this method are set through
     * table.K instead of the nativeSetLink calls that insert uses.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.u1(Site.class);
        long tableNativePtr = table.getNativePtr();
        LocationColumnInfo columnInfo = (LocationColumnInfo) realm.e0().f(Site.class);
        long pkColumnKey = columnInfo.idIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = objects.next();
            if(!cache.containsKey(object)) {
                // A managed object from a realm at the same path is recorded with its current row
                // index and nothing is written for it. Later links to that object reuse the
                // recorded row.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).e5().f() != null && ((RealmObjectProxy) object).e5().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).e5().g().getIndex());
                    continue;
                }
                LocationRealmProxyInterface siteObject = (LocationRealmProxyInterface) object;
                Integer primaryKeyValue = siteObject.getId();
                long rowIndex = (primaryKeyValue != null) ? Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, siteObject.getId()) : -1;
                if (rowIndex == -1) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, siteObject.getId());
                } else {
                    Table.P(primaryKeyValue);
                }
                // The row index is cached before links are followed, for the same loop-ending
                // reason as in insert.
                cache.put(object, rowIndex);
                String realmGet$imageName = siteObject.getImageName();
                if (realmGet$imageName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageNameIndex, rowIndex, realmGet$imageName, false);
                }
                String realmGet$key = siteObject.realmGet$key();
                if (realmGet$key != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
                }
                String realmGet$name = siteObject.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.searchPositionIndex, rowIndex, siteObject.getSearchPosition(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, siteObject.getPosition(), false);
                String realmGet$flags = siteObject.getFlags();
                if (realmGet$flags != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.flagsIndex, rowIndex, realmGet$flags, false);
                }
                Number realmGet$posKey = siteObject.getPosKey();
                if (realmGet$posKey != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.posKeyIndex, rowIndex, realmGet$posKey.longValue(), false);
                }
                Number realmGet$exportPOSKey = siteObject.getExportPOSKey();
                if (realmGet$exportPOSKey != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.exportPOSKeyIndex, rowIndex, realmGet$exportPOSKey.longValue(), false);
                }
                String realmGet$posDesc = siteObject.getPosDesc();
                if (realmGet$posDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.posDescIndex, rowIndex, realmGet$posDesc, false);
                }

                // Uses the same link handling as insert: a cached row index is reused when
                // present, and otherwise StoreRealmProxy.insert writes the target first.
                Store storeObj = siteObject.getStore();
                if (storeObj != null) {
                    Long cachestore = cache.get(storeObj);
                    if (cachestore == null) {
                        cachestore = StoreRealmProxy.insert(realm, storeObj, cache);
                    }
                    table.K(columnInfo.storeIndex, rowIndex, cachestore, false);
                }

                Profile virtualCategoryObj = siteObject.getVirtualCategory();
                if (virtualCategoryObj != null) {
                    Long cachevirtualCategory = cache.get(virtualCategoryObj);
                    if (cachevirtualCategory == null) {
                        cachevirtualCategory = CategoryRealmProxy.insert(realm, virtualCategoryObj, cache);
                    }
                    table.K(columnInfo.virtualCategoryIndex, rowIndex, cachevirtualCategory, false);
                }

                Site parentLocationObj = siteObject.getParentLocation();
                if (parentLocationObj != null) {
                    Long cacheparentLocation = cache.get(parentLocationObj);
                    if (cacheparentLocation == null) {
                        cacheparentLocation = LocationRealmProxy.insert(realm, parentLocationObj, cache);
                    }
                    table.K(columnInfo.parentLocationIndex, rowIndex, cacheparentLocation, false);
                }
                String realmGet$caseCategoryKeys = siteObject.getCaseCategoryKeys();
                if (realmGet$caseCategoryKeys != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.caseCategoryKeysIndex, rowIndex, realmGet$caseCategoryKeys, false);
                }
                String realmGet$innerCategoryKeys = siteObject.getInnerCategoryKeys();
                if (realmGet$innerCategoryKeys != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.innerCategoryKeysIndex, rowIndex, realmGet$innerCategoryKeys, false);
                }
                String realmGet$looseCategoryKeys = siteObject.getLooseCategoryKeys();
                if (realmGet$looseCategoryKeys != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.looseCategoryKeysIndex, rowIndex, realmGet$looseCategoryKeys, false);
                }
                String realmGet$otherCategoryKeys = siteObject.getOtherCategoryKeys();
                if (realmGet$otherCategoryKeys != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.otherCategoryKeysIndex, rowIndex, realmGet$otherCategoryKeys, false);
                }
            }
        }
    }

    /**
     * Works like insert, but when the id already has a row, that row is written over. Every
     * nullable column is also set explicitly: a null String or Integer goes through nativeSetNull,
     * and a null link through nativeNullifyLink. Example: an existing row holds imageName "a" and
     * the source's imageName is null. After this method the row's imageName is null, whereas
     * insert would leave "a" in place.
     */
    public static long insertOrUpdate(Realm realm, Site object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).e5().f() != null && ((RealmObjectProxy) object).e5().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).e5().g().getIndex();
        }
        Table table = realm.u1(Site.class);
        long tableNativePtr = table.getNativePtr();
        LocationColumnInfo columnInfo = (LocationColumnInfo) realm.e0().f(Site.class);
        long pkColumnKey = columnInfo.idIndex;
        LocationRealmProxyInterface siteObject = (LocationRealmProxyInterface) object;
        long rowIndex = -1L;
        Integer primaryKeyValue = siteObject.getId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((LocationRealmProxyInterface) object).getId());
        }
        // A new row is created only when the id lookup returns -1. Otherwise the existing row
        // found by id is overwritten in place.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((LocationRealmProxyInterface) object).getId());
        }
        // The row index is cached before links are followed, so a chain of parents that loops back
        // to this object ends at this row.
        cache.put(object, rowIndex);
        String realmGet$imageName = ((LocationRealmProxyInterface)object).getImageName();
        if (realmGet$imageName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageNameIndex, rowIndex, realmGet$imageName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageNameIndex, rowIndex, false);
        }
        String realmGet$key = ((LocationRealmProxyInterface)object).realmGet$key();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.keyIndex, rowIndex, false);
        }
        String realmGet$name = ((LocationRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.searchPositionIndex, rowIndex, ((LocationRealmProxyInterface)object).getSearchPosition(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, ((LocationRealmProxyInterface)object).getPosition(), false);
        String realmGet$flags = ((LocationRealmProxyInterface)object).getFlags();
        if (realmGet$flags != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.flagsIndex, rowIndex, realmGet$flags, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.flagsIndex, rowIndex, false);
        }
        Number realmGet$posKey = ((LocationRealmProxyInterface)object).getPosKey();
        if (realmGet$posKey != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.posKeyIndex, rowIndex, realmGet$posKey.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.posKeyIndex, rowIndex, false);
        }
        Number realmGet$exportPOSKey = ((LocationRealmProxyInterface)object).getExportPOSKey();
        if (realmGet$exportPOSKey != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.exportPOSKeyIndex, rowIndex, realmGet$exportPOSKey.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.exportPOSKeyIndex, rowIndex, false);
        }
        String realmGet$posDesc = ((LocationRealmProxyInterface)object).getPosDesc();
        if (realmGet$posDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.posDescIndex, rowIndex, realmGet$posDesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.posDescIndex, rowIndex, false);
        }

        // Nested targets go through insertOrUpdate, so every linked object in the graph is
        // overwritten as well. A null link is explicitly cleared rather than left as it was.
        Store storeObj = ((LocationRealmProxyInterface)object).getStore();
        if (storeObj != null) {
            Long cachestore = cache.get(storeObj);
            if (cachestore == null) {
                cachestore = StoreRealmProxy.insertOrUpdate(realm, storeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.storeIndex, rowIndex, cachestore, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.storeIndex, rowIndex);
        }

        Profile virtualCategoryObj = ((LocationRealmProxyInterface)object).getVirtualCategory();
        if (virtualCategoryObj != null) {
            Long cachevirtualCategory = cache.get(virtualCategoryObj);
            if (cachevirtualCategory == null) {
                cachevirtualCategory = CategoryRealmProxy.insertOrUpdate(realm, virtualCategoryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.virtualCategoryIndex, rowIndex, cachevirtualCategory, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.virtualCategoryIndex, rowIndex);
        }

        Site parentLocationObj = ((LocationRealmProxyInterface)object).getParentLocation();
        if (parentLocationObj != null) {
            Long cacheparentLocation = cache.get(parentLocationObj);
            if (cacheparentLocation == null) {
                cacheparentLocation = LocationRealmProxy.insertOrUpdate(realm, parentLocationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.parentLocationIndex, rowIndex, cacheparentLocation, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.parentLocationIndex, rowIndex);
        }
        String realmGet$caseCategoryKeys = ((LocationRealmProxyInterface)object).getCaseCategoryKeys();
        if (realmGet$caseCategoryKeys != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.caseCategoryKeysIndex, rowIndex, realmGet$caseCategoryKeys, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.caseCategoryKeysIndex, rowIndex, false);
        }
        String realmGet$innerCategoryKeys = ((LocationRealmProxyInterface)object).getInnerCategoryKeys();
        if (realmGet$innerCategoryKeys != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.innerCategoryKeysIndex, rowIndex, realmGet$innerCategoryKeys, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.innerCategoryKeysIndex, rowIndex, false);
        }
        String realmGet$looseCategoryKeys = ((LocationRealmProxyInterface)object).getLooseCategoryKeys();
        if (realmGet$looseCategoryKeys != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.looseCategoryKeysIndex, rowIndex, realmGet$looseCategoryKeys, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.looseCategoryKeysIndex, rowIndex, false);
        }
        String realmGet$otherCategoryKeys = ((LocationRealmProxyInterface)object).getOtherCategoryKeys();
        if (realmGet$otherCategoryKeys != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.otherCategoryKeysIndex, rowIndex, realmGet$otherCategoryKeys, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.otherCategoryKeysIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same explicit null and nullify writes for each
     * object. Like insertList, it skips objects already in the cache and records managed objects
     * from a realm at the same path without writing them.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.u1(Site.class);
        long tableNativePtr = table.getNativePtr();
        LocationColumnInfo columnInfo = (LocationColumnInfo) realm.e0().f(Site.class);
        long pkColumnKey = columnInfo.idIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).e5().f() != null && ((RealmObjectProxy) object).e5().f().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).e5().g().getIndex());
                    continue;
                }
                // rowIndex is reset to -1 for each object, so a row index found for an earlier
                // object is never carried over to the next one.
                long rowIndex = -1L;
                Integer primaryKeyValue = ((LocationRealmProxyInterface) object).getId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((LocationRealmProxyInterface) object).getId());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((LocationRealmProxyInterface) object).getId());
                }
                cache.put(object, rowIndex);
                String realmGet$imageName = ((LocationRealmProxyInterface)object).getImageName();
                if (realmGet$imageName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imageNameIndex, rowIndex, realmGet$imageName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imageNameIndex, rowIndex, false);
                }
                String realmGet$key = ((LocationRealmProxyInterface)object).realmGet$key();
                if (realmGet$key != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.keyIndex, rowIndex, false);
                }
                String realmGet$name = ((LocationRealmProxyInterface)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.searchPositionIndex, rowIndex, ((LocationRealmProxyInterface)object).getSearchPosition(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.positionIndex, rowIndex, ((LocationRealmProxyInterface)object).getPosition(), false);
                String realmGet$flags = ((LocationRealmProxyInterface)object).getFlags();
                if (realmGet$flags != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.flagsIndex, rowIndex, realmGet$flags, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.flagsIndex, rowIndex, false);
                }
                Number realmGet$posKey = ((LocationRealmProxyInterface)object).getPosKey();
                if (realmGet$posKey != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.posKeyIndex, rowIndex, realmGet$posKey.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.posKeyIndex, rowIndex, false);
                }
                Number realmGet$exportPOSKey = ((LocationRealmProxyInterface)object).getExportPOSKey();
                if (realmGet$exportPOSKey != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.exportPOSKeyIndex, rowIndex, realmGet$exportPOSKey.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.exportPOSKeyIndex, rowIndex, false);
                }
                String realmGet$posDesc = ((LocationRealmProxyInterface)object).getPosDesc();
                if (realmGet$posDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.posDescIndex, rowIndex, realmGet$posDesc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.posDescIndex, rowIndex, false);
                }

                // Uses the same link rules as insertOrUpdate: a cached row index is reused,
                // otherwise StoreRealmProxy.insertOrUpdate writes the target, and a null link is
                // nullified.
                Store storeObj = ((LocationRealmProxyInterface)object).getStore();
                if (storeObj != null) {
                    Long cachestore = cache.get(storeObj);
                    if (cachestore == null) {
                        cachestore = StoreRealmProxy.insertOrUpdate(realm, storeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.storeIndex, rowIndex, cachestore, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.storeIndex, rowIndex);
                }

                Profile virtualCategoryObj = ((LocationRealmProxyInterface)object).getVirtualCategory();
                if (virtualCategoryObj != null) {
                    Long cachevirtualCategory = cache.get(virtualCategoryObj);
                    if (cachevirtualCategory == null) {
                        cachevirtualCategory = CategoryRealmProxy.insertOrUpdate(realm, virtualCategoryObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.virtualCategoryIndex, rowIndex, cachevirtualCategory, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.virtualCategoryIndex, rowIndex);
                }

                Site parentLocationObj = ((LocationRealmProxyInterface)object).getParentLocation();
                if (parentLocationObj != null) {
                    Long cacheparentLocation = cache.get(parentLocationObj);
                    if (cacheparentLocation == null) {
                        cacheparentLocation = LocationRealmProxy.insertOrUpdate(realm, parentLocationObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.parentLocationIndex, rowIndex, cacheparentLocation, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.parentLocationIndex, rowIndex);
                }
                String realmGet$caseCategoryKeys = ((LocationRealmProxyInterface)object).getCaseCategoryKeys();
                if (realmGet$caseCategoryKeys != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.caseCategoryKeysIndex, rowIndex, realmGet$caseCategoryKeys, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.caseCategoryKeysIndex, rowIndex, false);
                }
                String realmGet$innerCategoryKeys = ((LocationRealmProxyInterface)object).getInnerCategoryKeys();
                if (realmGet$innerCategoryKeys != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.innerCategoryKeysIndex, rowIndex, realmGet$innerCategoryKeys, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.innerCategoryKeysIndex, rowIndex, false);
                }
                String realmGet$looseCategoryKeys = ((LocationRealmProxyInterface)object).getLooseCategoryKeys();
                if (realmGet$looseCategoryKeys != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.looseCategoryKeysIndex, rowIndex, realmGet$looseCategoryKeys, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.looseCategoryKeysIndex, rowIndex, false);
                }
                String realmGet$otherCategoryKeys = ((LocationRealmProxyInterface)object).getOtherCategoryKeys();
                if (realmGet$otherCategoryKeys != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.otherCategoryKeysIndex, rowIndex, realmGet$otherCategoryKeys, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.otherCategoryKeysIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds a new LocationColumnInfo from the given schema on every call. Callers get fresh
     * indexes and no instance is reused between calls.
     */
    public static LocationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LocationColumnInfo(schemaInfo);
    }

    /**
     * Returns the single instance built when the class loaded, not a new object for each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Location = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageName:");
        stringBuilder.append(getImageName() != null ? getImageName() : "null");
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
        stringBuilder.append("{searchPosition:");
        stringBuilder.append(getSearchPosition());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{position:");
        stringBuilder.append(getPosition());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{flags:");
        stringBuilder.append(getFlags() != null ? getFlags() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{posKey:");
        // posKey and exportPOSKey print null, not 0, when their getters return a boxed null.
        stringBuilder.append(getPosKey() != null ? getPosKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{exportPOSKey:");
        stringBuilder.append(getExportPOSKey() != null ? getExportPOSKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{posDesc:");
        stringBuilder.append(getPosDesc() != null ? getPosDesc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{store:");
        // The labels Store, Category and Location are fixed strings. For virtualCategory the label
        // is Category, even though its getter returns a Profile.
        stringBuilder.append(getStore() != null ? "Store" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{virtualCategory:");
        stringBuilder.append(getVirtualCategory() != null ? "Category" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentLocation:");
        stringBuilder.append(getParentLocation() != null ? "Location" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{caseCategoryKeys:");
        stringBuilder.append(getCaseCategoryKeys() != null ? getCaseCategoryKeys() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{innerCategoryKeys:");
        stringBuilder.append(getInnerCategoryKeys() != null ? getInnerCategoryKeys() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{looseCategoryKeys:");
        stringBuilder.append(getLooseCategoryKeys() != null ? getLooseCategoryKeys() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{otherCategoryKeys:");
        stringBuilder.append(getOtherCategoryKeys() != null ? getOtherCategoryKeys() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
