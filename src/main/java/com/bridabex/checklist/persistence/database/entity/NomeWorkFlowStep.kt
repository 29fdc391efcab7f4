package com.bridabex.checklist.persistence.database.entity

import ga.a_2

/**
 * Unlike the task entities, displayOrder has no default, and durationInMinutes is required.
 */
class NomeWorkFlowStep(
    @a_2 val key: String,
    @a_2 val title: String?,
    @a_2 val description: String?,
    @a_2 val workflowKey: String,
    @a_2 val displayOrder: Int,
    @a_2 val durationInMinutes: Int,
) : NomeSyncEntity()
