package com.bridabex.goops.database.kiosk

/**
 * A row of the NomeFonts table.
 */
data class NomeFonts(
    var id: String?,
    var viewName: String?,
    var regularFontName: String?,
    var regularFontURL: String?,
    var boldFontName: String?,
    var boldFontURL: String?,
    var italicFontName: String?,
    var italicFontURL: String?,
    var boldItalicFontName: String?,
    var boldItalicFontURL: String?,
    var androidSettings: AndroidFontSettings?,
    var tenantId: String?,
    var isRegularDownloaded: Boolean?,
    var isItalicDownloaded: Boolean?,
    var isBoldDownloaded: Boolean?,
    var isBoldItalicDownloaded: Boolean?,
    var isRemoved: Boolean,
    var regularNumberOfAttempts: Int?,
    var italicNumberOfAttempts: Int?,
    var boldNumberOfAttempts: Int?,
    var boldItalicNumberOfAttempts: Int?
) {
    /** The style files still to fetch, built while the fonts download; not stored. */
    var listUrls: ArrayList<FontDownload>? = null

    /** The font names of the four styles that are set, comma separated, for the fonts list. */
    val fontsListFlat: String
        get() = listOfNotNull(regularFontName, boldFontName, italicFontName, boldItalicFontName).joinToString(", ")
}
