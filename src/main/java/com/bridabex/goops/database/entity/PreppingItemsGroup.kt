package com.bridabex.goops.database.entity

import android.content.Context

/**
 * The prepping items of one category. groupKey is the category key; groupName is shown. Groups
 * sort by groupName.
 */
data class PreppingItemsGroup(
    var groupName: String?,
    var items: ArrayList<PreppingItemData> = ArrayList(),
    var groupKey: String? = null
) : Comparable<PreppingItemsGroup> {

    /**
     * Wraps each item of the product group for the given activity ("Prepping" or "Thawing").
     */
    constructor(group: ProductGroup, activity: String, context: Context) :
        this(group.name, ArrayList(group.items.orEmpty().map { PreppingItemData(it, activity, context) }))

    override fun compareTo(other: PreppingItemsGroup): Int = compareValues(groupName, other.groupName)
}
