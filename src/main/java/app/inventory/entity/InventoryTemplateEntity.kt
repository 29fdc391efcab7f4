/*
 * Keeps an inventory template as flat fields, with enum values stored as Int or String codes and
 * the product list packed into one string, and unpacks them into an InventoryTemplate in toModel.
 * Coded fields are decoded through fromValue or, for initialView, ViewMode.parse;
 * inventoryTimeScheduleKey is not passed on, and its slot gets null.
 */
package app.inventory.entity

import app.inventory3.InventoryTemplate
import app.model3.ItemFilter
import app.model3.ItemType
import app.model3.SortOrder
import app.model3.StockType
import app.model3.ViewMode
import java.util.Date

data class InventoryTemplateEntity(
    val key: String,
    val tenantId: String,
    val storeNumber: String,
    val name: String,
    val summary: String?,
    val type: Int,
    val version: Int,
    val uploadToPOS: Boolean,
    val ignoreWISRForSubwayPOS: Boolean?,
    val productType: String,
    val feature: String,
    val products: String?,
    val isSystem: Boolean,
    val isDisabled: Boolean,
    val isDevOnly: Boolean,
    val isDeleted: Boolean,
    val position: Int,
    val isViewOnHome: Boolean,
    val initialView: String,
    val listViewFiltering: Int,
    val listViewSorting: Int,
    val isListViewExpanded: Boolean,
    val allowParentRows: Boolean,
    val expirationDate: Date?,
    val inventoryTimeScheduleKey: String?,
    val cloudOnly: Boolean,
    val readOnly: Boolean,
    val hidden: Boolean,
    val target: String?,
    val measureType: String?,
    val syncStatus: Int,
    val createdDate: Date,
    val updatedDate: Date
) {

    fun toModel(): InventoryTemplate {
        // All arguments are positional, so reordering here or in the constructor can shift
        // same-typed values such as the Booleans without a compile error. A null products becomes
        // "" first, and splitting "" yields [""], not an empty list; "a-,-b" gives [a, b].
        return InventoryTemplate(
            key, tenantId, storeNumber, name, summary,
            StockType.fromValue(type), version,
            uploadToPOS, ignoreWISRForSubwayPOS,
            ItemType.fromValue(productType), feature,
            // products are stored as one string joined with "-,-"
            (products ?: "").split("-,-"),
            isSystem, isDisabled, isDevOnly,
            isDeleted, position, isViewOnHome,
            ViewMode.parse(initialView),
            ItemFilter.fromValue(listViewFiltering),
            SortOrder.fromValue(listViewSorting),
            isListViewExpanded, allowParentRows,
            expirationDate,
            null, cloudOnly, readOnly, hidden,
            target, measureType,
            syncStatus, createdDate, updatedDate
        )
    }
}
