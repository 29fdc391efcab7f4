package com.bridabex.goops.database.entity.sync.timers

import ga.a_2
import java.util.HashMap

/**
 * Every property has a default, so the class also gets a no-argument constructor.
 */
class TimersTranslation(
        @field:a_2
        var key: String = "",
        @field:a_2
        var entity: String = "",
        @field:a_2
        var field: String = "",
        @field:a_2
        var values: HashMap<String, String> = hashMapOf(),
        @field:a_2
        var isRemoved: Boolean = false,
)
