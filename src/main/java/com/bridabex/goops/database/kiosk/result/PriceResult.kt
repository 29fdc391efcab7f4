package com.bridabex.goops.database.kiosk.result

/**
 * A price of a menu item (or of one recipe size) with its names, barcode and currency code.
 */
class PriceResult(
    var id: String? = null,
    var variantParentId: String? = null,
    var name: String? = null,
    var secName: String? = null,
    var caption: String? = null,
    var secCaption: String? = null,
    var price: Float? = null,
    var barcode: String? = null,
    var currency: String? = null,
    var displayOrder: Int? = null
)
