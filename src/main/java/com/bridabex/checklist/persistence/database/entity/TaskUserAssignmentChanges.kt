/*
 * Holds one change to a user-to-task assignment, with its schedule days and an optional start
 * time.
 */
package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose
import org.threeten.bp.LocalTime
import java.util.UUID

data class TaskUserAssignmentChanges(
        @Expose val key: String = UUID.randomUUID().toString(),
        @Expose var userKey: String = "",
        @Expose var taskKey: String = "",
        @Expose var days: String = "",
        @Expose var startTime: LocalTime? = null,
) : SyncEntity()
