/*
 * Android Parcelable sync record with a key, position, raw type code, name and deletion flag, plus
 * the storeNumber inherited from BaseSyncModel. The CREATOR companion rebuilds items through the
 * Parcel constructor, which must read fields in the same order writeToParcel writes them. Items
 * with matching keys are equal, whatever their other fields hold.
 */
package com.bridabex.goops.database.entity.sync

import android.os.Parcel
import android.os.Parcelable

class RetardersItem() : BaseSyncModel() {
    lateinit var key: String
    var index: Int? = 0
    var typeRawValue: Int? = null
    var name: String? = null
    var isDeleted: Boolean? = false

    override fun equals(other: Any?): Boolean {
        return other is RetardersItem && this.key == other.key
    }

    override fun toString(): String {
        return "RetardersItem(key=$key, index=$index, typeRawValue=$typeRawValue, name=$name, isDeleted=$isDeleted)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order is key, index, typeRawValue, name, storeNumber, isDeleted. The nullable numbers and
     * the flag use writeValue, so a null comes back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeValue(index)
        parcel.writeValue(typeRawValue)
        parcel.writeString(name)
        parcel.writeString(this.storeNumber)
        parcel.writeValue(isDeleted)
    }

    companion object CREATOR : Parcelable.Creator<RetardersItem> {
        override fun createFromParcel(parcel: Parcel): RetardersItem {
            return RetardersItem(parcel)
        }

        override fun newArray(size: Int): Array<RetardersItem?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        // The string template turns a null from the parcel into the text "null", so key is always
        // initialised.
        key = "${parcel.readString()}"
        index = parcel.readValue(Int::class.java.classLoader) as? Int
        typeRawValue = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        this.storeNumber = "${parcel.readString()}"
        isDeleted = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }
}
