package com.bridabex.goops.database.kiosk

/**
 * A row of the NomeItemExtraAssoc table.
 */
data class NomeItemExtraAssoc(
    var extraId: String?,
    var itemId: String?,
    var variantParentId: String?,
    var order: Int?,
    var isRequired: Boolean?,
    var isRemoved: Boolean
)
