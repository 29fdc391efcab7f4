/*
 * A per-store bread count record that links to schedule, product, baking and retarder records.
 * Equality and hashing use only key, so records with the same key but different counts collapse in
 * sets and maps. It crosses Android component boundaries as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, and the platform calls CREATOR to
 * rebuild an instance.
 */
package com.bridabex.goops.database.entity.sync

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class BreadCount() : BaseSyncModel() {
    lateinit var key: String
    var scheduleKey: String? = null
    /**
     * The counts start at 0, but each can be set to null. writeValue records that null, so it
     * survives the parcel round trip.
     */
    var individualBreads: Int? = 0
    var pans: Int? = 0
    var total: Int? = 0

    /**
     * With the explicit Gson name, renaming the property leaves the JSON key unchanged.
     */
    @SerializedName("activeDate")
    var activeDate: String? = ""
    var productKey: String? = null
    var bakingKey: String? = null
    var retarderKey: String? = null


    override fun equals(other: Any?): Boolean {
        if (other !is BreadCount) return false
        return key == other.key
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }

    override fun toString(): String {
        return "BreadCount(key=$key, scheduleKey=$scheduleKey, individualBreads=$individualBreads, pans=$pans, productKey=$productKey, total=$total)"
    }

    /**
     * This order is the wire format. The Parcel constructor reads the same 13 values in the same
     * sequence, including the inherited storeNumber, syncStatus and timestamps, so a new field
     * must go at the same position in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(scheduleKey)
        parcel.writeString(storeNumber)
        parcel.writeValue(individualBreads)
        parcel.writeValue(pans)
        parcel.writeString(productKey)
        parcel.writeValue(total)
        parcel.writeString(bakingKey)
        parcel.writeString(retarderKey)
        parcel.writeString(activeDate)
        parcel.writeValue(syncStatus)
        parcel.writeValue(createdDateLong)
        parcel.writeValue(updatedDateLong)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        key = parcel.readString().toString()
        scheduleKey = parcel.readString()
        storeNumber = parcel.readString().toString()
        // The as? Int cast gives null for a written null or any non-Int value instead of throwing.
        individualBreads = parcel.readValue(Int::class.java.classLoader) as? Int
        pans = parcel.readValue(Int::class.java.classLoader) as? Int
        productKey = parcel.readString()
        total = parcel.readValue(Int::class.java.classLoader) as? Int
        bakingKey = parcel.readString()
        retarderKey = parcel.readString()
        activeDate = parcel.readString()
        syncStatus = parcel.readValue(Int::class.java.classLoader) as? Int
        createdDateLong = parcel.readValue(Long::class.java.classLoader) as? Long
        updatedDateLong = parcel.readValue(Long::class.java.classLoader) as? Long
    }

    companion object CREATOR : Parcelable.Creator<BreadCount> {
        override fun createFromParcel(parcel: Parcel): BreadCount {
            return BreadCount(parcel)
        }

        override fun newArray(size: Int): Array<BreadCount?> {
            return arrayOfNulls(size)
        }
    }
}
