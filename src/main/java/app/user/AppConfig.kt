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
    val lastSyncTime: lw.i_2?
    val currentDate: lw.g_2
    val currentTime: lw.i_2
    val timeZoneId: String
}
