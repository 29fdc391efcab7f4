/*
 * Carries a baking retarding schedule record across Android Parcels. writeToParcel writes six
 * values in a fixed order, including the inherited storeNumber and syncStatus, and the Parcel
 * constructor reads them back in that same order. The CREATOR companion lets the platform rebuild
 * instances, and equality compares key alone.
 */
package com.bridabex.goops.database.entity.sync.baking

import android.os.Parcel
import android.os.Parcelable

import com.bridabex.goops.database.entity.sync.BaseSyncModel

class NBakingRetardingSchedule() : BaseSyncModel(), Parcelable {
    lateinit var key: String
    var revisionKey: String? = null
    var calculationInfoKey: String? = null
    var scheduledStartDate: String? = null

    constructor(parcel: Parcel) : this() {
        key = parcel.readString().toString()
        storeNumber = parcel.readString().toString()
        // syncStatus goes through readValue and writeValue, so a null Int survives the round trip;
        // as? Int gives null if the slot holds anything other than an Int.
        syncStatus = parcel.readValue(Int::class.java.classLoader) as? Int
        revisionKey = parcel.readString()
        calculationInfoKey = parcel.readString()
        scheduledStartDate = parcel.readString()
    }

    override fun equals(other: Any?): Boolean = other is NBakingRetardingSchedule && key == other.key

    override fun toString(): String {
        return "NBakingRetardingSchedule(key=$key, revisionKey=$revisionKey)"
    }

    /**
     * The order must match the Parcel constructor slot for slot, because swapping two strings here
     * would silently swap their values on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(storeNumber)
        parcel.writeValue(syncStatus)
        parcel.writeString(revisionKey)
        parcel.writeString(calculationInfoKey)
        parcel.writeString(scheduledStartDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NBakingRetardingSchedule> {
        override fun createFromParcel(parcel: Parcel): NBakingRetardingSchedule {
            return NBakingRetardingSchedule(parcel)
        }

        override fun newArray(size: Int): Array<NBakingRetardingSchedule?> {
            return arrayOfNulls(size)
        }
    }
}
