/*
 * Saves the menu-style list given at construction through the kiosk menu-style DAO in one call.
 */
package app.prepping

import com.bridabex.goops.database.kiosk.NomeMenuStyle
import kotlinx.coroutines.CoroutineScope

class SaveMenuStylesTask(private val kioskDataManager: KioskDataManager, private val styles: ArrayList<NomeMenuStyle>) {
    /**
     * The operator form lets callers write task(scope) from a coroutine.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope): Unit {
        kioskDataManager.menuStyleDao().insertAll(styles)
    }
}
