/*
 * Stores a keyed raw JSON string on top of BaseSyncModel and makes it Parcelable, with activeDate
 * bound to its JSON name for Gson. The parcel constructor restores only key and rawJson.
 * activeDate is neither written to nor read from the parcel, so a copy rebuilt from a parcel keeps
 * its initial value.
 */
package com.bridabex.goops.database.entity.sync

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

class PreppingCalculationInfo : BaseSyncModel, Parcelable {

    lateinit var key: String

    var rawJson: String? = null

    @SerializedName("activeDate") var activeDate: String? = ""

    /**
     * The class has no primary constructor, so this explicit no-arg constructor is needed, and the
     * parcel constructor delegates to it.
     */
    constructor()

    constructor(parcel: Parcel) : this() {
        key = parcel.readString().toString()
        rawJson = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(key)
        parcel.writeString(rawJson)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreppingCalculationInfo> {
        override fun createFromParcel(parcel: Parcel): PreppingCalculationInfo {
            return PreppingCalculationInfo(parcel)
        }

        override fun newArray(size: Int): Array<PreppingCalculationInfo?> {
            return arrayOfNulls(size)
        }
    }
}
