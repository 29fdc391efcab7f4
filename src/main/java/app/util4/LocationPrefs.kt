package app.util4

import android.content.Context
import android.preference.PreferenceManager

/**
 * Location flags kept in the default shared preferences. StoreActivity marks the store as swapped
 * once the portal has switched the device to the tapped store.
 */
object LocationPrefs {
    private const val KEY_STORE_SWAPPED = "storeSwapped"

    fun markStoreSwapped(context: Context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putBoolean(KEY_STORE_SWAPPED, true).apply()
    }
}
