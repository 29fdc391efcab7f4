package com.bridabex.goops.printer

import app.format.LabelFormats

/*
    The container for the basic info of a printer device
 */
data class TBDeviceInfo(
    var name: String?,
    var host: String,
    var location: String?,
    var PRID: Int?
) {
    /**
     * These are declared outside the constructor, so equals, hashCode, toString and copy ignore
     * them.
     */
    var labelType: LabelFormats.MediaType? = null
    var leftPRID: Int? = null
    var rightPRID: Int? = null
}
