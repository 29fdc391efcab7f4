/*
 * Parses an HTML bread usage report with Jsoup CSS selectors into a BreadUsageReport. It first
 * reads the report dates from the table header, then the time-range labels and the value cells,
 * which are laid out seven per range, and then the start and end dates. It returns null as soon as
 * any of its four selections finds nothing. Empty value cells count as 0.
 */
package app.util4

import com.bridabex.goops.entity.BreadReportDate
import com.bridabex.goops.entity.BreadReportTimeValue
import com.bridabex.goops.entity.BreadUsageReport
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern
import org.jsoup.Jsoup

class UsageReportParser {
    companion object {
        @Throws(ParseException::class)
        fun parse(htmlData: String): BreadUsageReport? {
            val doc = Jsoup.parse(htmlData)
            val usageReport = BreadUsageReport()
            val reportDates = mutableListOf<BreadReportDate>()

            // report dates
            val dateTimes = doc.select(".bread-usage.medium-text thead tr th[colspan=3]")
            if (!dateTimes.isNullOrEmpty()) {
                val dateTimeStrings = dateTimes.map { it.text() }
                // Only the second half of the header cells is kept. With 14 cells, indices 7 to 13
                // become seven report dates. With 15 cells, size/2 is 7, so indices 7 to 13 are
                // kept and index 14 is dropped.
                for (i in 0 until dateTimeStrings.size / 2) {
                    val dateTime = dateTimeStrings[dateTimeStrings.size / 2 + i]
                    reportDates.add(BreadReportDate(dateTime))
                }
            }
            else {
                return null
            }

            // time ranges and values
            val timeRangeElements = doc.select("table.bread-usage.medium-text tbody tr.borderRight td.no-bottom-border.no-top-border[colspan=2]")
            if (timeRangeElements.isNullOrEmpty()) {
                return null
            }
            val valueElements = doc.select("table.bread-usage.medium-text tbody tr td.no-bottom-border.no-top-border.text-left.no-border, table.bread-usage.medium-text tbody tr td.no-bottom-border.no-top-border.text-left.no-left-border")
            if (valueElements.isNullOrEmpty()) {
                return null
            }
            val timeRanges = timeRangeElements.map { it.text() }
            // Text that is not an integer makes toInt throw NumberFormatException, which is not
            // caught here.
            val values = valueElements.map {
                val text = it.text()
                if (text.isEmpty())
                    0
                else
                    text.toInt()
            }
            // Values run row by row, seven per time range. For example, index 9 goes under
            // timeRanges[1] and reportDates[2]. The loop needs at least seven report dates and at
            // least values.size/7 ranges, rounded up.
            for (i in values.indices) {
                val timeRange = timeRanges[i / 7] // 7 days per time range
                val value = values[i].toDouble()
                val timeValue = BreadReportTimeValue(timeRange, value)
                reportDates[i % 7].timeValues.add(timeValue) // 7 days per time range
            }

            // MM/dd/yyyy start and end dates
            val startEndDates = doc.select("table#breadUsageHeader tbody tr td.outerTable b")
            if (startEndDates.isNullOrEmpty()) {
                return null
            }
            val startEndDateStrings = startEndDates.map { it.text() }
            val sdf = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault().posixLocale())
            val pattern = Pattern.compile("\\d{1,2}/\\d{1,2}/\\d\\d\\d\\d")
            var idx = 0
            // Strings with no date are skipped. The first matching string sets from, the second
            // sets to, and the loop then stops. With only one match, to is left unset. sdf.parse
            // can throw ParseException, which the function declares.
            for (dateString in startEndDateStrings) {
                val matcher = pattern.matcher(dateString.trim())
                if (matcher.find()) {
                    if (idx == 0) {
                        usageReport.from = sdf.parse(dateString)
                        idx += 1
                    }
                    else if (idx == 1) {
                        usageReport.to = sdf.parse(dateString)
                        break
                    }
                }
            }
            usageReport.reportDates = reportDates
            // The range labels are added in row order, the same order the time values used.
            usageReport.reportTimes.addAll(timeRanges)
            return usageReport
        }
    }
}
