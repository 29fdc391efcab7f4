/*
 * Bundles a product list, prepping items, a string-to-string map and an optional current store
 * into one value.
 */
package com.bridabex.goops.entity

import app.model.Product
import app.model.Store2
import com.bridabex.goops.database.entity.PreppingItemData

data class ProductData(
    val products: ArrayList<Product>,
    val preppingItems: ArrayList<PreppingItemData>,
    val enabledProductsDict: HashMap<String, String>,
    val currentStore: Store2?
)
