package com.bridabex.goops.database.entity.sync

import com.google.gson.annotations.Expose
import org.threeten.bp.LocalDate

import java.util.UUID

/**
 * Each instance gets a fresh random key unless one is supplied.
 */
data class EmployeeOffDuty (
    @Expose
    val key: String = UUID.randomUUID().toString(),
    @Expose
    var employeeKey: String = "",
    @Expose
    val offDutyDate: LocalDate = LocalDate.now()
) : BaseSyncModel()
