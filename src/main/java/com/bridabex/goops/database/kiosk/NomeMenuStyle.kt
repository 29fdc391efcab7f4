package com.bridabex.goops.database.kiosk

/**
 * A row of the NomeMenuStyle table.
 */
data class NomeMenuStyle(
    var id: String?,
    var bgColor: String?,
    var txtColor: String?,
    var isBold: Boolean?,
    var isItalic: Boolean?,
    var isUnderline: Boolean?,
    var isRemoved: Boolean
)
