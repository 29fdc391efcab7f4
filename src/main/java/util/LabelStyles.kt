package util

import android.graphics.Paint
import android.widget.TextView
import com.bridabex.goops.entity.customlabel.LabelItemModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The date a label field shows, read back in the given format and locale (the field's own date
 * format when none is given); null when there is no format or the text is not such a date.
 */
fun parseLabelDate(text: String, item: LabelItemModel?, format: String?, locale: Locale): Date? {
    val pattern = format ?: item?.dateAdditionalFormat ?: return null
    return try {
        SimpleDateFormat(pattern, locale).parse(text.trim())
    } catch (e: ParseException) {
        null
    }
}

/**
 * Draws the text with the line styles its label field has (underline, strike-through); bold and
 * italic come with the field's typeface.
 */
fun TextView.setLabelStyle(item: LabelItemModel) {
    var flags = paintFlags and (Paint.UNDERLINE_TEXT_FLAG or Paint.STRIKE_THRU_TEXT_FLAG).inv()
    if (item.underline == true) flags = flags or Paint.UNDERLINE_TEXT_FLAG
    if (item.strikethrough == true) flags = flags or Paint.STRIKE_THRU_TEXT_FLAG
    paintFlags = flags
}
