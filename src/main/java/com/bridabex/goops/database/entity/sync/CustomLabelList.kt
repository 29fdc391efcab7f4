/*
 * A per-store custom label list entry with a name, a value and a removed flag. Equality and
 * hashing use only key. It is parcelled by writing its own fields first and then the inherited
 * storeNumber, sync status and timestamps, and the Parcel constructor reads them back in that
 * order.
 */
package com.bridabex.goops.database.entity.sync

import android.os.Parcel
import android.os.Parcelable

class CustomLabelList() : BaseSyncModel() {
    lateinit var key: String
    var name: String? = null
    /**
     * The flag is nullable and is written with writeValue, so a null read back stays null instead
     * of becoming false.
     */
    var removed: Boolean? = false
    var value: String? = null

    override fun equals(other: Any?): Boolean {
        if (other !is CustomLabelList) return false
        return key == other.key
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }

    override fun toString(): String {
        return "CustomLabelList(key=$key, name=$name, removed=$removed, value=$value)"
    }

    /**
     * The constructor below mirrors these eight writes one for one. Reordering either side shifts
     * every later value into the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(name)
        parcel.writeValue(removed)
        parcel.writeString(value)
        parcel.writeString(storeNumber)
        parcel.writeValue(syncStatus)
        parcel.writeValue(createdDateLong)
        parcel.writeValue(updatedDateLong)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        key = parcel.readString().toString()
        name = parcel.readString()
        removed = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        value = parcel.readString()
        storeNumber = parcel.readString().toString()
        syncStatus = parcel.readValue(Int::class.java.classLoader) as? Int
        createdDateLong = parcel.readValue(Long::class.java.classLoader) as? Long
        updatedDateLong = parcel.readValue(Long::class.java.classLoader) as? Long
    }

    companion object CREATOR : Parcelable.Creator<CustomLabelList> {
        override fun createFromParcel(parcel: Parcel): CustomLabelList {
            return CustomLabelList(parcel)
        }

        override fun newArray(size: Int): Array<CustomLabelList?> {
            return arrayOfNulls(size)
        }
    }
}
