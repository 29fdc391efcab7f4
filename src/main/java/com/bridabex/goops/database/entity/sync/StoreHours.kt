/*
 * Parcelable sync record holding one day's opening and closing hours as strings, keyed by key,
 * with dayNumber and the inherited syncStatus. Equality compares key only, so two entries for the
 * same dayNumber with different keys are distinct.
 */
package com.bridabex.goops.database.entity.sync

import android.os.Parcel
import android.os.Parcelable

class StoreHours() : BaseSyncModel() {
    lateinit var key: String
    var dayNumber: Int? = 0
    var openingHour: String? = null
    var closingHour: String? = null

    override fun equals(other: Any?): Boolean {
        return other is StoreHours && this.key == other.key
    }

    override fun toString(): String {
        return "StoreHours(key=$key, dayNumber=$dayNumber, openingHour=$openingHour, closingHour=$closingHour)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order is key, syncStatus, dayNumber, openingHour, closingHour. storeNumber is not written,
     * and the Parcel constructor must read the same sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeValue(syncStatus)
        parcel.writeValue(dayNumber)
        parcel.writeString(openingHour)
        parcel.writeString(closingHour)
    }

    companion object CREATOR : Parcelable.Creator<StoreHours> {
        override fun createFromParcel(parcel: Parcel): StoreHours {
            return StoreHours(parcel)
        }

        override fun newArray(size: Int): Array<StoreHours?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        key = "${parcel.readString()}"
        syncStatus = parcel.readValue(Int::class.java.classLoader) as? Int
        // A null dayNumber comes back as null, not as the default 0.
        dayNumber = parcel.readValue(Int::class.java.classLoader) as? Int
        openingHour = parcel.readString()
        closingHour = parcel.readString()
    }
}
