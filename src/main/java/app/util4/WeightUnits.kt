package app.util4

/** Grams in one avoirdupois ounce. */
private const val GRAMS_PER_OUNCE = 28.349523125

/** Weight conversions and unit suffixes for printed net weights (see app.prepping.WeightFormatter). */
fun gramsToOunces(grams: Double): Double = grams / GRAMS_PER_OUNCE

fun ouncesToPounds(ounces: Double): Double = ounces / 16.0

/** The ounces left over after whole pounds: 35 oz gives 3 oz. */
fun modulo16(ounces: Double): Double = ounces % 16.0

fun appendG(value: String): String = "$value g"

fun appendLb(value: String): String = "$value lb"

fun appendOz(value: Double): String = "$value oz"

fun appendOzText(value: String): String = "$value oz"

fun appendSpaceIfNotEmpty(text: String): String = if (text.isNotEmpty()) "$text " else text

fun wrapInParentheses(text: String): String = if (text.isNotEmpty()) "($text)" else text
