/*
 * Describes one file attached to a task input execution, ordered by displayOrder; each instance
 * gets a random UUID key unless one is passed.
 */
package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose
import java.util.UUID

data class TaskInputExecutionFile (
    @Expose
    var key: String = UUID.randomUUID().toString(),
    @Expose
    var taskInputExecutionKey: String = "",
    @Expose
    var displayOrder: Int = 0,
    @Expose
    var fileKey: String? = null,
    @Expose
    var filePath: String? = null,
    @Expose
    var updatedBy: String? = null
): SyncEntity()
