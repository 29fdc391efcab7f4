/*
 * Holds a report window, an enabled flag and per-weekday time values. It builds a file name and a
 * flat list of maps from them, with each time value's number truncated to Int.
 */
package com.bridabex.goops.entity

import app.format.LabelFormats
import app.util4.posixLocale
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BreadReportModel : Serializable {
    var from: String? = null
    var to: String? = null
    var enabled: Boolean? = true
    var daysOfWeek: ArrayList<BreadReportDate>? = ArrayList()

    private fun dictionaryRepresentation(iq: BreadReportDate): HashMap<String, Any?> =
        hashMapOf(
            "dayOfWeek" to iq.dayOfWeek,
            "timeValues" to iq.timeValues.map { dictionaryRepresentation(it) }
        )

    /**
     * A missing from or to falls back to the current date, and a null store puts "null" in the
     * name.
     */
    fun fileName(store: StoreGoOps?): String {
        return "LiveIQDailyBreadReport__${store?.number}__${SimpleDateFormat(LabelFormats.underscoreDateFormat, posixLocale(
            Locale.getDefault())).format(this.from?.let { util.parseDateJ(it) } ?: Date())}__${SimpleDateFormat(LabelFormats.underscoreDateFormat, posixLocale(
            Locale.getDefault())).format(this.to?.let { util.parseDateJ(it) } ?: Date())}"
    }

    /**
     * Output order is from, to, enabled, then one map per day, so two days give five entries. A
     * null from becomes the text "null", and a null enabled becomes false.
     */
    fun toArrayDictJson(): ArrayList<HashMap<String, Any?>> {
        val days = daysOfWeek?.map { dictionaryRepresentation(it) } ?: return ArrayList()
        val result = ArrayList<HashMap<String, Any?>>(days)

        result.add(0, hashMapOf("from" to from.toString()))
        result.add(1, hashMapOf("to" to to.toString()))
        result.add(2, hashMapOf("enabled" to (enabled ?: false)))

        return result
    }

    private fun dictionaryRepresentation(day: BreadReportTimeValue): HashMap<String, Any?> = hashMapOf(
        "time" to day.time,
        "value" to day.value.toInt()
    )
}
