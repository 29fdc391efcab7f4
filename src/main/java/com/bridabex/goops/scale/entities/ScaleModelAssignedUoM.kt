package com.bridabex.goops.scale.entities

/**
 * A unit of measure, by its symbol, that a scale model can weigh in.
 */
data class ScaleModelAssignedUoM(
    var id: String? = null,
    var scaleModelKey: String? = null,
    var uoMSymbol: String? = null,
    var isRemoved: Boolean? = null
)
