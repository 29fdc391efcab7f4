/*
 * Holds a named group of count items; both fields default to empty.
 */
package com.bridabex.goops.entity

data class PreppingItemsGroupForCounts(
    var groupName: String = "",
    var items: ArrayList<PreppingItemDataForCounts> = arrayListOf()
)
