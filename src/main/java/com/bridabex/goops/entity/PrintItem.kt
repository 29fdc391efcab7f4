/*
 * A print item with a name, dates and optional print tune overrides, plus barcode, subtitle and
 * extra date fields set after construction.
 */
package com.bridabex.goops.entity

class PrintItem (
    var itemName: String,
    var dates: ArrayList<PrintDate>?,
    var overridePrintTuneX: String?,
    var overridePrintTuneY: String?
){
    /**
     * This gives an empty name, with null dates and null overrides.
     */
    constructor(): this("", null, null, null)
    var itemKey: String = ""
    var userDetailsTitle = "Prepped by"

    var barcode: String? = null
    var subtitle: String? = null
    var extraDate: String? = null
    var extraDateDetails: String? = null
    var extraNameOffset: Int = 0
}
