/*
 * Parcelable sync record for a schedule step: its keys, the users who started and ended it, and
 * date strings that Gson maps from the JSON fields startDate, endDate and activeDate.
 * startDateLong and endDateLong derive their values from those strings on each read and fall back
 * to a stored value when the string is empty. Only key, syncStatus, the key and user fields and
 * the two date strings cross the parcel. activeDate and the Long fields do not.
 */
package com.bridabex.goops.database.entity.sync

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import util.parseEpochMillisAlt

class Step() : BaseSyncModel() {
    lateinit var key: String
    var scheduleKey: String? = null
    var startingUsername: String? = null
    var endingUsername: String? = null
    var stepKey: String? = null

    @SerializedName("startDate")
    var startDateString: String? = null

    @SerializedName("endDate")
    var endDateString: String? = null

    /**
     * Defaults to an empty string rather than null, so JSON without activeDate leaves it empty.
     */
    @SerializedName("activeDate")
    var activeDate: String? = ""

    // A non-empty date string takes precedence over the stored value
    var startDateLong: Long? = null
        get() = if (!TextUtils.isEmpty(startDateString)) startDateString!!.parseEpochMillisAlt() else field
    /**
     * Follows the same rule as startDateLong. If endDateString is null or "", the getter returns
     * the last value set here. Otherwise the string is parsed on every access, so setting this
     * property has no visible effect while a string is present.
     */
    var endDateLong: Long? = null
        get() = if (!TextUtils.isEmpty(endDateString)) endDateString!!.parseEpochMillisAlt() else field

    override fun equals(other: Any?): Boolean {
        return other is Step && this.key == other.key
    }

    override fun toString(): String {
        return "Step(" +
                "key=$key, " +
                "scheduleKey=$scheduleKey, " +
                "startingUsername=$startingUsername, " +
                "endingUsername=$endingUsername, " +
                "stepKey=$stepKey, " +
                "startDateString=$startDateString, " +
                "endDateString=$endDateString)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeValue(syncStatus)
        parcel.writeString(scheduleKey)
        parcel.writeString(startingUsername)
        parcel.writeString(endingUsername)
        parcel.writeString(stepKey)
        parcel.writeString(startDateString)
        parcel.writeString(endDateString)
    }

    companion object CREATOR : Parcelable.Creator<Step> {
        override fun createFromParcel(parcel: Parcel): Step {
            return Step(parcel)
        }

        override fun newArray(size: Int): Array<Step?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        key = "${parcel.readString()}"
        syncStatus = parcel.readValue(Int::class.java.classLoader) as? Int
        scheduleKey = parcel.readString()
        startingUsername = parcel.readString()
        endingUsername = parcel.readString()
        stepKey = parcel.readString()
        startDateString = parcel.readString()
        endDateString = parcel.readString()
    }
}
