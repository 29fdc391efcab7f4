/*
 * Carries one report as flat fields, with its status kept as an Int code, and builds the
 * BriroBexReport model from them in toModel.
 */
package app.inventory.entity

import app.inventory3.BriroBexReport
import app.model3.ItemStatus
import java.util.Date

data class BriroBexReportEntity(
    val key: String,
    val eveningCountKey: String?,
    val morningCountKey: String?,
    val throwAwayCountKey: String?,
    val carryOverCountKey: String?,
    val tenantId: String,
    val storeNumber: String,
    val locationNumber: String,
    val reportDate: Date,
    val dueDate: Date,
    val status: Int,
    val submittedAt: Date?,
    val submittedBy: String?,
    val syncStatus: Int,
    val createdDate: Date,
    val updatedDate: Date
) {

    // The count references between locationNumber and reportDate keep the model's defaults.
    fun toModel(): BriroBexReport {
        // The first four values go by position, so they must stay in the order of the model's
        // first four parameters; status is decoded through ItemStatus.fromValue.
        return BriroBexReport(
            key, tenantId, storeNumber, locationNumber,
            reportDate = reportDate, dueDate = dueDate, status = ItemStatus.fromValue(status),
            submittedAt = submittedAt, submittedBy = submittedBy, syncStatus = syncStatus,
            createdDate = createdDate, updatedDate = updatedDate
        )
    }
}
