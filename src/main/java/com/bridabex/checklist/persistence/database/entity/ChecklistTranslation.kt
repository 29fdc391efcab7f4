/*
 * Holds one translated field of a checklist entity as a string-to-string map, with every property
 * exposed to Gson.
 */
package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose
import java.util.HashMap

class ChecklistTranslation(
    @field:Expose var key: String = "",
    @field:Expose var entity: String = "",
    @field:Expose var field: String = "",
    @field:Expose var values: HashMap<String, String> = hashMapOf(),
    @field:Expose var isRemoved: Boolean = false
)
