/*
 * Holds a user's keys, names and app-created flag, and implements Parcelable so it can travel
 * inside a Bundle.
 */
package app.compliance

import android.os.Parcel
import android.os.Parcelable

data class NomeUser(var employeeKey: String? = null, var firstName: String? = null, var lastName: String? = null,
                var appCreatedUser: Boolean? = null, var employeeKeyDash: String? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NomeUser> = object : Parcelable.Creator<NomeUser> {
            override fun createFromParcel(source: Parcel) = NomeUser(source)
            override fun newArray(size: Int): Array<NomeUser?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other shifts every later field. The Boolean uses readValue so that null survives.
     */
    constructor(parcel: Parcel) : this(employeeKey = parcel.readString(), firstName = parcel.readString(), lastName = parcel.readString(),
        appCreatedUser = parcel.readValue(Boolean::class.java.classLoader) as? Boolean, employeeKeyDash = parcel.readString())

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(employeeKey)
        writeString(firstName)
        writeString(lastName)
        writeValue(appCreatedUser)
        writeString(employeeKeyDash)
    }

}

/** The compliance lists name the same user User2. */
typealias User2 = NomeUser
