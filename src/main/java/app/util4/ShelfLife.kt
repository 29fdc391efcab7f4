/*
 * Splits a shelf life given in hours into an amount and one unit (minute, hour, day, month or
 * year). It converts the amount back to hours and looks up a localised label for the unit.
 */
package app.util4

import android.content.Context
import com.bridabex.subops.R
import kotlin.math.roundToInt

class ShelfLife(val shelfLife: Double) {
    var amount = 1
        private set

    var unit = "HOUR"
        private set

    val hours: Int
        get() {
            return convertToHours(amount)
        }
    
    init { splitShelfLife() }

    private fun splitShelfLife() {
        // Checks run in order and the first match wins: 0.5 gives 30 MINUTE, 48 gives 48 HOUR,
        // 17520 gives 2 YEAR, 1460 gives 2 MONTH, 96 gives 4 DAY, and 100 or 730 stay in HOUR.
        if (shelfLife < 1 && shelfLife != 0.0) {
            this.unit = "MINUTE"
            amount = (shelfLife * 60).toInt()
            return
        }
        if (shelfLife <= 72) {
            this.unit = "HOUR"
            amount = shelfLife.toInt()
            return
        }
        if (shelfLife % 8760 == 0.0) {
            this.unit = "YEAR"
            amount = (shelfLife / 8760).toInt()
            return
        }
        if ((shelfLife % 730) == 0.0 && (shelfLife.toInt() != 730)) {
            this.unit = "MONTH"
            amount = (shelfLife / 730).roundToInt()
            return
        }
        if (shelfLife % 24 == 0.0) {
            this.unit = "DAY"
            amount = (shelfLife / 24).roundToInt()
            return
        }
        this.unit = "HOUR"
        amount = shelfLife.roundToInt()
    }

    /**
     * Uses the current unit: 2 MONTH gives 1460, and 30 MINUTE gives 0 because of integer
     * division.
     */
    fun convertToHours(from: Int): Int {
        if (unit == "MINUTE") {
            return from / 60
        }
        if (unit == "DAY") {
            return from * 24
        }
        if (unit == "MONTH") {
            return (from * 730.001).roundToInt()
        }
        return if (unit == "YEAR") from * (24 * 365) else from
    }

    fun getUnitLabel(context: Context) : String {
        return when(unit) {
            "HOUR" -> {
                context.getString(R.string.simplified_hour)
            }
            "DAY" -> {
                context.getString(R.string.simplified_day)
            }
            "YEAR" -> {
                context.getString(R.string.simplified_year)
            }
            "MINUTE" -> {
                context.getString(R.string.simplified_minute)
            }
            "MONTH" -> {
                context.getString(R.string.simplified_month)
            }
            else -> ""
        }
    }

    companion object

}
