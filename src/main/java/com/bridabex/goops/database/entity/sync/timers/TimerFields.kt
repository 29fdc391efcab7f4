/*
 * Lists the two timer field names, Name and CompletionMessage, as enum constants.
 */
package com.bridabex.goops.database.entity.sync.timers

enum class TimerFields {
        Name,
        CompletionMessage,
}
