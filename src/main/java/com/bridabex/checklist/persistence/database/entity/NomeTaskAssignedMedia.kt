package com.bridabex.checklist.persistence.database.entity

import ga.a_2

/**
 * Links one mediaKey to one taskKey. A missing displayOrder defaults to 0.
 */
class NomeTaskAssignedMedia(
    @a_2 val key: String,
    @a_2 val mediaKey: String,
    @a_2 val displayOrder: Int = 0,
    @a_2 val taskKey: String
) : NomeSyncEntity()
