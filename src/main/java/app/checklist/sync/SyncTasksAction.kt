/*
 * Applies a tasks query response after it arrives. It first stores the current UTC time as the
 * refresh date. For a 200 that has a result, the next step depends on whether the store already
 * has schedule entries: with none, it calls applyCachedSync with ReloadTasksAction and
 * ApplyCachedStateOnError; with some, it calls resumeSyncFromCache with RefreshOnSuccessCallback
 * and ApplyCachedStateAction. Any other code resets the sync state with the cached etag and, if
 * entries exist, posts ApplyCachedStateOnFailure.
 */
package app.checklist.sync

import app.checklist.ChecklistHelper
import app.checklist2.ChecklistModule
import app.checklist3.Resource
import com.bridabex.checklist.service.retrofit.QueryResponse
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

class SyncTasksAction(
    private val response: retrofit2.Response<QueryResponse>,
    private val manager: ChecklistSyncManager,
    private val cachedEtag: String?,
    private val regenerate: Boolean,
    private val onComplete: (Resource<Unit>) -> Unit,
    private val requestEtag: String?
) : () -> Unit {
    override fun invoke() {
        // The date is saved before the code check, so a failed response still updates the refresh
        // date.
        ChecklistModule.getInstance()?.storage?.setRefreshDate(LocalDateTime.now(ZoneOffset.UTC).toString())

        if (response.code() == 200) {

            // A 200 with no body or no result skips both branches and does nothing further.
            response.body()?.result?.let {

                if (!manager.checklistScheduleDao.getAllByLocation(manager.storeId).isNotEmpty()) {

                    applyCachedSync(
                        storeId = manager.storeId,
                        requestEtag = requestEtag,
                        environment = manager.environment,
                        syncWrapper = it,
                        callback = ReloadTasksAction(manager, cachedEtag, regenerate, onComplete),
                        commitData = ApplyCachedStateOnError(manager, regenerate)
                    )

                    // This returns only from the let block, so resumeSyncFromCache does not run
                    // when the store had no schedule entries.
                    return@let
                }

                resumeSyncFromCache(
                    storeId = manager.storeId,
                    hasResumed = false,
                    requestEtag = requestEtag,
                    environment = manager.environment,
                    syncWrapper = it,
                    callback = RefreshOnSuccessCallback(manager, cachedEtag, regenerate, onComplete),
                    action = ApplyCachedStateAction(manager, regenerate)
                )

            }

        } else {
            logMessage("[Code is not 200 -- ${response.code()}]", "", true)

            manager.changeSyncState(cachedEtag, regenerate = regenerate, onComplete = onComplete)

            // The DAO is queried again here, after changeSyncState has run.
            if (manager.checklistScheduleDao.getAllByLocation(manager.storeId).isNotEmpty()) {
                ChecklistHelper.post(ApplyCachedStateOnFailure(manager, regenerate))
            }
        }
    }
}
