package com.bridabex.checklist.persistence.database.entity

import ga.a_2

/**
 * key is mutable and part of equals/hashCode, so changing it breaks lookup in hashed collections.
 */
data class SessionDay(
    @a_2 var key: String,
    @a_2 val sessionKey: String,
    @a_2 val day: Int,
    @a_2 val isEnabled: Boolean?,
) : NomeSyncEntity()
