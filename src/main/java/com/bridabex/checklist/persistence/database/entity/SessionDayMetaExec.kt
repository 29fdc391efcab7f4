package com.bridabex.checklist.persistence.database.entity

import ga.a_2

/**
 * Extends SyncEntity, not NomeSyncEntity. Its mutable key affects equality as in SessionDay.
 */
data class SessionDayMetaExec(
    @a_2 var key: String,
    @a_2 val sessionDayKey: String,
    @a_2 val sessionKey: String,
    @a_2 val day: Int,
    @a_2 val isEnabled: Boolean?,
) : SyncEntity()
