package com.bridabex.checklist.persistence.database.entity

import ga.a_2

/**
 * Unlike ChecklistRequiredEmployees, key defaults to an empty string, not a random UUID.
 */
data class ChecklistMetaExec(
    @a_2 var key: String = "",
    @a_2 var checklistKey: String,
    @a_2 var name: String,
    @a_2 var assignee: String?,
    @a_2 var manager: String?,
    @a_2 var isEnabled: Boolean?,
    @a_2 var category: String?,
    @a_2 var isGoTemp: Boolean?,
    @a_2 var isPerEmployee: Boolean?
): SyncEntity()
