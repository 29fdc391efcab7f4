package com.bridabex.goops.database.kiosk

/**
 * A row of the NomeLabelSizeDows table.
 */
data class NomeLabelSizeDows(
    var labelSizeId: String?,
    var x: Float?,
    var y: Float?,
    var mon: String?,
    var tue: String?,
    var wed: String?,
    var thu: String?,
    var fri: String?,
    var sat: String?,
    var sun: String?,
    var isRemoved: Boolean?,
    var isDownloaded: Int?
)
