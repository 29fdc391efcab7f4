/*
 * Reads and writes strings in one private SharedPreferences file; the companion builds instances
 * through SingletonHolder and exposes the instance-id key name.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import app.util4.SingletonHolder

class OpsPrefs(context: Context) {
    companion object : SingletonHolder<OpsPrefs, Context>(::OpsPrefs) {
        private val instanceIdKey = "PREFS_APP_INSTANCE_ID"

        fun getInstanceIdKey() = instanceIdKey
    }

    private val prefs: SharedPreferences =
        context.getSharedPreferences(
            "OpsPersistantSharedPreferences",
            Context.MODE_PRIVATE,
        )

    /**
     * A null from storage, such as a missing key with a null default, becomes an empty string.
     */
    fun getString(
        key: String,
        defaultValue: String?,
    ): String = prefs.getString(key, defaultValue) ?: ""

    fun putString(
        key: String,
        value: String,
    ) {
        // Inside the block apply() resolves to the Editor's member, which updates memory at once
        // and writes to disk in the background.
        prefs.edit().apply {
            putString(key, value)
            apply()
        }
    }
}
