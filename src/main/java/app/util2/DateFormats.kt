/*
 * Builds a new yyyy-MM-dd formatter on each call, under a fixed POSIX US-English locale.
 */
package app.util2

import java.text.SimpleDateFormat
import java.util.Locale

object DateFormats {

    private val posixLocale = Locale("en", "US", "POSIX")

    @JvmStatic
    fun createFormatter(): SimpleDateFormat {
      return SimpleDateFormat("yyyy-MM-dd", DateFormats.posixLocale)
    }
}
