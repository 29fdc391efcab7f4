/*
 * Extension functions on LabelItemModel build one printable string from a label item's composite
 * fields, reading values from a PrintableBox and its extras. For add-on rendering, each NomeExtra
 * is written into the selectedEntity of every composite field's entity just before that field is
 * rendered. The field entity is therefore shared mutable state that each loop rewrites. The GS1
 * path joins each recognised identifier with a fixed-width value, caps the result at 48
 * characters, shortens it until DatePatterns parses it, and stores it in printableBox.gtin.
 */
package com.bridabex.goops.entity.customlabel

import android.content.Context
import app.util4.BarcodeRenderer
import util.appendLuhnCheckDigit
import util.matchesDateFormat
import util.stripNonAlphanumeric
import com.bridabex.goops.database.kiosk.NomeExtra
import com.bridabex.goops.printer.PrintableBox
import patterns.DatePatterns

// Top-level helpers for label items: they apply fonts and build the text of composite,
// add-on and GS1 barcode fields.
fun LabelItemModel.applyFontFromIOSIfNeeded() {
    // An explicit size wins: the font name is ignored, and bold keeps its current value.
    if (fontSize != null) {
        return
    }
    when (font) {
        "HeaderBold" -> { fontSize = 48f; bold = true }
        "Header"     -> { fontSize = 48f }
        "Title"      -> { fontSize = 86f; bold = true }
        "NormalBold" -> { fontSize = 36f; bold = true }
        // Without a font the size stays unset
        null         -> Unit
        else         -> { fontSize = 36f }
    }
}

/**
 * The formatted path needs both uomFormat and a numeric netWeight. Otherwise raw text is used:
 * netWeight null, netWeightValue "250", showUom true, netWeightUom "g" gives "250g".
 */
internal fun calculateNetWeight(
    netWeight: Float?,
    netWeightValue: String?,
    uomFormat: String?,
    precision: Int?,
    showUom: Boolean?,
    netWeightUom: String?
): String {
    // A numeric netWeight takes priority over netWeightValue and is rendered with Float.toString,
    // so 1.5f becomes "1.5".
    val weightText = netWeight?.toString() ?: netWeightValue
    return if (uomFormat != null && netWeight != null) {
        formatNetWeightValue(netWeight.toDouble(), uomFormat, precision, showUom, netWeightUom)
    } else {
        (weightText ?: "") + (if (showUom == true && netWeightUom != null) netWeightUom else "")
    }
}

fun LabelItemModel.displayAddOnsCompositeField(context: Context, printableBox: PrintableBox): String {
    var text = ""
    // Each extra is cast to NomeExtra and rendered nbCopies times, so an add-on with zero copies
    // contributes nothing.
    printableBox.extras.map { it.entity as NomeExtra }.forEach { addOn ->
        repeat(addOn.nbCopies) {
            compositeFields?.forEach { compositeField ->
                compositeField.entity?.selectedEntity = addOn
                val compositeFieldText = compositeField.prePostTextValue(context, printableBox).orEmpty()
                if (compositeFieldText.isNotEmpty()) {
                    // getCompositeValue receives the text built so far along with the new piece,
                    // and its result is appended to the text.
                    text += getCompositeValue(
                        context,
                        text,
                        compositeFieldText,
                        compositeField,
                        printableBox.labelCustomData.spannableItems
                    )
                }
            }
        }
    }
    return text
}

fun LabelItemModel.displayCompositeFields(context: Context, printableBox: PrintableBox): String {
    var text = ""
    compositeFields?.forEach { compositeField ->
        if (compositeField.type == "addonCompositeFieldCaption") {
            // Caption fields go two levels deep: they visit the extras of each extra box, render
            // against that nested box, and skip entities that are not NomeExtra.
            printableBox.extras.forEach { box ->
                box.extras.forEach { extra ->
                    val entity = extra.entity
                    if (entity is NomeExtra) {
                        repeat(entity.nbCopies) {
                            compositeField.entity?.selectedEntity = entity
                            val compositeFieldText = compositeField.prePostTextValue(context, box)
                            if (compositeFieldText.isNotEmpty()) {
                                text += getCompositeValue(
                                    context,
                                    text,
                                    compositeFieldText,
                                    compositeField,
                                    box.labelCustomData.spannableItems
                                )
                            }
                        }
                    }
                }
            }
        }else {
            // Every other field is rendered once, against the outer box.
            val compositeFieldText = compositeField.prePostTextValue(context, printableBox)
            if (compositeFieldText.isNotEmpty()) {
                text += getCompositeValue(
                    context,
                    text,
                    compositeFieldText,
                    compositeField,
                    printableBox.labelCustomData.spannableItems
                )
            }
        }

    }
    return text
}

