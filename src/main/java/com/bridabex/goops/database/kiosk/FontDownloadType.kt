package com.bridabex.goops.database.kiosk

/**
 * Which face of a font family a download holds.
 */
enum class FontDownloadType {
    REGULAR,
    ITALIC,
    BOLD,
    BOLDITALIC
}
