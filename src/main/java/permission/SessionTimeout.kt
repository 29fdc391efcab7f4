package permission

import android.content.Context
import app.preferences.AppPreferences

class SessionTimeout(
    private val context: Context,
    private val sessionCallback: TimeoutProvider? = null
) {
    /**
     * The default is 3600 seconds, used when no provider is given or the provider returns null.
     */
    private val timeoutSeconds: Int = 60 * 60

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
        // A start time of 0 is what isExpired treats as no session.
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
        // Example: with a 3600 s timeout started 1000 s ago, the result is 3600000 - 1000000 =
        // 2600000 ms. Once the timeout has passed, the value is clamped to 0.
        val millis = logoutTimeoutSeconds * 1000L - (System.currentTimeMillis() - startTime)
        when {
            (millis > 0) -> return millis
            else -> return 0
        }
    }

    /**
     * Sets only the name and start time. The public id, id and role keep their earlier values.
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

    fun isExpired() : Boolean {
        val startTime = AppPreferences.get(context).operatorStartTime

        // A start time of 0, as set by expire(), counts as expired.
        when {
            (startTime == 0L) -> return true
        }

        val now = System.currentTimeMillis()
        val logoutTimeoutSeconds = sessionCallback?.getTimeoutSeconds() ?: timeoutSeconds
        // Multiplying by 1000L makes the product a Long, so large timeouts do not overflow Int.
        val millis = logoutTimeoutSeconds * 1000L
        return (now - startTime) > millis
    }
}
