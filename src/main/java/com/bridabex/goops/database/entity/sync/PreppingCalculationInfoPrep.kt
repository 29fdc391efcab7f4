package com.bridabex.goops.database.entity.sync

/**
 * prepTime stays a string. Prediction and percentage default to 0.0.
 */
class PreppingCalculationInfoPrep {

    @json.Column
    @json.JsonKey("pT")
    var prepTime: String = ""

    @json.Column
    @json.JsonKey("pP")
    var prepPrediction: Double = 0.0

    @json.Column
    @json.JsonKey("pPge")
    var prepPercentage: Double = 0.0
}
