/*
 * Carries one timer translation entry: key, entity and field strings, a string-to-string values
 * map and a removal flag, each defaulting to empty or false.
 */
package com.bridabex.goops.database.entity.sync.timers

import com.google.gson.annotations.Expose
import java.util.HashMap

class TimersTranslation(
        @field:Expose
        var key: String = "",
        @field:Expose
        var entity: String = "",
        @field:Expose
        var field: String = "",
        @field:Expose
        var values: HashMap<String, String> = hashMapOf(),
        @field:Expose
        var isRemoved: Boolean = false,
)
