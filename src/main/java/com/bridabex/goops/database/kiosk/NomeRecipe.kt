/*
 * Carries names in two languages, a nutrition panel id, net weight and serving size with units,
 * type id, minimum and maximum selection counts and includeInRecipeComposition; every constructor
 * field defaults to null, so NomeRecipe() builds an empty recipe.
 */
package com.bridabex.goops.database.kiosk

/**
 * A recipe: a named group of ingredients or other recipes that items are built from.
 */
data class NomeRecipe(
    var id: String? = null,
    var tenantId: String? = null,
    var printName: String? = null,
    var displayName: String? = null,
    var nutritionalPanelId: String? = null,
    var netWeightValue: String? = null,
    var netWeight: Float? = null,
    var netWeightUom: String? = null,
    var secPrintName: String? = null,
    var secDisplayName: String? = null,
    var displayMessage: String? = null,
    var typeId: Int? = null,
    var imageUrl: String? = null,
    var minSelection: Int? = null,
    var maxSelection: Int? = null,
    var servingSize: Float? = null,
    var uom: String? = null,
    var includeInRecipeComposition: Boolean? = null
) {
    /**
     * Outside the constructor, so equality, hashCode and copy ignore it.
     */
    var isRemoved: Boolean? = null
}
