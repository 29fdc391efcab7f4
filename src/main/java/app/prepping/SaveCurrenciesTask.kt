/*
 * Saves the currency list given at construction through the kiosk currency DAO in a single call.
 */
package app.prepping

import com.bridabex.goops.database.kiosk.NomeCurrency
import kotlinx.coroutines.CoroutineScope

class SaveCurrenciesTask(private val kioskDataManager: KioskDataManager, private val currencies: ArrayList<NomeCurrency>) {
    /**
     * Suspends until the currency DAO's insertAll call returns.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope): Unit {
        kioskDataManager.currencyDao().insertAll(currencies)
    }
}
