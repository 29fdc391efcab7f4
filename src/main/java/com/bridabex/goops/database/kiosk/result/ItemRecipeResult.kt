/*
 * Holds a recipe with the display names, print names, display order, size factor and scale values
 * an item assigns to it; every field is nullable and defaults to null.
 */
package com.bridabex.goops.database.kiosk.result

import com.bridabex.goops.database.kiosk.NomeRecipe

class ItemRecipeResult (
    var recipe: NomeRecipe? = null,
    var itemAssignedRecipeId: String? = null,
    var itemAssignedDisplayName: String? = null,
    var itemAssignedSecDisplayName: String? = null,
    var itemAssignedPrintName: String? = null,
    var itemAssignedSecPrintName: String? = null,
    var recipeDisplayOrder: Int? = null,
    var sizeFactor: Float? = null,
    var scaleValues: ScaleValues? = null
): RecipeItem()
