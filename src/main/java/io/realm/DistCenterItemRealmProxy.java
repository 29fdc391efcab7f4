/*
 * Maps the Product2 model onto a database object named "DistCenterItem" with 36 columns.
 * DistCenterItemColumnInfo resolves each column's index from the schema. A proxy instance receives
 * those indices and its ProxyState in L8, and every realmGet$/realmSet$ accessor then reads or
 * writes its row through proxyState.g() using them. The static methods move Product2 objects into
 * a Realm. copyOrUpdate and copy build managed proxies and fill them through the accessors, while
 * insert, insertOrUpdate and their list forms write straight into the native table by row index.
 * All of these paths key rows by the integer id, and the caches passed in let the copy and list
 * paths skip objects they have already handled.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import app.model.Product2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Extends Product2 and overrides its realmGet$/realmSet$ accessors, so each call reads or writes
 * the row held by proxyState instead of running the superclass's own implementation. It implements
 * RealmObjectProxy, and answers that interface's e5 with its ProxyState.
 */
public class DistCenterItemRealmProxy extends Product2
    implements RealmObjectProxy {

  /**
   * Each long holds the column index of the field named by the prefix before "Index". They are set
   * in the constructor and copied in b. Every accessor and every native insert path passes them as
   * the column argument, so a wrong index writes to a different column rather than failing.
   */
  static final class DistCenterItemColumnInfo extends ColumnInfo {
    /**
     * Column of the integer primary key. copyOrUpdate and all four insert methods search this
     * column to find an existing row for an object's id.
     */
    long idIndex;
    long configNetPriceIndex;
    long customNetPriceIndex;
    long copyIdIndex;
    long dateIndex;
    long displayPackKeyIndex;
    long displayPackSizeIndex;
    long displayPackUOMIndex;
    long eachSizeIndex;
    long eachUOMIndex;
    long isParentIndex;
    long itemDescriptionIndex;
    long keyIndex;
    long packPerCaseIndex;
    long packSizeIndex;
    long splitInfoIndex;
    long codesIndex;
    long dynamicPackSizeIndex;
    long packUOMIndex;
    long productIdIndex;
    long spcIndex;
    long subExInventoryItemIdIndex;
    long subShopProductKeyIndex;
    long taxIndex;
    long zyInvKeyIndex;
    long invoiceNetPriceIndex;
    long flagsIndex;
    long activeIndex;
    long replacesIndex;
    long distCenterIdIndex;
    long replacesItemIdIndex;
    long replacedByItemIdIndex;
    long listPriceIndex;
    long discountIndex;
    long excludeAreasIndex;
    long zyDescriptionIndex;

    /**
     * Resolves all 36 indices against the live schema. The object schema for "DistCenterItem" is
     * fetched once, and each index is then obtained by passing the field's name, together with
     * that object schema, to this.a. The names are the same strings used in
     * createExpectedObjectSchemaInfo and FIELD_NAMES, so a field renamed in one place must be
     * renamed in all three.
     */
    DistCenterItemColumnInfo(OsSchemaInfo schemaInfo) {
      // 36 matches the number of index fields declared above and the number of a(...) calls below.
      // Adding a column needs a new field, a new call and a raised count.
      super(36);
      // Every lookup below uses this one object schema, so all 36 indices come from the same
      // "DistCenterItem" entry.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.b("DistCenterItem");
      this.idIndex = this.a("id", objectSchemaInfo);
      this.configNetPriceIndex = this.a("configNetPrice", objectSchemaInfo);
      this.customNetPriceIndex = this.a("customNetPrice", objectSchemaInfo);
      this.copyIdIndex = this.a("copyId", objectSchemaInfo);
      this.dateIndex = this.a("date", objectSchemaInfo);
      this.displayPackKeyIndex = this.a("displayPackKey", objectSchemaInfo);
      this.displayPackSizeIndex = this.a("displayPackSize", objectSchemaInfo);
      this.displayPackUOMIndex = this.a("displayPackUOM", objectSchemaInfo);
      this.eachSizeIndex = this.a("eachSize", objectSchemaInfo);
      this.eachUOMIndex = this.a("eachUOM", objectSchemaInfo);
      this.isParentIndex = this.a("isParent", objectSchemaInfo);
      this.itemDescriptionIndex = this.a("itemDescription", objectSchemaInfo);
      this.keyIndex = this.a("key", objectSchemaInfo);
      this.packPerCaseIndex = this.a("packPerCase", objectSchemaInfo);
      this.packSizeIndex = this.a("packSize", objectSchemaInfo);
      this.splitInfoIndex = this.a("splitInfo", objectSchemaInfo);
      this.codesIndex = this.a("codes", objectSchemaInfo);
      this.dynamicPackSizeIndex = this.a("dynamicPackSize", objectSchemaInfo);
      this.packUOMIndex = this.a("packUOM", objectSchemaInfo);
      this.productIdIndex = this.a("productId", objectSchemaInfo);
      this.spcIndex = this.a("spc", objectSchemaInfo);
      this.subExInventoryItemIdIndex = this.a("subExInventoryItemId", objectSchemaInfo);
      this.subShopProductKeyIndex = this.a("subShopProductKey", objectSchemaInfo);
      this.taxIndex = this.a("tax", objectSchemaInfo);
      this.zyInvKeyIndex = this.a("zyInvKey", objectSchemaInfo);
      this.invoiceNetPriceIndex = this.a("invoiceNetPrice", objectSchemaInfo);
      this.flagsIndex = this.a("flags", objectSchemaInfo);
      this.activeIndex = this.a("active", objectSchemaInfo);
      this.replacesIndex = this.a("replaces", objectSchemaInfo);
      this.distCenterIdIndex = this.a("distCenterId", objectSchemaInfo);
      this.replacesItemIdIndex = this.a("replacesItemId", objectSchemaInfo);
      this.replacedByItemIdIndex = this.a("replacedByItemId", objectSchemaInfo);
      this.listPriceIndex = this.a("listPrice", objectSchemaInfo);
      this.discountIndex = this.a("discount", objectSchemaInfo);
      this.excludeAreasIndex = this.a("excludeAreas", objectSchemaInfo);
      this.zyDescriptionIndex = this.a("zyDescription", objectSchemaInfo);
    }

    /**
     * Copies every index from src into dst, field by field. Both arguments are cast to
     * DistCenterItemColumnInfo, so passing any other ColumnInfo subclass throws
     * ClassCastException. An index field added to the class needs a matching line here, or dst
     * keeps its old value for that field.
     */
    @Override
    protected final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
      DistCenterItemColumnInfo src = (DistCenterItemColumnInfo)rawSrc;
      DistCenterItemColumnInfo dst = (DistCenterItemColumnInfo)rawDst;
      dst.idIndex = src.idIndex;
      dst.configNetPriceIndex = src.configNetPriceIndex;
      dst.customNetPriceIndex = src.customNetPriceIndex;
      dst.copyIdIndex = src.copyIdIndex;
      dst.dateIndex = src.dateIndex;
      dst.displayPackKeyIndex = src.displayPackKeyIndex;
      dst.displayPackSizeIndex = src.displayPackSizeIndex;
      dst.displayPackUOMIndex = src.displayPackUOMIndex;
      dst.eachSizeIndex = src.eachSizeIndex;
      dst.eachUOMIndex = src.eachUOMIndex;
      dst.isParentIndex = src.isParentIndex;
      dst.itemDescriptionIndex = src.itemDescriptionIndex;
      dst.keyIndex = src.keyIndex;
      dst.packPerCaseIndex = src.packPerCaseIndex;
      dst.packSizeIndex = src.packSizeIndex;
      dst.splitInfoIndex = src.splitInfoIndex;
      dst.codesIndex = src.codesIndex;
      dst.dynamicPackSizeIndex = src.dynamicPackSizeIndex;
      dst.packUOMIndex = src.packUOMIndex;
      dst.productIdIndex = src.productIdIndex;
      dst.spcIndex = src.spcIndex;
      dst.subExInventoryItemIdIndex = src.subExInventoryItemIdIndex;
      dst.subShopProductKeyIndex = src.subShopProductKeyIndex;
      dst.taxIndex = src.taxIndex;
      dst.zyInvKeyIndex = src.zyInvKeyIndex;
      dst.invoiceNetPriceIndex = src.invoiceNetPriceIndex;
      dst.flagsIndex = src.flagsIndex;
      dst.activeIndex = src.activeIndex;
      dst.replacesIndex = src.replacesIndex;
      dst.distCenterIdIndex = src.distCenterIdIndex;
      dst.replacesItemIdIndex = src.replacesItemIdIndex;
      dst.replacedByItemIdIndex = src.replacedByItemIdIndex;
      dst.listPriceIndex = src.listPriceIndex;
      dst.discountIndex = src.discountIndex;
      dst.excludeAreasIndex = src.excludeAreasIndex;
      dst.zyDescriptionIndex = src.zyDescriptionIndex;
    }
  }

  /**
   * Built once, when the class is initialized, by createExpectedObjectSchemaInfo.
   * getExpectedObjectSchemaInfo hands out this same instance on every call. It is declared before
   * the static block, so it is initialized first in textual order.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  /**
   * Column indices for this proxy, assigned only in L8 from the context's c(). Every accessor
   * dereferences it, so it must be set before any realmGet$ or realmSet$ call on this instance.
   */
  private DistCenterItemColumnInfo columnInfo;
  /**
   * Per-instance state that stays null until L8 runs. The accessors use g() for the row and call
   * f().e() before reads and before Row-path writes. Setters use i() and d() to choose or skip the
   * write path.
   */
  private ProxyState<Product2> proxyState;
  /**
   * The 36 schema field names, in the same order as the column index fields and the schema builder
   * calls.
   */
  private static final List<String> FIELD_NAMES;
  static {
    // The initial capacity of 36 equals the number of names added below, so the list never has to
    // grow while it is filled.
    List<String> fieldNames = new ArrayList<>(36);
    fieldNames.add("id");
    fieldNames.add("configNetPrice");
    fieldNames.add("customNetPrice");
    fieldNames.add("copyId");
    fieldNames.add("date");
    fieldNames.add("displayPackKey");
    fieldNames.add("displayPackSize");
    fieldNames.add("displayPackUOM");
    fieldNames.add("eachSize");
    fieldNames.add("eachUOM");
    fieldNames.add("isParent");
    fieldNames.add("itemDescription");
    fieldNames.add("key");
    fieldNames.add("packPerCase");
    fieldNames.add("packSize");
    fieldNames.add("splitInfo");
    fieldNames.add("codes");
    fieldNames.add("dynamicPackSize");
    fieldNames.add("packUOM");
    fieldNames.add("productId");
    fieldNames.add("spc");
    fieldNames.add("subExInventoryItemId");
    fieldNames.add("subShopProductKey");
    fieldNames.add("tax");
    fieldNames.add("zyInvKey");
    fieldNames.add("invoiceNetPrice");
    fieldNames.add("flags");
    fieldNames.add("active");
    fieldNames.add("replaces");
    fieldNames.add("distCenterId");
    fieldNames.add("replacesItemId");
    fieldNames.add("replacedByItemId");
    fieldNames.add("listPrice");
    fieldNames.add("discount");
    fieldNames.add("excludeAreas");
    fieldNames.add("zyDescription");
    // Wrapped as unmodifiable, so a caller that gets this list cannot add, remove or reorder
    // names.
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }

  /**
   * The body calls proxyState.p() with no null check, so proxyState must already be set when it
   * runs. L8 is the only method here that assigns it. The constructor is package-private, which
   * lets copyOrUpdate in this package create proxies.
   */
  DistCenterItemRealmProxy() {
    this.proxyState.p();
  }

  /**
   * Attaches this proxy to the context read from BaseRealm.l. It takes the column info from c(),
   * creates a ProxyState for this, and passes the context's e(), f(), b() and d() to that
   * ProxyState through r, s, o and q. The null check means the body runs once per instance; a
   * later call keeps the first context even if BaseRealm.l now yields another one.
   */
  @Override
  public void L8() {
    // Guard on proxyState rather than columnInfo: both are set together below, but proxyState is
    // the field the accessors and e5 expose.
    if (this.proxyState == null) {
      BaseRealm.RealmObjectContext context = BaseRealm.l.get();
      // The cast requires the context to carry a DistCenterItemColumnInfo; any other type throws
      // ClassCastException here. Because proxyState is still null at that point, a later L8 call
      // would try again.
      this.columnInfo = (DistCenterItemColumnInfo)context.c();
      this.proxyState = new ProxyState<>(this);
      // All four values come from the same context object that supplied columnInfo, so the proxy's
      // state and column indices stay consistent with one another.
      this.proxyState.r(context.e());
      this.proxyState.s(context.f());
      this.proxyState.o(context.b());
      this.proxyState.q(context.d());
    }
  }

  /**
   * Returns the ProxyState as it is, which is null if L8 has not run. copyOrUpdate, insert,
   * insertOrUpdate and the list methods call e5().f() and e5().g() on incoming proxies through
   * this method.
   */
  @Override
  public ProxyState<?> e5() {
    return this.proxyState;
  }

  /**
   * Nullable double: returns null when g().i(...) is true for the column, and otherwise boxes
   * g().l(...). Like every getter here, it calls proxyState.f().e() first and touches the row only
   * afterwards.
   */
  @Override
  public Double realmGet$configNetPrice() {
    this.proxyState.f().e();
    return this.proxyState.g().i(this.columnInfo.configNetPriceIndex)?null:Double.valueOf(this.proxyState.g().l(this.columnInfo.configNetPriceIndex));
  }

  /**
   * Two write paths, chosen by proxyState.i(). When i() is true, the write goes through the table
   * from row.d(), with the row's index and a trailing true, and is skipped entirely if d() is
   * false. When i() is false, f().e() runs first and the write goes through the Row itself. On
   * both paths a null value takes a dedicated call instead of a double write.
   */
  @Override
  public void realmSet$configNetPrice(Double value) {
    if(this.proxyState.i()) {
      // When i() is true but d() is false, the value is dropped with no error and no return value,
      // so the caller gets no sign that the field was left unchanged.
      if(!this.proxyState.d()) {
        return;
      }

      Row row = this.proxyState.g();
      if(value == null) {
        // Null goes to M instead of J because a null Double cannot be unboxed; calling
        // value.doubleValue() on it would throw NullPointerException.
        row.d().M(this.columnInfo.configNetPriceIndex, row.getIndex(), true);
      } else {
        // The Double is unboxed only after the null check above. For example, 12.5 is passed as
        // the primitive 12.5 for this row's index.
        row.d().J(this.columnInfo.configNetPriceIndex, row.getIndex(), value.doubleValue(), true);
      }

    } else {
      // On the Row path f().e() runs before either write, the same call the getters make before
      // reading.
      this.proxyState.f().e();
      if(value == null) {
        // j is the Row-path call for null, the counterpart of M on the table path.
        this.proxyState.g().j(this.columnInfo.configNetPriceIndex);
      } else {
        this.proxyState.g().D(this.columnInfo.configNetPriceIndex, value.doubleValue());
      }

    }
  }

  /**
   * Same nullable pattern as configNetPrice, on customNetPriceIndex. A stored null comes back as
   * null, not 0.0, so callers must check before unboxing into a primitive double.
   */
  @Override
  public Double realmGet$customNetPrice() {
    this.proxyState.f().e();
    return this.proxyState.g().i(this.columnInfo.customNetPriceIndex)?null:Double.valueOf(this.proxyState.g().l(this.columnInfo.customNetPriceIndex));
  }

  /**
   * Same two paths as realmSet$configNetPrice. On the i() path with d() false, a call such as
   * realmSet$customNetPrice(3.0) leaves the row unchanged.
   */
  @Override
  public void realmSet$customNetPrice(Double value) {
    if(this.proxyState.i()) {
      if(!this.proxyState.d()) {
        return;
      }

      Row row = this.proxyState.g();
      if(value == null) {
        row.d().M(this.columnInfo.customNetPriceIndex, row.getIndex(), true);
      } else {
        row.d().J(this.columnInfo.customNetPriceIndex, row.getIndex(), value.doubleValue(), true);
      }

    } else {
      this.proxyState.f().e();
      if(value == null) {
        this.proxyState.g().j(this.columnInfo.customNetPriceIndex);
      } else {
        this.proxyState.g().D(this.columnInfo.customNetPriceIndex, value.doubleValue());
      }

    }
  }

  /**
   * Strings are read with g().B(...) and returned directly, without the i() check that the
   * nullable Double and Date getters use. In the schema, copyId has false as its last flag, like
   * every String field.
   */
  @Override
  public String realmGet$copyId() {
    this.proxyState.f().e();
    return this.proxyState.g().B(this.columnInfo.copyIdIndex);
  }

  /**
   * String writes use N on the table path and a on the Row path. A null still takes the separate M
   * or j call, so no null string is ever passed to N or a.
   */
  @Override
  public void realmSet$copyId(String value) {
    if(this.proxyState.i()) {
      if(!this.proxyState.d()) {
        return;
      }

      Row row = this.proxyState.g();
      if(value == null) {
        row.d().M(this.columnInfo.copyIdIndex, row.getIndex(), true);
      } else {
        row.d().N(this.columnInfo.copyIdIndex, row.getIndex(), value, true);
      }

    } else {
      this.proxyState.f().e();
      if(value == null) {
        this.proxyState.g().j(this.columnInfo.copyIdIndex);
      } else {
        this.proxyState.g().a(this.columnInfo.copyIdIndex, value);
      }

    }
  }

  /**
   * When g().i(...) is true for the date column, null is returned and x is never called; otherwise
   * the Date comes from g().x(...).
   */
  @Override
  public Date realmGet$date() {
    this.proxyState.f().e();
    return this.proxyState.g().i(this.columnInfo.dateIndex)?null:this.proxyState.g().x(this.columnInfo.dateIndex);
  }

  @Override
  public void realmSet$date(Date value) {
    if(this.proxyState.i()) {
      if(!this.proxyState.d()) {
        return;
      }

      Row row = this.proxyState.g();
      if(value == null) {
        row.d().M(this.columnInfo.dateIndex, row.getIndex(), true);
      } else {
        row.d().I(this.columnInfo.dateIndex, row.getIndex(), value, true);
      }

    } else {
      this.proxyState.f().e();
      if(value == null) {
        this.proxyState.g().j(this.columnInfo.dateIndex);
      } else {
        this.proxyState.g().p(this.columnInfo.dateIndex, value);
      }

    }
  }

  /**
   * Returns whatever B yields for displayPackKeyIndex. The pack key, size and UOM are three
   * independent columns; no accessor here derives one from another.
   */
  @Override
  public String realmGet$displayPackKey() {
    this.proxyState.f().e();
    return this.proxyState.g().B(this.columnInfo.displayPackKeyIndex);
  }

  /**
   * Same String write pattern as copyId, on displayPackKeyIndex.
   */
  @Override
  public void realmSet$displayPackKey(String value) {
    if(this.proxyState.i()) {
      if(!this.proxyState.d()) {
        return;
      }

      Row row = this.proxyState.g();
      if(value == null) {
        row.d().M(this.columnInfo.displayPackKeyIndex, row.getIndex(), true);
      } else {
        row.d().N(this.columnInfo.displayPackKeyIndex, row.getIndex(), value, true);
      }

    } else {
      this.proxyState.f().e();
      if(value == null) {
        this.proxyState.g().j(this.columnInfo.displayPackKeyIndex);
      } else {
        this.proxyState.g().a(this.columnInfo.displayPackKeyIndex, value);
      }

    }
  }

  /**
   * Primitive double, read with l(...) and no i() check, so it never returns null. The schema
   * gives it true as the last flag, like every primitive field in this class.
   */
  @Override
  public double realmGet$displayPackSize() {
    this.proxyState.f().e();
    return this.proxyState.g().l(this.columnInfo.displayPackSizeIndex);
  }

  /**
   * A primitive cannot be null, so there is no null branch and both paths always write. A value of
   * 0.0 is written like any other number.
   */
  @Override
  public void realmSet$displayPackSize(double value) {
    if(this.proxyState.i()) {
      if(!this.proxyState.d()) {
        return;
      }

      Row row = this.proxyState.g();
      row.d().J(this.columnInfo.displayPackSizeIndex, row.getIndex(), value, true);
    } else {
      this.proxyState.f().e();
      this.proxyState.g().D(this.columnInfo.displayPackSizeIndex, value);
    }

  }

  /**
   * String column read like copyId; its value is independent of displayPackSize.
   */
  @Override
  public String realmGet$displayPackUOM() {
    this.proxyState.f().e();
    return this.proxyState.g().B(this.columnInfo.displayPackUOMIndex);
  }

  /**
   * On the table path a null goes to M; a non-null goes to N with this row's index.
   */
  @Override
  public void realmSet$displayPackUOM(String value) {
    if(this.proxyState.i()) {
      if(!this.proxyState.d()) {
        return;
      }

      Row row = this.proxyState.g();
      if(value == null) {
        row.d().M(this.columnInfo.displayPackUOMIndex, row.getIndex(), true);
      } else {
        row.d().N(this.columnInfo.displayPackUOMIndex, row.getIndex(), value, true);
      }

    } else {
      this.proxyState.f().e();
      if(value == null) {
        this.proxyState.g().j(this.columnInfo.displayPackUOMIndex);
      } else {
        this.proxyState.g().a(this.columnInfo.displayPackUOMIndex, value);
      }

    }
  }

  /**
   * Primitive double like displayPackSize. copy, insert and insertOrUpdate always carry it over,
   * even when it is 0.0, since none of them checks it for null.
   */
  @Override
  public double realmGet$eachSize() {
    this.proxyState.f().e();
    return this.proxyState.g().l(this.columnInfo.eachSizeIndex);
  }

  /**
   * Always writes, through J on the table path or D on the Row path.
   */
  @Override
  public void realmSet$eachSize(double value) {
    if(this.proxyState.i()) {
      if(!this.proxyState.d()) {
        return;
      }

      Row row = this.proxyState.g();
      row.d().J(this.columnInfo.eachSizeIndex, row.getIndex(), value, true);
    } else {
      this.proxyState.f().e();
      this.proxyState.g().D(this.columnInfo.eachSizeIndex, value);
    }

  }

  /**
   * Plain String read through B on eachUOMIndex.
   */
  @Override
  public String realmGet$eachUOM() {
    this.proxyState.f().e();
    return this.proxyState.g().B(this.columnInfo.eachUOMIndex);
  }

  /**
   * Same null-or-string split as the other String setters.
   */
  @Override
  public void realmSet$eachUOM(String value) {
    if(this.proxyState.i()) {
      if(!this.proxyState.d()) {
        return;
      }

      Row row = this.proxyState.g();
      if(value == null) {
        row.d().M(this.columnInfo.eachUOMIndex, row.getIndex(), true);
      } else {
        row.d().N(this.columnInfo.eachUOMIndex, row.getIndex(), value, true);
      }

    } else {
      this.proxyState.f().e();
      if(value == null) {
        this.proxyState.g().j(this.columnInfo.eachUOMIndex);
      } else {
        this.proxyState.g().a(this.columnInfo.eachUOMIndex, value);
      }

    }
  }

  /**
   * Primitive boolean read with g().t(...). There is no null case, and every insert method writes
   * it unconditionally with nativeSetBoolean.
   */
  @Override
  public boolean realmGet$isParent() {
    this.proxyState.f().e();
    return this.proxyState.g().t(this.columnInfo.isParentIndex);
  }

  /**
   * Boolean writes use H on the table path and r on the Row path. Because the parameter is
   * primitive, there is no null branch.
   */
  @Override
  public void realmSet$isParent(boolean value) {
    if(this.proxyState.i()) {
      if(!this.proxyState.d()) {
        return;
      }

      Row row = this.proxyState.g();
      row.d().H(this.columnInfo.isParentIndex, row.getIndex(), value, true);
    } else {
      this.proxyState.f().e();
      this.proxyState.g().r(this.columnInfo.isParentIndex, value);
    }

  }

  /**
   * Plain String column, read without an i() check.
   */
  @Override
  public String realmGet$itemDescription() {
    this.proxyState.f().e();
    return this.proxyState.g().B(this.columnInfo.itemDescriptionIndex);
  }

  /**
   * String write: M or N on the table path, j or a on the Row path.
   */
  @Override
  public void realmSet$itemDescription(String value) {
    if(this.proxyState.i()) {
      if(!this.proxyState.d()) {
        return;
      }

      Row row = this.proxyState.g();
      if(value == null) {
        row.d().M(this.columnInfo.itemDescriptionIndex, row.getIndex(), true);
      } else {
        row.d().N(this.columnInfo.itemDescriptionIndex, row.getIndex(), value, true);
      }

    } else {
      this.proxyState.f().e();
      if(value == null) {
        this.proxyState.g().j(this.columnInfo.itemDescriptionIndex);
      } else {
        this.proxyState.g().a(this.columnInfo.itemDescriptionIndex, value);
      }

    }
  }

  /**
   * Despite its name, key is an ordinary String column. copyOrUpdate and the insert methods look
   * rows up by id, never by key.
   */
  @Override
  public String realmGet$key() {
    this.proxyState.f().e();
    return this.proxyState.g().B(this.columnInfo.keyIndex);
  }

  /**
   * Writing key never moves the object to another row, because the row is fixed by id.
   */
  @Override
  public void realmSet$key(String value) {
    if(this.proxyState.i()) {
      if(!this.proxyState.d()) {
        return;
      }

      Row row = this.proxyState.g();
      if(value == null) {
        row.d().M(this.columnInfo.keyIndex, row.getIndex(), true);
      } else {
        row.d().N(this.columnInfo.keyIndex, row.getIndex(), value, true);
      }

    } else {
      this.proxyState.f().e();
      if(value == null) {
        this.proxyState.g().j(this.columnInfo.keyIndex);
      } else {
        this.proxyState.g().a(this.columnInfo.keyIndex, value);
      }

    }
  }

  /**
   * Primitive double read through l(...); it can be 0.0 but never null.
   */
  @Override
  public double realmGet$packPerCase() {
    this.proxyState.f().e();
    return this.proxyState.g().l(this.columnInfo.packPerCaseIndex);
  }

  /**
   * Always writes, since a double has no null case.
   */
  @Override
  public void realmSet$packPerCase(double value) {
    if(this.proxyState.i()) {
      if(!this.proxyState.d()) {
        return;
      }

      Row row = this.proxyState.g();
      row.d().J(this.columnInfo.packPerCaseIndex, row.getIndex(), value, true);
    } else {
      this.proxyState.f().e();
      this.proxyState.g().D(this.columnInfo.packPerCaseIndex, value);
    }

  }

  /**
   * Primitive double column, independent of displayPackSize and dynamicPackSize.
   */
  @Override
  public double realmGet$packSize() {
    this.proxyState.f().e();
    return this.proxyState.g().l(this.columnInfo.packSizeIndex);
  }

  /**
   * Same primitive double write pattern as packPerCase.
   */
  @Override
  public void realmSet$packSize(double value) {
    if(this.proxyState.i()) {
      if(!this.proxyState.d()) {
        return;
      }

      Row row = this.proxyState.g();
      row.d().J(this.columnInfo.packSizeIndex, row.getIndex(), value, true);
    } else {
      this.proxyState.f().e();
      this.proxyState.g().D(this.columnInfo.packSizeIndex, value);
    }

  }

  /**
   * Plain String column read through B on splitInfoIndex.
   */
  @Override
  public String realmGet$splitInfo() {
    this.proxyState.f().e();
    return this.proxyState.g().B(this.columnInfo.splitInfoIndex);
  }

  /**
   * Null values take M or j; other strings take N or a.
   */
  @Override
  public void realmSet$splitInfo(String value) {
    if(this.proxyState.i()) {
      if(!this.proxyState.d()) {
        return;
      }

      Row row = this.proxyState.g();
      if(value == null) {
        row.d().M(this.columnInfo.splitInfoIndex, row.getIndex(), true);
      } else {
        row.d().N(this.columnInfo.splitInfoIndex, row.getIndex(), value, true);
      }

    } else {
      this.proxyState.f().e();
      if(value == null) {
        this.proxyState.g().j(this.columnInfo.splitInfoIndex);
      } else {
        this.proxyState.g().a(this.columnInfo.splitInfoIndex, value);
      }

    }
  }

  /**
   * codes is held in one String column; no parsing or splitting happens in this class.
   */
  @Override
  public String realmGet$codes() {
    this.proxyState.f().e();
    return this.proxyState.g().B(this.columnInfo.codesIndex);
  }

  /**
   * The whole string is stored as given on either path.
   */
  @Override
  public void realmSet$codes(String value) {
    if(this.proxyState.i()) {
      if(!this.proxyState.d()) {
        return;
      }

      Row row = this.proxyState.g();
      if(value == null) {
        row.d().M(this.columnInfo.codesIndex, row.getIndex(), true);
      } else {
        row.d().N(this.columnInfo.codesIndex, row.getIndex(), value, true);
      }

    } else {
      this.proxyState.f().e();
      if(value == null) {
        this.proxyState.g().j(this.columnInfo.codesIndex);
      } else {
        this.proxyState.g().a(this.columnInfo.codesIndex, value);
      }

    }
  }

  /**
   * Unlike packSize and displayPackSize, dynamicPackSize is a nullable Double. Its schema entry
   * has false as the last flag, and the getter returns null when i() is true.
   */
  @Override
  public Double realmGet$dynamicPackSize() {
    this.proxyState.f().e();
    return this.proxyState.g().i(this.columnInfo.dynamicPackSizeIndex)?null:Double.valueOf(this.proxyState.g().l(this.columnInfo.dynamicPackSizeIndex));
  }

  /**
   * Nullable double write. A null must take M or j, because value.doubleValue() on null would
   * throw.
   */
  @Override
  public void realmSet$dynamicPackSize(Double value) {
    if(this.proxyState.i()) {
      if(!this.proxyState.d()) {
        return;
      }

      Row row = this.proxyState.g();
      if(value == null) {
        row.d().M(this.columnInfo.dynamicPackSizeIndex, row.getIndex(), true);
      } else {
        row.d().J(this.columnInfo.dynamicPackSizeIndex, row.getIndex(), value.doubleValue(), true);
      }

    } else {
      this.proxyState.f().e();
      if(value == null) {
        this.proxyState.g().j(this.columnInfo.dynamicPackSizeIndex);
      } else {
        this.proxyState.g().D(this.columnInfo.dynamicPackSizeIndex, value.doubleValue());
      }

    }
  }

  /**
   * Plain String read through B on packUOMIndex.
   */
  @Override
  public String realmGet$packUOM() {
    this.proxyState.f().e();
    return this.proxyState.g().B(this.columnInfo.packUOMIndex);
  }

  /**
   * String write pattern, with null routed to M or j.
   */
  @Override
  public void realmSet$packUOM(String value) {
    if(this.proxyState.i()) {
      if(!this.proxyState.d()) {
        return;
      }

      Row row = this.proxyState.g();
      if(value == null) {
        row.d().M(this.columnInfo.packUOMIndex, row.getIndex(), true);
      } else {
        row.d().N(this.columnInfo.packUOMIndex, row.getIndex(), value, true);
      }

    } else {
      this.proxyState.f().e();
      if(value == null) {
        this.proxyState.g().j(this.columnInfo.packUOMIndex);
      } else {
        this.proxyState.g().a(this.columnInfo.packUOMIndex, value);
      }

    }
  }

  /**
   * productId is a String column separate from the integer id. copyOrUpdate never consults it when
   * deciding between update and copy.
   */
  @Override
  public String realmGet$productId() {
    this.proxyState.f().e();
    return this.proxyState.g().B(this.columnInfo.productIdIndex);
  }

  /**
   * Changing productId does not change which row this proxy points to.
   */
  @Override
  public void realmSet$productId(String value) {
    if(this.proxyState.i()) {
      if(!this.proxyState.d()) {
        return;
      }

      Row row = this.proxyState.g();
      if(value == null) {
        row.d().M(this.columnInfo.productIdIndex, row.getIndex(), true);
      } else {
        row.d().N(this.columnInfo.productIdIndex, row.getIndex(), value, true);
      }

    } else {
      this.proxyState.f().e();
      if(value == null) {
        this.proxyState.g().j(this.columnInfo.productIdIndex);
      } else {
        this.proxyState.g().a(this.columnInfo.productIdIndex, value);
      }

    }
  }

  /**
   * Plain String read through B on spcIndex.
   */
  @Override
  public String realmGet$spc() {
    this.proxyState.f().e();
    return this.proxyState.g().B(this.columnInfo.spcIndex);
  }

  /**
   * Same String write pattern as the other text columns.
   */
  @Override
  public void realmSet$spc(String value) {
    if(this.proxyState.i()) {
      if(!this.proxyState.d()) {
        return;
      }

      Row row = this.proxyState.g();
      if(value == null) {
        row.d().M(this.columnInfo.spcIndex, row.getIndex(), true);
      } else {
        row.d().N(this.columnInfo.spcIndex, row.getIndex(), value, true);
      }

    } else {
      this.proxyState.f().e();
      if(value == null) {
        this.proxyState.g().j(this.columnInfo.spcIndex);
      } else {
        this.proxyState.g().a(this.columnInfo.spcIndex, value);
      }

    }
  }

  /**
   * Integer columns are read as long through g().v(...) and narrowed with an (int) cast, which
   * keeps only the low 32 bits. A stored 4294967297L, for example, would come back as 1.
   */
  @Override
  public int realmGet$subExInventoryItemId() {
    this.proxyState.f().e();
    return (int)this.proxyState.g().v(this.columnInfo.subExInventoryItemIdIndex);
  }

  /**
   * The int is widened to long before L or g is called. Widening loses nothing, so any value
   * written here reads back unchanged; -5, for example, is stored as -5L.
   */
  @Override
  public void realmSet$subExInventoryItemId(int value) {
    if(this.proxyState.i()) {
      if(!this.proxyState.d()) {
        return;
      }

      Row row = this.proxyState.g();
      row.d().L(this.columnInfo.subExInventoryItemIdIndex, row.getIndex(), (long)value, true);
    } else {
      this.proxyState.f().e();
      this.proxyState.g().g(this.columnInfo.subExInventoryItemIdIndex, (long)value);
    }

  }

  /**
   * Plain String read through B on subShopProductKeyIndex.
   */
  @Override
  public String realmGet$subShopProductKey() {
    this.proxyState.f().e();
    return this.proxyState.g().B(this.columnInfo.subShopProductKeyIndex);
  }

  /**
   * Null and non-null strings take separate calls, as in every String setter.
   */
  @Override
  public void realmSet$subShopProductKey(String value) {
    if(this.proxyState.i()) {
      if(!this.proxyState.d()) {
        return;
      }

      Row row = this.proxyState.g();
      if(value == null) {
        row.d().M(this.columnInfo.subShopProductKeyIndex, row.getIndex(), true);
      } else {
        row.d().N(this.columnInfo.subShopProductKeyIndex, row.getIndex(), value, true);
      }

    } else {
      this.proxyState.f().e();
      if(value == null) {
        this.proxyState.g().j(this.columnInfo.subShopProductKeyIndex);
      } else {
        this.proxyState.g().a(this.columnInfo.subShopProductKeyIndex, value);
      }

    }
  }

  /**
   * tax is a primitive double with no null case, while listPrice, discount and the three net
   * prices are nullable Doubles.
   */
  @Override
  public double realmGet$tax() {
    this.proxyState.f().e();
    return this.proxyState.g().l(this.columnInfo.taxIndex);
  }

  /**
   * Always writes the given double, including 0.0.
   */
  @Override
  public void realmSet$tax(double value) {
    if(this.proxyState.i()) {
      if(!this.proxyState.d()) {
        return;
      }

      Row row = this.proxyState.g();
      row.d().J(this.columnInfo.taxIndex, row.getIndex(), value, true);
    } else {
      this.proxyState.f().e();
      this.proxyState.g().D(this.columnInfo.taxIndex, value);
    }

  }

  /**
   * Plain String read through B on zyInvKeyIndex.
   */
  @Override
  public String realmGet$zyInvKey() {
    this.proxyState.f().e();
    return this.proxyState.g().B(this.columnInfo.zyInvKeyIndex);
  }

  /**
   * String write pattern, with null routed to M or j.
   */
  @Override
  public void realmSet$zyInvKey(String value) {
    if(this.proxyState.i()) {
      if(!this.proxyState.d()) {
        return;
      }

      Row row = this.proxyState.g();
      if(value == null) {
        row.d().M(this.columnInfo.zyInvKeyIndex, row.getIndex(), true);
      } else {
        row.d().N(this.columnInfo.zyInvKeyIndex, row.getIndex(), value, true);
      }

    } else {
      this.proxyState.f().e();
      if(value == null) {
        this.proxyState.g().j(this.columnInfo.zyInvKeyIndex);
      } else {
        this.proxyState.g().a(this.columnInfo.zyInvKeyIndex, value);
      }

    }
  }

  /**
   * Nullable Double: null when i() is true, otherwise the boxed l(...) value.
   */
  @Override
  public Double realmGet$invoiceNetPrice() {
    this.proxyState.f().e();
    return this.proxyState.g().i(this.columnInfo.invoiceNetPriceIndex)?null:Double.valueOf(this.proxyState.g().l(this.columnInfo.invoiceNetPriceIndex));
  }

  /**
   * Same nullable double write as configNetPrice, on invoiceNetPriceIndex.
   */
  @Override
  public void realmSet$invoiceNetPrice(Double value) {
    if(this.proxyState.i()) {
      if(!this.proxyState.d()) {
        return;
      }

      Row row = this.proxyState.g();
      if(value == null) {
        row.d().M(this.columnInfo.invoiceNetPriceIndex, row.getIndex(), true);
      } else {
        row.d().J(this.columnInfo.invoiceNetPriceIndex, row.getIndex(), value.doubleValue(), true);
      }

    } else {
      this.proxyState.f().e();
      if(value == null) {
        this.proxyState.g().j(this.columnInfo.invoiceNetPriceIndex);
      } else {
        this.proxyState.g().D(this.columnInfo.invoiceNetPriceIndex, value.doubleValue());
      }

    }
  }

  /**
   * flags is stored as one String column, not as separate boolean columns.
   */
  @Override
  public String realmGet$flags() {
    this.proxyState.f().e();
    return this.proxyState.g().B(this.columnInfo.flagsIndex);
  }

  /**
   * The string is stored as given; nothing here validates or normalizes it.
   */
  @Override
  public void realmSet$flags(String value) {
    if(this.proxyState.i()) {
      if(!this.proxyState.d()) {
        return;
      }

      Row row = this.proxyState.g();
      if(value == null) {
        row.d().M(this.columnInfo.flagsIndex, row.getIndex(), true);
      } else {
        row.d().N(this.columnInfo.flagsIndex, row.getIndex(), value, true);
      }

    } else {
      this.proxyState.f().e();
      if(value == null) {
        this.proxyState.g().j(this.columnInfo.flagsIndex);
      } else {
        this.proxyState.g().a(this.columnInfo.flagsIndex, value);
      }

    }
  }

  /**
   * active is a String column, not a boolean. Its getter returns the stored text with no
   * conversion to true or false.
   */
  @Override
  public String realmGet$active() {
    this.proxyState.f().e();
    return this.proxyState.g().B(this.columnInfo.activeIndex);
  }

  /**
   * Any string, or null, can be written. Nothing here restricts it to particular values.
   */
  @Override
  public void realmSet$active(String value) {
    if(this.proxyState.i()) {
      if(!this.proxyState.d()) {
        return;
      }

      Row row = this.proxyState.g();
      if(value == null) {
        row.d().M(this.columnInfo.activeIndex, row.getIndex(), true);
      } else {
        row.d().N(this.columnInfo.activeIndex, row.getIndex(), value, true);
      }

    } else {
      this.proxyState.f().e();
      if(value == null) {
        this.proxyState.g().j(this.columnInfo.activeIndex);
      } else {
        this.proxyState.g().a(this.columnInfo.activeIndex, value);
      }

    }
  }

  /**
   * replaces holds a String while replacesItemId holds an int. They are separate columns, and
   * neither setter updates the other.
   */
  @Override
  public String realmGet$replaces() {
    this.proxyState.f().e();
    return this.proxyState.g().B(this.columnInfo.replacesIndex);
  }

  /**
   * String write pattern, on replacesIndex.
   */
  @Override
  public void realmSet$replaces(String value) {
    if(this.proxyState.i()) {
      if(!this.proxyState.d()) {
        return;
      }

      Row row = this.proxyState.g();
      if(value == null) {
        row.d().M(this.columnInfo.replacesIndex, row.getIndex(), true);
      } else {
        row.d().N(this.columnInfo.replacesIndex, row.getIndex(), value, true);
      }

    } else {
      this.proxyState.f().e();
      if(value == null) {
        this.proxyState.g().j(this.columnInfo.replacesIndex);
      } else {
        this.proxyState.g().a(this.columnInfo.replacesIndex, value);
      }

    }
  }

  /**
   * Integer column read as long and narrowed to int, like subExInventoryItemId.
   */
  @Override
  public int realmGet$distCenterId() {
    this.proxyState.f().e();
    return (int)this.proxyState.g().v(this.columnInfo.distCenterIdIndex);
  }

  /**
   * Widened to long for L or g, so negative values survive unchanged.
   */
  @Override
  public void realmSet$distCenterId(int value) {
    if(this.proxyState.i()) {
      if(!this.proxyState.d()) {
        return;
      }

      Row row = this.proxyState.g();
      row.d().L(this.columnInfo.distCenterIdIndex, row.getIndex(), (long)value, true);
    } else {
      this.proxyState.f().e();
      this.proxyState.g().g(this.columnInfo.distCenterIdIndex, (long)value);
    }

  }

  /**
   * Integer column, narrowed from the long that v(...) returns.
   */
  @Override
  public int realmGet$replacesItemId() {
    this.proxyState.f().e();
    return (int)this.proxyState.g().v(this.columnInfo.replacesItemIdIndex);
  }

  /**
   * Nothing here checks that the value names an existing row's id.
   */
  @Override
  public void realmSet$replacesItemId(int value) {
    if(this.proxyState.i()) {
      if(!this.proxyState.d()) {
        return;
      }

      Row row = this.proxyState.g();
      row.d().L(this.columnInfo.replacesItemIdIndex, row.getIndex(), (long)value, true);
    } else {
      this.proxyState.f().e();
      this.proxyState.g().g(this.columnInfo.replacesItemIdIndex, (long)value);
    }

  }

  /**
   * Integer column read the same way as replacesItemId.
   */
  @Override
  public int realmGet$replacedByItemId() {
    this.proxyState.f().e();
    return (int)this.proxyState.g().v(this.columnInfo.replacedByItemIdIndex);
  }

  /**
   * Int write widened to long; as with replacesItemId, nothing here checks it against existing
   * ids.
   */
  @Override
  public void realmSet$replacedByItemId(int value) {
    if(this.proxyState.i()) {
      if(!this.proxyState.d()) {
        return;
      }

      Row row = this.proxyState.g();
      row.d().L(this.columnInfo.replacedByItemIdIndex, row.getIndex(), (long)value, true);
    } else {
      this.proxyState.f().e();
      this.proxyState.g().g(this.columnInfo.replacedByItemIdIndex, (long)value);
    }

  }

  /**
   * Nullable Double: a row where i() is true yields null, not 0.0.
   */
  @Override
  public Double realmGet$listPrice() {
    this.proxyState.f().e();
    return this.proxyState.g().i(this.columnInfo.listPriceIndex)?null:Double.valueOf(this.proxyState.g().l(this.columnInfo.listPriceIndex));
  }

  /**
   * Same nullable double write as the other price fields.
   */
  @Override
  public void realmSet$listPrice(Double value) {
    if(this.proxyState.i()) {
      if(!this.proxyState.d()) {
        return;
      }

      Row row = this.proxyState.g();
      if(value == null) {
        row.d().M(this.columnInfo.listPriceIndex, row.getIndex(), true);
      } else {
        row.d().J(this.columnInfo.listPriceIndex, row.getIndex(), value.doubleValue(), true);
      }

    } else {
      this.proxyState.f().e();
      if(value == null) {
        this.proxyState.g().j(this.columnInfo.listPriceIndex);
      } else {
        this.proxyState.g().D(this.columnInfo.listPriceIndex, value.doubleValue());
      }

    }
  }

  /**
   * Nullable Double read through l(...) after the i() check. Nothing here relates discount to
   * listPrice.
   */
  @Override
  public Double realmGet$discount() {
    this.proxyState.f().e();
    return this.proxyState.g().i(this.columnInfo.discountIndex)?null:Double.valueOf(this.proxyState.g().l(this.columnInfo.discountIndex));
  }

  /**
   * Stored as given; no range check, so negative or above-100 values are written as they are.
   */
  @Override
  public void realmSet$discount(Double value) {
    if(this.proxyState.i()) {
      if(!this.proxyState.d()) {
        return;
      }

      Row row = this.proxyState.g();
      if(value == null) {
        row.d().M(this.columnInfo.discountIndex, row.getIndex(), true);
      } else {
        row.d().J(this.columnInfo.discountIndex, row.getIndex(), value.doubleValue(), true);
      }

    } else {
      this.proxyState.f().e();
      if(value == null) {
        this.proxyState.g().j(this.columnInfo.discountIndex);
      } else {
        this.proxyState.g().D(this.columnInfo.discountIndex, value.doubleValue());
      }

    }
  }

  /**
   * Plain String read through B on excludeAreasIndex.
   */
  @Override
  public String realmGet$excludeAreas() {
    this.proxyState.f().e();
    return this.proxyState.g().B(this.columnInfo.excludeAreasIndex);
  }

  /**
   * String write pattern, with null routed to M or j.
   */
  @Override
  public void realmSet$excludeAreas(String value) {
    if(this.proxyState.i()) {
      if(!this.proxyState.d()) {
        return;
      }

      Row row = this.proxyState.g();
      if(value == null) {
        row.d().M(this.columnInfo.excludeAreasIndex, row.getIndex(), true);
      } else {
        row.d().N(this.columnInfo.excludeAreasIndex, row.getIndex(), value, true);
      }

    } else {
      this.proxyState.f().e();
      if(value == null) {
        this.proxyState.g().j(this.columnInfo.excludeAreasIndex);
      } else {
        this.proxyState.g().a(this.columnInfo.excludeAreasIndex, value);
      }

    }
  }

  /**
   * Plain String read through B on zyDescriptionIndex.
   */
  @Override
  public String realmGet$zyDescription() {
    this.proxyState.f().e();
    return this.proxyState.g().B(this.columnInfo.zyDescriptionIndex);
  }

  /**
   * Last of the String setters; same null-or-string split.
   */
  @Override
  public void realmSet$zyDescription(String value) {
    if(this.proxyState.i()) {
      if(!this.proxyState.d()) {
        return;
      }

      Row row = this.proxyState.g();
      if(value == null) {
        row.d().M(this.columnInfo.zyDescriptionIndex, row.getIndex(), true);
      } else {
        row.d().N(this.columnInfo.zyDescriptionIndex, row.getIndex(), value, true);
      }

    } else {
      this.proxyState.f().e();
      if(value == null) {
        this.proxyState.g().j(this.columnInfo.zyDescriptionIndex);
      } else {
        this.proxyState.g().a(this.columnInfo.zyDescriptionIndex, value);
      }

    }
  }

  /**
   * The primary key, read as long and narrowed to int like the other integer columns. copy,
   * copyOrUpdate and the insert methods all read it from the source object to locate or create the
   * row.
   */
  @Override
  public int realmGet$id() {
    this.proxyState.f().e();
    return (int)this.proxyState.g().v(this.columnInfo.idIndex);
  }

  /**
   * When i() is true, the method returns without writing anything. The id therefore reaches a row
   * only as the key given when the row is made: the id passed to realm.T0 in copy, or to
   * createRowWithPrimaryKey in the insert methods. copy and copyValuesInto never call this setter.
   */
  @Override
  public void realmSet$id(int value) {
    // The primary key may only be set while the object is being constructed.
    if(!this.proxyState.i()) {
      // f().e() runs before the throw, so anything it raises takes precedence over the
      // RealmException.
      this.proxyState.f().e();
      throw new RealmException("Primary key field \'id\' cannot be changed after object was created.");
    }
  }

  /**
   * Lists the 36 persisted fields, in the same order as FIELD_NAMES, each with a type and three
   * flags. id alone passes true for all three. Every other field passes false for the first two,
   * and the third flag is true for each primitive field (double, int, boolean) and false for each
   * Double, String and Date field. That split matches which getters can return null.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The 36 matches the number of b calls that follow.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DistCenterItem", 36, 0);
    RealmFieldType integerType = RealmFieldType.INTEGER;
    // id is the only INTEGER field with all three flags true. copyOrUpdate and the insert methods
    // take the first row whose id matches when they look a row up.
    builder.b("id", integerType, true, true, true);
    RealmFieldType doubleType = RealmFieldType.DOUBLE;
    // Nullable Double fields pass false as the last flag; their getters return null when i() is
    // true.
    builder.b("configNetPrice", doubleType, false, false, false);
    builder.b("customNetPrice", doubleType, false, false, false);
    RealmFieldType stringType = RealmFieldType.STRING;
    builder.b("copyId", stringType, false, false, false);
    // date is a DATE field with false as its last flag, so realmGet$date may return null.
    builder.b("date", RealmFieldType.DATE, false, false, false);
    builder.b("displayPackKey", stringType, false, false, false);
    // Primitive double fields pass true as the last flag, and their getters never return null.
    builder.b("displayPackSize", doubleType, false, false, true);
    builder.b("displayPackUOM", stringType, false, false, false);
    builder.b("eachSize", doubleType, false, false, true);
    builder.b("eachUOM", stringType, false, false, false);
    // isParent is the only BOOLEAN field, and it is built like the other primitives.
    builder.b("isParent", RealmFieldType.BOOLEAN, false, false, true);
    builder.b("itemDescription", stringType, false, false, false);
    builder.b("key", stringType, false, false, false);
    builder.b("packPerCase", doubleType, false, false, true);
    builder.b("packSize", doubleType, false, false, true);
    builder.b("splitInfo", stringType, false, false, false);
    builder.b("codes", stringType, false, false, false);
    builder.b("dynamicPackSize", doubleType, false, false, false);
    builder.b("packUOM", stringType, false, false, false);
    builder.b("productId", stringType, false, false, false);
    builder.b("spc", stringType, false, false, false);
    // Primitive int fields use the shared INTEGER type with true as the last flag, like id but
    // without its first two flags.
    builder.b("subExInventoryItemId", integerType, false, false, true);
    builder.b("subShopProductKey", stringType, false, false, false);
    builder.b("tax", doubleType, false, false, true);
    builder.b("zyInvKey", stringType, false, false, false);
    builder.b("invoiceNetPrice", doubleType, false, false, false);
    builder.b("flags", stringType, false, false, false);
    builder.b("active", stringType, false, false, false);
    builder.b("replaces", stringType, false, false, false);
    builder.b("distCenterId", integerType, false, false, true);
    builder.b("replacesItemId", integerType, false, false, true);
    builder.b("replacedByItemId", integerType, false, false, true);
    builder.b("listPrice", doubleType, false, false, false);
    builder.b("discount", doubleType, false, false, false);
    builder.b("excludeAreas", stringType, false, false, false);
    builder.b("zyDescription", stringType, false, false, false);
    // The result of builder.c() is the value that expectedObjectSchemaInfo stores.
    return builder.c();
  }

  /**
   * Returns the instance built during class initialization; no new schema is built per call.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Creates a fresh DistCenterItemColumnInfo on each call, resolving all 36 indices against the
   * given schemaInfo.
   */
  public static DistCenterItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new DistCenterItemColumnInfo(schemaInfo);
  }

  /**
   * The schema name for this type, which differs from the Java class name Product2. It matches the
   * name used by the column info and the schema builder.
   */
  public static String getTableName() {
    return "DistCenterItem";
  }

  /**
   * Returns a managed Product2 for object in realm. An object already managed by a Realm at the
   * same path is returned as it is, and an object already in cache returns its cached proxy. With
   * update true and an existing row holding the same id, that row is wrapped in a new proxy and
   * overwritten field by field through copyValuesInto; otherwise copy creates a new row. For
   * example, with update true and object id 42, if no row holds 42 then rowIndex is -1, canUpdate
   * is false, and copy runs.
   */
  public static Product2 copyOrUpdate(Realm realm, Product2 object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    if(object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy)object;
      // Only proxies whose e5().f() is non-null are checked. An unmanaged Product2, or a proxy
      // with a null f(), falls through to the cache and copy logic.
      if(proxy.e5().f() != null) {
        BaseRealm otherRealm = proxy.e5().f();
        // Compares the b fields of the two Realm instances. If they differ, the call ends with
        // IllegalArgumentException before any lookup or write.
        if(otherRealm.b != realm.b) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }

        // The same path means the object already lives in this database, so it is returned without
        // copying. A proxy from a Realm at another path, with equal b, is copied like an unmanaged
        // object.
        if(otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }

    // This is the same context object that L8 reads through BaseRealm.l.get().
    BaseRealm.RealmObjectContext objectContext = BaseRealm.l.get();
    // A source object seen earlier with the same cache returns the proxy made for it then, so one
    // object is not copied twice in a single operation.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if(cachedRealmObject != null) {
      return (Product2)cachedRealmObject;
    }

    DistCenterItemRealmProxy realmObject = null;
    boolean canUpdate;
    if(update) {
      // Looked up only when update is true; the copy path does its own row creation through
      // realm.T0.
      Table table = realm.u1(Product2.class);
      // Searches the id column for object.realmGet$id(). The result is compared with -1L below,
      // and that value sends the object to copy.
      long rowIndex = table.h(((DistCenterItemColumnInfo)realm.e0().f(Product2.class)).idIndex, object.realmGet$id());
      if(rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          // Stages the realm, the found row, the Product2 column info, false and an empty list on
          // objectContext. Because objectContext is what L8 reads, a proxy that runs L8 before a()
          // is called picks up these values.
          objectContext.g(realm, table.u(rowIndex), realm.e0().f(Product2.class), false, Collections.emptyList());
          realmObject = new DistCenterItemRealmProxy();
          // The cache entry is made before any field is copied, and it is keyed by the caller's
          // object.
          cache.put(object, realmObject);
        } finally {
          // a() sits in finally, so it is called on objectContext whether or not the proxy
          // constructor throws.
          objectContext.a();
        }
        // update is true here, so canUpdate ends up true exactly when a row with the id was found.
        canUpdate = update;
      }
    } else {
      canUpdate = update;
    }

    // The managed proxy is passed as newObject and the caller's object as the source, so values
    // flow from object into the existing row. The id is not among the copied fields.
    return canUpdate ? copyValuesInto(realm, realmObject, object, cache) : copy(realm, object, update, cache);
  }

  /**
   * Creates a new managed row keyed by newObject's id through realm.T0, then copies the other 35
   * fields into it one by one through the proxy's setters. If newObject was already copied with
   * this cache, the earlier proxy is returned instead.
   */
  public static Product2 copy(Realm realm, Product2 newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy realmObjectProxy = cache.get(newObject);
    if(realmObjectProxy != null) {
      return (Product2)realmObjectProxy;
    } else {
      // The id goes in as an Integer key at creation, which is why realmSet$id is not called
      // below. The result is later cast to RealmObjectProxy, so realm.T0 must return an object
      // implementing it or a ClassCastException follows.
      Product2 realmObject = (Product2)realm.T0(Product2.class, Integer.valueOf(newObject.realmGet$id()), false, Collections.emptyList());
      // Because the cache entry is made before the field copies, a later lookup of newObject in
      // the same cache finds this proxy.
      cache.put(newObject, (RealmObjectProxy)realmObject);
      // Each line reads through the source's getter and writes through the new proxy's setter, so
      // each write follows that setter's i()/d() path. Nullable fields carry null across
      // unchanged.
      realmObject.realmSet$configNetPrice(newObject.realmGet$configNetPrice());
      realmObject.realmSet$customNetPrice(newObject.realmGet$customNetPrice());
      realmObject.realmSet$copyId(newObject.realmGet$copyId());
      realmObject.realmSet$date(newObject.realmGet$date());
      realmObject.realmSet$displayPackKey(newObject.realmGet$displayPackKey());
      // Primitive fields are copied as they are; a displayPackSize of 6.0 on the source becomes
      // 6.0 in the row.
      realmObject.realmSet$displayPackSize(newObject.realmGet$displayPackSize());
      realmObject.realmSet$displayPackUOM(newObject.realmGet$displayPackUOM());
      realmObject.realmSet$eachSize(newObject.realmGet$eachSize());
      realmObject.realmSet$eachUOM(newObject.realmGet$eachUOM());
      realmObject.realmSet$isParent(newObject.realmGet$isParent());
      realmObject.realmSet$itemDescription(newObject.realmGet$itemDescription());
      realmObject.realmSet$key(newObject.realmGet$key());
      realmObject.realmSet$packPerCase(newObject.realmGet$packPerCase());
      realmObject.realmSet$packSize(newObject.realmGet$packSize());
      realmObject.realmSet$splitInfo(newObject.realmGet$splitInfo());
      realmObject.realmSet$codes(newObject.realmGet$codes());
      realmObject.realmSet$dynamicPackSize(newObject.realmGet$dynamicPackSize());
      realmObject.realmSet$packUOM(newObject.realmGet$packUOM());
      realmObject.realmSet$productId(newObject.realmGet$productId());
      realmObject.realmSet$spc(newObject.realmGet$spc());
      realmObject.realmSet$subExInventoryItemId(newObject.realmGet$subExInventoryItemId());
      realmObject.realmSet$subShopProductKey(newObject.realmGet$subShopProductKey());
      realmObject.realmSet$tax(newObject.realmGet$tax());
      realmObject.realmSet$zyInvKey(newObject.realmGet$zyInvKey());
      realmObject.realmSet$invoiceNetPrice(newObject.realmGet$invoiceNetPrice());
      realmObject.realmSet$flags(newObject.realmGet$flags());
      realmObject.realmSet$active(newObject.realmGet$active());
      realmObject.realmSet$replaces(newObject.realmGet$replaces());
      realmObject.realmSet$distCenterId(newObject.realmGet$distCenterId());
      realmObject.realmSet$replacesItemId(newObject.realmGet$replacesItemId());
      realmObject.realmSet$replacedByItemId(newObject.realmGet$replacedByItemId());
      realmObject.realmSet$listPrice(newObject.realmGet$listPrice());
      realmObject.realmSet$discount(newObject.realmGet$discount());
      realmObject.realmSet$excludeAreas(newObject.realmGet$excludeAreas());
      realmObject.realmSet$zyDescription(newObject.realmGet$zyDescription());
      return realmObject;
    }
  }

  /**
   * Writes object straight into the native table and returns its row index, without creating a
   * proxy. An object already managed by a Realm at the same path returns its current row index,
   * and nothing is written. Otherwise the row is found by id or created with it, recorded in
   * cache, and each field is written. Nullable fields whose value is null are skipped and left as
   * they are in the row. Unlike insertList, this method does not look in cache before writing.
   */
  public static long insert(Realm realm, Product2 object, Map<RealmModel, Long> cache) {
    // The managed shortcut checks only the path, not the b field that copyOrUpdate compares.
    if(object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e5().f() != null && ((RealmObjectProxy)object).e5().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).e5().g().getIndex();
    } else {
      // The table, its native pointer and the column info are all looked up for Product2, the
      // class this proxy extends.
      Table table = realm.u1(Product2.class);
      long tableNativePtr = table.getNativePtr();
      // The cast requires the column info registered for Product2 to be a
      // DistCenterItemColumnInfo.
      DistCenterItemColumnInfo columnInfo = (DistCenterItemColumnInfo)realm.e0().f(Product2.class);
      long pkColumnIndex = columnInfo.idIndex;
      long rowIndex = -1L;
      Integer primaryKeyValue = Integer.valueOf(object.realmGet$id());
      if(primaryKeyValue != null) {
        // Looks for the first row whose id column equals the object's id; the result is compared
        // with -1L below.
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
      }

      if(rowIndex == -1L) {
        // createRowWithPrimaryKey makes a row holding the id and returns its index, which every
        // later native set call in this method uses.
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Integer.valueOf(object.realmGet$id()));
      } else {
        // When a row with this id is found, the boxed key is handed to Table.P and no new row is
        // made.
        Table.P(primaryKeyValue);
      }

      // The cache maps the source object to its row index, the same value this method returns.
      cache.put(object, Long.valueOf(rowIndex));
      // Nullable fields are written only when non-null; a configNetPrice of null, for example,
      // produces no call at all for that column.
      Double configNetPriceValue = object.realmGet$configNetPrice();
      if(configNetPriceValue != null) {
        Table.nativeSetDouble(tableNativePtr, columnInfo.configNetPriceIndex, rowIndex, configNetPriceValue.doubleValue(), false);
      }

      Double customNetPriceValue = object.realmGet$customNetPrice();
      if(customNetPriceValue != null) {
        Table.nativeSetDouble(tableNativePtr, columnInfo.customNetPriceIndex, rowIndex, customNetPriceValue.doubleValue(), false);
      }

      String copyIdValue = object.realmGet$copyId();
      if(copyIdValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.copyIdIndex, rowIndex, copyIdValue, false);
      }

      Date dateValue = object.realmGet$date();
      if(dateValue != null) {
        // Dates are stored as Date.getTime(), in milliseconds; a Date one second after the epoch
        // is written as 1000.
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, dateValue.getTime(), false);
      }

      String displayPackKeyValue = object.realmGet$displayPackKey();
      if(displayPackKeyValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.displayPackKeyIndex, rowIndex, displayPackKeyValue, false);
      }

      // Primitive fields are written unconditionally, because their getters cannot return null.
      Table.nativeSetDouble(tableNativePtr, columnInfo.displayPackSizeIndex, rowIndex, object.realmGet$displayPackSize(), false);
      String displayPackUOMValue = object.realmGet$displayPackUOM();
      if(displayPackUOMValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.displayPackUOMIndex, rowIndex, displayPackUOMValue, false);
      }

      Table.nativeSetDouble(tableNativePtr, columnInfo.eachSizeIndex, rowIndex, object.realmGet$eachSize(), false);
      String eachUOMValue = object.realmGet$eachUOM();
      if(eachUOMValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.eachUOMIndex, rowIndex, eachUOMValue, false);
      }

      Table.nativeSetBoolean(tableNativePtr, columnInfo.isParentIndex, rowIndex, object.realmGet$isParent(), false);
      String itemDescriptionValue = object.realmGet$itemDescription();
      if(itemDescriptionValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.itemDescriptionIndex, rowIndex, itemDescriptionValue, false);
      }

      String keyValue = object.realmGet$key();
      if(keyValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, keyValue, false);
      }

      Table.nativeSetDouble(tableNativePtr, columnInfo.packPerCaseIndex, rowIndex, object.realmGet$packPerCase(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.packSizeIndex, rowIndex, object.realmGet$packSize(), false);
      String splitInfoValue = object.realmGet$splitInfo();
      if(splitInfoValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.splitInfoIndex, rowIndex, splitInfoValue, false);
      }

      String codesValue = object.realmGet$codes();
      if(codesValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.codesIndex, rowIndex, codesValue, false);
      }

      Double dynamicPackSizeValue = object.realmGet$dynamicPackSize();
      if(dynamicPackSizeValue != null) {
        Table.nativeSetDouble(tableNativePtr, columnInfo.dynamicPackSizeIndex, rowIndex, dynamicPackSizeValue.doubleValue(), false);
      }

      String packUOMValue = object.realmGet$packUOM();
      if(packUOMValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.packUOMIndex, rowIndex, packUOMValue, false);
      }

      String productIdValue = object.realmGet$productId();
      if(productIdValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, productIdValue, false);
      }

      String spcValue = object.realmGet$spc();
      if(spcValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.spcIndex, rowIndex, spcValue, false);
      }

      // int values are widened to long for nativeSetLong. Widening loses nothing, so each integer
      // column keeps the exact int.
      Table.nativeSetLong(tableNativePtr, columnInfo.subExInventoryItemIdIndex, rowIndex, (long)object.realmGet$subExInventoryItemId(), false);
      String subShopProductKeyValue = object.realmGet$subShopProductKey();
      if(subShopProductKeyValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.subShopProductKeyIndex, rowIndex, subShopProductKeyValue, false);
      }

      Table.nativeSetDouble(tableNativePtr, columnInfo.taxIndex, rowIndex, object.realmGet$tax(), false);
      String zyInvKeyValue = object.realmGet$zyInvKey();
      if(zyInvKeyValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.zyInvKeyIndex, rowIndex, zyInvKeyValue, false);
      }

      Double invoiceNetPriceValue = object.realmGet$invoiceNetPrice();
      if(invoiceNetPriceValue != null) {
        Table.nativeSetDouble(tableNativePtr, columnInfo.invoiceNetPriceIndex, rowIndex, invoiceNetPriceValue.doubleValue(), false);
      }

      String flagsValue = object.realmGet$flags();
      if(flagsValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.flagsIndex, rowIndex, flagsValue, false);
      }

      String activeValue = object.realmGet$active();
      if(activeValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.activeIndex, rowIndex, activeValue, false);
      }

      String replacesValue = object.realmGet$replaces();
      if(replacesValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.replacesIndex, rowIndex, replacesValue, false);
      }

      Table.nativeSetLong(tableNativePtr, columnInfo.distCenterIdIndex, rowIndex, (long)object.realmGet$distCenterId(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.replacesItemIdIndex, rowIndex, (long)object.realmGet$replacesItemId(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.replacedByItemIdIndex, rowIndex, (long)object.realmGet$replacedByItemId(), false);
      Double listPriceValue = object.realmGet$listPrice();
      if(listPriceValue != null) {
        Table.nativeSetDouble(tableNativePtr, columnInfo.listPriceIndex, rowIndex, listPriceValue.doubleValue(), false);
      }

      Double discountValue = object.realmGet$discount();
      if(discountValue != null) {
        Table.nativeSetDouble(tableNativePtr, columnInfo.discountIndex, rowIndex, discountValue.doubleValue(), false);
      }

      String excludeAreasValue = object.realmGet$excludeAreas();
      if(excludeAreasValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.excludeAreasIndex, rowIndex, excludeAreasValue, false);
      }

      String zyDescriptionValue = object.realmGet$zyDescription();
      if(zyDescriptionValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.zyDescriptionIndex, rowIndex, zyDescriptionValue, false);
      }

      // Returns the row index that was found or created above.
      return rowIndex;
    }
  }

  /**
   * Performs the same per-object writes as insert over an iterator, with the table, its pointer
   * and the column info looked up once before the loop. Objects already present in cache are
   * skipped by the inner do-while, so an object repeated in the iterator is written only once. The
   * method returns when the iterator has no more elements.
   */
  public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.u1(Product2.class);
    long tableNativePtr = table.getNativePtr();
    DistCenterItemColumnInfo columnInfo = (DistCenterItemColumnInfo)realm.e0().f(Product2.class);
    long pkColumnIndex = columnInfo.idIndex;

    // Neither while(true) loop ends on its own; the only exit is the return inside the do-while.
    while(true) {
      while(true) {
        Product2 object;
        do {
          // An empty iterator returns at once, without writing anything.
          if(!objects.hasNext()) {
            return;
          }

          // Each element is cast to Product2, so an iterator that yields another RealmModel type
          // throws ClassCastException here.
          object = (Product2)objects.next();
        } while(cache.containsKey(object));

        // A proxy already managed at this path is recorded with its existing row index, and no
        // fields are written for it.
        if(object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e5().f() != null && ((RealmObjectProxy)object).e5().f().getPath().equals(realm.getPath())) {
          cache.put(object, Long.valueOf(((RealmObjectProxy)object).e5().g().getIndex()));
        } else {
          long rowIndex = -1L;
          Integer primaryKeyValue = Integer.valueOf(object.realmGet$id());
          if(primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
          }

          // If no row is found, the row is created with the id; if one is found, the key is handed
          // to Table.P, exactly as in insert.
          if(rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Integer.valueOf(object.realmGet$id()));
          } else {
            Table.P(primaryKeyValue);
          }

          // Recorded before the field writes, so a later element that the map treats as the same
          // key is skipped by the do-while.
          cache.put(object, Long.valueOf(rowIndex));
          // Null nullable values are skipped here, just as in insert.
          Double configNetPriceValue = object.realmGet$configNetPrice();
          if(configNetPriceValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.configNetPriceIndex, rowIndex, configNetPriceValue.doubleValue(), false);
          }

          Double customNetPriceValue = object.realmGet$customNetPrice();
          if(customNetPriceValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.customNetPriceIndex, rowIndex, customNetPriceValue.doubleValue(), false);
          }

          String copyIdValue = object.realmGet$copyId();
          if(copyIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.copyIdIndex, rowIndex, copyIdValue, false);
          }

          Date dateValue = object.realmGet$date();
          if(dateValue != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, dateValue.getTime(), false);
          }

          String displayPackKeyValue = object.realmGet$displayPackKey();
          if(displayPackKeyValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayPackKeyIndex, rowIndex, displayPackKeyValue, false);
          }

          Table.nativeSetDouble(tableNativePtr, columnInfo.displayPackSizeIndex, rowIndex, object.realmGet$displayPackSize(), false);
          String displayPackUOMValue = object.realmGet$displayPackUOM();
          if(displayPackUOMValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayPackUOMIndex, rowIndex, displayPackUOMValue, false);
          }

          Table.nativeSetDouble(tableNativePtr, columnInfo.eachSizeIndex, rowIndex, object.realmGet$eachSize(), false);
          String eachUOMValue = object.realmGet$eachUOM();
          if(eachUOMValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eachUOMIndex, rowIndex, eachUOMValue, false);
          }

          // Booleans, like the other primitives, are written for every element.
          Table.nativeSetBoolean(tableNativePtr, columnInfo.isParentIndex, rowIndex, object.realmGet$isParent(), false);
          String itemDescriptionValue = object.realmGet$itemDescription();
          if(itemDescriptionValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itemDescriptionIndex, rowIndex, itemDescriptionValue, false);
          }

          String keyValue = object.realmGet$key();
          if(keyValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, keyValue, false);
          }

          Table.nativeSetDouble(tableNativePtr, columnInfo.packPerCaseIndex, rowIndex, object.realmGet$packPerCase(), false);
          Table.nativeSetDouble(tableNativePtr, columnInfo.packSizeIndex, rowIndex, object.realmGet$packSize(), false);
          String splitInfoValue = object.realmGet$splitInfo();
          if(splitInfoValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.splitInfoIndex, rowIndex, splitInfoValue, false);
          }

          String codesValue = object.realmGet$codes();
          if(codesValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codesIndex, rowIndex, codesValue, false);
          }

          Double dynamicPackSizeValue = object.realmGet$dynamicPackSize();
          if(dynamicPackSizeValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.dynamicPackSizeIndex, rowIndex, dynamicPackSizeValue.doubleValue(), false);
          }

          String packUOMValue = object.realmGet$packUOM();
          if(packUOMValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.packUOMIndex, rowIndex, packUOMValue, false);
          }

          String productIdValue = object.realmGet$productId();
          if(productIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, productIdValue, false);
          }

          String spcValue = object.realmGet$spc();
          if(spcValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.spcIndex, rowIndex, spcValue, false);
          }

          Table.nativeSetLong(tableNativePtr, columnInfo.subExInventoryItemIdIndex, rowIndex, (long)object.realmGet$subExInventoryItemId(), false);
          String subShopProductKeyValue = object.realmGet$subShopProductKey();
          if(subShopProductKeyValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subShopProductKeyIndex, rowIndex, subShopProductKeyValue, false);
          }

          Table.nativeSetDouble(tableNativePtr, columnInfo.taxIndex, rowIndex, object.realmGet$tax(), false);
          String zyInvKeyValue = object.realmGet$zyInvKey();
          if(zyInvKeyValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.zyInvKeyIndex, rowIndex, zyInvKeyValue, false);
          }

          Double invoiceNetPriceValue = object.realmGet$invoiceNetPrice();
          if(invoiceNetPriceValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.invoiceNetPriceIndex, rowIndex, invoiceNetPriceValue.doubleValue(), false);
          }

          String flagsValue = object.realmGet$flags();
          if(flagsValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.flagsIndex, rowIndex, flagsValue, false);
          }

          String activeValue = object.realmGet$active();
          if(activeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.activeIndex, rowIndex, activeValue, false);
          }

          String replacesValue = object.realmGet$replaces();
          if(replacesValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.replacesIndex, rowIndex, replacesValue, false);
          }

          // The three integer columns are widened and written one after another, whatever their
          // values.
          Table.nativeSetLong(tableNativePtr, columnInfo.distCenterIdIndex, rowIndex, (long)object.realmGet$distCenterId(), false);
          Table.nativeSetLong(tableNativePtr, columnInfo.replacesItemIdIndex, rowIndex, (long)object.realmGet$replacesItemId(), false);
          Table.nativeSetLong(tableNativePtr, columnInfo.replacedByItemIdIndex, rowIndex, (long)object.realmGet$replacedByItemId(), false);
          Double listPriceValue = object.realmGet$listPrice();
          if(listPriceValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.listPriceIndex, rowIndex, listPriceValue.doubleValue(), false);
          }

          Double discountValue = object.realmGet$discount();
          if(discountValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.discountIndex, rowIndex, discountValue.doubleValue(), false);
          }

          String excludeAreasValue = object.realmGet$excludeAreas();
          if(excludeAreasValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.excludeAreasIndex, rowIndex, excludeAreasValue, false);
          }

          String zyDescriptionValue = object.realmGet$zyDescription();
          if(zyDescriptionValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.zyDescriptionIndex, rowIndex, zyDescriptionValue, false);
          }
        }
      }
    }
  }

  /**
   * Works like insert, except that a found row is reused without calling Table.P, and every
   * nullable field is always written, with nativeSetNull used for null values. For example, if a
   * row with id 7 holds copyId "A" and the object has id 7 and copyId null, nativeSetNull runs for
   * copyId on that row.
   */
  public static long insertOrUpdate(Realm realm, Product2 object, Map<RealmModel, Long> cache) {
    // Same managed shortcut as insert: an object already at this path returns its row index, and
    // nothing is written.
    if(object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e5().f() != null && ((RealmObjectProxy)object).e5().f().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).e5().g().getIndex();
    } else {
      Table table = realm.u1(Product2.class);
      long tableNativePtr = table.getNativePtr();
      DistCenterItemColumnInfo columnInfo = (DistCenterItemColumnInfo)realm.e0().f(Product2.class);
      long pkColumnIndex = columnInfo.idIndex;
      long rowIndex = -1L;
      Integer primaryKeyValue = Integer.valueOf(object.realmGet$id());
      if(primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
      }

      // A found row is simply reused; only an id with no matching row creates a row.
      if(rowIndex == -1L) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Integer.valueOf(object.realmGet$id()));
      }

      // Recorded before the field writes, mapping the object to the row that is returned.
      cache.put(object, Long.valueOf(rowIndex));
      Double configNetPriceValue = object.realmGet$configNetPrice();
      if(configNetPriceValue != null) {
        Table.nativeSetDouble(tableNativePtr, columnInfo.configNetPriceIndex, rowIndex, configNetPriceValue.doubleValue(), false);
      } else {
        // This else branch writes null explicitly, so a value cleared on the object is also
        // cleared in the row. insert has no such branch.
        Table.nativeSetNull(tableNativePtr, columnInfo.configNetPriceIndex, rowIndex, false);
      }

      Double customNetPriceValue = object.realmGet$customNetPrice();
      if(customNetPriceValue != null) {
        Table.nativeSetDouble(tableNativePtr, columnInfo.customNetPriceIndex, rowIndex, customNetPriceValue.doubleValue(), false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.customNetPriceIndex, rowIndex, false);
      }

      String copyIdValue = object.realmGet$copyId();
      if(copyIdValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.copyIdIndex, rowIndex, copyIdValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.copyIdIndex, rowIndex, false);
      }

      Date dateValue = object.realmGet$date();
      if(dateValue != null) {
        Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, dateValue.getTime(), false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
      }

      String displayPackKeyValue = object.realmGet$displayPackKey();
      if(displayPackKeyValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.displayPackKeyIndex, rowIndex, displayPackKeyValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.displayPackKeyIndex, rowIndex, false);
      }

      // Primitive fields are written unconditionally, as in insert.
      Table.nativeSetDouble(tableNativePtr, columnInfo.displayPackSizeIndex, rowIndex, object.realmGet$displayPackSize(), false);
      String displayPackUOMValue = object.realmGet$displayPackUOM();
      if(displayPackUOMValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.displayPackUOMIndex, rowIndex, displayPackUOMValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.displayPackUOMIndex, rowIndex, false);
      }

      Table.nativeSetDouble(tableNativePtr, columnInfo.eachSizeIndex, rowIndex, object.realmGet$eachSize(), false);
      String eachUOMValue = object.realmGet$eachUOM();
      if(eachUOMValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.eachUOMIndex, rowIndex, eachUOMValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.eachUOMIndex, rowIndex, false);
      }

      Table.nativeSetBoolean(tableNativePtr, columnInfo.isParentIndex, rowIndex, object.realmGet$isParent(), false);
      String itemDescriptionValue = object.realmGet$itemDescription();
      if(itemDescriptionValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.itemDescriptionIndex, rowIndex, itemDescriptionValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.itemDescriptionIndex, rowIndex, false);
      }

      String keyValue = object.realmGet$key();
      if(keyValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, keyValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.keyIndex, rowIndex, false);
      }

      Table.nativeSetDouble(tableNativePtr, columnInfo.packPerCaseIndex, rowIndex, object.realmGet$packPerCase(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.packSizeIndex, rowIndex, object.realmGet$packSize(), false);
      String splitInfoValue = object.realmGet$splitInfo();
      if(splitInfoValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.splitInfoIndex, rowIndex, splitInfoValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.splitInfoIndex, rowIndex, false);
      }

      String codesValue = object.realmGet$codes();
      if(codesValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.codesIndex, rowIndex, codesValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.codesIndex, rowIndex, false);
      }

      Double dynamicPackSizeValue = object.realmGet$dynamicPackSize();
      if(dynamicPackSizeValue != null) {
        Table.nativeSetDouble(tableNativePtr, columnInfo.dynamicPackSizeIndex, rowIndex, dynamicPackSizeValue.doubleValue(), false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.dynamicPackSizeIndex, rowIndex, false);
      }

      String packUOMValue = object.realmGet$packUOM();
      if(packUOMValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.packUOMIndex, rowIndex, packUOMValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.packUOMIndex, rowIndex, false);
      }

      String productIdValue = object.realmGet$productId();
      if(productIdValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, productIdValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.productIdIndex, rowIndex, false);
      }

      String spcValue = object.realmGet$spc();
      if(spcValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.spcIndex, rowIndex, spcValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.spcIndex, rowIndex, false);
      }

      Table.nativeSetLong(tableNativePtr, columnInfo.subExInventoryItemIdIndex, rowIndex, (long)object.realmGet$subExInventoryItemId(), false);
      String subShopProductKeyValue = object.realmGet$subShopProductKey();
      if(subShopProductKeyValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.subShopProductKeyIndex, rowIndex, subShopProductKeyValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.subShopProductKeyIndex, rowIndex, false);
      }

      Table.nativeSetDouble(tableNativePtr, columnInfo.taxIndex, rowIndex, object.realmGet$tax(), false);
      String zyInvKeyValue = object.realmGet$zyInvKey();
      if(zyInvKeyValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.zyInvKeyIndex, rowIndex, zyInvKeyValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.zyInvKeyIndex, rowIndex, false);
      }

      Double invoiceNetPriceValue = object.realmGet$invoiceNetPrice();
      if(invoiceNetPriceValue != null) {
        Table.nativeSetDouble(tableNativePtr, columnInfo.invoiceNetPriceIndex, rowIndex, invoiceNetPriceValue.doubleValue(), false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.invoiceNetPriceIndex, rowIndex, false);
      }

      String flagsValue = object.realmGet$flags();
      if(flagsValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.flagsIndex, rowIndex, flagsValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.flagsIndex, rowIndex, false);
      }

      String activeValue = object.realmGet$active();
      if(activeValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.activeIndex, rowIndex, activeValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.activeIndex, rowIndex, false);
      }

      String replacesValue = object.realmGet$replaces();
      if(replacesValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.replacesIndex, rowIndex, replacesValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.replacesIndex, rowIndex, false);
      }

      Table.nativeSetLong(tableNativePtr, columnInfo.distCenterIdIndex, rowIndex, (long)object.realmGet$distCenterId(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.replacesItemIdIndex, rowIndex, (long)object.realmGet$replacesItemId(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.replacedByItemIdIndex, rowIndex, (long)object.realmGet$replacedByItemId(), false);
      Double listPriceValue = object.realmGet$listPrice();
      if(listPriceValue != null) {
        Table.nativeSetDouble(tableNativePtr, columnInfo.listPriceIndex, rowIndex, listPriceValue.doubleValue(), false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.listPriceIndex, rowIndex, false);
      }

      Double discountValue = object.realmGet$discount();
      if(discountValue != null) {
        Table.nativeSetDouble(tableNativePtr, columnInfo.discountIndex, rowIndex, discountValue.doubleValue(), false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.discountIndex, rowIndex, false);
      }

      String excludeAreasValue = object.realmGet$excludeAreas();
      if(excludeAreasValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.excludeAreasIndex, rowIndex, excludeAreasValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.excludeAreasIndex, rowIndex, false);
      }

      String zyDescriptionValue = object.realmGet$zyDescription();
      if(zyDescriptionValue != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.zyDescriptionIndex, rowIndex, zyDescriptionValue, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.zyDescriptionIndex, rowIndex, false);
      }

      // Returns the row index that was reused or created.
      return rowIndex;
    }
  }

  /**
   * Applies insertOrUpdate's writes to each element of the iterator. It skips objects already in
   * cache and records proxies already managed at this path without writing them. The table and
   * column info are fetched once, before the loop.
   */
  public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.u1(Product2.class);
    long tableNativePtr = table.getNativePtr();
    DistCenterItemColumnInfo columnInfo = (DistCenterItemColumnInfo)realm.e0().f(Product2.class);
    long pkColumnIndex = columnInfo.idIndex;

    while(true) {
      while(true) {
        Product2 object;
        do {
          // The iterator running out is the only way out of the loops.
          if(!objects.hasNext()) {
            return;
          }

          // Each element is cast to Product2; an element of another type throws
          // ClassCastException.
          object = (Product2)objects.next();
        } while(cache.containsKey(object));

        // A managed proxy at this path gets its existing row index in cache and no writes.
        if(object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e5().f() != null && ((RealmObjectProxy)object).e5().f().getPath().equals(realm.getPath())) {
          cache.put(object, Long.valueOf(((RealmObjectProxy)object).e5().g().getIndex()));
        } else {
          long rowIndex = -1L;
          Integer primaryKeyValue = Integer.valueOf(object.realmGet$id());
          if(primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$id());
          }

          // As in insertOrUpdate, a found row is reused as it is.
          if(rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Integer.valueOf(object.realmGet$id()));
          }

          cache.put(object, Long.valueOf(rowIndex));
          Double configNetPriceValue = object.realmGet$configNetPrice();
          if(configNetPriceValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.configNetPriceIndex, rowIndex, configNetPriceValue.doubleValue(), false);
          } else {
            // Nulls are written explicitly for each nullable field, as in insertOrUpdate.
            Table.nativeSetNull(tableNativePtr, columnInfo.configNetPriceIndex, rowIndex, false);
          }

          Double customNetPriceValue = object.realmGet$customNetPrice();
          if(customNetPriceValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.customNetPriceIndex, rowIndex, customNetPriceValue.doubleValue(), false);
          } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customNetPriceIndex, rowIndex, false);
          }

          String copyIdValue = object.realmGet$copyId();
          if(copyIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.copyIdIndex, rowIndex, copyIdValue, false);
          } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.copyIdIndex, rowIndex, false);
          }

          Date dateValue = object.realmGet$date();
          if(dateValue != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, dateValue.getTime(), false);
          } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
          }

          String displayPackKeyValue = object.realmGet$displayPackKey();
          if(displayPackKeyValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayPackKeyIndex, rowIndex, displayPackKeyValue, false);
          } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.displayPackKeyIndex, rowIndex, false);
          }

          Table.nativeSetDouble(tableNativePtr, columnInfo.displayPackSizeIndex, rowIndex, object.realmGet$displayPackSize(), false);
          String displayPackUOMValue = object.realmGet$displayPackUOM();
          if(displayPackUOMValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayPackUOMIndex, rowIndex, displayPackUOMValue, false);
          } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.displayPackUOMIndex, rowIndex, false);
          }

          Table.nativeSetDouble(tableNativePtr, columnInfo.eachSizeIndex, rowIndex, object.realmGet$eachSize(), false);
          String eachUOMValue = object.realmGet$eachUOM();
          if(eachUOMValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eachUOMIndex, rowIndex, eachUOMValue, false);
          } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eachUOMIndex, rowIndex, false);
          }

          Table.nativeSetBoolean(tableNativePtr, columnInfo.isParentIndex, rowIndex, object.realmGet$isParent(), false);
          String itemDescriptionValue = object.realmGet$itemDescription();
          if(itemDescriptionValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itemDescriptionIndex, rowIndex, itemDescriptionValue, false);
          } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.itemDescriptionIndex, rowIndex, false);
          }

          String keyValue = object.realmGet$key();
          if(keyValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, keyValue, false);
          } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.keyIndex, rowIndex, false);
          }

          Table.nativeSetDouble(tableNativePtr, columnInfo.packPerCaseIndex, rowIndex, object.realmGet$packPerCase(), false);
          Table.nativeSetDouble(tableNativePtr, columnInfo.packSizeIndex, rowIndex, object.realmGet$packSize(), false);
          String splitInfoValue = object.realmGet$splitInfo();
          if(splitInfoValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.splitInfoIndex, rowIndex, splitInfoValue, false);
          } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.splitInfoIndex, rowIndex, false);
          }

          String codesValue = object.realmGet$codes();
          if(codesValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codesIndex, rowIndex, codesValue, false);
          } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codesIndex, rowIndex, false);
          }

          Double dynamicPackSizeValue = object.realmGet$dynamicPackSize();
          if(dynamicPackSizeValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.dynamicPackSizeIndex, rowIndex, dynamicPackSizeValue.doubleValue(), false);
          } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dynamicPackSizeIndex, rowIndex, false);
          }

          String packUOMValue = object.realmGet$packUOM();
          if(packUOMValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.packUOMIndex, rowIndex, packUOMValue, false);
          } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.packUOMIndex, rowIndex, false);
          }

          String productIdValue = object.realmGet$productId();
          if(productIdValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, productIdValue, false);
          } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productIdIndex, rowIndex, false);
          }

          String spcValue = object.realmGet$spc();
          if(spcValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.spcIndex, rowIndex, spcValue, false);
          } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.spcIndex, rowIndex, false);
          }

          // The int is widened to long; any int value is stored exactly.
          Table.nativeSetLong(tableNativePtr, columnInfo.subExInventoryItemIdIndex, rowIndex, (long)object.realmGet$subExInventoryItemId(), false);
          String subShopProductKeyValue = object.realmGet$subShopProductKey();
          if(subShopProductKeyValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subShopProductKeyIndex, rowIndex, subShopProductKeyValue, false);
          } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subShopProductKeyIndex, rowIndex, false);
          }

          Table.nativeSetDouble(tableNativePtr, columnInfo.taxIndex, rowIndex, object.realmGet$tax(), false);
          String zyInvKeyValue = object.realmGet$zyInvKey();
          if(zyInvKeyValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.zyInvKeyIndex, rowIndex, zyInvKeyValue, false);
          } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.zyInvKeyIndex, rowIndex, false);
          }

          Double invoiceNetPriceValue = object.realmGet$invoiceNetPrice();
          if(invoiceNetPriceValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.invoiceNetPriceIndex, rowIndex, invoiceNetPriceValue.doubleValue(), false);
          } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.invoiceNetPriceIndex, rowIndex, false);
          }

          String flagsValue = object.realmGet$flags();
          if(flagsValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.flagsIndex, rowIndex, flagsValue, false);
          } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.flagsIndex, rowIndex, false);
          }

          String activeValue = object.realmGet$active();
          if(activeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.activeIndex, rowIndex, activeValue, false);
          } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.activeIndex, rowIndex, false);
          }

          String replacesValue = object.realmGet$replaces();
          if(replacesValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.replacesIndex, rowIndex, replacesValue, false);
          } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.replacesIndex, rowIndex, false);
          }

          Table.nativeSetLong(tableNativePtr, columnInfo.distCenterIdIndex, rowIndex, (long)object.realmGet$distCenterId(), false);
          Table.nativeSetLong(tableNativePtr, columnInfo.replacesItemIdIndex, rowIndex, (long)object.realmGet$replacesItemId(), false);
          Table.nativeSetLong(tableNativePtr, columnInfo.replacedByItemIdIndex, rowIndex, (long)object.realmGet$replacedByItemId(), false);
          Double listPriceValue = object.realmGet$listPrice();
          if(listPriceValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.listPriceIndex, rowIndex, listPriceValue.doubleValue(), false);
          } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.listPriceIndex, rowIndex, false);
          }

          Double discountValue = object.realmGet$discount();
          if(discountValue != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.discountIndex, rowIndex, discountValue.doubleValue(), false);
          } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.discountIndex, rowIndex, false);
          }

          String excludeAreasValue = object.realmGet$excludeAreas();
          if(excludeAreasValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.excludeAreasIndex, rowIndex, excludeAreasValue, false);
          } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.excludeAreasIndex, rowIndex, false);
          }

          String zyDescriptionValue = object.realmGet$zyDescription();
          if(zyDescriptionValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.zyDescriptionIndex, rowIndex, zyDescriptionValue, false);
          } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.zyDescriptionIndex, rowIndex, false);
          }
        }
      }
    }
  }

  // Copies every non-key field of realmObject into newObject and returns newObject.
  static Product2 copyValuesInto(Realm realm, Product2 newObject, Product2 realmObject, Map<RealmModel, RealmObjectProxy> cache) {
    // Writes go through newObject's setters, so on a proxy each write follows that setter's
    // i()/d() path. copyOrUpdate passes the managed proxy as newObject and the caller's object as
    // realmObject. The id is not copied, so both must already share it; in copyOrUpdate the row
    // was found by that id.
    newObject.realmSet$configNetPrice(realmObject.realmGet$configNetPrice());
    newObject.realmSet$customNetPrice(realmObject.realmGet$customNetPrice());
    newObject.realmSet$copyId(realmObject.realmGet$copyId());
    newObject.realmSet$date(realmObject.realmGet$date());
    newObject.realmSet$displayPackKey(realmObject.realmGet$displayPackKey());
    newObject.realmSet$displayPackSize(realmObject.realmGet$displayPackSize());
    newObject.realmSet$displayPackUOM(realmObject.realmGet$displayPackUOM());
    newObject.realmSet$eachSize(realmObject.realmGet$eachSize());
    newObject.realmSet$eachUOM(realmObject.realmGet$eachUOM());
    // Primitive fields such as isParent are copied even when they hold their zero value.
    newObject.realmSet$isParent(realmObject.realmGet$isParent());
    newObject.realmSet$itemDescription(realmObject.realmGet$itemDescription());
    newObject.realmSet$key(realmObject.realmGet$key());
    newObject.realmSet$packPerCase(realmObject.realmGet$packPerCase());
    newObject.realmSet$packSize(realmObject.realmGet$packSize());
    newObject.realmSet$splitInfo(realmObject.realmGet$splitInfo());
    newObject.realmSet$codes(realmObject.realmGet$codes());
    newObject.realmSet$dynamicPackSize(realmObject.realmGet$dynamicPackSize());
    newObject.realmSet$packUOM(realmObject.realmGet$packUOM());
    newObject.realmSet$productId(realmObject.realmGet$productId());
    newObject.realmSet$spc(realmObject.realmGet$spc());
    // The int value passes through the getter and setter unchanged.
    newObject.realmSet$subExInventoryItemId(realmObject.realmGet$subExInventoryItemId());
    newObject.realmSet$subShopProductKey(realmObject.realmGet$subShopProductKey());
    newObject.realmSet$tax(realmObject.realmGet$tax());
    newObject.realmSet$zyInvKey(realmObject.realmGet$zyInvKey());
    newObject.realmSet$invoiceNetPrice(realmObject.realmGet$invoiceNetPrice());
    newObject.realmSet$flags(realmObject.realmGet$flags());
    newObject.realmSet$active(realmObject.realmGet$active());
    newObject.realmSet$replaces(realmObject.realmGet$replaces());
    newObject.realmSet$distCenterId(realmObject.realmGet$distCenterId());
    newObject.realmSet$replacesItemId(realmObject.realmGet$replacesItemId());
    newObject.realmSet$replacedByItemId(realmObject.realmGet$replacedByItemId());
    newObject.realmSet$listPrice(realmObject.realmGet$listPrice());
    newObject.realmSet$discount(realmObject.realmGet$discount());
    newObject.realmSet$excludeAreas(realmObject.realmGet$excludeAreas());
    newObject.realmSet$zyDescription(realmObject.realmGet$zyDescription());
    // Returns the object that was written to, so copyOrUpdate hands back the managed proxy.
    return newObject;
  }

  /**
   * Builds one line listing every field in schema order, such as DistCenterItem =
   * proxy[{id:5},{configNetPrice:null},...,{zyDescription:null}]. An object for which
   * RealmObject.isValid is false returns "Invalid object" without reading any field.
   */
  @Override
  public String toString() {
    // Checked first, so no getter runs on an object that fails RealmObject.isValid.
    if(!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("DistCenterItem = proxy[");
    // id and the other primitive fields append their value directly, since they have no null case.
    stringBuilder.append("{id:").append(realmGet$id()).append("}").append(",");
    // Nullable fields print the text null when absent. Each such getter runs twice, once for the
    // check and once for the value.
    stringBuilder.append("{configNetPrice:").append(realmGet$configNetPrice() != null ? realmGet$configNetPrice() : "null").append("}").append(",");
    stringBuilder.append("{customNetPrice:").append(realmGet$customNetPrice() != null ? realmGet$customNetPrice() : "null").append("}").append(",");
    stringBuilder.append("{copyId:").append(realmGet$copyId() != null ? realmGet$copyId() : "null").append("}").append(",");
    stringBuilder.append("{date:").append(realmGet$date() != null ? realmGet$date() : "null").append("}").append(",");
    stringBuilder.append("{displayPackKey:").append(realmGet$displayPackKey() != null ? realmGet$displayPackKey() : "null").append("}").append(",");
    stringBuilder.append("{displayPackSize:").append(realmGet$displayPackSize()).append("}").append(",");
    stringBuilder.append("{displayPackUOM:").append(realmGet$displayPackUOM() != null ? realmGet$displayPackUOM() : "null").append("}").append(",");
    stringBuilder.append("{eachSize:").append(realmGet$eachSize()).append("}").append(",");
    stringBuilder.append("{eachUOM:").append(realmGet$eachUOM() != null ? realmGet$eachUOM() : "null").append("}").append(",");
    stringBuilder.append("{isParent:").append(realmGet$isParent()).append("}").append(",");
    stringBuilder.append("{itemDescription:").append(realmGet$itemDescription() != null ? realmGet$itemDescription() : "null").append("}").append(",");
    stringBuilder.append("{key:").append(realmGet$key() != null ? realmGet$key() : "null").append("}").append(",");
    stringBuilder.append("{packPerCase:").append(realmGet$packPerCase()).append("}").append(",");
    stringBuilder.append("{packSize:").append(realmGet$packSize()).append("}").append(",");
    stringBuilder.append("{splitInfo:").append(realmGet$splitInfo() != null ? realmGet$splitInfo() : "null").append("}").append(",");
    stringBuilder.append("{codes:").append(realmGet$codes() != null ? realmGet$codes() : "null").append("}").append(",");
    stringBuilder.append("{dynamicPackSize:").append(realmGet$dynamicPackSize() != null ? realmGet$dynamicPackSize() : "null").append("}").append(",");
    stringBuilder.append("{packUOM:").append(realmGet$packUOM() != null ? realmGet$packUOM() : "null").append("}").append(",");
    stringBuilder.append("{productId:").append(realmGet$productId() != null ? realmGet$productId() : "null").append("}").append(",");
    stringBuilder.append("{spc:").append(realmGet$spc() != null ? realmGet$spc() : "null").append("}").append(",");
    stringBuilder.append("{subExInventoryItemId:").append(realmGet$subExInventoryItemId()).append("}").append(",");
    stringBuilder.append("{subShopProductKey:").append(realmGet$subShopProductKey() != null ? realmGet$subShopProductKey() : "null").append("}").append(",");
    stringBuilder.append("{tax:").append(realmGet$tax()).append("}").append(",");
    stringBuilder.append("{zyInvKey:").append(realmGet$zyInvKey() != null ? realmGet$zyInvKey() : "null").append("}").append(",");
    stringBuilder.append("{invoiceNetPrice:").append(realmGet$invoiceNetPrice() != null ? realmGet$invoiceNetPrice() : "null").append("}").append(",");
    stringBuilder.append("{flags:").append(realmGet$flags() != null ? realmGet$flags() : "null").append("}").append(",");
    stringBuilder.append("{active:").append(realmGet$active() != null ? realmGet$active() : "null").append("}").append(",");
    stringBuilder.append("{replaces:").append(realmGet$replaces() != null ? realmGet$replaces() : "null").append("}").append(",");
    stringBuilder.append("{distCenterId:").append(realmGet$distCenterId()).append("}").append(",");
    stringBuilder.append("{replacesItemId:").append(realmGet$replacesItemId()).append("}").append(",");
    stringBuilder.append("{replacedByItemId:").append(realmGet$replacedByItemId()).append("}").append(",");
    stringBuilder.append("{listPrice:").append(realmGet$listPrice() != null ? realmGet$listPrice() : "null").append("}").append(",");
    stringBuilder.append("{discount:").append(realmGet$discount() != null ? realmGet$discount() : "null").append("}").append(",");
    stringBuilder.append("{excludeAreas:").append(realmGet$excludeAreas() != null ? realmGet$excludeAreas() : "null").append("}").append(",");
    // The last field is followed by no comma before the closing bracket.
    stringBuilder.append("{zyDescription:").append(realmGet$zyDescription() != null ? realmGet$zyDescription() : "null").append("}");
    // Closes the bracket opened in the StringBuilder's initial text.
    stringBuilder.append("]");
    return stringBuilder.toString();
  }
}
