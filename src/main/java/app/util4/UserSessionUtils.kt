package app.util4

import android.content.Context

/** PIN rules for the users who sign in on this terminal. */
object UserSessionUtils {
    /**
     * The terminal enforces PINs: the user-management config, which the enterprise brands read,
     * is set to match.
     */
    fun enforcePin(context: Context) {
        TerminalPrefs.get2(context).setBoolean("PREFS_USER_MANAGEMENT_ENFORCE_PIN_CONFIG", true)
    }
}
