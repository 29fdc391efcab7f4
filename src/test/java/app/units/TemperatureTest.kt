/*
 * Checks Temperature conversion and formatting, how TemperatureUnit picks its default and matches
 * names, and how ValidRange reads its JSON.
 */
package app.units

import java.text.NumberFormat
import java.util.Locale
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class TemperatureTest {
    /**
     * A US format with no fraction digits, so output does not change with the default locale.
     */
    private val wholeNumbers = NumberFormat.getInstance(Locale.US).apply { maximumFractionDigits = 0 }

    @Test
    fun convertsBetweenFahrenheitAndCelsius() {
        // 212 °F is (212 − 32) × 5 / 9 = 100 °C.
        assertEquals("100°C", Temperature(212.0, TemperatureUnit.Fahrenheit)
            .convertTo(TemperatureUnit.Celsius).format(wholeNumbers, includeSymbol = true))
        // 0 °C is 0 × 9 / 5 + 32 = 32 °F.
        assertEquals("32°F", Temperature(0.0, TemperatureUnit.Celsius)
            .convertTo(TemperatureUnit.Fahrenheit).format(wholeNumbers, includeSymbol = true))
        val same = Temperature(41.0, TemperatureUnit.Fahrenheit)
        // Converting to the unit a temperature already has gives back the same object.
        assertSame(same, same.convertTo(TemperatureUnit.Fahrenheit))
        // Without includeSymbol only the degree sign follows the number.
        assertEquals("41°", same.format(wholeNumbers))
    }

    @Test
    fun defaultUnitFollowsTheLocaleCountry() {
        // The JVM default locale is shared by all tests, so it is restored in finally.
        val saved = Locale.getDefault()
        try {
            Locale.setDefault(Locale.US)
            assertEquals(TemperatureUnit.Fahrenheit, TemperatureUnit.defaultUnit)
            Locale.setDefault(Locale.GERMANY)
            assertEquals(TemperatureUnit.Celsius, TemperatureUnit.defaultUnit)
        } finally {
            Locale.setDefault(saved)
        }
    }

    @Test
    fun unitNamesAreMatchedExactly() {
        assertEquals(TemperatureUnit.Celsius, TemperatureUnit.fromString("Celsius"))
        // Matching is case-sensitive, so lowercase names give null.
        assertNull(TemperatureUnit.fromString("celsius"))
    }

    @Test
    fun validRangeNeedsKeyProgramAndUnit() {
        // min is a number and max a string; both are read as doubles.
        val range = ValidRange().fromJson(JSONObject(
            """{"key":"cooler","program":"haccp","unitOfMeasure":"F","min":33,"max":"41"}"""))!!
        assertEquals(33.0, range.minValue!!, 0.0)
        assertEquals(41.0, range.maxValue!!, 0.0)
        assertNull(range.minIdealValue)
        // Without unitOfMeasure the range is not built and fromJson gives null.
        assertNull(ValidRange().fromJson(JSONObject("""{"key":"cooler","program":"haccp"}""")))
    }
}
