/*
 * Holds a location's report status from JSON and converts it into LocationStatus. The conversion
 * requires a report date and fills other missing values with an empty string or the current time.
 */
package app.inventory2

import com.google.gson.annotations.SerializedName
import inventory.core.parseIso8601
import app.inventory3.LocationStatus
import java.util.Date

data class LocationStatusDto(
    @SerializedName("locationNumber") val locationNumber: String,
    @SerializedName("reportKey") val reportKey: String?,
    @SerializedName("reportDate") val reportDate: String?,
    @SerializedName("submittedBy") val submittedBy: String?,
    @SerializedName("submittedAt") val submittedAt: String?,
    @SerializedName("firstSubmittedAt") val firstSubmittedAt: String?
) {
    fun toLocationStatus(): LocationStatus? {
        val dateStr = reportDate ?: return null
        // A blank date such as "  " counts as missing and also yields null.
        if (dateStr.isBlank()) return null

        val key = reportKey ?: ""

        val reportDt = dateStr.parseIso8601() ?: Date()
        val submitBy = submittedBy ?: ""
        val submitAt = submittedAt.parseIso8601() ?: Date()
        // The first submission time falls back to submittedAt, then to the current time. With
        // firstSubmittedAt null and a valid submittedAt, both fields get the same instant.
        val firstAt = (firstSubmittedAt ?: submittedAt).parseIso8601() ?: Date()

        return LocationStatus(
            locationNumber = locationNumber,
            reportDate = reportDt,
            reportKey = key,
            submittedBy = submitBy,
            submittedAt = submitAt,
            firstSubmittedAt = firstAt
        )
    }

    override fun toString(): String {
        return "NomeLocationStatusDto(locationNumber=$locationNumber, reportKey=$reportKey, " +
            "reportDate=$reportDate, submittedBy=$submittedBy, submittedAt=$submittedAt, " +
            "firstSubmittedAt=$firstSubmittedAt)"
    }
}
