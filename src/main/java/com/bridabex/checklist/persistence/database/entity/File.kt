package com.bridabex.checklist.persistence.database.entity

import ga.a_2
import java.util.UUID

/**
 * Each instance draws a fresh random key unless one is passed.
 */
data class File constructor(
    @field:a_2 val key: String = UUID.randomUUID().toString(),
    @field:a_2 val type: String?,
    @field:a_2 val url: String?,
    @field:a_2 val name: String?,
    @field:a_2 val updatedBy: String?
): SyncEntity()
