/*
 * Declares a string store keyed by name, where every save and load takes a Context.
 */
package storage

import android.content.Context

interface PreferenceStore {
    fun save(context: Context, key: String, value: String)
    fun load(context: Context, key: String, initialData: String): String
}
