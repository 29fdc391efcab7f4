package app.sync

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.joinAll

/**
 * One step of a sync run. All steps of a run share one SyncData and one scope; OfflineDataManager
 * starts them in list order, awaits those that do not run in parallel and stops the run when a
 * step marked interruptFlowOnError leaves syncData complete (an error).
 */
abstract class SyncOperation(
    val context: Context,
    val syncData: SyncData,
    val coroutineScope: CoroutineScope,
    val isInterruptFlowOnError: Boolean = false,
    val isRunsInParallel: Boolean = false,
    val sendDeviceData: Boolean = false
) {

    /** Dispatcher for the step itself and for the database and network work it starts. */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    protected abstract suspend fun executeOperation()

    /**
     * A step that does not run in parallel first waits for the parallel steps started before it
     * (a Save step reads what its Get step fetched).
     */
    fun startOperationAsync(): Deferred<Unit> {
        val earlier = ArrayList(syncData.parallelSteps)
        return coroutineScope.async(dispatcher) {
            if (!isRunsInParallel) earlier.joinAll()
            executeOperation()
        }.also { if (isRunsInParallel) syncData.parallelSteps.add(it) }
    }
}
