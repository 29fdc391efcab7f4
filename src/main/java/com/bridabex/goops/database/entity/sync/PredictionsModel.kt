/*
 * Groups PredictionArray entries under one activityId and carries them through a Parcel as one
 * object. writeToParcel stores the list with writeTypedList. The parcel constructor rebuilds it
 * with createTypedArrayList using PredictionArray.CREATOR, so each entry goes through that class's
 * own write and read.
 */
package com.bridabex.goops.database.entity.sync

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

class PredictionsModel() : Parcelable {

     var activityId: String? = null
     var productsArray: ArrayList<PredictionArray?>? = arrayListOf()


    /**
     * Reads exactly what writeToParcel writes, activityId then productsArray. A field added to one
     * side must be added to the other.
     */
    constructor(parcel: Parcel) : this() {
        activityId = parcel.readString()
        // A null list written by writeTypedList comes back here as null, not as an empty list.
        productsArray = parcel.createTypedArrayList(PredictionArray.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activityId)
        parcel.writeTypedList(productsArray)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PredictionsModel> {
        override fun createFromParcel(parcel: Parcel): PredictionsModel {
            return PredictionsModel(parcel)
        }

        override fun newArray(size: Int): Array<PredictionsModel?> {
            return arrayOfNulls(size)
        }
    }
}
