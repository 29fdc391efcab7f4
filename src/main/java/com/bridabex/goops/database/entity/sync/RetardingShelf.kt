/*
 * Parcelable sync record that ties a shelf key to a retarderKey and a position index, alongside
 * the inherited storeNumber. Equality compares key only. The Parcel constructor reads fields in
 * the exact order writeToParcel writes them.
 */
package com.bridabex.goops.database.entity.sync

import android.os.Parcel
import android.os.Parcelable

class RetardingShelf() : BaseSyncModel() {
    lateinit var key: String
    var retarderKey: String? = null
    var index: Int? = 0

    override fun equals(other: Any?): Boolean {
        return other is RetardingShelf && this.key == other.key
    }

    override fun toString(): String {
        return "RetardingShelf(key=$key, retarderKey=$retarderKey, index=$index)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order is key, retarderKey, index, storeNumber. Changing it requires the same change in the
     * Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(retarderKey)
        parcel.writeValue(index)
        parcel.writeString(this.storeNumber)
    }

    companion object CREATOR : Parcelable.Creator<RetardingShelf> {
        override fun createFromParcel(parcel: Parcel): RetardingShelf {
            return RetardingShelf(parcel)
        }

        override fun newArray(size: Int): Array<RetardingShelf?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        key = "${parcel.readString()}"
        retarderKey = parcel.readString()
        // as? Int yields null when a null was written, instead of throwing.
        index = parcel.readValue(Int::class.java.classLoader) as? Int
        this.storeNumber = "${parcel.readString()}"
    }
}
