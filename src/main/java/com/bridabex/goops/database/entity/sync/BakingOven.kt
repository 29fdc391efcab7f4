/*
 * Holds one baking oven record on top of the store sync base and moves it through an Android
 * Parcel. writeToParcel writes key, syncStatus, enabled, ovenTypeKey and name in that order, and
 * the Parcel constructor, reached through CREATOR, reads them back in the same order; storeNumber
 * and the base date strings are not part of this layout.
 */
package com.bridabex.goops.database.entity.sync

import android.os.Parcel
import android.os.Parcelable

class BakingOven() : BaseSyncModel() {

    lateinit var key: String
    var enabled: Boolean? = false
    var ovenTypeKey: String? = null // ovenTypeKey only gives key to the baking oven type
    var name: String? = null

    constructor(parcel: Parcel) : this() {
        // A null string from the parcel becomes the text "null" through the template, so key is
        // always initialised after unparceling.
        key = "${parcel.readString()}"
        syncStatus = parcel.readValue(Int::class.java.classLoader) as? Int
        // writeValue and readValue keep a null enabled as null, and a value that is not a Boolean
        // also ends as null through the safe cast.
        enabled = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        ovenTypeKey = parcel.readString()
        name = parcel.readString()
    }

    override fun equals(other: Any?): Boolean {
        // Identity rests on key alone: two ovens with the same key but different names compare
        // equal.
        return other is BakingOven && key == other.key
    }

    override fun toString(): String {
        return "BakingOven(key=$key, enabled=$enabled, ovenTypeKey=$ovenTypeKey, name=$name)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeValue(syncStatus)
        parcel.writeValue(enabled)
        parcel.writeString(ovenTypeKey)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BakingOven> {
        override fun createFromParcel(parcel: Parcel): BakingOven {
            return BakingOven(parcel)
        }

        override fun newArray(size: Int): Array<BakingOven?> {
            return arrayOfNulls(size)
        }
    }

}
