/*
 * Defines timer status codes 0 to 2 and a seconds duration for Timer.
 */
package com.bridabex.goops.database.entity

const val Started: Int = 0
const val Finished: Int = 1
const val Acknowledged: Int = 2

fun Timer.getActualDuration(): Int {
    return ((endDate.time - startDate.time) / 1000).toInt()
}
