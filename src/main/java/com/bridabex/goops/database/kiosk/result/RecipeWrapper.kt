/*
 * Data class pairing a required recipe with an optional display order.
 */
package com.bridabex.goops.database.kiosk.result

import com.bridabex.goops.database.kiosk.NomeRecipe

data class RecipeWrapper (
        var recipe: NomeRecipe,
        var recipeDisplayOrder: Int? = null
)
