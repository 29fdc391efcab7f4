package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose

/**
 * A task step as scheduled for one task meta-exec.
 */
data class TaskStepMetaExec(
    @Expose var key: String,
    @Expose var taskMetaExecKey: String,
    @Expose var displayOrder: Int,
    @Expose var desc: String? = null,
    @Expose var taskStepKey: String? = null,
    @Expose var durationInMinutes: Int
): SyncEntity()
