package app.prepping

import com.bridabex.goops.subventory.SubWayApplication

/**
 * The weekly purge the alarm runs: [DataPurger] removes the current store's checklist and
 * prepping data older than a year (each part only when its staleness check allows).
 */
object OfflinePurgeManager {

    /**
     * Purges as of [now] and reports [now] as the purge's date, with whether a purge ran (it
     * needs a current store).
     */
    fun purgeOldData(now: Long, callback: (Long, Boolean) -> Unit) {
        val context = SubWayApplication.getAppContext()
        val storeNumber = StoreManager.getStoreNumber(context)
        if (storeNumber != null) {
            DataPurger.purgeOldData(context, storeNumber)
        }
        callback(now, storeNumber != null)
    }
}
