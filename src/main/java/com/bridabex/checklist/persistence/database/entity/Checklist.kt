package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose as Column
import java.util.UUID

/**
 * Key defaults to a random UUID; isPerEmployee and isGoTemp must be passed explicitly, even as
 * null.
 */
data class Checklist(
    @Column val key: String = UUID.randomUUID().toString(),
    @Column val name: String,
    @Column val assignee: String? = null,
    @Column val manager: String? = null,
    @Column val categoryKey: String,
    @Column val isEnabled: Boolean = true,
    @Column val isPerEmployee: Boolean?,
    @Column val isGoTemp: Boolean?
) : SyncEntity()
