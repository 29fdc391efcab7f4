/*
 * Base for baking sync records. Gson fills the two date strings from the JSON keys createdDate and
 * updatedDate, and the Long date properties derive epoch milliseconds from those strings with
 * parseEpochMillisAlt. Its Parcel layout is createdDateString, updatedDateString, syncStatus.
 */
package com.bridabex.goops.database.entity.sync

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.google.gson.annotations.SerializedName

import util.parseEpochMillisAlt

open class BaseBakingSyncModel : Parcelable {

    @SerializedName("createdDate")
    var createdDateString: String? = null
    var syncStatus: Int? = 0
    @SerializedName("updatedDate")
    private var updatedDateString: String? = null

    /**
     * The getter prefers the string. When createdDateString is non-empty, the parsed value is
     * returned and any value assigned here is hidden; only for a null or empty string does the
     * stored field come back. For example, with createdDateString null, assigning 5 and reading
     * gives 5.
     */
    var createdDateLong: Long? = null
        get() = if(!TextUtils.isEmpty(createdDateString)) { createdDateString?.parseEpochMillisAlt() } else field
    /**
     * Same rule for updatedDateString, which is private, so outside code can only supply an update
     * time through this setter.
     */
    var updatedDateLong: Long? = null
        get() = if(!TextUtils.isEmpty(updatedDateString)) { updatedDateString?.parseEpochMillisAlt() } else field

    constructor() {}

    constructor(parcel: Parcel) {
        createdDateString = parcel.readString()
        updatedDateString = parcel.readString()
        syncStatus = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun toString(): String {
        return "BaseBakingSyncModel(createdDateString=$createdDateString, syncStatus=$syncStatus, updatedDateString=$updatedDateString)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // written even when null so the read order in the Parcel constructor stays aligned
        dest.writeString(createdDateString)
        dest.writeString(updatedDateString)
        dest.writeValue(syncStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseBakingSyncModel> {
        override fun createFromParcel(parcel: Parcel): BaseBakingSyncModel {
            return BaseBakingSyncModel(parcel)
        }

        override fun newArray(size: Int): Array<BaseBakingSyncModel?> {
            return arrayOfNulls(size)
        }
    }
}
