package com.bridabex.goops.database.entity.sync

import serialization.Column
import java.util.UUID
import lw.ZoneOffset
import lw.h_2

/**
 * Defaults give every new row a random key and stamp all three dates with the current UTC time.
 */
data class EmployeesOffDuty(
    @Column
    val key: String = UUID.randomUUID().toString(),
    @Column
    var employeeKey: String = "",
    @Column
    val offDutyDateUTC: h_2 = h_2.now(ZoneOffset.UTC),
    @Column
    var isRemoved: Boolean = false,
    @Column
    var storeNumber: String? = null,
    @Column
    var createdDate: h_2? = h_2.now(ZoneOffset.UTC),
    @Column
    var updatedDate: h_2? = h_2.now(ZoneOffset.UTC)
)
