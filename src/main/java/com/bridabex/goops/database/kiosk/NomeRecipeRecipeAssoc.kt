/*
 * Nests assignedRecipeId inside recipeId, scaled by factor in factorUom, with its own display
 * names and order.
 */
package com.bridabex.goops.database.kiosk

/**
 * A row of the NomeRecipeRecipeAssoc table.
 */
data class NomeRecipeRecipeAssoc(
    var recipeId: String?,
    var assignedRecipeId: String?,
    var factor: Float?,
    var displayName: String?,
    var secDisplayName: String?,
    var factorUom: String?,
    var displayOrder: Int?
) {
    var isRemoved: Boolean? = null
}
