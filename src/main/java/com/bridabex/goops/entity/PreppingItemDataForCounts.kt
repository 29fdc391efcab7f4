/*
 * Carries a counting item's names, measures and flags between fragments as a Parcelable and orders
 * items by name. The parcel constructor must read exactly the sequence that writeToParcel writes:
 * four strings, three nullable doubles, two flag bytes, then two strings.
 */
package com.bridabex.goops.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The part of a PreppingItemData that the counting screens show and pass between fragments.
 * Parcel fields are written and read in one fixed order.
 */
data class PreppingItemDataForCounts(
    var itemName: String?,
    var inventoryItemKey: String?,
    var sourceMeasureName: String?,
    var targetMeasureName: String?,
    var sourceMeasureCount: Double?,
    var targetMeasureCount: Double?,
    var factor: Double?,
    var hasPreppingTime: Boolean,
    var disableBottlesContainers: Boolean,
    var productImageName: String?,
    var printBarcode: String? = null
) : Parcelable, Comparable<PreppingItemDataForCounts> {

    /**
     * Nullable doubles go through readValue because writeValue records a null. Each readByte != 0
     * turns a flag written as 1 or 0 back into a Boolean.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readByte() != 0.toByte(), parcel.readByte() != 0.toByte(), parcel.readString(), parcel.readString()
    )

    /**
     * A new field has to go in at the same position here and in the parcel constructor. Otherwise
     * every field after it is read shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemName)
        parcel.writeString(inventoryItemKey)
        parcel.writeString(sourceMeasureName)
        parcel.writeString(targetMeasureName)
        parcel.writeValue(sourceMeasureCount)
        parcel.writeValue(targetMeasureCount)
        parcel.writeValue(factor)
        parcel.writeByte(if (hasPreppingTime) 1 else 0)
        parcel.writeByte(if (disableBottlesContainers) 1 else 0)
        parcel.writeString(productImageName)
        parcel.writeString(printBarcode)
    }

    /** By name, ignoring case, as PreppingItemData orders; a null name sorts before any name. */
    override fun compareTo(other: PreppingItemDataForCounts): Int {
        val name = itemName
        val otherName = other.itemName
        // Two non-null names compare ignoring case, so "bread" against "Bread" gives 0. When
        // either name is null, compareValues puts the null first, so a null itemName against
        // "Bread" gives a negative result.
        return if (name != null && otherName != null) name.compareTo(otherName, true) else compareValues(name, otherName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PreppingItemDataForCounts> {
        override fun createFromParcel(parcel: Parcel) = PreppingItemDataForCounts(parcel)
        override fun newArray(size: Int): Array<PreppingItemDataForCounts?> = arrayOfNulls(size)
    }
}
