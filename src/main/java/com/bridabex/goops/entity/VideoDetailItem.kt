/*
 * Parcelable video entry with a name, a URL and a numeric type, so it can be passed between
 * Android components.
 */
package com.bridabex.goops.entity

import android.os.Parcel
import android.os.Parcelable

class VideoDetailItem() : Parcelable {
    var name: String? = null
    var url: String? = null
    var type: Int? = 0

    /**
     * Reads in the same order that writeToParcel writes: name, url, then type.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        url = parcel.readString()
        // type goes through readValue and writeValue, so a null type survives the round trip.
        type = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(url)
        parcel.writeValue(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoDetailItem> {
        override fun createFromParcel(parcel: Parcel): VideoDetailItem {
            return VideoDetailItem(parcel)
        }

        override fun newArray(size: Int): Array<VideoDetailItem?> {
            return arrayOfNulls(size)
        }
    }

}
