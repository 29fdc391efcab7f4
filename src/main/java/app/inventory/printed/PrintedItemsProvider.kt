/*
 * Supplies printed-label report data for ReportRepository from the local print-report table, or
 * from a fixed sample list whenever UserDefaultManager.isEnabled() is false. Each item query turns
 * the requested day into startOfDay/endOfDay bounds, loads PrintReportEntity rows from
 * printReportDao, looks up variant prices through KioskRepository and passes both to
 * groupPrintReports. groupPrintReports folds child prices into parents and merges parents into
 * PrintedItem totals. hasUnsent walks from the stored session secret date to today in windows of
 * up to six days, calls the kiosk data manager for each window, and records progress in
 * InventoryPreferences. observeItems also starts a background server fetch for the day.
 */
package app.inventory.printed

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.database.kiosk.result.PriceResult
import com.bridabex.goops.nome.models.PrintReportEntity
import com.bridabex.goops.subventory.SubWayApplication
import inventory.core.addDays
import inventory.core.addToDate
import inventory.core.daysBetween
import inventory.core.endOfDay
import inventory.core.parseIso8601
import inventory.core.startOfDay
import inventory.core.toIso8601String
import inventory.core.toLocalDateFromUtc
import inventory.core.toUtcMidnight
import app.kiosk.KioskRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import print.labels.PrintedItem
import print.labels.ReportRepository
import prefs.InventoryPreferences
import app.prepping.KioskDataManager
import app.prepping.UserDefaultManager
import util.stripNonNumeric
import java.util.Date

/**
 * Implements ReportRepository with no fields of its own: each method looks up the application
 * context and database again. Calls share state only through the InventoryPreferences values that
 * hasUnsent writes and the entity prices that groupPrintReports rewrites in place.
 */
class PrintedItemsProvider : ReportRepository {
    /**
     * True if at least one item in the report for the given day has price > 0.
     * Always true when [UserDefaultManager.isEnabled] is false.
     */
    override suspend fun hasReport(reportDate: Date, tenantId: String, storeNumber: String, locationNumber: String): Boolean {
        // The day window is reportDate passed through toLocalDateFromUtc and then
        // startOfDay/endOfDay, the same bounds that getItems and observeItems query.
        if (UserDefaultManager.isEnabled()) {
            val context = SubWayApplication.getAppContext()
            val printReportDao = AppDatabase.getAppDatabase(context).printReportDao()
            val items = printReportDao.fetchReportsInRange(
                storeNumber,
                locationNumber,
                startOfDay(reportDate.toLocalDateFromUtc()).time,
                endOfDay(reportDate.toLocalDateFromUtc()).time
            )
            // Unlike groupPrintReports, this counts child rows as well as parents, so a day whose
            // only positive price sits on a child row still reports true. A null price, or one
            // that does not parse after stripNonNumeric, counts as 0.0 and never passes the check.
            return items.any { (it.price?.stripNonNumeric()?.toDoubleOrNull() ?: 0.0) > 0.0 }
        }
        // Sample mode always claims a report exists, matching the sample items the other methods
        // return.
        return true
    }

