/*
 * Holds one label size in raw, display-inch and display-millimetre forms, with RFID and label-type
 * flags, and builds the text shown for it. needUseMillimeters picks the unit for toString,
 * toStringContinuous and toStringWithName. The object crosses Android components as a Parcelable,
 * so writeToParcel and the Parcel constructor must use the same fields in the same order.
 */
package com.bridabex.goops.database.kiosk.result

import android.os.Parcel
import android.os.Parcelable
import app.prepping.UserDefaultManager as AppSettings2
import app.util4.BrandFlags
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R

data class LabelSizeResult(
    var id: String,
    var width: Float? = null,
    var height: Float? = null,
    var displayWidth: Float? = null,
    var displayHeight: Float? = null,
    var displayWidthMm: Float? = null,
    var displayHeightMm: Float? = null,
    var mainSize: Boolean? = false,
    var isRfid: Boolean? = false,
    var labelType: Int? = 0,
    var labelName: String? = null,
    var labelNameMm: String? = null,
) : Parcelable {

    /**
     * Reads in writeToParcel's order; a value of another type becomes null through as?, and a null
     * id becomes the text "null" through toString().
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString()
    ) {

    }

    fun needUseMillimeters(): Boolean {
        // When logged in, only the AppSettings2 setting counts; otherwise an id such as "4x6mm"
        // gives true.
        return if(BrandFlags.isUserLoggedIn()) {
            return AppSettings2.unitOfMeasureLabelSize == "mm"
        } else
            id.contains("mm")
    }

    /**
     * Millimetre display values win when both are set in millimetre mode, then display inches when
     * both are set, then raw values; e.g. width 4.0, height 6.0 gives 4.0" x 6.0", plus the dow
     * text when labelType is 1 and the rfid text when isRfid is true.
     */
    override fun toString(): String {
        var width = "$width\""
        var height = "$height\""
        if (displayWidth != null && displayHeight != null) {
            width = "$displayWidth\""
            height = "$displayHeight\""
        }

        if (needUseMillimeters() && displayWidthMm != null && displayHeightMm != null) {
            width = "$displayWidthMm" + "mm"
            height = "$displayHeightMm" + "mm"
        }

        return "$width x $height" +
                (if (labelType == 1) SubWayApplication.getAppContext()
                    .getString(R.string.dow) else "") + (if (isRfid == true) SubWayApplication.getAppContext()
                .getString(R.string.rfid) else "")
    }

    /**
     * Builds a width only, with the same suffixes as toString followed by a space and the
     * continuous-printer text.
     */
    fun toStringContinuous(): String? {
        var width = "$displayWidth\""
        if (needUseMillimeters() && displayWidthMm != null)
            width = "$displayWidthMm" + "mm"
        return width + (if (labelType == 1) SubWayApplication.getAppContext()
            .getString(R.string.dow) else "") + (if (isRfid == true) SubWayApplication.getAppContext()
            .getString(R.string.rfid) else "") + " " + SubWayApplication.getAppContext().getString(
            R.string.printer_continuous
        )
    }

    /**
     * Display values are used only when both are set, matching toString; otherwise the raw height,
     * which reads "null" if unset.
     */
    fun toStringHeight(): String? {
        if (displayWidth != null && displayHeight != null) {
            return displayHeight.toString()
        }

        return height.toString()
    }

    fun toStringWidth(): String? {
        if (displayWidth != null && displayHeight != null) {
            return displayWidth.toString()
        }

        return width.toString()
    }

    /**
     * In millimetre mode labelNameMm replaces labelName; a null name appends nothing.
     */
    fun toStringWithName(): String {
        var name = labelName
        if(needUseMillimeters())
            name = labelNameMm
        return "$this" + (if(name == null) "" else " $name")
    }

    /**
     * writeValue keeps nulls through the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeValue(width)
        parcel.writeValue(height)
        parcel.writeValue(displayWidth)
        parcel.writeValue(displayHeight)
        parcel.writeValue(displayWidthMm)
        parcel.writeValue(displayHeightMm)
        parcel.writeValue(mainSize)
        // Same order as the Parcel constructor reads them
        parcel.writeValue(isRfid)
        parcel.writeValue(labelType)
        parcel.writeString(labelName)
        parcel.writeString(labelNameMm)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this object by the name CREATOR to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<LabelSizeResult> {
        override fun createFromParcel(parcel: Parcel): LabelSizeResult {
            return LabelSizeResult(parcel)
        }

        override fun newArray(size: Int): Array<LabelSizeResult?> {
            return arrayOfNulls(size)
        }
    }
}
