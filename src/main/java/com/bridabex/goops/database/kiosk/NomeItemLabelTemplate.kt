package com.bridabex.goops.database.kiosk

/**
 * A row of the NomeItemLabelTemplate table.
 */
data class NomeItemLabelTemplate(
    var id: String?,
    var itemKey: String?,
    var variantParentId: String?,
    var labelTemplateKey: String?,
    var sortOrder: Int?,
    var isDual: Boolean,
    var isRemoved: Boolean
)
