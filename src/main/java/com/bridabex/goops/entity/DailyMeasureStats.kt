package com.bridabex.goops.entity

import ga.Column
import ga.c_2

/**
 * Every count defaults to null, so a missing field reads as null, not zero.
 */
class DailyMeasureStats(
    @Column @c_2("inRangeMeasurements") val inRangeMeasurements: Int? = null,
    @Column @c_2("measuredItems") val measuredItems: Int? = null,
    @Column @c_2("totalItems") val totalItems: Int? = null,
    @Column @c_2("totalMeasurements") val totalMeasurements: Int? = null,
    @Column @c_2("requiredTasks") val requiredTasks: Int? = null,
    @Column @c_2("completedTasks") val completedTasks: Int? = null
)
