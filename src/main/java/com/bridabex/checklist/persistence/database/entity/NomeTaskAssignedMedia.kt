/*
 * Links a media record to a task by their keys, with a display order that defaults to 0.
 */
package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose

class NomeTaskAssignedMedia(
    @Expose val key: String,
    @Expose val mediaKey: String,
    @Expose val displayOrder: Int = 0,
    @Expose val taskKey: String
) : NomeSyncEntity()
