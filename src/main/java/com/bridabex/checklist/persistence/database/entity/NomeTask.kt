package com.bridabex.checklist.persistence.database.entity

import ga.a_2

/**
 * Only isRequired can be reassigned after construction. A missing displayOrder defaults to 0, so
 * those tasks share the first position.
 */
class NomeTask(
    @a_2 val key: String,
    @a_2 val name: String?,
    @a_2 val isEnabled: Boolean?,
    @a_2 val checklistKey: String,
    @a_2 val workflowKey: String,
    @a_2 val displayOrder: Int = 0,
    @a_2 val difficultyLevelOptionKey: String,
    @a_2 val severityLevelOptionKey: String,
    @a_2 val areaOptionKey: String,
    @a_2 val taskTypeOptionKey: String,
    @a_2 val areStepsCheckable: Boolean,
    @a_2 var isRequired: Boolean,
) : NomeSyncEntity()
