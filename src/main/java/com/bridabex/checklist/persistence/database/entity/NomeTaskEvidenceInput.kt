/*
 * Describes one evidence input of a task, tied by key to its input type and to the task. Its
 * style, uom and type are optional.
 */
package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose

class NomeTaskEvidenceInput(
    @Expose val key: String,
    @Expose val displayOrder: Int = 0,
    @Expose val label: String,
    @Expose val inputTypeKey: String,
    @Expose val taskKey: String,
    @Expose val isRequired: Boolean,
    @Expose val style: String?,
    @Expose val uom: String?,
    @Expose val type: String?,
) : NomeSyncEntity()
