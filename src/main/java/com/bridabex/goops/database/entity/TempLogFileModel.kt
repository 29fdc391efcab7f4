package com.bridabex.goops.database.entity

import com.bridabex.goops.entity.MeasureStatsWrapper
import com.google.gson.annotations.SerializedName

/**
 * Only dayLogKey carries a @SerializedName name. String fields default to empty text rather than null.
 */
class TempLogFileModel(@SerializedName("DayLogKey") var dayLogKey: String? = "",
                       var id: Int = 0,
                       var pdfFileName: String? = "",
                       var lastUploadedDate: String? = "",
                       var measurementDate: String? = "",
                       var displayDate: String? = "",
                       var filePath: String? = "",
                       var jsonVersion: Int? = 0,
                       var measureStats: MeasureStatsWrapper? = null,
                       var mergeable: Boolean? = false)
