package com.bridabex.goops.database.entity.sync

import java.util.ArrayList

/**
 * Per-item counts mapped from short JSON keys. Every count defaults to 0, so a missing key reads
 * as zero.
 */
class PreppingCalculationInfoItem {

    @json.Column
    @json.JsonKey("k")
    var key: String = ""

    // Waste
    @json.Column
    @json.JsonKey("w1")
    var wasteCount: Int = 0

    @json.Column
    @json.JsonKey("w2")
    var withdrawalsCount: Int = 0

    @json.Column
    @json.JsonKey("d")
    var deliveryCount: Int = 0

    @json.Column
    @json.JsonKey("tI")
    var transferInCount: Int = 0

    @json.Column
    @json.JsonKey("tO")
    var transferOutCount: Int = 0

    //Inventory
    @json.Column
    @json.JsonKey("i2")
    var previousWeekInventoryCount: Int = 0

    @json.Column
    @json.JsonKey("i1")
    var currentWeekInventoryCount: Int = 0

    @json.Column
    @json.JsonKey("wP")
    var weeklyItemUsageCount: Int = 0

    /**
     * Entries may be null.
     */
    @json.Column
    @json.JsonKey("dA")
    var dailyArray: List<PreppingCalculationInfoDay?> = ArrayList()
}
