/*
 * Models a synced media attachment, an image or a sound at a URL, that can also travel as a
 * Parcel. Equality uses the id alone. writeToParcel and the Parcel constructor handle id, url,
 * isRemoved and type in the same order, and the type enum goes through writeValue and readValue.
 */
package com.bridabex.goops.database.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.bridabex.goops.database.entity.sync.BaseSyncModel

class TimerFile() : BaseSyncModel(), Parcelable {

    /**
     * Must be set before equals, toString or writeToParcel, since reading an unset lateinit
     * property throws.
     */
    lateinit var id: String

    var url: String? = null
    var type: Type = Type.Image
    var isRemoved = false

    override fun equals(other: Any?): Boolean {
        return other is TimerFile && id == other.id
    }

    override fun toString(): String {
        return "TimerFile($id, $type, $url)"
    }

    companion object CREATOR : Parcelable.Creator<TimerFile> {
        const val TABLE_NAME = "timerFile"
        const val COLUMN_ID = "id"

        override fun createFromParcel(parcel: Parcel): TimerFile {
            return TimerFile(parcel)
        }

        override fun newArray(size: Int): Array<TimerFile?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(url)
        parcel.writeValue(isRemoved)
        parcel.writeValue(type)
    }

    enum class Type {
        /**
         * Gson reads and writes the type as the strings "0" and "1".
         */
        @SerializedName("0")
        Image,
        @SerializedName("1")
        Sound,
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readString() ?: ""
        // A null url read back becomes an empty string.
        url = parcel.readString() ?: ""
        isRemoved = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        type = parcel.readValue(Type::class.java.classLoader) as Type
    }

    override fun describeContents(): Int {
        return 0
    }
}
