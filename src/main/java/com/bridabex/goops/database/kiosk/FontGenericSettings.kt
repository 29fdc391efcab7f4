/*
 * Optional spacing, padding and vertical offset values for one font style; font padding is off by
 * default.
 */
package com.bridabex.goops.database.kiosk

data class FontGenericSettings(
    var letterSpacing: Float? = null,
    var lineSpacing: Float? = null,
    var includeFontPadding: Boolean? = false,
    var topPaddingValue: Float? = null,
    var translationVertical: Float? = null,
)