    /**
     * Returns a LiveData over one day of local rows; each list the database emits is regrouped
     * with freshly looked-up variant prices.
     */
    override fun observeItems(
        reportDate: Date,
        tenantId: String,
        storeNumber: String,
        locationNumber: String,
    ): LiveData<List<PrintedItem>> {
        return if (UserDefaultManager.isEnabled()) {
            val context = SubWayApplication.getAppContext()
            val printReportDao = AppDatabase.getAppDatabase(context).printReportDao()
            val fromDate = startOfDay(reportDate.toLocalDateFromUtc())
            val toDate = endOfDay(reportDate.toLocalDateFromUtc())

            // The server fetch runs in its own CoroutineScope on Dispatchers.IO, and its Boolean
            // result is discarded; the LiveData below is returned without waiting for it.
            CoroutineScope(Dispatchers.IO).launch {
                fetchPrintReportsFromServerForDateRange(fromDate, toDate)
            }

            val context2 = SubWayApplication.getAppContext()
            val database = AppDatabase.getAppDatabase(context2)
            val repos = KioskRepository(database)

            // The map transform runs for every list the DAO emits, so the price lookups and
            // grouping repeat each time the rows in the range change.
            printReportDao.observeReportsInRange(storeNumber, locationNumber, fromDate.time, toDate.time).map { reports ->
                val variantParents = reports.filter { it.variantParentId != null }
                // Only rows with a variantParentId need prices; they are bucketed by menuId, and
                // null is a valid key for rows without a menu.
                val reportsPerMenu = mutableMapOf<String?, MutableList<PrintReportEntity>>()
                variantParents.forEach { itemEntity ->
                    reportsPerMenu.getOrPut(itemEntity.menuId) { mutableListOf() }.add(itemEntity)
                }
                val variantMenuPrices = mutableMapOf<VariantMenuPrice, List<PriceResult>>()
                reportsPerMenu.forEach { entry ->
                    val menuId = entry.key
                    // Distinct ids give one lookup per variant parent and menu pair. Example: rows
                    // (A, M1), (A, M1), (A, null) produce two lookups, getPricesForMenu(A, M1) and
                    // getPrices2(A).
                    val variantParentIds = entry.value.mapNotNull { it.variantParentId }.distinct()
                    variantParentIds.forEach { patentId ->
                        val pricesList = if (menuId != null) {
                            repos.getPricesForMenu(patentId, menuId)
                        } else {
                            repos.getPrices2(patentId)
                        }
                        // groupPrintReports reads this map with the same variantParentId and
                        // menuId pair to decide whether the item id is left out of the grouping
                        // key.
                        variantMenuPrices[VariantMenuPrice(patentId, menuId)] = pricesList
                    }
                }
                groupPrintReports(reports, variantMenuPrices)
            }
        } else {
            // Sample mode emits the sample list and, 2000 ms later, a second list whose second
            // item shows 10 printed labels, so observers see exactly one update.
            liveData {
                emit(buildSampleItems())
                delay(2000)
                emit(buildAdjustedSampleItems())
            }
        }
    }

    /**
     * Asks fetchLatestBetween for a row between the start of reportDate's day and the start of
     * earliestReportDate's day. Returns that row's date moved to UTC midnight, or null when no row
     * matches or its date is null.
     */
    override suspend fun getNextReportDate(
        tenantId: String,
        storeNumber: String,
        locationNumber: String,
        reportDate: Date,
        earliestReportDate: Date,
    ): Date? {
        return if (UserDefaultManager.isEnabled()) {
            val context = SubWayApplication.getAppContext()
            val printReportDao = AppDatabase.getAppDatabase(context).printReportDao()
            val fromDate = startOfDay(reportDate.toLocalDateFromUtc())
            val toDate = startOfDay(earliestReportDate.toLocalDateFromUtc())

            val printReportEntity = printReportDao.fetchLatestBetween(
                storeNumber,
                locationNumber,
                fromDate.time,
                toDate.time,
            )

            printReportEntity?.date?.let { Date(it).toUtcMidnight() }
        } else {
            // In sample mode the result is simply the day before reportDate.
            reportDate.addDays(-1)
        }
    }

    /**
     * One-shot form of observeItems: the same day window, price lookup and grouping, but no server
     * fetch is started.
     */
    override suspend fun getItems(
        reportDate: Date,
        tenantId: String,
        storeNumber: String,
        locationNumber: String,
    ): List<PrintedItem> {
        if (!UserDefaultManager.isEnabled()) {
            // Sample mode returns the fixed sample list, whatever the arguments.
            return buildSampleItems()
        }
        val context = SubWayApplication.getAppContext()
        val printReportDao = AppDatabase.getAppDatabase(context).printReportDao()
        val fromDate = startOfDay(reportDate.toLocalDateFromUtc())
        val toDate = endOfDay(reportDate.toLocalDateFromUtc())

        val reports = printReportDao.fetchReportsInRange(
            storeNumber,
            locationNumber,
            fromDate.time,
            toDate.time,
        )
        val context2 = SubWayApplication.getAppContext()
        val database = AppDatabase.getAppDatabase(context2)
        val repos = KioskRepository(database)
        // Same bucketing as in observeItems: one price lookup per distinct variant parent within
        // each menu bucket, and a null menu goes to getPrices2.
        val variantParents = reports.filter { it.variantParentId != null }
        val reportsPerMenu = mutableMapOf<String?, MutableList<PrintReportEntity>>()
        variantParents.forEach { itemEntity ->
            reportsPerMenu.getOrPut(itemEntity.menuId) { mutableListOf() }.add(itemEntity)
        }
        val variantMenuPrices = mutableMapOf<VariantMenuPrice, List<PriceResult>>()
        reportsPerMenu.forEach { entry ->
            val menuId = entry.key
            val variantParentIds = entry.value.mapNotNull { it.variantParentId }.distinct()
            variantParentIds.forEach { patentId ->
                val pricesList = if (menuId != null) {
                    repos.getPricesForMenu(patentId, menuId)
                } else {
                    repos.getPrices2(patentId)
                }
                variantMenuPrices[VariantMenuPrice(patentId, menuId)] = pricesList
            }
        }

        return groupPrintReports(reports, variantMenuPrices)
    }

