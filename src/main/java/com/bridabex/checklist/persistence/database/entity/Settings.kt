/*
 * Name-value record where only value can be reassigned, with the sync fields from SyncEntity.
 */
package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose

data class Settings(
        @Expose val key: String = "",
        @Expose val name: String,
        @Expose var value: String
): SyncEntity() {}
