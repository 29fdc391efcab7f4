package app.user

import android.content.Context
import java.util.Locale

interface AppConfig {
    val appName: String
    /** The store number as shown to the user (its stripped form where the store has one). */
    val storeIdStripped: String
    val versionName: String
    val languageTag: String
    val locale: Locale?
    fun isDebugBuild(context: Context): Boolean
    /**
     * sessionToken, accessToken and lastSyncTime may be null, so callers must check them before
     * use.
     */
    val sessionToken: String?
    val accessToken: String?
    val basicAuthentication: String
    val deviceId: String
    val apiUrl: String
    fun getDisplayName(context: Context): String?
    fun isOnline(): Boolean
    fun isWorkingOffline(): Boolean
    fun getDayStartTime(): org.threeten.bp.LocalTime?
    fun getCutoffTime(): org.threeten.bp.LocalTime?

    fun getAppLocale(): Locale? = locale

    /** Tasks carry start times only when they are time sensitive, that is online. */
    fun isStartTimeEnabled(): Boolean = isOnline()

    /** Open tasks are cut off only where a cutoff time is set. */
    fun isCutoffEnabled(): Boolean = getCutoffTime() != null
}
