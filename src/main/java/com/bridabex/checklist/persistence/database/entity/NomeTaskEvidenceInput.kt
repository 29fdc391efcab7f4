package com.bridabex.checklist.persistence.database.entity

import ga.a_2

/**
 * style, uom and type may be null. isRequired is fixed once constructed.
 */
class NomeTaskEvidenceInput(
    @a_2 val key: String,
    @a_2 val displayOrder: Int = 0,
    @a_2 val label: String,
    @a_2 val inputTypeKey: String,
    @a_2 val taskKey: String,
    @a_2 val isRequired: Boolean,
    @a_2 val style: String?,
    @a_2 val uom: String?,
    @a_2 val type: String?,
) : NomeSyncEntity()
