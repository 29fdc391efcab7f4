package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

/**
 * A task as scheduled for one checklist meta-exec, copied from the task at the meta date.
 */
data class TaskMetaExec(
    @Expose var key: String,
    @Expose var name: String,
    @Expose var checklistMetaExecKey: String? = null,
    @Expose var assignee: String? = null,
    @Expose var category: String? = null,
    @Expose var taskLocation: String? = null,
    @Expose var timeLimit: String? = null,
    @Expose var timeLimitType: String? = null,
    @Expose var startTime: LocalTime? = null,
    @Expose var endTime: LocalTime? = null,
    @Expose var complexity: String? = null,
    @Expose var isEnabled: Boolean? = null,
    @Expose var severity: String? = null,
    @Expose var score: Int,
    @Expose var areStepsCheckable: Boolean? = null,
    @Expose var htmlDescription: String? = null,
    @Expose var displayOrder: Int,
    @Expose var taskKey: String,
    @Expose var isRequired: Boolean? = null,
    @Expose var metaDate: LocalDateTime? = null
): SyncEntity()
