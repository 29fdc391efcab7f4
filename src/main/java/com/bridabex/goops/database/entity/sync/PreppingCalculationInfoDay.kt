/*
 * Gson model for one entry of PreppingCalculationInfoItem.dailyArray, with each field bound to a
 * short JSON key. Keys missing from the JSON leave the initial values.
 */
package com.bridabex.goops.database.entity.sync

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class PreppingCalculationInfoDay {

    @Expose
    @SerializedName("d")
    var weekDay: Int = 0

    @Expose
    @SerializedName("dP")
    var dailyUsage: Double = 0.0

    @Expose
    @SerializedName("dPge")
    var dailyPercentage: Double = 0.0

    /**
     * Gson sets fields by reflection, so a JSON null here leaves the list null despite its
     * non-null type.
     */
    @Expose
    @SerializedName("pA")
    var preppingArray: List<PreppingCalculationInfoPrep> = ArrayList()
}
