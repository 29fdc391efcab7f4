package com.bridabex.checklist.persistence.database.entity

import ga.a_2
import lw.i_2

/**
 * As a data class, equality covers all seven properties. endTime is optional but startTime is not.
 */
data class Session(
    @a_2 val key: String,
    @a_2 val name: String,
    @a_2 val isEnabled: Boolean?,
    @a_2 val startTime: i_2,
    @a_2 val endTime: i_2?,
    @a_2 val color: String?,
    @a_2 val displayOrder: Int?,
) : NomeSyncEntity()
