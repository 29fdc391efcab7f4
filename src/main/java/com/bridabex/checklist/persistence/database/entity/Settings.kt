package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose as Column

/**
 * key defaults to an empty string; only value can be reassigned.
 */
data class Settings(
        @Column val key: String = "",
        @Column val name: String,
        @Column var value: String
): SyncEntity() {}
