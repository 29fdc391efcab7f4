package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose

/**
 * A file attached to a task.
 */
data class TaskFile(
    @Expose var key: String,
    @Expose var displayOrder: Int,
    @Expose var fileKey: String? = null,
    @Expose var taskKey: String,
    @Expose var updatedBy: String? = null
): SyncEntity()
