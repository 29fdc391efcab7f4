/*
 * Parcelable sync record pairing a key with a status description. Equality compares key only.
 */
package com.bridabex.goops.database.entity.sync

import android.os.Parcel
import android.os.Parcelable

class Status() : BaseSyncModel() {
    lateinit var key: String
    var statusDescription: String? = null

    override fun equals(other: Any?): Boolean {
        return other is Status && this.key == other.key
    }

    override fun toString(): String {
        return "Status(key=$key, Description=$statusDescription)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This record carries the inherited syncStatus instead of storeNumber, so storeNumber is not
     * restored on the receiving side. Order is key, description, syncStatus.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(statusDescription)
        parcel.writeValue(syncStatus)
    }

    companion object CREATOR : Parcelable.Creator<Status> {
        override fun createFromParcel(parcel: Parcel): Status {
            return Status(parcel)
        }

        override fun newArray(size: Int): Array<Status?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        key = "${parcel.readString()}"
        statusDescription = parcel.readString()
        // readValue returns what writeValue stored, and as? Int gives null when that was null.
        syncStatus = parcel.readValue(Int::class.java.classLoader) as? Int
    }
}
