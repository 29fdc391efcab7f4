/*
 * Shared base for sync records tied to a store. Gson maps the JSON createdDate and updatedDate
 * keys to two date strings, and the Long date properties turn them into epoch milliseconds with
 * parseEpochMillisAlt, falling back to stored values when no string is present. Its own Parcel
 * layout is storeNumber, createdDateString, updatedDateString, syncStatus.
 */
package com.bridabex.goops.database.entity.sync

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.google.gson.annotations.SerializedName

import util.parseEpochMillisAlt

open class BaseSyncModel() : Parcelable {

    var storeNumber = ""
    @SerializedName("createdDate")
    private var createdDateString: String? = null
    var syncStatus: Int? = 0
    /* the date from JSON */
    @SerializedName("updatedDate")
    var updatedDateString: String? = null

    /**
     * A non-empty createdDateString wins over anything assigned; the backing field is returned
     * only when the string is null or empty.
     */
    var createdDateLong: Long? = null
        get() = if(!TextUtils.isEmpty(createdDateString)) { createdDateString?.parseEpochMillisAlt() } else field
    var updatedDateLong: Long? = null
        get() = if(!TextUtils.isEmpty(updatedDateString)) { updatedDateString?.parseEpochMillisAlt() } else field

    /**
     * Builds a record from millisecond values rather than strings. Both date strings are still
     * null here, so the getters return exactly the values passed: a createdDateLong of 1000 reads
     * back as 1000 until a non-empty date string is set.
     */
    constructor(updatedDateLong: Long?, createdDateLong: Long?, currentStoreNumber: String): this() {
        this.createdDateLong = createdDateLong
        this.updatedDateLong = updatedDateLong
        this.storeNumber = currentStoreNumber
    }

    constructor(parcel: Parcel) : this() {
        // A null string from the parcel becomes the text "null", keeping storeNumber non-null.
        storeNumber = "${parcel.readString()}"
        createdDateString = parcel.readString()
        updatedDateString = parcel.readString()
        syncStatus = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun toString(): String {
        return "BaseSyncModel(storeNumber=$storeNumber, createdDateString=$createdDateString, syncStatus=$syncStatus, updatedDateString=$updatedDateString)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(storeNumber)
        // written even when null so the read order in the Parcel constructor stays aligned
        dest.writeString(createdDateString)
        dest.writeString(updatedDateString)
        dest.writeValue(syncStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseSyncModel> {
        override fun createFromParcel(parcel: Parcel): BaseSyncModel {
            return BaseSyncModel(parcel)
        }

        override fun newArray(size: Int): Array<BaseSyncModel?> {
            return arrayOfNulls(size)
        }
    }
}
