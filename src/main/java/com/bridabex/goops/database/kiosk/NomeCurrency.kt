package com.bridabex.goops.database.kiosk

/**
 * A currency prices refer to (table NomeCurrency); code is its ISO code.
 */
data class NomeCurrency(
    var id: String,
    var currency: String? = null,
    var code: String? = null,
    var isRemoved: Boolean? = null
)
