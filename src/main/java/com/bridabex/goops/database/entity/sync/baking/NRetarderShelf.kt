/*
 * Represents a shelf inside a retarder, pointing to that retarder through retarderKey, and moves
 * it through Android Parcels. Its five slots are read back in the order they are written, with
 * storeNumber last. Both equals and hashCode rely on key alone.
 */
package com.bridabex.goops.database.entity.sync.baking

import android.os.Parcel
import android.os.Parcelable

import com.bridabex.goops.database.entity.sync.BaseSyncModel

class NRetarderShelf() : BaseSyncModel(), Parcelable {
    lateinit var key: String
    var retarderKey: String? = null
    var index: Int? = 0
    var isRemoved: Boolean? = false

    constructor(parcel: Parcel) : this() {
        key = parcel.readString().toString()
        retarderKey = parcel.readString()
        index = parcel.readValue(Int::class.java.classLoader) as? Int
        isRemoved = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        // storeNumber is the final slot here, matching its position at the end of writeToParcel.
        storeNumber = parcel.readString().toString()
    }

    override fun equals(other: Any?): Boolean = other is NRetarderShelf && key == other.key

    /**
     * Reads key directly, so key must be assigned before the object is hashed or put in a
     * hash-based collection; otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    override fun hashCode(): Int = key.hashCode()

    override fun toString(): String {
        return "NRetarderShelf(key=$key, retarderKey=$retarderKey, index=$index, isRemoved=$isRemoved)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(retarderKey)
        parcel.writeValue(index)
        parcel.writeValue(isRemoved)
        parcel.writeString(storeNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NRetarderShelf> {
        override fun createFromParcel(parcel: Parcel): NRetarderShelf {
            return NRetarderShelf(parcel)
        }

        override fun newArray(size: Int): Array<NRetarderShelf?> {
            return arrayOfNulls(size)
        }
    }

}
