/*
 * Defines the in-memory model of an inventory template and the fixed set of built-in templates
 * that can be built for one store. A template is created either directly or through the companion
 * factory, which turns a known key plus a StoreConfig into a fully set-up instance with a daily
 * schedule. From there it is mapped outward in two ways: toEntity flattens it for storage, keeping
 * only the schedule's key, and toDto shapes it for transfer, nesting the schedule and leaving out
 * tenant, store, sync status and timestamps.
 */
package app.inventory3

import app.inventory.entity.InventoryTemplateEntity
import app.inventory2.InventoryTemplateDto
import app.model3.DayOfWeek2
import app.model3.Frequency
import app.model3.ItemFilter
import app.model3.ItemType
import app.model3.SortOrder
import app.model3.StockType
import app.model3.ViewMode
import inventory.core.toIso8601String
import java.util.Date
import java.util.UUID

/**
 * Every property except createdDate and updatedDate is mutable. key defaults to a new random UUID
 * on each construction, so two templates built without an explicit key never share one. The two
 * dates default to the moment of construction, and copy() keeps them unless they are passed.
 * syncStatus starts at -1 until something else sets it.
 */
data class InventoryTemplate(
    var key: String = UUID.randomUUID().toString(),
    var tenantId: String,
    var storeNumber: String,
    var name: String? = null,
    var summary: String? = null,
    var type: StockType = StockType.OnHand,
    var version: Int = 1,
    var isUploadToPOS: Boolean = false,
    var isIgnoreWISR: Boolean? = false,
    var productType: ItemType = ItemType.ZYItem,
    var feature: String = "inventory",
    var products: List<String> = emptyList<String>(),
    var isSystem: Boolean = false,
    var isDisabled: Boolean = false,
    var isDevOnly: Boolean = false,
    var isDeleted: Boolean = false,
    var position: Int = 0,
    var isViewOnHome: Boolean = false,
    var initialView: ViewMode? = null,
    var listViewFiltering: ItemFilter = ItemFilter.InventoryItemsOnly,
    var listViewSorting: SortOrder = SortOrder.LocationByPosition,
    var isListViewExpanded: Boolean = false,
    var allowParentRows: Boolean = false,
    var expirationDate: Date? = null,
    var inventoryTimeSchedule: InventoryTimeSchedule? = null,
    var isCloudOnly: Boolean = false,
    var isReadOnly: Boolean = false,
    var isHidden: Boolean = false,
    var target: String? = null,
    var measureType: String? = null,
    var syncStatus: Int = -1,
    val createdDate: Date = Date(),
    val updatedDate: Date = Date(),
) {
    /**
     * Factory for the built-in templates. Each call builds a new instance, so changing one result
     * does not affect later calls.
     */
    companion object {
        /**
         * Matches the exact, case-sensitive key and returns a template whose key is that same
         * string; any other key, such as "BriroBex_morning", gives null. The result type is
         * therefore nullable and callers must handle that.
         */
        fun forKey(inventoryTemplateKey: String, storeConfig: StoreConfig) = when (inventoryTemplateKey) {
            "BriroBex_CarryOver" -> carryOverTemplate(storeConfig)
            "BriroBex_Evening" -> eveningTemplate(storeConfig)
            "BriroBex_Morning" -> morningTemplate(storeConfig)
            "BriroBex_ThrowAway" -> throwAwayTemplate(storeConfig)
            else -> null
        }

        /**
         * The Morning, Evening and Carry-Over builders differ only in key, name and summary;
         * Throw-Away also changes the stock type. All four use version 3, NomeItem and feature
         * "briroBex". Each schedule repeats daily on the store's open days, given once as a
         * bitmask and once as CSV built from the same list. It holds one interval whose deadline
         * comes from the first, second and third values of inventoryDeadlineTime as hour, minute
         * and second.
         */
        private fun carryOverTemplate(storeConfig: StoreConfig): InventoryTemplate = InventoryTemplate(
            key = "BriroBex_CarryOver",
            tenantId = storeConfig.tenantId,
            storeNumber = storeConfig.storeNumber,
            name = "Carry-Over Count",
            summary = "Inventory Template for counting Daily Production Items that are Carried-Over from the previous day",
            type = StockType.OnHand,
            version = 3,
            productType = ItemType.NomeItem,
            feature = "briroBex",
            inventoryTimeSchedule = InventoryTimeSchedule(
                repetitionType = Frequency.Daily,
                dailyRepetitionMask = DayOfWeek2.toBitmask(storeConfig.openDaysOfWeek),
                daysOfWeek = DayOfWeek2.toCsv(storeConfig.openDaysOfWeek),
                notifyBeforeStart = false,
                inventoryTimeIntervals = listOf(
                    InventoryTimeInterval(
                        deadlineTime = InventoryTimeScheduleTime(
                            hour = storeConfig.inventoryDeadlineTime.firstValue,
                            minute = storeConfig.inventoryDeadlineTime.secondValue,
                            second = storeConfig.inventoryDeadlineTime.thirdValue,
                        ),
                    )
                )
            )
        )

        /**
         * Same schedule and settings as the Carry-Over template; only the key, name and summary
         * differ.
         */
        private fun eveningTemplate(storeConfig: StoreConfig): InventoryTemplate = InventoryTemplate(
            key = "BriroBex_Evening",
            tenantId = storeConfig.tenantId,
            storeNumber = storeConfig.storeNumber,
            name = "Evening Count",
            summary = "Inventory Template for counting Daily Production Items Left in the Evening",
            type = StockType.OnHand,
            version = 3,
            productType = ItemType.NomeItem,
            feature = "briroBex",
            inventoryTimeSchedule = InventoryTimeSchedule(
                repetitionType = Frequency.Daily,
                dailyRepetitionMask = DayOfWeek2.toBitmask(storeConfig.openDaysOfWeek),
                daysOfWeek = DayOfWeek2.toCsv(storeConfig.openDaysOfWeek),
                notifyBeforeStart = false,
                inventoryTimeIntervals = listOf(
                    InventoryTimeInterval(
                        deadlineTime = InventoryTimeScheduleTime(
                            hour = storeConfig.inventoryDeadlineTime.firstValue,
                            minute = storeConfig.inventoryDeadlineTime.secondValue,
                            second = storeConfig.inventoryDeadlineTime.thirdValue,
                        ),
                    )
                )
            )
        )

        /**
         * Same as the Evening template apart from key, name and summary, so both share the one
         * deadline time from the store config.
         */
        private fun morningTemplate(storeConfig: StoreConfig): InventoryTemplate = InventoryTemplate(
            key = "BriroBex_Morning",
            tenantId = storeConfig.tenantId,
            storeNumber = storeConfig.storeNumber,
            name = "Morning Count",
            summary = "Inventory Template for counting Daily Production Items Left in the Morning",
            type = StockType.OnHand,
            version = 3,
            productType = ItemType.NomeItem,
            feature = "briroBex",
            inventoryTimeSchedule = InventoryTimeSchedule(
                repetitionType = Frequency.Daily,
                dailyRepetitionMask = DayOfWeek2.toBitmask(storeConfig.openDaysOfWeek),
                daysOfWeek = DayOfWeek2.toCsv(storeConfig.openDaysOfWeek),
                notifyBeforeStart = false,
                inventoryTimeIntervals = listOf(
                    InventoryTimeInterval(
                        deadlineTime = InventoryTimeScheduleTime(
                            hour = storeConfig.inventoryDeadlineTime.firstValue,
                            minute = storeConfig.inventoryDeadlineTime.secondValue,
                            second = storeConfig.inventoryDeadlineTime.thirdValue,
                        ),
                    )
                )
            )
        )

        /**
         * The only built-in template with StockType.Waste rather than OnHand; its schedule matches
         * the other three.
         */
        private fun throwAwayTemplate(storeConfig: StoreConfig): InventoryTemplate = InventoryTemplate(
            key = "BriroBex_ThrowAway",
            tenantId = storeConfig.tenantId,
            storeNumber = storeConfig.storeNumber,
            name = "Throw-Away Count",
            summary = "Inventory Template for counting Daily Production Items Thrown Away in the Morning",
            type = StockType.Waste,
            version = 3,
            productType = ItemType.NomeItem,
            feature = "briroBex",
            inventoryTimeSchedule = InventoryTimeSchedule(
                repetitionType = Frequency.Daily,
                dailyRepetitionMask = DayOfWeek2.toBitmask(storeConfig.openDaysOfWeek),
                daysOfWeek = DayOfWeek2.toCsv(storeConfig.openDaysOfWeek),
                notifyBeforeStart = false,
                inventoryTimeIntervals = listOf(
                    InventoryTimeInterval(
                        deadlineTime = InventoryTimeScheduleTime(
                            hour = storeConfig.inventoryDeadlineTime.firstValue,
                            minute = storeConfig.inventoryDeadlineTime.secondValue,
                            second = storeConfig.inventoryDeadlineTime.thirdValue,
                        ),
                    )
                )
            )
        )
    }

    /**
     * Flattens the template into a storage row. A null name is stored as "". Products are joined
     * with the "-,-" separator, so ["a","b"] becomes "a-,-b" and an empty list becomes "". Enums
     * are stored through their value fields. Only the schedule's key is kept, so the schedule
     * itself must be saved separately for the reference to resolve. Tenant, store, sync status and
     * both dates are carried over unchanged.
     */
    fun toEntity(): InventoryTemplateEntity = InventoryTemplateEntity(
        key = key,
        tenantId = tenantId,
        storeNumber = storeNumber,
        name = name ?: "",
        summary = summary,
        type = type.value,
        version = version,
        uploadToPOS = isUploadToPOS,
        ignoreWISRForSubwayPOS = isIgnoreWISR,
        productType = productType.value,
        feature = feature,
        products = products.joinToString("-,-"),
        isSystem = isSystem,
        isDisabled = isDisabled,
        isDevOnly = isDevOnly,
        isDeleted = isDeleted,
        position = position,
        isViewOnHome = isViewOnHome,
        initialView = initialView.toString(),
        listViewFiltering = listViewFiltering.value,
        listViewSorting = listViewSorting.value,
        isListViewExpanded = isListViewExpanded,
        allowParentRows = allowParentRows,
        expirationDate = expirationDate,
        inventoryTimeScheduleKey = inventoryTimeSchedule?.key,
        cloudOnly = isCloudOnly,
        readOnly = isReadOnly,
        hidden = isHidden,
        target = target,
        measureType = measureType,
        syncStatus = syncStatus,
        createdDate = createdDate,
        updatedDate = updatedDate
    )

    /**
     * Builds the transfer object. Unlike toEntity, name may stay null and products stays a list.
     * initialView is sent as its enum name, or null when unset. expirationDate becomes an ISO 8601
     * string through toIso8601String, and the schedule is nested in full through toScheduleDto.
     * tenantId, storeNumber, syncStatus and both dates are not included.
     */
    fun toDto(): InventoryTemplateDto = InventoryTemplateDto(
        key = key,
        name = name,
        summary = summary,
        type = type.value,
        version = version,
        uploadToPOS = isUploadToPOS,
        ignoreWISRForSubwayPOS = isIgnoreWISR,
        productType = productType.value,
        feature = feature,
        products = products,
        isSystem = isSystem,
        isDisabled = isDisabled,
        devOnly = isDevOnly,
        isDeleted = isDeleted,
        position = position,
        viewOnHome = isViewOnHome,
        initialView = initialView?.name,
        listViewFiltering = listViewFiltering.value,
        listViewSorting = listViewSorting.value,
        listViewExpanded = isListViewExpanded,
        allowParentRows = allowParentRows,
        expirationDate = expirationDate?.let { toIso8601String(it) },
        inventoryTimeSchedule = inventoryTimeSchedule?.toScheduleDto(),
        cloudOnly = isCloudOnly,
        readOnly = isReadOnly,
        hidden = isHidden,
        target = target,
        measureType = measureType,
    )
}
