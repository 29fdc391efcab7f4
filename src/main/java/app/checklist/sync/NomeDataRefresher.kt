/*
 * Holds a context, key, DAO bundle and completion callback so that save() can pass them all to
 * refreshNomeData in one call.
 */
package app.checklist.sync

import android.content.Context
import com.bridabex.checklist.persistence.database.entity.ChecklistDaoBundle

internal class NomeDataRefresher(
    private val context: Context,
    private val key: String,
    private val bundle: ChecklistDaoBundle,
    private val onDone: () -> Unit
) {
    fun save() {
        refreshNomeData(context, key, bundle, onDone)
    }
}
