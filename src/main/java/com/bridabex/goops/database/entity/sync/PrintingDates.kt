/*
 * Carries a named printing date entry with an activity, custom how-to text and an integer value.
 * It implements Parcelable over those fields plus the inherited syncStatus and storeNumber.
 * Equality compares key only, and toString leaves out syncStatus and storeNumber.
 */
package com.bridabex.goops.database.entity.sync

import android.os.Parcel
import android.os.Parcelable

class PrintingDates : BaseSyncModel {

    lateinit var key: String

    var activity: String? = null
    var howToCustomText: String? = null
    var name: String? = null
    var value: Int? = null


    constructor()

    /**
     * Reads in the writeToParcel order, where key is the third field rather than the first as in
     * the other sync models.
     */
    constructor(parcel: Parcel) : this() {
        activity = parcel.readString()
        howToCustomText = parcel.readString()
        key = parcel.readString().toString()
        name = parcel.readString()
        // Unlike the schedule, syncStatus goes through writeValue and readValue, so a null
        // survives the round trip.
        syncStatus = parcel.readValue(Int::class.java.classLoader) as? Int
        value = parcel.readValue(Int::class.java.classLoader) as? Int
        storeNumber = parcel.readString().toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activity)
        parcel.writeString(howToCustomText)
        parcel.writeString(key)
        parcel.writeString(name)
        parcel.writeValue(syncStatus)
        parcel.writeValue(value)
        parcel.writeString(storeNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrintingDates> {
        override fun createFromParcel(parcel: Parcel): PrintingDates {
            return PrintingDates(parcel)
        }

        override fun newArray(size: Int): Array<PrintingDates?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is PrintingDates && key == other.key
    }

    override fun toString(): String {
        return "PrintingDates(activity=$activity, howToCustomText=$howToCustomText, key=$key," +
                " name=$name, value=$value)"
    }

}
