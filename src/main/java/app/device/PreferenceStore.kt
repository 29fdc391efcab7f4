package app.device

import android.content.Context
import app.util4.TerminalPrefs

/**
 * Both calls go to TerminalPrefs for the passed context, with no caching here.
 */
internal class PreferenceStore : storage.PreferenceStore {
    override fun save(context: Context, key: String, value: String) =
        TerminalPrefs.get(context).setString(key, value)

    override fun load(context: Context, key: String, default: String): String =
        TerminalPrefs.get(context).getString(key, default)
}
