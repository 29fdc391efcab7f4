package com.bridabex.goops.database.kiosk

/**
 * A nutrient a nutrition panel can list, with its recommended daily value (table
 * NomeNutritionalFactDetail).
 */
data class NomeNutritionalFactDetail(
    var id: String,
    var dailyValue: Int? = null,
    var name: String? = null,
    var isRemoved: Boolean = false
)
