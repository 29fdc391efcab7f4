/*
 * Data class that pairs a recipe with display names, factors and order, all nullable, as a
 * RecipeItem; equality compares these constructor fields.
 */
package com.bridabex.goops.database.kiosk.result

import com.bridabex.goops.database.kiosk.NomeRecipe

data class RecipeRecipeResult (
        var recipe: NomeRecipe? = null,
        var recipeDisplayName: String? = null,
        var recipeSecDisplayName: String? = null,
        var recipeAssocFactor: Float? = null,
        var recipeAssocFactorUom: String? = null,
        var recipeBasicFactor: Float? = null,
        var recipeDisplayOrder: Int? = null
): RecipeItem()
