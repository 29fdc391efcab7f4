package com.bridabex.goops.database.kiosk.result

/**
 * One entry of a recipe node: the row it shows and its place in the node's order.
 */
class RecipeModel(
    var recipeItem: RecipeItem? = null,
    var displayOrder: Int? = null
)
