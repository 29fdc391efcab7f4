/*
 * Maps Product3 objects onto rows of a table named "Product". Kd declares 68 properties, and a_2
 * resolves each of them by name to a column index, in the same order as the v0 list. Id is the
 * copy entry point: it either overwrites the row that already holds the same integer id through
 * Rd, or creates a new managed object through Hd. Nd/Od and Pd/Qd write straight into native table
 * cells and record row indexes. Every copy and insert path threads one cache through its
 * recursion, so an object reached twice, including through the parent, alternate and comboProduct
 * self-links, is written once. Instances serve as managed accessors once L8 has set q0 and r0.
 */
package io.realm;

import app.model.Device;
import app.model.Note;
import app.model.Product3;
import app.model.ProductDetails;
import app.model.Profile;
import app.model.Store2;
import app.model.WorkflowConfig;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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

public class v1_2 extends Product3 implements RealmObjectProxy {
    /**
     * Built once during class initialisation. It runs before the static block below because static
     * initialisers execute in textual order. Kd never reads v0, so that order does no harm. Ld
     * returns this same instance on every call, so the 68 property declarations are not rebuilt.
     */
    private static final OsObjectSchemaInfo u0 = Kd();
    // Persisted field names in schema order.
    private static final List<String> v0;
    /**
     * Column indexes for this instance, set only in L8 from the per-thread context and cast to
     * a_2. The field getters and setters take their columns from here: m reads q0.d, the index
     * bound to imageName. a_2 has its own fields named q0 and r0, the goTempTypes and barcodes
     * columns. So q0.q0 and q0.r0 are list columns, not these outer fields.
     */
    private a_2 q0;
    /**
     * Created in L8 with this object as owner. The accessors route through it: r0.g() yields the
     * Row that is read and written, and r0.f() yields the BaseRealm whose e() runs before each
     * access. e5 hands it to the static methods, which compare realm paths and read row indexes
     * through it.
     */
    private ProxyState<Product3> r0;
    /**
     * Holds the goTempTypes list view. It stays null until wa first runs, and wa then returns this
     * same RealmList on every later call, so all callers of one proxy share one list object.
     */
    private RealmList<WorkflowConfig> s0;
    /**
     * Holds the barcodes list view. N0 fills it on its first call and returns it afterwards, the
     * same way wa uses s0.
     */
    private RealmList<Note> t0;

    static {
        // The capacity of 68 equals the 68 names added below, the 68 properties declared in Kd and
        // the 68 index fields of a_2. Adding or removing a persisted field has to be done in all
        // four places for the counts to agree.
        List<String> fieldNames = new ArrayList<>(68);
        fieldNames.add("id");
        fieldNames.add("imageName");
        fieldNames.add("key");
        fieldNames.add("name");
        fieldNames.add("lowercaseName");
        fieldNames.add("parentKey");
        fieldNames.add("position");
        fieldNames.add("reportOrder");
        fieldNames.add("wisr_cat");
        fieldNames.add("zyIngKey");
        fieldNames.add("excludeAreas");
        fieldNames.add("flags");
        fieldNames.add("orderIncreasePercent");
        fieldNames.add("orderParLevel");
        fieldNames.add("shelfLife");
        fieldNames.add("deliv_barcode");
        fieldNames.add("deliv_barcode2");
        fieldNames.add("deliv_barcode3");
        fieldNames.add("deliv_custom_barcode");
        fieldNames.add("ingredient");
        fieldNames.add("updateRules");
        fieldNames.add("posKey");
        fieldNames.add("posIngredientKey");
        fieldNames.add("isStoreConfigured");
        fieldNames.add("itemDescription");
        fieldNames.add("subExInventoryItemId");
        fieldNames.add("subExIngredientId");
        fieldNames.add("subExInventoryItemName");
        fieldNames.add("subExIngredientName");
        fieldNames.add("subShopProductKey");
        fieldNames.add("disabled");
        fieldNames.add("subExStockLocationNames");
        fieldNames.add("hasModifiedLocations");
        fieldNames.add("subExStockLocationIds");
        fieldNames.add("useCatchWeight");
        fieldNames.add("inactive");
        fieldNames.add("category");
        fieldNames.add("altInfo");
        fieldNames.add("distCenterItemId");
        fieldNames.add("distCenterItemCodes");
        fieldNames.add("distCenterItemZyInvKey");
        fieldNames.add("store");
        fieldNames.add("parent");
        fieldNames.add("alternate");
        fieldNames.add("minDeliveryShelfLife");
        fieldNames.add("userExcludeAreas");
        fieldNames.add("comboProduct");
        fieldNames.add("userNoOrderSuggestion");
        fieldNames.add("userCriticalForOrdering");
        fieldNames.add("originalQuantity");
        fieldNames.add("originalCambros");
        fieldNames.add("store_id");
        fieldNames.add("category_id");
        fieldNames.add("modifiedQuantity");
        fieldNames.add("modifiedCambros");
        fieldNames.add("preppingMeasure");
        fieldNames.add("subopsPreppingImage");
        fieldNames.add("subopsPreppingVideo");
        fieldNames.add("subopsPrintLabelPrepping");
        fieldNames.add("subopsPrintLabelThawing");
        fieldNames.add("subOpsLabelPrintNameFR");
        fieldNames.add("subOpsLabelPrintNameES");
        fieldNames.add("subopsPreppingDocument");
        fieldNames.add("barcodesModifiedDate");
        fieldNames.add("internalDescription");
        fieldNames.add("labelType");
        fieldNames.add("goTempTypes");
        fieldNames.add("barcodes");
        // Wrapped read-only, so no code holding this reference can add, drop or reorder names. A
        // mutation attempt throws UnsupportedOperationException.
        v0 = Collections.unmodifiableList(fieldNames);
    }

    v1_2() {
        r0.p();
    }

