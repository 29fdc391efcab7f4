package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose

/**
 * A choice of a task input as scheduled for one task input meta-exec.
 */
data class TaskInputChoiceMetaExec(
    @Expose var key: String,
    @Expose var displayOrder: Int,
    @Expose var choice: String? = null,
    @Expose var taskInputMetaExecKey: String,
    @Expose var taskInputChoiceKey: String? = null,
    @Expose var color: String? = null,
    @Expose var childTaskInputKey: String? = null,
    @Expose var updatedBy: String? = null
): SyncEntity()
