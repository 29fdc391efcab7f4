/*
 * Records on a task execution whether it was started or completed in the store, and logs a
 * suspicious-activity row when the answer is not a plain true. Calling an instance runs the whole
 * update. It looks up the store's existing activities for the execution key, reuses the first one
 * of the matching types or builds a new one, sets its type and coordinates, and inserts it. It
 * then marks the execution not synced and updates it through taskExecutionDao. onDone runs last,
 * even when there is no execution.
 */
package app.checklist.sync

import app.checklist3.ChecklistTaskBundle
import app.util2.AppPreferences
import com.bridabex.checklist.persistence.database.entity.SuspiciousActivity
import com.bridabex.checklist.persistence.database.entity.SyncEntity
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

/**
 * The function type is delegated to a lambda that captures the constructor values, so each call of
 * the instance repeats the whole update with the same inputs.
 */
internal class ExecutionStateUpdater(
    val bundle: ChecklistTaskBundle,
    val isStart: Boolean,
    val value: Boolean?,
    val code: Int?,
    val coordinates: Pair<Double, Double>?,
    private val manager: ChecklistSyncManager,
    onDone: () -> Unit
) : () -> Unit by {
    /**
     * With no execution, nothing is read or written, but onDone below still runs.
     */
    if (bundle.execution != null) {
        // isStart chooses the flag and the activity types: wasStartedInStore with types 0, 2 and
        // 3, or wasCompletedInStore with types 1, 4 and 5.
        if (isStart) {
            if (value != true) {
                bundle.execution?.wasStartedInStore = value
                // A missing code clears the flag just set, and no activity is written. For
                // example, value false with code null leaves the flag null, not false.
                if (code == null) {
                    bundle.execution?.wasStartedInStore = null
                } else {
                    // A null key gives a null list here, and the key?.run below then also builds
                    // nothing, so no activity is inserted.
                    val activities: List<SuspiciousActivity?>? = bundle.execution?.key?.let {
                        manager.suspiciousActivityDao.findByExecutionKey(it, manager.storeId)
                    }
                    var caughtMismatch: SuspiciousActivity? = null
                    if (!activities.isNullOrEmpty()) {
                        // Only the first row of type 0, 2 or 3 is reused; any further matches are
                        // left untouched.
                        caughtMismatch =
                            activities.filter { it?.type == 0 || it?.type == 2 || it?.type == 3 }
                                .firstOrNull()
                    }
                    if (caughtMismatch == null) {
                        // A new activity is built only when both the key and a non-empty app
                        // instance id exist; otherwise caughtMismatch stays null and the insert is
                        // skipped.
                        caughtMismatch = bundle.execution?.run {
                            key?.run {
                                AppPreferences.getInstance(manager.context).getAppInstanceId(manager.context)
                                    .takeIf { it.isNotEmpty() }
                                    ?.let {
                                        SuspiciousActivity(
                                            taskExecutionKey = this,
                                            type = 3,
                                            appInstanceId = it
                                        )
                                            .apply {
                                                createdDate = LocalDateTime.now(ZoneOffset.UTC)
                                                updatedDate = LocalDateTime.now(ZoneOffset.UTC)
                                                syncState = SyncEntity.notSynced(manager.context)
                                                mappedVersion = bundle.execution?.mappedVersion
                                                locationId = manager.storeId
                                            }

                                    }
                            }
                        }
                    }

                    // For false, the type becomes 0 and the pair is stored with first as longitude
                    // and second as latitude. For null, the coordinates are cleared and the type
                    // is kept.
                    if (value == false) {
                        caughtMismatch?.run {
                            type = 0
                            longitude = coordinates?.first
                            latitude = coordinates?.second
                        }
                    } else {
                        caughtMismatch?.run {
                            longitude = null
                            latitude = null
                        }
                    }
                    if (caughtMismatch?.type == 6) caughtMismatch?.type = 3

                    if(caughtMismatch?.type == 8)caughtMismatch?.type = 2

                    // The execution's mappedVersion, converted with toInt, replaces the value the
                    // activity got when it was created.
                    bundle.execution?.mappedVersion?.toInt()?.let { caughtMismatch?.mappedVersion = it }
                    if (caughtMismatch != null) {
                        // Insert failures are only printed, so the execution update below still
                        // runs.
                        try {
                            manager.suspiciousActivityDao.insert(caughtMismatch)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } else {
                bundle.execution?.wasStartedInStore = value

            }
        } else {
            if (value != true) {
                bundle.execution?.wasCompletedInStore = value
                // Unlike the start path, the flag is cleared only when the code and both
                // coordinates are null. A null code with coordinates still records an activity.
                if (code == null && coordinates?.first == null && coordinates?.second == null) {
                    bundle.execution?.wasCompletedInStore = null
                } else {
                    val activities: List<SuspiciousActivity?>? = bundle.execution?.key?.let { key ->
                        manager.suspiciousActivityDao.findByExecutionKey(key, manager.storeId)
                    }
                    var caughtMismatch: SuspiciousActivity? = null
                    if (!activities.isNullOrEmpty()) {
                        // Only the first row of type 1, 4 or 5 is reused.
                        caughtMismatch =
                            activities.filter { it?.type == 1 || it?.type == 4 || it?.type == 5 }
                                .firstOrNull()
                    }

                    if (caughtMismatch == null) {
                        caughtMismatch = bundle.execution?.run {
                            key?.run {
                                AppPreferences.getInstance(manager.context).getAppInstanceId(manager.context)
                                    .takeIf { it.isNotEmpty() }
                                    ?.let {
                                        SuspiciousActivity(
                                            taskExecutionKey = this,
                                            type = 5,
                                            appInstanceId = it
                                        )
                                            .apply {
                                                createdDate = LocalDateTime.now(ZoneOffset.UTC)
                                                updatedDate = LocalDateTime.now(ZoneOffset.UTC)
                                                syncState = SyncEntity.notSynced(manager.context)
                                                mappedVersion = bundle.execution?.mappedVersion
                                                locationId = manager.storeId
                                            }

                                    }
                            }
                        }
                    }

                    // For false, the type becomes 1 and the coordinates are stored; for null, they
                    // are cleared.
                    if (value == false) {
                        caughtMismatch?.type = 1
                        caughtMismatch?.longitude = coordinates?.first
                        caughtMismatch?.latitude = coordinates?.second
                    } else {
                        caughtMismatch?.longitude = null
                        caughtMismatch?.latitude = null
                    }

                    if (caughtMismatch?.type == 6) caughtMismatch?.type = 5

                    if(caughtMismatch?.type == 8)caughtMismatch?.type = 4

                    bundle.execution?.mappedVersion?.toInt()?.let { caughtMismatch?.mappedVersion = it }
                    if (caughtMismatch != null) {
                        try {
                            manager.suspiciousActivityDao.insert(caughtMismatch)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } else {
                bundle.execution?.wasCompletedInStore = value
            }
        }

        // Every path with an execution, including value true, restamps it and marks it not synced
        // before the update.
        bundle.execution?.updatedDate = LocalDateTime.now(ZoneOffset.UTC)
        bundle.execution?.syncState = SyncEntity.notSynced(manager.context)

        bundle.execution?.let(manager.taskExecutionDao::update)
    }

    /**
     * Runs after all DAO calls have returned, on the same thread.
     */
    onDone()
}
