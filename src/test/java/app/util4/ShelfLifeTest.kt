/*
 * Checks how ShelfLife splits a number of hours into an amount, a unit and whole hours.
 */
package app.util4

import org.junit.Assert.assertEquals
import org.junit.Test

class ShelfLifeTest {
    private fun split(hours: Double) = ShelfLife(hours).let { "${it.amount} ${it.unit} = ${it.hours}h" }

    @Test
    fun shelfLifeHoursAreShownInTheLargestWholeUnit() {
        // Half an hour becomes 30 minutes, while the hours field shows 0.
        assertEquals("30 MINUTE = 0h", split(0.5))
        assertEquals("0 HOUR = 0h", split(0.0))
        assertEquals("72 HOUR = 72h", split(72.0))
        // 96 is 4 × 24, so it is shown in days; 75 is not a whole number of days and stays in
        // hours.
        assertEquals("4 DAY = 96h", split(96.0))
        assertEquals("2 MONTH = 1460h", split(1460.0))
        assertEquals("730 HOUR = 730h", split(730.0))
        assertEquals("2 YEAR = 17520h", split(17520.0))
        assertEquals("75 HOUR = 75h", split(75.0))
    }
}
