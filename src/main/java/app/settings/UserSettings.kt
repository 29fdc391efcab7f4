package app.settings

import android.content.Context
import app.preferences.AppPreferences
import app.util4.SingletonHolder
import app.util4.TerminalPrefs
import java.util.Date

/**
 * The signed-in user's settings as the sign-in, store and permission code read and reset them,
 * kept in the app's preferences.
 */
class UserSettings private constructor(private val context: Context) {

    companion object HOLDER : SingletonHolder<UserSettings, Context>(::UserSettings)

    private val preferences: AppPreferences
        get() = AppPreferences.get(context)

    val isSignedOn: Boolean
        get() = preferences.isSignedOn

    val isSupportLogin: Boolean
        get() = preferences.isSupportLogin

    fun getUserManagementRole() = preferences.getUserManagementRole()

    /** Marks whether the store's data must be synced again before it is used. */
    fun setSyncRequired(required: Boolean) {
        TerminalPrefs.get2(context).setBoolean(SYNC_REQUIRED_KEY, required)
    }

    /** The time of the last data sync; null forgets it, so the next sync starts from nothing. */
    fun setLastSyncDate(date: Date?) {
        preferences.lastDataSync = date?.time ?: 0L
    }

    /** Forgets what was synced for the current store: its etags and the last sync time. */
    fun clearStoreData() {
        preferences.resetEtags()
        setLastSyncDate(null)
    }
}

private const val SYNC_REQUIRED_KEY = "PREFS_SYNC_REQUIRED"
