/*
 * Gson model for one entry of PreppingCalculationInfoDay.preppingArray: a prep time string and two
 * Double values, each under a short JSON key.
 */
package com.bridabex.goops.database.entity.sync

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PreppingCalculationInfoPrep {

    @Expose
    @SerializedName("pT")
    var prepTime: String = ""

    @Expose
    @SerializedName("pP")
    var prepPrediction: Double = 0.0

    @Expose
    @SerializedName("pPge")
    var prepPercentage: Double = 0.0
}
