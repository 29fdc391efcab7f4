/*
 * Saves the menu-item price list given at construction through the kiosk price DAO in one call.
 */
package app.prepping

import com.bridabex.goops.database.kiosk.NomeMenuItemPrice
import kotlinx.coroutines.CoroutineScope

class SaveMenuItemPricesTask(private val kioskDataManager: KioskDataManager, private val prices: ArrayList<NomeMenuItemPrice>) {
    /**
     * Suspends until every price in the list has been passed to insertAll.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope): Unit {
        kioskDataManager.menuItemPriceDao().insertAll(prices)
    }
}
