/*
 * Pairs an input type name with a description, keyed by a random UUID unless one is given.
 */
package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose
import java.util.UUID

data class TaskInputType(
    @Expose
    var key: String = UUID.randomUUID().toString(),
    @Expose
    var inputType: String?,
    @Expose
    val desc: String?
): SyncEntity()
