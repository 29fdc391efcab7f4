/*
 * Holds one measure's statistics: title, dates, user, order, and item counts kept as strings, plus
 * required and completed task counts, all nullable.
 */
package com.bridabex.goops.entity

class MeasureStats(
    val measureTitle: String? = null,
    val measuredItems: String? = null,
    val startedDate: String? = null,
    val measureDate: String? = null,
    val items: String? = null,
    val inRangeItems: String? = null,
    val user: String? = null,
    val measureOrder: String? = null,
    val requiredTasks: Int? = null,
    val completedTasks: Int? = null
) {

}
