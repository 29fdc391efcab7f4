/*
 * Groups one PreppingItemData record with its mutable list of ListItem children; as a data class
 * it compares by both fields.
 */
package com.bridabex.goops.entity.PreppingProductsConfiguration

import com.bridabex.goops.database.entity.PreppingItemData

import java.util.ArrayList

data class NestedListItem(
    val preppingItemData: PreppingItemData,
    val items: ArrayList<ListItem>
)
