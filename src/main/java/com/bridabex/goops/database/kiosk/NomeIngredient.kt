/*
 * Holds one ingredient's print and display names in two languages, its net weight and quantity
 * with units, display order, printability and several shelf-life hour values.
 */
package com.bridabex.goops.database.kiosk

/**
 * A row of the NomeIngredient table.
 */
data class NomeIngredient(
    var id: String?,
    var tenantId: String?,
    var nutritionalPanelId: String?,
    var printName: String?,
    var itemCode: String?,
    var displayName: String?,
    var shelfLifeHours: Float?,
    var netWeightUom: String?,
    var netWeightValue: String?,
    var imageUrl: String?,
    var quantity: Float?,
    var quantityUom: String?,
    var displayOrder: Int?,
    var secPrintName: String?,
    var secDisplayName: String?,
    var killShelfLifeHours: Float?,
    var isPrintable: Boolean?,
    var defrostShelfLifeHours: Float?,
    var thawedShelfLifeHours: Float?,
    var heatedShelfLifeHours: Float?,
    var customShelfLifeHours: Float?
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it, and a
     * copy starts it at null.
     */
    var isRemoved: Boolean? = null
}
