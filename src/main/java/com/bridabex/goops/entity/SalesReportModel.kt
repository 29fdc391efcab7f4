/*
 * Models a sales report of per-day time slots with values, created only through the companion
 * factories because the constructor is private, and converts it to and from a flat array of maps.
 * toArrayDictJson puts seven header maps (from, to, enabled, name, type, viewMode, version) at
 * indices 0 to 6 and one map per day after them, and salesReportInstanceFromJsonTree reads that
 * same layout back. fileName embeds type as the third "__"-separated part, which
 * reportTypeFromFileName parses back. The capability flags depend only on type.
 */
package com.bridabex.goops.entity

import com.bridabex.goops.subventory.SubWayApplication
import com.bridabex.subops.R
import org.json.JSONArray
import org.json.JSONException
import app.util4.HaccpReportSettings
import util.formatDate
import util.formatTime
import java.io.Serializable
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale

class SalesReportModel private constructor() : Serializable {

    var from: String? = null
    var to: String? = null
    /**
     * Holds VIEW_MODE_UNITS or VIEW_MODE_PERCENTAGES; the annotation has source retention, so
     * nothing checks the value at runtime.
     */
    @SalesReportViewMode
    var viewMode: Int = 0
    /**
     * A null here is written as false by toArrayDictJson.
     */
    var enabled: Boolean? = true
    /**
     * When null, toArrayDictJson returns an empty list with no header entries.
     */
    var daysOfWeek: ArrayList<BreadReportDate>? = ArrayList()
    /**
     * The default is read through SubWayApplication.getAppContext() on every construction; the
     * private setter leaves the factories as the only writers.
     */
    var name: String = SubWayApplication.getAppContext().getString(R.string.sales_report_default_name)
        private set
    /**
     * This flag and the three like it are true only for REPORT_TYPE_MANUAL; REPORT_TYPE_LIVE_IQ
     * and any other int give false.
     */
    val editable: Boolean
        get() {
            when (type) {
                REPORT_TYPE_LIVE_IQ -> return false
                REPORT_TYPE_MANUAL -> return true
            }
            return false
        }
    val showsTotals: Boolean
        get() {
            when (type) {
                REPORT_TYPE_LIVE_IQ -> return false
                REPORT_TYPE_MANUAL -> return true
            }
            return false
        }
    val supportsDecimals: Boolean
        get() {
            when (type) {
                REPORT_TYPE_LIVE_IQ -> return false
                REPORT_TYPE_MANUAL -> return true
            }
            return false
        }
    var version = CURRENT_REPORT_VERSION
    /**
     * The private setter means only the factories and the JSON reader change type.
     */
    @SalesReportType
    var type = REPORT_TYPE_MANUAL
        private set
    val supportsPercentView: Boolean
        get() {
            when (type) {
                REPORT_TYPE_LIVE_IQ -> return false
                REPORT_TYPE_MANUAL -> return true
            }
            return false
        }

    /**
     * The keys dayOfWeek and timeValues must match those salesReportInstanceFromJsonTree reads.
     */
    private fun dictionaryRepresentation(breadReportDate: BreadReportDate): HashMap<String, Any> {
        return hashMapOf(
            "dayOfWeek" to breadReportDate.dayOfWeek,
            "timeValues" to breadReportDate.timeValues.map { breadReportTimeValue -> dictionaryRepresentation(breadReportTimeValue) }
        )
    }

    private fun dictionaryRepresentation(breadReportTimeValue: BreadReportTimeValue): HashMap<String, Any> {
        return hashMapOf(
            "time" to breadReportTimeValue.getTime(),
            "value" to breadReportTimeValue.getValue()
        )
    }

    fun fileDisplayName(): String {
        return name
    }

    fun fileDisplayNameSimplified(): String {
        val string = SubWayApplication.getAppContext().getString(R.string.sales_report_liveiq_name_simplified)
        val formatted = String.format(
            string,
            from,
            to)

        return formatted
    }

    /**
     * Example: store number 12, type 1, name "A/B:c" gives "SalesDataReport__12__1__A_B_c"; a null
     * store gives "null" in the second part.
     */
    fun fileName(store: StoreGoOps?): String {
        var tempName: String = "SalesDataReport__${store?.number}__$type" + "__" + name
        var  fileName = tempName.replace("/", "_")
        fileName = fileName.replace("\\", "_")
        fileName = fileName.replace(":", "_")
        return fileName
    }

