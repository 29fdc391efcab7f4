package com.bridabex.goops.entity

/**
 * One choice of a FilterItem. isDefault marks the options selected when the filter is reset.
 */
open class FilterOption(
    val name: String,
    var isSelected: Boolean = false,
    val isDefault: Boolean = false
)
