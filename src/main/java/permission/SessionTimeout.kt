/*
 * Keeps an operator session in AppPreferences: saving or starting a session stores the operator
 * data and the current time as the start. A session lasts a timeout taken from the optional
 * TimeoutProvider, or one hour if there is none. Expiry and remaining time are worked out from the
 * stored start time on every call, and a start time of 0 means there is no session. expire writes
 * 0 and blanks the operator fields.
 */
package permission

import android.content.Context
import app.preferences.AppPreferences
import com.bridabex.subops.R

class SessionTimeout(
    private val context: Context,
    private val sessionCallback: TimeoutProvider? = null
) {
    /**
     * The default of 3600 seconds is used when there is no provider or when it returns null.
     */
    private val timeoutSeconds: Int = 60 * 60

    /**
     * Asked again on every timeout calculation, so the value it returns can change between calls;
     * returning null falls back to the default.
     */
    fun interface TimeoutProvider {

        fun getTimeoutSeconds(): Int?
    }

    private fun clearOperatorFields() {
        AppPreferences.get(context).setOperatorName("")
        AppPreferences.get(context).setOperatorPublicId("")
        AppPreferences.get(context).setOperatorId("")
        AppPreferences.get(context).setOperatorRole("")
    }

    fun expire() {
        AppPreferences.get(context).setOperatorStartTime(0)
        clearOperatorFields()
    }

    fun getOperatorRole(): String? {
        return AppPreferences.get(context).operatorRole
    }

    fun getTimeoutSeconds(): Long {
        val logoutTimeoutSeconds = sessionCallback?.getTimeoutSeconds() ?: timeoutSeconds
        return logoutTimeoutSeconds.toLong()
    }

    fun getOperatorId(): String? {
        return AppPreferences.get(context).operatorId
    }

    fun getOperatorName(): String? {
        return AppPreferences.get(context).operatorName
    }

    fun getRemainingMillis(): Long {
        val startTime = AppPreferences.get(context).operatorStartTime
        val logoutTimeoutSeconds = sessionCallback?.getTimeoutSeconds() ?: timeoutSeconds
        // Multiplying by 1000L makes the arithmetic Long. For example, a 3600-second timeout
        // started 10 minutes ago gives 3,600,000 − 600,000 = 3,000,000 ms. A negative value is
        // clamped to 0.
        val millis = logoutTimeoutSeconds * 1000L - (System.currentTimeMillis() - startTime)
        when {
            (millis > 0) -> return millis
            else -> return 0
        }
    }

    /**
     * Sets only the name and the start time; the public id, id and role keep whatever values they
     * had before.
     */
    fun startSession(name: String) {
         AppPreferences.get(context).setOperatorName(name)
         AppPreferences.get(context).setOperatorStartTime(System.currentTimeMillis())
    }

    fun getOperatorPublicId(): String? {
        return AppPreferences.get(context).operatorPublicId
    }

    fun saveSession(name: String, userPublicID: String, operatorRole: String?, operatorId: String?) {
        AppPreferences.get(context).setOperatorName(name)
        AppPreferences.get(context).setOperatorPublicId(userPublicID)
        AppPreferences.get(context).setOperatorId(operatorId)
        AppPreferences.get(context).setOperatorStartTime(System.currentTimeMillis())
        AppPreferences.get(context).setOperatorRole(operatorRole)
    }

    /** True while an operator session runs and has not timed out. */
    fun isSessionActive(): Boolean = !isExpired()

    /**
     * The session timeout as "1Hour 2Minute 5Second" style text from the localized unit names;
     * parts that are zero are left out.
     */
    fun getTimeoutLabel(): String {
        val timeout = getTimeoutSeconds()
        val hours = timeout / 3600
        val minutes = timeout % 3600 / 60
        val seconds = timeout % 60
        val hourText = if (hours == 0L) "" else "$hours${context.getString(R.string.user_session_time_hour)}"
        val minuteText = if (minutes == 0L) "" else "$minutes${context.getString(R.string.user_session_time_minute)}"
        val secondText = if (seconds == 0L) "" else "$seconds${context.getString(R.string.user_session_time_second)}"
        // For example, 3725 seconds gives 1, 2 and 5 with their unit texts. For 3605 the empty
        // minute part leaves two spaces between hour and second, which the replace turns into one;
        // trim removes the spaces left by empty parts at either end.
        return "$hourText $minuteText $secondText".trim().replace("  ", " ")
    }

    fun isExpired() : Boolean {
        val startTime = AppPreferences.get(context).operatorStartTime

        // A start time of 0, as written by expire, counts as expired whatever the timeout is.
        when {
            (startTime == 0L) -> return true
        }

        val now = System.currentTimeMillis()
        val logoutTimeoutSeconds = sessionCallback?.getTimeoutSeconds() ?: timeoutSeconds
        val millis = logoutTimeoutSeconds * 1000L
        // The comparison is strict, so at exactly the timeout the session is not yet expired, even
        // though getRemainingMillis already returns 0.
        return (now - startTime) > millis
    }
}
