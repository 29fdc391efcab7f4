/*
 * Carries start and end dates and a cron expression in mutable fields, linked to a schedule by
 * checklistScheduleKey and to a ChecklistMetaExec by checklistMetaExecKey.
 */
package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose
import org.threeten.bp.LocalDateTime

/**
 * Both key and checklistMetaExecKey default to empty strings, so a record built with defaults has
 * no link to a ChecklistMetaExec.
 */
data class ChecklistScheduleMetaExec(@Expose var key: String = "",
                                     @Expose var startDate:LocalDateTime,
                                     @Expose var checklistScheduleKey: String,
                                     @Expose var endDate: LocalDateTime?,
                                     @Expose var checklistMetaExecKey: String = "",
                                     @Expose var cronExpression: String
) : SyncEntity()
