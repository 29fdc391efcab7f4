/*
 * Holds one location's report submission record and converts it into an entity bound to an
 * inventory key, or into a summary DTO whose dates are ISO 8601 strings. The private key defaults
 * to a random UUID. equals and hashCode cover all seven fields, including that key, so two
 * instances built without an explicit key never compare equal, even when every visible field
 * matches.
 */
package app.inventory3

import inventory.core.toIso8601String
import java.util.Date
import java.util.UUID

class LocationStatus(
    private val key: String = UUID.randomUUID().toString(),
    val locationNumber: String,
    val reportDate: Date,
    val reportKey: String,
    var submittedBy: String,
    var submittedAt: Date,
    var firstSubmittedAt: Date,
) {

    /**
     * Entity 変換
     */
    fun toInventory(inventoryKey: String): app.inventory.entity.LocationStatus {
        // The arguments are positional, so their order must match the entity constructor's. Here
        // reportKey comes before reportDate, which is the reverse of this class's own constructor
        // order.
        return app.inventory.entity.LocationStatus(
            key, inventoryKey, locationNumber, reportKey,
            reportDate, submittedBy, submittedAt, firstSubmittedAt
        )
    }

    /**
     * Summary 変換
     */
    fun toSummary(): app.inventory2.LocationStatusDto {
        // The key is dropped from the summary, and each of the three dates goes through
        // toIso8601String, so the DTO carries only strings for time values.
        return app.inventory2.LocationStatusDto(
            locationNumber, reportKey,
            reportDate.toIso8601String(), submittedBy,
            submittedAt.toIso8601String(), firstSubmittedAt.toIso8601String()
        )
    }

    //---------------------------------------------------------------------------------------------
    // equals & hashCode & toString
    //---------------------------------------------------------------------------------------------
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is LocationStatus) return false

        if(key != other.key) return false
        if(locationNumber != other.locationNumber) return false
        if(reportDate != other.reportDate) return false
        if(reportKey != other.reportKey) return false
        if(submittedBy != other.submittedBy) return false
        if(submittedAt != other.submittedAt) return false
        if(firstSubmittedAt != other.firstSubmittedAt) return false

        return true
    }

    /**
     * Folds the same seven fields that equals compares, multiplying by 31 at each step, so equal
     * instances hash equally. submittedBy, submittedAt and firstSubmittedAt are var and feed the
     * hash. Changing them while the object is a hash-set element or map key makes later lookups
     * miss it.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + locationNumber.hashCode()
        result = 31 * result + reportDate.hashCode()
        result = 31 * result + reportKey.hashCode()
        result = 31 * result + submittedBy.hashCode()
        result = 31 * result + submittedAt.hashCode()
        result = 31 * result + firstSubmittedAt.hashCode()
        return result
    }

    override fun toString(): String {
        return "NomeLocationStatus(" +
                "key=$key, " +
                "locationNumber=$locationNumber, " +
                "reportDate=$reportDate, " +
                "reportKey=$reportKey, " +
                "submittedBy=$submittedBy, " +
                "submittedAt=$submittedAt, " +
                "firstSubmittedAt=$firstSubmittedAt)"
    }
}
