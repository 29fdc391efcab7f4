/*
 * Backs the Contact model with rows of the AccountDistCenterCutoff table, whose columns are id,
 * dayOfWeek, hhMM and distCenter. The nested a_3 finds each column's index by name in the schema,
 * and every accessor on a managed proxy reads or writes the row in the proxy state f through those
 * indices. The static methods move plain objects into a Realm: Rb, Qb and ac copy through proxy
 * setters, while Wb, Xb, Yb and Zb write straight to the native table by row index. All of them
 * share an identity map, cache, so a linked object already written has its row reused; the
 * distCenter link is handed to c_2.
 */
package io.realm;

import app.model.Contact;
import app.model.Session2;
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

// Realm proxy of the AccountDistCenterCutoff table.
public class a_2 extends Contact
    implements RealmObjectProxy {

  // Column indices of the AccountDistCenterCutoff table.
  static final class a_3 extends io.realm.internal.ColumnInfo {
    // id
    long c;
    // dayOfWeek
    long d;
    // hhMM
    long e;
    // distCenter
    long f;

    a_3(OsSchemaInfo schemaInfo) {
      // super(4) is given the number of columns looked up below, and the constructor needs
      // schemaInfo to contain AccountDistCenterCutoff.
      super(4);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("AccountDistCenterCutoff");
      this.c = a("id", objectSchemaInfo);
      this.d = a("dayOfWeek", objectSchemaInfo);
      this.e = a("hhMM", objectSchemaInfo);
      this.f = a("distCenter", objectSchemaInfo);
    }

    @Override
    protected final void b(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
      // Both casts need the arguments to be a_3 instances or a ClassCastException is thrown; all
      // four indices are copied from src into dst.
      final a_3 src = (a_3) rawSrc;
      final a_3 dst = (a_3) rawDst;
      dst.c = src.c;
      dst.d = src.d;
      dst.e = src.e;
      dst.f = src.f;
    }
  }

  // Expected schema of the table.
  private static final OsObjectSchemaInfo g = Tb();
  // Column indices of this proxy.
  private a_3 e;
  // Realm, row and construction state of this proxy.
  private ProxyState<Contact> f;
  // Field names of the table.
  private static final List<String> h;
  static {
    // Names are added in schema order, and the unmodifiable wrapper stops callers from changing
    // this shared static list.
    List<String> fieldNames = new ArrayList<>(4);
    fieldNames.add("id");
    fieldNames.add("dayOfWeek");
    fieldNames.add("hhMM");
    fieldNames.add("distCenter");
    h = Collections.unmodifiableList(fieldNames);
  }

  a_2() {
    // f must already be set when this runs, because calling p() on a null f would throw; L8 is the
    // method that fills it.
    f.p();
  }

  // Takes the Realm, row and column indices from the current object context.
  @Override
  public void L8() {
    // Runs at most once, so a proxy that already has its state cannot be rebound to another row by
    // a later call.
    if (this.f != null) {
      return;
    }
    // Reads the same context object that Rb fills with g(...) just before calling new a_2(), so
    // the new proxy picks up that Realm, row and column info.
    final BaseRealm.e_2 context = BaseRealm.l.get();
    this.e = (a_3) context.c();
    this.f = new ProxyState<Contact>(this);
    f.r(context.e());
    f.s(context.f());
    f.o(context.b());
    f.q(context.d());
  }

  // dayOfWeek
  @Override
  @SuppressWarnings("cast")
  public String realmGet$nickname() {
    // f.f().e() is called before every read or write of the managed row; the dayOfWeek column,
    // index e.d, is then read as a string and may be null.
    f.f().e();
    return (java.lang.String) f.g().B(e.d);
  }

  // hhMM
  @Override
  public void realmSet$address(String value) {
    // While f.i() holds, the write is dropped unless f.d() holds, and otherwise goes through the
    // row's table by row index. Outside that case the accessor calls below are used. In both paths
    // null clears the hhMM column and any other value sets it.
    if (f.i()) {
      if (!f.d()) {
        return;
      }
      final Row row = f.g();
      if (value == null) {
        row.d().M(e.e, row.getIndex(), true);
        return;
      }
      row.d().N(e.e, row.getIndex(), value, true);
      return;
    }
    f.f().e();
    if (value == null) {
      f.g().j(e.e);
      return;
    }
    f.g().a(e.e, value);
  }

  // hhMM
  @Override
  @SuppressWarnings("cast")
  public String realmGet$address() {
    f.f().e();
    return (java.lang.String) f.g().B(e.e);
  }

  // dayOfWeek
  @Override
  public void realmSet$nickname(String value) {
    // Same pattern as realmSet$address but on column e.d, so a value set here is stored in
    // dayOfWeek and comes back from realmGet$nickname.
    if (f.i()) {
      if (!f.d()) {
        return;
      }
      final Row row = f.g();
      if (value == null) {
        row.d().M(e.d, row.getIndex(), true);
        return;
      }
      row.d().N(e.d, row.getIndex(), value, true);
      return;
    }
    f.f().e();
    if (value == null) {
      f.g().j(e.d);
      return;
    }
    f.g().a(e.d, value);
  }

  // id
  @Override
  @SuppressWarnings("cast")
  public int a() {
    f.f().e();
    // Reads the id column, e.c, the value that Rb, Qb and the insert methods use to find or create
    // rows.
    return (int) f.g().v(e.c);
  }

  // distCenter
  @Override
  @SuppressWarnings("cast")
  public Session2 realmGet$distCenter() {
    f.f().e();
    // An unset link gives null; otherwise the linked row index from column e.f is turned into a
    // Session2 by f.f().T.
    if (f.g().A(e.f)) {
      return null;
    }
    return (Session2) f.f().T(Session2.class, f.g().m(e.f), false, Collections.<String>emptyList());
  }

  // distCenter
  @Override
  public void realmSet$distCenter(Session2 value) {
    // While f.i() holds, the link is written only if f.d() holds and distCenter is not in the
    // f.e() list; an unmanaged value is first passed through J0 on the Realm so that the link goes
    // to a managed object.
    if (f.i()) {
      if (!f.d()) {
        return;
      }
      if (f.e().contains("distCenter")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        value = ((Realm) f.f()).J0((value));
      }
      final Row row = f.g();
      if (value == null) {
        row.z(e.f);
        return;
      }
      // The value is passed to f.c before its row index is read from its own proxy state; the cast
      // needs the value to be a RealmObjectProxy by this point.
      f.c((RealmModel) value);
      row.d().K(e.f, row.getIndex(), ((RealmObjectProxy) value).e5().g().getIndex(), true);
      return;
    }
    f.f().e();
    // Outside that phase, null clears the link and any other value is linked by the row index held
    // in its own proxy state.
    if (value == null) {
      f.g().z(e.f);
      return;
    }
    f.c((RealmModel) value);
    f.g().e(e.f, ((RealmObjectProxy) value).e5().g().getIndex());
  }

  @Override
  @SuppressWarnings("cast,hiding")
  public ProxyState<?> e5() {
    // Gives Rb and the insert methods access to the Realm and row of any proxy they are handed.
    return f;
  }

  // Name of the table.
  public static String Vb() {
    return "AccountDistCenterCutoff";
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // A row that is no longer valid prints a fixed text without reading any column.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("AccountDistCenterCutoff = proxy[");
    stringBuilder.append("{id:");
    stringBuilder.append(a());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{dayOfWeek:");
    stringBuilder.append(realmGet$nickname() != null ? realmGet$nickname() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{hhMM:");
    stringBuilder.append(realmGet$address() != null ? realmGet$address() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{distCenter:");
    // The link prints only the fixed text AccountDistCenter or null, never the linked fields.
    // Example for a row with id 3 and nothing else set: AccountDistCenterCutoff =
    // proxy[{id:3},{dayOfWeek:null},{hhMM:null},{distCenter:null}].
    stringBuilder.append(realmGet$distCenter() != null ? "AccountDistCenter" : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  // Copies an unmanaged object into a new managed row.
  public static Contact Qb(Realm realm, Contact newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
    // A source object already copied in this pass returns its existing copy instead of a second
    // row.
    Contact realmObject = (Contact) cache.get(newObject);
    if (realmObject != null) {
      return realmObject;
    }
    Contact realmSource = newObject;
    // realm.T0 is given the source's id for the new row; the other fields are then set through the
    // proxy setters.
    realmObject = (Contact) realm.T0(Contact.class, realmSource.a(), false, Collections.<String>emptyList());
    // Registered before the link is copied, so a chain of links leading back to newObject finds
    // this copy instead of recursing again.
    cache.put(newObject, (RealmObjectProxy) realmObject);
    realmObject.realmSet$nickname(newObject.realmGet$nickname());
    realmObject.realmSet$address(newObject.realmGet$address());

    Session2 distCenterObj = newObject.realmGet$distCenter();
    if (distCenterObj == null) {
      realmObject.realmSet$distCenter(null);
    } else {
      // A linked Session2 already copied is reused; otherwise c_2.Qb copies it with the same
      // update flag and cache.
      Session2 distCenterCopy = (Session2) cache.get(distCenterObj);
      if (distCenterCopy != null) {
        realmObject.realmSet$distCenter(distCenterCopy);
      } else {
        realmObject.realmSet$distCenter(c_2.Qb(realm, distCenterObj, update, cache));
      }
    }
    return realmObject;
  }

  // Returns the object if this Realm already manages it, otherwise updates the row with the same id or copies it.
  public static Contact Rb(Realm realm, Contact object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    // A managed object whose Realm has a b different from this Realm's b is rejected; one whose
    // Realm has the same path is returned unchanged without any copy.
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
      if (realmObjectProxy.e5().f() != null) {
        if (realmObjectProxy.e5().f().b != realm.b) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (realmObjectProxy.e5().f().getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.e_2 objectContext = BaseRealm.l.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Contact) cachedRealmObject;
    }
    Contact realmObject = null;
    boolean canUpdate = update;
    // With update set, a row with the same id is wrapped in a new proxy and overwritten by ac; if
    // h returns -1 no such row exists and Qb makes a fresh copy. Example: id 7 found at row 12
    // gives a proxy bound to row 12 whose fields ac then writes.
    if (canUpdate) {
      Table table = realm.u1(Contact.class);
      long pkColumnIndex = ((a_3) realm.e0().f(Contact.class)).c;
      long rowIndex = table.h(pkColumnIndex, object.a());
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          // The context must be filled before new a_2() because L8 takes the Realm and row from
          // it; the finally block calls a() even if construction throws.
          objectContext.g(realm, table.u(rowIndex), realm.e0().f(Contact.class), false, Collections.<String> emptyList());
          realmObject = new a_2();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.a();
        }
      }
    }
    return (canUpdate) ? ac(realm, realmObject, object, cache) : Qb(realm, object, update, cache);
  }

  // Overwrites the fields of a managed object with those of another object.
  static Contact ac(Realm realm, Contact realmObject, Contact newObject, Map<RealmModel, RealmObjectProxy> cache) {
    // No new row is made and realmObject itself is not looked up in the cache; the linked object
    // is passed to c_2.Qb with true, whatever update the caller used.
    realmObject.realmSet$nickname(newObject.realmGet$nickname());
    realmObject.realmSet$address(newObject.realmGet$address());
    Session2 distCenterObj = newObject.realmGet$distCenter();
    if (distCenterObj == null) {
      realmObject.realmSet$distCenter(null);
    } else {
      Session2 distCenterCopy = (Session2) cache.get(distCenterObj);
      if (distCenterCopy != null) {
        realmObject.realmSet$distCenter(distCenterCopy);
      } else {
        realmObject.realmSet$distCenter(c_2.Qb(realm, distCenterObj, true, cache));
      }
    }
    return realmObject;
  }

  // Builds the expected schema of the table.
  private static OsObjectSchemaInfo Tb() {
    OsObjectSchemaInfo.b_2 builder = new OsObjectSchemaInfo.b_2("AccountDistCenterCutoff", 4, 0);
    // id passes true for all three flags, while dayOfWeek and hhMM pass false for them.
    builder.b("id", RealmFieldType.INTEGER, true, true, true);
    builder.b("dayOfWeek", RealmFieldType.STRING, false, false, false);
    builder.b("hhMM", RealmFieldType.STRING, false, false, false);
    // distCenter is declared as a link to the AccountDistCenter table.
    builder.a("distCenter", RealmFieldType.OBJECT, "AccountDistCenter");
    return builder.c();
  }

  public static OsObjectSchemaInfo Ub() {
    // Returns the schema built once when the class was initialised, so every call shares one
    // instance.
    return g;
  }

  public static a_3 Sb(OsSchemaInfo schemaInfo) {
    return new a_3(schemaInfo);
  }

  // Inserts the object and returns its row index; null fields are left untouched.
  public static long Wb(Realm realm, Contact object, Map<RealmModel, Long> cache) {
    // An object already managed by a Realm at the same path is not written again; its current row
    // index is returned.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e5().f() != null && ((RealmObjectProxy)object).e5().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).e5().g().getIndex();
    }
    Table table = realm.u1(Contact.class);
    long tableNativePtr = table.getNativePtr();
    a_3 columnInfo = (a_3) realm.e0().f(Contact.class);
    long pkColumnIndex = columnInfo.c;
    Integer primaryKeyValue = object.a();
    long rowIndex = -1L;
    // object.a() returns int, so primaryKeyValue is a boxed value that is never null here, and the
    // lookup by id always runs.
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.a());
    }
    // With no row for this id a new one is created, keyed by the id; if a row exists, Table.P is
    // called with the id and no row is created here.
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.a());
    } else {
      Table.P(primaryKeyValue);
    }
    // Stored before the link is written so that a later lookup of this object in the same cache
    // finds its row.
    cache.put(object, rowIndex);
    String realmGet$dayOfWeek = object.realmGet$nickname();
    if (realmGet$dayOfWeek != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$dayOfWeek, false);
    }
    String realmGet$hhMM = object.realmGet$address();
    if (realmGet$hhMM != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$hhMM, false);
    }

    Session2 storeDistCenterObj = object.realmGet$distCenter();
    if (storeDistCenterObj != null) {
      // A linked Session2 already written in this pass reuses its row index; otherwise c_2.Vb
      // writes it and returns the index.
      Long cacheStoreDistCenterObj = cache.get(storeDistCenterObj);
      if (cacheStoreDistCenterObj == null) {
        cacheStoreDistCenterObj = c_2.Vb(realm, storeDistCenterObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.f, rowIndex, cacheStoreDistCenterObj, false);
    }
    return rowIndex;
  }

  // Inserts every object of the iterator; null fields are left untouched.
  public static void Xb(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    // The table, native pointer and column info are fetched once for the whole batch rather than
    // for each object.
    Table table = realm.u1(Contact.class);
    long tableNativePtr = table.getNativePtr();
    a_3 columnInfo = (a_3) realm.e0().f(Contact.class);
    long pkColumnIndex = columnInfo.c;
    Contact object = null;
    while (objects.hasNext()) {
      object = (Contact) objects.next();
      // Objects already handled in this batch, including those written earlier as links, are
      // skipped.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e5().f() != null && ((RealmObjectProxy)object).e5().f().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy)object).e5().g().getIndex());
        continue;
      }
      Integer primaryKeyValue = object.a();
      long rowIndex = -1L;
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.a());
      }
      if (rowIndex == -1L) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.a());
      } else {
        Table.P(primaryKeyValue);
      }
      cache.put(object, rowIndex);
      String realmGet$dayOfWeek = object.realmGet$nickname();
      if (realmGet$dayOfWeek != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$dayOfWeek, false);
      }
      String realmGet$hhMM = object.realmGet$address();
      if (realmGet$hhMM != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$hhMM, false);
      }

      Session2 storeDistCenterObj = object.realmGet$distCenter();
      if (storeDistCenterObj != null) {
        Long cacheStoreDistCenterObj = cache.get(storeDistCenterObj);
        if (cacheStoreDistCenterObj == null) {
          cacheStoreDistCenterObj = c_2.Vb(realm, storeDistCenterObj, cache);
        }
        // Sets the link through table.K, where Wb uses the static native call.
        table.K(columnInfo.f, rowIndex, cacheStoreDistCenterObj, false);
      }
    }
  }

  // Inserts or updates the object and returns its row index; null fields are cleared.
  public static long Yb(Realm realm, Contact object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e5().f() != null && ((RealmObjectProxy)object).e5().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).e5().g().getIndex();
    }
    Table table = realm.u1(Contact.class);
    long tableNativePtr = table.getNativePtr();
    a_3 columnInfo = (a_3) realm.e0().f(Contact.class);
    long pkColumnIndex = columnInfo.c;
    long rowIndex = -1L;
    Object primaryKeyValue = object.a();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.a());
    }
    // Unlike Wb, an existing row with the same id is reused, and its columns are overwritten
    // below.
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.a());
    }
    cache.put(object, rowIndex);
    String realmGet$dayOfWeek = object.realmGet$nickname();
    if (realmGet$dayOfWeek != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$dayOfWeek, false);
    } else {
      // Example: if the stored dayOfWeek is "MON" and the object's value is null, Yb sets the
      // column to null, whereas Wb would leave "MON".
      Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
    }
    String realmGet$hhMM = object.realmGet$address();
    if (realmGet$hhMM != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$hhMM, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
    }

    Session2 storeDistCenterObj = object.realmGet$distCenter();
    if (storeDistCenterObj != null) {
      Long cacheStoreDistCenterObj = cache.get(storeDistCenterObj);
      if (cacheStoreDistCenterObj == null) {
        // Links go through c_2.Xb here, where Wb uses c_2.Vb.
        cacheStoreDistCenterObj = c_2.Xb(realm, storeDistCenterObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.f, rowIndex, cacheStoreDistCenterObj, false);
    } else {
      // A null link is cleared so the row no longer points at its previous target.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.f, rowIndex);
    }
    return rowIndex;
  }

  // Inserts or updates every object of the iterator; null fields are cleared.
  public static void Zb(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.u1(Contact.class);
    long tableNativePtr = table.getNativePtr();
    a_3 columnInfo = (a_3) realm.e0().f(Contact.class);
    long pkColumnIndex = columnInfo.c;
    Contact object = null;
    while (objects.hasNext()) {
      object = (Contact) objects.next();
      // Each object gets the same steps as Yb; the cache check also skips an object met earlier in
      // the iterator.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e5().f() != null && ((RealmObjectProxy)object).e5().f().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy)object).e5().g().getIndex());
        continue;
      }
      long rowIndex = -1L;
      Object primaryKeyValue = object.a();
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.a());
      }
      // An existing row with the same id is reused, so a repeated id updates that row instead of
      // adding another.
      if (rowIndex == -1L) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.a());
      }
      cache.put(object, rowIndex);
      String realmGet$dayOfWeek = object.realmGet$nickname();
      if (realmGet$dayOfWeek != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.d, rowIndex, realmGet$dayOfWeek, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.d, rowIndex, false);
      }
      String realmGet$hhMM = object.realmGet$address();
      if (realmGet$hhMM != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$hhMM, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
      }

      Session2 storeDistCenterObj = object.realmGet$distCenter();
      if (storeDistCenterObj != null) {
        Long cacheStoreDistCenterObj = cache.get(storeDistCenterObj);
        if (cacheStoreDistCenterObj == null) {
          cacheStoreDistCenterObj = c_2.Xb(realm, storeDistCenterObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.f, rowIndex, cacheStoreDistCenterObj, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.f, rowIndex);
      }
    }
  }
}
