/*
 * Ties a checklist to a cron expression with a start date and an optional end date, as a
 * SyncEntity.
 */
package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose
import org.threeten.bp.LocalDateTime
import java.util.UUID

/**
 * All properties are val, so changes need copy(); key defaults to a random UUID.
 */
data class ChecklistSchedule (
    @Expose val key: String = UUID.randomUUID().toString(),
    @Expose val checklistKey: String,
    @Expose val cronExpression: String,
    @Expose val startDate: LocalDateTime,
    @Expose val endDate: LocalDateTime?
): SyncEntity()
