package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose

/**
 * A severity level that tasks refer to by key.
 */
data class TaskSeverity(
    @Expose var key: String,
    @Expose var name: String,
    @Expose var desc: String
): SyncEntity()
