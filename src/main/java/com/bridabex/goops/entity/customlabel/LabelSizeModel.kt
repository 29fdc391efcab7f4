package com.bridabex.goops.entity.customlabel

import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat

/**
 * A label's size in inches ("in") or millimetres ("mm"). Labels are laid out at 200 dp per inch,
 * so a 2 x 1 in label is 400 x 200 dp.
 */
data class LabelSizeModel(
    var id: Int,
    var width: BigDecimal,
    var height: BigDecimal,
    var unit: String?
) : Serializable {
    constructor(id: Int, width: String, height: String, unit: String) :
            this(id, BigDecimal(width), BigDecimal(height), unit)

    constructor(width: String, height: String, unit: String) : this(0, width, height, unit)

    /** Thickness of the label's border line, in the label's unit. */
    var lineThickness: BigDecimal? = null

    fun widthInDp(): Int = dpOf(width, unit).setScale(0, RoundingMode.HALF_UP).toInt()

    fun heightInDp(): Int = dpOf(height, unit).setScale(0, RoundingMode.HALF_UP).toInt()

    /** Whole millimetres, as a printer's SIZE command takes them. */
    fun mmWidth(): Int = mmOf(width, unit).setScale(0, RoundingMode.HALF_UP).toInt()

    fun mmHeight(): Int = mmOf(height, unit).setScale(0, RoundingMode.HALF_UP).toInt()

    /** For display, in the device's number format: "2 x 0,8 in" in a German locale. */
    fun format(): String {
        val number = NumberFormat.getInstance()
        return "${number.format(width)} x ${number.format(height)} ${unit ?: "in"}"
    }

    /** For storage, read back by [fromString]: "3,2,0.8,in". */
    fun toNonLocalizedString(): String =
        "$id,${width.toPlainString()},${height.toPlainString()},${unit ?: "in"}"

    companion object {
        private val DP_PER_INCH = BigDecimal(200)
        private val MM_PER_INCH = BigDecimal("25.4")

        /** A length in inches, or in millimetres when unit is "mm", as dp. */
        fun dpOf(length: BigDecimal, unit: String?): BigDecimal {
            val inches = if (unit == "mm") length.divide(MM_PER_INCH, 6, RoundingMode.HALF_UP) else length
            return inches.multiply(DP_PER_INCH)
        }

        /** A length in inches, or in millimetres when unit is "mm", as millimetres. */
        fun mmOf(length: BigDecimal, unit: String?): BigDecimal =
            if (unit == "mm") length else length.multiply(MM_PER_INCH)

        /** Null for text that [toNonLocalizedString] did not write, such as "". */
        fun fromString(text: String): LabelSizeModel? {
            val parts = text.split(",")
            if (parts.size != 4) return null
            return try {
                LabelSizeModel(parts[0].trim().toInt(), parts[1].trim(), parts[2].trim(), parts[3].trim())
            } catch (e: NumberFormatException) {
                null
            }
        }

        fun defaultSmallLabelSize() = LabelSizeModel(2, "2", "1", "in")

        fun defaultLargeLabelSize() = LabelSizeModel(1, "2", "2", "in")
    }
}
