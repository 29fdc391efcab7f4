/*
 * Maps between dates and custom weekday labels stored as raw JSON, but only when the type is
 * "customDayOfWeek". Each call parses the stored JSON element again with Gson into a seven-field
 * weekday label object, then matches it against the three-letter weekday text. Display values come
 * from Utilities.getWeekdayShort, and dates are rebuilt through parseWeekdayShort. For any other
 * type, the display side yields an empty string and the parsing side passes an empty string on.
 */
package com.bridabex.goops.entity

import app.util2.Utilities
import util.parseWeekdayShort
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

data class CustomDateFormatOptions(
    @Expose @SerializedName("type") private var type: String? = null,
    @Expose @SerializedName("customDateFormatData") private var jsonCustomDateFormatData: JsonElement? = null) {


    fun getDateFromDisplayValue(displayValue: String) : Date {
        var valueForDateFormatting = ""

        if (type == typeCustomDayOfWeek) {
            val mapping = Gson().fromJson<CustomDateFormatDataDOW>(jsonCustomDateFormatData, object : TypeToken<CustomDateFormatDataDOW>() {}.type)

            // Labels are tried from Monday to Sunday, so the first match wins; if monday and
            // tuesday are both "Lundi", then "Lundi" gives "Mon". A null mapping or an unknown
            // label leaves the text empty.
            when (displayValue) {
                mapping?.monday -> valueForDateFormatting = "Mon"
                mapping?.tuesday -> valueForDateFormatting = "Tue"
                mapping?.wednesday -> valueForDateFormatting = "Wed"
                mapping?.thursday -> valueForDateFormatting = "Thu"
                mapping?.friday -> valueForDateFormatting = "Fri"
                mapping?.saturday -> valueForDateFormatting = "Sat"
                mapping?.sunday -> valueForDateFormatting = "Sun"
            }

        }

        return parseWeekdayShort(valueForDateFormatting)
    }

    fun getDisplayValueForDate(date: Date) : String {
        var value : String? = ""
        if (type == typeCustomDayOfWeek) {
            val mapping = Gson().fromJson<CustomDateFormatDataDOW>(jsonCustomDateFormatData, object : TypeToken<CustomDateFormatDataDOW>() {}.type)

            when (Utilities.getWeekdayShort(date)) {
                "Mon" -> value = mapping?.monday
                "Tue" -> value = mapping?.tuesday
                "Wed" -> value = mapping?.wednesday
                "Thu" -> value = mapping?.thursday
                "Fri" -> value = mapping?.friday
                "Sat" -> value = mapping?.saturday
                "Sun" -> value = mapping?.sunday
            }
        }

        // A day whose label is missing from the JSON gives an empty string rather than null.
        return value ?: ""
    }

    data class CustomDateFormatDataDOW(
        @Expose @SerializedName("monday") var monday: String? = null,
        @Expose @SerializedName("tuesday") var tuesday: String? = null,
        @Expose @SerializedName("wednesday") var wednesday: String? = null,
        @Expose @SerializedName("thursday") var thursday: String? = null,
        @Expose @SerializedName("friday") var friday: String? = null,
        @Expose @SerializedName("saturday") var saturday: String? = null,
        @Expose @SerializedName("sunday") var sunday: String? = null
    )

    companion object {
        /**
         * The only type value that either method acts on.
         */
        const val typeCustomDayOfWeek = "customDayOfWeek"
    }
}
