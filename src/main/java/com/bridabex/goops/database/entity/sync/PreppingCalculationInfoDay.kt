package com.bridabex.goops.database.entity.sync

import java.util.ArrayList

/**
 * One weekday's usage, mapped from short JSON keys. Numbers default to zero and preppingArray to
 * an empty list.
 */
class PreppingCalculationInfoDay {

    @json.Column
    @json.JsonKey("d")
    var weekDay: Int = 0

    @json.Column
    @json.JsonKey("dP")
    var dailyUsage: Double = 0.0

    @json.Column
    @json.JsonKey("dPge")
    var dailyPercentage: Double = 0.0

    @json.Column
    @json.JsonKey("pA")
    var preppingArray: List<PreppingCalculationInfoPrep> = ArrayList()
}
