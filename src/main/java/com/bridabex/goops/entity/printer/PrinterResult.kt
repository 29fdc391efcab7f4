/*
 * Holds label-printing results as Android Parcelable objects. PreviewResult carries a list of
 * LabelBitmap entries, each pairing a rendered bitmap with its id, template and print flags, and
 * HistoryTemplatesData pairs a history template with its report images. Each of these classes
 * writes its fields in writeToParcel and reads them back in its Parcel constructor in the same
 * fixed order, so the two must always change together. The outer class holds the chosen template,
 * label size, side and a canPrint flag.
 */
package com.bridabex.goops.entity.printer

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

import com.bridabex.goops.database.kiosk.ReportImageEntities
import com.bridabex.goops.database.kiosk.result.LabelSizeResult
import com.bridabex.goops.entity.customlabel.LabelTemplateModel
import com.bridabex.goops.nome.models.NomeTemplateHistory

class PrinterResult {

    class PreviewResult() : Parcelable {
        var bitmaps: ArrayList<LabelBitmap> = ArrayList()

        fun clear() {
            bitmaps.clear()
        }

        constructor(parcel: Parcel) : this() {
            // createTypedArrayList can return null, so the fallback keeps bitmaps a non-null empty
            // list after unparceling.
            bitmaps = parcel.createTypedArrayList(LabelBitmap.CREATOR) ?: ArrayList()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeTypedList(bitmaps)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion is named CREATOR because Android looks up a static field with that name to
         * rebuild the object, and newArray only allocates null slots.
         */
        companion object CREATOR : Parcelable.Creator<PreviewResult> {
            override fun createFromParcel(parcel: Parcel): PreviewResult {
                return PreviewResult(parcel)
            }

            override fun newArray(size: Int): Array<PreviewResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    class LabelBitmap(
        var id: String,
        var displayName: String?,
        var copies: Int,
        var bitmap: Bitmap?,
        var isItem: Boolean,
        val labelTemplateModel: LabelTemplateModel?,
        val labelTemplateId: String?,
        var hasFillForAll: Boolean,
        var hasFillAtPrintTime: Boolean,
        var isSelected: Boolean
    ) : Parcelable {

        override fun equals(other: Any?): Boolean {
            if (other is LabelBitmap) {
                // Only id, labelTemplateId and bitmap take part, so two entries that differ only
                // in copies, displayName or the flags count as equal in list lookups such as
                // contains or remove.
                return id == other.id && labelTemplateId == other.labelTemplateId && bitmap ==  other.bitmap
            }
            return false
        }

        /**
         * Mixes the fields that equals compares (id, labelTemplateId and bitmap) with the usual 31
         * multiplier; a null field adds 0.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (bitmap?.hashCode() ?: 0)
            result = 31 * result + (labelTemplateId?.hashCode() ?: 0)
            return result
        }

        /**
         * The reads follow writeToParcel's order exactly: id, displayName, copies, bitmap, isItem,
         * template, labelTemplateId, hasFillForAll, hasFillAtPrintTime, then isSelected.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString().toString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readParcelable(Bitmap::class.java.classLoader),
            parcel.readByte() != 0.toByte(),
            parcel.readSerializable() as? LabelTemplateModel,
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(displayName)
            parcel.writeInt(copies)
            parcel.writeParcelable(bitmap, flags)
            // Booleans travel as one byte, 1 or 0, and the reader treats any non-zero byte as
            // true.
            parcel.writeByte(if (isItem) 1 else 0)
            // The template goes through Java serialization, unlike the other fields, and the
            // reader's as? cast yields null if the stored object is not a LabelTemplateModel.
            parcel.writeSerializable(labelTemplateModel)
            parcel.writeString(labelTemplateId)
            parcel.writeByte(if (hasFillForAll) 1 else 0)
            parcel.writeByte(if (hasFillAtPrintTime) 1 else 0)
            parcel.writeByte(if (isSelected) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<LabelBitmap> {
            override fun createFromParcel(parcel: Parcel): LabelBitmap {
                return LabelBitmap(parcel)
            }

            override fun newArray(size: Int): Array<LabelBitmap?> {
                return arrayOfNulls(size)
            }
        }
    }

    class HistoryTemplatesData(
        var historyTemplate: NomeTemplateHistory? = null,
        var imageReports: MutableList<ReportImageEntities.ReportImageEntity> = ArrayList()
    ) : Parcelable {

        constructor(parcel: Parcel) : this() {
            historyTemplate = parcel.readParcelable(NomeTemplateHistory::class.java.classLoader)
            // As in PreviewResult, a null list read from the parcel becomes an empty ArrayList.
            imageReports = parcel.createTypedArrayList(ReportImageEntities.ReportImageEntity.CREATOR) ?: ArrayList()

        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(historyTemplate, flags)
            parcel.writeTypedList(imageReports)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<HistoryTemplatesData> {
            override fun createFromParcel(parcel: Parcel): HistoryTemplatesData {
                return HistoryTemplatesData(parcel)
            }

            override fun newArray(size: Int): Array<HistoryTemplatesData?> {
                return arrayOfNulls(size)
            }
        }
    }

    var labelTemplate: LabelTemplateModel? = null
    var labelSizeResult: LabelSizeResult? = null
    var side: String? = null
    /**
     * canPrint starts as true, so a result allows printing unless something clears the flag.
     */
    var canPrint: Boolean = true
}
