package com.bridabex.checklist.persistence.database.entity

import androidx.room.Ignore
import com.google.gson.annotations.Expose

/**
 * A choice offered by a task input; childTaskInputKey names the input shown when it is picked.
 */
data class TaskInputChoice(
    @Expose var key: String,
    @Expose var displayOrder: Int,
    @Expose var choice: String? = null,
    @Expose var taskInputKey: String,
    @Expose var color: String? = null,
    @Expose var childTaskInputKey: String? = null,
    @Expose var updatedBy: String? = null,
    @Ignore var status: String? = null
): SyncEntity()
