/*
 * A count for a schedule key; createdDate defaults to zero rather than null.
 */
package com.bridabex.goops.entity

class PreppingThawingScheduleCount (
        var count: Int,
        var scheduleKey: String,
        var createdDate: Long? = 0
)
