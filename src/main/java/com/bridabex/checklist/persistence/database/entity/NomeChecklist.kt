/*
 * Checklist definition that inherits timestamps, removal flag and sync state from NomeSyncEntity;
 * isEnabled defaults to true.
 */
package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose

class NomeChecklist(
    @field:Expose
    val key: String,
    @field:Expose
    val name: String,
    @field:Expose
    val isEnabled: Boolean? = true,
    @field:Expose
    val checklistTypeOptionKey: String,
    @field:Expose
    val checklistCategory: Int?,
) : NomeSyncEntity()
