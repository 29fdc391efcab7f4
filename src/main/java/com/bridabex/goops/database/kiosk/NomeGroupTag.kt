package com.bridabex.goops.database.kiosk

/**
 * A tag (for example an allergen group) that items, recipes, ingredients and extras carry
 * (table NomeGroupTag).
 */
data class NomeGroupTag(
    var id: String,
    var name: String? = null,
    var description: String? = null,
    var isPrintable: Boolean? = null,
    var storeNumber: String? = null,
    var tenantId: String? = null,
    var ranking: Int? = null,
    var isRemoved: Boolean? = null
)
