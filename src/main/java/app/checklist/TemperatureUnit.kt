/*
 * Maps unit codes 0 and 1 to "°C" and "°F"; any other code gives an empty string.
 */
package app.checklist

enum class TemperatureUnit(value: Int) {
    C(0), F(1);

    companion object {
        fun getUnitSymbol(value: Int): String {
            return when (value) {
                0 -> "\u00B0C"
                1 -> "\u00B0F"
                else -> ""
            }
        }
    }
}
