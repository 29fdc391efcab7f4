/*
 * Media record with an optional name, a numeric type and a file path, inheriting NomeSyncEntity
 * timestamps and sync state.
 */
package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose

class NomeMedia constructor(
    @field:Expose
    val key: String,
    @field:Expose
    val name: String?,
    @field:Expose
    val type: Int?,
    @field:Expose
    val filePath: String?
) : NomeSyncEntity()
