/*
 * Describes one media item that can be passed between Android components as a Parcelable. Fields
 * are written to a Parcel in declaration order and read back through the Parcel constructor in the
 * same order.
 */
package media

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

data class MediaItem(
    val id: String? = UUID.randomUUID().toString(),
    val name: String?,
    val url: String?,
    val thumbUrl: String? = null,
    val type: String?,
    val location: String?,
    val description: String? = null,
    var length: Long? = 0
) : Parcelable {

    /**
     * Reads must follow the exact order of writeToParcel; reordering either side shifts every
     * field into the wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(url)
        parcel.writeString(thumbUrl)
        parcel.writeString(type)
        parcel.writeString(location)
        parcel.writeString(description)
        // A null length is written as 0, so after a round trip it comes back as 0, not null.
        parcel.writeLong(length ?: 0L)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaItem> {
        override fun createFromParcel(parcel: Parcel): MediaItem {
            return MediaItem(parcel)
        }

        override fun newArray(size: Int): Array<MediaItem?> {
            return arrayOfNulls(size)
        }
    }
}
