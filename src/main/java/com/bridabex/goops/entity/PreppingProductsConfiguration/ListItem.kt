/*
 * Pairs a named item with two ShelfLife values, a current and a maximum.
 */
package com.bridabex.goops.entity.PreppingProductsConfiguration

import app.util4.ShelfLife

class ListItem(
    var itemName: String,
    var itemValue: ShelfLife,
    var itemMaxValue: ShelfLife
)
