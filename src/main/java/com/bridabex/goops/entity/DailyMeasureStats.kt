/*
 * Holds daily counts of measurements, items and tasks, named for Gson by their JSON keys. Every
 * count is nullable and defaults to null, so an absent field stays null rather than zero.
 */
package com.bridabex.goops.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DailyMeasureStats(
    @Expose @SerializedName("inRangeMeasurements") val inRangeMeasurements: Int? = null,
    @Expose @SerializedName("measuredItems") val measuredItems: Int? = null,
    @Expose @SerializedName("totalItems") val totalItems: Int? = null,
    @Expose @SerializedName("totalMeasurements") val totalMeasurements: Int? = null,
    @Expose @SerializedName("requiredTasks") val requiredTasks: Int? = null,
    @Expose @SerializedName("completedTasks") val completedTasks: Int? = null
)
