/*
 * Ties a session, by sessionKey, to one day number. Its key can be reassigned.
 */
package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose

data class SessionDay(
    @Expose var key: String,
    @Expose val sessionKey: String,
    @Expose val day: Int,
    @Expose val isEnabled: Boolean?,
) : NomeSyncEntity()
