package com.bridabex.goops.database.kiosk

/**
 * A row of the NomeLabelSizeAssoc table.
 */
data class NomeLabelSizeAssoc(
    var labelTemplateId: String?,
    var labelSizeId: String?,
    var mainSize: Boolean?,
    var isRemoved: Boolean?
)