    /**
     * Returns true when the start date is already today or later, or when every fetch window up to
     * today succeeds. It returns false if any window fails, although the later windows are still
     * fetched.
     */
    override suspend fun hasUnsent(): Boolean {
        // FIND ALL REPORT GREATER THAN SESSION SECRET
        val context = SubWayApplication.getAppContext()
        val context2 = SubWayApplication.getAppContext()
        val database = AppDatabase.getAppDatabase(context2)
        val dataManager = KioskDataManager(context, database)
        val context3 = SubWayApplication.getAppContext()
        val sessionSecret = InventoryPreferences.getOrCreate(context3).sessionSecret.parseIso8601()
        // The fallback below applies when the stored secret is missing, parses to null, or
        // daysBetween reports more than 10. It starts from today adjusted by addToDate, moved back
        // ten days and cut to the start of the day.
        var today = startOfDay(Date())
        //check for more than 10 day span
        var sessionSecretDate = if (sessionSecret == null || daysBetween(today, sessionSecret) > 10) {
            startOfDay(today.addToDate(11, 5).addDays(-10))
        } else {
            sessionSecret
        }

        // No span lies between the start date and today, so no fetch is made and the call counts
        // as fully sent.
        if (sessionSecretDate >= today) {
            return true
        }
        // Fetch in windows of at most 6 days, up to today
        var nextDay = sessionSecretDate.addDays(6)
        // Each window end is clamped to today. Example with start T-14: the windows are [T-14,
        // T-8], [T-8, T-2] and [T-2, T], so three fetches are made, and neighbouring windows share
        // their boundary date.
        if(nextDay > today) { nextDay = today }
        var firstSessionDate = sessionSecretDate
        var lastSessionDate = nextDay
        var firstsession = firstSessionDate.toIso8601String()
        var secondsession = lastSessionDate.toIso8601String()
        var filter = KioskDataManager.PrintReportFilter(firstsession, secondsession)

        var response = dataManager.fetchRange(filter)

        // hasNext stays true only while every window so far has succeeded, and it becomes the
        // return value.
        var hasNext = true
        while (true) {
            val succeeded = !response.hasError() && !response.isPartial()
            // A successful window with no earlier failure moves the saved session secret to that window's end, so the next
            // call resumes from there. The session id is written only once, from the start of the
            // first successful window.
            if (succeeded) {
                if (InventoryPreferences.getOrCreate(SubWayApplication.getAppContext()).sessionId == null) {
                    InventoryPreferences.getOrCreate(SubWayApplication.getAppContext()).sessionId = firstSessionDate.toIso8601String()
                }
                // hasNext is read here before the update below, so the secret moves only when this
                // window and all earlier ones succeeded. After a failure the secret stays at the
                // end of the last unbroken success, and the next call resumes from there.
                if (hasNext) InventoryPreferences.getOrCreate(SubWayApplication.getAppContext()).sessionSecret = lastSessionDate.toIso8601String()
            }
            hasNext = hasNext && succeeded
            // Each new window starts at the previous end; because every end is clamped to today,
            // firstSessionDate reaches today and the loop stops.
            firstSessionDate = lastSessionDate
            if (firstSessionDate >= today) {
                break
            }
            lastSessionDate = firstSessionDate.addDays(6)
            if(lastSessionDate > today) { lastSessionDate = today }
            firstsession = firstSessionDate.toIso8601String()
            secondsession = lastSessionDate.toIso8601String()
            filter = KioskDataManager.PrintReportFilter(firstsession, secondsession)
            response = dataManager.fetchRange(filter)
        }
        return hasNext
    }

