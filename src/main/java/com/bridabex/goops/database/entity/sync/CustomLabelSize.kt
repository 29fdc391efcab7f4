/*
 * A label's dimensions, held as width, height and unit strings. Equality compares all three
 * values. Parcelling writes and reads them in the same order and ignores the inherited sync
 * fields.
 */
package com.bridabex.goops.database.entity.sync

import android.os.Parcel
import android.os.Parcelable

class CustomLabelSize() : BaseSyncModel() {
    var width: String = ""
    var height: String = ""
    var unit: String = ""

    /**
     * For example, two separate sizes of "5", "3", "in" compare equal, and "5", "3", "mm" does not
     * match them.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is CustomLabelSize) {
            width == other.width && height == other.height && unit == other.unit
        } else {
            false
        }
    }

    override fun toString(): String {
        return "CustomLabelTemplate(width=$width, height=$height, unit=$unit)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(width)
        parcel.writeString(height)
        parcel.writeString(unit)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        width = parcel.readString().toString()
        height = parcel.readString().toString()
        unit = parcel.readString().toString()
    }

    companion object CREATOR : Parcelable.Creator<CustomLabelSize> {
        override fun createFromParcel(parcel: Parcel): CustomLabelSize {
            return CustomLabelSize(parcel)
        }

        override fun newArray(size: Int): Array<CustomLabelSize?> {
            return arrayOfNulls(size)
        }
    }
}
