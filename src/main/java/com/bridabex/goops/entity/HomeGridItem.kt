package com.bridabex.goops.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A tile of the home grid: the module it opens (position), its badge count, the running time of
 * its timer (null when none runs), whether the module is still to come and whether it is licensed.
 */
class HomeGridItem(
    var position: Int? = null,
    var badgeCount: Int = 0,
    var runningTimeInMilliseconds: Long? = null,
    var comingSoon: Boolean? = null,
    var licensed: Boolean? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readInt(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(position)
        parcel.writeInt(badgeCount)
        parcel.writeValue(runningTimeInMilliseconds)
        parcel.writeValue(comingSoon)
        parcel.writeValue(licensed)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HomeGridItem> {
        override fun createFromParcel(parcel: Parcel) = HomeGridItem(parcel)
        override fun newArray(size: Int): Array<HomeGridItem?> = arrayOfNulls(size)
    }
}
