/*
 * Maps Warehouse model objects onto a Realm object schema named "DistCenter" with ten columns: an
 * integer "id" used as primary key, seven string columns, a date column "updatedOn" and a link
 * "storeDistCenter" to "StoreDistCenter" objects. A managed proxy takes its column indices and
 * ProxyState from the context held in BaseRealm.l when L8 runs, and every instance getter and
 * setter then works on its row through those indices. Static helpers bring unmanaged objects in,
 * either through proxies (copyOrUpdate, copy, update) or by writing table cells directly (insert,
 * insertOrUpdate and their list forms). All of them share a cache map keyed by source object, and
 * they hand linked Account2 objects to the matching helper of StoreDistCenterProxy.
 */
package io.realm;

import app.model.Account2;
import app.model.Warehouse;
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

/**
 * Each instance stands for one row of the "DistCenter" table while presenting the Warehouse API.
 * The overridden accessors go to that row, so none of them work until L8 has filled columnInfo and
 * proxyState.
 */
public class DistCenterRealmProxy extends Warehouse
    implements RealmObjectProxy {

  /**
   * Holds one column index per field of the "DistCenter" schema. super(10) matches the ten index
   * fields set here and the ten properties declared in createSchemaInfo.
   */
  static final class DistCenterColumnInfo extends io.realm.internal.ColumnInfo {
    /**
     * The index fields are package-private and non-final so that b can overwrite them.
     * updatedOnIndex backs getCreatedAt and setCreatedAt, and storeDistCenterIndex backs getLink
     * and setLink.
     */
    long idIndex;
    long keyIndex;
    long nameIndex;
    long updateTokenIndex;
    long exportNameIndex;
    long emailsIndex;
    long phoneNumbersIndex;
    long timeZoneIndex;
    long updatedOnIndex;
    long storeDistCenterIndex;

    /**
     * Each index is looked up by its field name in the "DistCenter" entry of schemaInfo, so a
     * different schema yields different indices with no change here.
     */
    DistCenterColumnInfo(OsSchemaInfo schemaInfo) {
      super(10);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("DistCenter");
      this.idIndex = a("id", objectSchemaInfo);
      this.keyIndex = a("key", objectSchemaInfo);
      this.nameIndex = a("name", objectSchemaInfo);
      this.updateTokenIndex = a("updateToken", objectSchemaInfo);
      this.exportNameIndex = a("exportName", objectSchemaInfo);
      this.emailsIndex = a("emails", objectSchemaInfo);
      this.phoneNumbersIndex = a("phoneNumbers", objectSchemaInfo);
      this.timeZoneIndex = a("timeZone", objectSchemaInfo);
      this.updatedOnIndex = a("updatedOn", objectSchemaInfo);
      this.storeDistCenterIndex = a("storeDistCenter", objectSchemaInfo);
    }

    /**
     * Copies all ten indices from src into dst, field by field. Both arguments are cast to this
     * class, so passing any other ColumnInfo subclass throws ClassCastException. A field added to
     * this class must also be added here, or dst keeps its old value for it.
     */
    @Override
    protected final void b(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
      final DistCenterRealmProxy.DistCenterColumnInfo src = (DistCenterRealmProxy.DistCenterColumnInfo) rawSrc;
      final DistCenterRealmProxy.DistCenterColumnInfo dst = (DistCenterRealmProxy.DistCenterColumnInfo) rawDst;
      dst.idIndex = src.idIndex;
      dst.keyIndex = src.keyIndex;
      dst.nameIndex = src.nameIndex;
      dst.updateTokenIndex = src.updateTokenIndex;
      dst.exportNameIndex = src.exportNameIndex;
      dst.emailsIndex = src.emailsIndex;
      dst.phoneNumbersIndex = src.phoneNumbersIndex;
      dst.timeZoneIndex = src.timeZoneIndex;
      dst.updatedOnIndex = src.updatedOnIndex;
      dst.storeDistCenterIndex = src.storeDistCenterIndex;
    }
  }

  /**
   * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo SCHEMA_INFO = createSchemaInfo();

  /**
   * The ten field names, in the same order as the properties declared in createSchemaInfo. The
   * static block wraps them unmodifiable, so no caller can alter the list.
   */
  private static final List<String> FIELD_NAMES;

  static {
    List<String> fieldNames = new ArrayList<String>(10);
    fieldNames.add("id");
    fieldNames.add("key");
    fieldNames.add("name");
    fieldNames.add("updateToken");
    fieldNames.add("exportName");
    fieldNames.add("emails");
    fieldNames.add("phoneNumbers");
    fieldNames.add("timeZone");
    fieldNames.add("updatedOn");
    fieldNames.add("storeDistCenter");
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }

  /**
   * Declares the expected "DistCenter" schema: nine typed properties through b, then the link to
   * "StoreDistCenter" through a, then c builds the result. Only "id" is passed true for all three
   * flags; every other property passes false for each.
   */
  private static OsObjectSchemaInfo createSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DistCenter", 10, 0);
    builder.b("id", RealmFieldType.INTEGER, true, true, true);
    builder.b("key", RealmFieldType.STRING, false, false, false);
    builder.b("name", RealmFieldType.STRING, false, false, false);
    builder.b("updateToken", RealmFieldType.STRING, false, false, false);
    builder.b("exportName", RealmFieldType.STRING, false, false, false);
    builder.b("emails", RealmFieldType.STRING, false, false, false);
    builder.b("phoneNumbers", RealmFieldType.STRING, false, false, false);
    builder.b("timeZone", RealmFieldType.STRING, false, false, false);
    builder.b("updatedOn", RealmFieldType.DATE, false, false, false);
    builder.a("storeDistCenter", RealmFieldType.OBJECT, "StoreDistCenter");
    return builder.c();
  }

  /**
   * Returns the same prebuilt instance on every call; no schema lookup happens here.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return SCHEMA_INFO;
  }

  /**
   * Unlike getExpectedObjectSchemaInfo, this builds a new column info on each call, resolved
   * against the schema passed in.
   */
  public static DistCenterColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new DistCenterColumnInfo(schemaInfo);
  }

  /**
   * Both fields stay null until L8 runs. Every getter and setter dereferences them, and e5 returns
   * proxyState as it stands, so e5 gives null before then.
   */
  private DistCenterColumnInfo columnInfo;
  private ProxyState<Warehouse> proxyState;

  DistCenterRealmProxy() {
    proxyState.p();
  }

  /**
   * Returns at once when proxyState is already set, so repeated calls keep the first context.
   * Otherwise it reads the context in BaseRealm.l. The cast of context.c() requires that context
   * to hold a DistCenterColumnInfo, or ClassCastException follows. Four more values from the
   * context are then copied into a new ProxyState built around this object.
   */
  @Override
  public void L8() {
    if (this.proxyState != null) {
      return;
    }

    final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
    this.columnInfo = (DistCenterColumnInfo) context.c();
    this.proxyState = new ProxyState<Warehouse>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  /**
   * Calls e on the BaseRealm from proxyState.f() before reading, as every getter here does. It
   * then reads the id cell as a long and narrows it to int; the narrowing keeps the low 32 bits,
   * so a stored 4294967297 would read back as 1.
   */
  @SuppressWarnings("cast")
  @Override
  public int getId() {
    proxyState.f().e();
    return (int) proxyState.g().v(columnInfo.idIndex);
  }

  /**
   * The branch is chosen by proxyState.i(). When i() holds, the write is dropped silently unless
   * proxyState.d() also holds; it then goes through the row's table (row.d()) with the row's
   * index, M for null and N for a string, both with a trailing true. Otherwise f().e() runs first
   * and the Row itself is written, j for null and a for a string.
   */
  @Override
  public void realmSet$key(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.d().M(columnInfo.keyIndex, row.getIndex(), true);
      } else {
        row.d().N(columnInfo.keyIndex, row.getIndex(), value, true);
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

  /**
   * Same read pattern as getId; the value from B is returned without conversion or default.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$key() {
    proxyState.f().e();
    return proxyState.g().B(columnInfo.keyIndex);
  }

  /**
   * Same two-branch write as realmSet$key, applied to nameIndex.
   */
  @Override
  public void realmSet$name(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.d().M(columnInfo.nameIndex, row.getIndex(), true);
      } else {
        row.d().N(columnInfo.nameIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.f().e();
      if (value == null) {
        proxyState.g().j(columnInfo.nameIndex);
      } else {
        proxyState.g().a(columnInfo.nameIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$name() {
    proxyState.f().e();
    return proxyState.g().B(columnInfo.nameIndex);
  }

  /**
   * Same two-branch write as realmSet$key, applied to updateTokenIndex.
   */
  @Override
  public void setUpdateToken(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.d().M(columnInfo.updateTokenIndex, row.getIndex(), true);
      } else {
        row.d().N(columnInfo.updateTokenIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.f().e();
      if (value == null) {
        proxyState.g().j(columnInfo.updateTokenIndex);
      } else {
        proxyState.g().a(columnInfo.updateTokenIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String getUpdateToken() {
    proxyState.f().e();
    return proxyState.g().B(columnInfo.updateTokenIndex);
  }

  /**
   * Same two-branch write as realmSet$key, applied to exportNameIndex.
   */
  @Override
  public void setExportName(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.d().M(columnInfo.exportNameIndex, row.getIndex(), true);
      } else {
        row.d().N(columnInfo.exportNameIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.f().e();
      if (value == null) {
        proxyState.g().j(columnInfo.exportNameIndex);
      } else {
        proxyState.g().a(columnInfo.exportNameIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String getExportName() {
    proxyState.f().e();
    return proxyState.g().B(columnInfo.exportNameIndex);
  }

  /**
   * Same two-branch write as realmSet$key, applied to emailsIndex.
   */
  @Override
  public void setEmails(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.d().M(columnInfo.emailsIndex, row.getIndex(), true);
      } else {
        row.d().N(columnInfo.emailsIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.f().e();
      if (value == null) {
        proxyState.g().j(columnInfo.emailsIndex);
      } else {
        proxyState.g().a(columnInfo.emailsIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String getEmails() {
    proxyState.f().e();
    return proxyState.g().B(columnInfo.emailsIndex);
  }

  /**
   * Same two-branch write as realmSet$key, applied to phoneNumbersIndex.
   */
  @Override
  public void setPhoneNumbers(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.d().M(columnInfo.phoneNumbersIndex, row.getIndex(), true);
      } else {
        row.d().N(columnInfo.phoneNumbersIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.f().e();
      if (value == null) {
        proxyState.g().j(columnInfo.phoneNumbersIndex);
      } else {
        proxyState.g().a(columnInfo.phoneNumbersIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String getPhoneNumbers() {
    proxyState.f().e();
    return proxyState.g().B(columnInfo.phoneNumbersIndex);
  }

  /**
   * Same two-branch write as realmSet$key, applied to timeZoneIndex.
   */
  @Override
  public void setTimeZone(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.d().M(columnInfo.timeZoneIndex, row.getIndex(), true);
      } else {
        row.d().N(columnInfo.timeZoneIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.f().e();
      if (value == null) {
        proxyState.g().j(columnInfo.timeZoneIndex);
      } else {
        proxyState.g().a(columnInfo.timeZoneIndex, value);
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String getTimeZone() {
    proxyState.f().e();
    return proxyState.g().B(columnInfo.timeZoneIndex);
  }

  @Override
  public void setCreatedAt(Date value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.d().M(columnInfo.updatedOnIndex, row.getIndex(), true);
      } else {
        row.d().I(columnInfo.updatedOnIndex, row.getIndex(), value, true);
      }
    } else {
      proxyState.f().e();
      if (value == null) {
        proxyState.g().j(columnInfo.updatedOnIndex);
      } else {
        proxyState.g().p(columnInfo.updatedOnIndex, value);
      }
    }
  }

  /**
   * Tests i on the updatedOn cell first and returns null when it holds, so x is only read for a
   * cell that passes that test. The result is cast to java.util.Date.
   */
  @Override
  @SuppressWarnings("cast")
  public Date getCreatedAt() {
    proxyState.f().e();
    if (proxyState.g().i(columnInfo.updatedOnIndex)) {
      return null;
    }
    return (java.util.Date) proxyState.g().x(columnInfo.updatedOnIndex);
  }

  /**
   * Links this row to an Account2 row, or clears the link when value is null. The first branch has
   * two extra steps that the string setters lack.
   */
  @Override
  public void setLink(Account2 value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      // No write happens when the list from proxyState.e() contains the field name
      // "storeDistCenter".
      if (proxyState.e().contains("storeDistCenter")) {
        return;
      }
      // An unmanaged value is passed through J0 on the owning realm before linking. The cast means
      // f() must be a Realm here, not only a BaseRealm.
      if (value != null && !(RealmObject.isManaged(value))) {
        value = ((Realm) (proxyState.f())).J0(value);
      }

      final Row row = proxyState.g();
      if (value == null) {
        row.z(columnInfo.storeDistCenterIndex);
        return;
      }
      // proxyState.c(value) runs before the target's row index is read through its own e5().g().
      // The cast requires value to be a RealmObjectProxy at that point, in both branches.
      proxyState.c(value);
      row.d().K(columnInfo.storeDistCenterIndex, row.getIndex(), ((RealmObjectProxy) value).e5().g().getIndex(),
          true);
    } else {
      proxyState.f().e();
      if (value == null) {
        proxyState.g().z(columnInfo.storeDistCenterIndex);
        return;
      }
      proxyState.c(value);
      proxyState.g().e(columnInfo.storeDistCenterIndex, ((RealmObjectProxy) value).e5().g().getIndex());
    }
  }

  /**
   * Returns null when A holds for the link cell. Otherwise the linked row index from m is passed,
   * with false and an empty list, to T on the owning realm, which yields the Account2 returned.
   */
  @Override
  public Account2 getLink() {
    proxyState.f().e();
    if (proxyState.g().A(columnInfo.storeDistCenterIndex)) {
      return null;
    }
    return proxyState.f().T(Account2.class, proxyState.g().m(columnInfo.storeDistCenterIndex), false,
        Collections.<String>emptyList());
  }

  /**
   * Exposes the proxy state. The static helpers call this on other objects to reach their
   * BaseRealm through f() and their Row through g().
   */
  @Override
  public ProxyState<?> e5() {
    return proxyState;
  }

  /**
   * Returns a managed Warehouse for object. The checks run in this order: a proxy already bound to
   * a realm, then the cache, then an existing row with the same id (only when update is true).
   * Anything not settled by those checks is created by copy.
   */
  public static Warehouse copyOrUpdate(Realm realm, Warehouse object,
      boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      if (cachedRealmObject.e5().f() != null) {
        final BaseRealm otherRealm = ((RealmObjectProxy) object).e5().f();
        // Realms are compared by their b field first, and a mismatch throws. When b matches and
        // the path is the same, the object already lives in this realm and is returned unchanged.
        // A matching b with a different path falls through and the object is copied.
        if (otherRealm.b != realm.b) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other"
              + " threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
    // The cache maps each source object to its managed result, so an object reached twice during
    // one copy yields the same managed instance.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Warehouse) cachedRealmObject;
    }

    DistCenterRealmProxy realmObject = null;
    boolean canUpdate = update;
    // With update true and id 7 absent from the table, h returns -1, canUpdate turns false, and
    // the object is copied instead. With id 7 present, the existing row is wrapped in a new proxy
    // and update overwrites its fields.
    if (canUpdate) {
      Table table = realm.u1(Warehouse.class);
      long pkColumnIndex = ((DistCenterColumnInfo) realm.e0().f(Warehouse.class)).idIndex;
      long rowIndex = table.h(pkColumnIndex, object.getId());
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          // The context is filled with this row and the Warehouse column info before the proxy is
          // constructed. a() in the finally block runs even when construction throws.
          objectContext.g(realm, table.u(rowIndex), realm.e0().f(Warehouse.class), false, Collections.<String> emptyList());
          realmObject = new DistCenterRealmProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.a();
        }
      }
    }

    return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
  }

  /**
   * Creates the managed object with T0, passing the source id as primary key. It then copies the
   * eight other values and the link through the new object's setters. A source already in the
   * cache returns its cached result without any writes.
   */
  public static Warehouse copy(Realm realm, Warehouse newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Warehouse) cachedRealmObject;
    }

    Warehouse realmObject = realm.T0(Warehouse.class, newObject.getId(), false, Collections.<String>emptyList());
    // The new object is registered in the cache before any field or link is copied, so a lookup of
    // newObject made while copying the link returns this object.
    cache.put(newObject, (RealmObjectProxy) realmObject);
    Warehouse realmObjectSource = newObject;
    Warehouse realmObjectCopy = realmObject;

    realmObjectCopy.realmSet$key(realmObjectSource.realmGet$key());
    realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
    realmObjectCopy.setUpdateToken(realmObjectSource.getUpdateToken());
    realmObjectCopy.setExportName(realmObjectSource.getExportName());
    realmObjectCopy.setEmails(realmObjectSource.getEmails());
    realmObjectCopy.setPhoneNumbers(realmObjectSource.getPhoneNumbers());
    realmObjectCopy.setTimeZone(realmObjectSource.getTimeZone());
    realmObjectCopy.setCreatedAt(realmObjectSource.getCreatedAt());

    // A null link is written as null. A source Account2 already in the cache links to its cached
    // copy; otherwise StoreDistCenterProxy.copyOrUpdate copies it with the same update flag and
    // cache.
    Account2 linkObj = realmObjectSource.getLink();
    if (linkObj == null) {
      realmObjectCopy.setLink(null);
    } else {
      Account2 cachelinkObj = (Account2) cache.get(linkObj);
      if (cachelinkObj != null) {
        realmObjectCopy.setLink(cachelinkObj);
      } else {
        realmObjectCopy.setLink(StoreDistCenterProxy.copyOrUpdate(realm, linkObj, update, cache));
      }
    }
    return realmObject;
  }

  /**
   * Writes object's values straight into table cells without creating a proxy, and returns the row
   * index. An object already managed by a realm with the same path returns its own row index, with
   * no writes and no cache entry.
   */
  public static long insert(Realm realm, Warehouse object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e5().f() != null && ((RealmObjectProxy)object).e5().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).e5().g().getIndex();
    }
    Table table = realm.u1(Warehouse.class);
    long tableNativePtr = table.getNativePtr();
    DistCenterColumnInfo columnInfo = (DistCenterColumnInfo) realm.e0().f(Warehouse.class);
    long pkColumnIndex = columnInfo.idIndex;
    long rowIndex = -1L;
    Object primaryKeyValue = object.getId();
    if (primaryKeyValue != null) {
      // The id is searched in the primary key column; -1 means no row has it, and a new row keyed
      // by the id is created. When a row is found, Table.P receives the key instead.
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getId());
    }
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getId());
    } else {
      Table.P(primaryKeyValue);
    }
    // The row index is cached before any cell is written, so later lookups of object in the same
    // cache get this index.
    cache.put(object, rowIndex);
    // Null values are skipped rather than written, so a found row keeps whatever that column held
    // before; insertOrUpdate writes nulls instead.
    String realmGet$key = object.realmGet$key();
    if (realmGet$key != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
    }
    String realmGet$name = object.realmGet$name();
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
    }
    String realmGet$updateToken = object.getUpdateToken();
    if (realmGet$updateToken != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.updateTokenIndex, rowIndex, realmGet$updateToken, false);
    }
    String realmGet$exportName = object.getExportName();
    if (realmGet$exportName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.exportNameIndex, rowIndex, realmGet$exportName, false);
    }
    String realmGet$emails = object.getEmails();
    if (realmGet$emails != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.emailsIndex, rowIndex, realmGet$emails, false);
    }
    String realmGet$phoneNumbers = object.getPhoneNumbers();
    if (realmGet$phoneNumbers != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.phoneNumbersIndex, rowIndex, realmGet$phoneNumbers, false);
    }
    String realmGet$timeZone = object.getTimeZone();
    if (realmGet$timeZone != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.timeZoneIndex, rowIndex, realmGet$timeZone, false);
    }
    // The date is stored as its epoch milliseconds from getTime, so new Date(1500) writes 1500.
    // Only the value of getCreatedAt reaches the "updatedOn" column.
    Date realmGet$createdAt = object.getCreatedAt();
    if (realmGet$createdAt != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedOnIndex, rowIndex, realmGet$createdAt.getTime(), false);
    }

    // A null link leaves the cell untouched. Otherwise the linked Account2's row index comes from
    // the cache, or StoreDistCenterProxy.insert writes that object first and returns the index to
    // link.
    Account2 linkObj = object.getLink();
    if (linkObj != null) {
      Long cachelinkObj = cache.get(linkObj);
      if (cachelinkObj == null) {
        cachelinkObj = StoreDistCenterProxy.insert(realm, linkObj, cache);
      } 
      Table.nativeSetLink(tableNativePtr, columnInfo.storeDistCenterIndex, rowIndex, cachelinkObj, false);
    }
    return rowIndex;
  }

  /**
   * Performs the same per-object writes as insert, but fetches the table, its native pointer and
   * the column info once for the whole iterator. Each element is cast to Warehouse, so any other
   * RealmModel throws ClassCastException. An empty iterator writes nothing.
   */
  public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.u1(Warehouse.class);
    long tableNativePtr = table.getNativePtr();
    DistCenterColumnInfo columnInfo = (DistCenterColumnInfo) realm.e0().f(Warehouse.class);
    long pkColumnIndex = columnInfo.idIndex;
    Warehouse object = null;
    while (objects.hasNext()) {
      object = (Warehouse) objects.next();
      // Elements already in the cache are skipped whole, so a duplicate in the iterator, or an
      // object written earlier through the same cache, is not written again.
      if(!cache.containsKey(object)) {
        // Unlike insert, a managed object from a realm with the same path is recorded in the cache
        // with its existing row index before being skipped.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e5().f() != null && ((RealmObjectProxy)object).e5().f().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy)object).e5().g().getIndex());
          continue;
        }
        long rowIndex = -1L;
        Object primaryKeyValue = object.getId();
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getId());
        }
        if (rowIndex == -1L) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getId());
        } else {
          Table.P(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$key = object.realmGet$key();
        if (realmGet$key != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$updateToken = object.getUpdateToken();
        if (realmGet$updateToken != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.updateTokenIndex, rowIndex, realmGet$updateToken, false);
        }
        String realmGet$exportName = object.getExportName();
        if (realmGet$exportName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.exportNameIndex, rowIndex, realmGet$exportName, false);
        }
        String realmGet$emails = object.getEmails();
        if (realmGet$emails != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.emailsIndex, rowIndex, realmGet$emails, false);
        }
        String realmGet$phoneNumbers = object.getPhoneNumbers();
        if (realmGet$phoneNumbers != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.phoneNumbersIndex, rowIndex, realmGet$phoneNumbers, false);
        }
        String realmGet$timeZone = object.getTimeZone();
        if (realmGet$timeZone != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.timeZoneIndex, rowIndex, realmGet$timeZone, false);
        }
        Date realmGet$createdAt = object.getCreatedAt();
        if (realmGet$createdAt != null) {
          Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedOnIndex, rowIndex, realmGet$createdAt.getTime(), false);
        }
        Account2 linkObj = object.getLink();
        if (linkObj != null) {
          Long cachelinkObj = cache.get(linkObj);
          if (cachelinkObj == null) {
            cachelinkObj = StoreDistCenterProxy.insert(realm, linkObj, cache);
          } 
          // The link is set here through table.K, where insert uses Table.nativeSetLink.
          table.K(columnInfo.storeDistCenterIndex, rowIndex, cachelinkObj, false);
        }
      } 
    }
  }

  /**
   * Works like insert, but makes no Table.P call when the id is found, and it writes every column.
   * Null values go through nativeSetNull and a null link through nativeNullifyLink. A stored row
   * with key "a", updated from an object whose key is null, ends with a null key, where insert
   * would have left "a".
   */
  public static long insertOrUpdate(Realm realm, Warehouse object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e5().f() != null && ((RealmObjectProxy)object).e5().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).e5().g().getIndex();
    }
    Table table = realm.u1(Warehouse.class);
    long tableNativePtr = table.getNativePtr();
    DistCenterColumnInfo columnInfo = (DistCenterColumnInfo) realm.e0().f(Warehouse.class);
    long pkColumnIndex = columnInfo.idIndex;
    long rowIndex = -1L;
    Object primaryKeyValue = object.getId();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getId());
    }
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getId());
    }
    cache.put(object, rowIndex);
    String realmGet$key = object.realmGet$key();
    if (realmGet$key != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.keyIndex, rowIndex, false);
    }
    String realmGet$name = object.realmGet$name();
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
    }
    String realmGet$updateToken = object.getUpdateToken();
    if (realmGet$updateToken != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.updateTokenIndex, rowIndex, realmGet$updateToken, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.updateTokenIndex, rowIndex, false);
    }
    String realmGet$exportName = object.getExportName();
    if (realmGet$exportName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.exportNameIndex, rowIndex, realmGet$exportName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.exportNameIndex, rowIndex, false);
    }
    String realmGet$emails = object.getEmails();
    if (realmGet$emails != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.emailsIndex, rowIndex, realmGet$emails, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.emailsIndex, rowIndex, false);
    }
    String realmGet$phoneNumbers = object.getPhoneNumbers();
    if (realmGet$phoneNumbers != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.phoneNumbersIndex, rowIndex, realmGet$phoneNumbers, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.phoneNumbersIndex, rowIndex, false);
    }
    String realmGet$timeZone = object.getTimeZone();
    if (realmGet$timeZone != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.timeZoneIndex, rowIndex, realmGet$timeZone, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.timeZoneIndex, rowIndex, false);
    }
    Date realmGet$createdAt = object.getCreatedAt();
    if (realmGet$createdAt != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedOnIndex, rowIndex, realmGet$createdAt.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.updatedOnIndex, rowIndex, false);
    }

    // Linked objects go through StoreDistCenterProxy.insertOrUpdate rather than its insert.
    Account2 linkObj = object.getLink();
    if (linkObj != null) {
      Long cachelinkObj = cache.get(linkObj);
      if (cachelinkObj == null) {
        cachelinkObj = StoreDistCenterProxy.insertOrUpdate(realm, linkObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.storeDistCenterIndex, rowIndex, cachelinkObj, false);
    } else {
      Table.nativeNullifyLink(tableNativePtr, columnInfo.storeDistCenterIndex, rowIndex);
    }
    return rowIndex;
  }

  /**
   * The list form of insertOrUpdate, using the skipping rules of insertList. Cached elements are
   * skipped, managed ones from a realm with the same path are only cached, and the table and
   * column info are fetched once.
   */
  public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.u1(Warehouse.class);
    long tableNativePtr = table.getNativePtr();
    DistCenterColumnInfo columnInfo = (DistCenterColumnInfo) realm.e0().f(Warehouse.class);
    long pkColumnIndex = columnInfo.idIndex;
    Warehouse object = null;
    while (objects.hasNext()) {
      object = (Warehouse) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e5().f() != null && ((RealmObjectProxy)object).e5().f().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy)object).e5().g().getIndex());
          continue;
        }
        long rowIndex = -1L;
        Object primaryKeyValue = object.getId();
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getId());
        }
        if (rowIndex == -1L) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getId());
        }
        cache.put(object, rowIndex);
        String realmGet$key = object.realmGet$key();
        if (realmGet$key != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.keyIndex, rowIndex, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$updateToken = object.getUpdateToken();
        if (realmGet$updateToken != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.updateTokenIndex, rowIndex, realmGet$updateToken, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.updateTokenIndex, rowIndex, false);
        }
        String realmGet$exportName = object.getExportName();
        if (realmGet$exportName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.exportNameIndex, rowIndex, realmGet$exportName, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.exportNameIndex, rowIndex, false);
        }
        String realmGet$emails = object.getEmails();
        if (realmGet$emails != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.emailsIndex, rowIndex, realmGet$emails, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.emailsIndex, rowIndex, false);
        }
        String realmGet$phoneNumbers = object.getPhoneNumbers();
        if (realmGet$phoneNumbers != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.phoneNumbersIndex, rowIndex, realmGet$phoneNumbers, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.phoneNumbersIndex, rowIndex, false);
        }
        String realmGet$timeZone = object.getTimeZone();
        if (realmGet$timeZone != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.timeZoneIndex, rowIndex, realmGet$timeZone, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.timeZoneIndex, rowIndex, false);
        }
        Date realmGet$createdAt = object.getCreatedAt();
        if (realmGet$createdAt != null) {
          Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedOnIndex, rowIndex, realmGet$createdAt.getTime(), false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.updatedOnIndex, rowIndex, false);
        }

        Account2 linkObj = object.getLink();
        if (linkObj != null) {
          Long cachelinkObj = cache.get(linkObj);
          if (cachelinkObj == null) {
            cachelinkObj = StoreDistCenterProxy.insertOrUpdate(realm, linkObj, cache);
          } 
          // The link is written with Table.nativeSetLink, as in insertOrUpdate, not with table.K
          // as in insertList.
          Table.nativeSetLink(tableNativePtr, columnInfo.storeDistCenterIndex, rowIndex, cachelinkObj, false);
        } else {
          Table.nativeNullifyLink(tableNativePtr, columnInfo.storeDistCenterIndex, rowIndex);
        }
      } 
    }
  }

  /**
   * Overwrites every field except id on an existing managed target with the source's values, nulls
   * included, through the target's setters. id is left alone because copyOrUpdate found the target
   * by that id. Returns the target it was given.
   */
  static Warehouse update(Realm realm, Warehouse realmObject, Warehouse newObject, Map<RealmModel, RealmObjectProxy> cache) {
    Warehouse realmObjectTarget = realmObject;
    Warehouse realmObjectSource = newObject;
    realmObjectTarget.realmSet$key(realmObjectSource.realmGet$key());
    realmObjectTarget.realmSet$name(realmObjectSource.realmGet$name());
    realmObjectTarget.setUpdateToken(realmObjectSource.getUpdateToken());
    realmObjectTarget.setExportName(realmObjectSource.getExportName());
    realmObjectTarget.setEmails(realmObjectSource.getEmails());
    realmObjectTarget.setPhoneNumbers(realmObjectSource.getPhoneNumbers());
    realmObjectTarget.setTimeZone(realmObjectSource.getTimeZone());
    realmObjectTarget.setCreatedAt(realmObjectSource.getCreatedAt());
    Account2 linkObj = realmObjectSource.getLink();
    if (linkObj == null) {
      realmObjectTarget.setLink(null);
    } else {
      Account2 cachelinkObj = (Account2) cache.get(linkObj);
      if (cachelinkObj != null) {
        realmObjectTarget.setLink(cachelinkObj);
      } else {
        // update is passed as true here, matching the only shown caller, which reaches update
        // solely when its own flag is true.
        realmObjectTarget.setLink(StoreDistCenterProxy.copyOrUpdate(realm, linkObj, true, cache));
      }
    }
    return realmObject;
  }

  /**
   * Returns "Invalid object" when RealmObject.isValid fails, before any getter runs. For id 3, key
   * "k" and every other value null, the result is DistCenter =
   * proxy[{id:3},{key:k},{name:null},{updateToken:null},{exportName:null},{emails:null},{phoneNumbers:null},{timeZone:null},{updatedOn:null},{storeDistCenter:null}].
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("DistCenter = proxy[");
    stringBuilder.append("{");
    stringBuilder.append("id:");
    stringBuilder.append(getId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{key:");
    // Each non-null value is read twice, once for the test and once to append, so every getter
    // used this way hits the row twice.
    stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{name:");
    stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{updateToken:");
    stringBuilder.append(getUpdateToken() != null ? getUpdateToken() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{exportName:");
    stringBuilder.append(getExportName() != null ? getExportName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{emails:");
    stringBuilder.append(getEmails() != null ? getEmails() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{phoneNumbers:");
    stringBuilder.append(getPhoneNumbers() != null ? getPhoneNumbers() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{timeZone:");
    stringBuilder.append(getTimeZone() != null ? getTimeZone() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{updatedOn:");
    // A non-null date is appended through Date.toString, which formats it in the JVM default time
    // zone.
    stringBuilder.append(getCreatedAt() != null ? getCreatedAt() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{storeDistCenter:");
    // A set link prints the fixed text "StoreDistCenter", never the linked object's values.
    stringBuilder.append(getLink() != null ? "StoreDistCenter" : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Returns the schema name "DistCenter", not the Java class name Warehouse.
   */
  public static String getSimpleClassName() {
    return "DistCenter";
  }

}
