/*
 * Saves the menu-item association list given at construction through the matching kiosk DAO in one
 * call.
 */
package app.prepping

import com.bridabex.goops.database.kiosk.NomeMenuItemAssoc
import kotlinx.coroutines.CoroutineScope

class SaveMenuItemAssocsTask(private val kioskDataManager: KioskDataManager, private val assocs: ArrayList<NomeMenuItemAssoc>) {
    /**
     * Callers invoke the task object directly, as task(scope), inside a coroutine.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope): Unit {
        kioskDataManager.menuItemAssocDao().insertAll(assocs)
    }
}
