/*
 * Carries one weight reading with its unit, decimal places, conversion value and calculated price;
 * every field except the weight may be null.
 */
package app.scale.db

data class WeightPrice(
  val weight: Double,

  val unit: String?,

  val numberOfDecimalPlaces: Int?,

  val scaleWeightConversion: Double?,

  val scaleCalculatedPrice: Double?
)
