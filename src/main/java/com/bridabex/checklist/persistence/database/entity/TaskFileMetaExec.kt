package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose

/**
 * A file attached to a task, as scheduled for one task meta-exec.
 */
data class TaskFileMetaExec(
    @Expose var key: String,
    @Expose var taskMetaExecKey: String,
    @Expose var displayOrder: Int,
    @Expose var fileKey: String? = null,
    @Expose var taskFileKey: String? = null
): SyncEntity()
