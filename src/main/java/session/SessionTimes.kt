package session

import app.db.model.UserSession
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The time left on a user session.
 */
object SessionTimes {

    /** The moment the session runs out. */
    fun remaining(session: UserSession): Date = session.expiryDate

    /** The time left as "m:ss", or "h:mm:ss" from an hour up; "0:00" once run out. */
    fun format(session: UserSession): String {
        val millis = (session.expiryDate.time - System.currentTimeMillis()).coerceAtLeast(0)
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        else String.format(Locale.US, "%d:%02d", minutes, seconds)
    }
}
