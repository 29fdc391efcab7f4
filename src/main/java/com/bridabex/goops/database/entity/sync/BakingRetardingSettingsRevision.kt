/*
 * Holds a settings revision (key, etag and raw JSON text) together with the store number and
 * syncStatus from the sync base, and moves it through an Android Parcel. Both the Parcel
 * constructor and writeToParcel handle key, storeNumber, syncStatus, etag and rawJson in that
 * order, without calling the base-class parcel methods, so the base date strings are not carried.
 */
package com.bridabex.goops.database.entity.sync

import android.os.Parcel
import android.os.Parcelable

class BakingRetardingSettingsRevision() : BaseSyncModel() {

    lateinit var key: String
    var etag: String? = null
    var rawJson: String? = null

    constructor(parcel: Parcel) : this() {
        key = "${parcel.readString()}"
        // As with key, a null store number read here becomes the text "null", so storeNumber stays
        // non-null.
        storeNumber = "${parcel.readString()}"
        syncStatus = parcel.readValue(Int::class.java.classLoader) as? Int
        etag = parcel.readString()
        rawJson = parcel.readString()
    }

    override fun equals(other: Any?): Boolean {
        // Revisions with the same key are equal, whatever their etag or rawJson.
        return other is BakingRetardingSettingsRevision && key == other.key
    }

    override fun toString(): String {
        return "BakingRetardingSettingsRevision(key=$key, etag=$etag, rawJson=$rawJson)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(storeNumber)
        parcel.writeValue(syncStatus)
        parcel.writeString(etag)
        parcel.writeString(rawJson)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BakingRetardingSettingsRevision> {
        override fun createFromParcel(parcel: Parcel): BakingRetardingSettingsRevision {
            return BakingRetardingSettingsRevision(parcel)
        }

        override fun newArray(size: Int): Array<BakingRetardingSettingsRevision?> {
            return arrayOfNulls(size)
        }
    }

}
