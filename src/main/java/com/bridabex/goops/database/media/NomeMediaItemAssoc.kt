package com.bridabex.goops.database.media

/**
 * A row of the NomeMediaItemAssoc table.
 */
data class NomeMediaItemAssoc(
    var mediaId: String?,
    var itemId: String?,
    var variantParentId: String?,
    var isRemoved: Boolean
)
