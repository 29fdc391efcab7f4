/*
 * Has the same shape as the store sync base, except that date strings are parsed with
 * parseEpochMillisUtc into createdDateUTC and updatedDateUTCLong. Gson fills createdDateUTCString
 * and updatedDateUTCString from the JSON createdDate and updatedDate keys. The Parcel layout is
 * storeNumber, createdDateUTCString, updatedDateUTCString, syncStatus, written and read in that
 * order.
 */
package com.bridabex.goops.database.entity.sync

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.google.gson.annotations.SerializedName

import util.parseEpochMillisUtc

open class BaseSyncModelUTC() : Parcelable {

    var storeNumber = ""
    @SerializedName("createdDate")
    private var createdDateUTCString: String? = null
    var syncStatus: Int? = 0
    @SerializedName("updatedDate")
    var updatedDateUTCString: String? = null

    /**
     * A non-empty createdDateUTCString always takes precedence: its parsed value is returned and
     * an assigned value stays hidden. Only with a null or empty string does the stored field come
     * back.
     */
    var createdDateUTC: Long? = null
        get() {
            return if (!TextUtils.isEmpty(createdDateUTCString)) {
                createdDateUTCString?.parseEpochMillisUtc()
            } else {
                field
            }
        }
    /**
     * Same precedence for updatedDateUTCString, which Gson or the parcel sets; a value assigned
     * here shows only while that string is null or empty.
     */
    var updatedDateUTCLong: Long? = null
        get() {
            return if(!TextUtils.isEmpty(updatedDateUTCString)) {
                updatedDateUTCString?.parseEpochMillisUtc()
            } else  {
                field
            }
        }

    /**
     * Null arguments skip the assignment and leave the property at its initial null. Non-null ones
     * land in the backing fields and, with both strings still null, are what the getters return.
     */
    constructor(updatedDateLong: Long?, createdDateLong: Long?, currentStoreNumber: String): this() {
        createdDateLong?.let {
            this@BaseSyncModelUTC.createdDateUTC = it
        }
        updatedDateLong?.let {
            this@BaseSyncModelUTC.updatedDateUTCLong = it
        }
        this.storeNumber = currentStoreNumber
    }

    constructor(parcel: Parcel) : this() {
        // A null string read from the parcel becomes the text "null", so storeNumber is never
        // null.
        storeNumber = "${parcel.readString()}"
        createdDateUTCString = parcel.readString()
        updatedDateUTCString = parcel.readString()
        syncStatus = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun toString(): String {
        return "BaseSyncModel(storeNumber=$storeNumber, createdDateString=$createdDateUTCString, syncStatus=$syncStatus, updatedDateString=$updatedDateUTCString)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(storeNumber)
        // written even when null so the read order in the Parcel constructor stays aligned
        dest.writeString(createdDateUTCString)
        dest.writeString(updatedDateUTCString)
        dest.writeValue(syncStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseSyncModelUTC> {
        override fun createFromParcel(parcel: Parcel): BaseSyncModelUTC {
            return BaseSyncModelUTC(parcel)
        }

        override fun newArray(size: Int): Array<BaseSyncModelUTC?> {
            return arrayOfNulls(size)
        }
    }
}
