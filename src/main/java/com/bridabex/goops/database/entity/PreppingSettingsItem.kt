/*
 * Holds the settings for one prepping activity: its name, weekdays, time of day, product keys and
 * manual quantities per weekday. createdDefaultItem builds a new item with a random scheduleId and
 * today's weekday. setTime stores a time text and then has getTimeOrderAndSetDate derive order and
 * timeAsDate from it. getJsonDataForDay flattens an item into a map for one weekday. Only name,
 * scheduleId, activity, time, timeAsDate and order go through a Parcel, so the other fields come
 * back with their defaults.
 */
package com.bridabex.goops.database.entity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import util.posixLocale
import java.util.Calendar
import java.util.Locale
import java.util.UUID

class PreppingSettingsItem() : Parcelable {
    var scheduleId: String? = null // A UUID identifying the schedule
    /**
     * Minutes past midnight derived from time, for example "3:30 PM" gives 930; set to 0 when time
     * is cleared.
     */
    var order: Int? = 0
    /**
     * Epoch millis of the current day at the parsed hour and minute; seconds and milliseconds are
     * those of the moment it was computed.
     */
    var timeAsDate: Long? = 0
    var time: String? = null

    var name: String? = null
    var activity: String? = null
    var days: ArrayList<Int>? = arrayListOf() // Calendar.DAY_OF_WEEK values
    var productKeys: ArrayList<String> = arrayListOf()
    /**
     * Maps a weekday number to a map from product key to manual quantity; read per day by
     * getJsonDataForDay.
     */
    var manualPredictionData: HashMap<Int,HashMap<String, Int>>? = hashMapOf()
    var liteVersion: Boolean? = null

    /**
     * Leaves this instance untouched and returns a new item whose days holds only today's
     * Calendar.DAY_OF_WEEK value (1 is Sunday, 7 is Saturday); time stays null and order stays 0.
     */
    fun createdDefaultItem(name: String) : PreppingSettingsItem {
        val item = PreppingSettingsItem()
        item.name = name
        item.activity = "Prepping"
        item.scheduleId = UUID.randomUUID().toString()
        item.productKeys = arrayListOf()
        item.days = arrayListOf()

        val calendar = Calendar.getInstance(Locale.getDefault().posixLocale())
        item.days?.add(calendar.get(Calendar.DAY_OF_WEEK))
        return item
    }

    /**
     * Returns an empty map when days is null or lacks the given day; otherwise returns a fixed set
     * of keys describing that day's entry.
     */
    fun getJsonDataForDay(day: Int, preppingSettingsItem: PreppingSettingsItem): HashMap<String, Any?> {
        var hashMap = hashMapOf<String, Any?>()
        if( preppingSettingsItem.days != null && preppingSettingsItem.days!!.contains(day)) {
            hashMap["activity"] = preppingSettingsItem.activity
            hashMap["status"] = "START"
            hashMap["id"] = -1
            // Both date fields carry the weekday number as text, for example day 2 gives "2".
            hashMap["dateString"] = day.toString()
            hashMap["date"] = day.toString()
            // The quantity is the number of product keys, not a sum of amounts.
            hashMap["quantity"] = preppingSettingsItem.productKeys?.size
            hashMap["type"] = preppingSettingsItem.name
            hashMap["time"] = preppingSettingsItem.time
            var productQuantityMap: HashMap<String, Int>? = HashMap<String, Int>()
            val productManualMap: HashMap<String, Int?> = HashMap<String, Int?>()


            if (preppingSettingsItem.productKeys != null && preppingSettingsItem.productKeys!!.isNotEmpty()) {
                // Every product is listed with quantity 1, while manualProducts only gets the keys
                // that have a manual value for this day, so missing keys are absent rather than
                // null.
                preppingSettingsItem.productKeys!!.forEach { key ->
                    productQuantityMap!![key] = 1
                    val manualValue = preppingSettingsItem.manualPredictionData?.get(day)?.get(key)
                    manualValue?.let{
                        val value = preppingSettingsItem.manualPredictionData?.get(day)?.get(key)
                        productManualMap.put(key, value)
                    }
                }
            }
            hashMap["products"] = productQuantityMap
            hashMap["manualProducts"] = productManualMap
            hashMap["liteVersion"] = liteVersion
        }
        return hashMap
    }

