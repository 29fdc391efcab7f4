/*
 * Saves the batch-details list given at construction through the kiosk batch-details DAO in a
 * single call.
 */
package app.prepping

import com.bridabex.goops.nome.models.NomeBatchDetailsEntity
import kotlinx.coroutines.CoroutineScope

class SaveBatchDetailsTask(private val kioskDataManager: KioskDataManager, private val details: ArrayList<NomeBatchDetailsEntity>) {
    /**
     * The operator form lets callers run the task as task(scope) from a coroutine.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope): Unit {
        kioskDataManager.batchDetailsDao().insertAll(details)
    }
}
