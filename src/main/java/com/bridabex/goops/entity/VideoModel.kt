/*
 * Parcelable video record with an id, a title, an image and a list of VideoDetailItem categories.
 */
package com.bridabex.goops.entity

import android.os.Parcel
import android.os.Parcelable

class VideoModel() : Parcelable {
    var id: Int? = 0
    var title: String? = null
    var image: String? = null
    /**
     * Not written to or read from the parcel, so an instance created from a parcel starts with an
     * empty list.
     */
    var category: ArrayList<VideoDetailItem> = arrayListOf()

    /**
     * Read order must mirror writeToParcel: id, title, then image. id uses readValue, so a null id
     * is kept.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        title = parcel.readString()
        image = parcel.readString()
    }

    override fun toString(): String {
        return "VideoModel(id=$id, title=$title, image=$image, category=$category)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(title)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoModel> {
        override fun createFromParcel(parcel: Parcel): VideoModel {
            return VideoModel(parcel)
        }

        override fun newArray(size: Int): Array<VideoModel?> {
            return arrayOfNulls(size)
        }
    }

}
