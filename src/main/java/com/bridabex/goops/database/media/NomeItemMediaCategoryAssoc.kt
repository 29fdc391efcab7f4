package com.bridabex.goops.database.media

/**
 * A row of the NomeItemMediaCategoryAssoc table.
 */
data class NomeItemMediaCategoryAssoc(
    var mediaCategoryId: String?,
    var itemId: String?,
    var variantParentId: String?,
    var isRemoved: Boolean
)
