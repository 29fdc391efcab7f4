/*
 * Gson model for one keyed entry of PreppingCalculationInfoWeek.items: Int counters bound to short
 * JSON keys, plus a per-day list of PreppingCalculationInfoDay. Counters absent from the JSON stay
 * 0.
 */
package com.bridabex.goops.database.entity.sync

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class PreppingCalculationInfoItem {

    @Expose
    @SerializedName("k")
    var key: String = ""

    // Waste
    @Expose
    @SerializedName("w1")
    var wasteCount: Int = 0

    @Expose
    @SerializedName("w2")
    var withdrawalsCount: Int = 0

    @Expose
    @SerializedName("d")
    var deliveryCount: Int = 0

    @Expose
    @SerializedName("tI")
    var transferInCount: Int = 0

    @Expose
    @SerializedName("tO")
    var transferOutCount: Int = 0

    //Inventory
    @Expose
    @SerializedName("i2")
    var previousWeekInventoryCount: Int = 0

    @Expose
    @SerializedName("i1")
    var currentWeekInventoryCount: Int = 0

    @Expose
    @SerializedName("wP")
    var weeklyItemUsageCount: Int = 0

    /**
     * Entries may be null, since the element type allows JSON nulls inside the array.
     */
    @Expose
    @SerializedName("dA")
    var dailyArray: List<PreppingCalculationInfoDay?> = ArrayList()
}
