package com.bridabex.checklist.persistence.database.entity

import ga.a_2
import lw.h_2
import java.util.UUID

/**
 * The key is a new random UUID unless given, and executionDate must always be supplied.
 */
data class ManagerChecklistReview(
    @field:a_2 var key: String = UUID.randomUUID().toString(),
    @field:a_2 var employeeKey: String = "",
    @field:a_2 var checklistKey: String = "",
    @field:a_2 var executionDate: h_2,
    @field:a_2 var employeeKeyDash: String? = null
) : SyncEntity()
