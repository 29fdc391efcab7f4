package com.bridabex.goops.entity

/**
 * A filter option that carries the value items are matched against (for example a shelf life
 * in hours).
 */
class FilterOptionWithValue(name: String, val value: Any?) : FilterOption(name)
