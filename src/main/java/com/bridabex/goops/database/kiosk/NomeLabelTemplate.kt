package com.bridabex.goops.database.kiosk

/**
 * A label template from the menu: its size, the layout json (or the path it was saved to) and
 * whether it has been downloaded.
 */
data class NomeLabelTemplate(
    var id: String? = null,
    var name: String? = null,
    var size: String? = null,
    var json: String? = null,
    var jsonUrl: String? = null,
    var contentIsPath: Boolean? = null,
    var jsonIsPath: Boolean? = null,
    var isLabelDownloaded: Boolean? = null,
    var isRemoved: Boolean = false,
    var numberOfAttempts: Int? = null,
    var commissionRFID: Boolean = false
)
