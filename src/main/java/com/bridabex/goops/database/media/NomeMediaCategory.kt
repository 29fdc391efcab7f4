package com.bridabex.goops.database.media

/**
 * A category of media files; categories nest through parentId (null for a top category).
 */
data class NomeMediaCategory(
    var id: String,
    var name: String,
    var description: String,
    var isRemoved: Boolean = false,
    var isExpanded: Boolean? = null,
    var parentId: String?,
    var storeNumber: String,
    var tenantId: String
) {
    /** The child categories, attached when the category tree is built; not a column. */
    var subCategory: ArrayList<NomeMediaCategory>? = null
}
