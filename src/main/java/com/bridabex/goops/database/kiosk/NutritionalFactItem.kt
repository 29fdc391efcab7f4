package com.bridabex.goops.database.kiosk

/**
 * One part of a label's nutrition facts: the item or recipe it comes from, its nutrition panel,
 * its net weight and the factor the panel's values are scaled by.
 */
data class NutritionalFactItem(
    var itemName: String? = null,
    var nutritionalPanelId: String? = null,
    var netWeight: Float? = null,
    var factor: Float? = null
)
