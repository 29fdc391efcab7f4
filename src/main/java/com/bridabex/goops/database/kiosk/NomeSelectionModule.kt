package com.bridabex.goops.database.kiosk

/**
 * A preset selection of a recipe roll (table NomeSelectionModule): how many of a recipe,
 * ingredient or size it picks, and where in the roll.
 */
data class NomeSelectionModule(
    var id: String,
    var quantity: Int? = null,
    var parentId: String? = null,
    var rollId: String? = null,
    var recipeId: String? = null,
    var isRemoved: Boolean? = null,
    var syncStatus: Int? = null,
    var createdDate: Long? = null,
    var updateDate: Long? = null,
    var ingredientId: String? = null,
    var sizeId: String? = null,
    var path: String? = null
)
