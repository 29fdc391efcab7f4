package com.bridabex.goops.database.kiosk

/**
 * A row of the NomeItemGroupTagAssoc table.
 */
data class NomeItemGroupTagAssoc(
    var variantParentId: String?,
    var groupTagId: String?
) {
    var isRemoved: Boolean? = null
}
