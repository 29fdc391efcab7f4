/*
 * Turns daily inventory reports into CSV-ready rows, producing one list of rows per input report
 * in the same order. For each report, buildExportRows first creates rows from the morning count's
 * items, keyed by the item's unique id. It then fills in evening, throw-away and carry-over values
 * for rows that already exist. Finally it derives sold quantity, sales amount and shrink for each
 * row. Each row renders through toCsvRow, whose column order matches ReportExportRowHeaders, and
 * every cell passes through csvCell for quoting.
 */
package inventory.core

import app.inventory3.BriroBexReport
import app.inventory3.StoreConfig
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

object ReportExporter {

    /**
     * All three formatters use UTC, which matches the "(UTC)" wording in the exported headers.
     */
    private val dayOfWeekFormat = SimpleDateFormat("EEEE", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    private val dateTimeFormat = SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    private val dateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    val datePattern = "MM/dd/yyyy"

    /**
     * Holds one item's figures for one report; optional values still null at export time print as
     * empty cells.
     */
    data class ReportExportRow(
            val reportDate: String,
            val dayOfWeek: String,
            val locationNumber: String,
            val locationName: String,
            val itemKey: String,
            val variantParentKey: String?,
            val itemName: String,
            val itemPrice: Double,
            val shelfLifeHours: Int,
            val made: Int,
            val badLabels: Int,
            val carriedOverFromPreviousDay: Int,
            private var eveningLeft: Int? = null,
            val morningLeft: Int? = null,
            var packagesSold: Int? = null,
            private var salesAmount: String? = null,
            var throwAway: Int? = null,
            private var carryOver: Int? = null,
            val categoryName: String? = null,
            val itemCode: String? = null,
            private var eveningLeftDate : String? = null,
            private var shrinkPercentage : String? = null
    ) {
        /**
         * Filled in from the evening count after the row is created from the morning count.
         */
        fun setEveningLeft(eveningLeft: Int?) {
            this.eveningLeft = eveningLeft
        }

        fun setEveningLeftDate(eveningLeftDate : String){
            this.eveningLeftDate = eveningLeftDate
        }

        /**
         * Stores the already formatted sales text shown in the DPR sales column.
         */
        fun setSalesAmount(eveningLeft: String?) {
            this.salesAmount = eveningLeft
        }

        fun setShrinkPercentage(shrinkPercentage: String?) {
            this.shrinkPercentage = shrinkPercentage
        }

        fun setCarryOver(eveningLeft: Int?) {
            this.carryOver = eveningLeft
        }

        /**
         * Values must stay in the same order as ReportExportRowHeaders. itemKey and
         * variantParentKey are never written. The price goes through numberFormat, so 3.5 becomes
         * "3.50".
         */
        fun toCsvRow(): String {
            return listOf(
                reportDate,
                dayOfWeek,
                locationNumber,
                locationName,
                itemName,
                itemCode,
                categoryName,
                numberFormat.format(itemPrice),
                shelfLifeHours,
                made,
                badLabels,
                carriedOverFromPreviousDay,
                eveningLeft ?: "",
                eveningLeftDate ?: "",
                morningLeft ?: "",
                packagesSold ?: "",
                salesAmount ?: "",
                throwAway ?: "",
                carryOver ?: "",
                shrinkPercentage ?: ""
            ).joinToString(",") { csvCell(it.toString()) }
        }

        companion object {
            /**
             * Joined without csvCell, which is fine because none of these labels contains a comma,
             * quote or line break.
             */
            val ReportExportRowHeaders =
                listOf(
                    "Date Printed (UTC)",
                    "Day of Week Printed",
                    "Location Number",
                    "Location Name",
                    "Recipe",
                    "UPC",
                    "Category",
                    "Price",
                    "Shelf Life (Hours)",
                    "Quantity printed",
                    "Quantity Bad Labels",
                    "Previous Day Carry-Over",
                    "Evening Left",
                    "Evening Left Timestamp (UTC)",
                    "Morning Count",
                    "DPR quantity sold",
                    "DPR sales",
                    "Throw-Away",
                    "Carry-Over",
                    "Shrink %",
                ).joinToString(",")
        }
    }

    /**
     * Always two decimals and no thousands separators, so 1234.5 formats as "1234.50" and 0.456 as
     * "0.46".
     */
    val numberFormat: NumberFormat =
        NumberFormat.getNumberInstance(Locale.US).apply {
            isGroupingUsed = false
            minimumFractionDigits = 2
            maximumFractionDigits = 2
            minimumIntegerDigits = 1
        }

    /**
     * Quotes a cell only when it holds a comma, quote or line break, doubling inner quotes: He
     * said "hi" becomes "He said ""hi""".
     */
    private fun csvCell(value: String): String =
        if (value.any { it == ',' || it == '"' || it == '\n' || it == '\r' })
            "\"" + value.replace("\"", "\"\"") + "\""
        else value

    fun buildExportRows(
            briroBexReports: List<BriroBexReport>
    ): List<List<ReportExportRow>> {
        // Without a module, every report is dropped and nothing is exported.
        val module = InventoryModule.module ?: return emptyList()

        val locationData = mutableListOf<StoreConfig>()
        // If there is no next job, the whole export is empty. Otherwise it is combined with
        // getJobs so location names can be looked up by number, and the first match wins.
        locationData.add(module.sessionProvider.getNextJob() ?: return emptyList())
        locationData.addAll(module.sessionProvider.getJobs())

        return briroBexReports.map { report ->
            val productMap = HashMap<String, ReportExportRow>()

            // Only the morning count creates rows. Items that appear only in later counts are
            // ignored, and a duplicate unique id overwrites the earlier row.
            report.morningCount?.let { morningCount ->

                val product =
                        morningCount.inventoryItems?.filter {
                            // Keeps only items counted at this report's location.
                            it.subLocationKey == report.locationNumber
                        }

                // Shelf life is divided by 60 with integer truncation, so 90 becomes 1.
                // User-entered bad labels take precedence over the item's own bad-label count.
                product?.forEach { item ->
                    productMap[item.uniqueId] =
                            ReportExportRow(
                                    reportDate = dateFormat.format(report.reportDate),
                                    dayOfWeek = dayOfWeekFormat.format(report.reportDate),
                                    locationNumber = report.locationNumber,
                                    locationName = locationData.firstOrNull { it.locationNumber == report.locationNumber }?.locationName ?: "",
                                    itemKey = item.itemId,
                                    variantParentKey = item.variantParentId,
                                    itemName = item.name ?: "",
                                    itemPrice = item.price?.toDouble() ?: 0.0,
                                    shelfLifeHours = (item.shelfLife ?: 0) / 60,
                                    made = item.made ?: 0,
                                    badLabels = item.userBadLabels ?: item.badLabels ?: 0,
                                    carriedOverFromPreviousDay = item.carriedOverFromPreviousDay ?: 0,
                                    morningLeft = item.count,
                                    categoryName = item.categoryName ?: "",
                                    itemCode = item.itemCode ?: "",
                                    eveningLeftDate = item.eveningLeftDate?.let { dateTimeFormat.format(it) }?:""
                            )
                }
            }
            // Uses ?. lookups, so evening items with no matching morning row are skipped.
            report.eveningCount?.let { eveningCount ->

                val product =
                        eveningCount.inventoryItems?.filter {
                            it.subLocationKey == report.locationNumber
                        }

                product?.forEach { item ->
                    productMap[item.uniqueId]?.setEveningLeft(item.count)
                    productMap[item.uniqueId]?.setEveningLeftDate(item.eveningLeftDate?.let { dateTimeFormat.format(it) }?:"")

                }
            }

            // Throw-away counts follow the same rule and update only existing rows.
            report.throwAwayCount?.let { throwAwayCount ->

                val product =
                    throwAwayCount.inventoryItems?.filter {
                        it.subLocationKey == report.locationNumber
                    }

                product?.forEach { item ->
                    productMap[item.uniqueId]?.throwAway = item.count
                }
            }

            // Carry-over counts likewise update only existing rows.
            report.carryOverCount?.let { carryOverCount ->

                val product =
                    carryOverCount.inventoryItems?.filter {
                        it.subLocationKey == report.locationNumber
                    }

                product?.forEach { item ->
                    productMap[item.uniqueId]?.setCarryOver(item.count)
                }
            }



            // Derived values run last because they depend on the counts merged in above.
            productMap.values.forEach { row ->

                val packageSold = row.made.plus(row.carriedOverFromPreviousDay).minus(row.morningLeft?:0)
                row.packagesSold = packageSold

                // packagesSold was just set, so the sales amount is always formatted; for example,
                // 9 sold at 2.5 each gives "22.50".
                val sales = if(row.packagesSold != null) numberFormat.format(row.packagesSold?.times(row.itemPrice)) else null
                row.setSalesAmount(sales)

                // Share of thrown-away items among those made without bad labels
                val shrinkPercentage = (row.made-row.badLabels).let { numberWithOutBadLabels ->
                    if (numberWithOutBadLabels != 0)
                        (row.throwAway?.toFloat() ?: 0f)/(numberWithOutBadLabels.toFloat())
                    else 0f
                }

                // Stored as a percentage with two decimals: 2 thrown away from 10 made with 2 bad
                // labels gives 2/8, shown as "25.00". A zero denominator yields "0.00".
                row.setShrinkPercentage(numberFormat.format(shrinkPercentage * 100))
            }

            // Row order follows HashMap iteration, not the order of the morning count's items.
            productMap.values.toList()
        }
    }
}
