package app.user

import android.content.Context
import java.util.Locale

interface AppConfig {
    val appName: String
    val environmentName: String
    val versionCode: Int
    val versionName: String
    val languageTag: String
    val locale: Locale
    fun isDebugBuild(context: Context): Boolean
    val isFirstRun: Boolean
    /**
     * sessionToken, tenantId, deviceId, apiUrl and lastSyncTime may be null, so callers must check
     * them before use.
     */
    val sessionToken: String?
    val tenantId: String?
    val deviceId: String?
    val apiUrl: String?
    fun getDisplayName(context: Context): String?
    val timeoutSeconds: Int
    val isOnline: Boolean
    val lastSyncTime: org.threeten.bp.LocalTime?
    val currentDate: org.threeten.bp.LocalDate
    val currentTime: org.threeten.bp.LocalTime
    val timeZoneId: String
}
