package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose as Column
import java.util.UUID

/**
 * Omitting key generates a random UUID, giving a new identity each time.
 */
data class Category(
    @Column val key: String = UUID.randomUUID().toString(),
    @Column val name: String,
    @Column val desc: String,
) : SyncEntity()
