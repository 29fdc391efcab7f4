/*
 * Turns a label element's settings into the text printed on a label. displayValue picks a source
 * by the element's type: the box's date, the selected store, the printed item or extra, or the
 * element's own value. It relies on helpers that pad barcodes, gate text by time of day and format
 * weights and dates. prePostTextValue wraps that result in pre- and post-text. getCompositeValue
 * returns a composite field's text and records a styled span placed at the end of the text built
 * so far. Size conversions between dp and label font units and a locale lookup sit alongside.
 */
package com.bridabex.goops.entity.customlabel

import android.content.Context
import android.text.format.DateFormat

import app.checklist.toPosixLocale
import app.prepping.CustomLabelRenderer
import app.prepping.FontManager
import app.prepping.StoreManager
import app.prepping.WeightFormatter
import app.text.span.SpannableItem
import app.util4.formatDateB
import app.util4.formatDateWithLength
import app.util4.formatTimeAa
import app.util4.parseTimeToCalendar

import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.entity.sync.kiosk.NomeStore
import com.bridabex.goops.database.kiosk.NomeExtra
import com.bridabex.goops.entity.PreppingThawingPrintItem
import com.bridabex.goops.entity.TimersPrintItem
import com.bridabex.goops.printer.PrintableBox
import com.bridabex.goops.subventory.SubWayApplication

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The element is filled in by the user at print time (as LabelTemplateModel.hasFillAtPrintTime counts it). */
fun LabelItemModel.requiresUserInputElement(): Boolean = askLater == true

/**
 * The extra's netWeight is scaled by the element's percentage, and a missing percentage counts as
 * 100, leaving it unchanged. For example, 50 with a net weight of 200 gives 100. netWeightValue
 * and the unit are passed on unscaled.
 */
private fun LabelItemModel.handleExtraNetWeight(entityValue: NomeExtra): String {
    val percentage = this.percentage ?: 100f
    val adjustedNetWeight = entityValue.netWeight?.times(percentage / 100f)
    return calculateNetWeight(
        adjustedNetWeight,
        entityValue.netWeightValue,
        this.uomFormat,
        this.precision,
        this.showUom,
        entityValue.netWeightUom
    )
}

/**
 * When formatter converts to an integer length, the barcode is forced to exactly that many
 * characters. With length 6, "123" becomes "000123" and "12345678" becomes "123456". An empty
 * barcode is returned as is, with no zero padding.
 */
fun LabelItemModel.handleBarcodeValue(barcode: String): String {
    var value = barcode
    if (value.isNotEmpty()) {
        formatter?.toInt()?.let { barcodeLength ->
            if (value.length < barcodeLength) {
                value = value.padStart(barcodeLength, '0')
            } else {
                value = value.substring(0, barcodeLength)
            }
        }
    }
    return value
}

/**
 * Pre- and post-text are added only around a non-empty value, so an element with nothing to show
 * prints nothing rather than bare affixes. A null display value becomes "".
 */
fun LabelItemModel.prePostTextValue(context: Context, printableBox: PrintableBox): String {
    val displayItem = displayValue(context, printableBox) ?: ""
    return if (displayItem.isNotEmpty()) "${preText ?: ""}$displayItem${postText ?: ""}" else displayItem
}

/**
 * Returns compositeValue, followed by a newline when breakLineAfter is true. Nothing is appended
 * and no span is recorded when compositeValue is empty.
 */
fun getCompositeValue(
    context: Context,
    finalDisplayValue: String,
    compositeValue: String,
    compositeField: LabelItemModel,
    spannableItems: ArrayList<SpannableItem>?,
): String {
    var value = compositeValue
    if (value.isNotEmpty()) {
        value = if (compositeField.breakLineAfter == true) {
            "$value\n"
        } else {
            value
        }

        // A null list means the caller wants plain text only, so no style span is built.
        if (spannableItems != null) {
            // The span starts where finalDisplayValue ends and covers only compositeValue's own
            // length, leaving out any added newline. With "Ab" built so far and "xyz", it spans 2
            // to 5.
            val start = finalDisplayValue.length
            val end = start + compositeValue.length
            val fontSpec = CustomLabelRenderer.createFontSpec(
                context = context,
                labelItemModel = compositeField,
                isComposite = true
            )
            val compositeItem = SpannableItem(
                start = start,
                end = end,
                typeface = fontSpec.typeface,
                isItalic = compositeField.italic ?: false,
                isUnderline = compositeField.underline ?: false,
                letterSpacing = fontSpec.letterSpacing ?: 0f,
                newFontTypeFace = FontManager.isCustomTypeface(
                    compositeField.newFont ?: compositeField.font
                )
            )
            spannableItems.add(compositeItem)
        }
    }

    return value
}

