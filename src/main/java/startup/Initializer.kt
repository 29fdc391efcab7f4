package startup

import android.content.Context
import app.styleable.NomeSettingsCache

/**
 * First step of the app's own start-up after logging is set: fills the settings cache from the
 * stored settings, so the steps after it (user management) read them without a query each.
 */
object Initializer {
    @JvmStatic
    fun init(context: Context) {
        NomeSettingsCache.loadAll()
    }
}
