package app.prefs

import android.content.Context
import app.preferences.AppPreferences
import com.bridabex.goops.subventory.SubWayApplication

/**
 * The last device location the app stored (the prepping screen saves each fix it gets for the
 * weather), read back for screens that need the store's position.
 */
class Prefs private constructor(private val context: Context) {

    class GpsSettings(val latitude: Double, val longitude: Double, val time: Long) {
        /** True when the fix is older than a day, too old to stand for where the device is now. */
        val isDistantTime: Boolean
            get() = System.currentTimeMillis() - time > MAX_FIX_AGE_MILLIS
    }

    /** The stored fix, or null when no latitude or longitude was ever stored. */
    fun getGpsSettings(): GpsSettings? {
        val preferences = AppPreferences.get(context)
        val latitude = preferences.lastKnownLocationLatitude ?: return null
        val longitude = preferences.lastKnownLocationLongitude ?: return null
        return GpsSettings(latitude, longitude, preferences.lastKnownLocationTime)
    }

    companion object {
        private const val MAX_FIX_AGE_MILLIS = 24 * 60 * 60 * 1000L

        fun getInstance(): Prefs = Prefs(SubWayApplication.getAppContext())
    }
}
