/*
 * Gson wrapper for a response with a status string and one week under the "results" key. Both stay
 * null when absent.
 */
package com.bridabex.goops.database.entity.sync

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PreppingCalculationInfoResult {

    @Expose
    @SerializedName("status")
    var status: String? = null

    @Expose
    @SerializedName("results")
    var result: PreppingCalculationInfoWeek? = null
}