fun LabelItemModel.handleConditionalTextWithPrintTime() : String {
    // A null or empty time means no window is defined.
    val startTime = if (fromTime.isNullOrEmpty()) null else fromTime?.let { parseTimeToCalendar(it) }
    val endTime = if (toTime.isNullOrEmpty()) null else toTime?.let { parseTimeToCalendar(it) }
    var value = ""
    if (startTime != null && endTime != null) {
        val currentTime = Calendar.getInstance(
            Locale.getDefault().toPosixLocale()
        )
        // The text is shown only when the print time lies between fromTime and toTime
        val compareStart = startTime.compareTo(currentTime)
        val compareEnd = currentTime.compareTo(endTime)
        // The product is non-negative when the print time lies between the two parsed times, in
        // either order, or equals one of them. Calendar comparisons give -1, 0 or 1, so from 08:00
        // to 12:00 at 10:00 gives -1 times -1, and the text is shown. Outside the window, or with
        // a null value, the result is "".
        if (compareStart * compareEnd >= 0) value = this.value ?: ""
    } else {
        // With either time missing, a single space is returned. It is non-empty, so
        // prePostTextValue still adds the pre- and post-text.
        value = " "
    }
    return value
}

/**
 * Sets font from fontSize thresholds and leaves it unchanged when the size is null. A bold size of
 * 50 gives "HeaderBold", while 86 or more always gives "Title" whatever bold is.
 */
fun LabelItemModel.fillFontForIOS() {
    fontSize?.let { size ->
        font = when {
            size >= 86f -> "Title"
            size >= 44f -> "Header${if (bold == true) "Bold" else ""}"
            else -> "Normal${if (bold == true) "Bold" else ""}"
        }
    }
}

/**
 * The printed value of the element, picked by its type: composite and barcode elements build
 * theirs from their composite fields, dates and times come from the box's date (shifted by the
 * shelf life in hours), store fields from the selected store, a prepped or thawed product's name
 * and subtitle and a timer's name from the printed item, and an add-on's net weight from the
 * selected extra. Any other element prints its own value.
 */
fun LabelItemModel.displayValue(context: Context, printableBox: PrintableBox): String? {
    // shelfLife is in hours, at 3,600,000 ms each, so 24 moves the printed date one day past the
    // box's date.
    val date = Date(printableBox.date.time + (shelfLife ?: 0) * 3_600_000L)
    return when (type) {
        "compositeField" -> displayCompositeFields(context, printableBox)
        "addonCompositeField" -> displayAddOnsCompositeField(context, printableBox)
        "conditionalLabel" -> handleConditionalTextWithPrintTime()
        "barcode", "newBarcode" ->
            if (format.equals("GS1BARSTACKED", true)) displayGS1BarcodeCompositeFields(context, printableBox)
            else if (!compositeFields.isNullOrEmpty()) handleBarcodeValue(displayCompositeFields(context, printableBox))
            else handleBarcodeValue(value ?: "")
        "date", "shelfLife" -> (dateAdditionalFormat ?: format)?.let {
            // dateAdditionalFormat takes precedence over format as the pattern, and the locale
            // comes from localeId. When both patterns are null, the date and time fall back to
            // displayValueFormatDateTime.
            SimpleDateFormat(it, getLocalById(localeId)).format(date)
        } ?: displayValueFormatDateTime(context, date)
        "time" -> if (DateFormat.is24HourFormat(context)) formatDateB(date) else formatTimeAa(date)
        "dateAndTime" -> displayValueFormatDateTime(context, date)
        "storeName" -> getSelectedStore(context)?.name
        "storeNumber" -> getSelectedStore(context)?.storeNumber ?: StoreManager.getStoreNumber(context)
        "storeEmail" -> getSelectedStore(context)?.email
        "storePhone" -> getSelectedStore(context)?.phoneNumber
        "storeAddress" -> getSelectedStore(context)?.run {
            // Only non-null, non-empty address parts are joined, so missing lines leave no stray
            // ", ".
            listOfNotNull(addressLine1, addressLine2, city, state, zipCode).filter { it.isNotEmpty() }.joinToString(", ")
        }
        else -> when (val selected = entity?.selectedEntity) {
            is PreppingThawingPrintItem -> when (entityField) {
                LabelEntityModel.ENTITY_FIELD_TYPE_PRODUCT_NAME -> selected.itemName
                PreppingThawingPrintItem.ENTITY_FIELD_TYPE_SUB_TITLE -> selected.subtitle
                else -> null
            }
            is TimersPrintItem -> selected.name.takeIf { entityField == TimersPrintItem.ENTITY_FIELD_TYPE_TIMER_NAME }
            is NomeExtra -> if (entityField == "netWeight") handleExtraNetWeight(selected) else null
            else -> null
        } ?: value
    }
}

