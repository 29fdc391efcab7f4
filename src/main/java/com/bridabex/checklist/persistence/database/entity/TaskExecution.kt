package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * One run of a task meta-exec: its status, when it started and ended, and who worked on it.
 */
data class TaskExecution(
    @Expose var key: String,
    @Expose var taskMetaExecKey: String,
    @Expose var checklistMetaExecKey: String,
    @Expose var status: String,
    @Expose var startDate: LocalDateTime? = null,
    @Expose var completedSteps: String? = null,
    @Expose var endDate: LocalDateTime? = null,
    @Expose var runningTimeInSeconds: Long,
    @Expose var employee: String? = null,
    @Expose var updatedBy: String? = null,
    @Expose var reviewer: String? = null,
    @Expose var wasStartedInStore: Boolean? = null,
    @Expose var wasCompletedInStore: Boolean? = null,
    @Expose var employeeKey: String? = null,
    @Expose var employeeKeyDash: String? = null,
    @Expose var scheduledCreatedDate: LocalDate? = null
): SyncEntity()
