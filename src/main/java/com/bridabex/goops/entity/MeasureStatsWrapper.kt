/*
 * Groups an array of MeasureStats with store, day-log and upload details and daily stats; every
 * field is nullable and defaults to null.
 */
package com.bridabex.goops.entity

class MeasureStatsWrapper(
    val jsonVersion: String? = null,
    val storeKey: String? = null,
    val measureStats: Array<MeasureStats>? = null,
    val mergeable: String? = null,
    val measureDate: String? = null,
    val dayLogKey: String? = null,
    val lastUploadedDate: String? = null,
    val dailyMeasureStats: DailyMeasureStats? = null,
) {

}
