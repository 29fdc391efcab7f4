package com.bridabex.goops.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The part of a PreppingItemData that the counting screens show and pass between fragments.
 * Parcel fields are written and read in one fixed order. Items sort by itemName.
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
    var productImageName: String?
) : Parcelable, Comparable<PreppingItemDataForCounts> {

    override fun compareTo(other: PreppingItemDataForCounts): Int = compareValues(itemName, other.itemName)

    constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readByte() != 0.toByte(), parcel.readByte() != 0.toByte(), parcel.readString()
    )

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
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PreppingItemDataForCounts> {
        override fun createFromParcel(parcel: Parcel) = PreppingItemDataForCounts(parcel)
        override fun newArray(size: Int): Array<PreppingItemDataForCounts?> = arrayOfNulls(size)
    }
}
