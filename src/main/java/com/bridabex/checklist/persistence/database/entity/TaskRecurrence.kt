package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose

/**
 * When a task recurs, as a cron expression, and whether it may occur more than once a day.
 */
data class TaskRecurrence(
    @Expose var key: String,
    @Expose var isMultipleOccurrences: Boolean,
    @Expose var cronExpression: String,
    @Expose var taskKey: String,
    @Expose var startTime: String? = null
): NomeSyncEntity()
