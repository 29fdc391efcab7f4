package com.bridabex.goops.database.kiosk

/**
 * A size (with its own price, barcode and captions) that an item offers for one of its assigned
 * recipes.
 */
data class NomeItemRecipeSizeAssoc(
    var id: String,
    var recipeId: String,
    var itemId: String,
    var itemAssignedRecipeId: String,
    var name: String? = null,
    var value: Float? = null,
    var displayOrder: Int? = null,
    var uom: String? = null,
    var isRemoved: Boolean? = false,
    var price: Float? = null,
    var barcode: String? = null,
    var currencyId: String? = null,
    var caption: String? = null,
    var secCaption: String? = null
)
