package com.bridabex.goops.database.kiosk

/**
 * The ingredients and allergens text of one part of a label, with its gross net weight and the
 * factor it is scaled by; labels list the parts heaviest first.
 */
data class IngredientsAllergensWithFactor(
    var ingredientsAllergens: String? = null,
    var grossNetWeight: Float? = null,
    var factor: Float? = null
)
