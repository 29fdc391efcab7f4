/*
 * Holds a checklist's name, assignee, manager, category and flags, linked by checklistKey, as a
 * SyncEntity with Gson-exposed fields.
 */
package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose

/**
 * key defaults to an empty string rather than a generated UUID.
 */
data class ChecklistMetaExec(
    @Expose var key: String = "",
    @Expose var checklistKey: String,
    @Expose var name: String,
    @Expose var assignee: String?,
    @Expose var manager: String?,
    @Expose var isEnabled: Boolean?,
    @Expose var category: String?,
    @Expose var isGoTemp: Boolean?,
    @Expose var isPerEmployee: Boolean?
): SyncEntity()