fun LabelItemModel.displayGS1BarcodeCompositeFields(context: Context, printableBox: PrintableBox): String {
    var text = ""
    compositeFields?.forEach {compositeField ->
        when(compositeField.identifier) {
            "01" -> {
                // The value is stripped to alphanumerics, fitted to 13 characters, then given a
                // Luhn check digit.
                var gs1CompositeValue: String? = compositeField.displayValue(context, printableBox)?.trim()?.stripNonAlphanumeric()
                gs1CompositeValue = BarcodeRenderer
                    .fitToLength(gs1CompositeValue ?: "", 13)
                gs1CompositeValue = gs1CompositeValue.appendLuhnCheckDigit()
                text += compositeField.identifier + gs1CompositeValue
            }
            "15", "16", "17", "11", "13", "12" -> {
                // dateAdditionalFormat is set before displayValue is called, so the rendered date
                // uses this pattern.
                val dateFormat = compositeField.identifierFormat?.replace("DD", "dd")
                compositeField.dateAdditionalFormat = dateFormat
                var gs1CompositeValue: String? = compositeField.displayValue(context, printableBox)?.trim()?.stripNonAlphanumeric()
                // A value that does not match its date format clears everything built so far
                if(gs1CompositeValue?.matchesDateFormat(dateFormat) == false ) {
                    text = ""
                    // Only the current field is skipped: the fields after it still append to the
                    // cleared text.
                    return@forEach
                }
                // The width is the pattern length, or 6 with no pattern. Longer values are cut and
                // shorter ones are zero-padded: "yyMMdd" with "2403" gives "002403". A null value
                // passes the check above and becomes "000000".
                val length = (dateFormat ?.length) ?: 6
                if(gs1CompositeValue.orEmpty().length > length) {
                    gs1CompositeValue = gs1CompositeValue.orEmpty().substring(0, length)
                }else{
                    while(gs1CompositeValue.orEmpty().length < length) {
                        gs1CompositeValue = "0" + gs1CompositeValue.orEmpty()
                    }
                }
                text += compositeField.identifier + gs1CompositeValue
            }
            "10", "30" -> {
                try {
                    // identifierFormat is the width. When it is null the field is skipped; a
                    // non-numeric width throws, is caught below, and also skips the field. With
                    // width 4, "AB" becomes "00AB" and "ABCDEF" becomes "ABCD".
                    val format = compositeField.identifierFormat?.toInt() ?: return@forEach
                    var identifierValue = compositeField.displayValue(context, printableBox)?.trim()?.stripNonAlphanumeric()
                    identifierValue = identifierValue ?: ""
                    if(identifierValue.orEmpty().length > format) {
                        identifierValue = identifierValue.substring(0, format)
                    }else{
                        while(identifierValue.orEmpty().length < format) {
                            identifierValue = "0" + identifierValue
                        }
                    }
                    text += compositeField.identifier + identifierValue
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            }
        }
    }
    // An empty field list returns before gtin is touched. A null list leaves text empty and also
    // returns "".
    if(compositeFields?.isEmpty() == true) {
        return ""
    }
    if(text.isNotEmpty()) {
        if(text.length > 48) {
            text = text.substring(0, 48)
        }
        // Shorten the value until it is accepted
        while (text.isNotEmpty()){
            try {
                val datePatterns = DatePatterns()
                // A fresh parser is used for each attempt. Any exception drops the last character,
                // and if no prefix parses, the text ends up empty.
                datePatterns.reset()
                datePatterns.parse(text)
                break
            }catch (ex: Exception) {
                text = text.substring(0, text.length - 1)
            }
        }
        // gtin is written only when some text was built, yet it can still be "" after shortening.
        printableBox.gtin = text
        return text
    }
    return ""
}
