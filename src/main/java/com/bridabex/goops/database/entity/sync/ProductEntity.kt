/*
 * Holds a product's enabled and printing-disabled flags and its printing title and subtitle,
 * linked to an item through itemKey. It passes these between Android components as a Parcelable.
 * The parcel constructor and writeToParcel share one field order, and equals compares only key.
 */
package com.bridabex.goops.database.entity.sync

import android.os.Parcel
import android.os.Parcelable

class ProductEntity : BaseSyncModel {

    lateinit var key: String

    var itemKey: String? = null
    var enabled: Boolean? = false
    var isPrintingDisabled: Boolean? = false
    var printingTitle: String? = null
    var printingSubtitle: String? = null

    /**
     * Bundles title and subtitle so callers can take both in one value; either part may be null.
     */
    fun printingTuple(): Pair<String?, String?> {
        return Pair(printingTitle, printingSubtitle)
    }

    constructor()

    constructor(parcel: Parcel) : this() {
        key = parcel.readString().toString()
        itemKey = parcel.readString()
        syncStatus = parcel.readValue(Int::class.java.classLoader) as? Int
        // Booleans are boxed via readValue, so null flags stay null rather than turning into
        // false.
        enabled = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        isPrintingDisabled = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        printingTitle = parcel.readString()
        printingSubtitle = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(itemKey)
        parcel.writeValue(syncStatus)
        parcel.writeValue(enabled)
        parcel.writeValue(isPrintingDisabled)
        parcel.writeString(printingTitle)
        parcel.writeString(printingSubtitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductEntity> {
        override fun createFromParcel(parcel: Parcel): ProductEntity {
            return ProductEntity(parcel)
        }

        override fun newArray(size: Int): Array<ProductEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Two products with the same key are equal even when their flags or titles differ.
     */
    override fun equals(other: Any?): Boolean {
        return other is ProductEntity && key == other.key
    }

    override fun toString(): String {
        return "ProductEntity(key=$key, itemKey=$itemKey, enabled=$enabled, " +
                "isPrintingDisabled=$isPrintingDisabled, printingTitle=$printingTitle, " +
                "printingSubtitle=$printingSubtitle)"
    }

}
