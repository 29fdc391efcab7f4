/*
 * Describes one prepping or thawing schedule whose start and end times Gson fills as strings and
 * Long getters parse; it is Parcelable for passing between Android components. Identity rests on
 * key alone, so equals and hashCode treat two schedules with the same key as equal whatever their
 * other fields. Only key, storeNumber, revisionKey, syncStatus, the two time strings,
 * scheduledStartDate and day go through the Parcel, in the order written. items and templateKey
 * are left null after unparceling.
 */
package com.bridabex.goops.database.entity.sync

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName

class PreppingThawingSchedule : BaseSyncModel {

    lateinit var key: String

    var revisionKey: String? = null

    @SerializedName("startTime")
    var startTimeString: String? = null

    // A non-empty string value takes precedence over the stored numeric value
    var startTimeLong: Long? = null
        get() {
            // A non-empty string is parsed, and a non-numeric one yields null rather than the
            // stored field.
            return if (!TextUtils.isEmpty(startTimeString)) {
                startTimeString?.toLongOrNull()
            } else {
                field
            }
        }

    var scheduledStartDate: String? = null

    @SerializedName("endTime")
    var endTimeString: String? = null

    var endTimeLong: Long? = null
        get() {
            return if (!TextUtils.isEmpty(endTimeString)) {
                endTimeString?.toLongOrNull()
            } else {
                field
            }
        }

    var day: String? = null
    var items: String? = null
    var templateKey: String? = null

    constructor()

    constructor(parcel: Parcel) : this() {
        key = parcel.readString().toString()
        storeNumber = parcel.readString().toString()
        revisionKey = parcel.readString()
        // Paired with writeInt below, so a null syncStatus comes back as 0.
        syncStatus = parcel.readInt()
        startTimeString = parcel.readString()
        scheduledStartDate = parcel.readString()
        endTimeString = parcel.readString()
        day = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(storeNumber)
        parcel.writeString(revisionKey)
        parcel.writeInt(syncStatus ?: 0)
        parcel.writeString(startTimeString)
        parcel.writeString(scheduledStartDate)
        parcel.writeString(endTimeString)
        parcel.writeString(day)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreppingThawingSchedule> {
        override fun createFromParcel(parcel: Parcel): PreppingThawingSchedule {
            return PreppingThawingSchedule(parcel)
        }

        override fun newArray(size: Int): Array<PreppingThawingSchedule?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is PreppingThawingSchedule && key == other.key
    }

    override fun hashCode(): Int {
        // Uses only key, matching equals, so hashed collections treat schedules with one key as
        // one entry.
        return key?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "PreppingThawingSchedule(key=$key, revisionKey=$revisionKey, " +
                "startTimeString=$startTimeString, scheduledStartDate=$scheduledStartDate, " +
                "endTimeString=$endTimeString, day=$day)"
    }
}
