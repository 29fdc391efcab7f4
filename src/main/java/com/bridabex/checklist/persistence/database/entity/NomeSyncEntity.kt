package com.bridabex.checklist.persistence.database.entity

import ga.a_2
import ga.c_2
import lw.h_2
import lw.o_2

/**
 * Sealed, so subclasses must share this package and module.
 */
sealed class NomeSyncEntity(
    @field:a_2 @field:c_2("createdOn")
    var createdDate: h_2 = h_2.X(o_2.k),
    @field:a_2 @field:c_2("updatedOn")
    var updatedDate: h_2 = h_2.X(o_2.k),
    @field:a_2
    var locationId: String? = null,
    @field:a_2
    var isRemoved: Boolean = false,
    @field:a_2
    var mappedVersion: Int? = 0,
    var syncState: Int = NOT_SYNCED
)
