package com.bridabex.goops.scale.entities

/**
 * A type that scale models belong to, by name.
 */
data class ScaleModelType(
    var id: String? = null,
    var typeName: String? = null,
    var isRemoved: Boolean? = null
)
