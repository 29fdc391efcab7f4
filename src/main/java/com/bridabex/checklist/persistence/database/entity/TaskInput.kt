package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose

/**
 * An input a task asks for when it is executed.
 */
data class TaskInput(
    @Expose var key: String,
    @Expose var taskKey: String,
    @Expose var displayOrder: Int,
    @Expose var label: String,
    @Expose var inputTypeKey: String,
    @Expose var type: Int? = null,
    @Expose var unit: Int? = null,
    @Expose var style: Int? = null,
    @Expose var isrequired: Boolean
): SyncEntity()
