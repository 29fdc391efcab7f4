/*
 * Checklist option with a name, an optional description and a type string, carrying the shared
 * NomeSyncEntity fields.
 */
package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose

class NomeChecklistOption(
    @field:Expose
    val key: String,
    @field:Expose
    val name: String,
    @field:Expose
    val description: String?,
    @field:Expose
    val checklistOptionType: String,
) : NomeSyncEntity()