    /**
     * Works like getItems, but the range starts at the exact instant submittedDate rather than at
     * a day boundary, and runs to the end of reportDate's day.
     */
    override suspend fun getItemsSubmittedAfter(
        reportDate: Date,
        submittedDate: Date,
        tenantId: String,
        storeNumber: String,
        locationNumber: String,
    ): List<PrintedItem> {
        if (!UserDefaultManager.isEnabled()) {
            return buildSampleItems()
        }
        val context = SubWayApplication.getAppContext()
        val printReportDao = AppDatabase.getAppDatabase(context).printReportDao()
        val toDate = endOfDay(reportDate.toLocalDateFromUtc())
        // A submission later than the end of the report day leaves an empty range, so no query is
        // made.
        if (toDate < submittedDate) {
            return emptyList()
        }
        val reports = printReportDao.fetchReportsInRange(
            storeNumber,
            locationNumber,
            submittedDate.time,
            toDate.time,
        )

        val context2 = SubWayApplication.getAppContext()
        val database = AppDatabase.getAppDatabase(context2)
        val repos = KioskRepository(database)
        // The variant price lookup is the same as in getItems, applied to this narrower range.
        val variantParents = reports.filter { it.variantParentId != null }
        val reportsPerMenu = mutableMapOf<String?, MutableList<PrintReportEntity>>()
        variantParents.forEach { itemEntity ->
            reportsPerMenu.getOrPut(itemEntity.menuId) { mutableListOf() }.add(itemEntity)
        }
        val variantMenuPrices = mutableMapOf<VariantMenuPrice, List<PriceResult>>()
        reportsPerMenu.forEach { entry ->
            val menuId = entry.key
            val variantParentIds = entry.value.mapNotNull { it.variantParentId }.distinct()
            variantParentIds.forEach { patentId ->
                val pricesList = if (menuId != null) {
                    repos.getPricesForMenu(patentId, menuId)
                } else {
                    repos.getPrices2(patentId)
                }
                variantMenuPrices[VariantMenuPrice(patentId, menuId)] = pricesList
            }
        }

        return groupPrintReports(reports, variantMenuPrices)
    }

    /**
     * Returns the date of the row fetchLatestBefore picks before the start of reportDate's day,
     * moved to UTC midnight, or null when there is none or its date is null. Sample mode returns
     * the previous day.
     */
    override suspend fun getEarliestReportDate(
        tenantId: String,
        storeNumber: String,
        locationNumber: String,
        reportDate: Date,
    ): Date? {
        return if (UserDefaultManager.isEnabled()) {
            val context = SubWayApplication.getAppContext()
            val printReportDao = AppDatabase.getAppDatabase(context).printReportDao()

            val fromDate = startOfDay(reportDate.toLocalDateFromUtc())
            val printReportEntity = printReportDao.fetchLatestBefore(
                storeNumber,
                locationNumber,
                fromDate.time,
            )

            printReportEntity?.date?.let { Date(it).toUtcMidnight() }
        } else {
            reportDate.addDays(-1)
        }
    }

    /**
     * Fetches report items from the server for the given date range.
     * Returns true when the response has no error and is not partial.
     */
    suspend fun fetchPrintReportsFromServerForDateRange(fromDate: Date, toDate: Date): Boolean {

        val context = SubWayApplication.getAppContext()
        val context2 = SubWayApplication.getAppContext()
        val database = AppDatabase.getAppDatabase(context2)
        val dataManager = KioskDataManager(context, database)

        // Both bounds travel as ISO 8601 strings in a PrintReportFilter, the same form hasUnsent
        // uses for its windows.
        val firstsession = fromDate.toIso8601String()
        val secondsession = toDate.toIso8601String()
        val filter = KioskDataManager.PrintReportFilter(firstsession, secondsession)
        val response = dataManager.fetchRange(filter)
        return !response.hasError() && !response.isPartial()
    }

