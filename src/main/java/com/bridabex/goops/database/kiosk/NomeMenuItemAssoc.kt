package com.bridabex.goops.database.kiosk

/**
 * Places an item variant (optionally one size of it) on a menu, with its price and positions
 * (table NomeMenuItemAssoc).
 */
data class NomeMenuItemAssoc(
    var id: String,
    var itemId: String,
    var variantParentId: String,
    var menuId: String,
    var price: Float? = null,
    var unitPrice: String? = null,
    var section: Int? = null,
    var position: Int? = null,
    var positionSecondary: Int? = null,
    var sizeId: String? = null,
    var barcode: String? = null,
    var isRemoved: Boolean = false
)
