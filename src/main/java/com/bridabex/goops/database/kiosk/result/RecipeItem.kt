package com.bridabex.goops.database.kiosk.result

/**
 * Base of every row a recipe tree shows (items, recipes, ingredients, sizes). selection counts how
 * many times the row is chosen; 0 means not chosen.
 */
open class RecipeItem {
    var selection: Float = 0f
}