    /**
     * Creates a new managed Product for an object that has no row yet, fills it from newObject and
     * returns the managed copy. The copy enters the cache right after creation, before any link is
     * followed. A link that leads back to newObject therefore finds the managed copy instead of
     * starting another copy. Examples are a product that is its own parent, or A.alternate = B
     * with B.alternate = A. Nested objects are copied with the caller's update flag, unlike Rd,
     * which always passes true.
     */
    public static Product3 Hd(Realm realm, Product3 newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A source that was already copied earlier in the same call tree returns its managed copy
        // unchanged. An object shared by several links is therefore copied once.
        RealmObjectProxy cachedObject = cache.get(newObject);
        if (cachedObject != null) {
            return (Product3) cachedObject;
        }
        // a() returns an int, so the boxed key is never null here. The key goes to realm.T0 with
        // Product3.class, and the result is used as the managed copy from here on.
        Integer primaryKeyValue = newObject.a();
        Product3 realmObject = realm.T0(Product3.class, primaryKeyValue, false, Collections.emptyList());
        // The cache entry is registered before the first field is copied. If it were moved below
        // the link section, a product whose parent is itself would call Id, miss the cache, reach
        // Hd again and never stop.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Scalars are copied as setter(getter) pairs that use the same column in this class. l and
        // m both use q0.d (imageName); Sa and E4 both use q0.g (lowercaseName). Wrapper-typed
        // values, such as the Double from p4 or the Boolean from d0, pass a null straight to the
        // setter, which then takes its null branch.
        realmObject.l(newObject.m());
        realmObject.realmSet$key(newObject.realmGet$key());
        realmObject.realmSet$name(newObject.realmGet$name());
        realmObject.Sa(newObject.E4());
        realmObject.d5(newObject.Z6());
        realmObject.z(newObject.g());
        realmObject.E5(newObject.P4());
        realmObject.p0(newObject.V());
        realmObject.ga(newObject.fb());
        realmObject.n0(newObject.u0());
        realmObject.h(newObject.k());
        realmObject.Ca(newObject.D1());
        realmObject.r6(newObject.M6());
        realmObject.I9(newObject.p4());
        realmObject.o6(newObject.U0());
        realmObject.e7(newObject.j1());
        realmObject.N7(newObject.N1());
        realmObject.s6(newObject.q7());
        realmObject.Y1(newObject.I2());
        realmObject.j4(newObject.e1());
        realmObject.s(newObject.i());
        realmObject.a3(newObject.y9());
        realmObject.l0(newObject.y0());
        realmObject.o0(newObject.D0());
        realmObject.o(newObject.r());
        realmObject.P3(newObject.y8());
        realmObject.wb(newObject.Z2());
        realmObject.w3(newObject.P2());
        realmObject.F0(newObject.e0());
        realmObject.s5(newObject.F6());
        realmObject.f1(newObject.J2());
        realmObject.n3(newObject.q3());
        realmObject.t7(newObject.x6());
        realmObject.f0(newObject.d0());
        realmObject.q9(newObject.Q6());
        // Each single link takes one of three paths. A null source clears the link. A source
        // already in the cache reuses its managed copy. Anything else is copied through the helper
        // for that type, with the same update flag and cache. Here the helper is q_2.Xb, and E0
        // stores the result into column M (category).
        Profile category = newObject.U();
        if (category == null) {
            realmObject.E0(null);
        } else {
            Profile cachedCategory = (Profile) cache.get(category);
            if (cachedCategory != null) {
                realmObject.E0(cachedCategory);
            } else {
                realmObject.E0(q_2.Xb(realm, category, update, cache));
            }
        }
        // altInfo takes the same three paths as category. An uncached value goes through p1_2.cc,
        // and O4 stores it into column N.
        ProductDetails altInfo = newObject.z8();
        if (altInfo == null) {
            realmObject.O4(null);
        } else {
            ProductDetails cachedAltInfo = (ProductDetails) cache.get(altInfo);
            if (cachedAltInfo != null) {
                realmObject.O4(cachedAltInfo);
            } else {
                realmObject.O4(p1_2.cc(realm, altInfo, update, cache));
            }
        }
        realmObject.x0(newObject.D());
        realmObject.n7(newObject.pb());
        realmObject.Bb(newObject.G2());
        // store is resolved the same way through d3_2.Rd and linked by b into column R. The
        // separate store_id string column is copied later by z6 and is not derived from this link.
        Store2 store = newObject.c();
        if (store == null) {
            realmObject.b(null);
        } else {
            Store2 cachedStore = (Store2) cache.get(store);
            if (cachedStore != null) {
                realmObject.b(cachedStore);
            } else {
                realmObject.b(d3_2.Rd(realm, store, update, cache));
            }
        }
        // parent points back into the Product table, so an uncached value goes to Id rather than
        // straight to Hd. Id checks the realm, the cache and, when update is true, an existing row
        // with that id, and then picks Rd or Hd for the parent itself.
        Product3 parent = newObject.e9();
        if (parent == null) {
            realmObject.o2(null);
        } else {
            Product3 cachedParent = (Product3) cache.get(parent);
            if (cachedParent != null) {
                realmObject.o2(cachedParent);
            } else {
                realmObject.o2(Id(realm, parent, update, cache));
            }
        }
        // alternate is also resolved through Id and stored by n2 in column T. Recursion depth
        // grows with chains of uncached products. With A.alternate = B and B.alternate = C, Hd
        // runs nested for A, then B, then C, each through an Id call.
        Product3 alternate = newObject.s3();
        if (alternate == null) {
            realmObject.n2(null);
        } else {
            Product3 cachedAlternate = (Product3) cache.get(alternate);
            if (cachedAlternate != null) {
                realmObject.n2(cachedAlternate);
            } else {
                realmObject.n2(Id(realm, alternate, update, cache));
            }
        }
        realmObject.T2(newObject.t3());
        realmObject.G9(newObject.Xa());
        // comboProduct is the third self-link and is stored by d3 in column W. All three
        // self-links share the cache, so a product used as both parent and comboProduct is copied
        // once, and both columns point to the same managed object.
        Product3 comboProduct = newObject.X8();
        if (comboProduct == null) {
            realmObject.d3(null);
        } else {
            Product3 cachedComboProduct = (Product3) cache.get(comboProduct);
            if (cachedComboProduct != null) {
                realmObject.d3(cachedComboProduct);
            } else {
                realmObject.d3(Id(realm, comboProduct, update, cache));
            }
        }
        realmObject.h9(newObject.R2());
        realmObject.j7(newObject.Ta());
        realmObject.Y0(newObject.n8());
        realmObject.c3(newObject.A3());
        realmObject.z6(newObject.n4());
        realmObject.T3(newObject.R1());
        realmObject.Y4(newObject.A1());
        realmObject.la(newObject.Ua());
        // preppingMeasure is a Device link. An uncached one is copied through t1_2.rc and stored
        // by b5 in column f0.
        Device preppingMeasure = newObject.H3();
        if (preppingMeasure == null) {
            realmObject.b5(null);
        } else {
            Device cachedPreppingMeasure = (Device) cache.get(preppingMeasure);
            if (cachedPreppingMeasure != null) {
                realmObject.b5(cachedPreppingMeasure);
            } else {
                realmObject.b5(t1_2.rc(realm, preppingMeasure, update, cache));
            }
        }
        realmObject.a6(newObject.y4());
        realmObject.N6(newObject.D2());
        realmObject.O2(newObject.B7());
        realmObject.n1(newObject.r2());
        realmObject.D4(newObject.r7());
        realmObject.J7(newObject.I4());
        realmObject.K8(newObject.D9());
        realmObject.w4(newObject.F2());
        realmObject.Ya(newObject.O6());
        realmObject.d2(newObject.z1());
        // A list is copied only when the source list is non-null. A null source leaves the managed
        // list exactly as realmObject.wa() returned it. Otherwise the managed list is emptied with
        // clear() and items are appended in source order. Each item becomes its cached managed
        // copy or the result of r0_2.Tb. Example: source [X, Y, X] yields three entries, and the
        // third reuses X's copy if the first Tb call entered X into the cache.
        RealmList<WorkflowConfig> goTempTypes = newObject.wa();
        if (goTempTypes != null) {
            RealmList<WorkflowConfig> copiedGoTempTypes = realmObject.wa();
            copiedGoTempTypes.clear();
            for (int i = 0; i < goTempTypes.size(); i++) {
                WorkflowConfig item = goTempTypes.get(i);
                WorkflowConfig cachedItem = (WorkflowConfig) cache.get(item);
                if (cachedItem != null) {
                    copiedGoTempTypes.add(cachedItem);
                } else {
                    copiedGoTempTypes.add(r0_2.Tb(realm, item, update, cache));
                }
            }
        }
        // barcodes follows the goTempTypes rules, with uncached items copied through k_2.Ub and
        // appended to the managed list returned by N0.
        RealmList<Note> barcodes = newObject.N0();
        if (barcodes != null) {
            RealmList<Note> copiedBarcodes = realmObject.N0();
            copiedBarcodes.clear();
            for (int i = 0; i < barcodes.size(); i++) {
                Note item = barcodes.get(i);
                Note cachedItem = (Note) cache.get(item);
                if (cachedItem != null) {
                    copiedBarcodes.add(cachedItem);
                } else {
                    copiedBarcodes.add(k_2.Ub(realm, item, update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Copy entry point. An object already in this realm is returned unchanged. Otherwise a managed
     * copy is returned. With update true and an existing row holding the same id, Rd overwrites
     * that row; in every other case Hd creates a new object. The cache is shared with Hd and Rd,
     * which call back into Id for parent, alternate and comboProduct.
     */
    public static Product3 Id(Realm realm, Product3 object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Only a proxy can already belong to a realm. A plain Product3 skips straight to the cache
        // check.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy whose e5().f() is null gets no realm checks and is copied like an unmanaged
            // object.
            if (proxy.e5().f() != null) {
                BaseRealm otherRealm = proxy.e5().f();
                // If the b fields of the two realms differ, the copy is refused with
                // IllegalArgumentException before anything is written. This test runs before the
                // path test, so a proxy with the same path but a different b value still fails.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same b value and the same path mean the object already lives in this realm,
                // so it is returned without copying or caching. A proxy from a realm with another
                // path falls through and is copied like an unmanaged object.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched up front but used only in the update branch. There g is called on it before the
        // new instance is built, and a is called after.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        // A source already copied earlier in this call tree returns that earlier result. This is
        // also what stops cycles that run through the self-links.
        RealmObjectProxy cachedObject = cache.get(object);
        if (cachedObject != null) {
            return (Product3) cachedObject;
        }
        // Stays null unless an existing row is found. It is read only when canUpdate is true, and
        // that happens only after the assignment in the update branch, so Rd never receives null
        // from here.
        v1_2 realmObject = null;
        boolean canUpdate;
        if (update) {
            // Reuse the existing row that has the same primary key.
            Table table = realm.u1(Product3.class);
            // Searches column c (id) for object.a(). A result of -1 means no row has that id. In
            // that case the object is created fresh by Hd, even though update was requested.
            long rowIndex = table.h(((a_2) realm.e0().f(Product3.class)).c, object.a());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // g and a are paired by try/finally, so a runs even if building the instance
                // throws. The instance is built between them, on the same BaseRealm.l context from
                // which L8 takes the values for q0 and r0.
                try {
                    objectContext.g(realm, table.u(rowIndex), realm.e0().f(Product3.class), false, Collections.emptyList());
                    realmObject = new v1_2();
                    // The new instance is cached before Rd runs, so links from this object's
                    // fields back to itself resolve to this instance instead of starting another
                    // copy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
                // Reached only with update true and a found row, so canUpdate is true here.
                canUpdate = update;
            }
        } else {
            canUpdate = update;
        }
        // Example: update=true with a stored row for id 42 gives Rd on that row. update=true with
        // no id 42, or update=false, gives Hd.
        return canUpdate ? Rd(realm, realmObject, object, cache) : Hd(realm, object, update, cache);
    }

    /**
     * Builds a fresh a_2 whose constructor looks up all 68 column indexes by field name. The
     * result therefore fits only tables described by the given schemaInfo.
     */
    public static a_2 Jd(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Declares the "Product" table with 68 properties in the same order as v0 and a_2. The builder
     * is told 68 up front, matching the number of b and a calls below.
     */
    private static OsObjectSchemaInfo Kd() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Product", 68, 0);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        // id is the only property declared with all three flags true. Column c, which a_2 binds to
        // id, is the column Id, Nd, Od, Pd and Qd search when looking for an existing row.
        builder.b("id", integerType, true, true, true);
        RealmFieldType stringType = RealmFieldType.STRING;
        builder.b("imageName", stringType, false, false, false);
        builder.b("key", stringType, false, false, false);
        builder.b("name", stringType, false, false, false);
        builder.b("lowercaseName", stringType, false, false, false);
        builder.b("parentKey", stringType, false, false, false);
        RealmFieldType doubleType = RealmFieldType.DOUBLE;
        // The last flag is true exactly for columns whose accessors use primitives (double, int,
        // short or boolean), such as position here. It is false for the String, Double, Boolean
        // and Date columns, such as shelfLife or inactive, whose getters can return null. In step
        // with this, Nd and Od write primitive columns without a null check.
        builder.b("position", doubleType, false, false, true);
        builder.b("reportOrder", doubleType, false, false, true);
        builder.b("wisr_cat", stringType, false, false, false);
        builder.b("zyIngKey", stringType, false, false, false);
        builder.b("excludeAreas", stringType, false, false, false);
        builder.b("flags", stringType, false, false, false);
        builder.b("orderIncreasePercent", doubleType, false, false, true);
        builder.b("orderParLevel", doubleType, false, false, true);
        builder.b("shelfLife", doubleType, false, false, false);
        builder.b("deliv_barcode", stringType, false, false, false);
        builder.b("deliv_barcode2", stringType, false, false, false);
        builder.b("deliv_barcode3", stringType, false, false, false);
        builder.b("deliv_custom_barcode", stringType, false, false, false);
        builder.b("ingredient", stringType, false, false, false);
        builder.b("updateRules", stringType, false, false, false);
        builder.b("posKey", integerType, false, false, true);
        builder.b("posIngredientKey", integerType, false, false, true);
        RealmFieldType booleanType = RealmFieldType.BOOLEAN;
        builder.b("isStoreConfigured", booleanType, false, false, true);
        builder.b("itemDescription", stringType, false, false, false);
        builder.b("subExInventoryItemId", integerType, false, false, true);
        builder.b("subExIngredientId", integerType, false, false, true);
        builder.b("subExInventoryItemName", stringType, false, false, false);
        builder.b("subExIngredientName", stringType, false, false, false);
        builder.b("subShopProductKey", stringType, false, false, false);
        builder.b("disabled", integerType, false, false, true);
        builder.b("subExStockLocationNames", stringType, false, false, false);
        builder.b("hasModifiedLocations", booleanType, false, false, true);
        builder.b("subExStockLocationIds", stringType, false, false, false);
        builder.b("useCatchWeight", booleanType, false, false, false);
        builder.b("inactive", booleanType, false, false, false);
        RealmFieldType objectType = RealmFieldType.OBJECT;
        // Links are declared with a and the name of the target table, not a Java type. category
        // targets "Category" although its accessors use Profile, and toString prints these target
        // names instead of the linked contents.
        builder.a("category", objectType, "Category");
        builder.a("altInfo", objectType, "ProductAltInfo");
        builder.b("distCenterItemId", integerType, false, false, true);
        builder.b("distCenterItemCodes", stringType, false, false, false);
        builder.b("distCenterItemZyInvKey", stringType, false, false, false);
        builder.a("store", objectType, "Store");
        // parent, alternate and comboProduct all target "Product" itself. This is why every copy
        // and insert method recurses into its own class for these three fields.
        builder.a("parent", objectType, "Product");
        builder.a("alternate", objectType, "Product");
        builder.b("minDeliveryShelfLife", doubleType, false, false, false);
        builder.b("userExcludeAreas", stringType, false, false, false);
        builder.a("comboProduct", objectType, "Product");
        builder.b("userNoOrderSuggestion", booleanType, false, false, false);
        builder.b("userCriticalForOrdering", booleanType, false, false, false);
        builder.b("originalQuantity", stringType, false, false, false);
        builder.b("originalCambros", stringType, false, false, false);
        builder.b("store_id", stringType, false, false, false);
        builder.b("category_id", integerType, false, false, true);
        builder.b("modifiedQuantity", stringType, false, false, false);
        builder.b("modifiedCambros", stringType, false, false, false);
        builder.a("preppingMeasure", objectType, "ProductMeasure");
        builder.b("subopsPreppingImage", stringType, false, false, false);
        builder.b("subopsPreppingVideo", stringType, false, false, false);
        builder.b("subopsPrintLabelPrepping", stringType, false, false, false);
        builder.b("subopsPrintLabelThawing", stringType, false, false, false);
        builder.b("subOpsLabelPrintNameFR", stringType, false, false, false);
        builder.b("subOpsLabelPrintNameES", stringType, false, false, false);
        builder.b("subopsPreppingDocument", stringType, false, false, false);
        builder.b("barcodesModifiedDate", RealmFieldType.DATE, false, false, false);
        builder.b("internalDescription", stringType, false, false, false);
        builder.b("labelType", stringType, false, false, false);
        RealmFieldType listType = RealmFieldType.LIST;
        // The two list properties name their element tables, "GoTempType" and "Barcode". toString
        // prints these names in the list labels.
        builder.a("goTempTypes", listType, "GoTempType");
        builder.a("barcodes", listType, "Barcode");
        return builder.c();
    }

    /**
     * Returns the schema object built once at class initialisation, so repeated calls return the
     * same instance.
     */
    public static OsObjectSchemaInfo Ld() {
        return u0;
    }

    /**
     * Writes one Product straight into the table without creating a managed object and returns its
     * row index. Null String, Double, Boolean and Date values and null links are skipped, not
     * written as null, while primitive columns are written every time. Links and list items are
     * inserted recursively with the same cache, which maps each source object to its row index.
     */
    public static long Nd(Realm realm, Product3 object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy already in a realm with the same path returns its own row index. Nothing is
            // written, and nothing is added to the cache.
            if (proxy.e5().f() != null && proxy.e5().f().getPath().equals(realm.getPath())) {
                return proxy.e5().g().getIndex();
            }
        }
        // The native table pointer and the column info are fetched once, so every native call
        // below can pass raw indexes.
        Table table = realm.u1(Product3.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.e0().f(Product3.class);
        long pkColumnIndex = columnInfo.c;
        Integer primaryKeyValue = object.a();
        long rowIndex;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.a());
        } else {
            rowIndex = -1L;
        }
        // A result of -1 means no row has this id, so createRowWithPrimaryKey makes one with the
        // key set. When a row is found, its index is kept, and Table.P receives the key before any
        // column is touched.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.a());
        } else {
            Table.P(primaryKeyValue);
        }
        // Cached before fields and links are written, so recursion back to this object reuses
        // rowIndex. For example, if object.e9() returns object itself, the parent step finds
        // rowIndex in the cache and links the row to itself.
        cache.put(object, rowIndex);
        // A string is written only when it is non-null. A null leaves the column as it was. Pd
        // handles the same case with nativeSetNull instead.
        String imageName = object.m();
        if (imageName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, imageName, false);
        }
        String key = object.realmGet$key();
        if (key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, key, false);
        }
        String name = object.realmGet$name();
        if (name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, name, false);
        }
        String lowercaseName = object.E4();
        if (lowercaseName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, lowercaseName, false);
        }
        String parentKey = object.Z6();
        if (parentKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, parentKey, false);
        }
        // position and reportOrder come from primitive doubles and are written every time, 0.0
        // included.
        Table.nativeSetDouble(tableNativePtr, columnInfo.i, rowIndex, object.g(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.j, rowIndex, object.P4(), false);
        String wisrCat = object.V();
        if (wisrCat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, wisrCat, false);
        }
        String zyIngKey = object.fb();
        if (zyIngKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, zyIngKey, false);
        }
        String excludeAreas = object.u0();
        if (excludeAreas != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, excludeAreas, false);
        }
        String flags = object.k();
        if (flags != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, flags, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.o, rowIndex, object.D1(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.p, rowIndex, object.M6(), false);
        // shelfLife is a nullable Double. A null skips the write; any other value is unboxed for
        // nativeSetDouble.
        Double shelfLife = object.p4();
        if (shelfLife != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.q, rowIndex, shelfLife, false);
        }
        String delivBarcode = object.U0();
        if (delivBarcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, delivBarcode, false);
        }
        String delivBarcode2 = object.j1();
        if (delivBarcode2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, delivBarcode2, false);
        }
        String delivBarcode3 = object.N1();
        if (delivBarcode3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, delivBarcode3, false);
        }
        String delivCustomBarcode = object.q7();
        if (delivCustomBarcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, delivCustomBarcode, false);
        }
        String ingredient = object.I2();
        if (ingredient != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, ingredient, false);
        }
        String updateRules = object.e1();
        if (updateRules != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, updateRules, false);
        }
        // posKey, posIngredientKey and isStoreConfigured have primitive accessors, so they are
        // written unconditionally, like the doubles above.
        Table.nativeSetLong(tableNativePtr, columnInfo.x, rowIndex, object.i(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.y, rowIndex, object.y9(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.z, rowIndex, object.y0(), false);
        String itemDescription = object.D0();
        if (itemDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, itemDescription, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.B, rowIndex, object.r(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.C, rowIndex, object.y8(), false);
        String subExInventoryItemName = object.Z2();
        if (subExInventoryItemName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.D, rowIndex, subExInventoryItemName, false);
        }
        String subExIngredientName = object.P2();
        if (subExIngredientName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.E, rowIndex, subExIngredientName, false);
        }
        String subShopProductKey = object.e0();
        if (subShopProductKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.F, rowIndex, subShopProductKey, false);
        }
        // F6 returns a short, which is widened to long for nativeSetLong; -1 is stored as -1.
        Table.nativeSetLong(tableNativePtr, columnInfo.G, rowIndex, object.F6(), false);
        String subExStockLocationNames = object.J2();
        if (subExStockLocationNames != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.H, rowIndex, subExStockLocationNames, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.I, rowIndex, object.q3(), false);
        String subExStockLocationIds = object.x6();
        if (subExStockLocationIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.J, rowIndex, subExStockLocationIds, false);
        }
        // Boolean wrappers are written only when non-null, the same rule as for the nullable
        // strings.
        Boolean useCatchWeight = object.d0();
        if (useCatchWeight != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.K, rowIndex, useCatchWeight, false);
        }
        Boolean inactive = object.Q6();
        if (inactive != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.L, rowIndex, inactive, false);
        }
        // A link is written only when the linked object is non-null. Its row index comes from the
        // cache if that object was already inserted, otherwise from q_2.cc, which receives the
        // same cache. nativeSetLink then points column M of this row at that index.
        Profile category = object.U();
        if (category != null) {
            Long cachedCategory = cache.get(category);
            if (cachedCategory == null) {
                cachedCategory = q_2.cc(realm, category, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.M, rowIndex, cachedCategory, false);
        }
        // altInfo follows the same rule, with p1_2.hc supplying the row index for an uncached
        // value and column N receiving the link.
        ProductDetails altInfo = object.z8();
        if (altInfo != null) {
            Long cachedAltInfo = cache.get(altInfo);
            if (cachedAltInfo == null) {
                cachedAltInfo = p1_2.hc(realm, altInfo, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.N, rowIndex, cachedAltInfo, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.O, rowIndex, object.D(), false);
        String distCenterItemCodes = object.pb();
        if (distCenterItemCodes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.P, rowIndex, distCenterItemCodes, false);
        }
        String distCenterItemZyInvKey = object.G2();
        if (distCenterItemZyInvKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Q, rowIndex, distCenterItemZyInvKey, false);
        }
        // store follows the same rule with d3_2.Wd and column R.
        Store2 store = object.c();
        if (store != null) {
            Long cachedStore = cache.get(store);
            if (cachedStore == null) {
                cachedStore = d3_2.Wd(realm, store, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.R, rowIndex, cachedStore, false);
        }
        Product3 parent = object.e9();
        if (parent != null) {
            Long cachedParent = cache.get(parent);
            if (cachedParent == null) {
                // parent is another Product, so Nd recurses into itself. A cycle A→B→A ends
                // because A was cached at the start of its own call, so when B looks up A it finds
                // A's row index.
                cachedParent = Nd(realm, parent, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.S, rowIndex, cachedParent, false);
        }
        Product3 alternate = object.s3();
        if (alternate != null) {
            Long cachedAlternate = cache.get(alternate);
            if (cachedAlternate == null) {
                cachedAlternate = Nd(realm, alternate, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.T, rowIndex, cachedAlternate, false);
        }
        Double minDeliveryShelfLife = object.t3();
        if (minDeliveryShelfLife != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.U, rowIndex, minDeliveryShelfLife, false);
        }
        String userExcludeAreas = object.Xa();
        if (userExcludeAreas != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.V, rowIndex, userExcludeAreas, false);
        }
        // comboProduct is the third self-link. If it is the same object as parent, the second
        // lookup finds the row index the first one cached.
        Product3 comboProduct = object.X8();
        if (comboProduct != null) {
            Long cachedComboProduct = cache.get(comboProduct);
            if (cachedComboProduct == null) {
                cachedComboProduct = Nd(realm, comboProduct, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.W, rowIndex, cachedComboProduct, false);
        }
        Boolean userNoOrderSuggestion = object.R2();
        if (userNoOrderSuggestion != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.X, rowIndex, userNoOrderSuggestion, false);
        }
        Boolean userCriticalForOrdering = object.Ta();
        if (userCriticalForOrdering != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.Y, rowIndex, userCriticalForOrdering, false);
        }
        String originalQuantity = object.n8();
        if (originalQuantity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Z, rowIndex, originalQuantity, false);
        }
        String originalCambros = object.A3();
        if (originalCambros != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.a0, rowIndex, originalCambros, false);
        }
        String storeId = object.n4();
        if (storeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.b0, rowIndex, storeId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.c0, rowIndex, object.R1(), false);
        String modifiedQuantity = object.A1();
        if (modifiedQuantity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d0, rowIndex, modifiedQuantity, false);
        }
        String modifiedCambros = object.Ua();
        if (modifiedCambros != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e0, rowIndex, modifiedCambros, false);
        }
        // preppingMeasure rows come from t1_2.wc when not already cached, and the link is written
        // into column f0.
        Device preppingMeasure = object.H3();
        if (preppingMeasure != null) {
            Long cachedPreppingMeasure = cache.get(preppingMeasure);
            if (cachedPreppingMeasure == null) {
                cachedPreppingMeasure = t1_2.wc(realm, preppingMeasure, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.f0, rowIndex, cachedPreppingMeasure, false);
        }
        String subopsPreppingImage = object.y4();
        if (subopsPreppingImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g0, rowIndex, subopsPreppingImage, false);
        }
        String subopsPreppingVideo = object.D2();
        if (subopsPreppingVideo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h0, rowIndex, subopsPreppingVideo, false);
        }
        String subopsPrintLabelPrepping = object.B7();
        if (subopsPrintLabelPrepping != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i0, rowIndex, subopsPrintLabelPrepping, false);
        }
        String subopsPrintLabelThawing = object.r2();
        if (subopsPrintLabelThawing != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j0, rowIndex, subopsPrintLabelThawing, false);
        }
        String subOpsLabelPrintNameFR = object.r7();
        if (subOpsLabelPrintNameFR != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k0, rowIndex, subOpsLabelPrintNameFR, false);
        }
        String subOpsLabelPrintNameES = object.I4();
        if (subOpsLabelPrintNameES != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l0, rowIndex, subOpsLabelPrintNameES, false);
        }
        String subopsPreppingDocument = object.D9();
        if (subopsPreppingDocument != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m0, rowIndex, subopsPreppingDocument, false);
        }
        Date barcodesModifiedDate = object.F2();
        if (barcodesModifiedDate != null) {
            // The Date is stored as its getTime() value, milliseconds since the epoch.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.n0, rowIndex, barcodesModifiedDate.getTime(), false);
        }
        String internalDescription = object.O6();
        if (internalDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o0, rowIndex, internalDescription, false);
        }
        String labelType = object.z1();
        if (labelType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p0, rowIndex, labelType, false);
        }
        // List items are added to an OsList built for this row and column q0. h is called once per
        // item with its row index, in source order. Nothing empties the list first, unlike Pd and
        // Qd, which call z. A null source list leaves the list column untouched.
        RealmList<WorkflowConfig> goTempTypes = object.wa();
        if (goTempTypes != null) {
            OsList goTempTypesOsList = new OsList(table.u(rowIndex), columnInfo.q0);
            for (WorkflowConfig item : goTempTypes) {
                Long cachedItem = cache.get(item);
                if (cachedItem == null) {
                    cachedItem = r0_2.Yb(realm, item, cache);
                }
                goTempTypesOsList.h(cachedItem);
            }
        }
        // barcodes follows the goTempTypes rule, with uncached items inserted through k_2.Zb and
        // appended to column r0.
        RealmList<Note> barcodes = object.N0();
        if (barcodes != null) {
            OsList barcodesOsList = new OsList(table.u(rowIndex), columnInfo.r0);
            for (Note item : barcodes) {
                Long cachedItem = cache.get(item);
                if (cachedItem == null) {
                    cachedItem = k_2.Zb(realm, item, cache);
                }
                barcodesOsList.h(cachedItem);
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of Nd over an iterator. Each new element is written with the same null-skipping
     * rules. All elements share one cache, so links between elements, or to objects reached
     * through earlier elements, resolve to rows already written. Nothing is returned, and callers
     * read row indexes from the cache.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void Od(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.u1(Product3.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.e0().f(Product3.class);
        long pkColumnIndex = columnInfo.c;
        while (objects.hasNext()) {
            w1_2 object = (Product3) objects.next();
            // An element already in the cache is skipped, whether it is listed twice or was
            // already reached as a link of an earlier element. Each source object is therefore
            // written at most once per call.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // Same-path proxies are recorded with their own row index. Nd returns without
                // caching in this case, but here later elements that link to these proxies find
                // the index in the cache.
                if (proxy.e5().f() != null && proxy.e5().f().getPath().equals(realm.getPath())) {
                    ((Map) cache).put(object, proxy.e5().g().getIndex());
                    continue;
                }
            }
            Integer primaryKeyValue = object.a();
            long rowIndex;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.a());
            } else {
                rowIndex = -1L;
            }
            // Row lookup and creation work as in Nd: -1 creates a row with the key, and a found
            // row is passed to Table.P.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.a());
            } else {
                Table.P(primaryKeyValue);
            }
            ((Map) cache).put(object, rowIndex);
            // Column writes from here on match Nd: nullable values are skipped when null, and
            // primitives are always written.
            String imageName = object.m();
            if (imageName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, imageName, false);
            }
            String key = object.realmGet$key();
            if (key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, key, false);
            }
            String name = object.realmGet$name();
            if (name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, name, false);
            }
            String lowercaseName = object.E4();
            if (lowercaseName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, lowercaseName, false);
            }
            String parentKey = object.Z6();
            if (parentKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, parentKey, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.i, rowIndex, object.g(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.j, rowIndex, object.P4(), false);
            String wisrCat = object.V();
            if (wisrCat != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, wisrCat, false);
            }
            String zyIngKey = object.fb();
            if (zyIngKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, zyIngKey, false);
            }
            String excludeAreas = object.u0();
            if (excludeAreas != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, excludeAreas, false);
            }
            String flags = object.k();
            if (flags != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, flags, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.o, rowIndex, object.D1(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.p, rowIndex, object.M6(), false);
            Double shelfLife = object.p4();
            if (shelfLife != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.q, rowIndex, shelfLife, false);
            }
            String delivBarcode = object.U0();
            if (delivBarcode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, delivBarcode, false);
            }
            String delivBarcode2 = object.j1();
            if (delivBarcode2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, delivBarcode2, false);
            }
            String delivBarcode3 = object.N1();
            if (delivBarcode3 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, delivBarcode3, false);
            }
            String delivCustomBarcode = object.q7();
            if (delivCustomBarcode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, delivCustomBarcode, false);
            }
            String ingredient = object.I2();
            if (ingredient != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, ingredient, false);
            }
            String updateRules = object.e1();
            if (updateRules != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, updateRules, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.x, rowIndex, object.i(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.y, rowIndex, object.y9(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.z, rowIndex, object.y0(), false);
            String itemDescription = object.D0();
            if (itemDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, itemDescription, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.B, rowIndex, object.r(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.C, rowIndex, object.y8(), false);
            String subExInventoryItemName = object.Z2();
            if (subExInventoryItemName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.D, rowIndex, subExInventoryItemName, false);
            }
            String subExIngredientName = object.P2();
            if (subExIngredientName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.E, rowIndex, subExIngredientName, false);
            }
            String subShopProductKey = object.e0();
            if (subShopProductKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.F, rowIndex, subShopProductKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.G, rowIndex, object.F6(), false);
            String subExStockLocationNames = object.J2();
            if (subExStockLocationNames != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.H, rowIndex, subExStockLocationNames, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.I, rowIndex, object.q3(), false);
            String subExStockLocationIds = object.x6();
            if (subExStockLocationIds != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.J, rowIndex, subExStockLocationIds, false);
            }
            Boolean useCatchWeight = object.d0();
            if (useCatchWeight != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.K, rowIndex, useCatchWeight, false);
            }
            Boolean inactive = object.Q6();
            if (inactive != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.L, rowIndex, inactive, false);
            }
            Profile category = object.U();
            if (category != null) {
                Long cachedCategory = cache.get(category);
                if (cachedCategory == null) {
                    cachedCategory = q_2.cc(realm, category, cache);
                }
                // Links here go through table.K, with the same column, row and target index that
                // Nd passes to Table.nativeSetLink. A null link is skipped in both methods.
                table.K(columnInfo.M, rowIndex, cachedCategory, false);
            }
            ProductDetails altInfo = object.z8();
            if (altInfo != null) {
                Long cachedAltInfo = cache.get(altInfo);
                if (cachedAltInfo == null) {
                    cachedAltInfo = p1_2.hc(realm, altInfo, cache);
                }
                table.K(columnInfo.N, rowIndex, cachedAltInfo, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.O, rowIndex, object.D(), false);
            String distCenterItemCodes = object.pb();
            if (distCenterItemCodes != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.P, rowIndex, distCenterItemCodes, false);
            }
            String distCenterItemZyInvKey = object.G2();
            if (distCenterItemZyInvKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.Q, rowIndex, distCenterItemZyInvKey, false);
            }
            Store2 store = object.c();
            if (store != null) {
                Long cachedStore = cache.get(store);
                if (cachedStore == null) {
                    cachedStore = d3_2.Wd(realm, store, cache);
                }
                table.K(columnInfo.R, rowIndex, cachedStore, false);
            }
            Product3 parent = object.e9();
            if (parent != null) {
                Long cachedParent = cache.get(parent);
                if (cachedParent == null) {
                    // Self-links call the single-object Nd with the shared cache. A parent that
                    // also appears later in the iterator is then skipped when the loop reaches it.
                    cachedParent = Nd(realm, parent, cache);
                }
                table.K(columnInfo.S, rowIndex, cachedParent, false);
            }
            Product3 alternate = object.s3();
            if (alternate != null) {
                Long cachedAlternate = cache.get(alternate);
                if (cachedAlternate == null) {
                    cachedAlternate = Nd(realm, alternate, cache);
                }
                table.K(columnInfo.T, rowIndex, cachedAlternate, false);
            }
            Double minDeliveryShelfLife = object.t3();
            if (minDeliveryShelfLife != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.U, rowIndex, minDeliveryShelfLife, false);
            }
            String userExcludeAreas = object.Xa();
            if (userExcludeAreas != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.V, rowIndex, userExcludeAreas, false);
            }
            Product3 comboProduct = object.X8();
            if (comboProduct != null) {
                Long cachedComboProduct = cache.get(comboProduct);
                if (cachedComboProduct == null) {
                    cachedComboProduct = Nd(realm, comboProduct, cache);
                }
                table.K(columnInfo.W, rowIndex, cachedComboProduct, false);
            }
            Boolean userNoOrderSuggestion = object.R2();
            if (userNoOrderSuggestion != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.X, rowIndex, userNoOrderSuggestion, false);
            }
            Boolean userCriticalForOrdering = object.Ta();
            if (userCriticalForOrdering != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.Y, rowIndex, userCriticalForOrdering, false);
            }
            String originalQuantity = object.n8();
            if (originalQuantity != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.Z, rowIndex, originalQuantity, false);
            }
            String originalCambros = object.A3();
            if (originalCambros != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.a0, rowIndex, originalCambros, false);
            }
            String storeId = object.n4();
            if (storeId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.b0, rowIndex, storeId, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.c0, rowIndex, object.R1(), false);
            String modifiedQuantity = object.A1();
            if (modifiedQuantity != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.d0, rowIndex, modifiedQuantity, false);
            }
            String modifiedCambros = object.Ua();
            if (modifiedCambros != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e0, rowIndex, modifiedCambros, false);
            }
            Device preppingMeasure = object.H3();
            if (preppingMeasure != null) {
                Long cachedPreppingMeasure = cache.get(preppingMeasure);
                if (cachedPreppingMeasure == null) {
                    cachedPreppingMeasure = t1_2.wc(realm, preppingMeasure, cache);
                }
                table.K(columnInfo.f0, rowIndex, cachedPreppingMeasure, false);
            }
            String subopsPreppingImage = object.y4();
            if (subopsPreppingImage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g0, rowIndex, subopsPreppingImage, false);
            }
            String subopsPreppingVideo = object.D2();
            if (subopsPreppingVideo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h0, rowIndex, subopsPreppingVideo, false);
            }
            String subopsPrintLabelPrepping = object.B7();
            if (subopsPrintLabelPrepping != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i0, rowIndex, subopsPrintLabelPrepping, false);
            }
            String subopsPrintLabelThawing = object.r2();
            if (subopsPrintLabelThawing != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j0, rowIndex, subopsPrintLabelThawing, false);
            }
            String subOpsLabelPrintNameFR = object.r7();
            if (subOpsLabelPrintNameFR != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k0, rowIndex, subOpsLabelPrintNameFR, false);
            }
            String subOpsLabelPrintNameES = object.I4();
            if (subOpsLabelPrintNameES != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l0, rowIndex, subOpsLabelPrintNameES, false);
            }
            String subopsPreppingDocument = object.D9();
            if (subopsPreppingDocument != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.m0, rowIndex, subopsPreppingDocument, false);
            }
            Date barcodesModifiedDate = object.F2();
            if (barcodesModifiedDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.n0, rowIndex, barcodesModifiedDate.getTime(), false);
            }
            String internalDescription = object.O6();
            if (internalDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.o0, rowIndex, internalDescription, false);
            }
            String labelType = object.z1();
            if (labelType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.p0, rowIndex, labelType, false);
            }
            RealmList<WorkflowConfig> goTempTypes = object.wa();
            if (goTempTypes != null) {
                // Lists are appended to as in Nd, with h calls and no z call before them.
                OsList goTempTypesOsList = new OsList(table.u(rowIndex), columnInfo.q0);
                for (WorkflowConfig item : goTempTypes) {
                    Long cachedItem = cache.get(item);
                    if (cachedItem == null) {
                        cachedItem = r0_2.Yb(realm, item, cache);
                    }
                    goTempTypesOsList.h(cachedItem);
                }
            }
            RealmList<Note> barcodes = object.N0();
            if (barcodes != null) {
                OsList barcodesOsList = new OsList(table.u(rowIndex), columnInfo.r0);
                for (Note item : barcodes) {
                    Long cachedItem = cache.get(item);
                    if (cachedItem == null) {
                        cachedItem = k_2.Zb(realm, item, cache);
                    }
                    barcodesOsList.h(cachedItem);
                }
            }
        }
    }

    /**
     * Insert-or-update for one Product. It finds the row by id or creates it, then overwrites
     * every column. Unlike Nd, nulls are written as nulls and null links are cleared with
     * nativeNullifyLink, so afterwards the row matches the object field for field. No Table.P call
     * is made for an existing row.
     */
    public static long Pd(Realm realm, Product3 object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A same-path proxy returns its own row index without writing or caching, the same as
            // in Nd.
            if (proxy.e5().f() != null && proxy.e5().f().getPath().equals(realm.getPath())) {
                return proxy.e5().g().getIndex();
            }
        }
        Table table = realm.u1(Product3.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.e0().f(Product3.class);
        long pkColumnIndex = columnInfo.c;
        long foundRowIndex;
        if (Integer.valueOf(object.a()) != null) {
            foundRowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.a());
        } else {
            foundRowIndex = -1L;
        }
        // An existing row is reused; -1 creates a row with the key. Example: if id 7 is already
        // stored, foundRowIndex is that row and every column below is rewritten there.
        long rowIndex = foundRowIndex == -1L ? OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Integer.valueOf(object.a()))
                : foundRowIndex;
        cache.put(object, rowIndex);
        String imageName = object.m();
        if (imageName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, imageName, false);
        } else {
            // A null imageName sets the column to null. Example: row 7 holds "a.png" and the
            // object's imageName is null. Pd leaves null in the row, whereas Nd would keep
            // "a.png".
            Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
        }
        String key = object.realmGet$key();
        if (key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, key, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }
        String name = object.realmGet$name();
        if (name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String lowercaseName = object.E4();
        if (lowercaseName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, lowercaseName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String parentKey = object.Z6();
        if (parentKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, parentKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }
        // The primitive doubles are written unconditionally, as in Nd, because they cannot be
        // null.
        Table.nativeSetDouble(tableNativePtr, columnInfo.i, rowIndex, object.g(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.j, rowIndex, object.P4(), false);
        String wisrCat = object.V();
        if (wisrCat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, wisrCat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }
        String zyIngKey = object.fb();
        if (zyIngKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, zyIngKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        String excludeAreas = object.u0();
        if (excludeAreas != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, excludeAreas, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
        }
        String flags = object.k();
        if (flags != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, flags, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.o, rowIndex, object.D1(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.p, rowIndex, object.M6(), false);
        // A null shelfLife clears the stored value here, so a number written earlier does not
        // survive an update.
        Double shelfLife = object.p4();
        if (shelfLife != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.q, rowIndex, shelfLife, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
        }
        String delivBarcode = object.U0();
        if (delivBarcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, delivBarcode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
        }
        String delivBarcode2 = object.j1();
        if (delivBarcode2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, delivBarcode2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.s, rowIndex, false);
        }
        String delivBarcode3 = object.N1();
        if (delivBarcode3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, delivBarcode3, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
        }
        String delivCustomBarcode = object.q7();
        if (delivCustomBarcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, delivCustomBarcode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.u, rowIndex, false);
        }
        String ingredient = object.I2();
        if (ingredient != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, ingredient, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.v, rowIndex, false);
        }
        String updateRules = object.e1();
        if (updateRules != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, updateRules, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.w, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.x, rowIndex, object.i(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.y, rowIndex, object.y9(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.z, rowIndex, object.y0(), false);
        String itemDescription = object.D0();
        if (itemDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, itemDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.A, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.B, rowIndex, object.r(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.C, rowIndex, object.y8(), false);
        String subExInventoryItemName = object.Z2();
        if (subExInventoryItemName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.D, rowIndex, subExInventoryItemName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.D, rowIndex, false);
        }
        String subExIngredientName = object.P2();
        if (subExIngredientName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.E, rowIndex, subExIngredientName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.E, rowIndex, false);
        }
        String subShopProductKey = object.e0();
        if (subShopProductKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.F, rowIndex, subShopProductKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.F, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.G, rowIndex, object.F6(), false);
        String subExStockLocationNames = object.J2();
        if (subExStockLocationNames != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.H, rowIndex, subExStockLocationNames, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.H, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.I, rowIndex, object.q3(), false);
        String subExStockLocationIds = object.x6();
        if (subExStockLocationIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.J, rowIndex, subExStockLocationIds, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.J, rowIndex, false);
        }
        // Null Boolean wrappers likewise become null columns instead of keeping an earlier true or
        // false.
        Boolean useCatchWeight = object.d0();
        if (useCatchWeight != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.K, rowIndex, useCatchWeight, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.K, rowIndex, false);
        }
        Boolean inactive = object.Q6();
        if (inactive != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.L, rowIndex, inactive, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.L, rowIndex, false);
        }
        Profile category = object.U();
        if (category != null) {
            Long cachedCategory = cache.get(category);
            if (cachedCategory == null) {
                // Uncached categories are written through q_2.ec here, where Nd uses q_2.cc. The
                // same cache is passed, so cycles stop at rows already cached.
                cachedCategory = q_2.ec(realm, category, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.M, rowIndex, cachedCategory, false);
        } else {
            // A null category clears the link on a reused row instead of leaving the old target in
            // place.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.M, rowIndex);
        }
        ProductDetails altInfo = object.z8();
        if (altInfo != null) {
            Long cachedAltInfo = cache.get(altInfo);
            if (cachedAltInfo == null) {
                cachedAltInfo = p1_2.jc(realm, altInfo, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.N, rowIndex, cachedAltInfo, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.N, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.O, rowIndex, object.D(), false);
        String distCenterItemCodes = object.pb();
        if (distCenterItemCodes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.P, rowIndex, distCenterItemCodes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.P, rowIndex, false);
        }
        String distCenterItemZyInvKey = object.G2();
        if (distCenterItemZyInvKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Q, rowIndex, distCenterItemZyInvKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.Q, rowIndex, false);
        }
        Store2 store = object.c();
        if (store != null) {
            Long cachedStore = cache.get(store);
            if (cachedStore == null) {
                cachedStore = d3_2.Yd(realm, store, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.R, rowIndex, cachedStore, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.R, rowIndex);
        }
        Product3 parent = object.e9();
        if (parent != null) {
            Long cachedParent = cache.get(parent);
            if (cachedParent == null) {
                // Self-links recurse into Pd, so a linked product is also found or created by id
                // and fully overwritten.
                cachedParent = Pd(realm, parent, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.S, rowIndex, cachedParent, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.S, rowIndex);
        }
        Product3 alternate = object.s3();
        if (alternate != null) {
            Long cachedAlternate = cache.get(alternate);
            if (cachedAlternate == null) {
                cachedAlternate = Pd(realm, alternate, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.T, rowIndex, cachedAlternate, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.T, rowIndex);
        }
        Double minDeliveryShelfLife = object.t3();
        if (minDeliveryShelfLife != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.U, rowIndex, minDeliveryShelfLife, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.U, rowIndex, false);
        }
        String userExcludeAreas = object.Xa();
        if (userExcludeAreas != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.V, rowIndex, userExcludeAreas, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.V, rowIndex, false);
        }
        Product3 comboProduct = object.X8();
        if (comboProduct != null) {
            Long cachedComboProduct = cache.get(comboProduct);
            if (cachedComboProduct == null) {
                cachedComboProduct = Pd(realm, comboProduct, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.W, rowIndex, cachedComboProduct, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.W, rowIndex);
        }
        Boolean userNoOrderSuggestion = object.R2();
        if (userNoOrderSuggestion != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.X, rowIndex, userNoOrderSuggestion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.X, rowIndex, false);
        }
        Boolean userCriticalForOrdering = object.Ta();
        if (userCriticalForOrdering != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.Y, rowIndex, userCriticalForOrdering, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.Y, rowIndex, false);
        }
        String originalQuantity = object.n8();
        if (originalQuantity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Z, rowIndex, originalQuantity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.Z, rowIndex, false);
        }
        String originalCambros = object.A3();
        if (originalCambros != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.a0, rowIndex, originalCambros, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.a0, rowIndex, false);
        }
        String storeId = object.n4();
        if (storeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.b0, rowIndex, storeId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.b0, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.c0, rowIndex, object.R1(), false);
        String modifiedQuantity = object.A1();
        if (modifiedQuantity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.d0, rowIndex, modifiedQuantity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.d0, rowIndex, false);
        }
        String modifiedCambros = object.Ua();
        if (modifiedCambros != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e0, rowIndex, modifiedCambros, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e0, rowIndex, false);
        }
        Device preppingMeasure = object.H3();
        if (preppingMeasure != null) {
            Long cachedPreppingMeasure = cache.get(preppingMeasure);
            if (cachedPreppingMeasure == null) {
                // Uncached preppingMeasure objects go through t1_2.yc, the helper this method
                // pairs with, where Nd uses t1_2.wc.
                cachedPreppingMeasure = t1_2.yc(realm, preppingMeasure, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.f0, rowIndex, cachedPreppingMeasure, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.f0, rowIndex);
        }
        String subopsPreppingImage = object.y4();
        if (subopsPreppingImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g0, rowIndex, subopsPreppingImage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g0, rowIndex, false);
        }
        String subopsPreppingVideo = object.D2();
        if (subopsPreppingVideo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h0, rowIndex, subopsPreppingVideo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h0, rowIndex, false);
        }
        String subopsPrintLabelPrepping = object.B7();
        if (subopsPrintLabelPrepping != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i0, rowIndex, subopsPrintLabelPrepping, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i0, rowIndex, false);
        }
        String subopsPrintLabelThawing = object.r2();
        if (subopsPrintLabelThawing != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.j0, rowIndex, subopsPrintLabelThawing, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j0, rowIndex, false);
        }
        String subOpsLabelPrintNameFR = object.r7();
        if (subOpsLabelPrintNameFR != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k0, rowIndex, subOpsLabelPrintNameFR, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k0, rowIndex, false);
        }
        String subOpsLabelPrintNameES = object.I4();
        if (subOpsLabelPrintNameES != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.l0, rowIndex, subOpsLabelPrintNameES, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l0, rowIndex, false);
        }
        String subopsPreppingDocument = object.D9();
        if (subopsPreppingDocument != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m0, rowIndex, subopsPreppingDocument, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m0, rowIndex, false);
        }
        Date barcodesModifiedDate = object.F2();
        if (barcodesModifiedDate != null) {
            // The Date is written as its getTime() milliseconds; a null Date clears column n0.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.n0, rowIndex, barcodesModifiedDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n0, rowIndex, false);
        }
        String internalDescription = object.O6();
        if (internalDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.o0, rowIndex, internalDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o0, rowIndex, false);
        }
        String labelType = object.z1();
        if (labelType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.p0, rowIndex, labelType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.p0, rowIndex, false);
        }
        // The list is reconciled with what the row already holds. If the source has as many items
        // as J() reports for the stored list, each slot i is overwritten with H(i, index).
        // Otherwise z runs, and a non-null source is then appended item by item with h. Example:
        // stored 3 and source 3 gives three H calls; stored 3 and source 2 gives z then two h
        // calls; a null source gives z alone.
        OsList goTempTypesOsList = new OsList(table.u(rowIndex), columnInfo.q0);
        RealmList<WorkflowConfig> goTempTypes = object.wa();
        if (goTempTypes != null && goTempTypes.size() == goTempTypesOsList.J()) {
            int size = goTempTypes.size();
            for (int i = 0; i < size; i++) {
                WorkflowConfig item = goTempTypes.get(i);
                Long cachedItem = cache.get(item);
                if (cachedItem == null) {
                    cachedItem = r0_2.ac(realm, item, cache);
                }
                goTempTypesOsList.H(i, cachedItem);
            }
        } else {
            goTempTypesOsList.z();
            if (goTempTypes != null) {
                for (WorkflowConfig item : goTempTypes) {
                    Long cachedItem = cache.get(item);
                    if (cachedItem == null) {
                        cachedItem = r0_2.ac(realm, item, cache);
                    }
                    goTempTypesOsList.h(cachedItem);
                }
            }
        }
        // barcodes follows the goTempTypes reconciliation, with uncached items written by k_2.bc.
        OsList barcodesOsList = new OsList(table.u(rowIndex), columnInfo.r0);
        RealmList<Note> barcodes = object.N0();
        if (barcodes != null && barcodes.size() == barcodesOsList.J()) {
            int size = barcodes.size();
            for (int i = 0; i < size; i++) {
                Note item = barcodes.get(i);
                Long cachedItem = cache.get(item);
                if (cachedItem == null) {
                    cachedItem = k_2.bc(realm, item, cache);
                }
                barcodesOsList.H(i, cachedItem);
            }
        } else {
            barcodesOsList.z();
            if (barcodes != null) {
                for (Note item : barcodes) {
                    Long cachedItem = cache.get(item);
                    if (cachedItem == null) {
                        cachedItem = k_2.bc(realm, item, cache);
                    }
                    barcodesOsList.h(cachedItem);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of Pd. Each element is found or created by id and fully overwritten, nulls
     * included. A shared cache ensures repeated and linked elements are written once.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void Qd(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.u1(Product3.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.e0().f(Product3.class);
        long pkColumnIndex = columnInfo.c;
        while (objects.hasNext()) {
            w1_2 object = (Product3) objects.next();
            // Cached elements are skipped, so if an element appears twice, the values from its
            // first occurrence stay.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // Same-path proxies are recorded with their row index so later links to them
                // resolve without a write.
                if (proxy.e5().f() != null && proxy.e5().f().getPath().equals(realm.getPath())) {
                    ((Map) cache).put(object, proxy.e5().g().getIndex());
                    continue;
                }
            }
            long rowIndex;
            if (Integer.valueOf(object.a()) != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.a());
            } else {
                rowIndex = -1L;
            }
            // As in Pd, a found row is reused without calling Table.P; only a miss creates a row.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.a());
            }
            ((Map) cache).put(object, rowIndex);
            // From here on, column writes follow Pd: a null value becomes a null column and a null
            // link is nullified.
            String imageName = object.m();
            if (imageName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, imageName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
            }
            String key = object.realmGet$key();
            if (key != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, key, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
            }
            String name = object.realmGet$name();
            if (name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
            }
            String lowercaseName = object.E4();
            if (lowercaseName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, lowercaseName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
            }
            String parentKey = object.Z6();
            if (parentKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, parentKey, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.i, rowIndex, object.g(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.j, rowIndex, object.P4(), false);
            String wisrCat = object.V();
            if (wisrCat != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k, rowIndex, wisrCat, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
            }
            String zyIngKey = object.fb();
            if (zyIngKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, rowIndex, zyIngKey, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
            }
            String excludeAreas = object.u0();
            if (excludeAreas != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, excludeAreas, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
            }
            String flags = object.k();
            if (flags != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.n, rowIndex, flags, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.o, rowIndex, object.D1(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.p, rowIndex, object.M6(), false);
            Double shelfLife = object.p4();
            if (shelfLife != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.q, rowIndex, shelfLife, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
            }
            String delivBarcode = object.U0();
            if (delivBarcode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.r, rowIndex, delivBarcode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.r, rowIndex, false);
            }
            String delivBarcode2 = object.j1();
            if (delivBarcode2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.s, rowIndex, delivBarcode2, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.s, rowIndex, false);
            }
            String delivBarcode3 = object.N1();
            if (delivBarcode3 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.t, rowIndex, delivBarcode3, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.t, rowIndex, false);
            }
            String delivCustomBarcode = object.q7();
            if (delivCustomBarcode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.u, rowIndex, delivCustomBarcode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.u, rowIndex, false);
            }
            String ingredient = object.I2();
            if (ingredient != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.v, rowIndex, ingredient, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.v, rowIndex, false);
            }
            String updateRules = object.e1();
            if (updateRules != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.w, rowIndex, updateRules, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.w, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.x, rowIndex, object.i(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.y, rowIndex, object.y9(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.z, rowIndex, object.y0(), false);
            String itemDescription = object.D0();
            if (itemDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.A, rowIndex, itemDescription, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.A, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.B, rowIndex, object.r(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.C, rowIndex, object.y8(), false);
            String subExInventoryItemName = object.Z2();
            if (subExInventoryItemName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.D, rowIndex, subExInventoryItemName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.D, rowIndex, false);
            }
            String subExIngredientName = object.P2();
            if (subExIngredientName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.E, rowIndex, subExIngredientName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.E, rowIndex, false);
            }
            String subShopProductKey = object.e0();
            if (subShopProductKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.F, rowIndex, subShopProductKey, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.F, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.G, rowIndex, object.F6(), false);
            String subExStockLocationNames = object.J2();
            if (subExStockLocationNames != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.H, rowIndex, subExStockLocationNames, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.H, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.I, rowIndex, object.q3(), false);
            String subExStockLocationIds = object.x6();
            if (subExStockLocationIds != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.J, rowIndex, subExStockLocationIds, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.J, rowIndex, false);
            }
            Boolean useCatchWeight = object.d0();
            if (useCatchWeight != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.K, rowIndex, useCatchWeight, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.K, rowIndex, false);
            }
            Boolean inactive = object.Q6();
            if (inactive != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.L, rowIndex, inactive, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.L, rowIndex, false);
            }
            Profile category = object.U();
            if (category != null) {
                Long cachedCategory = cache.get(category);
                if (cachedCategory == null) {
                    cachedCategory = q_2.ec(realm, category, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.M, rowIndex, cachedCategory, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.M, rowIndex);
            }
            ProductDetails altInfo = object.z8();
            if (altInfo != null) {
                Long cachedAltInfo = cache.get(altInfo);
                if (cachedAltInfo == null) {
                    cachedAltInfo = p1_2.jc(realm, altInfo, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.N, rowIndex, cachedAltInfo, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.N, rowIndex);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.O, rowIndex, object.D(), false);
            String distCenterItemCodes = object.pb();
            if (distCenterItemCodes != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.P, rowIndex, distCenterItemCodes, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.P, rowIndex, false);
            }
            String distCenterItemZyInvKey = object.G2();
            if (distCenterItemZyInvKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.Q, rowIndex, distCenterItemZyInvKey, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.Q, rowIndex, false);
            }
            Store2 store = object.c();
            if (store != null) {
                Long cachedStore = cache.get(store);
                if (cachedStore == null) {
                    cachedStore = d3_2.Yd(realm, store, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.R, rowIndex, cachedStore, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.R, rowIndex);
            }
            Product3 parent = object.e9();
            if (parent != null) {
                Long cachedParent = cache.get(parent);
                if (cachedParent == null) {
                    // Self-links use the single-object Pd with the shared cache, so a product
                    // reached here and listed later in the iterator is skipped at that point.
                    cachedParent = Pd(realm, parent, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.S, rowIndex, cachedParent, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.S, rowIndex);
            }
            Product3 alternate = object.s3();
            if (alternate != null) {
                Long cachedAlternate = cache.get(alternate);
                if (cachedAlternate == null) {
                    cachedAlternate = Pd(realm, alternate, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.T, rowIndex, cachedAlternate, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.T, rowIndex);
            }
            Double minDeliveryShelfLife = object.t3();
            if (minDeliveryShelfLife != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.U, rowIndex, minDeliveryShelfLife, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.U, rowIndex, false);
            }
            String userExcludeAreas = object.Xa();
            if (userExcludeAreas != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.V, rowIndex, userExcludeAreas, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.V, rowIndex, false);
            }
            Product3 comboProduct = object.X8();
            if (comboProduct != null) {
                Long cachedComboProduct = cache.get(comboProduct);
                if (cachedComboProduct == null) {
                    cachedComboProduct = Pd(realm, comboProduct, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.W, rowIndex, cachedComboProduct, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.W, rowIndex);
            }
            Boolean userNoOrderSuggestion = object.R2();
            if (userNoOrderSuggestion != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.X, rowIndex, userNoOrderSuggestion, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.X, rowIndex, false);
            }
            Boolean userCriticalForOrdering = object.Ta();
            if (userCriticalForOrdering != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.Y, rowIndex, userCriticalForOrdering, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.Y, rowIndex, false);
            }
            String originalQuantity = object.n8();
            if (originalQuantity != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.Z, rowIndex, originalQuantity, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.Z, rowIndex, false);
            }
            String originalCambros = object.A3();
            if (originalCambros != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.a0, rowIndex, originalCambros, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.a0, rowIndex, false);
            }
            String storeId = object.n4();
            if (storeId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.b0, rowIndex, storeId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.b0, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.c0, rowIndex, object.R1(), false);
            String modifiedQuantity = object.A1();
            if (modifiedQuantity != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.d0, rowIndex, modifiedQuantity, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.d0, rowIndex, false);
            }
            String modifiedCambros = object.Ua();
            if (modifiedCambros != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e0, rowIndex, modifiedCambros, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.e0, rowIndex, false);
            }
            Device preppingMeasure = object.H3();
            if (preppingMeasure != null) {
                Long cachedPreppingMeasure = cache.get(preppingMeasure);
                if (cachedPreppingMeasure == null) {
                    cachedPreppingMeasure = t1_2.yc(realm, preppingMeasure, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.f0, rowIndex, cachedPreppingMeasure, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.f0, rowIndex);
            }
            String subopsPreppingImage = object.y4();
            if (subopsPreppingImage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g0, rowIndex, subopsPreppingImage, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g0, rowIndex, false);
            }
            String subopsPreppingVideo = object.D2();
            if (subopsPreppingVideo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h0, rowIndex, subopsPreppingVideo, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h0, rowIndex, false);
            }
            String subopsPrintLabelPrepping = object.B7();
            if (subopsPrintLabelPrepping != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i0, rowIndex, subopsPrintLabelPrepping, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.i0, rowIndex, false);
            }
            String subopsPrintLabelThawing = object.r2();
            if (subopsPrintLabelThawing != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j0, rowIndex, subopsPrintLabelThawing, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.j0, rowIndex, false);
            }
            String subOpsLabelPrintNameFR = object.r7();
            if (subOpsLabelPrintNameFR != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k0, rowIndex, subOpsLabelPrintNameFR, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.k0, rowIndex, false);
            }
            String subOpsLabelPrintNameES = object.I4();
            if (subOpsLabelPrintNameES != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l0, rowIndex, subOpsLabelPrintNameES, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.l0, rowIndex, false);
            }
            String subopsPreppingDocument = object.D9();
            if (subopsPreppingDocument != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.m0, rowIndex, subopsPreppingDocument, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.m0, rowIndex, false);
            }
            Date barcodesModifiedDate = object.F2();
            if (barcodesModifiedDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.n0, rowIndex, barcodesModifiedDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.n0, rowIndex, false);
            }
            String internalDescription = object.O6();
            if (internalDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.o0, rowIndex, internalDescription, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.o0, rowIndex, false);
            }
            String labelType = object.z1();
            if (labelType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.p0, rowIndex, labelType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.p0, rowIndex, false);
            }
            // Lists are reconciled as in Pd: slot-by-slot H writes when the sizes match, otherwise
            // z followed by h appends.
            OsList goTempTypesOsList = new OsList(table.u(rowIndex), columnInfo.q0);
            RealmList<WorkflowConfig> goTempTypes = object.wa();
            if (goTempTypes != null && goTempTypes.size() == goTempTypesOsList.J()) {
                int size = goTempTypes.size();
                for (int i = 0; i < size; i++) {
                    WorkflowConfig item = goTempTypes.get(i);
                    Long cachedItem = cache.get(item);
                    if (cachedItem == null) {
                        cachedItem = r0_2.ac(realm, item, cache);
                    }
                    goTempTypesOsList.H(i, cachedItem);
                }
            } else {
                goTempTypesOsList.z();
                if (goTempTypes != null) {
                    for (WorkflowConfig item : goTempTypes) {
                        Long cachedItem = cache.get(item);
                        if (cachedItem == null) {
                            cachedItem = r0_2.ac(realm, item, cache);
                        }
                        goTempTypesOsList.h(cachedItem);
                    }
                }
            }
            OsList barcodesOsList = new OsList(table.u(rowIndex), columnInfo.r0);
            RealmList<Note> barcodes = object.N0();
            if (barcodes != null && barcodes.size() == barcodesOsList.J()) {
                int size = barcodes.size();
                for (int i = 0; i < size; i++) {
                    Note item = barcodes.get(i);
                    Long cachedItem = cache.get(item);
                    if (cachedItem == null) {
                        cachedItem = k_2.bc(realm, item, cache);
                    }
                    barcodesOsList.H(i, cachedItem);
                }
            } else {
                barcodesOsList.z();
                if (barcodes != null) {
                    for (Note item : barcodes) {
                        Long cachedItem = cache.get(item);
                        if (cachedItem == null) {
                            cachedItem = k_2.bc(realm, item, cache);
                        }
                        barcodesOsList.h(cachedItem);
                    }
                }
            }
        }
    }

    /**
     * Overwrites every field except the id of the already managed realmObject with the values of
     * newObject, and returns realmObject. Nested copies always pass true for update, so Id and the
     * helpers receive update=true whatever flag the outer caller used.
     */
    static Product3 Rd(Realm realm, Product3 realmObject, Product3 newObject, Map<RealmModel, RealmObjectProxy> cache) {
        // Uses the same setter(getter) pairs as Hd. The id is not set: the row was found by that
        // id, and Lc, the id setter, either throws or writes nothing.
        realmObject.l(newObject.m());
        realmObject.realmSet$key(newObject.realmGet$key());
        realmObject.realmSet$name(newObject.realmGet$name());
        realmObject.Sa(newObject.E4());
        realmObject.d5(newObject.Z6());
        realmObject.z(newObject.g());
        realmObject.E5(newObject.P4());
        realmObject.p0(newObject.V());
        realmObject.ga(newObject.fb());
        realmObject.n0(newObject.u0());
        realmObject.h(newObject.k());
        realmObject.Ca(newObject.D1());
        realmObject.r6(newObject.M6());
        realmObject.I9(newObject.p4());
        realmObject.o6(newObject.U0());
        realmObject.e7(newObject.j1());
        realmObject.N7(newObject.N1());
        realmObject.s6(newObject.q7());
        realmObject.Y1(newObject.I2());
        realmObject.j4(newObject.e1());
        realmObject.s(newObject.i());
        realmObject.a3(newObject.y9());
        realmObject.l0(newObject.y0());
        realmObject.o0(newObject.D0());
        realmObject.o(newObject.r());
        realmObject.P3(newObject.y8());
        realmObject.wb(newObject.Z2());
        realmObject.w3(newObject.P2());
        realmObject.F0(newObject.e0());
        realmObject.s5(newObject.F6());
        realmObject.f1(newObject.J2());
        realmObject.n3(newObject.q3());
        realmObject.t7(newObject.x6());
        realmObject.f0(newObject.d0());
        realmObject.q9(newObject.Q6());
        // Links use Hd's three paths, but here a null source clears a link the existing row may
        // already hold.
        Profile category = newObject.U();
        if (category == null) {
            realmObject.E0(null);
        } else {
            Profile cachedCategory = (Profile) cache.get(category);
            if (cachedCategory != null) {
                realmObject.E0(cachedCategory);
            } else {
                realmObject.E0(q_2.Xb(realm, category, true, cache));
            }
        }
        ProductDetails altInfo = newObject.z8();
        if (altInfo == null) {
            realmObject.O4(null);
        } else {
            ProductDetails cachedAltInfo = (ProductDetails) cache.get(altInfo);
            if (cachedAltInfo != null) {
                realmObject.O4(cachedAltInfo);
            } else {
                realmObject.O4(p1_2.cc(realm, altInfo, true, cache));
            }
        }
        realmObject.x0(newObject.D());
        realmObject.n7(newObject.pb());
        realmObject.Bb(newObject.G2());
        Store2 store = newObject.c();
        if (store == null) {
            realmObject.b(null);
        } else {
            Store2 cachedStore = (Store2) cache.get(store);
            if (cachedStore != null) {
                realmObject.b(cachedStore);
            } else {
                realmObject.b(d3_2.Rd(realm, store, true, cache));
            }
        }
        Product3 parent = newObject.e9();
        if (parent == null) {
            realmObject.o2(null);
        } else {
            Product3 cachedParent = (Product3) cache.get(parent);
            if (cachedParent != null) {
                realmObject.o2(cachedParent);
            } else {
                // Uncached self-links go back through Id with update=true, so a parent whose id
                // already exists is overwritten through Rd instead of being created anew.
                realmObject.o2(Id(realm, parent, true, cache));
            }
        }
        Product3 alternate = newObject.s3();
        if (alternate == null) {
            realmObject.n2(null);
        } else {
            Product3 cachedAlternate = (Product3) cache.get(alternate);
            if (cachedAlternate != null) {
                realmObject.n2(cachedAlternate);
            } else {
                realmObject.n2(Id(realm, alternate, true, cache));
            }
        }
        realmObject.T2(newObject.t3());
        realmObject.G9(newObject.Xa());
        Product3 comboProduct = newObject.X8();
        if (comboProduct == null) {
            realmObject.d3(null);
        } else {
            Product3 cachedComboProduct = (Product3) cache.get(comboProduct);
            if (cachedComboProduct != null) {
                realmObject.d3(cachedComboProduct);
            } else {
                realmObject.d3(Id(realm, comboProduct, true, cache));
            }
        }
        realmObject.h9(newObject.R2());
        realmObject.j7(newObject.Ta());
        realmObject.Y0(newObject.n8());
        realmObject.c3(newObject.A3());
        realmObject.z6(newObject.n4());
        realmObject.T3(newObject.R1());
        realmObject.Y4(newObject.A1());
        realmObject.la(newObject.Ua());
        Device preppingMeasure = newObject.H3();
        if (preppingMeasure == null) {
            realmObject.b5(null);
        } else {
            Device cachedPreppingMeasure = (Device) cache.get(preppingMeasure);
            if (cachedPreppingMeasure != null) {
                realmObject.b5(cachedPreppingMeasure);
            } else {
                realmObject.b5(t1_2.rc(realm, preppingMeasure, true, cache));
            }
        }
        realmObject.a6(newObject.y4());
        realmObject.N6(newObject.D2());
        realmObject.O2(newObject.B7());
        realmObject.n1(newObject.r2());
        realmObject.D4(newObject.r7());
        realmObject.J7(newObject.I4());
        realmObject.K8(newObject.D9());
        realmObject.w4(newObject.F2());
        realmObject.Ya(newObject.O6());
        realmObject.d2(newObject.z1());
        // Lists are reconciled through the RealmList API. Equal sizes overwrite each index with
        // set(i, item). A different size, or a null source, clears the managed list, and a
        // non-null source is then appended in order. Example: managed [P, Q] with source [R, S]
        // gives set(0, R) and set(1, S). Source [R] gives clear() then add(R). A null source
        // leaves the list empty.
        RealmList<WorkflowConfig> goTempTypes = newObject.wa();
        RealmList<WorkflowConfig> managedGoTempTypes = realmObject.wa();
        if (goTempTypes != null && goTempTypes.size() == managedGoTempTypes.size()) {
            int size = goTempTypes.size();
            for (int i = 0; i < size; i++) {
                WorkflowConfig item = goTempTypes.get(i);
                WorkflowConfig cachedItem = (WorkflowConfig) cache.get(item);
                if (cachedItem != null) {
                    managedGoTempTypes.set(i, cachedItem);
                } else {
                    managedGoTempTypes.set(i, r0_2.Tb(realm, item, true, cache));
                }
            }
        } else {
            managedGoTempTypes.clear();
            if (goTempTypes != null) {
                for (int i = 0; i < goTempTypes.size(); i++) {
                    WorkflowConfig item = goTempTypes.get(i);
                    WorkflowConfig cachedItem = (WorkflowConfig) cache.get(item);
                    if (cachedItem != null) {
                        managedGoTempTypes.add(cachedItem);
                    } else {
                        managedGoTempTypes.add(r0_2.Tb(realm, item, true, cache));
                    }
                }
            }
        }
        // barcodes uses the same reconciliation, with uncached items copied through k_2.Ub with
        // update=true.
        RealmList<Note> barcodes = newObject.N0();
        RealmList<Note> managedBarcodes = realmObject.N0();
        if (barcodes != null && barcodes.size() == managedBarcodes.size()) {
            int size = barcodes.size();
            for (int i = 0; i < size; i++) {
                Note item = barcodes.get(i);
                Note cachedItem = (Note) cache.get(item);
                if (cachedItem != null) {
                    managedBarcodes.set(i, cachedItem);
                } else {
                    managedBarcodes.set(i, k_2.Ub(realm, item, true, cache));
                }
            }
        } else {
            managedBarcodes.clear();
            if (barcodes != null) {
                for (int i = 0; i < barcodes.size(); i++) {
                    Note item = barcodes.get(i);
                    Note cachedItem = (Note) cache.get(item);
                    if (cachedItem != null) {
                        managedBarcodes.add(cachedItem);
                    } else {
                        managedBarcodes.add(k_2.Ub(realm, item, true, cache));
                    }
                }
            }
        }
        return realmObject;
    }

    /**
     * Reads modifiedQuantity (column d0) after r0.f().e(). String getters return what r0.g().B
     * yields for the column, and toString's null checks treat that as possibly null.
     */
    @Override
    public String A1() {
        r0.f().e();
        return r0.g().B(q0.d0);
    }

    /**
     * Reads originalCambros (column a0); c3 is the matching setter.
     */
    @Override
    public String A3() {
        r0.f().e();
        return r0.g().B(q0.a0);
    }

    /**
     * Reads subopsPrintLabelPrepping (column i0); O2 writes it.
     */
    @Override
    public String B7() {
        r0.f().e();
        return r0.g().B(q0.i0);
    }

    /**
     * Setter for distCenterItemZyInvKey (column Q). When r0.i() is true, nothing is written if
     * r0.d() is false; otherwise the write goes through the table from row.d(), with the row index
     * and a final true, using M for null and N for a string. When r0.i() is false, r0.f().e() runs
     * first and the row itself is written, with j for null and a for a string. The other String
     * setters repeat this shape with their own column.
     */
    @Override
    public void Bb(String value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            if (value == null) {
                row.d().M(q0.Q, row.getIndex(), true);
                return;
            }
            row.d().N(q0.Q, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().j(q0.Q);
            return;
        }
        r0.g().a(q0.Q, value);
    }

    /**
     * Setter for orderIncreasePercent (column o). A primitive double has no null branch, so only J
     * is used on the table path and D on the row path.
     */
    @Override
    public void Ca(double value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            row.d().J(q0.o, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        r0.g().D(q0.o, value);
    }

    /**
     * Reads distCenterItemId (column O) as a long through v and narrows it to int. A stored
     * 2147483648 would read back as -2147483648, but x0 only ever writes int values.
     */
    @Override
    public int D() {
        r0.f().e();
        return (int) r0.g().v(q0.O);
    }

    /**
     * Reads itemDescription (column A); o0 is its setter.
     */
    @Override
    public String D0() {
        r0.f().e();
        return r0.g().B(q0.A);
    }

    /**
     * Reads orderIncreasePercent (column o) as a primitive double, with no null check, matching
     * the required flag Kd gives it.
     */
    @Override
    public double D1() {
        r0.f().e();
        return r0.g().l(q0.o);
    }

    /**
     * Reads subopsPreppingVideo (column h0); N6 writes it.
     */
    @Override
    public String D2() {
        r0.f().e();
        return r0.g().B(q0.h0);
    }

    /**
     * Setter for subOpsLabelPrintNameFR (column k0). Hd and Rd pair it with the getter r7, and it
     * follows the String setter shape described at Bb.
     */
    @Override
    public void D4(String value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            if (value == null) {
                row.d().M(q0.k0, row.getIndex(), true);
                return;
            }
            row.d().N(q0.k0, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().j(q0.k0);
            return;
        }
        r0.g().a(q0.k0, value);
    }

    /**
     * Reads subopsPreppingDocument (column m0); K8 writes it.
     */
    @Override
    public String D9() {
        r0.f().e();
        return r0.g().B(q0.m0);
    }

    /**
     * Link setter for category (column M). On the r0.i() path it does nothing when r0.d() is false
     * or when r0.e() contains "category". An unmanaged Profile is first replaced by the result of
     * realm.J0, and a null clears the link with row.z. On both paths r0.c(value) runs before the
     * target's row index is read from its own proxy state.
     */
    @Override
    public void E0(Profile value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            if (r0.e().contains("category")) {
                return;
            }
            // Only an unmanaged value goes to J0; a managed Profile is linked as it is.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) r0.f()).J0(value);
            }
            Row row = r0.g();
            if (value == null) {
                row.z(q0.M);
                return;
            }
            r0.c(value);
            // The stored link is the target's row index, so the value must be a RealmObjectProxy
            // by now, or the cast throws ClassCastException.
            row.d().K(q0.M, row.getIndex(), ((RealmObjectProxy) value).e5().g().getIndex(), true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().z(q0.M);
            return;
        }
        r0.c(value);
        r0.g().e(q0.M, ((RealmObjectProxy) value).e5().g().getIndex());
    }

    /**
     * Reads lowercaseName (column g); Sa writes it, and Hd copies it separately from name, so the
     * two are not kept in step here.
     */
    @Override
    public String E4() {
        r0.f().e();
        return r0.g().B(q0.g);
    }

    /**
     * Setter for reportOrder (column j), a primitive double with no null branch.
     */
    @Override
    public void E5(double value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            row.d().J(q0.j, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        r0.g().D(q0.j, value);
    }

    /**
     * Setter for subShopProductKey (column F), using the String setter shape.
     */
    @Override
    public void F0(String value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            if (value == null) {
                row.d().M(q0.F, row.getIndex(), true);
                return;
            }
            row.d().N(q0.F, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().j(q0.F);
            return;
        }
        r0.g().a(q0.F, value);
    }

    /**
     * Reads barcodesModifiedDate (column n0). It returns null when r0.g().i(n0) is true, otherwise
     * the Date from x. The Boolean and Double getters use the same null test.
     */
    @Override
    public Date F2() {
        r0.f().e();
        if (r0.g().i(q0.n0)) {
            return null;
        }
        return r0.g().x(q0.n0);
    }

    /**
     * Reads disabled (column G) as a long and narrows it through int to short. Values written by
     * s5 fit, but a stored 40000 would read back as -25536 (40000 - 65536).
     */
    @Override
    public short F6() {
        r0.f().e();
        return (short) (int) r0.g().v(q0.G);
    }

    /**
     * Reads distCenterItemZyInvKey (column Q), the column Bb writes.
     */
    @Override
    public String G2() {
        r0.f().e();
        return r0.g().B(q0.Q);
    }

    /**
     * Setter for userExcludeAreas (column V), separate from the excludeAreas column written by n0.
     */
    @Override
    public void G9(String value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            if (value == null) {
                row.d().M(q0.V, row.getIndex(), true);
                return;
            }
            row.d().N(q0.V, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().j(q0.V);
            return;
        }
        r0.g().a(q0.V, value);
    }

    /**
     * Link getter for preppingMeasure (column f0). It returns null when A(f0) is true, otherwise a
     * Device from r0.f().T using the linked row index from m(f0). T is called on every read, and
     * the result is not stored in a field.
     */
    @Override
    public Device H3() {
        r0.f().e();
        if (r0.g().A(q0.f0)) {
            return null;
        }
        return r0.f().T(Device.class, r0.g().m(q0.f0), false, Collections.emptyList());
    }

    /**
     * Reads ingredient (column v); Y1 writes it.
     */
    @Override
    public String I2() {
        r0.f().e();
        return r0.g().B(q0.v);
    }

    /**
     * Reads subOpsLabelPrintNameES (column l0), the column J7 writes.
     */
    @Override
    public String I4() {
        r0.f().e();
        return r0.g().B(q0.l0);
    }

    /**
     * Setter for shelfLife (column q), a nullable Double. A null goes to M or j, and any other
     * value to J or D, depending on the path, as with the String setters.
     */
    @Override
    public void I9(Double value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            if (value == null) {
                row.d().M(q0.q, row.getIndex(), true);
                return;
            }
            row.d().J(q0.q, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().j(q0.q);
            return;
        }
        r0.g().D(q0.q, value);
    }

    /**
     * Reads subExStockLocationNames (column H); f1 writes it.
     */
    @Override
    public String J2() {
        r0.f().e();
        return r0.g().B(q0.H);
    }

    /**
     * Setter for subOpsLabelPrintNameES (column l0), which Hd and Rd pair with I4.
     */
    @Override
    public void J7(String value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            if (value == null) {
                row.d().M(q0.l0, row.getIndex(), true);
                return;
            }
            row.d().N(q0.l0, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().j(q0.l0);
            return;
        }
        r0.g().a(q0.l0, value);
    }

    /**
     * Replaces the barcodes list (column r0 of a_2). On the r0.i() path it returns when r0.d() is
     * false or when r0.e() contains "barcodes". Otherwise, when value is not n(), it builds a new
     * RealmList in which each unmanaged item becomes realm.J0(item) and managed or null items are
     * kept. Unlike the scalar setters, this path then falls through to the shared list update
     * below instead of returning.
     */
    @Override
    public void Jc(RealmList<Note> value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            if (r0.e().contains("barcodes")) {
                return;
            }
            if (value != null && !value.n()) {
                Realm realm = (Realm) r0.f();
                RealmList<Note> managedList = new RealmList<>();
                for (Note item : value) {
                    if (item != null && !RealmObject.isManaged(item)) {
                        managedList.add(realm.J0(item));
                        continue;
                    }
                    managedList.add(item);
                }
                value = managedList;
            }
        }
        // Both paths end here. With equal sizes, each slot i is overwritten with H. Otherwise z
        // runs, a null value stops there, and each item is appended with h. r0.c(item) runs before
        // each item's row index is read.
        r0.f().e();
        OsList osList = r0.g().w(q0.r0);
        if (value != null && value.size() == osList.J()) {
            int size = value.size();
            for (int i = 0; i < size; i++) {
                Note item = value.get(i);
                r0.c(item);
                osList.H(i, ((RealmObjectProxy) item).e5().g().getIndex());
            }
        } else {
            osList.z();
            if (value == null) {
                return;
            }
            int size = value.size();
            for (int i = 0; i < size; i++) {
                Note item = value.get(i);
                r0.c(item);
                osList.h(((RealmObjectProxy) item).e5().g().getIndex());
            }
        }
    }

    /**
     * Setter for subopsPreppingDocument (column m0), using the String setter shape.
     */
    @Override
    public void K8(String value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            if (value == null) {
                row.d().M(q0.m0, row.getIndex(), true);
                return;
            }
            row.d().N(q0.m0, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().j(q0.m0);
            return;
        }
        r0.g().a(q0.m0, value);
    }

    /**
     * Same logic as Jc, for goTempTypes (column q0 of a_2), with "goTempTypes" as the name checked
     * in r0.e().
     */
    @Override
    public void Kc(RealmList<WorkflowConfig> value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            if (r0.e().contains("goTempTypes")) {
                return;
            }
            if (value != null && !value.n()) {
                Realm realm = (Realm) r0.f();
                RealmList<WorkflowConfig> managedList = new RealmList<>();
                for (WorkflowConfig item : value) {
                    if (item != null && !RealmObject.isManaged(item)) {
                        managedList.add(realm.J0(item));
                        continue;
                    }
                    managedList.add(item);
                }
                value = managedList;
            }
        }
        r0.f().e();
        OsList osList = r0.g().w(q0.q0);
        if (value != null && value.size() == osList.J()) {
            int size = value.size();
            for (int i = 0; i < size; i++) {
                WorkflowConfig item = value.get(i);
                r0.c(item);
                osList.H(i, ((RealmObjectProxy) item).e5().g().getIndex());
            }
        } else {
            osList.z();
            if (value == null) {
                return;
            }
            int size = value.size();
            for (int i = 0; i < size; i++) {
                WorkflowConfig item = value.get(i);
                r0.c(item);
                osList.h(((RealmObjectProxy) item).e5().g().getIndex());
            }
        }
    }

    /**
     * Sets q0 and r0 from the per-thread BaseRealm.l context. A non-null r0 makes the call a
     * no-op, so only the first call takes effect. The context's c() becomes the column info, and
     * four further context values reach r0 through r, s, o and q.
     */
    @Override
    public void L8() {
        if (r0 != null) {
            return;
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
        q0 = (a_2) objectContext.c();
        r0 = new ProxyState<>(this);
        r0.r(objectContext.e());
        r0.s(objectContext.f());
        r0.o(objectContext.b());
        r0.q(objectContext.d());
    }

    /**
     * Setter for id (column c). On the r0.i() path it writes nothing. On the other path it runs
     * r0.f().e() and then always throws RealmException. No path here changes the id; rows get it
     * through createRowWithPrimaryKey or the key passed to realm.T0.
     */
    @Override
    public void Lc(int value) {
        // The primary key can only be written while the object is being created.
        if (!r0.i()) {
            r0.f().e();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Reads orderParLevel (column p) as a primitive double; r6 writes it.
     */
    @Override
    public double M6() {
        r0.f().e();
        return r0.g().l(q0.p);
    }

    /**
     * Returns the barcodes list for column r0 of a_2. On the first call it wraps the row's OsList
     * in a RealmList of Note and caches it in t0. Later calls skip the OsList lookup but still run
     * r0.f().e() first.
     */
    @Override
    public RealmList<Note> N0() {
        r0.f().e();
        RealmList<Note> barcodes = this.t0;
        if (barcodes != null) {
            return barcodes;
        }
        OsList osList = r0.g().w(q0.r0);
        return this.t0 = new RealmList<>(Note.class, osList, r0.f());
    }

    /**
     * Reads deliv_barcode3 (column t); N7 writes it.
     */
    @Override
    public String N1() {
        r0.f().e();
        return r0.g().B(q0.t);
    }

    /**
     * Setter for subopsPreppingVideo (column h0), which Hd and Rd pair with D2.
     */
    @Override
    public void N6(String value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            if (value == null) {
                row.d().M(q0.h0, row.getIndex(), true);
                return;
            }
            row.d().N(q0.h0, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().j(q0.h0);
            return;
        }
        r0.g().a(q0.h0, value);
    }

    /**
     * Setter for deliv_barcode3 (column t), using the String setter shape.
     */
    @Override
    public void N7(String value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            if (value == null) {
                row.d().M(q0.t, row.getIndex(), true);
                return;
            }
            row.d().N(q0.t, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().j(q0.t);
            return;
        }
        r0.g().a(q0.t, value);
    }

    /**
     * Setter for subopsPrintLabelPrepping (column i0), which Hd and Rd pair with B7.
     */
    @Override
    public void O2(String value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            if (value == null) {
                row.d().M(q0.i0, row.getIndex(), true);
                return;
            }
            row.d().N(q0.i0, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().j(q0.i0);
            return;
        }
        r0.g().a(q0.i0, value);
    }

    /**
     * Link setter for altInfo (column N). It follows E0, with "altInfo" as the name looked up in
     * r0.e() and a ProductDetails as the target.
     */
    @Override
    public void O4(ProductDetails value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            if (r0.e().contains("altInfo")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) r0.f()).J0(value);
            }
            Row row = r0.g();
            if (value == null) {
                row.z(q0.N);
                return;
            }
            r0.c(value);
            row.d().K(q0.N, row.getIndex(), ((RealmObjectProxy) value).e5().g().getIndex(), true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().z(q0.N);
            return;
        }
        r0.c(value);
        r0.g().e(q0.N, ((RealmObjectProxy) value).e5().g().getIndex());
    }

    /**
     * Reads internalDescription (column o0); Ya writes it.
     */
    @Override
    public String O6() {
        r0.f().e();
        return r0.g().B(q0.o0);
    }

    /**
     * Reads subExIngredientName (column E); w3 writes it.
     */
    @Override
    public String P2() {
        r0.f().e();
        return r0.g().B(q0.E);
    }

    /**
     * Setter for subExIngredientId (column C). The int uses L on the table path and g on the row
     * path, with no null branch.
     */
    @Override
    public void P3(int value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            row.d().L(q0.C, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        r0.g().g(q0.C, value);
    }

    /**
     * Reads reportOrder (column j), the value E5 writes.
     */
    @Override
    public double P4() {
        r0.f().e();
        return r0.g().l(q0.j);
    }

    /**
     * Reads inactive (column L). It returns null when i(L) is true, so an unset value is told
     * apart from false.
     */
    @Override
    public Boolean Q6() {
        r0.f().e();
        if (r0.g().i(q0.L)) {
            return null;
        }
        return r0.g().t(q0.L);
    }

    /**
     * Reads category_id (column c0) as a long narrowed to int. This column is independent of the
     * category link in column M.
     */
    @Override
    public int R1() {
        r0.f().e();
        return (int) r0.g().v(q0.c0);
    }

    /**
     * Reads userNoOrderSuggestion (column X) as a nullable Boolean, with the same null test as Q6.
     */
    @Override
    public Boolean R2() {
        r0.f().e();
        if (r0.g().i(q0.X)) {
            return null;
        }
        return r0.g().t(q0.X);
    }

    /**
     * Setter for lowercaseName (column g). Nothing here derives it from name; callers supply both
     * values.
     */
    @Override
    public void Sa(String value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            if (value == null) {
                row.d().M(q0.g, row.getIndex(), true);
                return;
            }
            row.d().N(q0.g, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().j(q0.g);
            return;
        }
        r0.g().a(q0.g, value);
    }

    /**
     * Setter for minDeliveryShelfLife (column U), a nullable Double handled like I9.
     */
    @Override
    public void T2(Double value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            if (value == null) {
                row.d().M(q0.U, row.getIndex(), true);
                return;
            }
            row.d().J(q0.U, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().j(q0.U);
            return;
        }
        r0.g().D(q0.U, value);
    }

    /**
     * Setter for category_id (column c0). Writing it leaves the category link in column M
     * untouched, and E0 does not update this column.
     */
    @Override
    public void T3(int value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            row.d().L(q0.c0, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        r0.g().g(q0.c0, value);
    }

    /**
     * Reads userCriticalForOrdering (column Y) as a nullable Boolean.
     */
    @Override
    public Boolean Ta() {
        r0.f().e();
        if (r0.g().i(q0.Y)) {
            return null;
        }
        return r0.g().t(q0.Y);
    }

    /**
     * Link getter for category (column M). It returns null when A(M) is true, otherwise a Profile
     * from r0.f().T for the linked row index.
     */
    @Override
    public Profile U() {
        r0.f().e();
        if (r0.g().A(q0.M)) {
            return null;
        }
        return r0.f().T(Profile.class, r0.g().m(q0.M), false, Collections.emptyList());
    }

    /**
     * Reads deliv_barcode (column r); o6 writes it.
     */
    @Override
    public String U0() {
        r0.f().e();
        return r0.g().B(q0.r);
    }

    /**
     * Reads modifiedCambros (column e0); la writes it.
     */
    @Override
    public String Ua() {
        r0.f().e();
        return r0.g().B(q0.e0);
    }

    /**
     * Reads wisr_cat (column k); p0 writes it.
     */
    @Override
    public String V() {
        r0.f().e();
        return r0.g().B(q0.k);
    }

    /**
     * Link getter for comboProduct (column W). It yields a Product3 from the same table as this
     * object, or null when A(W) is true.
     */
    @Override
    public Product3 X8() {
        r0.f().e();
        if (r0.g().A(q0.W)) {
            return null;
        }
        return r0.f().T(Product3.class, r0.g().m(q0.W), false, Collections.emptyList());
    }

    /**
     * Reads userExcludeAreas (column V); G9 writes it.
     */
    @Override
    public String Xa() {
        r0.f().e();
        return r0.g().B(q0.V);
    }

    /**
     * Setter for originalQuantity (column Z), which Hd and Rd pair with n8.
     */
    @Override
    public void Y0(String value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            if (value == null) {
                row.d().M(q0.Z, row.getIndex(), true);
                return;
            }
            row.d().N(q0.Z, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().j(q0.Z);
            return;
        }
        r0.g().a(q0.Z, value);
    }

    /**
     * Setter for ingredient (column v), using the String setter shape.
     */
    @Override
    public void Y1(String value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            if (value == null) {
                row.d().M(q0.v, row.getIndex(), true);
                return;
            }
            row.d().N(q0.v, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().j(q0.v);
            return;
        }
        r0.g().a(q0.v, value);
    }

    /**
     * Setter for modifiedQuantity (column d0), which Hd and Rd pair with A1.
     */
    @Override
    public void Y4(String value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            if (value == null) {
                row.d().M(q0.d0, row.getIndex(), true);
                return;
            }
            row.d().N(q0.d0, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().j(q0.d0);
            return;
        }
        r0.g().a(q0.d0, value);
    }

    /**
     * Setter for internalDescription (column o0), which Hd and Rd pair with O6.
     */
    @Override
    public void Ya(String value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            if (value == null) {
                row.d().M(q0.o0, row.getIndex(), true);
                return;
            }
            row.d().N(q0.o0, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().j(q0.o0);
            return;
        }
        r0.g().a(q0.o0, value);
    }

    /**
     * Reads subExInventoryItemName (column D); wb writes it.
     */
    @Override
    public String Z2() {
        r0.f().e();
        return r0.g().B(q0.D);
    }

    /**
     * Reads parentKey (column h). This string column is stored separately from the parent link in
     * column S.
     */
    @Override
    public String Z6() {
        r0.f().e();
        return r0.g().B(q0.h);
    }

    /**
     * Reads id (column c). This is the value the static methods search with nativeFindFirstInt and
     * that Id passes to table.h.
     */
    @Override
    public int a() {
        r0.f().e();
        return (int) r0.g().v(q0.c);
    }

    /**
     * Setter for posIngredientKey (column y), an int with no null branch.
     */
    @Override
    public void a3(int value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            row.d().L(q0.y, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        r0.g().g(q0.y, value);
    }

    /**
     * Setter for subopsPreppingImage (column g0), which Hd and Rd pair with y4.
     */
    @Override
    public void a6(String value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            if (value == null) {
                row.d().M(q0.g0, row.getIndex(), true);
                return;
            }
            row.d().N(q0.g0, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().j(q0.g0);
            return;
        }
        r0.g().a(q0.g0, value);
    }

    /**
     * Link setter for store (column R). It follows E0, with "store" as the name checked in r0.e()
     * and Store2 as the target type.
     */
    @Override
    public void b(Store2 value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            if (r0.e().contains("store")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) r0.f()).J0(value);
            }
            Row row = r0.g();
            if (value == null) {
                row.z(q0.R);
                return;
            }
            r0.c(value);
            row.d().K(q0.R, row.getIndex(), ((RealmObjectProxy) value).e5().g().getIndex(), true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().z(q0.R);
            return;
        }
        r0.c(value);
        r0.g().e(q0.R, ((RealmObjectProxy) value).e5().g().getIndex());
    }

    /**
     * Link setter for preppingMeasure (column f0). It follows E0, with "preppingMeasure" checked
     * in r0.e() and Device as the target.
     */
    @Override
    public void b5(Device value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            if (r0.e().contains("preppingMeasure")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) r0.f()).J0(value);
            }
            Row row = r0.g();
            if (value == null) {
                row.z(q0.f0);
                return;
            }
            r0.c(value);
            row.d().K(q0.f0, row.getIndex(), ((RealmObjectProxy) value).e5().g().getIndex(), true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().z(q0.f0);
            return;
        }
        r0.c(value);
        r0.g().e(q0.f0, ((RealmObjectProxy) value).e5().g().getIndex());
    }

    /**
     * Link getter for store (column R). The store_id string in column b0 is read separately by n4.
     */
    @Override
    public Store2 c() {
        r0.f().e();
        if (r0.g().A(q0.R)) {
            return null;
        }
        return r0.f().T(Store2.class, r0.g().m(q0.R), false, Collections.emptyList());
    }

    /**
     * Setter for originalCambros (column a0), using the String setter shape.
     */
    @Override
    public void c3(String value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            if (value == null) {
                row.d().M(q0.a0, row.getIndex(), true);
                return;
            }
            row.d().N(q0.a0, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().j(q0.a0);
            return;
        }
        r0.g().a(q0.a0, value);
    }

    /**
     * Reads useCatchWeight (column K). It returns null when i(K) is true, otherwise the stored
     * boolean.
     */
    @Override
    public Boolean d0() {
        r0.f().e();
        if (r0.g().i(q0.K)) {
            return null;
        }
        return r0.g().t(q0.K);
    }

    /**
     * Setter for labelType (column p0), which Hd and Rd pair with z1.
     */
    @Override
    public void d2(String value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            if (value == null) {
                row.d().M(q0.p0, row.getIndex(), true);
                return;
            }
            row.d().N(q0.p0, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().j(q0.p0);
            return;
        }
        r0.g().a(q0.p0, value);
    }

    /**
     * Link setter for comboProduct (column W). It follows E0 with "comboProduct". Nothing prevents
     * linking a product to itself.
     */
    @Override
    public void d3(Product3 value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            if (r0.e().contains("comboProduct")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) r0.f()).J0(value);
            }
            Row row = r0.g();
            if (value == null) {
                row.z(q0.W);
                return;
            }
            r0.c(value);
            row.d().K(q0.W, row.getIndex(), ((RealmObjectProxy) value).e5().g().getIndex(), true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().z(q0.W);
            return;
        }
        r0.c(value);
        r0.g().e(q0.W, ((RealmObjectProxy) value).e5().g().getIndex());
    }

    /**
     * Setter for parentKey (column h), independent of the parent link written by o2.
     */
    @Override
    public void d5(String value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            if (value == null) {
                row.d().M(q0.h, row.getIndex(), true);
                return;
            }
            row.d().N(q0.h, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().j(q0.h);
            return;
        }
        r0.g().a(q0.h, value);
    }

    /**
     * Reads subShopProductKey (column F); F0 writes it.
     */
    @Override
    public String e0() {
        r0.f().e();
        return r0.g().B(q0.F);
    }

    /**
     * Reads updateRules (column w); j4 writes it.
     */
    @Override
    public String e1() {
        r0.f().e();
        return r0.g().B(q0.w);
    }

    /**
     * Exposes r0. The static methods call e5() on other objects to compare realms and read row
     * indexes, and the link setters read a target's row index through it.
     */
    @Override
    public ProxyState<?> e5() {
        return r0;
    }

    /**
     * Setter for deliv_barcode2 (column s), which Hd and Rd pair with j1.
     */
    @Override
    public void e7(String value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            if (value == null) {
                row.d().M(q0.s, row.getIndex(), true);
                return;
            }
            row.d().N(q0.s, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().j(q0.s);
            return;
        }
        r0.g().a(q0.s, value);
    }

    /**
     * Link getter for parent (column S). It yields a Product3 from this table, or null when A(S)
     * is true.
     */
    @Override
    public Product3 e9() {
        r0.f().e();
        if (r0.g().A(q0.S)) {
            return null;
        }
        return r0.f().T(Product3.class, r0.g().m(q0.S), false, Collections.emptyList());
    }

    /**
     * Setter for useCatchWeight (column K). A null goes to M or j, and a Boolean to H on the table
     * path or r on the row path.
     */
    @Override
    public void f0(Boolean value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            if (value == null) {
                row.d().M(q0.K, row.getIndex(), true);
                return;
            }
            row.d().H(q0.K, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().j(q0.K);
            return;
        }
        r0.g().r(q0.K, value);
    }

    /**
     * Setter for subExStockLocationNames (column H), using the String setter shape.
     */
    @Override
    public void f1(String value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            if (value == null) {
                row.d().M(q0.H, row.getIndex(), true);
                return;
            }
            row.d().N(q0.H, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().j(q0.H);
            return;
        }
        r0.g().a(q0.H, value);
    }

    /**
     * Reads zyIngKey (column l); ga writes it.
     */
    @Override
    public String fb() {
        r0.f().e();
        return r0.g().B(q0.l);
    }

    /**
     * Reads position (column i) as a primitive double; z writes it.
     */
    @Override
    public double g() {
        r0.f().e();
        return r0.g().l(q0.i);
    }

    /**
     * Setter for zyIngKey (column l), using the String setter shape.
     */
    @Override
    public void ga(String value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            if (value == null) {
                row.d().M(q0.l, row.getIndex(), true);
                return;
            }
            row.d().N(q0.l, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().j(q0.l);
            return;
        }
        r0.g().a(q0.l, value);
    }

    /**
     * Setter for flags (column n), which Hd and Rd pair with k.
     */
    @Override
    public void h(String value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            if (value == null) {
                row.d().M(q0.n, row.getIndex(), true);
                return;
            }
            row.d().N(q0.n, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().j(q0.n);
            return;
        }
        r0.g().a(q0.n, value);
    }

    /**
     * Setter for userNoOrderSuggestion (column X), a nullable Boolean handled like f0.
     */
    @Override
    public void h9(Boolean value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            if (value == null) {
                row.d().M(q0.X, row.getIndex(), true);
                return;
            }
            row.d().H(q0.X, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().j(q0.X);
            return;
        }
        r0.g().r(q0.X, value);
    }

    /**
     * Reads posKey (column x) as a long narrowed to int.
     */
    @Override
    public int i() {
        r0.f().e();
        return (int) r0.g().v(q0.x);
    }

    /**
     * Reads deliv_barcode2 (column s); e7 writes it.
     */
    @Override
    public String j1() {
        r0.f().e();
        return r0.g().B(q0.s);
    }

    /**
     * Setter for updateRules (column w), using the String setter shape.
     */
    @Override
    public void j4(String value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            if (value == null) {
                row.d().M(q0.w, row.getIndex(), true);
                return;
            }
            row.d().N(q0.w, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().j(q0.w);
            return;
        }
        r0.g().a(q0.w, value);
    }

    /**
     * Setter for userCriticalForOrdering (column Y), a nullable Boolean handled like f0.
     */
    @Override
    public void j7(Boolean value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            if (value == null) {
                row.d().M(q0.Y, row.getIndex(), true);
                return;
            }
            row.d().H(q0.Y, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().j(q0.Y);
            return;
        }
        r0.g().r(q0.Y, value);
    }

    /**
     * Reads flags (column n); h writes it.
     */
    @Override
    public String k() {
        r0.f().e();
        return r0.g().B(q0.n);
    }

    /**
     * Setter for imageName (column d), the first field Hd and Rd copy, paired with m.
     */
    @Override
    public void l(String value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            if (value == null) {
                row.d().M(q0.d, row.getIndex(), true);
                return;
            }
            row.d().N(q0.d, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().j(q0.d);
            return;
        }
        r0.g().a(q0.d, value);
    }

    /**
     * Setter for isStoreConfigured (column z). As a primitive boolean it has no null branch: H on
     * the table path, r on the row path.
     */
    @Override
    public void l0(boolean value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            row.d().H(q0.z, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        r0.g().r(q0.z, value);
    }

    /**
     * Setter for modifiedCambros (column e0), using the String setter shape.
     */
    @Override
    public void la(String value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            if (value == null) {
                row.d().M(q0.e0, row.getIndex(), true);
                return;
            }
            row.d().N(q0.e0, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().j(q0.e0);
            return;
        }
        r0.g().a(q0.e0, value);
    }

    /**
     * Reads imageName (column d); toString prints it second, after id.
     */
    @Override
    public String m() {
        r0.f().e();
        return r0.g().B(q0.d);
    }

    /**
     * Setter for excludeAreas (column m), separate from userExcludeAreas written by G9.
     */
    @Override
    public void n0(String value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            if (value == null) {
                row.d().M(q0.m, row.getIndex(), true);
                return;
            }
            row.d().N(q0.m, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().j(q0.m);
            return;
        }
        r0.g().a(q0.m, value);
    }

    /**
     * Setter for subopsPrintLabelThawing (column j0), which Hd and Rd pair with r2.
     */
    @Override
    public void n1(String value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            if (value == null) {
                row.d().M(q0.j0, row.getIndex(), true);
                return;
            }
            row.d().N(q0.j0, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().j(q0.j0);
            return;
        }
        r0.g().a(q0.j0, value);
    }

    /**
     * Link setter for alternate (column T). It follows E0, with "alternate" checked in r0.e() and
     * a Product3 target from this table.
     */
    @Override
    public void n2(Product3 value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            if (r0.e().contains("alternate")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) r0.f()).J0(value);
            }
            Row row = r0.g();
            if (value == null) {
                row.z(q0.T);
                return;
            }
            r0.c(value);
            row.d().K(q0.T, row.getIndex(), ((RealmObjectProxy) value).e5().g().getIndex(), true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().z(q0.T);
            return;
        }
        r0.c(value);
        r0.g().e(q0.T, ((RealmObjectProxy) value).e5().g().getIndex());
    }

    /**
     * Setter for hasModifiedLocations (column I), a primitive boolean with no null branch.
     */
    @Override
    public void n3(boolean value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            row.d().H(q0.I, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        r0.g().r(q0.I, value);
    }

    /**
     * Reads store_id (column b0); z6 writes it.
     */
    @Override
    public String n4() {
        r0.f().e();
        return r0.g().B(q0.b0);
    }

    /**
     * Setter for distCenterItemCodes (column P), which Hd and Rd pair with pb.
     */
    @Override
    public void n7(String value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            if (value == null) {
                row.d().M(q0.P, row.getIndex(), true);
                return;
            }
            row.d().N(q0.P, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().j(q0.P);
            return;
        }
        r0.g().a(q0.P, value);
    }

    /**
     * Reads originalQuantity (column Z); Y0 writes it.
     */
    @Override
    public String n8() {
        r0.f().e();
        return r0.g().B(q0.Z);
    }

    /**
     * Setter for subExInventoryItemId (column B), an int written with L or g.
     */
    @Override
    public void o(int value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            row.d().L(q0.B, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        r0.g().g(q0.B, value);
    }

    /**
     * Setter for itemDescription (column A), which Hd and Rd pair with D0.
     */
    @Override
    public void o0(String value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            if (value == null) {
                row.d().M(q0.A, row.getIndex(), true);
                return;
            }
            row.d().N(q0.A, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().j(q0.A);
            return;
        }
        r0.g().a(q0.A, value);
    }

    /**
     * Link setter for parent (column S). It follows E0 with "parent". Passing this object itself
     * links the row to itself.
     */
    @Override
    public void o2(Product3 value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            if (r0.e().contains("parent")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) r0.f()).J0(value);
            }
            Row row = r0.g();
            if (value == null) {
                row.z(q0.S);
                return;
            }
            r0.c(value);
            row.d().K(q0.S, row.getIndex(), ((RealmObjectProxy) value).e5().g().getIndex(), true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().z(q0.S);
            return;
        }
        r0.c(value);
        r0.g().e(q0.S, ((RealmObjectProxy) value).e5().g().getIndex());
    }

    /**
     * Setter for deliv_barcode (column r), using the String setter shape.
     */
    @Override
    public void o6(String value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            if (value == null) {
                row.d().M(q0.r, row.getIndex(), true);
                return;
            }
            row.d().N(q0.r, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().j(q0.r);
            return;
        }
        r0.g().a(q0.r, value);
    }

    /**
     * Setter for wisr_cat (column k), which Hd and Rd pair with V.
     */
    @Override
    public void p0(String value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            if (value == null) {
                row.d().M(q0.k, row.getIndex(), true);
                return;
            }
            row.d().N(q0.k, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().j(q0.k);
            return;
        }
        r0.g().a(q0.k, value);
    }

    /**
     * Reads shelfLife (column q). It returns null when i(q) is true, so a caller can tell a
     * missing value from 0.0; otherwise the double from l is boxed.
     */
    @Override
    public Double p4() {
        r0.f().e();
        if (r0.g().i(q0.q)) {
            return null;
        }
        return r0.g().l(q0.q);
    }

    /**
     * Reads distCenterItemCodes (column P); n7 writes it.
     */
    @Override
    public String pb() {
        r0.f().e();
        return r0.g().B(q0.P);
    }

    /**
     * Reads hasModifiedLocations (column I) as a primitive boolean, with no null test, matching
     * its required flag in Kd.
     */
    @Override
    public boolean q3() {
        r0.f().e();
        return r0.g().t(q0.I);
    }

    /**
     * Reads deliv_custom_barcode (column u); s6 writes it.
     */
    @Override
    public String q7() {
        r0.f().e();
        return r0.g().B(q0.u);
    }

    /**
     * Setter for inactive (column L), a nullable Boolean handled like f0.
     */
    @Override
    public void q9(Boolean value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            if (value == null) {
                row.d().M(q0.L, row.getIndex(), true);
                return;
            }
            row.d().H(q0.L, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().j(q0.L);
            return;
        }
        r0.g().r(q0.L, value);
    }

    /**
     * Reads subExInventoryItemId (column B) as a long narrowed to int.
     */
    @Override
    public int r() {
        r0.f().e();
        return (int) r0.g().v(q0.B);
    }

    /**
     * Reads subopsPrintLabelThawing (column j0); n1 writes it.
     */
    @Override
    public String r2() {
        r0.f().e();
        return r0.g().B(q0.j0);
    }

    /**
     * Setter for orderParLevel (column p), a primitive double with no null branch.
     */
    @Override
    public void r6(double value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            row.d().J(q0.p, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        r0.g().D(q0.p, value);
    }

    /**
     * Reads subOpsLabelPrintNameFR (column k0), the column D4 writes.
     */
    @Override
    public String r7() {
        r0.f().e();
        return r0.g().B(q0.k0);
    }

    /**
     * Reads key (column e), with the same String getter shape as the letter-named getters.
     */
    @Override
    public String realmGet$key() {
        r0.f().e();
        return r0.g().B(q0.e);
    }

    /**
     * Reads name (column f). lowercaseName is stored separately and is not derived from this value
     * here.
     */
    @Override
    public String realmGet$name() {
        r0.f().e();
        return r0.g().B(q0.f);
    }

    /**
     * Setter for key (column e), using the String setter shape.
     */
    @Override
    public void realmSet$key(String value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            if (value == null) {
                row.d().M(q0.e, row.getIndex(), true);
                return;
            }
            row.d().N(q0.e, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().j(q0.e);
            return;
        }
        r0.g().a(q0.e, value);
    }

    /**
     * Setter for name (column f), using the String setter shape.
     */
    @Override
    public void realmSet$name(String value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            if (value == null) {
                row.d().M(q0.f, row.getIndex(), true);
                return;
            }
            row.d().N(q0.f, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().j(q0.f);
            return;
        }
        r0.g().a(q0.f, value);
    }

    /**
     * Setter for posKey (column x), an int with no null branch.
     */
    @Override
    public void s(int value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            row.d().L(q0.x, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        r0.g().g(q0.x, value);
    }

    /**
     * Link getter for alternate (column T), returning null when A(T) is true.
     */
    @Override
    public Product3 s3() {
        r0.f().e();
        if (r0.g().A(q0.T)) {
            return null;
        }
        return r0.f().T(Product3.class, r0.g().m(q0.T), false, Collections.emptyList());
    }

    /**
     * Setter for disabled (column G). The short is passed to L or g as a wider integer, so F6
     * reads back the same value.
     */
    @Override
    public void s5(short value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            row.d().L(q0.G, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        r0.g().g(q0.G, value);
    }

    /**
     * Setter for deliv_custom_barcode (column u), using the String setter shape.
     */
    @Override
    public void s6(String value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            if (value == null) {
                row.d().M(q0.u, row.getIndex(), true);
                return;
            }
            row.d().N(q0.u, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().j(q0.u);
            return;
        }
        r0.g().a(q0.u, value);
    }

    /**
     * Reads minDeliveryShelfLife (column U), null when i(U) is true.
     */
    @Override
    public Double t3() {
        r0.f().e();
        if (r0.g().i(q0.U)) {
            return null;
        }
        return r0.g().l(q0.U);
    }

    /**
     * Setter for subExStockLocationIds (column J), which Hd and Rd pair with x6.
     */
    @Override
    public void t7(String value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            if (value == null) {
                row.d().M(q0.J, row.getIndex(), true);
                return;
            }
            row.d().N(q0.J, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().j(q0.J);
            return;
        }
        r0.g().a(q0.J, value);
    }

    /**
     * Renders "Product = proxy[" followed by one {field:value} entry per field, in schema order.
     * An object failing RealmObject.isValid prints "Invalid object" without touching any column.
     * Links show only the target table name or "null", and lists only their size, e.g.
     * {barcodes:RealmList<Barcode>[2]}, so a product that is its own parent prints without
     * recursion. Most nullable fields are read twice, once for the null test and once for the
     * text.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        return new StringBuilder("Product = proxy[").append("{id:").append(a()).append("}").append(",")
                .append("{imageName:").append(m() != null ? m() : "null").append("}").append(",").append("{key:")
                .append(realmGet$key() != null ? realmGet$key() : "null").append("}").append(",").append("{name:")
                .append(realmGet$name() != null ? realmGet$name() : "null").append("}").append(",")
                .append("{lowercaseName:").append(E4() != null ? E4() : "null").append("}").append(",")
                .append("{parentKey:").append(Z6() != null ? Z6() : "null").append("}").append(",").append("{position:")
                .append(g()).append("}").append(",").append("{reportOrder:").append(P4()).append("}").append(",")
                .append("{wisr_cat:").append(V() != null ? V() : "null").append("}").append(",").append("{zyIngKey:")
                .append(fb() != null ? fb() : "null").append("}").append(",").append("{excludeAreas:")
                .append(u0() != null ? u0() : "null").append("}").append(",").append("{flags:")
                .append(k() != null ? k() : "null").append("}").append(",").append("{orderIncreasePercent:")
                .append(D1()).append("}").append(",").append("{orderParLevel:").append(M6()).append("}").append(",")
                .append("{shelfLife:").append(p4() != null ? (Object) p4() : "null").append("}").append(",")
                .append("{deliv_barcode:").append(U0() != null ? U0() : "null").append("}").append(",")
                .append("{deliv_barcode2:").append(j1() != null ? j1() : "null").append("}").append(",")
                .append("{deliv_barcode3:").append(N1() != null ? N1() : "null").append("}").append(",")
                .append("{deliv_custom_barcode:").append(q7() != null ? q7() : "null").append("}").append(",")
                .append("{ingredient:").append(I2() != null ? I2() : "null").append("}").append(",")
                .append("{updateRules:").append(e1() != null ? e1() : "null").append("}").append(",").append("{posKey:")
                .append(i()).append("}").append(",").append("{posIngredientKey:").append(y9()).append("}").append(",")
                .append("{isStoreConfigured:").append(y0()).append("}").append(",").append("{itemDescription:")
                .append(D0() != null ? D0() : "null").append("}").append(",").append("{subExInventoryItemId:")
                .append(r()).append("}").append(",").append("{subExIngredientId:").append(y8()).append("}").append(",")
                .append("{subExInventoryItemName:").append(Z2() != null ? Z2() : "null").append("}").append(",")
                .append("{subExIngredientName:").append(P2() != null ? P2() : "null").append("}").append(",")
                .append("{subShopProductKey:").append(e0() != null ? e0() : "null").append("}").append(",")
                .append("{disabled:").append(F6()).append("}").append(",").append("{subExStockLocationNames:")
                .append(J2() != null ? J2() : "null").append("}").append(",").append("{hasModifiedLocations:")
                .append(q3()).append("}").append(",").append("{subExStockLocationIds:")
                .append(x6() != null ? x6() : "null").append("}").append(",").append("{useCatchWeight:")
                .append(d0() != null ? (Object) d0() : "null").append("}").append(",").append("{inactive:")
                .append(Q6() != null ? (Object) Q6() : "null").append("}").append(",").append("{category:")
                .append(U() != null ? "Category" : "null").append("}").append(",").append("{altInfo:")
                .append(z8() != null ? "ProductAltInfo" : "null").append("}").append(",").append("{distCenterItemId:")
                .append(D()).append("}").append(",").append("{distCenterItemCodes:")
                .append(pb() != null ? pb() : "null").append("}").append(",").append("{distCenterItemZyInvKey:")
                .append(G2() != null ? G2() : "null").append("}").append(",").append("{store:")
                .append(c() != null ? "Store" : "null").append("}").append(",").append("{parent:")
                .append(e9() != null ? "Product" : "null").append("}").append(",").append("{alternate:")
                .append(s3() != null ? "Product" : "null").append("}").append(",").append("{minDeliveryShelfLife:")
                .append(t3() != null ? (Object) t3() : "null").append("}").append(",").append("{userExcludeAreas:")
                .append(Xa() != null ? Xa() : "null").append("}").append(",").append("{comboProduct:")
                .append(X8() == null ? "null" : "Product").append("}").append(",").append("{userNoOrderSuggestion:")
                .append(R2() != null ? (Object) R2() : "null").append("}").append(",")
                .append("{userCriticalForOrdering:").append(Ta() != null ? (Object) Ta() : "null").append("}")
                .append(",").append("{originalQuantity:").append(n8() != null ? n8() : "null").append("}").append(",")
                .append("{originalCambros:").append(A3() != null ? A3() : "null").append("}").append(",")
                .append("{store_id:").append(n4() != null ? n4() : "null").append("}").append(",")
                .append("{category_id:").append(R1()).append("}").append(",").append("{modifiedQuantity:")
                .append(A1() != null ? A1() : "null").append("}").append(",").append("{modifiedCambros:")
                .append(Ua() != null ? Ua() : "null").append("}").append(",").append("{preppingMeasure:")
                .append(H3() != null ? "ProductMeasure" : "null").append("}").append(",")
                .append("{subopsPreppingImage:").append(y4() != null ? y4() : "null").append("}").append(",")
                .append("{subopsPreppingVideo:").append(D2() != null ? D2() : "null").append("}").append(",")
                .append("{subopsPrintLabelPrepping:").append(B7() != null ? B7() : "null").append("}").append(",")
                .append("{subopsPrintLabelThawing:").append(r2() != null ? r2() : "null").append("}").append(",")
                .append("{subOpsLabelPrintNameFR:").append(r7() != null ? r7() : "null").append("}").append(",")
                .append("{subOpsLabelPrintNameES:").append(I4() != null ? I4() : "null").append("}").append(",")
                .append("{subopsPreppingDocument:").append(D9() != null ? D9() : "null").append("}").append(",")
                .append("{barcodesModifiedDate:").append(F2() != null ? (Object) F2() : "null").append("}").append(",")
                .append("{internalDescription:").append(O6() != null ? O6() : "null").append("}").append(",")
                .append("{labelType:").append(z1() != null ? z1() : "null").append("}").append(",")
                .append("{goTempTypes:").append("RealmList<GoTempType>[").append(wa().size()).append("]").append("}")
                .append(",").append("{barcodes:").append("RealmList<Barcode>[").append(N0().size()).append("]")
                .append("}").append("]").toString();
    }

    /**
     * Reads excludeAreas (column m); n0 writes it.
     */
    @Override
    public String u0() {
        r0.f().e();
        return r0.g().B(q0.m);
    }

    /**
     * Setter for subExIngredientName (column E), which Hd and Rd pair with P2.
     */
    @Override
    public void w3(String value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            if (value == null) {
                row.d().M(q0.E, row.getIndex(), true);
                return;
            }
            row.d().N(q0.E, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().j(q0.E);
            return;
        }
        r0.g().a(q0.E, value);
    }

    @Override
    public void w4(Date value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            if (value == null) {
                row.d().M(q0.n0, row.getIndex(), true);
                return;
            }
            row.d().I(q0.n0, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().j(q0.n0);
            return;
        }
        r0.g().p(q0.n0, value);
    }

    /**
     * Returns the goTempTypes list for column q0 of a_2. The first call wraps the row's OsList in
     * a RealmList of WorkflowConfig and caches it in s0, and later calls return that same list.
     */
    @Override
    public RealmList<WorkflowConfig> wa() {
        r0.f().e();
        RealmList<WorkflowConfig> goTempTypes = this.s0;
        if (goTempTypes != null) {
            return goTempTypes;
        }
        OsList osList = r0.g().w(q0.q0);
        return this.s0 = new RealmList<>(WorkflowConfig.class, osList, r0.f());
    }

    /**
     * Setter for subExInventoryItemName (column D), using the String setter shape.
     */
    @Override
    public void wb(String value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            if (value == null) {
                row.d().M(q0.D, row.getIndex(), true);
                return;
            }
            row.d().N(q0.D, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().j(q0.D);
            return;
        }
        r0.g().a(q0.D, value);
    }

    /**
     * Setter for distCenterItemId (column O), an int with no null branch.
     */
    @Override
    public void x0(int value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            row.d().L(q0.O, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        r0.g().g(q0.O, value);
    }

    /**
     * Reads subExStockLocationIds (column J); t7 writes it.
     */
    @Override
    public String x6() {
        r0.f().e();
        return r0.g().B(q0.J);
    }

    /**
     * Reads isStoreConfigured (column z) as a primitive boolean with no null test.
     */
    @Override
    public boolean y0() {
        r0.f().e();
        return r0.g().t(q0.z);
    }

    /**
     * Reads subopsPreppingImage (column g0); a6 writes it.
     */
    @Override
    public String y4() {
        r0.f().e();
        return r0.g().B(q0.g0);
    }

    /**
     * Reads subExIngredientId (column C) as a long narrowed to int.
     */
    @Override
    public int y8() {
        r0.f().e();
        return (int) r0.g().v(q0.C);
    }

    /**
     * Reads posIngredientKey (column y) as a long narrowed to int.
     */
    @Override
    public int y9() {
        r0.f().e();
        return (int) r0.g().v(q0.y);
    }

    /**
     * Setter for position (column i), a primitive double with no null branch.
     */
    @Override
    public void z(double value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            row.d().J(q0.i, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        r0.g().D(q0.i, value);
    }

    /**
     * Reads labelType (column p0); d2 writes it.
     */
    @Override
    public String z1() {
        r0.f().e();
        return r0.g().B(q0.p0);
    }

    /**
     * Setter for store_id (column b0). Setting it does not change the store link written by b.
     */
    @Override
    public void z6(String value) {
        if (r0.i()) {
            if (!r0.d()) {
                return;
            }
            Row row = r0.g();
            if (value == null) {
                row.d().M(q0.b0, row.getIndex(), true);
                return;
            }
            row.d().N(q0.b0, row.getIndex(), value, true);
            return;
        }
        r0.f().e();
        if (value == null) {
            r0.g().j(q0.b0);
            return;
        }
        r0.g().a(q0.b0, value);
    }

    /**
     * Link getter for altInfo (column N). It returns a ProductDetails from r0.f().T, or null when
     * A(N) is true.
     */
    @Override
    public ProductDetails z8() {
        r0.f().e();
        if (r0.g().A(q0.N)) {
            return null;
        }
        return r0.f().T(ProductDetails.class, r0.g().m(q0.N), false, Collections.emptyList());
    }

    /**
     * Returns the table name. It is the same "Product" used by Kd and looked up by the a_2
     * constructor.
     */
    public static String Md() {
        return "Product";
    }

    /**
     * Holds one column index per persisted field. The fields c through r0 follow the order of v0:
     * c is id, d imageName, M category, q0 goTempTypes and r0 barcodes. Its q0 and r0 are column
     * indexes and have nothing to do with the outer class's q0 and r0.
     */
    static final class a_2 extends ColumnInfo {
        long c;
        long d;
        long e;
        long f;
        long g;
        long h;
        long i;
        long j;
        long k;
        long l;
        long m;
        long n;
        long o;
        long p;
        long q;
        long r;
        long s;
        long t;
        long u;
        long v;
        long w;
        long x;
        long y;
        long z;
        long A;
        long B;
        long C;
        long D;
        long E;
        long F;
        long G;
        long H;
        long I;
        long J;
        long K;
        long L;
        long M;
        long N;
        long O;
        long P;
        long Q;
        long R;
        long S;
        long T;
        long U;
        long V;
        long W;
        long X;
        long Y;
        long Z;
        long a0;
        long b0;
        long c0;
        long d0;
        long e0;
        long f0;
        long g0;
        long h0;
        long i0;
        long j0;
        long k0;
        long l0;
        long m0;
        long n0;
        long o0;
        long p0;
        long q0;
        long r0;

        /**
         * super(68) sizes the holder for 68 columns. Each field is then looked up by name in the
         * "Product" object schema, so renaming a property means renaming it here, in Kd and in v0
         * together.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(68);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Product");
            c = a("id", objectSchemaInfo);
            d = a("imageName", objectSchemaInfo);
            e = a("key", objectSchemaInfo);
            f = a("name", objectSchemaInfo);
            g = a("lowercaseName", objectSchemaInfo);
            h = a("parentKey", objectSchemaInfo);
            i = a("position", objectSchemaInfo);
            j = a("reportOrder", objectSchemaInfo);
            k = a("wisr_cat", objectSchemaInfo);
            l = a("zyIngKey", objectSchemaInfo);
            m = a("excludeAreas", objectSchemaInfo);
            n = a("flags", objectSchemaInfo);
            o = a("orderIncreasePercent", objectSchemaInfo);
            p = a("orderParLevel", objectSchemaInfo);
            q = a("shelfLife", objectSchemaInfo);
            r = a("deliv_barcode", objectSchemaInfo);
            s = a("deliv_barcode2", objectSchemaInfo);
            t = a("deliv_barcode3", objectSchemaInfo);
            u = a("deliv_custom_barcode", objectSchemaInfo);
            v = a("ingredient", objectSchemaInfo);
            w = a("updateRules", objectSchemaInfo);
            x = a("posKey", objectSchemaInfo);
            y = a("posIngredientKey", objectSchemaInfo);
            z = a("isStoreConfigured", objectSchemaInfo);
            A = a("itemDescription", objectSchemaInfo);
            B = a("subExInventoryItemId", objectSchemaInfo);
            C = a("subExIngredientId", objectSchemaInfo);
            D = a("subExInventoryItemName", objectSchemaInfo);
            E = a("subExIngredientName", objectSchemaInfo);
            F = a("subShopProductKey", objectSchemaInfo);
            G = a("disabled", objectSchemaInfo);
            H = a("subExStockLocationNames", objectSchemaInfo);
            I = a("hasModifiedLocations", objectSchemaInfo);
            J = a("subExStockLocationIds", objectSchemaInfo);
            K = a("useCatchWeight", objectSchemaInfo);
            L = a("inactive", objectSchemaInfo);
            M = a("category", objectSchemaInfo);
            N = a("altInfo", objectSchemaInfo);
            O = a("distCenterItemId", objectSchemaInfo);
            P = a("distCenterItemCodes", objectSchemaInfo);
            Q = a("distCenterItemZyInvKey", objectSchemaInfo);
            R = a("store", objectSchemaInfo);
            S = a("parent", objectSchemaInfo);
            T = a("alternate", objectSchemaInfo);
            U = a("minDeliveryShelfLife", objectSchemaInfo);
            V = a("userExcludeAreas", objectSchemaInfo);
            W = a("comboProduct", objectSchemaInfo);
            X = a("userNoOrderSuggestion", objectSchemaInfo);
            Y = a("userCriticalForOrdering", objectSchemaInfo);
            Z = a("originalQuantity", objectSchemaInfo);
            a0 = a("originalCambros", objectSchemaInfo);
            b0 = a("store_id", objectSchemaInfo);
            c0 = a("category_id", objectSchemaInfo);
            d0 = a("modifiedQuantity", objectSchemaInfo);
            e0 = a("modifiedCambros", objectSchemaInfo);
            f0 = a("preppingMeasure", objectSchemaInfo);
            g0 = a("subopsPreppingImage", objectSchemaInfo);
            h0 = a("subopsPreppingVideo", objectSchemaInfo);
            i0 = a("subopsPrintLabelPrepping", objectSchemaInfo);
            j0 = a("subopsPrintLabelThawing", objectSchemaInfo);
            k0 = a("subOpsLabelPrintNameFR", objectSchemaInfo);
            l0 = a("subOpsLabelPrintNameES", objectSchemaInfo);
            m0 = a("subopsPreppingDocument", objectSchemaInfo);
            n0 = a("barcodesModifiedDate", objectSchemaInfo);
            o0 = a("internalDescription", objectSchemaInfo);
            p0 = a("labelType", objectSchemaInfo);
            q0 = a("goTempTypes", objectSchemaInfo);
            r0 = a("barcodes", objectSchemaInfo);
        }

        /**
         * Copies all 68 indexes from one holder to another. Both arguments are cast to a_2, so
         * passing any other ColumnInfo subclass throws ClassCastException. A field added to a_2
         * but not copied here would keep its old index in the target.
         */
        @Override
        protected final void b(ColumnInfo rawSource, ColumnInfo rawTarget) {
            v1_2.a_2 source = (v1_2.a_2) rawSource;
            v1_2.a_2 target = (v1_2.a_2) rawTarget;
            target.c = source.c;
            target.d = source.d;
            target.e = source.e;
            target.f = source.f;
            target.g = source.g;
            target.h = source.h;
            target.i = source.i;
            target.j = source.j;
            target.k = source.k;
            target.l = source.l;
            target.m = source.m;
            target.n = source.n;
            target.o = source.o;
            target.p = source.p;
            target.q = source.q;
            target.r = source.r;
            target.s = source.s;
            target.t = source.t;
            target.u = source.u;
            target.v = source.v;
            target.w = source.w;
            target.x = source.x;
            target.y = source.y;
            target.z = source.z;
            target.A = source.A;
            target.B = source.B;
            target.C = source.C;
            target.D = source.D;
            target.E = source.E;
            target.F = source.F;
            target.G = source.G;
            target.H = source.H;
            target.I = source.I;
            target.J = source.J;
            target.K = source.K;
            target.L = source.L;
            target.M = source.M;
            target.N = source.N;
            target.O = source.O;
            target.P = source.P;
            target.Q = source.Q;
            target.R = source.R;
            target.S = source.S;
            target.T = source.T;
            target.U = source.U;
            target.V = source.V;
            target.W = source.W;
            target.X = source.X;
            target.Y = source.Y;
            target.Z = source.Z;
            target.a0 = source.a0;
            target.b0 = source.b0;
            target.c0 = source.c0;
            target.d0 = source.d0;
            target.e0 = source.e0;
            target.f0 = source.f0;
            target.g0 = source.g0;
            target.h0 = source.h0;
            target.i0 = source.i0;
            target.j0 = source.j0;
            target.k0 = source.k0;
            target.l0 = source.l0;
            target.m0 = source.m0;
            target.n0 = source.n0;
            target.o0 = source.o0;
            target.p0 = source.p0;
            target.q0 = source.q0;
            target.r0 = source.r0;
        }
    }
}
