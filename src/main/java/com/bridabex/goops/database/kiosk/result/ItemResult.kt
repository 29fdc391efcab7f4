/*
 * Carries an item with its colour, style, section and position settings plus an integer factor,
 * and can be passed between Android components as a Parcelable. The parcel constructor and
 * writeToParcel must handle the ten fields in the same order, and CREATOR rebuilds instances
 * through that constructor. equals and hashCode use the same ten fields, so equal instances hash
 * alike.
 */
package com.bridabex.goops.database.kiosk.result

import android.os.Parcel
import android.os.Parcelable
import com.bridabex.goops.database.kiosk.NomeItem

class ItemResult (
    var item: NomeItem? = null,
    var bgColor: String? = null,
    var section: Int? = null,
    var position: Int? = null,
    var positionSecondary: Int? = null,
    var txtColor: String? = null,
    var isBold: Boolean? = null,
    var isItalic: Boolean? = null,
    var isUnderline: Boolean? = null,
    var factor: Int = 1
): RecipeItem(), Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel wrote them; readValue keeps a written null
     * as null, and the safe casts yield null rather than throwing on a mismatched type.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(NomeItem::class.java.classLoader),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readInt()
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // An exact class comparison, so null or any other type is unequal.
        if (other?.javaClass != ItemResult::class.java) {
            return false
        }
        val result = other as ItemResult
        if (item != result.item) {
            return false
        }
        if (bgColor != result.bgColor) {
            return false
        }
        if (section != result.section) {
            return false
        }
        if (position != result.position) {
            return false
        }
        if (positionSecondary != result.positionSecondary) {
            return false
        }
        if (txtColor != result.txtColor) {
            return false
        }
        if (isBold != result.isBold) {
            return false
        }
        if (isItalic != result.isItalic) {
            return false
        }
        if (isUnderline != result.isUnderline) {
            return false
        }
        return factor == result.factor
    }

    override fun hashCode(): Int {
        // Folds each field in with multiplier 31, a null counting as 0; with every nullable field
        // null and factor 1 the result is 1.
        var result = item?.hashCode() ?: 0
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (section ?: 0)
        result = 31 * result + (position ?: 0)
        result = 31 * result + (positionSecondary ?: 0)
        result = 31 * result + (txtColor?.hashCode() ?: 0)
        result = 31 * result + (isBold?.hashCode() ?: 0)
        result = 31 * result + (isItalic?.hashCode() ?: 0)
        result = 31 * result + (isUnderline?.hashCode() ?: 0)
        result = 31 * result + factor
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order is the format the parcel constructor reads; changing one side alone shifts
        // every later field.
        parcel.writeParcelable(item, flags)
        parcel.writeString(bgColor)
        parcel.writeValue(section)
        parcel.writeValue(position)
        parcel.writeValue(positionSecondary)
        parcel.writeString(txtColor)
        parcel.writeValue(isBold)
        parcel.writeValue(isItalic)
        parcel.writeValue(isUnderline)
        parcel.writeInt(factor)
    }

    /**
     * No file descriptors or other special objects are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Parcelable looks up that static field to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<ItemResult> {
        override fun createFromParcel(parcel: Parcel): ItemResult {
            return ItemResult(parcel)
        }

        override fun newArray(size: Int): Array<ItemResult?> {
            return arrayOfNulls(size)
        }
    }
}
