package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose as Column
import java.util.UUID

/**
 * Each new instance gets a fresh random UUID key unless one is passed.
 */
data class SuspiciousActivity(
        @Column var key: String = UUID.randomUUID().toString(),
        @Column var taskExecutionKey: String = "",
        @Column var longitude: Double? = null,
        @Column var latitude: Double? = null,
        @Column var type: Int? = null,
        @Column var appInstanceId: String = ""
): SyncEntity() {}
