/*
 * Maps the DiscountLevel model onto an eight-column Realm table: an integer id primary key, a
 * boolean, three required doubles, an integer, one nullable double and a link to
 * DistCenterContract. A proxy gets its row, Realm and column indexes in L8 from the context in
 * BaseRealm.l, and each accessor then reads or writes that row through proxyState using the
 * indexes held in DiscountLevelColumnInfo. The static helpers move unmanaged objects into a Realm
 * in two ways: as proxies (copyOrUpdate, copy, copyValues) or as raw native rows (insert,
 * insertOrUpdate and their list forms). Each helper threads a cache keyed by source object, so a
 * source is written once and linked contracts that point back here stop the recursion.
 */
package io.realm;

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

import model.DiscountLevel;
import model.DistCenterContract;

@SuppressWarnings("all")
public class DiscountLevelRealmProxy extends DiscountLevel
    implements RealmObjectProxy {

  /**
   * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo OBJECT_SCHEMA_INFO = createExpectedObjectSchemaInfo();

  /**
   * Field names in the same order as the columns declared in createExpectedObjectSchemaInfo; the
   * list is wrapped unmodifiable so callers cannot change it.
   */
  private static final List<String> FIELD_NAMES;
  static {
    List<String> fieldNames = new ArrayList<String>(8);
    fieldNames.add("id");
    fieldNames.add("isMaximum");
    fieldNames.add("minimumCaseCount");
    fieldNames.add("maximumCaseCount");
    fieldNames.add("priority");
    fieldNames.add("orderingFrequency");
    fieldNames.add("discountPerCase");
    fieldNames.add("contract");
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }

  /**
   * Column indexes for this table, filled from the object context in L8; every accessor depends on
   * it.
   */
  private DiscountLevelColumnInfo columnInfo;
  private ProxyState<DiscountLevel> proxyState;

  /**
   * proxyState has no initializer, so L8 must already have run when this body executes, or the
   * call throws NullPointerException.
   */
  DiscountLevelRealmProxy() {
    proxyState.p();
  }

  @Override
  public void L8() {
    // A non-null proxyState means the context was already applied, which makes repeated calls
    // harmless.
    if (proxyState != null) {
        return;
    }
    // Column info and four further values are read from the current object context, so the context
    // has to be set before a proxy is built, as copyOrUpdate does around its constructor call.
    final BaseRealm.ObjectContext context = BaseRealm.l.get();
    this.columnInfo = (DiscountLevelColumnInfo) context.c();
    this.proxyState = new ProxyState<DiscountLevel>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  @Override
  @SuppressWarnings("cast")
  public int getId() {
    this.proxyState.f().e();
    // The column holds a long; the cast keeps only the low 32 bits, which round-trips any value
    // that was stored from an int.
    return (int) this.proxyState.g().v(columnInfo.primaryKeyColumn);
  }

  @Override
  public boolean isMaximum() {
    this.proxyState.f().e();
    return this.proxyState.g().t(columnInfo.isMaximumColumn);
  }

  @Override
  public void setMaximum(boolean value) {
    // Every setter has this shape: when proxyState.i() holds, the write goes through the row's
    // table with the row index and runs only if proxyState.d() also holds; otherwise the row is
    // written directly after proxyState.f().e().
    if (this.proxyState.i()) {
        if (this.proxyState.d()) {
            final Row row = this.proxyState.g();
            row.d().H(this.columnInfo.isMaximumColumn, row.getIndex(), value, true);
        }
    } else {
        this.proxyState.f().e();
        this.proxyState.g().r(this.columnInfo.isMaximumColumn, value);
    }
  }

  @Override
  public double getMinimumCaseCount() {
    this.proxyState.f().e();
    return this.proxyState.g().l(columnInfo.minimumCaseCountColumn);
  }

  @Override
  public void setMinimumCaseCount(double value) {
    if (this.proxyState.i()) {
        if (this.proxyState.d()) {
            final Row row = this.proxyState.g();
            row.d().J(this.columnInfo.minimumCaseCountColumn, row.getIndex(), value, true);
        }
    } else {
        this.proxyState.f().e();
        this.proxyState.g().D(this.columnInfo.minimumCaseCountColumn, value);
    }
  }

  @Override
  public double getMaximumCaseCount() {
    this.proxyState.f().e();
    return this.proxyState.g().l(columnInfo.maximumCaseCountColumn);
  }

  @Override
  public void setMaximumCaseCount(double value) {
    if (this.proxyState.i()) {
        if (this.proxyState.d()) {
            final Row row = this.proxyState.g();
            row.d().J(this.columnInfo.maximumCaseCountColumn, row.getIndex(), value, true);
        }
    } else {
        this.proxyState.f().e();
        this.proxyState.g().D(this.columnInfo.maximumCaseCountColumn, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public int getPriority() {
    this.proxyState.f().e();
    // Same narrowing cast as getId; a stored 7L comes back as 7.
    return (int) this.proxyState.g().v(this.columnInfo.priorityColumn);
  }

  @Override
  public void setPriority(int value) {
    if (this.proxyState.i()) {
        if (this.proxyState.d()) {
            final Row row = this.proxyState.g();
            row.d().L(this.columnInfo.priorityColumn, row.getIndex(), value, true);
        }
    } else {
        this.proxyState.f().e();
        this.proxyState.g().g(this.columnInfo.priorityColumn, value);
    }
  }

  @Override
  public Double getOrderingFrequency() {
    this.proxyState.f().e();
    // l returns a primitive double, so the null check must come first or a null cell could not be
    // told apart from a number.
    if (this.proxyState.g().i(this.columnInfo.orderingFrequencyColumn)) {
      return null;
    }
    return this.proxyState.g().l(columnInfo.orderingFrequencyColumn);
  }

  @Override
  public void setOrderingFrequency(Double value) {
    if (this.proxyState.i()) {
        if (this.proxyState.d()) {
            final Row row = this.proxyState.g();
            // Null and non-null values take separate calls because the column is the only nullable
            // double, as declared in the schema.
            if (value == null) {
                row.d().M(this.columnInfo.orderingFrequencyColumn, row.getIndex(), true);
            } else {
                row.d().J(this.columnInfo.orderingFrequencyColumn, row.getIndex(), value, true);
            }
        }
    } else {
        this.proxyState.f().e();
        if (value == null) {
            this.proxyState.g().j(this.columnInfo.orderingFrequencyColumn);
        } else {
            this.proxyState.g().D(this.columnInfo.orderingFrequencyColumn, value);
        }
    }
  }

  @Override
  public double getDiscountPerCase() {
    this.proxyState.f().e();
    return this.proxyState.g().l(columnInfo.discountPerCaseColumn);
  }

  @Override
  public void setDiscountPerCase(double value) {
    if (this.proxyState.i()) {
        if (this.proxyState.d()) {
            final Row row = this.proxyState.g();
            row.d().J(this.columnInfo.discountPerCaseColumn, row.getIndex(), value, true);
        }
    } else {
        this.proxyState.f().e();
        this.proxyState.g().D(this.columnInfo.discountPerCaseColumn, value);
    }
  }

  @Override
  public DistCenterContract getContract() {
    this.proxyState.f().e();
    // A null link is reported as null without touching DistCenterContract.
    if (this.proxyState.g().A(columnInfo.contractColumn)) {
      return null;
    }
    // The linked row is wrapped as a DistCenterContract through the Realm returned by
    // proxyState.f(), using the row index read from the link column.
    return this.proxyState.f().T(DistCenterContract.class, this.proxyState.g().m(columnInfo.contractColumn), false, Collections.<String> emptyList());
  }

  @Override
  public void setContract(DistCenterContract value) {
    if (this.proxyState.i()) {
        if (this.proxyState.d()) {
            // When "contract" is listed in proxyState.e(), the setter leaves the link unchanged.
            if (this.proxyState.e().contains("contract")) {
                return;
            }
            // An unmanaged contract is first passed through J0 on the Realm, so that the link is
            // made to a proxy that has a row index.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) this.proxyState.f()).J0(value);
            }

            final Row row = this.proxyState.g();
            if (value == null) {
                row.z(columnInfo.contractColumn);
            } else {
                this.proxyState.c(value);
                // The link stores the target's row index, taken from the target proxy's own state.
                row.d().K(this.columnInfo.contractColumn, row.getIndex(), ((RealmObjectProxy) value).e5().g().getIndex(), true);
            }
        }
    } else {
        this.proxyState.f().e();
        // Clearing the link ends the method early, so proxyState.c is called only for a non-null
        // value.
        if (value == null) {
            this.proxyState.g().z(this.columnInfo.contractColumn);
            return;
        }
        this.proxyState.c(value);
        this.proxyState.g().e(this.columnInfo.contractColumn, ((RealmObjectProxy) value).e5().g().getIndex());
    }
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The count 8 matches the eight properties added below.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DiscountLevel", 8, 0);
    // Only id sets the first two flags; its last flag is true like every other scalar except
    // orderingFrequency, the nullable Double.
    builder.b("id", RealmFieldType.INTEGER, true, true, true);
    builder.b("isMaximum", RealmFieldType.BOOLEAN, false, false, true);
    builder.b("minimumCaseCount", RealmFieldType.DOUBLE, false, false, true);
    builder.b("maximumCaseCount", RealmFieldType.DOUBLE, false, false, true);
    builder.b("priority", RealmFieldType.INTEGER, false, false, true);
    builder.b("orderingFrequency", RealmFieldType.DOUBLE, false, false, false);
    builder.b("discountPerCase", RealmFieldType.DOUBLE, false, false, true);
    // The link is declared by target class name rather than field type, so the DistCenterContract
    // table must exist in the same schema.
    builder.a("contract", RealmFieldType.OBJECT, "DistCenterContract");
    return builder.c();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return OBJECT_SCHEMA_INFO;
  }

  public static DiscountLevelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new DiscountLevelColumnInfo(schemaInfo);
  }

  public static String getTableName() {
    return "DiscountLevel";
  }

  /**
   * Returns the object itself when it already belongs to a Realm with the same path, and the
   * cached copy when the source was handled earlier in this call tree. Otherwise it either updates
   * the existing row that has the same id or creates a new row through copy.
   */
  public static DiscountLevel copyOrUpdate(Realm realm, DiscountLevel object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      if (cachedRealmObject.e5().f() != null) {
        final BaseRealm cachedBaseRealm = cachedRealmObject.e5().f();
        // A source whose Realm has a different b value than the target is refused with
        // IllegalArgumentException instead of being copied.
        if (cachedBaseRealm.b != realm.b) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (cachedBaseRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.ObjectContext objectContext = BaseRealm.l.get();
    RealmModel realmObject = cache.get(object);
    if (realmObject != null) {
      return (DiscountLevel) realmObject;
    }

    DiscountLevelRealmProxy realmObjectCopy = null;
    boolean canUpdate = update;
    // With update false, no lookup runs and copy creates the row, so an existing id is not reused
    // here.
    if (canUpdate) {
      Table table = realm.u1(DiscountLevel.class);
      long pkColumnIndex = ((DiscountLevelColumnInfo) realm.e0().f(DiscountLevel.class)).primaryKeyColumn;
      long rowIndex = table.h(pkColumnIndex, ((DiscountLevelRealmProxyInterface) object).getId());
      // -1 means no row carries this id, so the code falls back to copy and creates one.
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          // The context is set only while the proxy is constructed; the finally block makes sure
          // objectContext.a() runs even when the constructor throws.
          objectContext.g(realm, table.u(rowIndex), realm.e0().f(DiscountLevel.class), false, Collections.<String> emptyList());
          realmObjectCopy = new DiscountLevelRealmProxy();
          // The new proxy goes into the cache before its fields are copied, so links that lead
          // back to this object reuse it.
          cache.put(object, (RealmObjectProxy) realmObjectCopy);
        } finally {
          objectContext.a();
        }
      }
    }

    // Existing rows get their fields overwritten by copyValues; new rows are filled by copy.
    return canUpdate ? copyValues(realm, realmObjectCopy, object, cache) : copy(realm, object, update, cache);
  }

  public static DiscountLevel copy(Realm realm, DiscountLevel newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy realmObject = cache.get(newObject);
    if (realmObject != null) {
      return (DiscountLevel) realmObject;
    }

    DiscountLevel realmObjectSource = (DiscountLevel) newObject;

    // The row is created with the source's id up front because the primary key is set at creation
    // and is not copied again below.
    DiscountLevel realmObjectCopy = realm.T0(DiscountLevel.class, ((DiscountLevelRealmProxyInterface) realmObjectSource).getId(), false, Collections.<String>emptyList());
    // Cached before the contract is copied, so a contract that links back to this object finds the
    // copy instead of recursing.
    cache.put(newObject, (RealmObjectProxy) realmObjectCopy);

    final DiscountLevelRealmProxyInterface realmObjectSourceProxy = (DiscountLevelRealmProxyInterface) realmObjectSource;
    final DiscountLevelRealmProxyInterface realmObjectCopyProxy = (DiscountLevelRealmProxyInterface) realmObjectCopy;

    // Each scalar setter writes to the newly created managed proxy, so it takes the direct row
    // path in the setter.
    realmObjectCopyProxy.setMaximum(realmObjectSourceProxy.isMaximum());
    realmObjectCopyProxy.setMinimumCaseCount(realmObjectSourceProxy.getMinimumCaseCount());
    realmObjectCopyProxy.setMaximumCaseCount(realmObjectSourceProxy.getMaximumCaseCount());
    realmObjectCopyProxy.setPriority(realmObjectSourceProxy.getPriority());
    realmObjectCopyProxy.setOrderingFrequency(realmObjectSourceProxy.getOrderingFrequency());
    realmObjectCopyProxy.setDiscountPerCase(realmObjectSourceProxy.getDiscountPerCase());

    DistCenterContract contractObj = realmObjectSourceProxy.getContract();
    if (contractObj == null) {
      realmObjectCopyProxy.setContract(null);
    } else {
      // A contract already copied in this call tree is linked as is; otherwise it is copied, or
      // updated when update is true, by its own proxy class.
      DistCenterContract cachecontract = (DistCenterContract) cache.get(contractObj);
      if (cachecontract != null) {
        realmObjectCopyProxy.setContract(cachecontract);
      } else {
        realmObjectCopyProxy.setContract(DistCenterContractRealmProxy.copyOrUpdate(realm, contractObj, update, cache));
      }
    }
    return realmObjectCopy;
  }

  /**
   * Writes the object straight into the native table and returns its row index, without building a
   * proxy. An object already managed by a Realm at the same path is not written again; its
   * existing row index is returned.
   */
  public static long insert(Realm realm, DiscountLevel object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e5().f() != null && ((RealmObjectProxy)object).e5().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).e5().g().getIndex();
    }
    Table table = realm.u1(DiscountLevel.class);
    long tableNativePtr = table.getNativePtr();
    DiscountLevelColumnInfo columnInfo = (DiscountLevelColumnInfo) realm.e0().f(DiscountLevel.class);
    long pkColumnIndex = columnInfo.primaryKeyColumn;
    Integer primaryKeyValue = ((DiscountLevelRealmProxyInterface) object).getId();
    long rowIndex = -1L;
    // getId returns an int, so the boxed key is never null and the lookup always runs.
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((DiscountLevelRealmProxyInterface) object).getId());
    }
    if (rowIndex == -1L) {
      // A missing id creates a new row with that key; an existing id leads to Table.P being called
      // with the key.
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((DiscountLevelRealmProxyInterface) object).getId());
    } else {
      Table.P(primaryKeyValue);
    }
    // The row index is cached before the link is written, so a contract that links back here
    // resolves to this row instead of being inserted twice.
    cache.put(object, rowIndex);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isMaximumColumn, rowIndex, ((DiscountLevelRealmProxyInterface) object).isMaximum(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.minimumCaseCountColumn, rowIndex, ((DiscountLevelRealmProxyInterface) object).getMinimumCaseCount(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.maximumCaseCountColumn, rowIndex, ((DiscountLevelRealmProxyInterface) object).getMaximumCaseCount(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.priorityColumn, rowIndex, ((DiscountLevelRealmProxyInterface) object).getPriority(), false);
    Double orderingFrequencyValue = ((DiscountLevelRealmProxyInterface) object).getOrderingFrequency();
    // A null orderingFrequency is skipped, leaving the cell as it was instead of writing null.
    if (orderingFrequencyValue != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.orderingFrequencyColumn, rowIndex, orderingFrequencyValue, false);
    }
    Table.nativeSetDouble(tableNativePtr, columnInfo.discountPerCaseColumn, rowIndex, ((DiscountLevelRealmProxyInterface) object).getDiscountPerCase(), false);

    DistCenterContract contractObj = ((DiscountLevelRealmProxyInterface) object).getContract();
    // A null contract leaves the link column untouched; otherwise the contract's row comes from
    // the cache or from inserting it now.
    if (contractObj != null) {
      Long cachecontract = cache.get(contractObj);
      if (cachecontract == null) {
        cachecontract = DistCenterContractRealmProxy.insert(realm, contractObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.contractColumn, rowIndex, cachecontract, false);
    }
    return rowIndex;
  }

  /**
   * Runs the single-object insert logic for every element while resolving the table, column info
   * and native pointer only once.
   */
  public static void insertList(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.u1(DiscountLevel.class);
    long tableNativePtr = table.getNativePtr();
    DiscountLevelColumnInfo columnInfo = (DiscountLevelColumnInfo) realm.e0().f(DiscountLevel.class);
    long pkColumnIndex = columnInfo.primaryKeyColumn;
    DiscountLevel object = null;
    while (objects.hasNext()) {
      object = (DiscountLevel) objects.next();
      // Objects already in the cache were written earlier in this batch or through a link, so they
      // are skipped.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e5().f() != null && ((RealmObjectProxy)object).e5().f().getPath().equals(realm.getPath())) {
        // Managed objects from the same Realm are recorded with their existing row index so later
        // links can point to them.
        cache.put(object, ((RealmObjectProxy)object).e5().g().getIndex());
        continue;
      }
      Integer primaryKeyValue = ((DiscountLevelRealmProxyInterface) object).getId();
      long rowIndex = -1L;
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((DiscountLevelRealmProxyInterface) object).getId());
      }
      if (rowIndex == -1L) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((DiscountLevelRealmProxyInterface) object).getId());
      } else {
        Table.P(primaryKeyValue);
      }
      cache.put(object, rowIndex);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isMaximumColumn, rowIndex, ((DiscountLevelRealmProxyInterface) object).isMaximum(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.minimumCaseCountColumn, rowIndex, ((DiscountLevelRealmProxyInterface) object).getMinimumCaseCount(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.maximumCaseCountColumn, rowIndex, ((DiscountLevelRealmProxyInterface) object).getMaximumCaseCount(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.priorityColumn, rowIndex, ((DiscountLevelRealmProxyInterface) object).getPriority(), false);
      Double orderingFrequencyValue = ((DiscountLevelRealmProxyInterface) object).getOrderingFrequency();
      if (orderingFrequencyValue != null) {
        Table.nativeSetDouble(tableNativePtr, columnInfo.orderingFrequencyColumn, rowIndex, orderingFrequencyValue, false);
      }
      Table.nativeSetDouble(tableNativePtr, columnInfo.discountPerCaseColumn, rowIndex, ((DiscountLevelRealmProxyInterface) object).getDiscountPerCase(), false);

      DistCenterContract contractObj = ((DiscountLevelRealmProxyInterface) object).getContract();
      if (contractObj != null) {
        Long cachecontract = cache.get(contractObj);
        if (cachecontract == null) {
          cachecontract = DistCenterContractRealmProxy.insert(realm, contractObj, cache);
        }
        // Unlike insert, the link is written through table.K on the Table object instead of
        // nativeSetLink.
        table.K(columnInfo.contractColumn, rowIndex, cachecontract, false);
      }
    }
  }

  /**
   * Same flow as insert, except that an existing id is updated in place and null values are
   * written out.
   */
  public static long insertOrUpdate(Realm realm, DiscountLevel object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e5().f() != null && ((RealmObjectProxy)object).e5().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).e5().g().getIndex();
    }
    Table table = realm.u1(DiscountLevel.class);
    long tableNativePtr = table.getNativePtr();
    DiscountLevelColumnInfo columnInfo = (DiscountLevelColumnInfo) realm.e0().f(DiscountLevel.class);
    long pkColumnIndex = columnInfo.primaryKeyColumn;
    long rowIndex = -1L;
    Integer primaryKeyValue = ((DiscountLevelRealmProxyInterface) object).getId();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((DiscountLevelRealmProxyInterface) object).getId());
    }
    // An existing row is reused and every column below is overwritten.
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((DiscountLevelRealmProxyInterface) object).getId());
    }
    cache.put(object, rowIndex);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isMaximumColumn, rowIndex, ((DiscountLevelRealmProxyInterface) object).isMaximum(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.minimumCaseCountColumn, rowIndex, ((DiscountLevelRealmProxyInterface) object).getMinimumCaseCount(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.maximumCaseCountColumn, rowIndex, ((DiscountLevelRealmProxyInterface) object).getMaximumCaseCount(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.priorityColumn, rowIndex, ((DiscountLevelRealmProxyInterface) object).getPriority(), false);
    Double orderingFrequencyValue = ((DiscountLevelRealmProxyInterface) object).getOrderingFrequency();
    if (orderingFrequencyValue != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.orderingFrequencyColumn, rowIndex, orderingFrequencyValue, false);
    } else {
      // Nulls are written explicitly so that a stale value on a reused row is cleared.
      Table.nativeSetNull(tableNativePtr, columnInfo.orderingFrequencyColumn, rowIndex, false);
    }
    Table.nativeSetDouble(tableNativePtr, columnInfo.discountPerCaseColumn, rowIndex, ((DiscountLevelRealmProxyInterface) object).getDiscountPerCase(), false);

    DistCenterContract contractObj = ((DiscountLevelRealmProxyInterface) object).getContract();
    if (contractObj != null) {
      Long cachecontract = cache.get(contractObj);
      if (cachecontract == null) {
        cachecontract = DistCenterContractRealmProxy.insertOrUpdate(realm, contractObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.contractColumn, rowIndex, cachecontract, false);
    } else {
      // A null contract removes any link the existing row held.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.contractColumn, rowIndex);
    }
    return rowIndex;
  }

  /**
   * List form of insertOrUpdate; each element is skipped, recorded or upserted by the same rules.
   */
  public static void insertOrUpdateList(Realm realm,
      Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.u1(DiscountLevel.class);
    long tableNativePtr = table.getNativePtr();
    DiscountLevelColumnInfo columnInfo = (DiscountLevelColumnInfo) realm.e0().f(DiscountLevel.class);
    long pkColumnIndex = columnInfo.primaryKeyColumn;
    DiscountLevel object = null;
    while (objects.hasNext()) {
      object = (DiscountLevel) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e5().f() != null && ((RealmObjectProxy)object).e5().f().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy)object).e5().g().getIndex());
        continue;
      }
      long rowIndex = -1L;
      Integer primaryKeyValue = ((DiscountLevelRealmProxyInterface) object).getId();
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((DiscountLevelRealmProxyInterface) object).getId());
      }
      if (rowIndex == -1L) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((DiscountLevelRealmProxyInterface) object).getId());
      }
      cache.put(object, rowIndex);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isMaximumColumn, rowIndex, ((DiscountLevelRealmProxyInterface) object).isMaximum(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.minimumCaseCountColumn, rowIndex, ((DiscountLevelRealmProxyInterface) object).getMinimumCaseCount(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.maximumCaseCountColumn, rowIndex, ((DiscountLevelRealmProxyInterface) object).getMaximumCaseCount(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.priorityColumn, rowIndex, ((DiscountLevelRealmProxyInterface) object).getPriority(), false);
      Double orderingFrequencyValue = ((DiscountLevelRealmProxyInterface) object).getOrderingFrequency();
      if (orderingFrequencyValue != null) {
        Table.nativeSetDouble(tableNativePtr, columnInfo.orderingFrequencyColumn, rowIndex, orderingFrequencyValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.orderingFrequencyColumn, rowIndex, false);
      }
      Table.nativeSetDouble(tableNativePtr, columnInfo.discountPerCaseColumn, rowIndex, ((DiscountLevelRealmProxyInterface) object).getDiscountPerCase(), false);

      DistCenterContract contractObj = ((DiscountLevelRealmProxyInterface) object).getContract();
      if (contractObj != null) {
        Long cachecontract = cache.get(contractObj);
        if (cachecontract == null) {
          cachecontract = DistCenterContractRealmProxy.insertOrUpdate(realm, contractObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.contractColumn, rowIndex, cachecontract, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.contractColumn, rowIndex);
      }
    }
  }

  /**
   * Overwrites every field of an existing managed proxy with the values of newObject; the primary
   * key is left as it is. The contract is resolved from the cache or copied with update forced to
   * true, so a linked contract with an existing id is updated rather than duplicated.
   */
  static DiscountLevel copyValues(Realm realm, DiscountLevel realmObject, DiscountLevel newObject,
      Map<RealmModel, RealmObjectProxy> cache) {
    DiscountLevelRealmProxyInterface realmObjectCopy = (DiscountLevelRealmProxyInterface) realmObject;
    DiscountLevelRealmProxyInterface newObjectProxy = (DiscountLevelRealmProxyInterface) newObject;

    realmObjectCopy.setMaximum(newObjectProxy.isMaximum());
    realmObjectCopy.setMinimumCaseCount(newObjectProxy.getMinimumCaseCount());
    realmObjectCopy.setMaximumCaseCount(newObjectProxy.getMaximumCaseCount());
    realmObjectCopy.setPriority(newObjectProxy.getPriority());
    realmObjectCopy.setOrderingFrequency(newObjectProxy.getOrderingFrequency());
    realmObjectCopy.setDiscountPerCase(newObjectProxy.getDiscountPerCase());

    DistCenterContract contractObj = newObjectProxy.getContract();
    if (contractObj == null) {
      realmObjectCopy.setContract(null);
    } else {
      DistCenterContract cachecontract = (DistCenterContract) cache.get(contractObj);
      if (cachecontract != null) {
        realmObjectCopy.setContract(cachecontract);
      } else {
        realmObjectCopy.setContract(DistCenterContractRealmProxy.copyOrUpdate(realm, contractObj, true, cache));
      }
    }

    return realmObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // A deleted or otherwise invalid object is not read; only this fixed text is returned.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("DiscountLevel = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(getId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isMaximum:");
    stringBuilder.append(isMaximum());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{minimumCaseCount:");
    stringBuilder.append(getMinimumCaseCount());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{maximumCaseCount:");
    stringBuilder.append(getMaximumCaseCount());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{priority:");
    stringBuilder.append(getPriority());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{orderingFrequency:");
    // The getter runs twice; the second call produces the appended value.
    stringBuilder.append(getOrderingFrequency() != null ? getOrderingFrequency() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{discountPerCase:");
    stringBuilder.append(getDiscountPerCase());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{contract:");
    // Only the class name is printed for a link, so a contract that links back does not lead to
    // endless recursion.
    stringBuilder.append(getContract() != null ? "DistCenterContract" : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> e5() {
    return proxyState;
  }

  @Override
  public int hashCode() {
    // Identity combines the Realm path, the string from the row's table d().r() and the row index,
    // the same three values compared in equals.
    String realmName = proxyState.f().getPath();
    String tableName = proxyState.g().d().r();
    long rowIndex = proxyState.g().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the high 32 bits of the index into the low ones; for rowIndex 5 the term added is 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // getClass equality means a DiscountLevel that is not a proxy never equals a proxy.
    if (o == null || getClass() != o.getClass()) return false;

    DiscountLevelRealmProxy aDiscountLevel = (DiscountLevelRealmProxy)o;

    String path = proxyState.f().getPath();
    String otherPath = aDiscountLevel.proxyState.f().getPath();
    // Two null paths count as equal; otherwise the paths must match exactly.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.g().d().r();
    String otherTableName = aDiscountLevel.proxyState.g().d().r();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Path, table string and row index together pick out one stored row, so two proxies for the
    // same row are equal.
    if (proxyState.g().getIndex() != aDiscountLevel.proxyState.g().getIndex()) return false;

    return true;
  }


  /**
   * Holds the index of each of the eight columns, looked up by property name in the Realm's
   * schema.
   */
  static final class DiscountLevelColumnInfo extends ColumnInfo {

    long primaryKeyColumn;
    long isMaximumColumn;
    long minimumCaseCountColumn;
    long maximumCaseCountColumn;
    long priorityColumn;
    long orderingFrequencyColumn;
    long discountPerCaseColumn;
    long contractColumn;

    DiscountLevelColumnInfo(OsSchemaInfo schemaInfo) {
      // 8 matches the eight columns resolved below.
      super(8);
      // Every index comes from the schema entry named "DiscountLevel", so its property names must
      // match the strings used here.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("DiscountLevel");
      this.primaryKeyColumn = a("id", objectSchemaInfo);
      this.isMaximumColumn = a("isMaximum", objectSchemaInfo);
      this.minimumCaseCountColumn = a("minimumCaseCount", objectSchemaInfo);
      this.maximumCaseCountColumn = a("maximumCaseCount", objectSchemaInfo);
      this.priorityColumn = a("priority", objectSchemaInfo);
      this.orderingFrequencyColumn = a("orderingFrequency", objectSchemaInfo);
      this.discountPerCaseColumn = a("discountPerCase", objectSchemaInfo);
      this.contractColumn = a("contract", objectSchemaInfo);
    }

    @Override
    protected final void b(ColumnInfo src, ColumnInfo dst) {
      final DiscountLevelColumnInfo srcInfo = (DiscountLevelColumnInfo) src;
      final DiscountLevelColumnInfo dstInfo = (DiscountLevelColumnInfo) dst;
      dstInfo.primaryKeyColumn = srcInfo.primaryKeyColumn;
      dstInfo.isMaximumColumn = srcInfo.isMaximumColumn;
      dstInfo.minimumCaseCountColumn = srcInfo.minimumCaseCountColumn;
      dstInfo.maximumCaseCountColumn = srcInfo.maximumCaseCountColumn;
      dstInfo.priorityColumn = srcInfo.priorityColumn;
      dstInfo.orderingFrequencyColumn = srcInfo.orderingFrequencyColumn;
      dstInfo.discountPerCaseColumn = srcInfo.discountPerCaseColumn;
      dstInfo.contractColumn = srcInfo.contractColumn;
    }
  }
}