    /**
     * Builds twelve new items on each call, with positional arguments in the constructor order
     * shown in groupPrintReports: ids, menu and variant fields, names, printed and bad label
     * counts, display name, price, shelf life in minutes, printed key and category. Shelf life is
     * 24 * 60 = 1440 minutes for eleven items and 120 * 60 = 7200 for the last.
     */
    private fun buildSampleItems(): List<PrintedItem> {
        val items = listOf(
            PrintedItem(
                "0",
                "1",
                "1",
                null,
                "Salmon Sashimi Product with a very long name",
                null,
                5,
                1,
                "Salmon Sashimi Product with a very long name",
                5.99,
                24 * 60,
                "239586230",
                "1",
                "Category Name"
            ),
            PrintedItem(
                "1",
                "2",
                "1",
                null,
                "California Roll Long Name",
                null,
                5,
                0,
                "California Roll Long Name",
                3.99,
                24 * 60,
                "239586231",
                "1",
                "Category Name"
            ),
            PrintedItem(
                "2",
                "3",
                "1",
                null,
                "Salmon Hosomaki",
                null,
                8,
                1,
                "Salmon Hosomaki",
                4.99,
                24 * 60,
                "239586232",
                "1",
                "Category Name"
            ),
            PrintedItem(
                "3",
                "4",
                "1",
                null,
                "Tuna Hosomaki",
                null,
                12,
                2,
                "Tuna Hosomaki",
                4.99,
                24 * 60,
                "239586233",
                "1",
                "Category Name"
            ),
            PrintedItem(
                "4",
                "5",
                "1",
                null,
                "Salmon Nigiri",
                null,
                13,
                0,
                "Salmon Nigiri",
                6.99,
                24 * 60,
                "239586234",
                "1",
                "Category Name"
            ),
            PrintedItem(
                "5",
                "6",
                "1",
                null,
                "Chef's Special 2",
                null,
                18,
                0,
                "Chef's Special 2",
                10.99,
                24 * 60,
                "239586235",
                "1",
                "Category Name"
            ),
            PrintedItem(
                "6",
                "7",
                "1",
                null,
                "Chef's Special 1",
                null,
                3,
                0,
                "Chef's Special 1",
                8.99,
                24 * 60,
                "239586236",
                "1",
                "Category Name"
            ),
            PrintedItem(
                "7",
                "8",
                "1",
                null,
                "Tuna Nigiri",
                null,
                8,
                0,
                "Tuna Nigiri",
                6.99,
                24 * 60,
                "239586237",
                "1",
                "Category Name"
            ),
            PrintedItem(
                "8",
                "9",
                "1",
                null,
                "Fuji Roll",
                null,
                9,
                0,
                "Fuji Roll",
                4.99,
                24 * 60,
                "239586238",
                "1",
                "Category Name"
            ),
            PrintedItem(
                "9",
                "10",
                "1",
                null,
                "Sushicado",
                null,
                10,
                1,
                "Sushicado",
                6.99,
                24 * 60,
                "239586239",
                "1",
                "Category Name"
            ),
            PrintedItem(
                "10",
                "11",
                "1",
                null,
                "Chef's Special 3",
                null,
                24,
                1,
                "Chef's Special 3",
                11.99,
                24 * 60,
                "239586240",
                "1",
                "Category Name"
            ),
            PrintedItem(
                "11",
                "12",
                "1",
                null,
                "Crab Salad",
                null,
                24,
                1,
                "Crab Salad",
                9.99,
                120 * 60,
                "239586241",
                "1",
                "Category Name"
            )
        )
        return items
    }

    private fun buildAdjustedSampleItems(): List<PrintedItem> {
        // buildSampleItems returns new objects, so raising the second item's printedLabelsCount to
        // 10 here leaves the list emitted first unchanged.
        val items = buildSampleItems().apply {
            get(1).printedLabelsCount = 10
        }
        return items
    }

    /**
     * Orders reports by date ascending; compareValues places null dates before any non-null date.
     */
    private class ReportDateComparator : Comparator<PrintReportEntity> {
        override fun compare(o1: PrintReportEntity, o2: PrintReportEntity): Int {
            return compareValues(o1.date, o2.date)
        }
    }

