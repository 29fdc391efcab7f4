/*
 * Runs when a sync finishes. Unless postSyncAnswerResult is set, it first posts a success holding
 * the manager's generated occurrences to syncResult. It then forwards the same result to the
 * optional callback.
 */
package app.checklist.sync

import android.util.Log
import app.checklist3.Resource

internal class SyncFinishedCallback(
    private val postSyncAnswerResult: Boolean,
    private val manager: ChecklistSyncManager,
    private val callback: ((Resource<Unit>) -> Unit)?
) : (Resource<Unit>) -> Unit {

    /**
     * Keeps this order: syncResult is posted before the callback runs. A null callback skips
     * forwarding.
     */
    fun onComplete(result: Resource<Unit>) {

        if (!postSyncAnswerResult) {
            manager.syncResult.postValue(Resource.success(manager.generatedOccurrences))
        }
        Log.i("SyncFix", "Checklist sync finished before callback")
        callback?.invoke(result)
    }

    override fun invoke(result: Resource<Unit>) {
        onComplete(result)
    }

}
