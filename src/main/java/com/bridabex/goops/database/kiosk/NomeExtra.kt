package com.bridabex.goops.database.kiosk

import androidx.room.Ignore

/**
 * An extra that can be added to a menu item, with its own label data and shelf lives.
 */
data class NomeExtra(
    var id: String? = null,
    var printName: String? = null,
    var secPrintName: String? = null,
    var code: String? = null,
    var displayName: String? = null,
    var secDisplayName: String? = null,
    var netWeightValue: String? = null,
    var netWeightUom: String? = null,
    var price: Float? = null,
    var unitPrice: String? = null,
    var shelfLifeHours: Float? = null,
    var labelTemplateId: String? = null,
    var nutritionalPanelId: String? = null,
    var isRemoved: Boolean = false,
    var imageUrl: String? = null,
    var killShelfLifeHours: Float? = null,
    var defrostShelfLifeHours: Float? = null,
    var thawedShelfLifeHours: Float? = null,
    var heatedShelfLifeHours: Float? = null,
    var netWeight: Float? = null,
    var value: Float? = null,
    var uom: String? = null,
    var servingSize: Float? = null,
    var itemAssignedRecipeId: String? = null,
    var itemId: String? = null,
    var variantParentId: String? = null,
    var customShelfLifeHours: Float? = null,
    var isIngredient: Boolean? = null
) {
    /** How many copies of this extra the user picked for the label (not stored). */
    @Ignore
    var nbCopies: Int = 0
}
