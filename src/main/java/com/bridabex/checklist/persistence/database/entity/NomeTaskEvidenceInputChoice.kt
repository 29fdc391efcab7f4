/*
 * Holds one selectable choice of an evidence input, with an optional color and an optional key to
 * a child evidence input.
 */
package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose

class NomeTaskEvidenceInputChoice(
    @Expose val key: String,
    @Expose val displayOrder: Int = 0,
    @Expose val taskEvidenceInputKey: String,
    @Expose val choice: String?,
    @Expose val color: String?,
    @Expose val childTaskEvidenceInputKey: String?,
) : NomeSyncEntity()
