/*
 * Holds an inventory report as flat fields, with stock type, origin and product type kept as raw
 * codes, and rebuilds an InventoryReport from them in toModel. Each code is decoded through its
 * enum's fromValue.
 */
package app.inventory.entity

import app.inventory3.InventoryReport
import app.model3.ItemType
import app.model3.Origin
import app.model3.StockType
import java.util.Date

data class InventoryEntity(
    val key: String,
    val inventoryTemplateKey: String?,
    val tenantId: String,
    val storeNumber: String,
    val type: Int,
    val origin: String,
    val deadlineDate: Date,
    val uploadDate: Date?,
    val uploadReminderDate: Date?,
    val cutoffDate: Date,
    val productType: String,
    val feature: String,
    val reportDate: Date?,
    val transferToDistId: Int?,
    val transferToStoreNumber: String?,
    val recipientName: String?,
    val productItemsUpdated: Date?,
    val fixedEffectiveDate: Date?,
    val syncDate: Date?,
    val dateCreated: Date,
    val dateUpdated: Date,
    val posStatus: String?,
    val syncStatus: Int,
    val createdDate: Date,
    val updatedDate: Date
) {

    fun toModel(): InventoryReport {
        // Every argument is positional, so this order must track InventoryReport's constructor
        // exactly. The second slot is passed null, and the two list slots get fresh empty mutable
        // lists on each call.
        return InventoryReport(
            key, null, tenantId, storeNumber,
            StockType.fromValue(type), Origin.fromValue(origin), deadlineDate,
            uploadDate, uploadReminderDate, cutoffDate,
            ItemType.fromValue(productType), feature, reportDate,
            mutableListOf(), mutableListOf(),
            transferToDistId, transferToStoreNumber, recipientName,
            productItemsUpdated,
            fixedEffectiveDate, syncDate, dateCreated, dateUpdated, posStatus,
            syncStatus, createdDate, updatedDate
        )
    }
}
