/*
 * Gives an ingredient's quantity, unit, display names and order within one recipe.
 */
package com.bridabex.goops.database.kiosk

/**
 * A row of the NomeRecipeIngredientAssoc table.
 */
data class NomeRecipeIngredientAssoc(
    var recipeId: String?,
    var ingredientId: String?,
    var quantity: Float?,
    var uom: String?,
    var displayName: String?,
    var secDisplayName: String?,
    var displayOrder: Int?
) {
    /**
     * Ignored by data-class equality and reset by copy.
     */
    var isRemoved: Boolean? = null
}
