/*
 * Parcelable sync record holding a keyed name/value setting plus the inherited storeNumber.
 * Objects with equal keys compare equal whatever their name or value.
 */
package com.bridabex.goops.database.entity.sync

import android.os.Parcel
import android.os.Parcelable

class SettingsEntity() : BaseSyncModel() {
    lateinit var key: String
    var name: String? = null
    var value: String? = null

    override fun equals(other: Any?): Boolean {
        return other is SettingsEntity && this.key == other.key
    }

    override fun toString(): String {
        return "SettingsEntity(key=$key, name=$name, value=$value)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * storeNumber is written second, right after key, unlike the records that write it last. The
     * Parcel constructor mirrors this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(this.storeNumber)
        parcel.writeString(name)
        parcel.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<SettingsEntity> {
        override fun createFromParcel(parcel: Parcel): SettingsEntity {
            return SettingsEntity(parcel)
        }

        override fun newArray(size: Int): Array<SettingsEntity?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        key = "${parcel.readString()}"
        // A null storeNumber comes back as the text "null" because of the string template.
        this.storeNumber = "${parcel.readString()}"
        name = parcel.readString()
        value = parcel.readString()
    }
}
