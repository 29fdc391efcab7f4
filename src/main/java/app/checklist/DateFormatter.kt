package app.checklist

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatter {
        private var datePattern: String = "MM/dd/yyyy"
        fun format2(date: Date): String {
            // Fixed month/day/year pattern; POSIX locale keeps output independent of the device.
            return SimpleDateFormat(datePattern, Locale.getDefault().toPosixLocale()).format(date)
        }
}
