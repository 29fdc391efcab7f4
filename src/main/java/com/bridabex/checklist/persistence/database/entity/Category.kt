/*
 * Synced category record; the key is a fresh random UUID unless the caller supplies one.
 */
package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose
import java.util.UUID

data class Category(
    @Expose val key: String = UUID.randomUUID().toString(),
    @Expose val name: String,
    @Expose val desc: String,
) : SyncEntity()
