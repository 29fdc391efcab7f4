package com.bridabex.goops.database.kiosk

/**
 * A named price of an item on one menu (table NomeMenuItemPrice).
 */
data class NomeMenuItemPrice(
    var id: String,
    var menuId: String,
    var itemId: String,
    var price: Float? = null,
    var tenantId: String? = null,
    var name: String? = null,
    var secName: String? = null,
    var barcode: String? = null,
    var displayOrder: Int? = null,
    var currencyId: String,
    var isRemoved: Boolean? = null
)
