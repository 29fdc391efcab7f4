package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose as Column
import org.threeten.bp.LocalTime
import java.util.UUID

/**
 * Only the key and the two times have defaults, so name, desc and timeLimitType must be supplied.
 */
data class TimeLimit(
        @Column val key: String = UUID.randomUUID().toString(),
        @Column val name: String,
        @Column val desc: String,
        @Column val timeLimitType: String,
        @Column val startTime: LocalTime? = null,
        @Column val endTime: LocalTime? = null,
) : SyncEntity()
