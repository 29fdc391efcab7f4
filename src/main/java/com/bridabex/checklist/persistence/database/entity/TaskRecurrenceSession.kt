package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose

/**
 * Links a task recurrence to a session it runs in.
 */
data class TaskRecurrenceSession(
    @Expose var key: String,
    @Expose var taskRecurrenceKey: String,
    @Expose var sessionKey: String
): NomeSyncEntity()
