package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose as Column
import java.util.UUID

/**
 * Fields are read-only; name and desc are required and non-null.
 */
data class TaskLocation(
    @Column
    val key: String = UUID.randomUUID().toString(),
    @Column
    val name: String,
    @Column
    val desc: String
): SyncEntity()
