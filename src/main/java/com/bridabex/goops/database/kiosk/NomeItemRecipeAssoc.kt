/*
 * Links an item to an assigned recipe with its own display, serving and print names, caption,
 * order, and scale price, currency key, weight, unit and barcode.
 */
package com.bridabex.goops.database.kiosk

/**
 * A row of the NomeItemRecipeAssoc table.
 */
data class NomeItemRecipeAssoc(
    var id: String?,
    var recipeId: String?,
    var displayName: String?,
    var servingDisplayName: String?,
    var secDisplayName: String?,
    var itemId: String?,
    var caption: String?,
    var printName: String?,
    var secPrintName: String?,
    var displayOrder: Int?,
    var enableForScale: Boolean?,
    var scalePricePerUoM: Double?,
    var scaleCurrencyKey: String?,
    var scaleWeight: Double?,
    var scaleUoM: String?,
    var scaleBarcode: String?
) {
    /**
     * Outside the constructor: data-class equality skips it and copy resets it to null.
     */
    var isRemoved: Boolean? = null
}
