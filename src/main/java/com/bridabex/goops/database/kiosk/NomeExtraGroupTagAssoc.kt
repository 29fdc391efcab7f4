package com.bridabex.goops.database.kiosk

/**
 * A row of the NomeExtraGroupTagAssoc table.
 */
data class NomeExtraGroupTagAssoc(
    var extraId: String?,
    var groupTagId: String?
) {
    var isRemoved: Boolean? = null
}
