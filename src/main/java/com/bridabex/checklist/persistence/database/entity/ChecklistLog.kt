package com.bridabex.checklist.persistence.database.entity

import ga.a_2

/**
 * additionalInfo and logSingleLine have defaults but stay nullable, so callers may pass null.
 */
class ChecklistLog(@a_2 var message: String,
                   @a_2 var screenName: String,
                   @a_2 var additionalInfo: String? = "",
                   @a_2 var logSingleLine: Boolean? = false
)
