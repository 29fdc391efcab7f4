/*
 * Gson model for one week: the week-ending date as text, plus a list of
 * PreppingCalculationInfoItem under "calculationInfo".
 */
package com.bridabex.goops.database.entity.sync

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import utils.parseDateD

import java.util.ArrayList
import java.util.Date

class PreppingCalculationInfoWeek {

    @SerializedName("weekEndingDate")
    @Expose
    var weekEndingDateString: String = ""

    // we'll just grab the info as required.
    var weekEndingDateObject: Date? = null
        get() {
            // The getter ignores the stored field and parses weekEndingDateString on every read.
            // Assigning this property therefore has no effect on what later reads return.
            var date: Date? = null
            try {
                date = parseDateD(weekEndingDateString)
            } catch (e: Exception) {
                // an unparsable date yields null
            }

            return date
        }

    @Expose
    @SerializedName("calculationInfo")
    var items: List<PreppingCalculationInfoItem> = ArrayList()
}
