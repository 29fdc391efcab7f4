package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose as Column
import org.threeten.bp.LocalTime
import java.util.UUID

/**
 * The key defaults to a new random UUID string per instance, and the text fields default to empty.
 */
data class TaskUserAssignmentChanges(
        @Column val key: String = UUID.randomUUID().toString(),
        @Column var userKey: String = "",
        @Column var taskKey: String = "",
        @Column var days: String = "",
        @Column var startTime: LocalTime? = null,
) : SyncEntity()
