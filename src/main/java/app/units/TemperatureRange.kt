/*
 * Pairs minimum and maximum temperatures, each defaulting to 0 °F. `convertTo` returns this only
 * when both ends already use the target unit; otherwise it converts both.
 */
package app.units

import android.content.Context
import com.bridabex.subops.R
import java.text.NumberFormat

class TemperatureRange(
    val minimum: Temperature = Temperature(),
    val maximum: Temperature = Temperature()
) {
    fun convertTo(otherUnit: TemperatureUnit): TemperatureRange {
        if (minimum.unit == otherUnit && maximum.unit == otherUnit) {
            return this
        }
        return TemperatureRange(minimum.convertTo(otherUnit), maximum.convertTo(otherUnit))
    }

    /**
     * Both ends are formatted without unit letters, such as "35°" and "41°", and passed as the two
     * arguments to the `_s_to_s` string resource.
     */
    fun describe(context: Context, numberFormatter: NumberFormat): String {
        val minTemp = minimum.format(numberFormatter)
        val maxTemp = maximum.format(numberFormatter)

        val formatString = context.getString(R.string._s_to_s)

        return String.format(formatString, minTemp, maxTemp)
    }
}
