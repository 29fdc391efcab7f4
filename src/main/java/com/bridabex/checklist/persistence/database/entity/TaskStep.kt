package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose

/**
 * One step of a task, shown in display order.
 */
data class TaskStep(
    @Expose var key: String,
    @Expose var displayOrder: Int,
    @Expose var taskKey: String,
    @Expose var desc: String? = null,
    @Expose var durationInMinutes: Int
): SyncEntity()
