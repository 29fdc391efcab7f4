package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose as Column
import java.util.UUID

/**
 * Key defaults to a random UUID; inputType and desc accept null.
 */
data class TaskInputType(
    @Column
    var key: String = UUID.randomUUID().toString(),
    @Column
    var inputType: String?,
    @Column
    val desc: String?
): SyncEntity()
