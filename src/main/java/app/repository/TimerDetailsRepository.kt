/*
 * Looks up an item's timer settings in the app database and, when they exist, schedules an
 * external timer alarm for that item. triggerTimerIfNeeded picks the first non-null item and reads
 * its timer details on the IO dispatcher. It then passes the name, duration, store number and
 * owner key to the alarm scheduler. It returns at once while the work runs in a coroutine.
 */
package app.repository

import app.ui.AlarmScheduler
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.kiosk.NomeItem
import com.bridabex.goops.database.kiosk.NomeItemTimerDetails
import com.bridabex.goops.database.kiosk.result.ItemRecipeResult
import com.bridabex.goops.subventory.SubWayApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TimerDetailsRepository(appDatabase: AppDatabase) {

    private val timerDetailsDao = appDatabase.nomeItemTimerDetailsDao()

    suspend fun getTimerDetails(item: NomeItem): NomeItemTimerDetails? {
        // The lookup matches on both the item id and its variant parent id.
        return timerDetailsDao.getItemTimerDetails(item.id, item.variantParentId)
    }

    fun triggerTimerIfNeeded( item: NomeItem?, item2: NomeItem?,  recipe: ItemRecipeResult?, storeNumber: String?, ownerKey: String?) {

        // When both items are null, nothing is launched.
        val itemValue = item ?: item2 ?: return

        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.IO) {
                val timerDetails = this@TimerDetailsRepository.getTimerDetails(itemValue)
                // Name priority is the recipe's assigned display name, then the item's display
                // name, then an empty string.
                val itemName = recipe?.itemAssignedDisplayName ?: itemValue.displayName ?: ""

                timerDetails?.let {
                    // storeNumber is passed as employeeName and ownerKey as employeeId, and a null
                    // duration becomes 0.
                    AlarmScheduler.helper.scheduleExternalTimer(
                            context = SubWayApplication.getAppContext(),
                            itemName = itemName,
                            duration = it.duration ?: 0,
                            employeeName = storeNumber,
                            employeeId = ownerKey
                    )
                }

            }
        }
    }
}
