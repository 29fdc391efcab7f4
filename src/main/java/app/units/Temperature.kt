/*
 * Immutable temperature in Fahrenheit or Celsius, defaulting to 0 °F. `convertTo` returns this
 * when units match and otherwise a new value: 212 F gives (212−32)/1.8 = 100 C, and 100 C gives
 * 1.8×100+32 = 212 F.
 */
package app.units

import java.text.NumberFormat

class Temperature (
    private val value: Double = 0.0,
    val unit: TemperatureUnit = TemperatureUnit.Fahrenheit
) {
    fun convertTo(otherUnit: TemperatureUnit): Temperature {
        if (unit == otherUnit) {
            return this
        }

        return when (otherUnit) {
            TemperatureUnit.Celsius -> Temperature((value - 32.0) / 1.8, otherUnit)
            TemperatureUnit.Fahrenheit -> Temperature((1.8 * value) + 32.0, otherUnit)
        }
    }

    /**
     * Formats the value with the caller's `NumberFormat` and a degree sign, adding the unit letter
     * only on request, for example "21.5°" or "21.5°C".
     */
    fun format(numberFormatter: NumberFormat, includeSymbol: Boolean = false): String {
        val valueString = numberFormatter.format(this.value)

        if (includeSymbol) {
            return "${valueString}°${TemperatureUnit.getSymbol(unit)}"
        }

        return "${valueString}°"
    }
}
