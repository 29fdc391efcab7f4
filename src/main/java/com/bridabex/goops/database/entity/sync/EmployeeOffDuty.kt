package com.bridabex.goops.database.entity.sync

import ga.a_2
import lw.g_2

import java.util.UUID

/**
 * Each instance gets a fresh random key unless one is supplied.
 */
data class EmployeeOffDuty (
    @a_2
    val key: String = UUID.randomUUID().toString(),
    @a_2
    var employeeKey: String = "",
    @a_2
    val offDutyDate: g_2 = g_2.e0()
) : BaseSyncModel()
