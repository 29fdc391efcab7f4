package com.bridabex.goops.database.kiosk.result

/**
 * Scale settings of an item's recipe: whether it is sold by weight, its price per unit, currency,
 * reference weight and unit, its barcode and the item's net weight unit.
 */
class ScaleValues(
    var enableForScale: Boolean?,
    var scalePricePerUoM: Double?,
    var scaleCurrencyKey: String?,
    var scaleWeight: Double?,
    var scaleUoM: String?,
    var scaleBarcode: String?,
    var itemNetWeightUom: String?
)
