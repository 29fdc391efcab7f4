/*
 * Record tying a GTIN and request id to an optional report and date, plus sync status codes.
 */
package com.bridabex.goops.database.kiosk

data class EPC(
    var id: String,
    var reportId: String? = null,
    var date: Long? = null,
    var gtin: String,
    var requestId: String,
    var syncStatus: Int? = 0,
    var deviceSyncStatus: Int? = 0,
    var atmaSyncStatus: Int? = null,
    var isRemoved: Boolean = false
)
