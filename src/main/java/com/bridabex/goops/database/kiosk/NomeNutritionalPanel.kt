package com.bridabex.goops.database.kiosk

/**
 * A nutrition panel of an item, recipe or ingredient (table NomeNutritionalPanel). factValues is
 * the JSON of its facts, read by NutritionalFacts.
 */
data class NomeNutritionalPanel(
    var id: String,
    var servingPerContainer: String? = null,
    var servingSize: String? = null,
    var calories: String? = null,
    var ingredients: String? = null,
    var allergens: String? = null,
    var factValues: String? = null,
    var isRemoved: Boolean = false
)
