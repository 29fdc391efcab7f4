package com.bridabex.goops.database.entity.sync

import com.google.gson.annotations.Expose as Column
import java.util.UUID
import org.threeten.bp.ZoneOffset
import org.threeten.bp.LocalDateTime

/**
 * Defaults give every new row a random key and stamp all three dates with the current UTC time.
 */
data class EmployeesOffDuty(
    @Column
    val key: String = UUID.randomUUID().toString(),
    @Column
    var employeeKey: String = "",
    @Column
    val offDutyDateUTC: LocalDateTime = LocalDateTime.now(ZoneOffset.UTC),
    @Column
    var isRemoved: Boolean = false,
    @Column
    var storeNumber: String? = null,
    @Column
    var createdDate: LocalDateTime? = LocalDateTime.now(ZoneOffset.UTC),
    @Column
    var updatedDate: LocalDateTime? = LocalDateTime.now(ZoneOffset.UTC)
)
