/*
 * Holds ZYKey, parentKey and an Int prediction, and makes them Parcelable. PredictionsModel writes
 * and reads lists of these through CREATOR.
 */
package com.bridabex.goops.database.entity.sync

import android.os.Parcel
import android.os.Parcelable

class PredictionArray() : Parcelable {


     var ZYKey: String? = null
     var parentKey: String? = null
     var prediction: Int? = 0


    constructor(parcel: Parcel) : this() {
        ZYKey = parcel.readString()
        parentKey = parcel.readString()
        // writeValue records the value's type, so a null prediction comes back as null. The safe
        // cast also yields null for any non-Int value.
        prediction = parcel.readValue(Int::class.java.classLoader) as? Int?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ZYKey)
        parcel.writeString(parentKey)
        parcel.writeValue(prediction)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PredictionArray> {
        override fun createFromParcel(parcel: Parcel): PredictionArray {
            return PredictionArray(parcel)
        }

        override fun newArray(size: Int): Array<PredictionArray?> {
            return arrayOfNulls(size)
        }
    }
}
