package com.bridabex.goops.entity

import com.bridabex.goops.database.entity.PreppingItemData

/**
 * A filter of the prepping list: its title, its options, and the rule that tells whether an item
 * passes with the options given.
 */
class FilterItem(
    val title: String,
    val filterCriteria: (PreppingItemData, List<FilterOption>) -> Boolean
) {
    val items: ArrayList<FilterOption> = ArrayList()
    var allowMultiple: Boolean = false
    var allowAtLeastOneSelection: Boolean = true

    /** True while every option is in its default state, i.e. the filter filters nothing extra. */
    val isDefaultSelected: Boolean
        get() = items.all { it.isSelected == it.isDefault }
}
