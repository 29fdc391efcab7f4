package com.bridabex.goops.database.entity.sync

class PreppingCalculationInfoResult {

    @json.Column
    @json.JsonKey("status")
    var status: String? = null

    /**
     * The property is named result but maps the JSON key "results". It stays null until set.
     */
    @json.Column
    @json.JsonKey("results")
    var result: PreppingCalculationInfoWeek? = null
}
