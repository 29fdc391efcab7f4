/*
 * Groups TempLogFileModel files with a start date and an optional end date.
 */
package com.bridabex.goops.entity

import com.bridabex.goops.database.entity.TempLogFileModel
import java.util.ArrayList
import java.util.Date

/**
 * endDate defaults to null when only the files and start date are given.
 */
class TempLogWeek constructor(
    var files: ArrayList<TempLogFileModel>,
    var startDate: Date?,
    var endDate: Date? = null
)
