/*
 * Has the same fields as SessionDay plus sessionDayKey, but extends SyncEntity instead of
 * NomeSyncEntity.
 */
package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose

data class SessionDayMetaExec(
    @Expose var key: String,
    @Expose val sessionDayKey: String,
    @Expose val sessionKey: String,
    @Expose val day: Int,
    @Expose val isEnabled: Boolean?,
) : SyncEntity()
