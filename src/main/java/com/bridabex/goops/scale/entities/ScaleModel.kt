package com.bridabex.goops.scale.entities

/**
 * A scale model of one scale model type.
 */
data class ScaleModel(
    var id: String? = null,
    var scaleModelTypeKey: String? = null,
    var modelName: String? = null,
    var isRemoved: Boolean? = null
)
