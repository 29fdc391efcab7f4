/*
 * Holds one item's daily figures for a store report, together with sync bookkeeping: price, name,
 * counts made, left in the morning and evening, sold, thrown away and carried over, and the sales
 * amount. toRecord copies every field into a SyncedBriroBexItemEntity. toPayload builds a
 * SyncedBriroBexItemDto that omits key, tenantId, briroBexReportKey, syncStatus and the created
 * and updated dates. It also turns null menu and variant keys into empty strings and renders dates
 * as ISO 8601. equals and hashCode cover all 29 fields.
 */
package app.inventory3

import app.inventory.entity.SyncedBriroBexItemEntity
import app.inventory2.SyncedBriroBexItemDto
import inventory.core.toIso8601String
import java.util.Date
import java.util.UUID

/**
 * Most parameters are plain constructor parameters copied into the properties below, so those
 * declarations, not this list, decide which values are mutable. compositeKey is computed once, at
 * construction, from itemKey, menuKey, variantParentKey and unitPrice, which are all val, so it
 * cannot drift later. With itemKey "A", null menuKey, null variantParentKey and unitPrice 1.5, it
 * is "A---150". A null key and an empty-string key produce the same segment. toInt truncates
 * toward zero, so any fraction of a cent is dropped.
 */
class SyncedBriroBexItem(
    val key: String = UUID.randomUUID().toString(),
    private val tenantId: String,
    val storeNumber: String,
    val nomeStoreNumber: String,
    private val briroBexReportKey: String,
    itemKey: String,
    menuKey: String?,
    variantParentKey: String?,
    val unitPrice: Double,    //その日の単価
    val reportDate: Date,
    itemName: String,         //その日の商品名
    submittedAt: Date,
    shelfLife: Int,           //賞味期限
    made: Int,                //作った数
    badLabels: Int,           //印字ミスラベル数
    carriedOverFromPreviousDay: Int, //昨日からの持ち越しラベル数
    eveningLeft: Int?,        //夕方の残り個数
    morningLeft: Int,         //朝の残り個数
    packagesSold: Int,        //売れた個数
    salesAmount: Double,      //売れた金額
    throwAway: Int,           //破棄数
    carryOver: Int,           //持ち越し数
    itemCode: String?,        //商品コード
    categoryKey: String?,
    categoryName: String?,
    var eveningLeftDate: Date?, //夕方の残り個数が入力された日付
    syncStatus: Int,
    createdDate: Date,
    updatedDate: Date,
) {

    val itemKey: String = itemKey

    val menuKey: String? = menuKey

    val variantParentKey: String? = variantParentKey

    /** itemKey・menuKey・variantParentKey・単価(100倍の整数)から作る複合キー */
    val compositeKey = "$itemKey-${menuKey ?: ""}-${variantParentKey ?: ""}-${(unitPrice * 100).toInt()}"

    val itemName: String = itemName

    val submittedAt: Date = submittedAt

    val shelfLife: Int = shelfLife           //賞味期限

    val made: Int = made

    val badLabels: Int = badLabels           //印字ミスラベル数

    val carriedOverFromPreviousDay: Int = carriedOverFromPreviousDay //前日持ち越し

    /**
     * Nullable, unlike morningLeft, and toPayload passes a null straight through without
     * defaulting it. eveningLeftDate is a separate var that nothing in this class keeps in step
     * with it.
     */
    var eveningLeft: Int? = eveningLeft          //夕方の残り個数

    val morningLeft: Int = morningLeft

    var packagesSold: Int = packagesSold      //売れた個数

    var salesAmount: Double = salesAmount     //売れた金額

    var throwAway: Int = throwAway            //破棄数

    var carryOver: Int = carryOver            //持ち越し数

    var itemCode: String? = itemCode

    var categoryKey: String? = categoryKey

    var categoryName: String? = categoryName

    /**
     * syncStatus and updatedDate are mutable yet take part in equals and hashCode. Updating them
     * changes both the object's identity for comparison and its hash.
     */
    var syncStatus: Int = syncStatus

    val createdDate: Date = createdDate

    var updatedDate: Date = updatedDate

    //---------------------------------------------------------------------------------------------
    // Entity 変換
    //---------------------------------------------------------------------------------------------
    /** レコードへの変換 */
    fun toRecord(): SyncedBriroBexItemEntity {
        // Named arguments make the argument order irrelevant. Every field, including the private
        // tenantId and briroBexReportKey, is copied as is, and nullable values stay null.
        return SyncedBriroBexItemEntity(
            key = key,
            tenantId = tenantId,
            storeNumber = storeNumber,
            nomeStoreNumber = nomeStoreNumber,
            briroBexReportKey = briroBexReportKey,
            itemKey = itemKey,
            menuKey = menuKey,
            variantParentKey = variantParentKey,
            unitPrice = unitPrice,
            reportDate = reportDate,
            itemName = itemName,
            submittedAt = submittedAt,
            shelfLife = shelfLife,
            made = made,
            badLabels = badLabels,
            carriedOverFromPreviousDay = carriedOverFromPreviousDay,
            eveningLeft = eveningLeft,
            morningLeft = morningLeft,
            packagesSold = packagesSold,
            salesAmount = salesAmount,
            throwAway = throwAway,
            carryOver = carryOver,
            itemCode = itemCode,
            categoryKey = categoryKey,
            categoryName = categoryName,
            eveningLeftDate = eveningLeftDate,
            syncStatus = syncStatus,
            createdDate = createdDate,
            updatedDate = updatedDate
        )
    }

    //---------------------------------------------------------------------------------------------
    // Summary/Payload 変換
    //---------------------------------------------------------------------------------------------
    /** ペイロードへの変換
     *  注意:
     *  DTO（payload）にセットされるのは、briroBexReportKey ではなく、nomeStoreNumber,storeNumber,reportDateということになる
     */
    fun toPayload(): SyncedBriroBexItemDto {
        // The payload is identified by storeNumber, nomeStoreNumber and reportDate, with no key or
        // report key. Null menuKey and variantParentKey become "", so a receiver cannot tell null
        // from empty. eveningLeftDate uses a safe call and remains null when unset, while the
        // other two dates are always formatted.
        return SyncedBriroBexItemDto(
            storeNumber = storeNumber,
            nomeStoreNumber = nomeStoreNumber,
            itemKey = itemKey,
            menuKey = menuKey ?: "",
            variantParentKey = variantParentKey ?: "",
            unitPrice = unitPrice,
            reportDate = reportDate.toIso8601String(),
            itemName = itemName,
            submittedAt = submittedAt.toIso8601String(),
            shelfLife = shelfLife,
            made = made,
            badLabels = badLabels,
            carriedOverFromPreviousDay = carriedOverFromPreviousDay,
            eveningLeft = eveningLeft,
            morningLeft = morningLeft,
            packagesSold = packagesSold,
            salesAmount = salesAmount,
            throwAway = throwAway,
            carryOver = carryOver,
            itemCode = itemCode,
            categoryKey = categoryKey,
            categoryName = categoryName,
            eveningLeftDate = eveningLeftDate?.toIso8601String()
        )
    }

    //---------------------------------------------------------------------------------------------
    //  Equals & hashCode & toString
    //---------------------------------------------------------------------------------------------
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SyncedBriroBexItem) return false

        if (key != other.key) return false
        if (tenantId != other.tenantId) return false
        if (storeNumber != other.storeNumber) return false
        if (nomeStoreNumber != other.nomeStoreNumber) return false
        if (briroBexReportKey != other.briroBexReportKey) return false
        if (itemKey != other.itemKey) return false
        if (menuKey != other.menuKey) return false
        if (variantParentKey != other.variantParentKey) return false
        // The Double fields are compared with compareTo rather than ==, so NaN equals NaN and 0.0
        // differs from -0.0. This matches Double.hashCode, which is used for the same fields in
        // hashCode.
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
     * Int fields are added directly, since an Int's hash is its own value, and each nullable field
     * adds 0 when null. Because many included fields are var, mutating an instance after inserting
     * it into a hash set or using it as a map key breaks lookups.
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
     * Prints every property, private ones included. Dates appear in Date.toString form rather than
     * the ISO 8601 form used by toPayload.
     */
    override fun toString(): String {
        return "SyncedBriroBexItem(key=$key, tenantId=$tenantId," +
                " storeNumber=$storeNumber, nomeStoreNumber=$nomeStoreNumber, briroBexReportKey=$briroBexReportKey," +
                " itemKey=$itemKey, menuKey=$menuKey, variantParentKey=$variantParentKey, unitPrice=$unitPrice," +
                " reportDate=$reportDate, itemName=$itemName, submittedAt=$submittedAt, shelfLife=$shelfLife, made=$made," +
                " badLabels=$badLabels, carriedOverFromPreviousDay=$carriedOverFromPreviousDay, eveningLeft=$eveningLeft," +
                " morningLeft=$morningLeft, packagesSold=$packagesSold, salesAmount=$salesAmount, throwAway=$throwAway," +
                " carryOver=$carryOver, itemCode=$itemCode, categoryKey=$categoryKey, categoryName=$categoryName," +
                " eveningLeftDate=$eveningLeftDate, syncStatus=$syncStatus, createdDate=$createdDate, updatedDate=$updatedDate)"
    }

}
