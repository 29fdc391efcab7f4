/*
 * Maps Reading2 objects onto rows of the "LocationItem" table. Its getters and setters read and
 * write columns of the Row returned by proxyState.g(), through the indexes held in the nested a_2.
 * Accessor names differ from column names: getRatio uses "position", isDeleted uses
 * "isStoreConfigured" and isVisible uses "isHidden". Static helpers copy objects in (copy,
 * copyOrUpdate, updateValues) or write them straight into the table (insert, insertOrUpdate and
 * their list forms), following the "location" and "product" links and passing one cache map down
 * so repeated objects resolve to the same row. L8 must run before any accessor, since columnInfo
 * and proxyState stay null until it does.
 */
package io.realm;

import app.model.Product3;
import app.model.Reading2;
import app.model.Site;
import io.realm.exceptions.RealmException;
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
 * Overrides every Reading2 accessor so that reads and writes go through proxyState and the indexes
 * in columnInfo, not through the superclass implementations.
 */
public class v0_2 extends Reading2
    implements RealmObjectProxy {

    /**
     * Holds one long column index per LocationItem column. The field names follow the schema
     * column names, not the accessor names, so positionIndex backs getRatio/setRatio and
     * productIdIndex backs getVersion/setVersion.
     */
    static final class a_2 extends io.realm.internal.ColumnInfo {
        long idIndex;
        long positionIndex;
        long isStoreConfiguredIndex;
        long locationPositionIndex;
        long locationIndex;
        long isHiddenIndex;
        long productIdIndex;
        long productDisabledIndex;
        long productInactiveIndex;
        long categoryIdIndex;
        long productLowerCaseNameIndex;
        long defaultPositionIndex;
        long productIndex;

        a_2(OsSchemaInfo schemaInfo) {
            // The 13 matches the thirteen index fields below and the thirteen columns declared in
            // createExpectedObjectSchemaInfo.
            super(13);
            // Each index below comes from a() with one column name. These are the same strings the
            // builder in createExpectedObjectSchemaInfo and the static FIELD_NAMES list use.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("LocationItem");
            this.idIndex = this.a("id", objectSchemaInfo);
            this.positionIndex = this.a("position", objectSchemaInfo);
            this.isStoreConfiguredIndex = this.a("isStoreConfigured", objectSchemaInfo);
            this.locationPositionIndex = this.a("locationPosition", objectSchemaInfo);
            this.locationIndex = this.a("location", objectSchemaInfo);
            this.isHiddenIndex = this.a("isHidden", objectSchemaInfo);
            this.productIdIndex = this.a("productId", objectSchemaInfo);
            this.productDisabledIndex = this.a("productDisabled", objectSchemaInfo);
            this.productInactiveIndex = this.a("productInactive", objectSchemaInfo);
            this.categoryIdIndex = this.a("categoryId", objectSchemaInfo);
            this.productLowerCaseNameIndex = this.a("productLowerCaseName", objectSchemaInfo);
            this.defaultPositionIndex = this.a("defaultPosition", objectSchemaInfo);
            this.productIndex = this.a("product", objectSchemaInfo);
        }

        /**
         * Copies each of the thirteen indexes from src into dst. Both arguments are cast to a_2,
         * so any other ColumnInfo subclass makes this throw ClassCastException.
         */
        @Override
        protected final void b(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.positionIndex = srcInfo.positionIndex;
            dstInfo.isStoreConfiguredIndex = srcInfo.isStoreConfiguredIndex;
            dstInfo.locationPositionIndex = srcInfo.locationPositionIndex;
            dstInfo.locationIndex = srcInfo.locationIndex;
            dstInfo.isHiddenIndex = srcInfo.isHiddenIndex;
            dstInfo.productIdIndex = srcInfo.productIdIndex;
            dstInfo.productDisabledIndex = srcInfo.productDisabledIndex;
            dstInfo.productInactiveIndex = srcInfo.productInactiveIndex;
            dstInfo.categoryIdIndex = srcInfo.categoryIdIndex;
            dstInfo.productLowerCaseNameIndex = srcInfo.productLowerCaseNameIndex;
            dstInfo.defaultPositionIndex = srcInfo.defaultPositionIndex;
            dstInfo.productIndex = srcInfo.productIndex;
        }
    }

    /**
     * Assigned only in L8. Every accessor dereferences it, so a call before L8 fails with
     * NullPointerException.
     */
    private a_2 columnInfo;
    /**
     * Gives the Row (g), the owning BaseRealm (f) and the checks i, d and e used by the setters.
     * It is null until L8 runs, and e5 hands it out.
     */
    private ProxyState<Reading2> proxyState;

    v0_2() {
        proxyState.p();
    }

    /**
     * Idempotent: once proxyState is set, later calls return at once and keep the values taken
     * from the first context.
     */
    @Override
    public void L8() {
        if (this.proxyState != null) {
            return;
        }
        // The context object comes from BaseRealm.l.get(). copyOrUpdate calls g on that same kind
        // of object before new v0_2() and a() in a finally block after it.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        // The cast requires the context's c() to hold an a_2, which is column info for this table,
        // or it throws ClassCastException.
        this.columnInfo = (a_2) objectContext.c();
        this.proxyState = new ProxyState<Reading2>(this);
        proxyState.r(objectContext.e());
        proxyState.s(objectContext.f());
        proxyState.o(objectContext.b());
        proxyState.q(objectContext.d());
    }

    @Override
    @SuppressWarnings("cast")
    public int getId() {
        // Each getter calls f().e() on the owning realm before it touches the row.
        proxyState.f().e();
        // The stored long is narrowed to int. The id is only read here, because setId never writes
        // the column.
        return (int) proxyState.g().v(columnInfo.idIndex);
    }

    /**
     * Never writes the id. When proxyState.i() is false it throws RealmException after f().e();
     * when it is true it returns with no effect. Ids reach the table only through the row-creation
     * calls in copy and the insert methods.
     */
    @Override
    public void setId(int value) {
        if (!proxyState.i()) {
            proxyState.f().e();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public double getRatio() {
        proxyState.f().e();
        // Reads the "position" column; setRatio writes the same column.
        return (double) proxyState.g().l(columnInfo.positionIndex);
    }

    @Override
    public void setRatio(double value) {
        // Shared pattern for every scalar setter in this class. When i() holds, the value goes
        // through row.d() with the row index and true. Otherwise f().e() runs first and the value
        // is set directly on the row from g().
        if (proxyState.i()) {
            // A false d() turns the setter into a silent no-op rather than an error.
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.d().J(columnInfo.positionIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().e();
            proxyState.g().D(columnInfo.positionIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean isDeleted() {
        proxyState.f().e();
        // Backed by "isStoreConfigured", the same column setDeleted writes.
        return (boolean) proxyState.g().t(columnInfo.isStoreConfiguredIndex);
    }

    @Override
    public void setDeleted(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.d().H(columnInfo.isStoreConfiguredIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().e();
            proxyState.g().r(columnInfo.isStoreConfiguredIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int getOrder() {
        proxyState.f().e();
        // Reads "locationPosition" and narrows the stored long to int.
        return (int) proxyState.g().v(columnInfo.locationPositionIndex);
    }

    @Override
    public void setOrder(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.d().L(columnInfo.locationPositionIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().e();
            proxyState.g().g(columnInfo.locationPositionIndex, value);
        }
    }

    @Override
    public Site getCategory() {
        proxyState.f().e();
        // Reads the "location" link, which the schema types as "Location" and this accessor
        // exposes as Site. When A() holds for the column, null is returned before T is reached.
        if (proxyState.g().A(columnInfo.locationIndex)) {
            return null;
        }
        return proxyState.f().T(Site.class, proxyState.g().m(columnInfo.locationIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void setCategory(Site value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // Fields excluded from this write are left untouched.
            if (proxyState.e().contains("location")) {
                return;
            }
            // An unmanaged value is first passed through realm.J0 and the result is what gets
            // linked. A managed value is linked as is, so it must be a proxy, since its row index
            // is read through e5().
            if (value != null && !(RealmObject.isManaged(value))) {
                Realm realm = (Realm) proxyState.f();
                value = realm.J0(value);
            }
            Row row = proxyState.g();
            if (value == null) {
                // A null value clears the link with z instead of writing a row index.
                row.z(columnInfo.locationIndex);
            } else {
                // proxyState.c(value) runs before the link is written, in both branches.
                proxyState.c(value);
                row.d().K(columnInfo.locationIndex, row.getIndex(), ((RealmObjectProxy) value).e5().g().getIndex(), true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().z(columnInfo.locationIndex);
            } else {
                // No conversion happens in this branch, so value must already be a
                // RealmObjectProxy or the cast below throws ClassCastException.
                proxyState.c(value);
                proxyState.g().e(columnInfo.locationIndex, ((RealmObjectProxy) value).e5().g().getIndex());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean isVisible() {
        proxyState.f().e();
        // Backed by "isHidden". The value is returned exactly as stored, with no inversion, and
        // setVisible writes the same column.
        return (boolean) proxyState.g().t(columnInfo.isHiddenIndex);
    }

    @Override
    public void setVisible(boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.d().H(columnInfo.isHiddenIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().e();
            proxyState.g().r(columnInfo.isHiddenIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int getVersion() {
        proxyState.f().e();
        // Reads the "productId" column.
        return (int) proxyState.g().v(columnInfo.productIdIndex);
    }

    @Override
    public void setVersion(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.d().L(columnInfo.productIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().e();
            proxyState.g().g(columnInfo.productIdIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public short getCode() {
        proxyState.f().e();
        // The stored long is cut to int and then to short, keeping only the low 16 bits. A stored
        // 70000 comes back as 4464, and a stored 40000 as -25536.
        return (short) (int) proxyState.g().v(columnInfo.productDisabledIndex);
    }

    @Override
    public void setCode(short value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            // The short widens to long, so every short from -32768 to 32767 round-trips unchanged
            // through getCode.
            row.d().L(columnInfo.productDisabledIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().e();
            proxyState.g().g(columnInfo.productDisabledIndex, value);
        }
    }

    @Override
    public Boolean isEnabled() {
        proxyState.f().e();
        // Backed by "productInactive". Null is returned when g().i() holds for the column, so
        // unlike isVisible this can yield null, and unboxing the result unchecked can throw
        // NullPointerException.
        if (proxyState.g().i(columnInfo.productInactiveIndex)) {
            return null;
        }
        return proxyState.g().t(columnInfo.productInactiveIndex);
    }

    @Override
    public void setEnabled(Boolean value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            // Null goes through M on the table (or j on the row below), and any other value
            // through the boolean write. Both follow the same i()/d() gating as setRatio.
            if (value == null) {
                row.d().M(columnInfo.productInactiveIndex, row.getIndex(), true);
            } else {
                row.d().H(columnInfo.productInactiveIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.productInactiveIndex);
            } else {
                proxyState.g().r(columnInfo.productInactiveIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int getCount() {
        proxyState.f().e();
        // Reads "categoryId", narrowed from long to int.
        return (int) proxyState.g().v(columnInfo.categoryIdIndex);
    }

    @Override
    public void setCount(int value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            row.d().L(columnInfo.categoryIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.f().e();
            proxyState.g().g(columnInfo.categoryIdIndex, value);
        }
    }

    @Override
    public String getLabel() {
        proxyState.f().e();
        // Reads "productLowerCaseName". No case conversion happens here, and setLabel stores its
        // argument as given.
        return proxyState.g().B(columnInfo.productLowerCaseNameIndex);
    }

    @Override
    public void setLabel(String value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            // Null is written through M or j, mirroring setEnabled, so getLabel may return null
            // afterwards.
            if (value == null) {
                row.d().M(columnInfo.productLowerCaseNameIndex, row.getIndex(), true);
            } else {
                row.d().N(columnInfo.productLowerCaseNameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.productLowerCaseNameIndex);
            } else {
                proxyState.g().a(columnInfo.productLowerCaseNameIndex, value);
            }
        }
    }

    @Override
    public Double getWeight() {
        proxyState.f().e();
        // Backed by "defaultPosition". Like isEnabled it returns null when i() holds, so callers
        // must check before unboxing.
        if (proxyState.g().i(columnInfo.defaultPositionIndex)) {
            return null;
        }
        return proxyState.g().l(columnInfo.defaultPositionIndex);
    }

    @Override
    public void setWeight(Double value) {
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            Row row = proxyState.g();
            if (value == null) {
                row.d().M(columnInfo.defaultPositionIndex, row.getIndex(), true);
            } else {
                row.d().J(columnInfo.defaultPositionIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().j(columnInfo.defaultPositionIndex);
            } else {
                proxyState.g().D(columnInfo.defaultPositionIndex, value);
            }
        }
    }

    @Override
    public Product3 getOwner() {
        proxyState.f().e();
        // Reads the "product" link, which the schema types as "Product" and this accessor exposes
        // as Product3.
        if (proxyState.g().A(columnInfo.productIndex)) {
            return null;
        }
        return proxyState.f().T(Product3.class, proxyState.g().m(columnInfo.productIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void setOwner(Product3 value) {
        // Same steps as setCategory, applied to the "product" link and skipped when e() contains
        // "product".
        if (proxyState.i()) {
            if (!proxyState.d()) {
                return;
            }
            // Fields excluded from this write are left untouched.
            if (proxyState.e().contains("product")) {
                return;
            }
            if (value != null && !(RealmObject.isManaged(value))) {
                Realm realm = (Realm) proxyState.f();
                value = realm.J0(value);
            }
            Row row = proxyState.g();
            if (value == null) {
                row.z(columnInfo.productIndex);
            } else {
                proxyState.c(value);
                row.d().K(columnInfo.productIndex, row.getIndex(), ((RealmObjectProxy) value).e5().g().getIndex(), true);
            }
        } else {
            proxyState.f().e();
            if (value == null) {
                proxyState.g().z(columnInfo.productIndex);
            } else {
                proxyState.c(value);
                proxyState.g().e(columnInfo.productIndex, ((RealmObjectProxy) value).e5().g().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the single schema built in the static block, the same instance on every call.
        return schemaInfo;
    }

    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        // Builds a new a_2 on every call; its indexes depend on the schemaInfo passed in.
        return new a_2(schemaInfo);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the thirteen LocationItem columns in the same order as FIELD_NAMES and a_2. The
        // two OBJECT columns name their target tables "Location" and "Product".
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("LocationItem", 13, 0);
        builder.b("id", RealmFieldType.INTEGER, true, true, true);
        builder.b("position", RealmFieldType.DOUBLE, false, false, true);
        builder.b("isStoreConfigured", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("locationPosition", RealmFieldType.INTEGER, false, true, true);
        builder.a("location", RealmFieldType.OBJECT, "Location");
        builder.b("isHidden", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("productId", RealmFieldType.INTEGER, false, false, true);
        builder.b("productDisabled", RealmFieldType.INTEGER, false, false, true);
        builder.b("productInactive", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("categoryId", RealmFieldType.INTEGER, false, false, true);
        builder.b("productLowerCaseName", RealmFieldType.STRING, false, false, false);
        builder.b("defaultPosition", RealmFieldType.DOUBLE, false, false, false);
        builder.a("product", RealmFieldType.OBJECT, "Product");
        return builder.c();
    }

    private static final OsObjectSchemaInfo schemaInfo;

    static {
        // Runs once at class load. FIELD_NAMES is filled before schemaInfo is built, and both are
        // final after this block.
        List<String> fieldNames = new ArrayList<String>(13);
        fieldNames.add("id");
        fieldNames.add("position");
        fieldNames.add("isStoreConfigured");
        fieldNames.add("locationPosition");
        fieldNames.add("location");
        fieldNames.add("isHidden");
        fieldNames.add("productId");
        fieldNames.add("productDisabled");
        fieldNames.add("productInactive");
        fieldNames.add("categoryId");
        fieldNames.add("productLowerCaseName");
        fieldNames.add("defaultPosition");
        fieldNames.add("product");
        // Wrapped unmodifiable, so holders of this list cannot add or remove names.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
        schemaInfo  = createExpectedObjectSchemaInfo();
    }

    private static final List<String> FIELD_NAMES;

    @SuppressWarnings("cast")
    public static String getTableName() {
        // The same table name a_2 and the schema builder use.
        return "LocationItem";
    }

    public static Reading2 copy(Realm realm, Reading2 newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object already handled in this operation returns its earlier result, so a source met
        // twice in one graph maps to one row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Reading2) cachedRealmObject;
        }

        Reading2 realmObject = null;
        // The id is given here at creation, because setId never writes the column.
        realmObject = realm.T0(Reading2.class, newObject.getId(), false, Collections.<String>emptyList());
        // The entry is added before any link is followed. Nested copyOrUpdate calls that receive
        // this cache and meet newObject again therefore find this target instead of copying it a
        // second time.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        Reading2 realmSource = newObject;
        Reading2 realmTarget = realmObject;
        realmTarget.setRatio(realmSource.getRatio());
        realmTarget.setDeleted(realmSource.isDeleted());
        realmTarget.setOrder(realmSource.getOrder());

        Site categoryObject = realmSource.getCategory();
        // A null source link is copied as null, which clears the target's link.
        if (categoryObject == null) {
            realmTarget.setCategory(null);
        } else {
            Site cachecategory = (Site) cache.get(categoryObject);
            if (cachecategory != null) {
                realmTarget.setCategory(cachecategory);
            } else {
                // A linked Site not yet in the cache is handed to x0_2.copyOrUpdate with the
                // caller's update flag and the shared cache.
                realmTarget.setCategory(x0_2.copyOrUpdate(realm, categoryObject, update, cache));
            }
        }

        realmTarget.setVisible(realmSource.isVisible());
        realmTarget.setVersion(realmSource.getVersion());
        realmTarget.setCode(realmSource.getCode());
        realmTarget.setEnabled(realmSource.isEnabled());
        realmTarget.setCount(realmSource.getCount());
        realmTarget.setLabel(realmSource.getLabel());
        realmTarget.setWeight(realmSource.getWeight());

        Product3 ownerObject = realmSource.getOwner();
        if (ownerObject == null) {
            realmTarget.setOwner(null);
        } else {
            Product3 cacheowner = (Product3) cache.get(ownerObject);
            if (cacheowner != null) {
                realmTarget.setOwner(cacheowner);
            } else {
                realmTarget.setOwner(v1_2.copyOrUpdate(realm, ownerObject, update, cache));
            }
        }
        return realmObject;
    }

    @SuppressWarnings("cast")
    public static Reading2 copyOrUpdate(Realm realm, Reading2 object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Only objects already attached to a realm take this branch; plain unmanaged objects skip
        // straight to the cache lookup.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).e5().f() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).e5().f();
            // Differing b values raise IllegalArgumentException before anything is written.
            if (otherRealm.b != realm.b) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // An object from a realm at the same path is returned unchanged. A managed object from
            // another path falls through and is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Reading2) cachedRealmObject;
        } else {
            Reading2 realmObject = null;
            // canUpdate starts as update and becomes false when no row has the id. In that case
            // copy below still receives update as true. Example: update true, id 42 absent, so h
            // returns -1, canUpdate turns false, and copy(realm, object, true, cache) runs, so
            // linked objects are still copied with update true.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.u1(Reading2.class);
                long pkColumnIndex = ((a_2) realm.e0().f(Reading2.class)).idIndex;
                long rowIndex = -1L;
                // A result of -1 from h is treated as no row holding this id.
                rowIndex = table.h(pkColumnIndex, object.getId());
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    // g is called on the context before new v0_2(), and a() runs in finally even
                    // if construction throws.
                    try {
                        objectContext.g(realm, table.u(rowIndex), realm.e0().f(Reading2.class), false, Collections.<String> emptyList());
                        realmObject = new v0_2();
                        // The new proxy is cached before updateValues follows links, for the same
                        // reason as in copy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.a();
                    }
                }
            }

            if (canUpdate) {
                return updateValues(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Overwrites every non-key field of an existing managed object from newObject, in the same
     * order as copy. Linked objects not yet in the cache always go through copyOrUpdate with
     * update fixed at true.
     */
    static Reading2 updateValues(Realm realm, Reading2 realmObject, Reading2 newObject, Map<RealmModel, RealmObjectProxy> cache) {
        Reading2 realmTarget = realmObject;
        Reading2 realmSource = newObject;
        realmTarget.setRatio(realmSource.getRatio());
        realmTarget.setDeleted(realmSource.isDeleted());
        realmTarget.setOrder(realmSource.getOrder());
        Site categoryObject = realmSource.getCategory();
        if (categoryObject == null) {
            realmTarget.setCategory(null);
        } else {
            Site cachecategory = (Site) cache.get(categoryObject);
            if (cachecategory != null) {
                realmTarget.setCategory(cachecategory);
            } else {
                realmTarget.setCategory(x0_2.copyOrUpdate(realm, categoryObject, true, cache));
            }
        }
        realmTarget.setVisible(realmSource.isVisible());
        realmTarget.setVersion(realmSource.getVersion());
        realmTarget.setCode(realmSource.getCode());
        realmTarget.setEnabled(realmSource.isEnabled());
        realmTarget.setCount(realmSource.getCount());
        realmTarget.setLabel(realmSource.getLabel());
        realmTarget.setWeight(realmSource.getWeight());
        Product3 ownerObject = realmSource.getOwner();
        if (ownerObject == null) {
            realmTarget.setOwner(null);
        } else {
            Product3 cacheowner = (Product3) cache.get(ownerObject);
            if (cacheowner != null) {
                realmTarget.setOwner(cacheowner);
            } else {
                realmTarget.setOwner(v1_2.copyOrUpdate(realm, ownerObject, true, cache));
            }
        }
        return realmObject;
    }

    /**
     * Writes object straight into the table with the static native setters, bypassing the proxy
     * setters, and returns its row index. cache maps each handled object to its row so links can
     * reuse rows already written.
     */
    public static long insert(Realm realm, Reading2 object, Map<RealmModel, Long> cache) {
        // An object already in a realm at this path is not written again; its current row index is
        // returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).e5().f() != null && ((RealmObjectProxy) object).e5().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).e5().g().getIndex();
        }
        Table table = realm.u1(Reading2.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.e0().f(Reading2.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1L;
        Integer primaryKeyValue = object.getId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getId());
        }
        // With no row holding this id, one is created with the key set. An existing match is
        // passed to Table.P before the fields below are written.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getId());
        } else {
            Table.P(primaryKeyValue);
        }
        // Caching before links are followed lets a later lookup in the same map, including one by
        // the nested insert calls, find this row.
        cache.put(object, rowIndex);
        Table.nativeSetDouble(tableNativePtr, columnInfo.positionIndex, rowIndex, object.getRatio(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isStoreConfiguredIndex, rowIndex, object.isDeleted(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.locationPositionIndex, rowIndex, object.getOrder(), false);

        Site categoryObj = object.getCategory();
        // The link is written only when present. A null category leaves the link column untouched
        // rather than clearing it.
        if (categoryObj != null) {
            Long cachecategory = cache.get(categoryObj);
            if (cachecategory == null) {
                cachecategory = x0_2.insert(realm, categoryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.locationIndex, rowIndex, cachecategory, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isHiddenIndex, rowIndex, object.isVisible(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.productIdIndex, rowIndex, object.getVersion(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.productDisabledIndex, rowIndex, object.getCode(), false);

        Boolean productInactive = object.isEnabled();
        // In insert, a null nullable value is skipped instead of being written as null;
        // insertOrUpdate writes the null.
        if (productInactive != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.productInactiveIndex, rowIndex, productInactive, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.categoryIdIndex, rowIndex, object.getCount(), false);
        String productLowerCaseName = object.getLabel();
        if (productLowerCaseName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productLowerCaseNameIndex, rowIndex, productLowerCaseName, false);
        }
        Double defaultPosition = object.getWeight();
        if (defaultPosition != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.defaultPositionIndex, rowIndex, defaultPosition, false);
        }

        Product3 ownerObj = object.getOwner();
        if (ownerObj != null) {
            Long cacheowner = cache.get(ownerObj);
            if (cacheowner == null) {
                cacheowner = v1_2.insert(realm, ownerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.productIndex, rowIndex, cacheowner, false);
        }

        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, its native pointer and the column info are fetched once and
     * shared by every object in the iterator.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.u1(Reading2.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.e0().f(Reading2.class);
        long pkColumnIndex = columnInfo.idIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            // Each element is cast to Reading2, so an iterator that yields another model type
            // throws ClassCastException here.
            object = (Reading2) objects.next();
            // Objects already in the map, whether from earlier in this iterator or from a previous
            // call with the same map, are skipped, so duplicates are written once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).e5().f() != null && ((RealmObjectProxy) object).e5().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).e5().g().getIndex());
                continue;
            }
            long rowIndex = -1L;
            // Field reads go through Reading2RealmProxyInterface, so each element must implement
            // that interface as well.
            Integer primaryKeyValue = ((Reading2RealmProxyInterface) object).getId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((Reading2RealmProxyInterface) object).getId());
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((Reading2RealmProxyInterface) object).getId());
            } else {
                Table.P(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetDouble(tableNativePtr, columnInfo.positionIndex, rowIndex, ((Reading2RealmProxyInterface) object).getRatio(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isStoreConfiguredIndex, rowIndex, ((Reading2RealmProxyInterface) object).isDeleted(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.locationPositionIndex, rowIndex, ((Reading2RealmProxyInterface) object).getOrder(), false);

            Site categoryObj = ((Reading2RealmProxyInterface) object).getCategory();
            if (categoryObj != null) {
                Long cachecategory = cache.get(categoryObj);
                if (cachecategory == null) {
                    cachecategory = x0_2.insert(realm, categoryObj, cache);
                }
                // Links here are set through table.K rather than the static nativeSetLink that
                // insert uses.
                table.K(columnInfo.locationIndex, rowIndex, cachecategory, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isHiddenIndex, rowIndex, ((Reading2RealmProxyInterface) object).isVisible(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.productIdIndex, rowIndex, ((Reading2RealmProxyInterface) object).getVersion(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.productDisabledIndex, rowIndex, ((Reading2RealmProxyInterface) object).getCode(), false);

            Boolean productInactive = ((Reading2RealmProxyInterface) object).isEnabled();
            if (productInactive != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.productInactiveIndex, rowIndex, productInactive, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.categoryIdIndex, rowIndex, ((Reading2RealmProxyInterface) object).getCount(), false);
            String productLowerCaseName = ((Reading2RealmProxyInterface) object).getLabel();
            if (productLowerCaseName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.productLowerCaseNameIndex, rowIndex, productLowerCaseName, false);
            }
            Double defaultPosition = ((Reading2RealmProxyInterface) object).getWeight();
            if (defaultPosition != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.defaultPositionIndex, rowIndex, defaultPosition, false);
            }

            Product3 ownerObj = ((Reading2RealmProxyInterface) object).getOwner();
            if (ownerObj != null) {
                Long cacheowner = cache.get(ownerObj);
                if (cacheowner == null) {
                    cacheowner = v1_2.insert(realm, ownerObj, cache);
                }
                table.K(columnInfo.productIndex, rowIndex, cacheowner, false);
            }
        }
    }

    /**
     * Like insert, but a row found by id is reused and overwritten, and null values and links are
     * written as null. Example: with a row for id 7 already storing a label, an object with id 7
     * and getLabel() null reuses that row and sets its label column to null.
     */
    public static long insertOrUpdate(Realm realm, Reading2 object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).e5().f() != null && ((RealmObjectProxy) object).e5().f().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).e5().g().getIndex();
        }
        Table table = realm.u1(Reading2.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.e0().f(Reading2.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1L;
        Integer primaryKeyValue = object.getId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getId());
        }
        // There is no Table.P branch here: a row that already has the id is simply taken over.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getId());
        }
        cache.put(object, rowIndex);
        Table.nativeSetDouble(tableNativePtr, columnInfo.positionIndex, rowIndex, object.getRatio(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isStoreConfiguredIndex, rowIndex, object.isDeleted(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.locationPositionIndex, rowIndex, object.getOrder(), false);

        Site categoryObj = object.getCategory();
        if (categoryObj != null) {
            Long cachecategory = cache.get(categoryObj);
            if (cachecategory == null) {
                cachecategory = x0_2.insertOrUpdate(realm, categoryObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.locationIndex, rowIndex, cachecategory, false);
        } else {
            // A null link is cleared with nativeNullifyLink, so an earlier target does not stay
            // linked.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.locationIndex, rowIndex);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isHiddenIndex, rowIndex, object.isVisible(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.productIdIndex, rowIndex, object.getVersion(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.productDisabledIndex, rowIndex, object.getCode(), false);

        Boolean productInactive = object.isEnabled();
        if (productInactive != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.productInactiveIndex, rowIndex, productInactive, false);
        } else {
            // A null value is written explicitly, replacing whatever the reused row held.
            Table.nativeSetNull(tableNativePtr, columnInfo.productInactiveIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.categoryIdIndex, rowIndex, object.getCount(), false);
        String productLowerCaseName = object.getLabel();
        if (productLowerCaseName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productLowerCaseNameIndex, rowIndex, productLowerCaseName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productLowerCaseNameIndex, rowIndex, false);
        }
        Double defaultPosition = object.getWeight();
        if (defaultPosition != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.defaultPositionIndex, rowIndex, defaultPosition, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.defaultPositionIndex, rowIndex, false);
        }

        Product3 ownerObj = object.getOwner();
        if (ownerObj != null) {
            Long cacheowner = cache.get(ownerObj);
            if (cacheowner == null) {
                cacheowner = v1_2.insertOrUpdate(realm, ownerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.productIndex, rowIndex, cacheowner, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.productIndex, rowIndex);
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same per-object writes, the same cache skipping and
     * the same up-front table lookup as insertList.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.u1(Reading2.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.e0().f(Reading2.class);
        long pkColumnIndex = columnInfo.idIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (Reading2) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).e5().f() != null && ((RealmObjectProxy) object).e5().f().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).e5().g().getIndex());
                continue;
            }
            long rowIndex = -1L;
            Integer primaryKeyValue = ((Reading2RealmProxyInterface) object).getId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((Reading2RealmProxyInterface) object).getId());
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((Reading2RealmProxyInterface) object).getId());
            }
            // Recorded before links are followed so that nested insertOrUpdate calls sharing this
            // map find the row.
            cache.put(object, rowIndex);
            Table.nativeSetDouble(tableNativePtr, columnInfo.positionIndex, rowIndex, ((Reading2RealmProxyInterface) object).getRatio(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isStoreConfiguredIndex, rowIndex, ((Reading2RealmProxyInterface) object).isDeleted(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.locationPositionIndex, rowIndex, ((Reading2RealmProxyInterface) object).getOrder(), false);

            Site categoryObj = ((Reading2RealmProxyInterface) object).getCategory();
            if (categoryObj != null) {
                Long cachecategory = cache.get(categoryObj);
                if (cachecategory == null) {
                    cachecategory = x0_2.insertOrUpdate(realm, categoryObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.locationIndex, rowIndex, cachecategory, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.locationIndex, rowIndex);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isHiddenIndex, rowIndex, ((Reading2RealmProxyInterface) object).isVisible(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.productIdIndex, rowIndex, ((Reading2RealmProxyInterface) object).getVersion(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.productDisabledIndex, rowIndex, ((Reading2RealmProxyInterface) object).getCode(), false);

            Boolean productInactive = ((Reading2RealmProxyInterface) object).isEnabled();
            if (productInactive != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.productInactiveIndex, rowIndex, productInactive, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.productInactiveIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.categoryIdIndex, rowIndex, ((Reading2RealmProxyInterface) object).getCount(), false);
            String productLowerCaseName = ((Reading2RealmProxyInterface) object).getLabel();
            if (productLowerCaseName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.productLowerCaseNameIndex, rowIndex, productLowerCaseName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.productLowerCaseNameIndex, rowIndex, false);
            }
            Double defaultPosition = ((Reading2RealmProxyInterface) object).getWeight();
            if (defaultPosition != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.defaultPositionIndex, rowIndex, defaultPosition, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.defaultPositionIndex, rowIndex, false);
            }
            Product3 ownerObj = ((Reading2RealmProxyInterface) object).getOwner();
            if (ownerObj != null) {
                Long cacheowner = cache.get(ownerObj);
                if (cacheowner == null) {
                    cacheowner = v1_2.insertOrUpdate(realm, ownerObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.productIndex, rowIndex, cacheowner, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.productIndex, rowIndex);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> e5() {
        // Other proxies and the static helpers read this object's row index and realm through
        // this. It returns null before L8 has run.
        return proxyState;
    }

    @Override
    public String toString() {
        // An object that RealmObject.isValid rejects prints as "Invalid object" without any row
        // being read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Fields are listed under their column names, not accessor names, e.g. "LocationItem =
        // proxy[{id:3},{position:0.5},...]".
        StringBuilder stringBuilder = new StringBuilder("LocationItem = proxy[");
        stringBuilder.append("{").append("id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("position:");
        stringBuilder.append(getRatio());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("isStoreConfigured:");
        stringBuilder.append(isDeleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("locationPosition:");
        stringBuilder.append(getOrder());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("location:");
        // A link prints only its target table name or "null", so linked objects are never
        // expanded.
        stringBuilder.append(getCategory() != null ? "Location" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("isHidden:");
        stringBuilder.append(isVisible());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("productId:");
        stringBuilder.append(getVersion());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("productDisabled:");
        stringBuilder.append(getCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("productInactive:");
        // A nullable field prints the literal "null". Its getter is called twice, reading the row
        // each time.
        stringBuilder.append(isEnabled() != null ? isEnabled() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("categoryId:");
        stringBuilder.append(getCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("productLowerCaseName:");
        stringBuilder.append(getLabel() != null ? getLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("defaultPosition:");
        stringBuilder.append(getWeight() != null ? getWeight() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{").append("product:");
        stringBuilder.append(getOwner() != null ? "Product" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
