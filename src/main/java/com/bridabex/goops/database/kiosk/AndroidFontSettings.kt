/*
 * Groups optional font tuning for each style; any style left unset stays null.
 */
package com.bridabex.goops.database.kiosk

data class AndroidFontSettings(
    var regular: FontGenericSettings? = null,
    var bold: FontGenericSettings? = null,
    var italic: FontGenericSettings? = null,
    var boldItalic: FontGenericSettings? = null
)
