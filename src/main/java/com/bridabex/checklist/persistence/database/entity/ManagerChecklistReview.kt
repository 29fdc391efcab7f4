/*
 * Syncable review linking an employee key and a checklist key to an execution date; key defaults
 * to a random UUID string, and employeeKeyDash may be null.
 */
package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose
import org.threeten.bp.LocalDateTime
import java.util.UUID

data class ManagerChecklistReview(
    @field:Expose var key: String = UUID.randomUUID().toString(),
    @field:Expose var employeeKey: String = "",
    @field:Expose var checklistKey: String = "",
    @field:Expose var executionDate: LocalDateTime,
    @field:Expose var employeeKeyDash: String? = null
) : SyncEntity()
