/*
 * Maps a Supplier model onto the "DistCenterContract" table, which has three columns: an integer
 * primary key "id", a string "identifier" and a link "storeDistCenter" to "StoreDCEntity" rows.
 * DistCenterContractColumnInfo resolves the column indices once from the schema. The instance
 * accessors then read and write through those indices on the row held by proxyState, which L8
 * fills lazily from the thread's BaseRealm.objectContext. The static copyOrUpdate, copy and update
 * methods turn unmanaged objects into proxies, while the insert methods write rows directly
 * through native Table calls. All of them share a cache keyed by source object, so an object
 * already seen in one call maps back to the same proxy or row.
 */
package io.realm;

import app.model.StoreEntry;
import app.model.Supplier;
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

public class DistCenterContractRealmProxy extends Supplier
    implements RealmObjectProxy {

  /**
   * Holds the column index of each of the three fields, and passes 3 to ColumnInfo to match them.
   */
  static final class DistCenterContractColumnInfo extends ColumnInfo {
    long idColumnIndex;
    long identifierColumnIndex;
    long storeDistCenterColumnIndex;

    DistCenterContractColumnInfo(OsSchemaInfo schemaInfo) {
      super(3);
      // Each index is resolved by field name against the "DistCenterContract" schema entry, so
      // these names must match the ones added in createSchemaInfo.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("DistCenterContract");
      this.idColumnIndex = this.a("id", objectSchemaInfo);
      this.identifierColumnIndex = this.a("identifier", objectSchemaInfo);
      this.storeDistCenterColumnIndex = this.a("storeDistCenter", objectSchemaInfo);
    }

    @Override
    protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final DistCenterContractColumnInfo src = (DistCenterContractColumnInfo) rawSrc;
      final DistCenterContractColumnInfo dst = (DistCenterContractColumnInfo) rawDst;
      dst.idColumnIndex = src.idColumnIndex;
      dst.identifierColumnIndex = src.identifierColumnIndex;
      dst.storeDistCenterColumnIndex = src.storeDistCenterColumnIndex;
    }
  }

  /**
   * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();
  private static final List<String> fieldNames;
  static {
    List<String> fieldNameList = new ArrayList<String>(3);
    fieldNameList.add("id");
    fieldNameList.add("identifier");
    fieldNameList.add("storeDistCenter");
    // Wrapped as unmodifiable so that holders of the list cannot change the field names.
    fieldNames = Collections.unmodifiableList(fieldNameList);
  }
  /**
   * Both fields stay null until L8 runs, and every accessor dereferences them, so L8 must have run
   * before any get or set.
   */
  private DistCenterContractColumnInfo columnInfo;
  private ProxyState<Supplier> proxyState;

  DistCenterContractRealmProxy() {
    proxyState.p();
  }

  @Override
  public void L8() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (DistCenterContractColumnInfo) context.c();
    this.proxyState = new ProxyState<Supplier>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  @SuppressWarnings("cast")
  @Override
  public int realmGet$id() {
    // Each getter calls proxyState.f().e() before it touches the row.
    proxyState.f().e();
    return  (int) proxyState.g().v(columnInfo.idColumnIndex);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$identifier() {
    proxyState.f().e();
    return  proxyState.g().B(columnInfo.identifierColumnIndex);
  }

  @Override
  public void setKey(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;

      }
      final Row row = proxyState.g();
      if (value == null) {
        row.d().M(columnInfo.identifierColumnIndex, row.getIndex(), true);
      } else {
        row.d().N(columnInfo.identifierColumnIndex, row.getIndex(), value, true);
      }

    } else {
      proxyState.f().e();
      if (value == null) {
        proxyState.g().j(columnInfo.identifierColumnIndex);
        return;

      }
      proxyState.g().a(columnInfo.identifierColumnIndex, value);
    }
  }

  @Override
  public StoreEntry realmGet$storeDistCenter() {
    proxyState.f().e();
    if (proxyState.g().A(columnInfo.storeDistCenterColumnIndex)) {
      return null;
    }
    return proxyState.f().T(StoreEntry.class, proxyState.g().m(columnInfo.storeDistCenterColumnIndex), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$storeDistCenter(StoreEntry value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;

      }
      // Skips the write when this field is among the names listed by proxyState.e().
      if (proxyState.e().contains("storeDistCenter")) {
        return;
      }
      // An unmanaged value is first passed through Realm.J0, so that the link below points at a
      // row that has an index.
      if (value != null && !(RealmObject.isManaged(value))) {
        value = ((Realm)proxyState.f()).J0(value);
      }
      final Row row = proxyState.g();
      if (value == null) {
        row.z(columnInfo.storeDistCenterColumnIndex);
        return;
      }

      // proxyState.c(value) is called before the link is stored, in both branches.
      proxyState.c(value);
      Table table = row.d();
      table.K(columnInfo.storeDistCenterColumnIndex, row.getIndex(), ((RealmObjectProxy)value).e5().g().getIndex(), true);


    } else {
      proxyState.f().e();
      if (value == null) {
        proxyState.g().z(columnInfo.storeDistCenterColumnIndex);
        return;

      }
      proxyState.c(value);
      // The value is cast to RealmObjectProxy without the J0 step used in the other branch, so a
      // plain unmanaged StoreEntry fails here with ClassCastException.
      proxyState.g().e(columnInfo.storeDistCenterColumnIndex, ((RealmObjectProxy) value).e5().g().getIndex());
    }
  }

  private static OsObjectSchemaInfo createSchemaInfo() {
    // The 3 matches the three properties added below; the link target is named by its table,
    // "StoreDCEntity".
    final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DistCenterContract", 3, 0);
    builder.b("id", RealmFieldType.INTEGER, true, true, true);
    builder.b("identifier", RealmFieldType.STRING, false, false, false);
    builder.a("storeDistCenter", RealmFieldType.OBJECT, "StoreDCEntity");
    return builder.c();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return schemaInfo;
  }

  public static DistCenterContractColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new DistCenterContractColumnInfo(schemaInfo);
  }

  public static String getTableName() {
    return "DistCenterContract";
  }

  public static Supplier copyOrUpdate(Realm realm, Supplier object, boolean update,
      Map<RealmModel,RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.e5().f() != null) {
        final BaseRealm otherRealm = proxy.e5().f();
        if (otherRealm.b != realm.b) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" + " threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Supplier) cachedRealmObject;
    }

    Supplier realmObject = null;
    boolean canUpdate = update;
    // With update set, the code looks up the row whose "id" equals the object's id. If no row
    // matches, it falls back to copy. If one does, objectContext is primed with that row before
    // the proxy is constructed, because L8 reads it from there. The context is then cleared in
    // finally, even when construction throws.
    if (canUpdate) {
      Table table = realm.u1(Supplier.class);
      DistCenterContractColumnInfo columnInfo = (DistCenterContractColumnInfo) realm.e0().f(Supplier.class);
      long pkColumnIndex = columnInfo.idColumnIndex;
      long rowIndex = Table.NO_MATCH;
      rowIndex = table.h(pkColumnIndex, object.realmGet$id());
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          objectContext.g(realm, table.u(rowIndex), realm.e0().f(Supplier.class), false, Collections.<String> emptyList());
          realmObject = new DistCenterContractRealmProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.a();
        }
      }
    }

    // Example: with update true and id 7 already stored, update overwrites identifier and link on
    // row 7; if id 7 is absent, or update is false, copy creates a new row.
    return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
  }

  public static Supplier copy(Realm realm, Supplier newObject, boolean update,
      Map<RealmModel,RealmObjectProxy> cache) {
    // The cache check returns the proxy made earlier in the same call tree, so an object reached
    // twice is copied once.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Supplier) cachedRealmObject;
    }

    // The managed object is created with its id and cached before any field is copied, so a link
    // chain that leads back to newObject finds the cached proxy instead of recursing forever.
    Supplier realmObject = realm.T0(Supplier.class, newObject.realmGet$id(), false, Collections.<String>emptyList());
    cache.put(newObject, (RealmObjectProxy) realmObject);

    Supplier realmObjectSource = newObject;
    Supplier realmObjectCopy = realmObject;

    ((DistCenterContractRealmProxyInterface) realmObjectCopy).setKey(((DistCenterContractRealmProxyInterface) realmObjectSource).realmGet$identifier());

    // A null link is cleared, a cached target is reused, and any other target is copied through
    // StoreDCEntityRealmProxy.copyOrUpdate with the same update flag.
    StoreEntry storeEntryObj = ((DistCenterContractRealmProxyInterface) realmObjectSource).realmGet$storeDistCenter();
    if (storeEntryObj == null) {
      ((DistCenterContractRealmProxyInterface) realmObjectCopy).realmSet$storeDistCenter(null);
    } else {
      StoreEntry cachestoreEntryfield  = (StoreEntry) cache.get(storeEntryObj);
      if (cachestoreEntryfield != null) {
        ((DistCenterContractRealmProxyInterface) realmObjectCopy).realmSet$storeDistCenter(cachestoreEntryfield);
      } else {
        ((DistCenterContractRealmProxyInterface) realmObjectCopy).realmSet$storeDistCenter(StoreDCEntityRealmProxy.copyOrUpdate(realm, storeEntryObj, update, cache));
      }
    }
    return realmObject;
  }

  /**
   * Returns the existing row index when the object already belongs to a Realm with the same path.
   * Otherwise it looks up the id: if no row has it, a new row is created with that primary key; if
   * one does, the value goes to Table.P and no new row is made. A null identifier or a null link
   * writes nothing, so those columns keep the values the row already has.
   */
  public static long insert(Realm realm, Supplier object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy)object).e5().f() != null
        && ((RealmObjectProxy)object).e5().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).e5().g().getIndex();
    }
    Table table = realm.u1(Supplier.class);
    long tableNativePtr = table.getNativePtr();
    DistCenterContractColumnInfo columnInfo = (DistCenterContractColumnInfo) realm.e0().f(Supplier.class);
    long pkColumnIndex = columnInfo.idColumnIndex;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = ((DistCenterContractRealmProxyInterface) object).realmGet$id();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((DistCenterContractRealmProxyInterface) object).realmGet$id());
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((DistCenterContractRealmProxyInterface) object).realmGet$id());
    } else {
      Table.P(primaryKeyValue);
    }
    cache.put(object, rowIndex);

    String realmGet$identifier = ((DistCenterContractRealmProxyInterface) object).realmGet$identifier();
    if (realmGet$identifier != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.identifierColumnIndex, rowIndex, realmGet$identifier, false);
    }

    StoreEntry storeEntryObj = ((DistCenterContractRealmProxyInterface) object).realmGet$storeDistCenter();
    if (storeEntryObj != null) {
      // The linked StoreEntry is inserted through StoreDCEntityRealmProxy.insert only when this
      // call's cache has no row index for it yet.
      Long cacheStoreEntry = cache.get(storeEntryObj);
      if (cacheStoreEntry == null) {
        cacheStoreEntry = StoreDCEntityRealmProxy.insert(realm, storeEntryObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.storeDistCenterColumnIndex, rowIndex, cacheStoreEntry, false);
    }
    return rowIndex;
  }

  public static void insertList(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.u1(Supplier.class);
    long tableNativePtr = table.getNativePtr();
    DistCenterContractColumnInfo columnInfo = (DistCenterContractColumnInfo) realm.e0().f(Supplier.class);
    long pkColumnIndex = columnInfo.idColumnIndex;
    Supplier object = null;
    while (objects.hasNext()) {
      object = (Supplier) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy
          && ((RealmObjectProxy)object).e5().f() != null
          && ((RealmObjectProxy)object).e5().f().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy)object).e5().g().getIndex());
        continue;
      }

      long rowIndex = Table.NO_MATCH;
      Object primaryKeyValue = ((DistCenterContractRealmProxyInterface) object).realmGet$id();
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((DistCenterContractRealmProxyInterface) object).realmGet$id());
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((DistCenterContractRealmProxyInterface) object).realmGet$id());
      } else {
        Table.P(primaryKeyValue);
      }
      cache.put(object, rowIndex);

      String realmGet$identifier = ((DistCenterContractRealmProxyInterface) object).realmGet$identifier();
      if (realmGet$identifier != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.identifierColumnIndex, rowIndex, realmGet$identifier, false);
      }

      StoreEntry storeEntryObj = ((DistCenterContractRealmProxyInterface) object).realmGet$storeDistCenter();
      if (storeEntryObj != null) {
        Long cacheStoreEntry = cache.get(storeEntryObj);
        if (cacheStoreEntry == null) {
          cacheStoreEntry = StoreDCEntityRealmProxy.insert(realm, storeEntryObj, cache);
        }
        table.K(columnInfo.storeDistCenterColumnIndex, rowIndex, cacheStoreEntry, false);
      }
    }
  }

  /**
   * Unlike insert, a row found by id is reused as it is, and every column is overwritten. A null
   * identifier is stored as null, and a null link is nullified. Example: if row 5 holds identifier
   * "A" plus a link, and the object has id 5 with both fields null, the row ends with both
   * cleared.
   */
  public static long insertOrUpdate(Realm realm, Supplier object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy)object).e5().f() != null
        && ((RealmObjectProxy)object).e5().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).e5().g().getIndex();
    }
    Table table = realm.u1(Supplier.class);
    long tableNativePtr = table.getNativePtr();
    DistCenterContractColumnInfo columnInfo = (DistCenterContractColumnInfo) realm.e0().f(Supplier.class);
    long pkColumnIndex = columnInfo.idColumnIndex;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = Integer.valueOf(((DistCenterContractRealmProxyInterface) object).realmGet$id());
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((DistCenterContractRealmProxyInterface) object).realmGet$id());
    }
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((DistCenterContractRealmProxyInterface) object).realmGet$id());
    }
    cache.put(object, rowIndex);

    String realmGet$identifier = ((DistCenterContractRealmProxyInterface) object).realmGet$identifier();
    if (realmGet$identifier != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.identifierColumnIndex, rowIndex, realmGet$identifier, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.identifierColumnIndex, rowIndex, false);
    }

    StoreEntry storeEntryObj = ((DistCenterContractRealmProxyInterface) object).realmGet$storeDistCenter();
    if (storeEntryObj != null) {
      Long cacheStoreEntry = cache.get(storeEntryObj);
      if (cacheStoreEntry == null) {
        // Linked entries go through StoreDCEntityRealmProxy.insertOrUpdate, so the linked row is
        // updated in the same way.
        cacheStoreEntry = StoreDCEntityRealmProxy.insertOrUpdate(realm, storeEntryObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.storeDistCenterColumnIndex, rowIndex, cacheStoreEntry, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.storeDistCenterColumnIndex, rowIndex);
    }
    return rowIndex;
  }

  public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.u1(Supplier.class);
    long tableNativePtr = table.getNativePtr();
    DistCenterContractColumnInfo columnInfo = (DistCenterContractColumnInfo) realm.e0().f(Supplier.class);
    long pkColumnIndex = columnInfo.idColumnIndex;
    Supplier object = null;
    while (objects.hasNext()) {
      object = (Supplier) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e5().f() != null && ((RealmObjectProxy)object).e5().f().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy)object).e5().g().getIndex());
        continue;
      }
      long rowIndex = Table.NO_MATCH;
      Object primaryKeyValue = Integer.valueOf(((DistCenterContractRealmProxyInterface) object).realmGet$id());
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((DistCenterContractRealmProxyInterface) object).realmGet$id());
      }
      if (rowIndex == Table.NO_MATCH) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((DistCenterContractRealmProxyInterface) object).realmGet$id());
      }
      cache.put(object, rowIndex);

      String realmGet$identifier = ((DistCenterContractRealmProxyInterface) object).realmGet$identifier();
      if (realmGet$identifier != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.identifierColumnIndex, rowIndex, realmGet$identifier, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.identifierColumnIndex, rowIndex, false);
      }

      StoreEntry storeEntryObj = ((DistCenterContractRealmProxyInterface) object).realmGet$storeDistCenter();
      if (storeEntryObj != null) {
        Long cacheStoreEntry = cache.get(storeEntryObj);
        if (cacheStoreEntry == null) {
          cacheStoreEntry = StoreDCEntityRealmProxy.insertOrUpdate(realm, storeEntryObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.storeDistCenterColumnIndex, rowIndex, cacheStoreEntry, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.storeDistCenterColumnIndex, rowIndex);
      }
    }
  }

  /**
   * Overwrites identifier and link on realmObject with the values from newObject. The id is left
   * alone, since copyOrUpdate found the row by it. A link target missing from the cache is copied
   * with update forced to true.
   */
  static Supplier update(Realm realm, Supplier realmObject, Supplier newObject,
      Map<RealmModel, RealmObjectProxy> cache) {
    DistCenterContractRealmProxyInterface realmObjectTarget = (DistCenterContractRealmProxyInterface) realmObject;
    DistCenterContractRealmProxyInterface realmObjectSource = (DistCenterContractRealmProxyInterface) newObject;
    realmObjectTarget.setKey(realmObjectSource.realmGet$identifier());
    StoreEntry storeEntryObj = realmObjectSource.realmGet$storeDistCenter();
    if (storeEntryObj == null) {
      realmObjectTarget.realmSet$storeDistCenter(null);
    } else {
      StoreEntry cachestoreEntryfield  = (StoreEntry) cache.get(storeEntryObj);
      if (cachestoreEntryfield != null) {
        realmObjectTarget.realmSet$storeDistCenter(cachestoreEntryfield);
      } else {
        realmObjectTarget.realmSet$storeDistCenter(StoreDCEntityRealmProxy.copyOrUpdate(realm, storeEntryObj, true, cache));
      }
    }
    return realmObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // Shows the link only as "StoreDCEntity" or "null", never its contents. Example: id 3, no
    // identifier and a set link give "DistCenterContract =
    // proxy[{id:3},{identifier:null},{storeDistCenter:StoreDCEntity}]".
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("DistCenterContract = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{identifier:");
    stringBuilder.append(realmGet$identifier() != null ? realmGet$identifier() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{storeDistCenter:");
    stringBuilder.append(realmGet$storeDistCenter() != null ? "StoreDCEntity" : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> e5() {
    return proxyState;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    DistCenterContractRealmProxy aDistCenterContract = (DistCenterContractRealmProxy) o;

    String realmName = proxyState.f().getPath();
    String otherRealmName = aDistCenterContract.proxyState.f().getPath();
    if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

    String tableName = proxyState.g().d().r();
    String otherTableName = aDistCenterContract.proxyState.g().d().r();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.g().getIndex() != aDistCenterContract.proxyState.g().getIndex()) return false;

    return true;
  }

  @Override
  public int hashCode() {
    String realmName = proxyState.f().getPath();
    String tableName = proxyState.g().d().r();
    long rowIndex = proxyState.g().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }
}
