/*
 * Data holder tied to a session key, with a required start time, an optional end time, colour,
 * order and enabled flag, and the sync fields from SyncEntity.
 */
package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose
import org.threeten.bp.LocalTime

data class SessionMetaExec(
        @Expose val key: String,
        @Expose val sessionKey: String,
        @Expose var name: String,
        @Expose val isEnabled: Boolean?,
        @Expose val startTime: LocalTime,
        @Expose val endTime: LocalTime?,
        @Expose val color: String?,
        @Expose val displayOrder: Int?

) : SyncEntity() {

}
