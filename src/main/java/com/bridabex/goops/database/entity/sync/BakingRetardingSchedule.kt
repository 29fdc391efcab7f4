/*
 * Holds one baking retarding schedule entry and carries it across an Android Parcel. It extends
 * the baking sync base, but its Parcel constructor starts from the no-argument base and
 * writeToParcel writes only the thirteen fields declared here, so the base date strings and
 * syncStatus are not in this layout. CREATOR rebuilds instances through the Parcel constructor.
 */
package com.bridabex.goops.database.entity.sync

import android.os.Parcel
import android.os.Parcelable

class BakingRetardingSchedule() : BaseBakingSyncModel() {

        lateinit var key: String
        var groupId: Int? = 0
        var storeKey: String? = null
        var revisionKey: String? = null
        var scheduledStartDate: String? = null
        var day: String? = null
        var predictedCountsJson: String? = null
        var name: String? = null
        var time: String? = null
        var typeRawValue: String? = null
        var isFromRetarder: Boolean? = false
        var statusKey: String? = null
        var bakingOvenKey: String? = null

    constructor(parcel: Parcel) : this() {
            // Read order must mirror writeToParcel exactly: key, storeKey, revisionKey,
            // scheduledStartDate, groupId, then the remaining strings, with isFromRetarder last.
            // Moving one line shifts every later value into the wrong field. A null key string
            // turns into the text "null".
            key = "${parcel.readString()}"
            storeKey = parcel.readString()
            revisionKey = parcel.readString()
            scheduledStartDate = parcel.readString()
            // groupId and isFromRetarder go through writeValue and readValue, so a null survives
            // the round trip instead of becoming a primitive default.
            groupId = parcel.readValue(Int::class.java.classLoader) as? Int
            day = parcel.readString()
            predictedCountsJson = parcel.readString()
            name = parcel.readString()
            time = parcel.readString()
            typeRawValue = parcel.readString()
            statusKey = parcel.readString()
            bakingOvenKey = parcel.readString()
            isFromRetarder = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    override fun equals(other: Any?): Boolean {
        // Equality depends only on key; every other field is ignored.
        return other is BakingRetardingSchedule && key == other.key
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(storeKey)
        parcel.writeString(revisionKey)
        parcel.writeString(scheduledStartDate)
        parcel.writeValue(groupId)
        parcel.writeString(day)
        parcel.writeString(predictedCountsJson)
        parcel.writeString(name)
        parcel.writeString(time)
        parcel.writeString(typeRawValue)
        parcel.writeString(statusKey)
        parcel.writeString(bakingOvenKey)
        parcel.writeValue(isFromRetarder)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BakingRetardingSchedule> {
        override fun createFromParcel(parcel: Parcel): BakingRetardingSchedule {
            return BakingRetardingSchedule(parcel)
        }

        override fun newArray(size: Int): Array<BakingRetardingSchedule?> {
            return arrayOfNulls(size)
        }
    }

}
