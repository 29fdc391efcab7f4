package com.bridabex.goops.database.kiosk

/**
 * One line of a nutrition panel (table NomeNutritionalFact): the nutrient (a
 * NomeNutritionalFactDetail), its amount and daily-value percentage. simplified lines also show
 * on the short panel.
 */
data class NomeNutritionalFact(
    var id: String,
    var nutritionalPanelId: String? = null,
    var nutritionalFactDetailId: String? = null,
    var value: String? = null,
    var dailyValue: String? = null,
    var simplified: Boolean = false,
    var isRemoved: Boolean = false
)
