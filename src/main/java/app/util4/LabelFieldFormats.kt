package app.util4

import android.graphics.Typeface
import android.text.Spannable
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import app.format.LabelFormats
import app.widget.LabelTextView
import com.bridabex.goops.entity.customlabel.LabelItemModel
import com.bridabex.goops.entity.customlabel.getLocalById
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The date in a label field's format, in the device's locale; null when the field has no format.
 */
fun Date.toFormattedString(format: String?): String? =
    format?.let { SimpleDateFormat(it, Locale.getDefault()).format(this) }

/**
 * A date field's value in the given format and locale; a field without any format shows its
 * placeholder instead.
 */
fun formatLabelDate(date: Date, item: LabelItemModel?, format: String?, locale: Locale): String =
    format?.let { SimpleDateFormat(it, locale).format(date) } ?: item?.placeHolder.orEmpty()

/**
 * As formatLabelDate, for a field without a usable locale id: getLocalById then gives the device's
 * locale.
 */
fun Date.formatLabelFallback(item: LabelItemModel?, format: String?): String =
    formatLabelDate(this, item, format, getLocalById(item?.localeId))

/**
 * The date as the remote-printing log lists its days (LabelFormats.dayMonthYear, e.g. "05 Mar 2024").
 */
fun Date.formatDisplayDate(): String = SimpleDateFormat(LabelFormats.dayMonthYear, Locale.US).format(this)

/**
 * Gives the whole text of a label field the styles its item has (bold, italic, underline,
 * strike-through). Setting a new text drops the spans, so the dialogs call this after each change.
 */
fun applyLabelStyleEditable(view: LabelTextView, item: LabelItemModel) {
    val text = view.editableText ?: return
    text.getSpans(0, text.length, StyleSpan::class.java).forEach { text.removeSpan(it) }
    text.getSpans(0, text.length, UnderlineSpan::class.java).forEach { text.removeSpan(it) }
    text.getSpans(0, text.length, StrikethroughSpan::class.java).forEach { text.removeSpan(it) }
    val bold = item.bold == true
    val italic = item.italic == true
    val style = when {
        bold && italic -> Typeface.BOLD_ITALIC
        bold -> Typeface.BOLD
        italic -> Typeface.ITALIC
        else -> Typeface.NORMAL
    }
    if (style != Typeface.NORMAL) text.setSpan(StyleSpan(style), 0, text.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    if (item.underline == true) text.setSpan(UnderlineSpan(), 0, text.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    if (item.strikethrough == true) text.setSpan(StrikethroughSpan(), 0, text.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
}
