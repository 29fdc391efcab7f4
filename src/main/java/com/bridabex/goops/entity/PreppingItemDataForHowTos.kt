/*
 * Carries the how-to content of a prepping item between screens as a Parcelable, with every field
 * null until set. The parcel constructor reads the same five values, in the same order, that
 * writeToParcel writes.
 */
package com.bridabex.goops.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * What the how-to screen shows for a prepping item: its name, preparation image (url or local
 * file), video and documents.
 */
class PreppingItemDataForHowTos() : Parcelable {
    var itemName: String? = null
    var preparationImageUrl: String? = null
    var preparationImage: String? = null
    var preparationVideoUrl: String? = null
    var prepDocuments: ArrayList<String>? = null

    constructor(parcel: Parcel) : this() {
        itemName = parcel.readString()
        preparationImageUrl = parcel.readString()
        preparationImage = parcel.readString()
        preparationVideoUrl = parcel.readString()
        // createStringArrayList reads back the list that writeStringList wrote, and a list written
        // as null comes back as null.
        prepDocuments = parcel.createStringArrayList()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemName)
        parcel.writeString(preparationImageUrl)
        parcel.writeString(preparationImage)
        parcel.writeString(preparationVideoUrl)
        parcel.writeStringList(prepDocuments)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PreppingItemDataForHowTos> {
        override fun createFromParcel(parcel: Parcel) = PreppingItemDataForHowTos(parcel)
        override fun newArray(size: Int): Array<PreppingItemDataForHowTos?> = arrayOfNulls(size)
    }
}
