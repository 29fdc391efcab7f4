package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose as Column

/**
 * label, inputType and taskInputKey must always be passed; isRequired is nullable but defaults to
 * false.
 */
data class TaskInputMetaExec (
    @Column
    var key: String = "",

    @Column
    var taskMetaExecKey: String = "",

    @Column
    var displayOrder: Int = 0,

    @Column
    var label: String,

    @Column
    var inputType: String,

    @Column
    var taskInputKey: String?,

    @Column
    var type: Int? = null,

    @Column
    var unit: Int? = null,

    @Column
    var style: Int? = null,

    @Column
    var isRequired: Boolean? = false

): SyncEntity()
