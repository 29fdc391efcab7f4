/*
 * Describes one font file to fetch; it starts as not downloaded and of regular type.
 */
package com.bridabex.goops.database.kiosk

data class FontDownload (
    var fontName: String? = null,

    var fontUrl: String? = null,

    var isDownloaded: Boolean? = false,

    var fontType: FontDownloadType? = FontDownloadType.REGULAR
)
