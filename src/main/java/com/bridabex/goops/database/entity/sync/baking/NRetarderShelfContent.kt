/*
 * Records what sits on a retarder shelf: how many breads, under which content, retarding and
 * baking batch keys, and at which index. It moves these values through Android Parcels using ten
 * slots whose order writeToParcel and the Parcel constructor share. Gson maps activeDate by its
 * JSON name. Identity is key alone, so two records with the same key but different bread counts
 * are equal and hash alike.
 */
package com.bridabex.goops.database.entity.sync.baking

import android.os.Parcel
import android.os.Parcelable

import com.bridabex.goops.database.entity.sync.BaseSyncModel

import com.google.gson.annotations.SerializedName

class NRetarderShelfContent() : BaseSyncModel(), Parcelable {
    lateinit var key: String
    var contentKey: String? = null
    var numberOfBreads: Int? = 0
    var retarderShelfKey: String? = null
    /**
     * Unlike the other flags in these models, isRemoved here starts as null rather than false, so
     * an unset flag can be told apart from a cleared one.
     */
    var isRemoved: Boolean? = null
    var retardingKey: String? = null
    var bakingBatchKey: String? = null
    var index: Int? = 0
    @SerializedName("activeDate")
    var activeDate: String? = ""

    /**
     * Reads in writeToParcel's order, with bakingBatchKey second to last and activeDate last. Any
     * change must be made on both sides.
     */
    constructor(parcel: Parcel) : this() {
        key = parcel.readString().toString()
        contentKey = parcel.readString()
        numberOfBreads = parcel.readValue(Int::class.java.classLoader) as? Int
        retarderShelfKey = parcel.readString()
        isRemoved = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        retardingKey = parcel.readString()
        index = parcel.readValue(Int::class.java.classLoader) as? Int
        // storeNumber sits between index and bakingBatchKey on both sides, so it is the eighth
        // value read.
        storeNumber = parcel.readString().toString()
        bakingBatchKey = parcel.readString()
        activeDate = parcel.readString()
    }

    override fun equals(other: Any?): Boolean = other is NRetarderShelfContent && key == other.key

    /**
     * key must be assigned before hashing, because reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    override fun hashCode(): Int = key.hashCode()

    override fun toString(): String {
        // The text leaves out storeNumber, bakingBatchKey and activeDate, so two records can print
        // alike while differing in those fields.
        return "NRetarderShelfContent(key=$key, contentKey=$contentKey, numberOfBreads=$numberOfBreads, retarderShelfKey=$retarderShelfKey, isRemoved=$isRemoved, retardingKey=$retardingKey, index=$index)"
    }

    /**
     * Append any new field after activeDate here and in the Parcel constructor, so earlier
     * slots keep their positions.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(contentKey)
        parcel.writeValue(numberOfBreads)
        parcel.writeString(retarderShelfKey)
        parcel.writeValue(isRemoved)
        parcel.writeString(retardingKey)
        parcel.writeValue(index)
        parcel.writeString(storeNumber)
        parcel.writeString(bakingBatchKey)
        parcel.writeString(activeDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NRetarderShelfContent> {
        override fun createFromParcel(parcel: Parcel): NRetarderShelfContent {
            return NRetarderShelfContent(parcel)
        }

        /**
         * Returns an array of size nulls for the platform to fill with rebuilt instances.
         */
        override fun newArray(size: Int): Array<NRetarderShelfContent?> {
            return arrayOfNulls(size)
        }
    }

}