/**
 * Gives the date, a space, then the time, with the 24-hour or AM/PM style following the device
 * setting.
 */
private fun displayValueFormatDateTime(context: Context, date: Date): String {
    val formattedTime = if (DateFormat.is24HourFormat(context)) formatDateB(date) else formatTimeAa(date)
    val formattedDate = date.formatDateWithLength()
    return "$formattedDate $formattedTime"
}

private fun displayValueGetTimeDataFromEntity(item: PreppingThawingPrintItem): ArrayList<Pair<String, Double>> {
    // Gives an empty list when the item has no time data.
    return item.preppingThawingTimeData ?: arrayListOf()
}

internal fun formatNetWeightValue(netWeightValue: Double?, uomFormat: String?, precision: Int?, showUom: Boolean?, netWeightUom: String?): String {
    // A null weight gives "". Each format string picks a WeightFormatter routine, and "g" and
    // unrecognised formats both go to formatNetWeight with the unit passed along.
    if (netWeightValue == null) return ""
    return when (uomFormat) {
        "automatic" -> WeightFormatter.formatWeight(netWeightValue)
        "lb,oz" -> WeightFormatter.formatWeightAdaptive(netWeightValue, precision)
        "oz" -> WeightFormatter.formatWeightInPounds(netWeightValue, precision, showUom)
        "lb" -> WeightFormatter.formatWeightInKilograms(netWeightValue, precision, showUom)
        "g" -> WeightFormatter.formatNetWeight(netWeightValue, uomFormat, precision, showUom, netWeightUom)
        else -> WeightFormatter.formatNetWeight(netWeightValue, uomFormat, precision, showUom, netWeightUom)
    }
}

// Operator codes: 0 multiply, 1 add, 2 subtract, 3 divide
private fun getCalculatedValue(sourceVal: Double, operator: Int?, operatedByVal: Float?): Double {
    var value = sourceVal
    // A missing operator or operand, or an operator code outside 0 to 3, returns sourceVal
    // unchanged. For example, 10 with operator 3 and 4f gives 2.5.
    if (operator != null && operatedByVal != null) {
        when (operator) {
            0 -> {
                value *= operatedByVal
            }
            1 -> {
                value += operatedByVal
            }
            2 -> {
                value -= operatedByVal
            }
            3 -> {
                value /= operatedByVal
            }
        }
    }
    return value
}

private fun getSelectedStore(context: Context): NomeStore? {
    // Returns null when pendingStatus is null or no store number is stored. Otherwise it returns
    // the main store looked up by that number.
    if (SubWayApplication.pendingStatus == null) return null
    return AppDatabase.getAppDatabase(context).nomeStoreDao().getMainStore(StoreManager.getStoreNumber(context) ?: return null)
}

/**
 * Converts dp to label font units at a factor of 1.9, rounding to the nearest whole number for
 * non-negative sizes. For example, 12 gives 22.8 + 0.5, which truncates to 23.
 */
fun Int.dpToLabelFont(): Int = (this * 1.9 + 0.5).toInt()
/**
 * The inverse, without rounding, so 19f gives 10f.
 */
fun Float.labelFontToDp(): Float = (this / 1.9).toFloat()

/**
 * Here the 0.5 is added without truncation, so 10f gives 19.5f rather than 19f.
 */
fun Float.dpToLabelFont(): Float = (this * 1.9 + 0.5).toFloat()

fun getLocalById(localeId: String?): Locale {
    // Only the first two characters are used as the language, so "fr-CA" gives French with no
    // region. Null ids and ids shorter than two characters use the default locale.
    val locale = localeId?.let {
        if (it.length >= 2) Locale(it.substring(0, 2)) else Locale.getDefault().toPosixLocale()
    } ?: Locale.getDefault().toPosixLocale()
    return locale
}
