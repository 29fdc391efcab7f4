/*
 * Pairs a percentage with a key and a parent key, and makes the entry Parcelable. The parcel
 * constructor reads key, then parentKey, then percentage, the same order writeToParcel writes
 * them. The percentage is boxed, so a null survives, and a value that reads back as a non-Double
 * becomes null.
 */
package com.bridabex.goops.entity

import android.os.Parcel
import android.os.Parcelable

class BreadPercentageModel() : Parcelable {
    var percentage: Double? = 0.0
    var key: String? = null
    var parentKey: String? =null

    constructor(parcel: Parcel) : this() {
        key = parcel.readString()
        parentKey = parcel.readString()
        percentage = parcel.readValue(Double::class.java.classLoader) as? Double
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(parentKey)
        parcel.writeValue(percentage)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BreadPercentageModel> {
        override fun createFromParcel(parcel: Parcel): BreadPercentageModel = BreadPercentageModel(parcel)
        override fun newArray(size: Int): Array<BreadPercentageModel?> = arrayOfNulls(size)
    }
}
