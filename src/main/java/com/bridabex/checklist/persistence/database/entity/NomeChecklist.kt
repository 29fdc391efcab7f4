package com.bridabex.checklist.persistence.database.entity

import ga.a_2

/**
 * isEnabled defaults to true but may still be null.
 */
class NomeChecklist(
    @field:a_2
    val key: String,
    @field:a_2
    val name: String,
    @field:a_2
    val isEnabled: Boolean? = true,
    @field:a_2
    val checklistTypeOptionKey: String,
    @field:a_2
    val checklistCategory: Int?,
) : NomeSyncEntity()
