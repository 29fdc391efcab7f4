package app.util4

import app.format.LabelFormats
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Month/day/year with the 12-hour time of day, e.g. "03/14/2024 09:05 PM", as enjoy-by dates show.
 */
fun Date.formatDateMdyHmAmPm(): String =
    SimpleDateFormat("${LabelFormats.dateFormatYear4} ${LabelFormats.timeFormatAmPm}", Locale.getDefault()).format(this)
