/*
 * Sealed base for the Nome entities, holding the timestamps serialized as createdOn and updatedOn,
 * a location id, a removal flag and a mapped version.
 */
package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

/**
 * Both timestamps default to the current UTC time at construction, and syncState starts at
 * NOT_SYNCED; unlike the other fields, syncState has no Expose annotation.
 */
sealed class NomeSyncEntity(
    @field:Expose @field:SerializedName("createdOn")
    var createdDate: LocalDateTime = LocalDateTime.now(ZoneOffset.UTC),
    @field:Expose @field:SerializedName("updatedOn")
    var updatedDate: LocalDateTime = LocalDateTime.now(ZoneOffset.UTC),
    @field:Expose
    var locationId: String? = null,
    @field:Expose
    var isRemoved: Boolean = false,
    @field:Expose
    var mappedVersion: Int? = 0,
    var syncState: Int = NOT_SYNCED
)
