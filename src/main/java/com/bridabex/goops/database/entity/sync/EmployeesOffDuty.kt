/*
 * Holds one off-duty record for an employee, with every field marked with @Expose for Gson, and
 * fills in a fresh random key and current UTC timestamps when callers omit them.
 */
package com.bridabex.goops.database.entity.sync

import com.google.gson.annotations.Expose
import java.util.UUID
import org.threeten.bp.ZoneOffset
import org.threeten.bp.LocalDateTime

/**
 * Each default is evaluated per construction, so two records built without arguments get different
 * keys and their own UTC timestamps.
 */
data class EmployeesOffDuty(
    @Expose
    val key: String = UUID.randomUUID().toString(),
    @Expose
    var employeeKey: String = "",
    @Expose
    val offDutyDateUTC: LocalDateTime = LocalDateTime.now(ZoneOffset.UTC),
    @Expose
    var isRemoved: Boolean = false,
    @Expose
    var storeNumber: String? = null,
    @Expose
    var createdDate: LocalDateTime? = LocalDateTime.now(ZoneOffset.UTC),
    @Expose
    var updatedDate: LocalDateTime? = LocalDateTime.now(ZoneOffset.UTC)
)
