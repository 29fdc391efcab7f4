package com.bridabex.goops.database.entity.sync.baking

import android.os.Parcel
import android.os.Parcelable

import com.bridabex.goops.database.entity.sync.BaseSyncModel

import com.google.gson.annotations.SerializedName

/**
 * Holds one step of a baking process (its times, users, status strings and links to the next step
 * and the schedule item) and moves it through Android Parcels. writeToParcel and the Parcel
 * constructor share one order of thirteen slots, with key first and markedForSync last. activeDate
 * and the inherited fields are not among those slots. Gson maps activeDate by its JSON name, and
 * two steps are equal when their keys match.
 */
class NBakingSteps() : BaseSyncModel(), Parcelable {

    lateinit var key: String
    /**
     * These nullable counters default to 0 and are parceled with writeValue, which tags the type,
     * so null and 0 stay distinct after a round trip.
     */
    var position: Int? = 0
    var markedForSync: Int? = 0
    /**
     * Gson reads and writes this field under the JSON key activeDate, and its default is an empty
     * string rather than null.
     */
    @SerializedName("activeDate")
    var activeDate: String? = ""

    var endTime: String? = null
    var nextStepKey: String? = null
    var name: String? = null
    var startTime: String? = null
    var startingUsername: String? = null
    var endingUsername: String? = null
    var stepKeyRawValue: String? = null
    var stepStatusRawValue: String? = null
    var bakingRetardingScheduleItemKey: String? = null
    var locationViewsUIJSONData: String? = null

    constructor(parcel: Parcel) : this() {
        key = parcel.readString().toString()
        position = parcel.readValue(Int::class.java.classLoader) as? Int
        endTime = parcel.readString()
        nextStepKey = parcel.readString()
        name = parcel.readString()
        startTime = parcel.readString()
        startingUsername = parcel.readString()
        endingUsername = parcel.readString()
        stepKeyRawValue = parcel.readString()
        stepStatusRawValue = parcel.readString()
        bakingRetardingScheduleItemKey = parcel.readString()
        locationViewsUIJSONData = parcel.readString()
        // markedForSync is read last because writeToParcel writes it last; reading it any earlier
        // would shift every later value by one slot.
        markedForSync = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeValue(position)
        parcel.writeString(endTime)
        parcel.writeString(nextStepKey)
        parcel.writeString(name)
        parcel.writeString(startTime)
        parcel.writeString(startingUsername)
        parcel.writeString(endingUsername)
        parcel.writeString(stepKeyRawValue)
        parcel.writeString(stepStatusRawValue)
        parcel.writeString(bakingRetardingScheduleItemKey)
        parcel.writeString(locationViewsUIJSONData)
        parcel.writeValue(markedForSync)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean = other is NBakingSteps && key == other.key

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * rebuilding looks up.
     */
    companion object CREATOR : Parcelable.Creator<NBakingSteps> {
        override fun createFromParcel(parcel: Parcel): NBakingSteps {
            return NBakingSteps(parcel)
        }

        override fun newArray(size: Int): Array<NBakingSteps?> {
            return arrayOfNulls(size)
        }
    }
}
