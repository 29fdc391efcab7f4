/*
 * Row model for one printed entry, pairing product and report data with formatted print and expiry
 * times. groupedData starts empty and holds per-EPC entries.
 */
package com.bridabex.goops.entity

import util.formatDateTimeAt

class EPCDataDisplay(
    val id: String,
    val productName: String?,
    val variantParentName: String?,
    val printDate: Long,
    val expiryDate: Long,
    val atmaSyncStatus: Int?,
    val syncStatus: Int? = 0,
    val reportId: String,
    val gtin: String
) {
    var groupedData: ArrayList<EPCDataDisplayGrouped> = arrayListOf()

    fun getItemName(): String? {
        // Only an empty product name falls back to the variant parent name; a null product name is
        // returned as null.
        if (productName?.isEmpty() == true) {
            return variantParentName
        }
        return productName
    }

    fun getExpiryDateString(): String {
        return formatDateTimeAt(expiryDate)
    }

    fun getPrintDateString(): String {
        return formatDateTimeAt(printDate)
    }
}
