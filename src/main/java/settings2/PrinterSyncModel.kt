/*
 * Sync record for one printer, covering its address, port, MAC, model, model id, name and a
 * removal flag. The two timestamps and the store number are passed up to BaseSyncModelUTC.
 */
package settings2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.bridabex.goops.database.entity.sync.BaseSyncModelUTC

/**
 * In JSON, printerType maps to printerModel and printerTypeId to printerModelId; only
 * printerTypeId is non-null.
 */
data class PrinterSyncModel(
    val key: String,
    val address: String,
    val extraParams: String?,
    val networkMacAddress: String?,
    val portNumber: String?,
    @Expose
    @SerializedName("printerModel")
    val printerType: String?,
    @Expose
    @SerializedName("printerModelId")
    val printerTypeId: String,
    val printerName: String?,
    val isRemoved: Boolean,
    val currentUpdatedDate: Long?,
    val currentCreatedDate: Long?,
    val currentStoreNumber: String,
): BaseSyncModelUTC(
    currentUpdatedDate,
    currentCreatedDate,
    currentStoreNumber,
) {

    /**
     * extraParams is printed as its raw string; non-null strings are quoted and nullable ones are
     * printed bare.
     */
    override fun toString(): String {
        return "PrinterSyncModel(key='$key', address='$address', extraParams=$extraParams, " +
                "networkMacAddress=$networkMacAddress, portNumber=$portNumber, printerType=$printerType, " +
                "printerTypeId='$printerTypeId', printerName=$printerName, isRemoved=$isRemoved, " +
                "currentUpdatedDate=$currentUpdatedDate, currentCreatedDate=$currentCreatedDate, " +
                "currentStoreNumber='$currentStoreNumber')"
    }
}
