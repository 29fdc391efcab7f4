package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose

/**
 * The value entered for one task input during a task execution.
 */
data class TaskInputExecution(
    @Expose var key: String,
    @Expose var taskExecutionKey: String,
    @Expose var taskInputMetaExecKey: String,
    @Expose var input: String? = null
): SyncEntity()
