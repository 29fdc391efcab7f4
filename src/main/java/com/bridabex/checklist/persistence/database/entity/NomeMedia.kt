package com.bridabex.checklist.persistence.database.entity

import ga.a_2

/**
 * Only key is required; name, type and filePath may be null.
 */
class NomeMedia constructor(
    @field:a_2
    val key: String,
    @field:a_2
    val name: String?,
    @field:a_2
    val type: Int?,
    @field:a_2
    val filePath: String?
) : NomeSyncEntity()
