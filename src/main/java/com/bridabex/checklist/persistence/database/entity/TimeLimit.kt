/*
 * Describes a named time limit of some type, with an optional start and end time.
 */
package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose
import org.threeten.bp.LocalTime
import java.util.UUID

data class TimeLimit(
        @Expose val key: String = UUID.randomUUID().toString(),
        @Expose val name: String,
        @Expose val desc: String,
        @Expose val timeLimitType: String,
        @Expose val startTime: LocalTime? = null,
        @Expose val endTime: LocalTime? = null,
) : SyncEntity()
