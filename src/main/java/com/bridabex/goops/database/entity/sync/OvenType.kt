/*
 * Carries a keyed record with an enabled flag, model, type and image on top of the sync status
 * from BaseSyncModel, and makes it Parcelable. CREATOR rebuilds an instance through the parcel
 * constructor. That constructor reads the fields in the same order writeToParcel writes them: key,
 * syncStatus, enabled, model, type, image.
 */
package com.bridabex.goops.database.entity.sync

import android.os.Parcel
import android.os.Parcelable

class OvenType() : BaseSyncModel(), Parcelable {

     lateinit var key: String

     var enabled: Boolean? = false
     var model: String? = null
     var type: String? = null
     var image: String? = null


    /**
     * Compares by key alone. Reading an unset lateinit key on either side throws.
     */
    override fun equals(other: Any?): Boolean =
            other is OvenType && this.key == other.key

    override fun toString(): String {
        return "OvenType(key=$key, enabled=$enabled, model=$model, type=$type, image=$image)"
    }

    constructor(parcel: Parcel) : this() {
        // toString() keeps key non-null, so a null string read back becomes the text "null".
        this.key = parcel.readString().toString()
        // The safe cast leaves syncStatus null when the stored value is null or not an Int.
        this.syncStatus = parcel.readValue(Int::class.java.classLoader) as? Int?
        this.enabled = parcel.readValue(Boolean::class.java.classLoader) as? Boolean?
        this.model = parcel.readString()
        this.type = parcel.readString()
        this.image = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeValue(syncStatus)
        parcel.writeValue(enabled)
        parcel.writeString(model)
        parcel.writeString(type)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OvenType> {
        override fun createFromParcel(parcel: Parcel): OvenType {
            return OvenType(parcel)
        }

        override fun newArray(size: Int): Array<OvenType?> {
            return arrayOfNulls(size)
        }
    }
}
