package com.bridabex.checklist.persistence.database.entity

import ga.a_2
import ga.c_2

/**
 * taskKey is nullable, so content can exist without a task. The text fields stay mutable.
 */
class NomeTaskAdditionalContent(
    @a_2 val key: String,
    @a_2 val taskKey: String?,
    @a_2 var title: String?,
    @a_2 var subTitle: String?,
    @a_2 @c_2("content") var htmlDescription: String?,
) : NomeSyncEntity()
