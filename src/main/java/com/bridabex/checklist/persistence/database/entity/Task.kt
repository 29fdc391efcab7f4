package com.bridabex.checklist.persistence.database.entity

import java.util.UUID

import com.google.gson.annotations.Expose as Column
import org.threeten.bp.LocalTime

/**
 * Omitting key draws a fresh random UUID, so pass the stored key when rebuilding an existing row;
 * copy() keeps it. Nullable flags keep null apart from false.
 */
data class Task (
    @Column
    val key: String = UUID.randomUUID().toString(),

    @Column
    val checklistKey: String,

    @Column
    val name: String?,

    /** The key of the task's location, if any **/
    @Column
    val taskLocationKey: String?,

    @Column
    val assignee: String? = null,

    @Column
    val categoryKey: String,

    @Column
    val timeLimitKey: String? = null,

    @Column
    val startTime: LocalTime? = null,

    @Column
    val endTime: LocalTime? = null,

    @Column
    val isEnabled: Boolean? = null,

    @Column
    val areStepsCheckable: Boolean? = null,

    @Column
    val complexityKey: String,

    @Column
    val severityKey: String,

    @Column
    val htmlDescription: String?,

    @Column
    val score: Int = 0,

    @Column
    var isRequired: Boolean? = null,

    @Column
    val displayOrder: Int = 0,
): SyncEntity()