    /**
     * Mutates and returns the item passed in; null or "" clears time and order but leaves
     * timeAsDate as it was.
     */
    fun setTime(timeInput: String?, preppingSettingsItem: PreppingSettingsItem): PreppingSettingsItem? {
        preppingSettingsItem.apply {
            if (!TextUtils.isEmpty(timeInput) ) { // If the timeField is empty set the time to null otherwise set the time value
                time = timeInput
                getTimeOrderAndSetDate(preppingSettingsItem)
            } else {
                time = null
                order = 0
            }
        }
        return preppingSettingsItem
    }

    /**
     * Expects "h:mm" optionally followed by am/pm; text without a colon, or with a non-numeric
     * hour or no digits after the colon, throws.
     */
    private fun getTimeOrderAndSetDate(preppingSettingsItem: PreppingSettingsItem): PreppingSettingsItem {
        val locale: Locale = Locale.getDefault()
        val calendar = Calendar.getInstance(locale.posixLocale())

        val time = preppingSettingsItem.time
        if (time != null) {
            preppingSettingsItem.order = 0
            // The part of the time text before the first space
            val timeText = time.split(" ")[0]
            // The marker may follow a space ("3:30 PM") or the minutes ("3:30PM")
            val timeIsPm = time.lowercase().contains("pm")

            // Get the hours value from time text
            var hourString = timeText.split(":")[0]
            // PM adds 720 minutes except for 12 PM, whose own 12 hours are added below: "12:15 PM"
            // gives 720 + 15 = 735.
            if (hourString != "12" && timeIsPm) {
                preppingSettingsItem.order = preppingSettingsItem.order?.plus(720)
            }

            // Determine the hours value for the calendar
            val hours: Int = if (hourString == "12" && timeIsPm) {
                12
            } else if (hourString == "12" && !timeIsPm) {
                0
            } else if (timeIsPm) {
                hourString.toInt() + 12
            } else {
                hourString.toInt()
            }

            // 12 AM counts as hour zero
            if (!timeIsPm && hourString == "12") {
                hourString = "0"
            }
            val hourMinutes = hourString.toInt() * 60
            preppingSettingsItem.order = preppingSettingsItem.order?.plus(hourMinutes)

            // Set the order and the calendar from minutes
            val minutes = timeText.split(":")[1].filter { it.isDigit() }
            calendar[Calendar.HOUR_OF_DAY] = hours
            preppingSettingsItem.order = preppingSettingsItem.order?.plus(minutes.toInt())
            calendar[Calendar.MINUTE] = minutes.toInt()
        }
        // This still runs when time is null, in which case it stores the current moment.
        preppingSettingsItem.timeAsDate = calendar.timeInMillis
        return preppingSettingsItem
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them; the `as?` casts keep values
     * that were written as null as null.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        scheduleId = parcel.readString()
        activity = parcel.readString()
        time = parcel.readString()
        timeAsDate = parcel.readValue(Long::class.java.classLoader) as? Long
        order = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(scheduleId)
        parcel.writeString(activity)
        parcel.writeString(time)
        // writeValue is used rather than writeLong or writeInt so that null survives the round
        // trip.
        parcel.writeValue(timeAsDate)
        parcel.writeValue(order)
    }

    companion object CREATOR : Parcelable.Creator<PreppingSettingsItem> {
        override fun createFromParcel(parcel: Parcel): PreppingSettingsItem {
            return PreppingSettingsItem(parcel)
        }

        override fun newArray(size: Int): Array<PreppingSettingsItem?> {
            return arrayOfNulls(size)
        }
    }
}
