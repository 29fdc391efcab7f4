package app.preferences

import android.content.Context

/** The app's settings, under the name the account and sync code gives them. */
class ConfigAccess private constructor() {
    companion object {
        fun getInstance(context: Context): AppPreferences = AppPreferences.get(context)
    }
}
