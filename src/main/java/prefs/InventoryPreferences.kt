/*
 * Keeps auth tokens, session credentials and a device id in one private SharedPreferences file,
 * through a single instance made by getOrCreate. Each key is a string resource plus a suffix built
 * from the store number of the session provider's next job, so values are stored per store and a
 * store change switches to another set of keys. Every write calls commit and blocks until the file
 * is written.
 */
package prefs

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import inventory.core.InventoryModule
import com.bridabex.subops.R

/**
 * The lint warning is suppressed because each edit uses commit, which writes synchronously on the
 * calling thread.
 */
@SuppressLint("ApplySharedPref")
class InventoryPreferences private constructor(private val context: Context) {
    private var prefs: SharedPreferences =
        context.getSharedPreferences("com.bridabex.inventory_preferences", Context.MODE_PRIVATE)

    /**
     * Removes every key for all stores, not just the current suffix.
     */
    fun clearAll() {
        prefs.edit().clear().commit()
    }

    // Removes the keys with the per-store suffix.
    fun removeCredentials() {
        // Tokens and the device id stay; only session id and secret go.
        prefs.edit()
            .remove(context.getString(R.string.pref_session_id) + keySuffix())
            .remove(context.getString(R.string.pref_session_secret) + keySuffix())
            .commit()
    }

    /**
     * Getter and setter recompute the suffix on every access, so after a store change they use
     * another key; a value never set reads as null.
     */
    var authToken: String?
        get() = prefs.getString(context.getString(R.string.pref_auth_token) + keySuffix(), null)
        set(value) {
            // Setting null removes the key, since SharedPreferences treats a null string like
            // remove.
            prefs.edit().putString(context.getString(R.string.pref_auth_token) + keySuffix(), value).commit()
        }

    var refreshToken: String?
        get() = prefs.getString(context.getString(R.string.pref_refresh_token) + keySuffix(), null)
        set(value) {
            prefs.edit().putString(context.getString(R.string.pref_refresh_token) + keySuffix(), value).commit()
        }

    var sessionId: String?
        get() = prefs.getString(context.getString(R.string.pref_session_id) + keySuffix(), null)
        set(value) {
            prefs.edit().putString(context.getString(R.string.pref_session_id) + keySuffix(), value).commit()
        }

    var sessionSecret: String?
        get() = prefs.getString(context.getString(R.string.pref_session_secret) + keySuffix(), null)
        set(value) {
            prefs.edit().putString(context.getString(R.string.pref_session_secret) + keySuffix(), value).commit()
        }

    fun setDeviceId(value: String?) {
        prefs.edit().putString(context.getString(R.string.pref_device_id) + keySuffix(), value).commit()
    }

    // Suffix appended to every stored key; uses "null" when no store number is available.
    private fun keySuffix(): String {
        // getNextJob is called on each key lookup; with store number 12 the auth token key is its
        // resource string followed by _12.
        return "_" + (InventoryModule.module?.sessionProvider?.getNextJob()?.storeNumber
            ?: "null")
    }

    companion object {
        private var instance: InventoryPreferences? = null

        /**
         * Synchronized so concurrent first calls build only one instance; later calls ignore
         * appContext and return that instance.
         */
        @Synchronized
        fun getOrCreate(appContext: Context): InventoryPreferences {
            if (instance == null) {
                instance = InventoryPreferences(appContext)
            }
            return instance ?: InventoryPreferences(appContext)
        }
    }
}
