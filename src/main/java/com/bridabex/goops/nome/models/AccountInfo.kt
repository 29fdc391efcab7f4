/*
 * Carries an account id and name between Android components as a Parcelable. The parcel
 * constructor reads the fields in the order writeToParcel writes them, and writeValue lets a null
 * id come back as null rather than zero.
 */
package com.bridabex.goops.nome.models

import android.os.Parcel
import android.os.Parcelable

data class AccountInfo(
    var accountId: Int? = null,
    var name: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(accountId)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountInfo> {
        override fun createFromParcel(parcel: Parcel): AccountInfo {
            return AccountInfo(parcel)
        }

        override fun newArray(size: Int): Array<AccountInfo?> {
            return arrayOfNulls(size)
        }
    }
}
