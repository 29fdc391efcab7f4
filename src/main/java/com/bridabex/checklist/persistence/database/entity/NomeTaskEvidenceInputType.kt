package com.bridabex.checklist.persistence.database.entity

import ga.a_2

/**
 * The smallest entity here: only key and name, both non-null.
 */
class NomeTaskEvidenceInputType(
    @a_2 val key: String,
    @a_2 val name: String,
) : NomeSyncEntity()
