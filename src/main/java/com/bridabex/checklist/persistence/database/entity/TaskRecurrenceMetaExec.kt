package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose
import org.threeten.bp.LocalTime

/**
 * A task recurrence as scheduled for one day.
 */
data class TaskRecurrenceMetaExec(
    @Expose var key: String,
    @Expose var isMultipleOccurrences: Boolean,
    @Expose var cronExpression: String,
    @Expose var taskRecurrenceKey: String,
    @Expose var taskKey: String,
    @Expose var startTime: LocalTime? = null
): SyncEntity()
