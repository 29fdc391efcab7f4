/*
 * Holds one checklist task, linked by string keys to its checklist, its workflow and four option
 * values. Every field is marked for Gson's exposed-field serialization.
 */
package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose

/**
 * isRequired is the only var, so it can change after construction; displayOrder defaults to 0.
 */
class NomeTask(
    @Expose val key: String,
    @Expose val name: String?,
    @Expose val isEnabled: Boolean?,
    @Expose val checklistKey: String,
    @Expose val workflowKey: String,
    @Expose val displayOrder: Int = 0,
    @Expose val difficultyLevelOptionKey: String,
    @Expose val severityLevelOptionKey: String,
    @Expose val areaOptionKey: String,
    @Expose val taskTypeOptionKey: String,
    @Expose val areStepsCheckable: Boolean,
    @Expose var isRequired: Boolean,
) : NomeSyncEntity()
