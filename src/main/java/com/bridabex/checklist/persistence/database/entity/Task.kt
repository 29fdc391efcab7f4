/*
 * Holds one checklist task as a data class whose properties are all marked @Expose for Gson,
 * including several key strings and optional LocalTime start and end values.
 */
package com.bridabex.checklist.persistence.database.entity

import java.util.UUID

import com.google.gson.annotations.Expose
import org.threeten.bp.LocalTime

/**
 * Omitting key generates a fresh UUID string, while copy() keeps the existing key; generated
 * equals and hashCode use only these constructor properties, not SyncEntity state.
 */
data class Task (
    @Expose
    val key: String = UUID.randomUUID().toString(),

    @Expose
    val checklistKey: String,

    @Expose
    val name: String?,

    /** The key of the task's location, if any **/
    @Expose
    val taskLocationKey: String?,

    @Expose
    val assignee: String? = null,

    @Expose
    val categoryKey: String,

    @Expose
    val timeLimitKey: String? = null,

    @Expose
    val startTime: LocalTime? = null,

    @Expose
    val endTime: LocalTime? = null,

    @Expose
    val isEnabled: Boolean? = null,

    @Expose
    val areStepsCheckable: Boolean? = null,

    @Expose
    val complexityKey: String,

    @Expose
    val severityKey: String,

    @Expose
    val htmlDescription: String?,

    @Expose
    val score: Int = 0,

    @Expose
    var isRequired: Boolean? = null,

    @Expose
    val displayOrder: Int = 0,
): SyncEntity()
