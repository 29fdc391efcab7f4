package com.bridabex.checklist.persistence.database.entity

import mapping.Column

/**
 * key defaults to an empty string; only value can be reassigned.
 */
data class Settings(
        @Column val key: String = "",
        @Column val name: String,
        @Column var value: String
): SyncEntity() {}
