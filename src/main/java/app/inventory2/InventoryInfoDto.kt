/*
 * Holds the Gson-mapped header of an inventory report and turns it, together with its details
 * payload, into an InventoryReport. toInventoryModel takes the tenant id from the caller, because
 * the header carries none. It parses the ISO 8601 date strings, maps the numeric type and the
 * string origin and product type through the fromValue lookups, and converts each item and
 * location status with its own converter. Only part of the header reaches the report: the device,
 * app build, template, POS and file fields are held here but never copied.
 */
package app.inventory2

import app.inventory3.InventoryReport
import app.model3.ItemType
import app.model3.Origin
import app.model3.StockType
import com.google.gson.annotations.SerializedName
import inventory.core.parseIso8601

/**
 * Gson fills these properties by reflection without running the constructor, so a key missing from
 * the JSON can leave even a property declared non-null holding null at runtime.
 */
data class InventoryInfoDto(
    @SerializedName("storeNumber")
    val storeNumber: String,
    @SerializedName("inventoryType")
    val inventoryType: String,
    @SerializedName("key")
    val key: String,
    @SerializedName("deviceName")
    val deviceName: String,
    @SerializedName("itemCount")
    val itemCount: Int,
    @SerializedName("productType")
    val productType: String?,
    @SerializedName("feature")
    val feature: String?,
    @SerializedName("platformAndBuild")
    val platformAndBuild: String,
    @SerializedName("platform")
    val platform: String,
    @SerializedName("appBuild")
    val appBuild: String,
    @SerializedName("appVersion")
    val appVersion: String,
    @SerializedName("suffix")
    val suffix: String,
    @SerializedName("type")
    val type: Int,
    @SerializedName("templateKey")
    val templateKey: String?,
    @SerializedName("templateName")
    val templateName: String?,
    @SerializedName("isPOSConfigured")
    val isPOSConfigured: Boolean,
    @SerializedName("templateRepetitionType")
    val templateRepetitionType: Int,
    @SerializedName("timeZone")
    val timeZone: String,
    @SerializedName("uploadDate")
    val uploadDate: String?,
    @SerializedName("deadlineDate")
    val deadlineDate: String,
    @SerializedName("creationDate")
    val creationDate: String,
    @SerializedName("modificationDate")
    val modificationDate: String,
    @SerializedName("cutoffDate")
    val cutoffDate: String,
    @SerializedName("effectiveDate")
    val effectiveDate: String?,
    @SerializedName("hasServerConflict")
    val hasServerConflict: Boolean,
    @SerializedName("origin")
    val origin: String,
    @SerializedName("invoiceNumber")
    val invoiceNumber: String?,
    @SerializedName("transferToDistId")
    val transferToDistId: Int?,
    @SerializedName("transferToStoreNumber")
    val transferToStoreNumber: String,
    @SerializedName("recipientName")
    val recipientName: String,
    @SerializedName("receivingUsersName")
    val receivingUsersName: String,
    @SerializedName("fileURL")
    val fileURL: String,
    @SerializedName("inventoryDetailedFile")
    val inventoryDetailedFile: String?,
    @SerializedName("inventorySummarizedFile")
    val inventorySummarizedFile: String?
) {

    // Combines this header with the separately fetched details into one report. Returns null when
    // the deadline or cutoff date does not parse. A missing item or status list becomes an empty mutable
    // list, and entries whose conversion yields null are dropped.
    fun toInventoryModel(tenantId: String, inventoryDetailsDto: InventoryDetailsDto): InventoryReport? {
        // Both required dates are checked first, so no items are converted for a report that would
        // be discarded anyway.
        val deadlineDate = parseIso8601(this.deadlineDate) ?: return null
        val cutoffDate = parseIso8601(this.cutoffDate) ?: return null
        val key = this.key
        val storeNumber = this.storeNumber
        // Whatever fromValue returns for an unrecognised code is passed on unchanged; nothing here
        // rejects it.
        val stockType = StockType.fromValue(this.type)
        val origin = Origin.fromValue(this.origin)
        // Unlike the deadline and cutoff dates, the upload date's parse result goes straight into
        // the report and never ends the conversion.
        val uploadDate = parseIso8601(this.uploadDate)
        val productType = ItemType.fromValue(this.productType)
        // takeIf { it != null } is only a null check, so a null feature becomes "inventory" and
        // any non-null value, blank included, is kept.
        val feature = this.feature.takeIf { it != null } ?: "inventory"
        // The report date comes only from the first location status. If the list is null or empty,
        // or that entry has no report date, the result is null, and later statuses are never
        // consulted.
        val reportDate = inventoryDetailsDto.locationStatuses?.let {
            it.firstOrNull()?.let { locationStatusDto ->
                locationStatusDto.reportDate?.let { reportDateString ->
                    parseIso8601(reportDateString)
                }
            }
        }
        // Map Inventory Items
        val inventoryItems =
            inventoryDetailsDto.nomeItems?.mapNotNull { itemDto ->
                itemDto.toInventoryItem()
            }?.toMutableList()
                ?: arrayListOf()

        // Map Location Statuses
        val locationStatuses = inventoryDetailsDto.locationStatuses?.mapNotNull { statusDto ->
            statusDto.toLocationStatus()
        }?.toMutableList()
            ?: arrayListOf()
        val transferToDistId = this.transferToDistId
        val transferToStoreNumber = this.transferToStoreNumber
        val recipientName = this.recipientName
        // The optional effective date is stored on the report as fixedEffectiveDate, and its parse
        // result is passed through like the upload date.
        val fixedEffectiveDate = parseIso8601(this.effectiveDate)


        // Apart from the tenant id, every value here comes from one of the two DTOs.
        return InventoryReport(
            key = key,
            tenantId = tenantId,
            storeNumber = storeNumber,
            type = stockType,
            origin = origin,
            deadlineDate = deadlineDate,
            uploadDate = uploadDate,
            cutoffDate = cutoffDate,
            productType = productType,
            feature = feature,
            reportDate = reportDate,
            inventoryItems = inventoryItems,
            locationStatuses = locationStatuses,
            transferToDistId= transferToDistId,
            transferToStoreNumber= transferToStoreNumber,
            recipientName= recipientName,
            fixedEffectiveDate=fixedEffectiveDate
        )
    }
}
