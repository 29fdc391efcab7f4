/*
 * Converts between Date values and text, and does small Calendar arithmetic. parseDateTime tries a
 * fixed chain of SimpleDateFormat patterns on the one formatter, switching pattern and time zone
 * between tries. Each step runs only while the result is still null, so the first pattern that
 * parses wins. formatDateTime writes the same offset form that the first parse step reads.
 * addSeconds and getDayOfWeek use a default Calendar in the device's zone.
 */
package app.util2

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

object DateHelper {
    /**
     * The local to use for date conversion.
     */
    private val locale = Locale("en", "US", "POSIX")

    @JvmStatic
    fun addSeconds(seconds: Int, toDate: Date?): Date {
        // A negative count moves back in time; for example, adding 90 to 10:00:00 gives 10:01:30,
        // and Calendar carries over minutes, hours and days.
        val calendar = Calendar.getInstance()
        calendar.setTime(toDate)
        calendar.add(Calendar.SECOND, seconds)
        return calendar.getTime()
    }

    /**
     * Parses an ISO 8601 date string to a java date translated to the
     * local timezone
     */
    @JvmStatic
    fun parseDateTime(dateTimeString: String?): Date? {
        // do nothing if the given date is null or empty
        var date: Date? = null
        if (dateTimeString == null || dateTimeString == "") {
            return date
        }

        // Setup
        val df = DateFormat
            .getDateTimeInstance(DateFormat.LONG, DateFormat.LONG, locale)
        // This cast needs getDateTimeInstance to return a SimpleDateFormat; if it returned any
        // other DateFormat, the cast would throw before any parsing.
        val simpleDF = df as SimpleDateFormat
        simpleDF.calendar = GregorianCalendar()
        // GMT is used by both the offset pattern and the literal 'Z' pattern below; an explicit
        // offset in the text overrides it anyway.
        simpleDF.timeZone = TimeZone.getTimeZone("GMT")

        // parse with offset zone
        simpleDF.applyPattern("yyyy-MM-dd'T'HH:mm:ssZ")
        try {
            // A failure here is swallowed without logging, because the later patterns still get
            // their turn.
            date = simpleDF.parse(dateTimeString)
        } catch (e: Exception) {
        }
        if (date == null) {


            // is the date specified in UTC?
            if (dateTimeString.contains("Z")) {

                // try parsing with ISO 8601 zone
                simpleDF.applyPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
                try {
                    date = simpleDF.parse(dateTimeString)
                } catch (e: Exception) {
                    AppLogger.logFormatted(
                        "Error calling DateHelper.parseISO8601DateTime Method params: " + Arrays.toString(
                            arrayOf<Any>(
                                dateTimeString
                            )
                        ), e
                    )
                }
            } else {

                // no zone specified - use local timezone as default
                simpleDF.applyPattern("yyyy-MM-dd'T'HH:mm:ss")
                // Text with no zone is read as local wall-clock time, so "2020-01-01T10:00:00"
                // means 10:00 on the device.
                simpleDF.timeZone = TimeZone.getDefault()
                try {
                    date = simpleDF.parse(dateTimeString)
                } catch (e: Exception) {
                    AppLogger.logFormatted(
                        "Error calling DateHelper.parseISO8601DateTime Method params: " + Arrays.toString(
                            arrayOf<Any>(
                                dateTimeString
                            )
                        ), e
                    )
                }
                if (date == null) {
                    // no zone specified - use local timezone as default
                    simpleDF.applyPattern("yyyy-MM-dd HH:mm:ss")
                    simpleDF.timeZone = TimeZone.getDefault()
                    try {
                        date = simpleDF.parse(dateTimeString)
                    } catch (e: Exception) {
                        AppLogger.logFormatted(
                            "Error calling DateHelper.parseISO8601DateTime Method params: " + Arrays.toString(
                                arrayOf<Any>(
                                    dateTimeString
                                )
                            ), e
                        )
                    }
                }
                if (date == null) {
                    // still null: try the day, month, date, time, zone and year format

                    simpleDF.applyPattern("EEE MMM dd HH:mm:ss z yyyy")
                    simpleDF.timeZone = TimeZone.getDefault()
                    try {
                        date = simpleDF.parse(dateTimeString)
                    } catch (e: Exception) {
                        AppLogger.logFormatted(
                            "Error calling DateHelper.parseISO8601DateTime Method params: " + Arrays.toString(
                                arrayOf<Any>(
                                    dateTimeString
                                )
                            ), e
                        )
                    }
                }
            }
        }
        // This is null when the input is null or empty, or when no pattern parsed it.
        return date
    }

    /**
     * Formats a java date as an ISO 8601 date string
     */
    @JvmStatic
    fun formatDateTime(date: Date?): String {
        val sdf = DateFormat
            .getDateTimeInstance(DateFormat.LONG, DateFormat.LONG, locale) as SimpleDateFormat
        // No time zone is set, so the offset written is the device's own; for example, UTC+2 gives
        // "2020-01-01T12:00:00+0200".
        sdf.applyPattern("yyyy-MM-dd'T'HH:mm:ssZ")
        return sdf.format(date)
    }

    fun getDayOfWeek(date: Date?): Int {
        val cal = Calendar.getInstance()
        cal.setTime(date)
        // The result is Calendar.SUNDAY (1) through Calendar.SATURDAY (7).
        return cal[Calendar.DAY_OF_WEEK]
    }

}
