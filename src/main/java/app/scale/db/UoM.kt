/*
 * A weight unit with its symbol, display name and how many grams one unit equals.
 */
package app.scale.db

data class UoM(
  val symbol: String,
  val name: String,
  val gramCoefficient: Double
)