    /**
     * Map key pairing a variant parent with a menu. The data class derives equality from both
     * fields, and the hash combines them with a multiplier of 31, treating null as 0.
     */
    data class VariantMenuPrice(
        private val variantParentId: String?,
        private val menuId: String?,
    ) {
        override fun hashCode(): Int {
            var result = variantParentId?.hashCode() ?: 0
            result = 31 * result + (menuId?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * Works in three passes: keep parents with a positive price sorted by date, fold child prices
     * into their parent, then merge parents that share a key.
     */
    private fun groupPrintReports(
        printReports: List<PrintReportEntity>,
        priceMap: Map<VariantMenuPrice, List<PriceResult>>,
    ): List<PrintedItem> {
        // First, separate print reports by whether they have a parentId.
        // Filter out parent items that have a price of 0.
        val parentItems = printReports
            .filter { it.parentId.isNullOrEmpty() }
            .filter { it.price?.stripNonNumeric()?.toDoubleOrNull() ?: 0.0 > 0.0 }
            .sortedWith(ReportDateComparator())

        // Child rows never become items themselves; they only add price to a parent.
        val childItems = printReports.filter { !it.parentId.isNullOrEmpty() }

        // Merge child print report into parent item to fold the price into the parent.
        childItems.forEach { child ->
            val parent = parentItems.firstOrNull { it.id == child.parentId }
            // A child whose parent is missing, or was dropped for a zero price, is ignored. The
            // sum is written back to the parent's price string (4.5 and 1.25 become "5.75"), and
            // that new price feeds the grouping key below.
            if (parent != null) {
                val parentPrice = parent.price?.stripNonNumeric()?.toDouble() ?: 0.0
                val childPrice = child.price?.stripNonNumeric()?.toDoubleOrNull() ?: 0.0
                parent.price = (parentPrice + childPrice).toString()
            }
        }

        // Group parent items into printed items.
        val grouped = HashMap<String, PrintedItem>()
        // Parents are visited oldest first, so when several share a key, the later report's names
        // and shelf life overwrite the earlier ones.
        parentItems.forEach { report ->
            // Variant parents that have prices for their menu are grouped without the item id.
            val patentId = report.variantParentId
            // The price list must be non-empty for this pair. When it is, the item id becomes an
            // empty string, so different variants with the same parent, menu and price merge into
            // one item.
            val hasVariants = patentId != null &&
                    (priceMap[VariantMenuPrice(patentId, report.menuId)]?.size ?: 0) > 0
            val itemId = if (hasVariants) "" else report.itemID
            // Grouping items based on Item Id, Menu Id, VariantParentId and Price
            val key = "$itemId-${report.menuId ?: ""}-${report.variantParentId ?: ""}-" +
                    "${((report.price?.stripNonNumeric()?.toDoubleOrNull() ?: 0.0) * 100).toInt()}"
            // Key example: itemID "42", menu "M", no variant parent and price 6.5 give
            // "42-M--650"; with variants under parent "A" the key becomes "-M-A-650". toInt
            // truncates the price times 100.
            val itemInList = grouped.containsKey(key)

            if (itemInList) {
                val item = grouped[key]
                if (item != null) {
                    // A reprint adds its label count to both the printed and bad totals, and
                    // leaves names and shelf life as they were.
                    if (report.isReprint) {
                        val improvedLabels = report.nbPrintedLabels ?: 0
                        val printedLabels = report.nbPrintedLabels ?: 0
                        item.printedLabelsCount += printedLabels
                        item.badLabelsCount += improvedLabels
                    } else {
                        // A normal print adds to the printed total. When the item id and both
                        // dates are present it refreshes the names, and displayName falls back to
                        // variantParentName, or "", when itemName is blank.
                        val currentLabels = item.printedLabelsCount
                        val printedLabels = report.nbPrintedLabels ?: 0
                        item.printedLabelsCount = currentLabels + printedLabels
                        if (itemId != null && report.expiryDate != null && report.date != null) {
                            item.itemName = if (itemId.isBlank()) "" else report.itemName
                            item.variantParentName = report.variantParentName
                            item.displayName =
                                report.itemName?.ifBlank { report.variantParentName ?: "" }
                        }
                        // Shelf life is expiryDate minus date in milliseconds converted to
                        // minutes; for example, a gap of 86,400,000 ms gives 1440.
                        if (report.expiryDate != null && report.date != null) item.shelfLife = (((report.expiryDate ?: 0)
                                - (report.date ?: 0)) / 1000 / 60).toInt()
                    }
                }
            } else {
                // A group is created only when the item id and both dates are present; otherwise
                // the row is skipped, and a later row with the same key may start the group.
                if (itemId != null && report.expiryDate != null && report.date != null) {
                    grouped[key] = PrintedItem(
                        report.id,
                        itemId,
                        report.menuId,
                        report.variantParentId,
                        if (itemId.isBlank()) "" else report.itemName,
                        report.variantParentName,

                        printedLabelsCount = report.nbPrintedLabels ?: 0,
                        badLabelsCount = if (report.isReprint) {
                            // A reprint seen first counts all its labels as bad as well as
                            // printed.
                            report.nbPrintedLabels ?: 0
                        } else {
                            0
                        },
                        displayName = report.itemName?.ifBlank { report.variantParentName ?: "" },
                        price = report.price?.stripNonNumeric()?.toDoubleOrNull(),
                        shelfLife = (((report.expiryDate ?: 0)
                                - (report.date ?: 0)) / 1000 / 60).toInt(), // shelfLife value in minutes
                        report.printedKey,
                        categoryId = report.categoryId,
                        categoryName = report.categoryName
                    )

                }
            }

        }
        // Items come out in HashMap iteration order, not by report date.
        return grouped.values.toList()
    }

}
