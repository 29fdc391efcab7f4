/*
 * Holds extra titled content for a task. Gson reads the JSON field "content" into htmlDescription
 * and writes it back under that name.
 */
package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NomeTaskAdditionalContent(
    @Expose val key: String,
    @Expose val taskKey: String?,
    @Expose var title: String?,
    @Expose var subTitle: String?,
    @Expose @SerializedName("content") var htmlDescription: String?,
) : NomeSyncEntity()
