package com.bridabex.checklist.persistence.database.entity

import ga.a_2
import java.util.HashMap

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
class ChecklistTranslation(
    @field:a_2 var key: String = "",
    @field:a_2 var entity: String = "",
    @field:a_2 var field: String = "",
    @field:a_2 var values: HashMap<String, String> = hashMapOf(),
    @field:a_2 var isRemoved: Boolean = false
)
