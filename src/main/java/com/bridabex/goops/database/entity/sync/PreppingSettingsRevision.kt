/*
 * Keyed record holding raw JSON and an etag on top of the store number and sync status from
 * BaseSyncModel, and made Parcelable. Equality and hashing both use key alone, so sets and maps
 * treat two revisions with the same key as one. The parcel constructor reads key, storeNumber,
 * rawJson, syncStatus and etag in the order writeToParcel writes them.
 */
package com.bridabex.goops.database.entity.sync

import android.os.Parcel
import android.os.Parcelable

class PreppingSettingsRevision() : BaseSyncModel(), Parcelable {

     lateinit var key: String
     
     var rawJson: String? = null
     var etag: String? = null

    override fun equals(other: Any?): Boolean =
        other is PreppingSettingsRevision && this.key == other.key

    override fun hashCode(): Int {
        // Throws if key was never set, as for any unset lateinit property.
        return key.hashCode()
    }

    override fun toString(): String {
        return "PreppingSettingsRevision(key=$key, rawJson=$rawJson, etag=$etag)"
    }

    constructor(parcel: Parcel) : this() {
        this.key = parcel.readString().toString()
        // A null store number read back becomes the text "null" through toString().
        this.storeNumber = parcel.readString().toString()
        this.rawJson = parcel.readString()
        this.syncStatus = parcel.readValue(Int::class.java.classLoader) as? Int?
        this.etag = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(storeNumber)
        parcel.writeString(rawJson)
        parcel.writeValue(syncStatus)
        parcel.writeString(etag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreppingSettingsRevision> {
        override fun createFromParcel(parcel: Parcel): PreppingSettingsRevision {
            return PreppingSettingsRevision(parcel)
        }

        override fun newArray(size: Int): Array<PreppingSettingsRevision?> {
            return arrayOfNulls(size)
        }
    }
}
