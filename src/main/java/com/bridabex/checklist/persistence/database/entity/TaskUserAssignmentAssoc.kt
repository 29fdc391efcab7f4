package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose
import org.threeten.bp.LocalTime

/**
 * Assigns a task to a user on the given days; userKeyDash holds the user key in dashed UUID form.
 */
data class TaskUserAssignmentAssoc(
    @Expose var key: String,
    @Expose var userKey: String,
    @Expose var taskKey: String,
    @Expose var days: String,
    @Expose var userKeyDash: String? = null,
    @Expose var startTime: LocalTime? = null
): SyncEntity()
