/*
 * Holds one stored item row of a report: identifying keys, item and category details, dates,
 * integer stock counts and two Double amounts. Each value arrives through a constructor parameter
 * and is copied into a property. toEntity passes all 29 properties positionally to
 * SyncedBriroBexItem. equals, hashCode and toString each cover the same 29 properties, so two
 * instances built from the same values compare equal, hash alike and print alike.
 */
package app.inventory.entity

import app.inventory3.SyncedBriroBexItem
import java.util.Date

/**
 * The parameters carry no val or var, so they exist only during construction and each is copied
 * into the same-named property below. Adding a column therefore needs a parameter, a property, and
 * an entry in toEntity, equals, hashCode and toString.
 */
class SyncedBriroBexItemEntity(
  key: String,
  tenantId: String,
  storeNumber: String,
  nomeStoreNumber: String,
  briroBexReportKey: String,
  itemKey: String,
  menuKey: String?,
  variantParentKey: String?,
  unitPrice: Double,
  reportDate: Date,
  itemName: String,
  submittedAt: Date,
  shelfLife: Int,
  made: Int,
  badLabels: Int,
  carriedOverFromPreviousDay: Int,
  eveningLeft: Int?,
  morningLeft: Int,
  packagesSold: Int,
  salesAmount: Double,
  throwAway: Int,
  carryOver: Int,
  itemCode: String?,
  categoryKey: String?,
  categoryName: String?,
  eveningLeftDate: Date?,
  syncStatus: Int,
  createdDate: Date,
  updatedDate: Date,
){
  val key: String  = key
  val tenantId: String  = tenantId
  val storeNumber: String  = storeNumber
  val nomeStoreNumber: String  = nomeStoreNumber
  val briroBexReportKey: String  = briroBexReportKey
  val itemKey: String  = itemKey
  val menuKey: String?  = menuKey
  val variantParentKey: String?  = variantParentKey
  val unitPrice: Double  = unitPrice
  val reportDate: Date  = reportDate
  val itemName: String  = itemName
  val submittedAt: Date  = submittedAt
  val shelfLife: Int  = shelfLife
  val made: Int  = made
  val badLabels: Int  = badLabels
  val carriedOverFromPreviousDay: Int  = carriedOverFromPreviousDay
  /**
   * From here to syncStatus the properties are var with private setters. Outside code can read
   * them but cannot reassign them. Within the shown class nothing reassigns them, so they keep
   * their constructor values.
   */
  var eveningLeft: Int?  = eveningLeft
    private set

  var morningLeft: Int  = morningLeft
    private set

  var packagesSold: Int  = packagesSold
    private set

  var salesAmount: Double  = salesAmount
    private set

  var throwAway: Int  = throwAway
    private set

  var carryOver: Int  = carryOver
    private set

  var itemCode: String?  = itemCode
    private set

  var categoryKey: String?  = categoryKey
    private set

  var categoryName: String?  = categoryName
    private set

  var eveningLeftDate: Date?  = eveningLeftDate
    private set

  var syncStatus: Int  = syncStatus
    private set

  val createdDate: Date  = createdDate

  val updatedDate: Date  = updatedDate
  /**
   * Arguments are positional and must follow the SyncedBriroBexItem constructor order;
   * swapping two same-typed fields, such as made and badLabels, still compiles but moves the
   * values.
   */
  fun toEntity() = SyncedBriroBexItem(
    key,
    tenantId,
    storeNumber,
    nomeStoreNumber,
    briroBexReportKey,
    itemKey,
    menuKey,
    variantParentKey,
    unitPrice,
    reportDate,
    itemName,
    submittedAt,
    shelfLife,
    made,
    badLabels,
    carriedOverFromPreviousDay,
    eveningLeft,
    morningLeft,
    packagesSold,
    salesAmount,
    throwAway,
    carryOver,
    itemCode,
    categoryKey,
    categoryName,
    eveningLeftDate,
    syncStatus,
    createdDate,
    updatedDate
  )

  /**
   * Compares all 29 properties in turn and returns false at the first difference. Strings,
   * nullable fields and Dates use ==, so two nulls match, and two Dates match when their
   * millisecond times are equal. The two Doubles use compareTo, which orders values totally: NaN
   * equals NaN, while 0.0 and -0.0 differ. This agrees with how hashCode treats those two Double
   * fields.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SyncedBriroBexItemEntity) return false
    if (key != other.key) return false
    if (tenantId != other.tenantId) return false
    if (storeNumber != other.storeNumber) return false
    if (nomeStoreNumber != other.nomeStoreNumber) return false
    if (briroBexReportKey != other.briroBexReportKey) return false
    if (itemKey != other.itemKey) return false
    if (menuKey != other.menuKey) return false
    if (variantParentKey != other.variantParentKey) return false
    if (unitPrice.compareTo(other.unitPrice) != 0) return false
    if (reportDate != other.reportDate) return false
    if (itemName != other.itemName) return false
    if (submittedAt != other.submittedAt) return false
    if (shelfLife != other.shelfLife) return false
    if (made != other.made) return false
    if (badLabels != other.badLabels) return false
    if (carriedOverFromPreviousDay != other.carriedOverFromPreviousDay) return false
    if (eveningLeft != other.eveningLeft) return false
    if (morningLeft != other.morningLeft) return false
    if (packagesSold != other.packagesSold) return false
    if (salesAmount.compareTo(other.salesAmount) != 0) return false
    if (throwAway != other.throwAway) return false
    if (carryOver != other.carryOver) return false
    if (itemCode != other.itemCode) return false
    if (categoryKey != other.categoryKey) return false
    if (categoryName != other.categoryName) return false
    if (eveningLeftDate != other.eveningLeftDate) return false
    if (syncStatus != other.syncStatus) return false
    if (createdDate != other.createdDate) return false
    if (updatedDate != other.updatedDate) return false
    return true
  }

  /**
   * Folds each property into a running total with the factor 31, in the same order as equals. A
   * null property adds 0, an Int adds its own value, and any overflow wraps silently. Example: if
   * key hashes to 1 and tenantId to 2, the total after two steps is 31 * 1 + 2 = 33.
   */
  override fun hashCode(): Int {
    var result = key.hashCode()
    result = 31 * result + tenantId.hashCode()
    result = 31 * result + storeNumber.hashCode()
    result = 31 * result + nomeStoreNumber.hashCode()
    result = 31 * result + briroBexReportKey.hashCode()
    result = 31 * result + itemKey.hashCode()
    result = 31 * result + (menuKey?.hashCode() ?: 0)
    result = 31 * result + (variantParentKey?.hashCode() ?: 0)
    result = 31 * result + unitPrice.hashCode()
    result = 31 * result + reportDate.hashCode()
    result = 31 * result + itemName.hashCode()
    result = 31 * result + submittedAt.hashCode()
    result = 31 * result + shelfLife
    result = 31 * result + made
    result = 31 * result + badLabels
    result = 31 * result + carriedOverFromPreviousDay
    result = 31 * result + (eveningLeft?.hashCode() ?: 0)
    result = 31 * result + morningLeft
    result = 31 * result + packagesSold
    result = 31 * result + salesAmount.hashCode()
    result = 31 * result + throwAway
    result = 31 * result + carryOver
    result = 31 * result + (itemCode?.hashCode() ?: 0)
    result = 31 * result + (categoryKey?.hashCode() ?: 0)
    result = 31 * result + (categoryName?.hashCode() ?: 0)
    result = 31 * result + (eveningLeftDate?.hashCode() ?: 0)
    result = 31 * result + syncStatus
    result = 31 * result + createdDate.hashCode()
    result = 31 * result + updatedDate.hashCode()
    return result
  }

  /**
   * Lists every property as name=value. Nulls print as null, and Dates use Date.toString, which
   * formats in the default time zone, so the same object can print differently on different
   * devices.
   */
  override fun toString(): String {
    return "SyncedBriroBexItemEntity(key=$key, tenantId=$tenantId, storeNumber=$storeNumber, nomeStoreNumber=$nomeStoreNumber, briroBexReportKey=$briroBexReportKey, itemKey=$itemKey, menuKey=$menuKey, variantParentKey=$variantParentKey, unitPrice=$unitPrice, reportDate=$reportDate, itemName=$itemName, submittedAt=$submittedAt, shelfLife=$shelfLife, made=$made, badLabels=$badLabels, carriedOverFromPreviousDay=$carriedOverFromPreviousDay, eveningLeft=$eveningLeft, morningLeft=$morningLeft, packagesSold=$packagesSold, salesAmount=$salesAmount, throwAway=$throwAway, carryOver=$carryOver, itemCode=$itemCode, categoryKey=$categoryKey, categoryName=$categoryName, eveningLeftDate=$eveningLeftDate, syncStatus=$syncStatus, createdDate=$createdDate, updatedDate=$updatedDate)"
  }


}
