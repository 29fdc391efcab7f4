/*
 * Names a task location with a description; its key is read-only and defaults to a random UUID.
 */
package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose
import java.util.UUID

data class TaskLocation(
    @Expose
    val key: String = UUID.randomUUID().toString(),
    @Expose
    val name: String,
    @Expose
    val desc: String
): SyncEntity()
