package com.bridabex.goops.nome.models

import android.os.Parcel
import android.os.Parcelable
import ga.a_2

/**
 * As a data class, equals, hashCode and copy cover all these mutable properties, so changing one
 * alters the hash of a stored instance.
 */
data class PrintReportEntity(
    @a_2 var id: String,
    @a_2 var employeeName : String ? = null,
    @a_2 var employeeId : String ? = null,
    @a_2 var menuId : String ? = null,
    @a_2 var itemName : String ? = null,
    @a_2 var variantParentName : String ? = null,
    @a_2 var itemID : String ? = null,
    @a_2 var variantParentId : String ? = null,
    @a_2 var printedKey : String ? = null,
    @a_2 var date : Long? = null,
    @a_2 var nbPrintedLabels : Int? = null,
    @a_2 var storeNumber : String? = null,
    @a_2 var price : String? = null,
    @a_2 var type : String? = null,
    @a_2 var parentId : String? = null,
    @a_2 var labelType : String? = null,
    @a_2 var brandId : String? = null,
    @a_2 var expiryDate: Long? = null,
    @a_2 var isReprint : Boolean = false,
    @a_2 var nomeStoreNumber : String? = null,
    @a_2 var syncStatus : Int? = 0,
    @a_2 var displayWidth : String? = null,
    @a_2 var displayHeight : String? = null,
    @a_2 var categoryId : String? = null,
    @a_2 var categoryName : String? = null
) : Parcelable {
    /**
     * Reads in the exact order writeToParcel writes. The id property is non-null, so toString()
     * turns a null read into the text "null".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    // Field order must match the parcel constructor above
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(employeeName)
        parcel.writeString(employeeId)
        parcel.writeString(menuId)
        parcel.writeString(itemName)
        parcel.writeString(variantParentName)
        parcel.writeString(itemID)
        parcel.writeString(variantParentId)
        parcel.writeString(printedKey)
        // writeValue keeps a null Long or Int distinct from zero; readValue with as? then gives
        // back null.
        parcel.writeValue(date)
        parcel.writeValue(nbPrintedLabels)
        parcel.writeString(storeNumber)
        parcel.writeString(price)
        parcel.writeString(type)
        parcel.writeString(parentId)
        parcel.writeString(labelType)
        parcel.writeString(brandId)
        parcel.writeValue(expiryDate)
        // Boolean is stored as one byte, and any nonzero byte reads back as true.
        parcel.writeByte(if (isReprint) 1 else 0)
        parcel.writeString(nomeStoreNumber)
        // syncStatus defaults to 0 but may still be null, which writeValue preserves.
        parcel.writeValue(syncStatus)
        parcel.writeString(displayWidth)
        parcel.writeString(displayHeight)
        parcel.writeString(categoryId)
        parcel.writeString(categoryName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static field Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<PrintReportEntity> {
        override fun createFromParcel(parcel: Parcel): PrintReportEntity {
            return PrintReportEntity(parcel)
        }

        override fun newArray(size: Int): Array<PrintReportEntity?> {
            return arrayOfNulls(size)
        }
    }
}
