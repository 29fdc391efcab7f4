/*
 * A per-store custom label template whose layout is held as a JSON string, with a version number
 * and a removed flag. Equality uses only key. It is parcelled through six fields in a fixed order
 * that the Parcel constructor repeats.
 */
package com.bridabex.goops.database.entity.sync

import android.os.Parcel
import android.os.Parcelable

class CustomLabelTemplate() : BaseSyncModel() {
    lateinit var key: String
    var name: String? = null
    var removed: Boolean? = false
    /**
     * A new template carries version 3 unless it is overwritten, including by the Parcel
     * constructor.
     */
    var version: Int = 3
    var json: String? = null

    override fun equals(other: Any?): Boolean {
        if (other !is CustomLabelTemplate) return false
        return key == other.key
    }

    override fun toString(): String {
        return "CustomLabelTemplate(key=$key, name=$name, removed=$removed, version=$version, json=$json)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(name)
        parcel.writeString(storeNumber)
        parcel.writeValue(removed)
        parcel.writeValue(version)
        parcel.writeString(json)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        key = parcel.readString().toString()
        name = parcel.readString()
        storeNumber = parcel.readString().toString()
        removed = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        // A hard cast is enough here: version is a non-null Int, so writeToParcel always stores an
        // Int at this position.
        version = parcel.readValue(Int::class.java.classLoader) as Int
        json = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<CustomLabelTemplate> {
        override fun createFromParcel(parcel: Parcel): CustomLabelTemplate {
            return CustomLabelTemplate(parcel)
        }

        override fun newArray(size: Int): Array<CustomLabelTemplate?> {
            return arrayOfNulls(size)
        }
    }
}
