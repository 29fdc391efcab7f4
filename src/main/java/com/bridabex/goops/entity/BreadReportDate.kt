/*
 * Holds one weekday's ordered time/value pairs and converts them to and from a map. prepCount
 * finds both ends of a window in timeValues by formatted time and sums the values between them,
 * wrapping past the end of the list.
 */
package com.bridabex.goops.entity

import java.io.Serializable
import java.text.ParseException
import java.util.Date

class BreadReportDate(dayOfWeek: String) : Serializable {
    var dayOfWeek: String = ""
    var timeValues: ArrayList<BreadReportTimeValue> = arrayListOf()
    init {
        this.dayOfWeek = dayOfWeek
    }

    fun mapRepresentation() = hashMapOf(
        "dayOfWeek" to dayOfWeek,
        "timeValues" to timeValues
    )




    /**
     * Builds a new instance and ignores the receiver; both casts are unchecked, so a missing or
     * mistyped entry fails at runtime.
     */
    fun objectFromJSON(json: HashMap<String, Any?>): Any? {
        return (BreadReportDate(json["dayOfWeek"] as String)).apply {
            this.timeValues = json["timeValues"] as ArrayList<BreadReportTimeValue>
        }
    }

    @Throws(ParseException::class)
    fun prepCount(date1: Date, date2: Date): Double {
        val fromKey = app.util4.ceilToHour(date1)
        val toKey = app.util4.ceilToHour(date2)
        val fromIndex = timeValues.indexOfFirst {
            app.util4.formatDateB2(app.util4.parseDateFlexible(it.time)) == app.util4.formatDateB2(fromKey)
        }
        val toIndex = timeValues.indexOfFirst {
            app.util4.formatDateB2(app.util4.parseDateFlexible(it.time)) == app.util4.formatDateB2(toKey)
        }

        // A missing entry gives index -1. Worked example with 24 hourly entries: from at 3 and to
        // at 7 sums entries 3 to 6. From at 22 and to at 2 takes the else branch and sums entries
        // 22, 23, 0 and 1.
        return if (fromIndex < toIndex) {
            //Still during same day
            timeValues.slice(maxOf(fromIndex, 0) until toIndex).map { it.value.toDouble() }.sum()
        } else if (fromIndex == toIndex) {
            // Equal indices, including both at -1, sum the whole list; reduce throws on an empty
            // list.
            timeValues.map { it.value.toDouble() }.reduce { acc, d -> acc + d }
        } else {
            val val1 = timeValues.slice(fromIndex until timeValues.size).map { it.value.toDouble() }
            val val2 = timeValues.slice(0 until toIndex).map { it.value.toDouble() }
            (if (val1.isNotEmpty()) val1.reduce { acc, d -> acc + d } else 0.0) + (if (val2.isNotEmpty()) val2.reduce { acc, d -> acc + d } else 0.0)
        }
    }
}
