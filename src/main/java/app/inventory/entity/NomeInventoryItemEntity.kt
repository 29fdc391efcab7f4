/*
 * Holds a stored inventory item and turns it into the domain inventory item by copying fields by
 * name. The item carries item, variant, sub-location, count, label and price figures, plus
 * creation and update dates.
 */
package app.inventory.entity


import java.util.Date

data class InventoryItem(

    val key: String,

    val inventoryKey: String,
    val itemId: String,
    val menuId: String?,
    val variantParentId: String?,
    val subLocationKey: String,

    val itemName: String?,
    val variantParentName: String?,

    // TODO: Disambiguate itemName and variantParentName from `name`
    val name: String?,

    val shelfLife: Int?,
    val made: Int?,
    val carriedOverFromPreviousDay: Int?,
    val badLabels: Int?,


    val price: Double?,
    val count: Int?,

    val userBadLabels: Int?,

    // TODO: Determine why these properties need to be var
    var itemCode: String?,
    var categoryKey: String?,
    var categoryName: String?,
    var eveningLeftDate: Date?,

    val dateCreated: Date,
    val dateUpdated: Date) {

    // inventoryKey is not carried over to the domain model
    fun toDomain(): app.inventory3.InventoryItem = app.inventory3.InventoryItem(
            key = key,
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

            dateCreated = dateCreated,
            dateUpdated = dateUpdated,

            itemCode = itemCode,
            categoryKey = categoryKey,
            categoryName = categoryName,
            eveningLeftDate = eveningLeftDate
    )
}
