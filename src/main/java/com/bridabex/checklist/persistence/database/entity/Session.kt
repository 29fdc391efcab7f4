/*
 * Describes a named session with a start time, plus an optional end time, color and order.
 */
package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose
import org.threeten.bp.LocalTime

/**
 * As a data class, its equality covers all seven fields.
 */
data class Session(
    @Expose val key: String,
    @Expose val name: String,
    @Expose val isEnabled: Boolean?,
    @Expose val startTime: LocalTime,
    @Expose val endTime: LocalTime?,
    @Expose val color: String?,
    @Expose val displayOrder: Int?,
) : NomeSyncEntity()
