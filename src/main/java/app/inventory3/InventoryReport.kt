/*
 * Models one store inventory report and converts it into three outward forms: a request DTO for
 * upload metadata, a payload DTO with items and location summaries, and a persistence entity.
 * toRequest takes a single upload instant and passes it to the private helpers buildFileName and
 * buildKeyPrefix, so the CSV name, the detail-file name and the uploadDate field all carry the
 * same timestamp. The key, deadline date, store number and current item count are shared by the
 * file names and the DTOs. equals, hashCode and toString all cover every constructor property.
 */
package app.inventory3

import app.inventory.entity.InventoryEntity
import app.inventory2.InventoryDetailsDto
import app.inventory2.InventoryInfoDto
import app.model3.Frequency
import app.model3.ItemType
import app.model3.Origin
import app.model3.StockType
import inventory.core.toCompactDateString
import inventory.core.toCompactDateTimeString
import inventory.core.toIso8601String
import print.labels.StoreConfig
import java.util.Date
import java.util.TimeZone
import java.util.UUID

/**
 * Because equals and hashCode cover the var properties (template, inventoryItems,
 * locationStatuses, syncStatus, updatedDate), changing any of them changes the hash, so an
 * instance should not be changed while it sits in a hash-based set or map key.
 */
class InventoryReport(
    val key: String = UUID.randomUUID().toString(),
    var template: InventoryTemplate? = null,
    val tenantId: String,
    val storeNumber: String,
    private val type: StockType = StockType.OnHand,
    private val origin: Origin = Origin.Local,
    private val deadlineDate: Date,
    val uploadDate: Date? = null,
    private val uploadReminderDate: Date? = null,
    private val cutoffDate: Date,
    private val productType: ItemType,
    private val feature: String,
    private val reportDate: Date?,
    var inventoryItems: List<InventoryItem> = mutableListOf(),
    var locationStatuses: List<LocationStatus> = mutableListOf(),
    private val transferToDistId: Int? = null,
    private val transferToStoreNumber: String? = null,
    private val recipientName: String? = null,
    private val productItemsUpdated: Date? = null,
    private val fixedEffectiveDate: Date? = null,
    private val syncDate: Date? = null,
    private val dateCreated: Date = Date(),
    private val dateUpdated: Date = Date(),
    private val posStatus: String? = null,
    var syncStatus: Int = 3,
    private val createdDate: Date = Date(),
    var updatedDate: Date = Date()
) {
    /**
     * The result joins the store number, compact deadline date, compact upload date-time, key,
     * sanitized device name, item count and platformAndBuild with underscores, after a fixed
     * prefix and with a .csv suffix.
     */
    private fun buildFileName(uploadDate: Date, deviceName: String, platformAndBuild: String): String {
        val deadlineDateStr = deadlineDate.toCompactDateString()
        val uploadDateStr = uploadDate.toCompactDateTimeString()
        val sanitizedDeviceName = sanitizeDeviceName(deviceName)
        // Read at call time, so items added after the request is built are not reflected in the
        // file name already produced.
        val itemCount = inventoryItems.size
        val fileName =
            "wisrInv_${storeNumber}_${deadlineDateStr}_${uploadDateStr}_${key}_${sanitizedDeviceName}_${itemCount}_${platformAndBuild}.csv"
        return fileName
    }

    // Replaces every non-alphanumeric character with '-' and keeps at most 20 characters.
    private fun sanitizeDeviceName(deviceName: String): String {
        // For example, "Store #5 Tablet" becomes "Store--5-Tablet": the space, the '#' and the
        // second space each turn into one '-'.
        val regex = Regex("[^A-Za-z0-9]")
        val replaced = regex.replace(deviceName, "-")
        val maxLength = 20
        // A 25-character result is cut to its first 20 characters, while names of 20 or fewer are
        // returned unchanged, so substring never runs past the end.
        return if (replaced.length <= maxLength) replaced else replaced.substring(0, maxLength)
    }

    /**
     * Gives key plus compact upload time, for example "<key>_<time>"; toRequest appends
     * "_detail.json" to it for the detailed file name.
     */
    private fun buildKeyPrefix(uploadDate: Date): String {
        val uploadDateStr = uploadDate.toCompactDateTimeString()
        return "${key}_${uploadDateStr}"
    }

    /**
     * Converts each item and location status in list order; empty lists yield empty lists in the
     * DTO, not null.
     */
    fun toPayload(): InventoryDetailsDto {
        val inventoryItemRequests = inventoryItems.map { it.toDto() }
        val locationSummaries = locationStatuses.map { it.toSummary() }
        return InventoryDetailsDto(inventoryItemRequests, locationSummaries)
    }

    fun toRequest(serviceParametersProvider: StoreConfig): InventoryInfoDto {
        // Taken once and reused for uploadDate, fileURL and inventoryDetailedFile so the three
        // agree to the millisecond; the stored uploadDate property is not used here.
        val uploadDateIso = Date()
        // This local shadows the property: inventoryType receives the enum name, while the later
        // type argument receives this.type.value.
        val type = this.type.name
        val appVersion = serviceParametersProvider.authToken ?: ""
        // Falls back to Frequency.Unknown when there is no template, no schedule, or no repetition
        // type.
        val repetitionType =
            this.template?.inventoryTimeSchedule?.repetitionType?.value ?: Frequency.Unknown.value
        val deviceName = serviceParametersProvider.apiBaseUrl ?: ""
        // Nullable text fields transferToStoreNumber and recipientName become empty strings, while
        // effectiveDate, templateKey and templateName stay null. recipientName fills both
        // recipientName and receivingUsersName. The time zone is the device default at call time.
        return InventoryInfoDto(
            storeNumber = storeNumber,
            inventoryType = type,
            key = key,
            deviceName = deviceName,
            itemCount = inventoryItems.size,
            productType = productType.value,
            feature = feature,
            platformAndBuild = serviceParametersProvider.tenantId,
            platform = "Android",
            appBuild = serviceParametersProvider.locale,
            appVersion = appVersion,
            suffix = "",
            type = this.type.value,
            templateKey = this.template?.key,
            templateName = this.template?.name,
            isPOSConfigured = this.template?.isUploadToPOS ?: false,
            templateRepetitionType = repetitionType,
            timeZone = TimeZone.getDefault().id,
            uploadDate = uploadDateIso.toIso8601String(),
            deadlineDate = deadlineDate.toIso8601String(),
            creationDate = dateCreated.toIso8601String(),
            modificationDate = dateUpdated.toIso8601String(),
            cutoffDate = cutoffDate.toIso8601String(),
            effectiveDate = fixedEffectiveDate?.toIso8601String(),
            hasServerConflict = false,
            origin = origin.value,
            invoiceNumber = null,
            transferToDistId = transferToDistId,
            transferToStoreNumber = transferToStoreNumber ?: "",
            recipientName = recipientName ?: "",
            receivingUsersName = recipientName ?: "",
            fileURL = buildFileName(
                uploadDate = uploadDateIso,
                deviceName = deviceName,
                platformAndBuild = serviceParametersProvider.tenantId
            ),
            inventoryDetailedFile = "${buildKeyPrefix(uploadDateIso)}_detail.json",
            inventorySummarizedFile = null
        )
    }

    /**
     * Compares every constructor property one by one and returns false at the first mismatch.
     * Lists compare element by element, so two reports with equal items in a different order are
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InventoryReport) return false
        if (key != other.key) return false
        if (template != other.template) return false
        if (tenantId != other.tenantId) return false
        if (storeNumber != other.storeNumber) return false
        if (type != other.type) return false
        if (origin != other.origin) return false
        if (deadlineDate != other.deadlineDate) return false
        if (uploadDate != other.uploadDate) return false
        if (uploadReminderDate != other.uploadReminderDate) return false
        if (cutoffDate != other.cutoffDate) return false
        if (productType != other.productType) return false
        if (feature != other.feature) return false
        if (reportDate != other.reportDate) return false
        if (inventoryItems != other.inventoryItems) return false
        if (locationStatuses != other.locationStatuses) return false
        if (transferToDistId != other.transferToDistId) return false
        if (transferToStoreNumber != other.transferToStoreNumber) return false
        if (recipientName != other.recipientName) return false
        if (productItemsUpdated != other.productItemsUpdated) return false
        if (fixedEffectiveDate != other.fixedEffectiveDate) return false
        if (syncDate != other.syncDate) return false
        if (dateCreated != other.dateCreated) return false
        if (dateUpdated != other.dateUpdated) return false
        if (posStatus != other.posStatus) return false
        if (syncStatus != other.syncStatus) return false
        if (createdDate != other.createdDate) return false
        if (updatedDate != other.updatedDate) return false
        return true
    }

    /**
     * Folds the same properties as equals, in the same order, with the factor 31, and null values
     * count as 0, so equal reports always produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + (template?.hashCode() ?: 0)
        result = 31 * result + tenantId.hashCode()
        result = 31 * result + storeNumber.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + origin.hashCode()
        result = 31 * result + deadlineDate.hashCode()
        result = 31 * result + (uploadDate?.hashCode() ?: 0)
        result = 31 * result + (uploadReminderDate?.hashCode() ?: 0)
        result = 31 * result + cutoffDate.hashCode()
        result = 31 * result + productType.hashCode()
        result = 31 * result + feature.hashCode()
        result = 31 * result + (reportDate?.hashCode() ?: 0)
        result = 31 * result + inventoryItems.hashCode()
        result = 31 * result + locationStatuses.hashCode()
        result = 31 * result + (transferToDistId?.hashCode() ?: 0)
        result = 31 * result + (transferToStoreNumber?.hashCode() ?: 0)
        result = 31 * result + (recipientName?.hashCode() ?: 0)
        result = 31 * result + (productItemsUpdated?.hashCode() ?: 0)
        result = 31 * result + (fixedEffectiveDate?.hashCode() ?: 0)
        result = 31 * result + (syncDate?.hashCode() ?: 0)
        result = 31 * result + dateCreated.hashCode()
        result = 31 * result + dateUpdated.hashCode()
        result = 31 * result + (posStatus?.hashCode() ?: 0)
        // syncStatus is already an Int and is added directly without hashCode().
        result = 31 * result + syncStatus
        result = 31 * result + createdDate.hashCode()
        result = 31 * result + updatedDate.hashCode()
        return result
    }

    /**
     * Prints the full item and location lists, so the string grows with the size of the report.
     */
    override fun toString(): String {
        return "Inventory(key=$key, template=$template, tenantId=$tenantId, storeNumber=$storeNumber, type=$type, origin=$origin, deadlineDate=$deadlineDate, uploadDate=$uploadDate, uploadReminderDate=$uploadReminderDate, cutoffDate=$cutoffDate, productType=$productType, feature=$feature, reportDate=$reportDate, inventoryItems=$inventoryItems, locationStatuses=$locationStatuses, transferToDistId=$transferToDistId, transferToStoreNumber=$transferToStoreNumber, recipientName=$recipientName, productItemsUpdated=$productItemsUpdated, fixedEffectiveDate=$fixedEffectiveDate, syncDate=$syncDate, dateCreated=$dateCreated, dateUpdated=$dateUpdated, posStatus=$posStatus, syncStatus=$syncStatus, createdDate=$createdDate, updatedDate=$updatedDate)"
    }

    companion object {
        private const val STATUS_LOADED = "Loaded"
    }

    /**
     * A short form holding only the key, the template key and the location numbers. With no
     * template, StringBuilder appends the text "null". With no location statuses, the brackets are
     * empty.
     */
    fun describe(): String {
        return StringBuilder()
            .append("Inventory(key=").append(key)
            .append(", templateKey=").append(template?.key)
            .append(", locationStatuses=[")
            .append(locationStatuses.joinToString(", ") { it.locationNumber })
            .append("])")
            .toString()
    }

    /**
     * Stores the template only by its key and the enums by their value. The item and location
     * lists are not copied into the entity; toPayload is the method that carries them.
     */
    fun toRecord(): InventoryEntity {
        val inventoryEntity = InventoryEntity(
            key = key,
            inventoryTemplateKey = template?.key,
            tenantId = tenantId,
            storeNumber = storeNumber,
            type = type.value,
            origin = origin.value,
            deadlineDate = deadlineDate,
            uploadDate = uploadDate,
            uploadReminderDate = uploadReminderDate,
            cutoffDate = cutoffDate,
            productType = productType.value,
            feature = feature,
            reportDate = reportDate,
            transferToDistId = transferToDistId,
            transferToStoreNumber = transferToStoreNumber,
            recipientName = recipientName,
            productItemsUpdated = productItemsUpdated,
            fixedEffectiveDate = fixedEffectiveDate,
            syncDate = syncDate,
            dateCreated = dateCreated,
            dateUpdated = dateUpdated,
            posStatus = posStatus,
            syncStatus = syncStatus,
            createdDate = createdDate,
            updatedDate = updatedDate
        )
        return inventoryEntity
    }
}
