/*
 * Binds the Category model to a Realm table named "Category": this subclass reads and writes its
 * nine fields from a table row rather than from Java fields, and its static helpers move plain
 * Category objects into a Realm. realm$injectObjectContext must run before any getter or setter,
 * because it fills the columnInfo indexes and the proxyState that every accessor uses.
 * copyOrUpdate picks between update, which rewrites the non-id fields of a row found by id, and
 * copy, which creates a new row. insert and insertOrUpdate write through native Table calls, and
 * their List forms repeat that for each element. A map keyed by source object is passed through
 * each call, so copy and the List forms reuse the row already made for a repeated object.
 */
package io.realm;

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

import model.Category;

public class CategoryRealmProxy extends Category
    implements RealmObjectProxy {

  /**
   * Holds the column index of each Category field. Accessors pass these numbers to the row, so a
   * wrong index reads or writes a different column.
   */
  static final class CategoryColumnInfo extends ColumnInfo {
    long idColumn;
    long imageNameColumn;
    long keyColumn;
    long nameColumn;
    long positionColumn;
    long wisr_catColumn;
    long posKeyColumn;
    long isVirtualColumn;
    long posDescColumn;

    /**
     * Each index comes from addColumnDetails looking up the field by name in the "Category" entry
     * of the schema. The 9 passed to super matches the nine columns registered here, so a new
     * field needs both a new line and a larger count.
     */
    CategoryColumnInfo(OsSchemaInfo schemaInfo) {
      super(9);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("Category");
      this.idColumn = addColumnDetails("id", objectSchemaInfo);
      this.imageNameColumn = addColumnDetails("imageName", objectSchemaInfo);
      this.keyColumn = addColumnDetails("key", objectSchemaInfo);
      this.nameColumn = addColumnDetails("name", objectSchemaInfo);
      this.positionColumn = addColumnDetails("position", objectSchemaInfo);
      this.wisr_catColumn = addColumnDetails("wisr_cat", objectSchemaInfo);
      this.posKeyColumn = addColumnDetails("posKey", objectSchemaInfo);
      this.isVirtualColumn = addColumnDetails("isVirtual", objectSchemaInfo);
      this.posDescColumn = addColumnDetails("posDesc", objectSchemaInfo);
    }

    /**
     * Overwrites every index in dst with the one from src. Both arguments are cast to
     * CategoryColumnInfo, so passing column info of another model fails with a ClassCastException.
     */
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final CategoryColumnInfo src = (CategoryColumnInfo) rawSrc;
      final CategoryColumnInfo dst = (CategoryColumnInfo) rawDst;
      dst.idColumn = src.idColumn;
      dst.imageNameColumn = src.imageNameColumn;
      dst.keyColumn = src.keyColumn;
      dst.nameColumn = src.nameColumn;
      dst.positionColumn = src.positionColumn;
      dst.wisr_catColumn = src.wisr_catColumn;
      dst.posKeyColumn = src.posKeyColumn;
      dst.isVirtualColumn = src.isVirtualColumn;
      dst.posDescColumn = src.posDescColumn;
    }
  }

  /**
   * Built once, when the class is initialised, by createExpectedObjectSchemaInfo.
   * getExpectedObjectSchemaInfo hands out this same instance on every call.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  private static final List<String> fieldNames;

  static {
    // The names are added in the same order as in the CategoryColumnInfo constructor and the
    // schema builder, and the list is wrapped as unmodifiable so callers cannot change it.
    List<String> fieldNameList = new ArrayList<String>(9);
    fieldNameList.add("id");
    fieldNameList.add("imageName");
    fieldNameList.add("key");
    fieldNameList.add("name");
    fieldNameList.add("position");
    fieldNameList.add("wisr_cat");
    fieldNameList.add("posKey");
    fieldNameList.add("isVirtual");
    fieldNameList.add("posDesc");
    fieldNames = Collections.unmodifiableList(fieldNameList);
  }

  /**
   * Both fields stay null until realm$injectObjectContext runs. Every getter and setter
   * dereferences them, so using an accessor earlier throws a NullPointerException.
   */
  private CategoryColumnInfo columnInfo;
  private ProxyState<Category> proxyState;

  CategoryRealmProxy() {
    proxyState.p();
  }

  /**
   * The null check makes this method run only once per instance. A second call keeps the first
   * context and never replaces the state or the column indexes.
   */
  @SuppressWarnings("cast")
  @Override
  public void realm$injectObjectContext() {
    if (proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.l.get();
    // The column info in the context is cast to this model's type, so a context prepared for
    // another class fails here with a ClassCastException.
    columnInfo = (CategoryColumnInfo) context.c();
    // The new state is filled with four values taken from the same context object, so they all
    // describe the single row this proxy was created for.
    proxyState = new ProxyState<Category>(this);
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  /**
   * The value is read through v, which is keyed by the id column index, and then narrowed to int.
   * A stored value of 4294967297 comes back as 1, since only the low 32 bits survive the cast.
   */
  @SuppressWarnings("cast")
  @Override
  public int realmGet$id() {
    proxyState.f().e();
    return (int) proxyState.g().v(columnInfo.idColumn);
  }

  /**
   * If i() is false, this setter always reaches the throw after f().e(), so the id of an existing
   * row cannot be changed here. If i() is true, the value is ignored and the method returns
   * without writing.
   */
  @Override
  public void realmSet$id(int value) {
    if (proxyState.i()) {
      return;
    }
    proxyState.f().e();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$imageName() {
    proxyState.f().e();
    return proxyState.g().B(columnInfo.imageNameColumn);
  }

  /**
   * Every String setter in this class has the same shape. When i() is true, the write goes through
   * the row's table with the row index and a true flag, or is dropped silently if d() is false.
   * Otherwise f().e() runs first and then the row is written directly. In both branches a null
   * value takes a separate call (M or j) from a non-null one (N or a).
   */
  @Override
  public void realmSet$imageName(String value) {
    if (proxyState.i()) {
      // If d() is false the method returns without writing, so the value passed in is lost without
      // any error.
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.d().M(columnInfo.imageNameColumn, row.getIndex(), true);
      } else {
        row.d().N(columnInfo.imageNameColumn, row.getIndex(), value, true);
      }
      return;
    }

    // f().e() runs before the row is touched, the same way every getter starts.
    proxyState.f().e();
    if (value == null) {
      proxyState.g().j(columnInfo.imageNameColumn);
      return;
    }
    proxyState.g().a(columnInfo.imageNameColumn, value);
  }

  /**
   * Reads the key column with the same B call that the other String getters use, so only the
   * column index tells them apart.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$key() {
    proxyState.f().e();
    return proxyState.g().B(columnInfo.keyColumn);
  }

  /**
   * Same two-branch pattern as realmSet$imageName, aimed at keyColumn.
   */
  @Override
  public void realmSet$key(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.d().M(columnInfo.keyColumn, row.getIndex(), true);
      } else {
        row.d().N(columnInfo.keyColumn, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.f().e();
    if (value == null) {
      proxyState.g().j(columnInfo.keyColumn);
      return;
    }
    proxyState.g().a(columnInfo.keyColumn, value);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$name() {
    proxyState.f().e();
    return proxyState.g().B(columnInfo.nameColumn);
  }

  /**
   * Same two-branch pattern as realmSet$imageName, aimed at nameColumn.
   */
  @Override
  public void realmSet$name(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.d().M(columnInfo.nameColumn, row.getIndex(), true);
      } else {
        row.d().N(columnInfo.nameColumn, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.f().e();
    if (value == null) {
      proxyState.g().j(columnInfo.nameColumn);
      return;
    }
    proxyState.g().a(columnInfo.nameColumn, value);
  }

  /**
   * Reads position through the same v call as id, but keeps the full long, so no narrowing happens
   * here.
   */
  @SuppressWarnings("cast")
  @Override
  public long realmGet$position() {
    proxyState.f().e();
    return (long) proxyState.g().v(columnInfo.positionColumn);
  }

  /**
   * Number setters have no null case. When i() is true and d() is true the value goes through L on
   * the row's table; otherwise it goes through g on the row itself.
   */
  @Override
  public void realmSet$position(long value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.d().L(columnInfo.positionColumn, row.getIndex(), value, true);
      return;
    }

    proxyState.f().e();
    proxyState.g().g(columnInfo.positionColumn, value);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$wisr_cat() {
    proxyState.f().e();
    return proxyState.g().B(columnInfo.wisr_catColumn);
  }

  /**
   * Same two-branch pattern as realmSet$imageName, aimed at wisr_catColumn.
   */
  @Override
  public void realmSet$wisr_cat(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.d().M(columnInfo.wisr_catColumn, row.getIndex(), true);
      } else {
        row.d().N(columnInfo.wisr_catColumn, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.f().e();
    if (value == null) {
      proxyState.g().j(columnInfo.wisr_catColumn);
      return;
    }
    proxyState.g().a(columnInfo.wisr_catColumn, value);
  }

  /**
   * Like realmGet$id, it narrows the value from v to int, so a stored 4294967297 would also come
   * back as 1.
   */
  @SuppressWarnings("cast")
  @Override
  public int realmGet$posKey() {
    proxyState.f().e();
    return (int) proxyState.g().v(columnInfo.posKeyColumn);
  }

  /**
   * The int parameter is widened to long when passed to L or g, so a negative value keeps its
   * sign, for example -5 stays -5.
   */
  @Override
  public void realmSet$posKey(int value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.d().L(columnInfo.posKeyColumn, row.getIndex(), value, true);
      return;
    }

    proxyState.f().e();
    proxyState.g().g(columnInfo.posKeyColumn, value);
  }

  /**
   * Boolean columns are read with t, which is keyed by isVirtualColumn.
   */
  @SuppressWarnings("cast")
  @Override
  public boolean realmGet$isVirtual() {
    proxyState.f().e();
    return proxyState.g().t(columnInfo.isVirtualColumn);
  }

  /**
   * Boolean version of the number setter pattern: H when i() and d() are both true, r on the row
   * otherwise.
   */
  @Override
  public void realmSet$isVirtual(boolean value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      row.d().H(columnInfo.isVirtualColumn, row.getIndex(), value, true);
      return;
    }

    proxyState.f().e();
    proxyState.g().r(columnInfo.isVirtualColumn, value);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$posDesc() {
    proxyState.f().e();
    return proxyState.g().B(columnInfo.posDescColumn);
  }

  /**
   * Same two-branch pattern as realmSet$imageName, aimed at posDescColumn.
   */
  @Override
  public void realmSet$posDesc(String value) {
    if (proxyState.i()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.g();
      if (value == null) {
        row.d().M(columnInfo.posDescColumn, row.getIndex(), true);
      } else {
        row.d().N(columnInfo.posDescColumn, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.f().e();
    if (value == null) {
      proxyState.g().j(columnInfo.posDescColumn);
      return;
    }
    proxyState.g().a(columnInfo.posDescColumn, value);
  }

  /**
   * Registers nine properties under the table name "Category", in the same order as fieldNames.
   * The last flag is true for id, position, posKey and isVirtual, which map to Java primitives,
   * and false for the five String columns. Only id has its first two flags set to true.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Category", 9, 0);
    builder.b("id", RealmFieldType.INTEGER, true, true, true);
    builder.b("imageName", RealmFieldType.STRING, false, false, false);
    builder.b("key", RealmFieldType.STRING, false, false, false);
    builder.b("name", RealmFieldType.STRING, false, false, false);
    builder.b("position", RealmFieldType.INTEGER, false, false, true);
    builder.b("wisr_cat", RealmFieldType.STRING, false, false, false);
    builder.b("posKey", RealmFieldType.INTEGER, false, false, true);
    builder.b("isVirtual", RealmFieldType.BOOLEAN, false, false, true);
    builder.b("posDesc", RealmFieldType.STRING, false, false, false);
    return builder.c();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * A new CategoryColumnInfo is built on every call, so indexes are read from the schema passed in
   * rather than cached.
   */
  public static CategoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new CategoryColumnInfo(schemaInfo);
  }

  /**
   * Must match the name given to the schema builder and to schemaInfo.b, or the column lookups
   * would search under a different name.
   */
  public static String getTableName() {
    return "Category";
  }

  /**
   * Returns null if realm$injectObjectContext has not yet run on this instance.
   */
  @Override
  public ProxyState<?> realmGetProxyState() {
    return proxyState;
  }

  /**
   * For id 3 and name "Food", with the other strings null and the numbers zero, the output is
   * Category =
   * proxy[{id:3},{imageName:null},{key:null},{name:Food},{position:0},{wisr_cat:null},{posKey:0},{isVirtual:false},{posDesc:null}].
   * Each non-null String getter is called twice, once for the null test and once to append.
   */
  @Override
  public String toString() {
    // Checked first so that no getter runs on an object that RealmObject.isValid rejects. That
    // case returns a fixed text instead.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("Category = proxy[");
    stringBuilder.append("{");
    stringBuilder.append("id:");
    stringBuilder.append(realmGet$id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("imageName:");
    stringBuilder.append(realmGet$imageName() != null ? realmGet$imageName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("key:");
    stringBuilder.append(realmGet$key() != null ? realmGet$key() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("name:");
    stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("position:");
    stringBuilder.append(realmGet$position());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("wisr_cat:");
    stringBuilder.append(realmGet$wisr_cat() != null ? realmGet$wisr_cat() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("posKey:");
    stringBuilder.append(realmGet$posKey());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("isVirtual:");
    stringBuilder.append(realmGet$isVirtual());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("posDesc:");
    stringBuilder.append(realmGet$posDesc() != null ? realmGet$posDesc() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Returns the object itself when it already belongs to a Realm at the same path. Otherwise it
   * returns the cached result for it, or the outcome of update when update is true and a row with
   * the same id exists, or the outcome of copy in every other case.
   */
  public static Category copyOrUpdate(Realm realm, Category object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy) {
      final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGetProxyState().f();
      if (otherRealm != null) {
        // The b fields of the two Realm instances are compared by reference before the paths are
        // compared. A mismatch throws at once, even when both paths are equal.
        if (otherRealm.b != realm.b) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
              " threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
    // Checked before any table lookup, so an object seen earlier in the same operation maps to the
    // proxy already made for it.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (Category) cachedRealmObject;
    }

    Category realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.u1(Category.class);
      long pkColumnIndex = ((CategoryColumnInfo) realm.e0().f(Category.class)).idColumn;
      // The id of the source object is the search key. NO_MATCH switches the method to copy, so a
      // missing id makes a new row even when update was requested.
      long rowIndex = table.h(pkColumnIndex, ((CategoryRealmProxyInterface) object).realmGet$id());
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          // The context is prepared for the found row before the proxy is constructed, so the new
          // instance can take its row from it. The proxy is cached before update runs, so cyclic
          // references resolve to it.
          objectContext.g(realm, table.u(rowIndex), realm.e0().f(Category.class), false, Collections.<String> emptyList());
          realmObject = new CategoryRealmProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          // a() runs in finally, so the context is cleared even when building the proxy throws.
          objectContext.a();
        }
      }
    }

    return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
  }

  /**
   * The result is put in the cache before any field is copied. A later lookup of the same source
   * object, for example through a cycle, then gets this object instead of making a second row.
   */
  public static Category copy(Realm realm, Category newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Category) cachedRealmObject;
    }

    // The id is passed to T0 when the object is created and is not set again afterwards, which
    // keeps clear of realmSet$id and its exception.
    Category realmObject = realm.T0(Category.class, ((CategoryRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
    cache.put(newObject, (RealmObjectProxy) realmObject);
    CategoryRealmProxyInterface realmObjectSource = (CategoryRealmProxyInterface) newObject;
    CategoryRealmProxyInterface realmObjectCopy = (CategoryRealmProxyInterface) realmObject;

    // The eight non-id fields are copied one by one through the proxy's setters, so each write
    // follows the setter rules above.
    realmObjectCopy.realmSet$imageName(realmObjectSource.realmGet$imageName());
    realmObjectCopy.realmSet$key(realmObjectSource.realmGet$key());
    realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
    realmObjectCopy.realmSet$position(realmObjectSource.realmGet$position());
    realmObjectCopy.realmSet$wisr_cat(realmObjectSource.realmGet$wisr_cat());
    realmObjectCopy.realmSet$posKey(realmObjectSource.realmGet$posKey());
    realmObjectCopy.realmSet$isVirtual(realmObjectSource.realmGet$isVirtual());
    realmObjectCopy.realmSet$posDesc(realmObjectSource.realmGet$posDesc());

    return realmObject;
  }

  /**
   * Returns the existing row index without writing when the object already belongs to a Realm at
   * this path. Otherwise it finds or creates the row keyed by id and writes the fields through
   * native Table calls.
   */
  public static long insert(Realm realm, Category object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGetProxyState().f() != null && ((RealmObjectProxy)object).realmGetProxyState().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGetProxyState().g().getIndex();
    }
    Table table = realm.u1(Category.class);
    long tableNativePtr = table.getNativePtr();
    CategoryColumnInfo columnInfo = (CategoryColumnInfo) realm.e0().f(Category.class);
    long pkColumnIndex = columnInfo.idColumn;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = ((CategoryRealmProxyInterface) object).realmGet$id();
    // primaryKeyValue holds an autoboxed int, which is never null, so the search by id always
    // runs.
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((CategoryRealmProxyInterface) object).realmGet$id());
    }
    if (rowIndex == Table.NO_MATCH) {
      // A new row is created with the id already set, so the later field writes only touch the
      // non-id columns. When a row with that id exists, control takes the other branch and passes
      // primaryKeyValue to Table.P instead.
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((CategoryRealmProxyInterface) object).realmGet$id());
    } else {
      Table.P(primaryKeyValue);
    }
    // The row index is cached before the fields are written. insert itself does not check the
    // cache, but insertList uses it to skip objects it has already seen.
    cache.put(object, rowIndex);
    String realmGet$imageName = ((CategoryRealmProxyInterface) object).realmGet$imageName();
    // Null strings are skipped, so the column keeps whatever the row held before. insertOrUpdate
    // writes an explicit null in the same case.
    if (realmGet$imageName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.imageNameColumn, rowIndex, realmGet$imageName, false);
    }
    String realmGet$key = ((CategoryRealmProxyInterface) object).realmGet$key();
    if (realmGet$key != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.keyColumn, rowIndex, realmGet$key, false);
    }
    String realmGet$name = ((CategoryRealmProxyInterface) object).realmGet$name();
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
    }
    // position, posKey and isVirtual are primitives, so they are written on every call with no
    // null check.
    Table.nativeSetLong(tableNativePtr, columnInfo.positionColumn, rowIndex, ((CategoryRealmProxyInterface) object).realmGet$position(), false);
    String realmGet$wisr_cat = ((CategoryRealmProxyInterface) object).realmGet$wisr_cat();
    if (realmGet$wisr_cat != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.wisr_catColumn, rowIndex, realmGet$wisr_cat, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.posKeyColumn, rowIndex, ((CategoryRealmProxyInterface) object).realmGet$posKey(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isVirtualColumn, rowIndex, ((CategoryRealmProxyInterface) object).realmGet$isVirtual(), false);
    String realmGet$posDesc = ((CategoryRealmProxyInterface) object).realmGet$posDesc();
    if (realmGet$posDesc != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.posDescColumn, rowIndex, realmGet$posDesc, false);
    }
    return rowIndex;
  }

  /**
   * Fetches the table, its native pointer and the column info once and reuses them for every
   * element. Each element is cast to Category, so an iterator holding another model type fails
   * with a ClassCastException.
   */
  public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.u1(Category.class);
    long tableNativePtr = table.getNativePtr();
    CategoryColumnInfo columnInfo = (CategoryColumnInfo) realm.e0().f(Category.class);
    long pkColumnIndex = columnInfo.idColumn;
    Category object = null;
    while (objects.hasNext()) {
      object = (Category) objects.next();
      // An object already in the cache is skipped entirely. If the iterator yields the same
      // instance twice, it is written only once.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGetProxyState().f() != null && ((RealmObjectProxy)object).realmGetProxyState().f().getPath().equals(realm.getPath())) {
          // An object that is already in this Realm is recorded under its current row index, and
          // nothing is written for it.
          cache.put(object, ((RealmObjectProxy)object).realmGetProxyState().g().getIndex());
          continue;
        }
        // From here each element follows the same steps as insert: search by id, create or pass to
        // Table.P, cache the index, then write the non-null strings and all primitives.
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((CategoryRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((CategoryRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((CategoryRealmProxyInterface) object).realmGet$id());
        } else {
          Table.P(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$imageName = ((CategoryRealmProxyInterface) object).realmGet$imageName();
        if (realmGet$imageName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.imageNameColumn, rowIndex, realmGet$imageName, false);
        }
        String realmGet$key = ((CategoryRealmProxyInterface) object).realmGet$key();
        if (realmGet$key != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.keyColumn, rowIndex, realmGet$key, false);
        }
        String realmGet$name = ((CategoryRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.positionColumn, rowIndex, ((CategoryRealmProxyInterface) object).realmGet$position(), false);
        String realmGet$wisr_cat = ((CategoryRealmProxyInterface) object).realmGet$wisr_cat();
        if (realmGet$wisr_cat != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.wisr_catColumn, rowIndex, realmGet$wisr_cat, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.posKeyColumn, rowIndex, ((CategoryRealmProxyInterface) object).realmGet$posKey(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isVirtualColumn, rowIndex, ((CategoryRealmProxyInterface) object).realmGet$isVirtual(), false);
        String realmGet$posDesc = ((CategoryRealmProxyInterface) object).realmGet$posDesc();
        if (realmGet$posDesc != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.posDescColumn, rowIndex, realmGet$posDesc, false);
        }
      }
    }
  }

  /**
   * Unlike insert, an existing row with the same id is reused directly, and each null String
   * clears its column. For example, for a stored row with id 7 and name "A", a source with id 7
   * and a null name leaves that row with a null name.
   */
  public static long insertOrUpdate(Realm realm, Category object, Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGetProxyState().f() != null && ((RealmObjectProxy)object).realmGetProxyState().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGetProxyState().g().getIndex();
    }
    Table table = realm.u1(Category.class);
    long tableNativePtr = table.getNativePtr();
    CategoryColumnInfo columnInfo = (CategoryColumnInfo) realm.e0().f(Category.class);
    long pkColumnIndex = columnInfo.idColumn;
    long rowIndex = Table.NO_MATCH;
    // Integer.valueOf never returns null, so the search by id always runs.
    if (Integer.valueOf(((CategoryRealmProxyInterface) object).realmGet$id()) != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((CategoryRealmProxyInterface) object).realmGet$id());
    }
    // Only a missing id creates a row. A found row is kept and overwritten field by field below.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((CategoryRealmProxyInterface) object).realmGet$id());
    }
    cache.put(object, rowIndex);
    String realmGet$imageName = ((CategoryRealmProxyInterface) object).realmGet$imageName();
    if (realmGet$imageName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.imageNameColumn, rowIndex, realmGet$imageName, false);
    } else {
      // Writing null explicitly is what lets this method clear a value left from an earlier write
      // of the same id.
      Table.nativeSetNull(tableNativePtr, columnInfo.imageNameColumn, rowIndex, false);
    }
    String realmGet$key = ((CategoryRealmProxyInterface) object).realmGet$key();
    if (realmGet$key != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.keyColumn, rowIndex, realmGet$key, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.keyColumn, rowIndex, false);
    }
    String realmGet$name = ((CategoryRealmProxyInterface) object).realmGet$name();
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.nameColumn, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.positionColumn, rowIndex, ((CategoryRealmProxyInterface) object).realmGet$position(), false);
    String realmGet$wisr_cat = ((CategoryRealmProxyInterface) object).realmGet$wisr_cat();
    if (realmGet$wisr_cat != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.wisr_catColumn, rowIndex, realmGet$wisr_cat, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.wisr_catColumn, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.posKeyColumn, rowIndex, ((CategoryRealmProxyInterface) object).realmGet$posKey(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isVirtualColumn, rowIndex, ((CategoryRealmProxyInterface) object).realmGet$isVirtual(), false);
    String realmGet$posDesc = ((CategoryRealmProxyInterface) object).realmGet$posDesc();
    if (realmGet$posDesc != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.posDescColumn, rowIndex, realmGet$posDesc, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.posDescColumn, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Applies the insertOrUpdate steps to each element. The table data is read once before the loop,
   * and the cache check skips any instance already written.
   */
  public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.u1(Category.class);
    long tableNativePtr = table.getNativePtr();
    CategoryColumnInfo columnInfo = (CategoryColumnInfo) realm.e0().f(Category.class);
    long pkColumnIndex = columnInfo.idColumn;
    Category object = null;
    while (objects.hasNext()) {
      object = (Category) objects.next();
      if(!cache.containsKey(object)) {
        // Objects already stored at this path only have their row index cached, and are never
        // rewritten.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGetProxyState().f() != null && ((RealmObjectProxy)object).realmGetProxyState().f().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy)object).realmGetProxyState().g().getIndex());
          continue;
        }
        long rowIndex = Table.NO_MATCH;
        // The search by id always runs, because the Integer built here is never null.
        if (Integer.valueOf(((CategoryRealmProxyInterface) object).realmGet$id()) != null) {
          rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((CategoryRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((CategoryRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        // As in insertOrUpdate, every String column is written on each pass, with null for a
        // missing value, so the row ends up matching the source object exactly.
        String realmGet$imageName = ((CategoryRealmProxyInterface) object).realmGet$imageName();
        if (realmGet$imageName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.imageNameColumn, rowIndex, realmGet$imageName, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.imageNameColumn, rowIndex, false);
        }
        String realmGet$key = ((CategoryRealmProxyInterface) object).realmGet$key();
        if (realmGet$key != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.keyColumn, rowIndex, realmGet$key, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.keyColumn, rowIndex, false);
        }
        String realmGet$name = ((CategoryRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, realmGet$name, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.nameColumn, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.positionColumn, rowIndex, ((CategoryRealmProxyInterface) object).realmGet$position(), false);
        String realmGet$wisr_cat = ((CategoryRealmProxyInterface) object).realmGet$wisr_cat();
        if (realmGet$wisr_cat != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.wisr_catColumn, rowIndex, realmGet$wisr_cat, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.wisr_catColumn, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.posKeyColumn, rowIndex, ((CategoryRealmProxyInterface) object).realmGet$posKey(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isVirtualColumn, rowIndex, ((CategoryRealmProxyInterface) object).realmGet$isVirtual(), false);
        String realmGet$posDesc = ((CategoryRealmProxyInterface) object).realmGet$posDesc();
        if (realmGet$posDesc != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.posDescColumn, rowIndex, realmGet$posDesc, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.posDescColumn, rowIndex, false);
        }
      }
    }
  }

  /**
   * Copies the eight non-id fields from newObject onto realmObject through its setters and returns
   * realmObject. The id is left alone, because it is the key that located the row in copyOrUpdate.
   * The cache parameter is not read here.
   */
  static Category update(Realm realm, Category realmObject, Category newObject,
      Map<RealmModel, RealmObjectProxy> cache) {
    CategoryRealmProxyInterface realmObjectTarget = (CategoryRealmProxyInterface) realmObject;
    CategoryRealmProxyInterface realmObjectSource = (CategoryRealmProxyInterface) newObject;
    realmObjectTarget.realmSet$imageName(realmObjectSource.realmGet$imageName());
    realmObjectTarget.realmSet$key(realmObjectSource.realmGet$key());
    realmObjectTarget.realmSet$name(realmObjectSource.realmGet$name());
    realmObjectTarget.realmSet$position(realmObjectSource.realmGet$position());
    realmObjectTarget.realmSet$wisr_cat(realmObjectSource.realmGet$wisr_cat());
    realmObjectTarget.realmSet$posKey(realmObjectSource.realmGet$posKey());
    realmObjectTarget.realmSet$isVirtual(realmObjectSource.realmGet$isVirtual());
    realmObjectTarget.realmSet$posDesc(realmObjectSource.realmGet$posDesc());
    return realmObject;
  }
}
