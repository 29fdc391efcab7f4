/*
 * File record for syncing, extending SyncEntity; its key defaults to a random UUID string when
 * none is given.
 */
package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose
import java.util.UUID

data class File constructor(
    @field:Expose val key: String = UUID.randomUUID().toString(),
    @field:Expose val type: String?,
    @field:Expose val url: String?,
    @field:Expose val name: String?,
    @field:Expose val updatedBy: String?
): SyncEntity()
