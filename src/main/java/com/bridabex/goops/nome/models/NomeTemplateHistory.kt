package com.bridabex.goops.nome.models

import android.os.Parcel
import android.os.Parcelable

/**
 * The label template a print report was printed with (table NomeTemplateHistory), kept as JSON
 * so a reprint shows the label as it was. id is assigned by the database.
 */
class NomeTemplateHistory(
    var printReportId: String,
    var entityId: String?,
    var templateId: String?,
    var templateName: String?,
    var labelTemplateJson: String?
) : Parcelable {
    var id: Int = 0

    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "", parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
    ) {
        id = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(printReportId)
        parcel.writeString(entityId)
        parcel.writeString(templateId)
        parcel.writeString(templateName)
        parcel.writeString(labelTemplateJson)
        parcel.writeInt(id)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NomeTemplateHistory> {
        override fun createFromParcel(parcel: Parcel) = NomeTemplateHistory(parcel)
        override fun newArray(size: Int): Array<NomeTemplateHistory?> = arrayOfNulls(size)
    }
}
