/*
 * Backs the storage module's PreferenceStore with TerminalPrefs, so save and load of one key use
 * the same string entry.
 */
package app.device

import android.content.Context
import app.util4.TerminalPrefs

internal class PreferenceStore : storage.PreferenceStore {
    override fun save(context: Context, key: String, value: String) =
        TerminalPrefs.get2(context).setString(key, value)

    override fun load(context: Context, key: String, default: String): String =
        TerminalPrefs.get2(context).getString(key, default)
}
