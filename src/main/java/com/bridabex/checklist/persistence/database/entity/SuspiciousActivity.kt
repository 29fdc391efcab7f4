/*
 * Event record linked to a task execution, with optional coordinates and type; every field has a
 * default, and key gets a new random UUID for each instance.
 */
package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose
import java.util.UUID

data class SuspiciousActivity(
        @Expose var key: String = UUID.randomUUID().toString(),
        @Expose var taskExecutionKey: String = "",
        @Expose var longitude: Double? = null,
        @Expose var latitude: Double? = null,
        @Expose var type: Int? = null,
        @Expose var appInstanceId: String = ""
): SyncEntity() {}
