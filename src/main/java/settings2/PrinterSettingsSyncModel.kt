/*
 * Sync record of printer settings linked to a printer through syncedPrintersKey, with side id,
 * label defaults, label size key, sensor type and a removal flag. The two timestamps and the store
 * number are passed up to BaseSyncModelUTC.
 */
package settings2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.bridabex.goops.database.entity.sync.BaseSyncModelUTC

data class PrinterSettingsSyncModel(
    val key: String,
    val syncedPrintersKey: String,
    val sideId: String,
    val defaultContinuous: Boolean?,
    val defaultCustomLabels: Boolean?,
    @Expose
    @SerializedName("defaultLabelSize")
    val isDefaultForLabeling: Boolean?,
    val defaultPrepping: Boolean?,
    val labelSizeKey: String?,
    val sensorType: String?,
    val isRemoved: Boolean,
    val currentUpdatedDate: Long?,
    val currentCreatedDate: Long?,
    val currentStoreNumber: String,
): BaseSyncModelUTC(currentUpdatedDate, currentCreatedDate, currentStoreNumber) {

    /**
     * Prints isDefaultForLabeling under its property name, not its JSON name; non-null strings are
     * quoted and nullable ones printed bare.
     */
    override fun toString(): String {
        return "PrinterSettingsSyncModel(key='$key', syncedPrintersKey='$syncedPrintersKey', sideId='$sideId', " +
                "defaultContinuous=$defaultContinuous, defaultCustomLabels=$defaultCustomLabels, " +
                "isDefaultForLabeling=$isDefaultForLabeling, defaultPrepping=$defaultPrepping, " +
                "labelSizeKey=$labelSizeKey, sensorType=$sensorType, isRemoved=$isRemoved, " +
                "currentUpdatedDate=$currentUpdatedDate, currentCreatedDate=$currentCreatedDate, " +
                "currentStoreNumber='$currentStoreNumber')"
    }
}
