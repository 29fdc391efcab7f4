package com.bridabex.goops.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Ties a prepping item (by inventory key) to the name of the group it is listed under, so the
 * counts dialog can rebuild the groups.
 */
data class PreppingGroupItemsAssociation(
    var inventoryKey: String?,
    var groupName: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(inventoryKey)
        parcel.writeString(groupName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PreppingGroupItemsAssociation> {
        override fun createFromParcel(parcel: Parcel) = PreppingGroupItemsAssociation(parcel)
        override fun newArray(size: Int): Array<PreppingGroupItemsAssociation?> = arrayOfNulls(size)
    }
}
