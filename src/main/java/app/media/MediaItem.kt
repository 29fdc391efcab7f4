/*
 * Carries a media entry's id, name, parent id and media flag between Android components through a
 * Parcel. The Parcel constructor reads fields in the order writeToParcel writes them, and the
 * static CREATOR lets the framework rebuild instances from a Parcel.
 */
package app.media

import android.os.Parcel
import android.os.Parcelable

data class MediaItem(val id: String?, val name: String?, val parentId: String?, val isMedia: Boolean = false):
        Parcelable {
    /**
     * Reads must keep the write order id, name, parentId, flag; any nonzero byte becomes true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(parentId)
        parcel.writeByte(if (isMedia) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class MediaItemCreator : Parcelable.Creator<MediaItem> {
        override fun createFromParcel(parcel: Parcel): MediaItem {
            return MediaItem(parcel)
        }

        override fun newArray(size: Int): Array<MediaItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = MediaItemCreator()
    }

}
