package app.util4

import app.format.LabelFormats
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Date texts of the download progress lines. */
object AppUtil4 {

    /** Date and time in full, "03/14/2024 09:30:05 AM" (LabelFormats.fullDateTime12). */
    fun formatLongDateTime(date: Date): String = SimpleDateFormat(LabelFormats.fullDateTime12, Locale.getDefault()).format(date)

    /** Short date and short time in the device's own style, "3/14/24, 9:30 AM". */
    fun formatDateTimeCombined(date: Date): String =
        DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(date)
}
