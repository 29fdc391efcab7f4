package app.checklist

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatter {
        private var datePattern: String = "MM/dd/yyyy"
        fun format2(date: Date): String {
            // Fixed month/day/year pattern; POSIX locale keeps output independent of the device.
            return dateFormat().format(date)
        }

        /** The report date format: month/day/year in the POSIX form of the device locale. */
        fun dateFormat(): DateFormat = SimpleDateFormat(datePattern, Locale.getDefault().toPosixLocale())
}
