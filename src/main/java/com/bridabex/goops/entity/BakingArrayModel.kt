/*
 * Groups a list of BreadPercentageModel entries with bake, schedule and time strings, and makes
 * the group Parcelable. The parcel constructor reads bakeId, scheduleId and bakeTime in the order
 * writeToParcel writes them. productsArray is not written, so an object rebuilt from a parcel
 * starts with an empty list.
 */
package com.bridabex.goops.entity

import android.os.Parcel
import android.os.Parcelable

class BakingArrayModel() : Parcelable {
    var productsArray: ArrayList<BreadPercentageModel> = arrayListOf()
    var bakeId: String? = null
    var scheduleId: String? = null
    var bakeTime: String? = null

    constructor(parcel: Parcel) : this() {
        bakeId = parcel.readString()
        scheduleId = parcel.readString()
        bakeTime = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bakeId)
        parcel.writeString(scheduleId)
        parcel.writeString(bakeTime)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BakingArrayModel> {
        override fun createFromParcel(parcel: Parcel): BakingArrayModel = BakingArrayModel(parcel)
        override fun newArray(size: Int): Array<BakingArrayModel?> = arrayOfNulls(size)
    }
}