    /**
     * Example: seven days give fourteen entries, headers at 0 to 6 and days at 7 to 13; a null
     * from or to becomes the string "null".
     */
    fun toArrayDictJson(): ArrayList<HashMap<String, Any>> {
        daysOfWeek?.let {
            var arrayDictJson = ArrayList(it.map {
                dictionaryRepresentation(it)
            })

            // Each insert lands right after the previous one, so the headers keep the order the
            // reader expects by index.
            arrayDictJson.add(0, hashMapOf("from" to from.toString()))
            arrayDictJson.add(1, hashMapOf("to" to to.toString()))
            arrayDictJson.add(2, hashMapOf("enabled" to (enabled ?: false)))
            arrayDictJson.add(3, hashMapOf("name" to name))
            arrayDictJson.add(4, hashMapOf("type" to type))
            arrayDictJson.add(5, hashMapOf("viewMode" to viewMode))
            arrayDictJson.add(6, hashMapOf("version" to version))

            return arrayDictJson
        } ?: run {
            return ArrayList()
        }

    }

    companion object {

        /**
         * These ints are stored in file names and JSON, so changing them would misread saved
         * reports.
         */
        const val REPORT_TYPE_LIVE_IQ = 0

        const val REPORT_TYPE_MANUAL = 1

        const val VIEW_MODE_UNITS = 0
        const val VIEW_MODE_PERCENTAGES = 1
        const val CURRENT_REPORT_VERSION = 1

        fun liveIQBreadReportInstance(breadReportModel: BreadReportModel): SalesReportModel {
            val report = SalesReportModel()
            report.from = breadReportModel.from
            report.to = breadReportModel.to
            report.enabled = breadReportModel.enabled
            report.daysOfWeek = breadReportModel.daysOfWeek

            val string = SubWayApplication.getAppContext().getString(R.string.sales_report_liveiq_name)
            // The resource string is formatted with from then to.
            report.name = String.format(string, report.from, report.to)
            report.type = REPORT_TYPE_LIVE_IQ

            return report
        }

        /**
         * Null dates stay null, and the report dates are copied into a new ArrayList.
         */
        fun liveIQBreadReportInstance(breadUsageReport: BreadUsageReport): SalesReportModel {
            val report = SalesReportModel()
            report.from = breadUsageReport.getFrom()?.let { formatDate(it) }
            report.to = breadUsageReport.getTo()?.let { formatDate(it) }
            report.enabled = breadUsageReport.getEnabled()
            val vans = breadUsageReport.getReportDates()
            report.daysOfWeek = ArrayList(vans)
            val string = SubWayApplication.getAppContext().getString(R.string.sales_report_liveiq_name)
            report.name = String.format(string, report.from, report.to)
            report.type = REPORT_TYPE_LIVE_IQ

            return report
        }

        /**
         * Builds a blank report dated today, with seven weekdays of 24 hourly slots each set to
         * 0.0.
         */
        fun manualSalesReportInstance(reportName: String): SalesReportModel {
            val report = SalesReportModel()
            report.from = formatDate(Date())
            report.to = formatDate(Date())

            report.daysOfWeek = ArrayList()

            // shortWeekdays has eight entries with a blank first one; the filter leaves seven,
            // Sunday to Saturday.
            var weekdays = DateFormatSymbols(Locale.US).shortWeekdays
                .filter { !it.isBlank() }

            // The copy is mutable so Collections.rotate can reorder it; with goopsWeekStartIndex 2
            // the shift is -1, giving Mon to Sat then Sun.
            weekdays = weekdays.toMutableList()

            // Weekdays are in order of Sun, Mon...; rotate them into the order of goopsWeekStartIndex
            Collections.rotate(weekdays, -(HaccpReportSettings.goopsWeekStartIndex - 1))

            val times = ArrayList<String>()

            // The hour is added before each read, so the 24 times run from 06:00 through 05:00 of
            // the next day.
            val cal = Calendar.getInstance()
            cal.time = Date(0L)
            cal.set(Calendar.HOUR_OF_DAY, 5)
            for (i in 0..23) {
                cal.add(Calendar.HOUR_OF_DAY, 1)
                val next = cal.time
                times.add(formatTime(next))
            }

            // Every day gets its own BreadReportDate and fresh value objects sharing the same time
            // strings.
            for (day in weekdays) {
                val breadReportDate = BreadReportDate(day)
                times.forEach {
                    breadReportDate.timeValues.add(BreadReportTimeValue(it, 0.0))
                }

                report.daysOfWeek?.add(breadReportDate)
            }

            report.name = reportName
            report.type =  REPORT_TYPE_MANUAL

            return report
        }

        /**
         * Example: "SalesDataReport__12__0__x" gives 0; fewer than three parts give manual, and a
         * non-numeric third part makes toInt throw.
         */
        fun reportTypeFromFileName(fileName: String): Int {
            val components = fileName.split("__")

            val typeString = components.getOrNull(2)

            typeString?.let{
                return typeString.toInt()
            }

            return REPORT_TYPE_MANUAL
        }

        /**
         * getJSONObject and getJSONArray throw JSONException when an entry is missing or of the
         * wrong kind, while the opt calls fall back to defaults.
         */
        @Throws(JSONException::class)
        fun salesReportInstanceFromJsonTree(jsonSalesReport: JSONArray): SalesReportModel? {

            val report = SalesReportModel()
            report.from = jsonSalesReport.getJSONObject(0).optString("from")
            report.to = jsonSalesReport.getJSONObject(1).optString("to")
            // A missing enabled key reads as false.
            report.enabled = jsonSalesReport.getJSONObject(2).optBoolean("enabled")

            val name = jsonSalesReport.getJSONObject(3).optString("name", SubWayApplication.getAppContext().getString(R.string.sales_report_default_name))
            report.name = name

            // Missing keys fall back to manual type, units view and the current version.
            report.type = jsonSalesReport.getJSONObject(4).optInt("type", REPORT_TYPE_MANUAL)
            report.viewMode = jsonSalesReport.getJSONObject(5).optInt("viewMode", VIEW_MODE_UNITS)
            report.version = jsonSalesReport.getJSONObject(6).optInt("version", CURRENT_REPORT_VERSION)

            val days : ArrayList<BreadReportDate> = ArrayList()

            // Day entries start at index 7, after the seven header maps.
            for (i in 7 until jsonSalesReport.length()) {
                val breadReportDateObj = jsonSalesReport.getJSONObject(i)
                val dayOfWeek = breadReportDateObj.optString("dayOfWeek")
                val breadReportDate = BreadReportDate(dayOfWeek)

                val timeValuesArray = breadReportDateObj.getJSONArray("timeValues")

                val timeValues : ArrayList<BreadReportTimeValue> = ArrayList()
                for (j in 0 until timeValuesArray.length()) {
                    val timeValueObj = timeValuesArray.getJSONObject(j)
                    val time = timeValueObj.optString("time")
                    // A missing value reads as NaN.
                    val value = timeValueObj.optDouble("value")
                    timeValues.add(BreadReportTimeValue(time, value))
                }

                breadReportDate.timeValues = timeValues

                days.add(breadReportDate)
            }

            // daysOfWeek is still the empty list from the field initializer here, so addAll fills
            // it.
            report.daysOfWeek?.addAll(days)

            // Only the first day is checked, and a report with no days or an empty first day
            // yields null.
            val firstDate = report.daysOfWeek?.let { it.firstOrNull() }
            val firstDateTimeValues = firstDate?.timeValues

            // Check if JSON is valid
            if (firstDate == null || firstDateTimeValues == null || firstDateTimeValues.isEmpty()) {
                return null
            }

            return report
        }

        @Retention(
            AnnotationRetention.SOURCE
        )
        annotation class SalesReportViewMode

        @Retention(
            AnnotationRetention.SOURCE
        )
        /**
         * Restricts the type annotation to parameters, types and properties; it too is kept only
         * in source.
         */
        @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE, AnnotationTarget.PROPERTY)
            /* Specific values for SalesReport type  */
        annotation class SalesReportType
    }
}
