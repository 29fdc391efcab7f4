/*
 * Describes a retarder, with its index, bread count per shelf, name and removal flag, and moves it
 * through Android Parcels. writeToParcel and the Parcel constructor share a six-slot order that
 * includes the inherited storeNumber. Equality and hashing both use key alone, so equal retarders
 * hash alike and sets or maps treat them as one entry.
 */
package com.bridabex.goops.database.entity.sync.baking

import android.os.Parcel
import android.os.Parcelable

import com.bridabex.goops.database.entity.sync.BaseSyncModel

class NRetarder() : BaseSyncModel(), Parcelable {

    lateinit var key: String
    var index: Int? = 0
    var numberOfBreadInShelf: Int? = 0
    var isRemoved: Boolean? = false
    var name: String? = null


    constructor(parcel: Parcel) : this() {
        key = parcel.readString().toString()
        index = parcel.readValue(Int::class.java.classLoader) as? Int
        numberOfBreadInShelf = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        storeNumber = parcel.readString().toString()
        // isRemoved uses readValue, so a null flag stays null instead of becoming false.
        isRemoved = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    override fun equals(other: Any?): Boolean = other is NRetarder && key == other.key

    /**
     * Returns 0 while key is still unset, so hashing a freshly constructed instance does not
     * throw.
     */
    override fun hashCode(): Int = if (::key.isInitialized) key.hashCode() else 0

    override fun toString(): String {
        return "NRetarder(key=$key, index=$index, numberOfBreadInShelf=$numberOfBreadInShelf, name=$name, isRemoved=$isRemoved)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeValue(index)
        parcel.writeValue(numberOfBreadInShelf)
        parcel.writeString(name)
        parcel.writeString(storeNumber)
        parcel.writeValue(isRemoved)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NRetarder> {
        override fun createFromParcel(parcel: Parcel): NRetarder {
            return NRetarder(parcel)
        }

        override fun newArray(size: Int): Array<NRetarder?> {
            return arrayOfNulls(size)
        }
    }
}
