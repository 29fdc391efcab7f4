/*
 * Holds one counted inventory item and converts it into two outward forms: toInventoryItemDto
 * builds an entity tied to an inventory key the caller passes in, and toDto builds a transfer
 * object with text dates and a text price. The counting fields made, carriedOverFromPreviousDay,
 * badLabels, count and userBadLabels are vars, as is dateUpdated, so both conversions copy
 * whatever values they hold at the moment of the call. In toDto, shelfLifeDays divides shelfLife
 * by 24 * 60 with integer division, so 2880 gives 2 and 1000 gives 0. Equality and hashing cover
 * every constructor property.
 */
package app.inventory3

import inventory.core.toIso8601String
import java.util.Date
import java.util.UUID

/**
 * The key defaults to a fresh random UUID string, so two items built from the same data without an
 * explicit key differ in key and compare unequal. uniqueId is computed once at construction from
 * vals only and ignores key, subLocationKey and the counts: itemId "A" with no menu or parent and
 * price 2.5 gives "A--250", and a null price counts as 0.
 */
class InventoryItem(private val key: String = UUID.randomUUID().toString(),
                    val itemId: String,
                    val menuId: String? = null,
                    val variantParentId: String?,
                    val subLocationKey: String,
                    val itemName: String? = null,
                    val variantParentName: String? = null,
                    val name: String? = null,
                    val shelfLife: Int? = null,
                    var made: Int? = null,
                    var carriedOverFromPreviousDay: Int? = null,
                    var badLabels: Int? = null,
                    val price: Double? = null,
                    var count: Int? = null,
                    var userBadLabels: Int? = null,
                    private  val dateCreated: Date,
                    var dateUpdated: Date,
                    val itemCode: String? = null,
                    val categoryKey: String? = null,
                    val categoryName: String? = null,
                    var eveningLeftDate: Date? = null) {

  /**
   * Keeps the key and dateCreated, which are private and cannot be read from outside, and copies
   * count under the same name, whereas toDto sends it as quantity.
   */
  fun toInventoryItemDto(inventoryKey: String) = app.inventory.entity.InventoryItem(
      key = key,
      inventoryKey = inventoryKey,
      itemId = itemId,
      menuId = menuId,
      variantParentId = variantParentId,
      subLocationKey = subLocationKey,
      itemName = itemName,
      variantParentName = variantParentName,
      name = name,
      shelfLife = shelfLife,
      made = made,
      carriedOverFromPreviousDay = carriedOverFromPreviousDay,
      badLabels = badLabels,
      price = price,
      count = count,
      userBadLabels = userBadLabels,
      itemCode = itemCode,
      categoryKey = categoryKey,
      categoryName = categoryName,
      eveningLeftDate = eveningLeftDate,
      dateCreated = dateCreated,
      dateUpdated = dateUpdated
  )

  /**
   * The key is dropped here. A null shelfLife becomes 0, while shelfLifeDays keeps the null. The
   * price is turned into text with Double.toString, so 2.5 gives "2.5". Dates are written as ISO
   * 8601 strings.
   */
  fun toDto() = app.inventory2.InventoryItemDto(
      itemId = itemId,
      menuId = menuId,
      variantParentId = variantParentId,
      subLocationKey = subLocationKey,
      itemName = itemName,
      variantParentName = variantParentName,
      name = name,
      shelfLife = shelfLife ?: 0,
      shelfLifeDays = shelfLife?.div(24 * 60),
      made = made,
      badLabels = badLabels,
      carriedOverFromPreviousDay = carriedOverFromPreviousDay,
      price = price?.toString(),
      quantity = count,
      userBadLabels = userBadLabels,
      itemCode = itemCode,
      categoryKey = categoryKey,
      categoryName = categoryName,
      eveningLeftDate = eveningLeftDate?.toIso8601String(),
      dateCreated = dateCreated.toIso8601String(),
      dateUpdated = dateUpdated.toIso8601String()
  )


  // Combines item id, menu id, variant parent id and the price in cents
  val uniqueId: String = "$itemId-${menuId ?: ""}-${variantParentId ?: ""}-${(price ?: 0.0).times(100).toInt()}"


  /**
   * Compares all 21 constructor properties, including the random key and both dates, so two copies
   * that differ only in dateUpdated are unequal; uniqueId is left out because it follows from
   * itemId, menuId, variantParentId and price.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InventoryItem) return false

    if (key != other.key) return false
    if (itemId != other.itemId) return false
    if (menuId != other.menuId) return false
    if (variantParentId != other.variantParentId) return false
    if (subLocationKey != other.subLocationKey) return false
    if (itemName != other.itemName) return false
    if (variantParentName != other.variantParentName) return false
    if (name != other.name) return false
    if (shelfLife != other.shelfLife) return false
    if (made != other.made) return false
    if (carriedOverFromPreviousDay != other.carriedOverFromPreviousDay) return false
    if (badLabels != other.badLabels) return false
    if (price != other.price) return false
    if (count != other.count) return false
    if (userBadLabels != other.userBadLabels) return false
    if (dateCreated != other.dateCreated) return false
    if (dateUpdated != other.dateUpdated) return false
    if (itemCode != other.itemCode) return false
    if (categoryKey != other.categoryKey) return false
    if (categoryName != other.categoryName) return false
    if (eveningLeftDate != other.eveningLeftDate) return false

    return true
  }

  /**
   * Mixes the same fields as equals with the factor 31, with null fields counting as 0, so equal
   * items hash equally. Because several fields are vars, changing one after the item is put into a
   * hash-based set or used as a map key changes its hash, and it can no longer be found there.
   */
  override fun hashCode(): Int {
    var result = key.hashCode()
    result = 31 * result + itemId.hashCode()
    result = 31 * result + (menuId?.hashCode() ?: 0)
    result = 31 * result + (variantParentId?.hashCode() ?: 0)
    result = 31 * result + subLocationKey.hashCode()
    result = 31 * result + (itemName?.hashCode() ?: 0)
    result = 31 * result + (variantParentName?.hashCode() ?: 0)
    result = 31 * result + (name?.hashCode() ?: 0)
    result = 31 * result + (shelfLife?.hashCode() ?: 0)
    result = 31 * result + (made?.hashCode() ?: 0)
    result = 31 * result + (carriedOverFromPreviousDay?.hashCode() ?: 0)
    result = 31 * result + (badLabels?.hashCode() ?: 0)
    result = 31 * result + (price?.hashCode() ?: 0)
    result = 31 * result + (count?.hashCode() ?: 0)
    result = 31 * result + (userBadLabels?.hashCode() ?: 0)
    result = 31 * result + dateCreated.hashCode()
    result = 31 * result + dateUpdated.hashCode()
    result = 31 * result + (itemCode?.hashCode() ?: 0)
    result = 31 * result + (categoryKey?.hashCode() ?: 0)
    result = 31 * result + (categoryName?.hashCode() ?: 0)
    result = 31 * result + (eveningLeftDate?.hashCode() ?: 0)
    return result
  }

  /**
   * Lists every field, private ones included, under the prefix NomeInventoryItem.
   */
  override fun toString(): String {
    return "NomeInventoryItem(key=$key, itemId=$itemId, menuId=$menuId, variantParentId=$variantParentId, subLocationKey=$subLocationKey, itemName=$itemName, variantParentName=$variantParentName, name=$name, shelfLife=$shelfLife, made=$made, carriedOverFromPreviousDay=$carriedOverFromPreviousDay, badLabels=$badLabels, price=$price, count=$count, userBadLabels=$userBadLabels, dateCreated=$dateCreated, dateUpdated=$dateUpdated, itemCode=$itemCode, categoryKey=$categoryKey, categoryName=$categoryName, eveningLeftDate=$eveningLeftDate)"
  }


}
