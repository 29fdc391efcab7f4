/*
 * Holds a complexity record: a UUID key by default, plus mutable name and desc, all @Expose.
 */
package com.bridabex.checklist.persistence.database.entity

import java.util.UUID

import com.google.gson.annotations.Expose

data class TaskComplexity (
    @Expose
    val key: String = UUID.randomUUID().toString(),

    @Expose
    var name: String,

    @Expose
    var desc: String,
) : SyncEntity()
