/*
 * Parcelable sync record that flags whether inventory templates were loaded. Its identity is the
 * inherited storeNumber.
 */
package com.bridabex.goops.database.entity.sync

import android.os.Parcel
import android.os.Parcelable

class Store() : BaseSyncModel() {
    var didLoadInventoryTemplates: Boolean? = null

    override fun equals(other: Any?): Boolean {
        return other is Store && this.storeNumber == other.storeNumber
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the flag is parcelled, so storeNumber, which equals() compares, is not carried across.
     * It keeps whatever the base class gives a new instance.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(didLoadInventoryTemplates)
    }

    companion object CREATOR : Parcelable.Creator<Store> {
        override fun createFromParcel(parcel: Parcel): Store {
            return Store(parcel)
        }

        override fun newArray(size: Int): Array<Store?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        didLoadInventoryTemplates = parcel.readValue(Boolean::class.java.classLoader) as? Boolean?
    }
}
