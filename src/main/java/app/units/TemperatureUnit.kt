/*
 * Fahrenheit and Celsius units with helpers. `fromString` matches only the exact names "Celsius"
 * and "Fahrenheit" and returns null for anything else, including "celsius". `defaultUnit` is
 * recomputed from the default locale on every read, Celsius for metric and Fahrenheit for
 * imperial. `getSymbol` gives the letter `Temperature.format` appends.
 */
package app.units

import java.util.Locale

enum class TemperatureUnit {
    Fahrenheit,
    Celsius;

    companion object {
        fun fromString(string: String): TemperatureUnit? {
            if (string == "Celsius") {
                return Celsius
            } else if (string == "Fahrenheit"){
                return Fahrenheit
            }
            return null
        }

        val defaultUnit: TemperatureUnit
            get() = when (MeasureSystem.fromLocale(Locale.getDefault())) {
                MeasureSystem.Metric -> Celsius
                MeasureSystem.Imperial -> Fahrenheit
            }

        fun getSymbol(unit: TemperatureUnit): String {
            return when (unit) {
                Fahrenheit -> "F"
                Celsius -> "C"
            }
        }
    }
}
