/*
 * Holds an optional name and symbol, used as the uom of a NutritionalFactModel.
 */
package com.bridabex.goops.entity.customlabel

data class Uom(
    var name: String? = null,
    var symbol: String? = null
)
