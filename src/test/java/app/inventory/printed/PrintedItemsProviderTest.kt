/*
 * Robolectric test of PrintedItemsProvider.getItems against the app's Room database. It inserts
 * print reports that differ in day, price and store location, then checks which are grouped into
 * the day's list and how their counts, price and shelf life come out.
 */
package app.inventory.printed

import app.prepping.UserDefaultManager
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.nome.models.PrintReportEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class PrintedItemsProviderTest {
    /**
     * Local-time epoch milliseconds for a December 2026 day and hour. clear() first sets minutes,
     * seconds and milliseconds to zero.
     */
    private fun at(day: Int, hour: Int) = Calendar.getInstance().apply { clear(); set(2026, Calendar.DECEMBER, day, hour, 0) }.timeInMillis

    /**
     * The expiry is always 86,400,000 ms, one day, after the print date.
     */
    private fun report(id: String, item: String, date: Long, labels: Int, price: String, location: String = "1") =
        PrintReportEntity(id, itemName = item, itemID = item, date = date, expiryDate = date + 86_400_000,
            nbPrintedLabels = labels, storeNumber = "1234", price = price, nomeStoreNumber = location)

    @Test
    fun theDaysReportGroupsThePricedPrintsOfTheStoreLocation() = runBlocking {
        UserDefaultManager.setRealPrintData(true)
        val dao = AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication()).printReportDao()
        // Only "a" and "b" should count. "free" has a price of "0", "elsewhere" has location "2",
        // and "next-day" falls on the 15th. "$3.50" and "3.50" must both read as the same price.
        listOf(report("a", "Turkey", at(14, 10), 2, "$3.50"), report("b", "Turkey", at(14, 12), 3, "3.50"),
            report("free", "Water", at(14, 11), 1, "0"), report("elsewhere", "Turkey", at(14, 11), 4, "3.50", "2"),
            report("next-day", "Turkey", at(15, 10), 5, "3.50")).forEach { dao.insert(it) }
        // The report day is midnight in UTC, while the prints above are stamped in local time.
        val reportDay = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { clear(); set(2026, Calendar.DECEMBER, 14) }.time

        val items = PrintedItemsProvider().getItems(reportDay, "tenant", "1234", "1")

        assertEquals(listOf("Turkey"), items.map { it.displayName })
        // 2 + 3 labels from the two matching Turkey prints.
        assertEquals(5, items[0].printedLabelsCount)
        assertEquals(3.5, items[0].price!!, 0.0)
        // 24 × 60 = 1440 minutes, the one-day gap between print date and expiry.
        assertEquals(24 * 60, items[0].shelfLife)
    }
}
