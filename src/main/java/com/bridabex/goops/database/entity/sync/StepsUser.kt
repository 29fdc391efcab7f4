/*
 * Parcelable sync record that links a userKey to a stepKey under its own id, plus the inherited
 * syncStatus and storeNumber. Equality uses id, not the two keys, so two links between the same
 * user and step with different ids are unequal.
 */
package com.bridabex.goops.database.entity.sync

import android.os.Parcel
import android.os.Parcelable

class StepsUser() : BaseSyncModel() {
    lateinit var id: String
    var userKey: String? = null
    var stepKey: String? = null

    override fun equals(other: Any?): Boolean {
        return other is StepsUser && this.id == other.id
    }

    override fun toString(): String {
        return "StepsUser(id=$id, userKey=$userKey, stepKey=$stepKey)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order is id, syncStatus, userKey, stepKey, storeNumber, and the Parcel constructor reads
     * them in that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeValue(syncStatus)
        parcel.writeString(userKey)
        parcel.writeString(stepKey)
        parcel.writeString(this.storeNumber)
    }

    companion object CREATOR : Parcelable.Creator<StepsUser> {
        override fun createFromParcel(parcel: Parcel): StepsUser {
            return StepsUser(parcel)
        }

        override fun newArray(size: Int): Array<StepsUser?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        // A null id arrives as the text "null" through the template.
        id = "${parcel.readString()}"
        syncStatus = parcel.readValue(Int::class.java.classLoader) as? Int
        userKey = parcel.readString()
        stepKey = parcel.readString()
        this.storeNumber = "${parcel.readString()}"
    }
}
