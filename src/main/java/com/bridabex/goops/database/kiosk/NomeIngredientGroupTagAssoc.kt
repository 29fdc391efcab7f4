package com.bridabex.goops.database.kiosk

/**
 * A row of the NomeIngredientGroupTagAssoc table.
 */
data class NomeIngredientGroupTagAssoc(
    var ingredientId: String?,
    var groupTagId: String?
) {
    var isRemoved: Boolean? = null
}
