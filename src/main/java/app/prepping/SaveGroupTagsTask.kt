/*
 * Saves the group-tag list given at construction through the kiosk group-tag DAO in a single call.
 */
package app.prepping

import com.bridabex.goops.database.kiosk.NomeGroupTag
import kotlinx.coroutines.CoroutineScope

class SaveGroupTagsTask(private val kioskDataManager: KioskDataManager, private val tags: ArrayList<NomeGroupTag>) {
    /**
     * Suspending, so it must be called from a coroutine or another suspend function.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope): Unit {
        kioskDataManager.groupTagDao().insertAll(tags)
    }
}
