package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose as Column
import org.threeten.bp.LocalTime

/**
 * Only name can be reassigned; isEnabled, endTime, color and displayOrder may be null.
 */
data class SessionMetaExec(
        @Column val key: String,
        @Column val sessionKey: String,
        @Column var name: String,
        @Column val isEnabled: Boolean?,
        @Column val startTime: LocalTime,
        @Column val endTime: LocalTime?,
        @Column val color: String?,
        @Column val displayOrder: Int?

) : SyncEntity() {

}
