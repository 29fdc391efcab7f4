package com.bridabex.goops.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * This is the model class of the retarding array
 */
class RetardingArrayModel() : Parcelable {
    var retardingId: String? = null
    var scheduleId: String? = null
    var retardingTime: String? = null

    /**
     * constructor for creating the object from parcel class
     * @param parcel parcel class object
     */
    constructor(parcel: Parcel) : this() {
        retardingId = parcel.readString()
        scheduleId = parcel.readString()
        retardingTime = parcel.readString()
    }

    /**
     * to convert the object to Parcelable class
     * @param parcel parcel class object
     * @param flags flags to be written in parcel
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(retardingId)
        parcel.writeString(scheduleId)
        parcel.writeString(retardingTime)
    }

    /**
     * This is method is used to provide description of content of item
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This is class which holds interface with methods to operate on objects
     */
    companion object CREATOR : Parcelable.Creator<RetardingArrayModel> {
        /**
         * This method creates the model class of the retarding record
         * @param parcel the parcelable of the model class
         */
        override fun createFromParcel(parcel: Parcel): RetardingArrayModel {
            return RetardingArrayModel(parcel)
        }

        /**
         * This method creates the new array model with size size
         */
        override fun newArray(size: Int): Array<RetardingArrayModel?> {
            return arrayOfNulls(size)
        }
    }
}
