package com.bridabex.goops.database.media

/**
 * A category of media files; categories nest through parentId.
 */
data class NomeMediaCategory(
    var id: String,
    var name: String,
    var description: String,
    var isRemoved: Boolean = false,
    var isExpanded: Boolean? = null,
    var parentId: String,
    var storeNumber: String,
    var tenantId: String
)
