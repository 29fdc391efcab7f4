package com.bridabex.checklist.persistence.database.entity

import ga.a_2
import lw.h_2
import java.util.UUID

/**
 * Omitting key generates a new random UUID; copy() keeps the existing key.
 */
data class ChecklistRequiredEmployees(
    @a_2 var key: String = UUID.randomUUID().toString(),
    @a_2 var employeeKey: String = "",
    @a_2 var checklistKey: String = "" ,
    @a_2 var executionDate: h_2,
    @a_2 var employeeKeyDash: String? = null
): SyncEntity()
