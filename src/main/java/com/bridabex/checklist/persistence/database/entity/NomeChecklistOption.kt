package com.bridabex.checklist.persistence.database.entity

import ga.a_2

/**
 * Only description is optional, and every other field must be supplied.
 */
class NomeChecklistOption(
    @field:a_2
    val key: String,
    @field:a_2
    val name: String,
    @field:a_2
    val description: String?,
    @field:a_2
    val checklistOptionType: String,
) : NomeSyncEntity()
