package com.bridabex.checklist.persistence.database.entity

import ga.a_2

/**
 * Each choice belongs to one input. childTaskEvidenceInputKey is optional and set per choice.
 */
class NomeTaskEvidenceInputChoice(
    @a_2 val key: String,
    @a_2 val displayOrder: Int = 0,
    @a_2 val taskEvidenceInputKey: String,
    @a_2 val choice: String?,
    @a_2 val color: String?,
    @a_2 val childTaskEvidenceInputKey: String?,
) : NomeSyncEntity()
