/*
 * Holds a fixed table of weight units, each with its size in grams, and converts between any two
 * units by way of grams. Lookup by symbol ignores case and returns null for unknown symbols.
 */
package app.scale.db

import java.util.Locale

object UnitOfMeasures {
  private val MILLIGRAM = UoM("MG", "Milligram", 0.001)
  private val GRAM = UoM("G", "Gram", 1.0)
  private val KILOGRAM = UoM("KG", "Kilogram", 1000.0)
  private val CARAT = UoM("CT", "Carat", 0.2)
  private val MOMME = UoM("MOM", "Momme", 3.75)
  private val OUNCE = UoM("OZ", "Ounce", 28.3495)
  private val POUND = UoM("LB", "Pound", 453.592)
  private val TROY_OUNCE = UoM("OZT", "Troy ounce", 31.1035)
  private val PENNYWEIGHT = UoM("DWT", "Pennyweight", 1.55517)
  private val GRAIN = UoM("GN", "Grain", 0.0647989)
  private val TAEL_HONG_KONG = UoM("TLH", "Tael Hong Kong", 37.7994)
  private val TAEL_SINGAPORE = UoM("TLS", "Tael Singapore", 37.5)
  private val TAEL_TAIWAN = UoM("TLT", "Tael Taiwan", 37.5)
  private val TOLA = UoM("TO", "Tola", 11.7)
  private val MESGHAL = UoM("MSG", "Mesghal", 4.61)
  private val BAHT = UoM("BAT", "Baht", 14.71046)

  /**
   * Keys repeat each unit's symbol. A new unit must be added both as a field and here for
   * findBySymbol to find it.
   */
  private val unitsBySymbol = hashMapOf(
    Pair("MG", MILLIGRAM), Pair("G", GRAM), Pair("KG", KILOGRAM), Pair("CT", CARAT),
    Pair("MOM", MOMME), Pair("OZ", OUNCE), Pair("LB", POUND), Pair("OZT", TROY_OUNCE),
    Pair("DWT", PENNYWEIGHT), Pair("GN", GRAIN), Pair("TLH", TAEL_HONG_KONG),
    Pair("TLS", TAEL_SINGAPORE), Pair("TLT", TAEL_TAIWAN), Pair("TO", TOLA), Pair("MSG", MESGHAL),
    Pair("BAT", BAHT)
  )

  val gram: UoM
    get() = GRAM

  /**
   * Multiplies into grams, then divides by the target's grams per unit. For example, 2 KG to LB is
   * 2 * 1000 * (1 / 453.592), which is about 4.409.
   */
  fun convert(
    value: Double,
    inputUnit: UoM,
    outputUnit: UoM
  ) = value * inputUnit.gramCoefficient * (1 / outputUnit.gramCoefficient)

  /**
   * Uppercasing with Locale.ROOT maps "kg" to "KG" whatever the device language is set to.
   */
  fun findBySymbol(symbol: String) = unitsBySymbol[symbol.uppercase(Locale.ROOT)]
}
