/*
 * Holds a day number and three lists of baking, daily and retarding entries, and makes the object
 * Parcelable. Only day crosses the parcel, boxed through writeValue and readValue so a null
 * survives. The three lists come back empty after a round trip.
 */
package com.bridabex.goops.entity

import android.os.Parcel
import android.os.Parcelable

class BakingSettings() : Parcelable {
    var day: Int? = 0
    var bakingArray: ArrayList<BakingArrayModel> = arrayListOf()
    var dailyArray: ArrayList<BreadPercentageModel> = arrayListOf()
    var retardingArray: ArrayList<RetardingArrayModel> = arrayListOf()

    constructor(parcel: Parcel) : this() {
        day = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(day)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BakingSettings> {
        override fun createFromParcel(parcel: Parcel): BakingSettings = BakingSettings(parcel)
        override fun newArray(size: Int): Array<BakingSettings?> = arrayOfNulls(size)
    }
}
