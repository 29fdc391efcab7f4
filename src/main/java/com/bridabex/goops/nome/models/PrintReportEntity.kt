/*
 * Carries one printed-label report record (who printed which item, when, how many labels, and its
 * sync state) and lets Android pass it between components as a Parcelable. The secondary
 * constructor rebuilds an instance by reading the parcel in exactly the sequence writeToParcel
 * writes it, and CREATOR is the entry point Android calls to do so. Every property carries Gson's
 * Expose mark, so it is still serialized by a Gson set to skip unmarked fields.
 */
package com.bridabex.goops.nome.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class PrintReportEntity(
    @Expose var id: String,
    @Expose var employeeName : String ? = null,
    @Expose var employeeId : String ? = null,
    @Expose var menuId : String ? = null,
    @Expose var itemName : String ? = null,
    @Expose var variantParentName : String ? = null,
    @Expose var itemID : String ? = null,
    @Expose var variantParentId : String ? = null,
    @Expose var printedKey : String ? = null,
    @Expose var date : Long? = null,
    @Expose var nbPrintedLabels : Int? = null,
    @Expose var storeNumber : String? = null,
    @Expose var price : String? = null,
    @Expose var type : String? = null,
    @Expose var parentId : String? = null,
    @Expose var labelType : String? = null,
    @Expose var brandId : String? = null,
    @Expose var expiryDate: Long? = null,
    @Expose var isReprint : Boolean = false,
    @Expose var nomeStoreNumber : String? = null,
    @Expose var syncStatus : Int? = 0,
    @Expose var displayWidth : String? = null,
    @Expose var displayHeight : String? = null,
    @Expose var categoryId : String? = null,
    @Expose var categoryName : String? = null
) : Parcelable {
    /**
     * Reads are positional, so each read must match the type and slot of the corresponding write.
     * The primary constructor's id is non-nullable, so the read string is converted with toString
     * before it is passed on.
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
        // Nullable numbers go through writeValue, which tags the type so that a null date comes
        // back as null. The reads cast with as? for the same reason.
        parcel.writeValue(date)
        parcel.writeValue(nbPrintedLabels)
        parcel.writeString(storeNumber)
        parcel.writeString(price)
        parcel.writeString(type)
        parcel.writeString(parentId)
        parcel.writeString(labelType)
        parcel.writeString(brandId)
        parcel.writeValue(expiryDate)
        // The Boolean is stored as a single byte, 1 for true and 0 for false, and any nonzero byte
        // reads back as true.
        parcel.writeByte(if (isReprint) 1 else 0)
        parcel.writeString(nomeStoreNumber)
        parcel.writeValue(syncStatus)
        parcel.writeString(displayWidth)
        parcel.writeString(displayHeight)
        parcel.writeString(categoryId)
        parcel.writeString(categoryName)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrintReportEntity> {
        /**
         * Delegates to the Parcel constructor, which consumes fields in the order they were
         * written.
         */
        override fun createFromParcel(parcel: Parcel): PrintReportEntity {
            return PrintReportEntity(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for Android to fill.
         */
        override fun newArray(size: Int): Array<PrintReportEntity?> {
            return arrayOfNulls(size)
        }
    }
}
