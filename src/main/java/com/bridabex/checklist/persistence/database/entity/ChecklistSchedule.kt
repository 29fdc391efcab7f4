package com.bridabex.checklist.persistence.database.entity

import ga.a_2
import lw.h_2
import java.util.UUID

/**
 * Properties are read-only, so changes go through copy(); only endDate may be null.
 */
data class ChecklistSchedule (
    @a_2 val key: String = UUID.randomUUID().toString(),
    @a_2 val checklistKey: String,
    @a_2 val cronExpression: String,
    @a_2 val startDate: h_2,
    @a_2 val endDate: h_2?
): SyncEntity()
