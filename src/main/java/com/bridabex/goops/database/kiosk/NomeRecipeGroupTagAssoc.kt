package com.bridabex.goops.database.kiosk

/**
 * A row of the NomeRecipeGroupTagAssoc table.
 */
data class NomeRecipeGroupTagAssoc(
    var recipeKey: String?,
    var groupTagId: String?
) {
    var isRemoved: Boolean? = null
}
