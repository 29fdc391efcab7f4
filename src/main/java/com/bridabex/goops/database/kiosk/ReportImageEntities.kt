package com.bridabex.goops.database.kiosk

import android.os.Parcel
import android.os.Parcelable

/**
 * The images a printed label carried (keyed by their MD5 hash, the image as base64) and their
 * links to the template history row they were printed with.
 */
class ReportImageEntities {

    data class ReportImageEntity(
        var imageHash: String,
        var image: String?
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(imageHash)
            parcel.writeString(image)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ReportImageEntity> {
                override fun createFromParcel(parcel: Parcel) =
                    ReportImageEntity(parcel.readString() ?: "", parcel.readString())

                override fun newArray(size: Int) = arrayOfNulls<ReportImageEntity>(size)
            }
        }
    }

    data class ReportImageTemplateHistoryAssoc(
        var id: Int,
        var templateHistoryId: Int,
        var reportImageId: String?
    )
}
