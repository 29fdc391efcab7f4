/*
 * Report storage queried by report date plus tenant, store and location.
 */
package print.labels

import androidx.lifecycle.LiveData
import java.util.Date

interface ReportRepository {
    suspend fun hasReport(reportDate: Date, tenantId: String, storeNumber: String, locationNumber: String): Boolean

    /**
     * Unlike the other lookups this is not suspending; it returns LiveData that observers watch
     * for changes.
     */
    fun observeItems(
        reportDate: Date,
        tenantId: String,
        storeNumber: String,
        locationNumber: String
    ): LiveData<List<PrintedItem>>

    suspend fun getNextReportDate(
        tenantId: String,
        storeNumber: String,
        locationNumber: String,
        reportDate: Date,
        earliestReportDate: Date
    ): Date?

    suspend fun getItems(reportDate: Date, tenantId: String, storeNumber: String, locationNumber: String): List<PrintedItem>

    /**
     * Takes no date or store arguments, unlike every other query here.
     */
    suspend fun hasUnsent(): Boolean

    /**
     * Narrows a report date's items to those submitted after the given date.
     */
    suspend fun getItemsSubmittedAfter(
        reportDate: Date,
        submittedDate: Date,
        tenantId: String,
        storeNumber: String,
        locationNumber: String
    ): List<PrintedItem>

    /**
     * Returns a nullable Date that callers must check.
     */
    suspend fun getEarliestReportDate(
        tenantId: String,
        storeNumber: String,
        locationNumber: String,
        reportDate: Date
    ): Date?
}
