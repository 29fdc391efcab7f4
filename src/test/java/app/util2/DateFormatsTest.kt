/*
 * Checks that DateFormats.createFormatter writes ISO dates the same in any default locale and
 * makes a new formatter each call.
 */
package app.util2

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test

class DateFormatsTest {
    @Test
    fun isoDateIsWrittenTheSameWhateverTheDeviceLocale() {
        val saved = Locale.getDefault()
        try {
            // A default locale other than English; the date must still come out as 2026-03-07.
            Locale.setDefault(Locale.forLanguageTag("ar-EG"))
            val formatter = DateFormats.createFormatter()
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            val date = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                clear()
                set(2026, Calendar.MARCH, 7)
            }.time
            assertEquals("2026-03-07", formatter.format(date))
            // Each call builds its own formatter, so changing one's time zone leaves the others
            // unchanged.
            assertNotSame(formatter, DateFormats.createFormatter())
        } finally {
            Locale.setDefault(saved)
        }
    }
}
