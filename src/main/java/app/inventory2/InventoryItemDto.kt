/*
 * Holds one inventory item as Gson reads it from JSON and converts it into the domain
 * InventoryItem. toInventoryItem rejects records without an item id and merges the two shelf-life
 * fields into minutes. It also turns the price text into a number and parses the ISO-8601 date
 * strings into Date values. Other fields pass through unchanged, while toString prints the raw
 * values.
 */
package app.inventory2

import com.google.gson.annotations.SerializedName
import inventory.core.parseIso8601
import app.inventory3.InventoryItem
import java.util.Date

/**
 * Property names differ from the JSON keys for shelf life: JSON "shelfLife" fills shelfLifeDays
 * and JSON "shelfLifeMinutes" fills shelfLife, so code reading shelfLife gets minutes.
 */
data class InventoryItemDto(
    @SerializedName("itemId") val itemId: String?,
    @SerializedName("menuId") val menuId: String?,
    @SerializedName("variantParentId") val variantParentId: String?,
    @SerializedName("subLocationKey") val subLocationKey: String,
    @SerializedName("itemName") val itemName: String?,
    @SerializedName("variantParentName") val variantParentName: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("shelfLife") val shelfLifeDays: Int?,
    @SerializedName("shelfLifeMinutes") val shelfLife: Int?,
    @SerializedName("made") val made: Int?,
    @SerializedName("badLabels") val badLabels: Int?,
    @SerializedName("carriedOverFromPreviousDay") val carriedOverFromPreviousDay: Int?,
    @SerializedName("price") val price: String?,
    @SerializedName("quantity") val quantity: Int?,
    @SerializedName("userBadLabels") val userBadLabels: Int?,
    @SerializedName("itemCode") var itemCode: String?,
    @SerializedName("categoryKey") var categoryKey: String?,
    @SerializedName("categoryName") var categoryName: String?,
    @SerializedName("eveningLeftDate") var eveningLeftDate: String?,
    @SerializedName("dateCreated") val dateCreated: String,
    @SerializedName("dateUpdated") val dateUpdated: String
) {
    /**
     * Returns null only when itemId is missing, and other nullable fields are passed on as null.
     * Shelf life prefers the minutes field: days 3 with no minutes gives 3 * 24 * 60 = 4320, and
     * neither present gives 0.
     */
    fun toInventoryItem(): InventoryItem? {
        val itemIdVal = itemId ?: return null
        // Shelf life in minutes; falls back to days converted to minutes
        val shelfLifeMinutes = shelfLife ?: (shelfLifeDays ?: 0) * 24 * 60
        // Null or non-numeric text gives a null price instead of an exception, so "2.50" becomes
        // 2.5 and "n/a" becomes null.
        val priceDouble = price?.toDoubleOrNull()

        // Stays null when eveningLeftDate is absent or parsing yields null.
        val leftDateVal = eveningLeftDate?.parseIso8601()
        // Both dates fall back to the current time when parsing yields null, so the result always
        // carries a created and an updated date.
        val dateCreatedDate = dateCreated.parseIso8601() ?: Date()
        val dateUpdatedDate = dateUpdated.parseIso8601() ?: Date()

        // The JSON quantity is handed over as count.
        return InventoryItem(
            itemId = itemIdVal,
            menuId = menuId,
            variantParentId = variantParentId,
            subLocationKey = subLocationKey,
            itemName = itemName,
            variantParentName = variantParentName,
            name = name,
            shelfLife = shelfLifeMinutes,
            made = made,
            carriedOverFromPreviousDay = carriedOverFromPreviousDay,
            badLabels = badLabels,
            price = priceDouble,
            count = quantity,
            userBadLabels = userBadLabels,
            dateCreated = dateCreatedDate,
            dateUpdated = dateUpdatedDate,
            itemCode = itemCode,
            categoryKey = categoryKey,
            categoryName = categoryName,
            eveningLeftDate = leftDateVal
        )
    }

    override fun toString(): String {
        // Prints Kotlin property names with raw values, so shelfLife here is the minutes value and
        // price and dates appear as unparsed strings.
        return "NomeInventoryItemDto(itemId=$itemId, menuId=$menuId, variantParentId=$variantParentId, " +
            "subLocationKey=$subLocationKey, itemName=$itemName, variantParentName=$variantParentName, " +
            "name=$name, shelfLifeDays=$shelfLifeDays, shelfLife=$shelfLife, made=$made, badLabels=$badLabels, " +
            "carriedOverFromPreviousDay=$carriedOverFromPreviousDay, price=$price, quantity=$quantity, " +
            "userBadLabels=$userBadLabels, itemCode=$itemCode, categoryKey=$categoryKey, " +
            "categoryName=$categoryName, eveningLeftDate=$eveningLeftDate, dateCreated=$dateCreated, " +
            "dateUpdated=$dateUpdated)"
    }
}
