/*
 * Immutable serving display settings; showAbout has no default and must be supplied.
 */
package com.bridabex.goops.entity.nutritionInfo

data class RaccData(
    val isDual: Boolean = false,
    val factor: Int? = null,
    val servingDisplayName: String? = null,
    val showAbout: Boolean,
    val hideNetWeightValue: Boolean = false,
)
