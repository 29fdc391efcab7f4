/*
 * Holds the stored submission record for one location's report: who sent it and when it was first
 * and last submitted. It maps to the domain status with every field except inventoryKey.
 */
package app.inventory.entity


import java.util.Date

data class LocationStatus(
        val key: String,
        val inventoryKey: String,
        val locationNumber: String,
        val reportKey: String,
        val reportDate: Date,
        val submittedBy: String,
        val submittedAt: Date,
        val firstSubmittedAt: Date) {

    fun toDomain() = app.inventory3.LocationStatus(
            key = key,
            locationNumber = locationNumber,
            reportDate = reportDate,
            reportKey = reportKey,
            submittedBy = submittedBy,
            submittedAt = submittedAt,
            firstSubmittedAt = firstSubmittedAt
    )
}
