package com.bridabex.goops.nome.models

/**
 * A row of the NomeBatch table: a named set of menu items printed together.
 */
data class NomeBatchEntity(
    var id: String,
    var menuId: String,
    var name: String,
    var isRemoved: Boolean? = false,
    var displayOrder: Int? = null
)
