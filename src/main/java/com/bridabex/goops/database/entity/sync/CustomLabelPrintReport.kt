/*
 * A record of one custom label print: the template used, whether it was a custom or a cloned
 * print, and the user. Only these four fields are parcelled. writeInt cannot carry a null type, so
 * a missing type is encoded with a sentinel and decoded again on read.
 */
package com.bridabex.goops.database.entity.sync

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.IntDef

class CustomLabelPrintReport() : BaseSyncModel() {
    lateinit var key: String
    var templateName: String? = null
    @CustomLabelTemplateType
    var type: Int? = null
    var user: String? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(templateName)
        // A null type is written as PRINT_TYPE_NONE (-1) and read back as null. A type explicitly
        // set to -1 also comes back as null, while 0 and 1 come back unchanged.
        parcel.writeInt(type ?: PRINT_TYPE_NONE)
        parcel.writeString(user)
    }

    constructor(parcel: Parcel) : this() {
        key = parcel.readString().toString()
        templateName = parcel.readString()
        val printType = parcel.readInt()
        type = if (printType == PRINT_TYPE_NONE) null else printType
        user = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<CustomLabelPrintReport> {
        override fun createFromParcel(parcel: Parcel): CustomLabelPrintReport {
            return CustomLabelPrintReport(parcel)
        }

        override fun newArray(size: Int): Array<CustomLabelPrintReport?> {
            return arrayOfNulls(size)
        }

        const val PRINT_TYPE_CUSTOM = 0
        const val PRINT_TYPE_CLONE = 1
        const val PRINT_TYPE_NONE = -1

        @IntDef(PRINT_TYPE_CUSTOM, PRINT_TYPE_CLONE, PRINT_TYPE_NONE)
        @Retention(AnnotationRetention.SOURCE)
        annotation class CustomLabelTemplateType
    }
}
