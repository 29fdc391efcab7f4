package com.bridabex.goops.database.kiosk.result

import com.bridabex.goops.database.kiosk.NomeIngredient

/**
 * An ingredient of a recipe with the names, quantity, order and unit its recipe assigns to it.
 */
data class RecipeIngredientResult(
    var ingredient: NomeIngredient? = null,
    var ingredientDisplayName: String? = null,
    var ingredientSecDisplayName: String? = null,
    var ingredientAssocQuantity: Float? = null,
    var ingredientAssocOrder: Int? = null,
    var sizeFactor: Float? = null,
    var ingredientAssocUom: String? = null
) : RecipeItem() {
    /** The ingredient's quantity in the recipe scaled by the chosen size, or null without a quantity. */
    val calculatedNetWeightValue: Float?
        get() = ingredientAssocQuantity?.let { it * (sizeFactor ?: 1f) }
}
