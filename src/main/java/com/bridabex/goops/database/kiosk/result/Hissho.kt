/*
 * Pairs two non-null recipe id strings that can be reassigned.
 */
package com.bridabex.goops.database.kiosk.result

class Hissho (
    var recipeId: String,
    var assignedRecipeId: String
)
