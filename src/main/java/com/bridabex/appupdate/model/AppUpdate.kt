/*
 * Describes an app update, covering version, file path, availability, update time and release
 * notes, and makes it Parcelable so it can pass between Android components.
 */
package com.bridabex.appupdate.model

import android.os.Parcel
import android.os.Parcelable

class AppUpdate(var appVersion: String?,
                var apkPath: String?,
                var updateAvailable: Boolean? = false,
                var updateDate: Long? = null,
                var releaseNotes: String? = "") : Parcelable{

  /**
   * Reads the fields in the same order writeToParcel writes them. The as? casts yield null when a
   * stored value is null or of another type.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString(),
    parcel.readString(),
    parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
    parcel.readValue(Long::class.java.classLoader) as? Long,
    parcel.readString()
  )

  override fun toString(): String {
    return "AppUpdate(appVersion=$appVersion, apkPath=$apkPath, updateAvailable=$updateAvailable, updateDate=$updateDate,releaseNotes=${releaseNotes})"
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(appVersion)
    parcel.writeString(apkPath)
    parcel.writeValue(updateAvailable)
    parcel.writeValue(updateDate)
    parcel.writeString(releaseNotes)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Android finds this creator through the field named CREATOR to rebuild instances and arrays
   * from a Parcel.
   */
  companion object CREATOR : Parcelable.Creator<AppUpdate> {
    override fun createFromParcel(parcel: Parcel): AppUpdate {
      return AppUpdate(parcel)
    }

    override fun newArray(size: Int): Array<AppUpdate?> {
      return arrayOfNulls(size)
    }
  }

}
