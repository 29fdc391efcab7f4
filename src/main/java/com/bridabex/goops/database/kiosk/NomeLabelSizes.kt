/*
 * Models a printable label size that can be passed between Android components as a Parcelable and
 * turned into a size label for display. Sizes are held in inches and optionally in millimetres.
 * Both toString and toStringByTray take the inch display values when both are set, fall back to
 * raw width and height, then switch to millimetres when the unit setting asks for it (or, when
 * logged out, the id does). Identity rests on id alone. The parcel constructor must read fields in
 * exactly the order writeToParcel writes them.
 */
package com.bridabex.goops.database.kiosk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.prepping.UserDefaultManager
import app.format.LabelFormats
import app.util4.BrandFlags
import com.bridabex.goops.printer.OpsPrinterDevice
import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R

/**
 * Gson maps the JSON keys type, name and displayNameMm onto labelType, labelName and labelNameMm;
 * the other properties keep their own names.
 */
data class NomeLabelSizes(
    var id: String,

    var width: Float? = null,
    var height: Float? = null,
    var displayWidth: Float? = null,
    var displayHeight: Float? = null,
    var displayWidthMm: Float? = null,
    var displayHeightMm: Float? = null,
    var isRemoved: Boolean = false,
    var isRfid: Boolean = false,

    var storeNumber: String?,

    var tenantId: String?,

    @SerializedName("type")
    var labelType: Int? = 0,

    @SerializedName("name")
    var labelName: String? = null,

    @SerializedName("displayNameMm")
    var labelNameMm: String? = null
) : Parcelable
{
    // Declared outside the primary constructor and never parcelled, so it is false again after a
    // parcel round trip or copy(); toStringByTray returns just the bare size when it is true.
    var isHardcodedLabel: Boolean = false

    // Also outside the constructor, so copy() resets it, but it is parcelled as the last byte.
    var shouldDisplayName: Boolean = false


    var labelSizeUnit = "in"


    // The constructor reads isRemoved as a byte and isRfid as a boxed value that falls back to
    // false, mirroring the write side field by field.
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readValue(Float::class.java.classLoader) as? Float,
        parcel.readByte() != 0.toByte(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean ?: false,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
    ) {
        // Read after the delegated constructor because it is the final value written.
        shouldDisplayName = parcel.readByte() != 0.toByte()
    }

    // Equality is by id only: two sizes with the same id but different dimensions compare equal.
    override fun equals(other: Any?): Boolean {
        return if (other is NomeLabelSizes) {
            this.id == other.id
        } else {
            false
        }
    }

    override fun toString(): String {
        var displayName = labelName

        var displayWidth: String
        var displayHeight: String

        // The inch display values are used only as a pair; for example, 4.0 and 6.0 give 4.0" and
        // 6.0".
        if (this.displayWidth != null && this.displayHeight != null) {
            displayWidth = this.displayWidth.toString() + '"'
            displayHeight = this.displayHeight.toString() + '"'
        } else {
            displayWidth = width.toString() + '"'
            displayHeight = height.toString() + '"'
        }
        // A logged-in user's unit preference decides; otherwise an id containing "mm" selects
        // millimetres.
        val displayWithUnit = if (BrandFlags.isUserLoggedIn()) {
            if (UserDefaultManager.unitOfMeasureLabelSize == "mm") true else false
        } else {
            id.contains("mm")
        }

        // Millimetres replace inches only when both mm values exist, and labelNameMm then replaces
        // labelName.
        if (displayWithUnit && displayWidthMm != null && displayHeightMm != null) {
            displayWidth = displayWidthMm.toString() + "mm"
            displayHeight = displayHeightMm.toString() + "mm"

            if (labelNameMm != null) {
                displayName = labelNameMm
            }
        }

        // For example, "4.0" x 6.0"", then the dow text when labelType is 1, the rfid text, and "
        // name" only if shouldDisplayName is true.
        return "$displayWidth x $displayHeight" +
                (if (labelType != null && labelType == 1) SubWayApplication.getAppContext().getString(R.string.dow) else "") +
                (if (isRfid) SubWayApplication.getAppContext().getString(R.string.rfid) else "") +
                if (displayName != null && shouldDisplayName) " $displayName" else ""
    }

    fun toStringByTray(tray: OpsPrinterDevice.Tray, showContinuous: Boolean? = null, addBreakLineToContinuous: Boolean? = null): String {

        var displayWidth: String
        var displayHeight: String

        if (this.displayWidth != null && this.displayHeight != null) {
            displayWidth = this.displayWidth.toString() + '"'
            displayHeight = this.displayHeight.toString() + '"'
        } else {
            displayWidth = width.toString() + '"'
            displayHeight = height.toString() + '"'
        }

        val displayWithUnit = if (BrandFlags.isUserLoggedIn()) {
            if (UserDefaultManager.unitOfMeasureLabelSize == "mm") true else false
        } else {
            id.contains("mm")
        }

        if (displayWithUnit && displayWidthMm != null && displayHeightMm != null) {
            displayWidth = displayWidthMm.toString() + "mm"
            displayHeight = displayHeightMm.toString() + "mm"
        }

        if (isHardcodedLabel) {
            return "$displayWidth x $displayHeight"
        }

        // Continuous media shows only the width, then the dow and rfid suffixes, then the
        // continuous text after a newline or a space, but only when showContinuous is true.
        if (tray.labelType == LabelFormats.MediaType.CONTINUOUS) {
            val shouldShowContinuous = showContinuous == true
            val continuousLabel =
                if (shouldShowContinuous) {
                    if (addBreakLineToContinuous == true) "\n" + SubWayApplication.getAppContext().getString(R.string.printer_continuous)
                    else " " + SubWayApplication.getAppContext().getString(R.string.printer_continuous)
                }
                else ""

            return (displayWidth
                    + (if (labelType != null && labelType == 1) SubWayApplication.getAppContext().getString(R.string.dow) else "")
                    + (if (isRfid) SubWayApplication.getAppContext().getString(R.string.rfid) else "")
                    + continuousLabel)
        }

        // Other trays reuse toString, which redoes the unit choice and can add the label name.
        return toString()
    }

    // The write order here is the contract the parcel constructor reads back.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeValue(width)
        parcel.writeValue(height)
        parcel.writeValue(displayWidth)
        parcel.writeValue(displayHeight)
        parcel.writeValue(displayWidthMm)
        parcel.writeValue(displayHeightMm)
        parcel.writeByte(if (isRemoved) 1 else 0)
        parcel.writeValue(isRfid)
        parcel.writeString(storeNumber)
        parcel.writeString(tenantId)
        parcel.writeValue(labelType)
        parcel.writeString(labelName)
        parcel.writeString(labelNameMm)
        parcel.writeByte(if (shouldDisplayName) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Hashes only id, matching equals.
    override fun hashCode(): Int {
        return id.hashCode()
    }

    // Android looks up this Parcelable.Creator by the name CREATOR when unparcelling.
    companion object CREATOR : Parcelable.Creator<NomeLabelSizes> {
        override fun createFromParcel(parcel: Parcel): NomeLabelSizes {
            return NomeLabelSizes(parcel)
        }

        override fun newArray(size: Int): Array<NomeLabelSizes?> {
            return arrayOfNulls(size)
        }
    }
}
