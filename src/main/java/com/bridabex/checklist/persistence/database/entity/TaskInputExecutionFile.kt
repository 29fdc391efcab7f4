package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose as Column
import java.util.UUID

/**
 * Each instance gets a random UUID key unless one is passed.
 */
data class TaskInputExecutionFile (
    @Column
    var key: String = UUID.randomUUID().toString(),
    @Column
    var taskInputExecutionKey: String = "",
    @Column
    var displayOrder: Int = 0,
    @Column
    var fileKey: String? = null,
    @Column
    var filePath: String? = null,
    @Column
    var updatedBy: String? = null
): SyncEntity()
