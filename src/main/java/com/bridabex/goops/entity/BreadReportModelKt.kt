/*
 * Converts a type 0 SalesReportModel into a BreadReportModel that shares its from, to, enabled and
 * daysOfWeek references; any other type throws IllegalStateException.
 */
package com.bridabex.goops.entity

// Type 0 marks a LiveIQ report
fun SalesReportModel.toBreadReportModel(): BreadReportModel =
    if(this.type == 0) {
        BreadReportModel().apply {
            this.from = this@toBreadReportModel.from
            this.to = this@toBreadReportModel.to
            this.enabled = this@toBreadReportModel.enabled
            this.daysOfWeek = this@toBreadReportModel.daysOfWeek
        }
    } else {
        throw IllegalStateException("Only LiveIQ reports can be converted to a bread report")
    }
