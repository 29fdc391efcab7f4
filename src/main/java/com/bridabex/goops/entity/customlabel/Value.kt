/*
 * Holds a number as a string plus an optional percentage.
 */
package com.bridabex.goops.entity.customlabel

data class Value(
    var value: String? = null,
    var percentage: Float? = null
) {
    /**
     * Returns a new Value with both fields multiplied by factor, e.g. "2.5" with 2 gives "5.0"; a
     * non-numeric string becomes null, and a null factor or 1 returns this same object.
     */
    fun getDualValue(factor: Int?) =
        if (factor != null && factor != 1) {
            Value(
                value?.toDoubleOrNull()?.times(factor)?.toString(),
                percentage?.times(factor)
            )
        } else this
}
