/*
 * Holds a log message, its screen name and optional extras, all marked @Expose for Gson
 * serialization.
 */
package com.bridabex.checklist.persistence.database.entity

import com.google.gson.annotations.Expose

class ChecklistLog(@Expose var message: String,
                   @Expose var screenName: String,
                   @Expose var additionalInfo: String? = "",
                   @Expose var logSingleLine: Boolean? = false
)
