/*
 * Holds the number of report occurrences for one tenant's store location on one report date.
 */
package app.inventory.entity

import java.util.Date

data class ReportOccurrence(
        val tenantId: String,
        val storeNumber: String,
        val locationNumber: String,
        val reportDate: Date,
        val numberOfOccurrences: Int)
