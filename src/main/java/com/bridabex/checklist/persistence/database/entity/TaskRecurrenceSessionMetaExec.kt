package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose

/**
 * A task recurrence session as scheduled for one day.
 */
data class TaskRecurrenceSessionMetaExec(
    @Expose var key: String,
    @Expose var taskRecurrenceSessionKey: String,
    @Expose var taskRecurrenceKey: String,
    @Expose var sessionKey: String
): SyncEntity()
