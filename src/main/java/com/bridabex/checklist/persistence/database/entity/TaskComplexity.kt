package com.bridabex.checklist.persistence.database.entity

import java.util.UUID

import com.google.gson.annotations.Expose as Column

/**
 * Omitting key draws a fresh random UUID; name and desc remain mutable.
 */
data class TaskComplexity (
    @Column
    val key: String = UUID.randomUUID().toString(),

    @Column
    var name: String,

    @Column
    var desc: String,
) : SyncEntity()
