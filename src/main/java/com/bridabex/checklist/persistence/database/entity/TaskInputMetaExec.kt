/*
 * Describes one input within a task meta execution, linked by taskMetaExecKey and ordered by
 * displayOrder.
 */
package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose

/**
 * No key is generated here, and label, inputType and taskInputKey have no defaults, so they must
 * be given at construction.
 */
data class TaskInputMetaExec (
    @Expose
    var key: String = "",

    @Expose
    var taskMetaExecKey: String = "",

    @Expose
    var displayOrder: Int = 0,

    @Expose
    var label: String,

    @Expose
    var inputType: String,

    @Expose
    var taskInputKey: String?,

    @Expose
    var type: Int? = null,

    @Expose
    var unit: Int? = null,

    @Expose
    var style: Int? = null,

    @Expose
    var isRequired: Boolean? = false

): SyncEntity()
