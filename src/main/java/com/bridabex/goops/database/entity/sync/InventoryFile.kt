/*
 * Carries an inventory file record that Gson fills from JSON and that Android passes between
 * components as a Parcelable. The two dates arrive as raw strings under the creationDate and
 * deadlineDate names and become epoch milliseconds only when the Long getters are read.
 * writeToParcel and the Parcel constructor must handle the same six values in the same order.
 */
package com.bridabex.goops.database.entity.sync

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import util.parseEpochMillisAlt

class InventoryFile() : BaseSyncModel() {
    lateinit var key: String

    var templateKey: String? = null
    var rawJson: String? = null

    var isLoaded: Boolean? = false

    // Raw date string, parsed by the matching date getter
    @SerializedName("creationDate")
    private var creationDateString: String? = null

    // Raw date string, parsed by the matching date getter
    @SerializedName("deadlineDate")
    private var deadlineDateString: String? = null

    /**
     * Returns the parsed creationDateString when it is non-empty; the stored field is used only
     * when the string is null or empty, so a value set here is hidden while a string is present.
     */
    var creationgDateLong: Long? = null
        get() = if(!TextUtils.isEmpty(creationDateString)) { creationDateString?.parseEpochMillisAlt() } else { field }

    var deadlineDateLong: Long? = null
        get() = if(!TextUtils.isEmpty(deadlineDateString)) { deadlineDateString?.parseEpochMillisAlt() } else { field }

    /**
     * Two files are equal when their keys match, whatever their other fields hold; reading an
     * unset key throws.
     */
    override fun equals(other: Any?): Boolean {
        return other is InventoryFile && key == other.key
    }

    /**
     * The write order here must match the read order in the Parcel constructor. Only the raw date
     * strings are written, so a value held only in a Long field is not carried across.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(key)
            writeString(templateKey)
            writeString(rawJson)
            // writeValue is used so that a null isLoaded survives the round trip.
            writeValue(isLoaded)
            writeString(creationDateString)
            writeString(deadlineDateString)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        // A null read becomes the text "null" through toString, so the lateinit key is always set.
        this.key = parcel.readString().toString()
        this.templateKey = parcel.readString()
        this.rawJson = parcel.readString()
        // A missing or non-Boolean value becomes null through the safe cast.
        this.isLoaded = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        this.creationDateString = parcel.readString()
        this.deadlineDateString = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<InventoryFile> {
        override fun createFromParcel(parcel: Parcel): InventoryFile {
            return InventoryFile(parcel)
        }

        override fun newArray(size: Int): Array<InventoryFile?> {
            return arrayOfNulls(size)
        }
    }
}
