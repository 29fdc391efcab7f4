/*
 * Holds one item row of a report, keyed by key and by briroBexReportKey. toEntity turns it into a
 * BriroBexItem, and the var fields can be changed after the row is created.
 */
package app.inventory.entity

import app.inventory3.BriroBexItem
import java.util.Date

/**
 * The counts, name, shelfLife, price and dates are fixed at creation. The left, throw-away,
 * carry-over, category and sync fields are vars, so they can be filled in or changed later.
 */
data class BriroBexItemEntity(
    val key: String,
    val briroBexReportKey: String,
    val itemId: String,
    var menuId: String?,
    val variantParentId: String?,
    val itemName: String?,
    val variantParentName: String?,
    val name: String,
    val shelfLife: Int,
    val price: Double?,
    val made: Int,
    val carriedOverFromPreviousDay: Int,
    val badLabels: Int,
    var userBadLabels: Int?,
    var eveningLeft: Int?,
    var morningLeft: Int?,
    var throwAway: Int?,
    var carryOver: Int?,
    var itemCode: String?,
    var categoryKey: String?,
    var categoryName: String?,
    var eveningLeftDate: Date?,
    var syncStatus: Int,
    val createdDate: Date,
    val updatedDate: Date,
) {
    /**
     * briroBexReportKey is not passed on. The other fields are passed by position, so
     * reordering either constructor can silently swap same-typed values.
     */
    fun toEntity() = BriroBexItem(
        key,
        itemId,
        menuId,
        variantParentId,
        itemName,
        variantParentName,
        name,
        shelfLife,
        price,
        made,
        carriedOverFromPreviousDay,
        badLabels,
        userBadLabels,
        eveningLeft,
        morningLeft,
        throwAway,
        carryOver,
        itemCode,
        categoryKey,
        categoryName,
        eveningLeftDate,
        syncStatus,
        createdDate,
        updatedDate,
    )
}
