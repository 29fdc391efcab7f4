/*
 * Links an employee to a checklist for one execution date, as a SyncEntity with Gson-exposed
 * fields.
 */
package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose
import org.threeten.bp.LocalDateTime
import java.util.UUID

/**
 * Each new instance gets a random UUID key unless one is passed in.
 */
data class ChecklistRequiredEmployees(
    @Expose var key: String = UUID.randomUUID().toString(),
    @Expose var employeeKey: String = "",
    @Expose var checklistKey: String = "" ,
    @Expose var executionDate: LocalDateTime,
    @Expose var employeeKeyDash: String? = null
): SyncEntity()
