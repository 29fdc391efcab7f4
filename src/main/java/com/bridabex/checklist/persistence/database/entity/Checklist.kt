/*
 * Synced checklist record linked to its category by categoryKey.
 */
package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose
import java.util.UUID

/**
 * The key defaults to a random UUID and isEnabled to true; the two nullable flags have no default
 * and must be passed.
 */
data class Checklist(
    @Expose val key: String = UUID.randomUUID().toString(),
    @Expose val name: String,
    @Expose val assignee: String? = null,
    @Expose val manager: String? = null,
    @Expose val categoryKey: String,
    @Expose val isEnabled: Boolean = true,
    @Expose val isPerEmployee: Boolean?,
    @Expose val isGoTemp: Boolean?
) : SyncEntity()
