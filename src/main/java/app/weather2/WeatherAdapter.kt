/*
 * Shows a list of WeatherData in a RecyclerView, mixing date header rows with forecast rows.
 * getItemViewType picks the row kind from isHeader, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder hands the element at that position to the holder's bind method. The
 * unit labels are fixed once at construction from UserDefaultManager.userUnitMeasure, so a later
 * change to that setting does not reach an adapter that already exists.
 */
package app.weather2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.weather.WeatherIcons
import weatherdata.WeatherData
import app.prepping.UserDefaultManager
import app.util4.formatDayMonth
import app.util4.formatTimeDefault
import com.bridabex.subops.R
import kotlin.math.roundToInt

class WeatherAdapter(
    private var weathers: List<WeatherData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val headerViewType = 0
    private val itemViewType = 1
    private var precipitationUnit = "in"
    private var temperatureUnit = ""
    /**
     * Length of one forecast slot in milliseconds (10,800,000 ms is 3 h), added to a slot's start
     * time to print its end.
     */
    private val intervalMillis = 10800000
    override fun getItemCount(): Int {
        return weathers.size
    }

    /**
     * Only the exact value "metric" selects Celsius and millimetres; any other value selects
     * Fahrenheit and inches.
     */
    init {
        if (UserDefaultManager.userUnitMeasure == "metric") {
            temperatureUnit = "\u2103"
            precipitationUnit = "mm"
        } else {
            temperatureUnit = "\u2109"
            precipitationUnit = "in"
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (weathers[position].isHeader()) headerViewType else itemViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            holder.bindHeader(holder.itemView, weathers[position])
        } else if (holder is WeatherItemViewHolder) {
            holder.bindWeatherItem(holder.itemView, weathers[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == headerViewType) {
            val headerView = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_weather_header_view, parent, false)
            HeaderViewHolder(headerView)
        } else if (viewType == itemViewType) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_weather_item_view, parent, false)
            WeatherItemViewHolder(itemView)
        } else {
            // Reachable only with a view type other than the two that getItemViewType returns.
            throw RuntimeException("Could not inflate layout")
        }
    }


    // Nested class for the regular weather item view holder
    inner class WeatherItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Fills a forecast row from one WeatherData, for example "22 ℃" for a value of 21.6.
         */
        fun bindWeatherItem(view: View, weatherResponse: WeatherData) {
            // Rounds to the nearest whole number. If any link in the chain is null, the text shows
            // "null" before the unit, because a null value's toString gives "null".
            val temperature = weatherResponse.getTemperature()?.getValue()?.let { it.toDouble().roundToInt() }
            view.findViewById<TextView>(R.id.temperatureText)
                ?.setText(temperature.toString() + " " + temperatureUnit)
            // A start time T prints as formatTimeDefault(T) - formatTimeDefault(T + 3 h). A null
            // time leaves this text view untouched.
            weatherResponse.getTime()?.let { time ->
                view.findViewById<TextView>(R.id.timeRangeText)
                    ?.setText(formatTimeDefault(time) + " - " + formatTimeDefault(time + intervalMillis))
            }
            val precipitation = weatherResponse.getPrecipitation()?.getAmount()
            if (precipitation != null) {
                // roundToInt rounds half up, so 2.5 shows as 3. A missing amount shows as 0 with
                // the unit instead.
                val precipitationval = precipitation.toFloat().roundToInt()
                view.findViewById<TextView>(R.id.precipitationText)
                    ?.setText(precipitationval.toString() + " " + precipitationUnit)
                val icon = precipitation.toFloat()

            } else {
                view.findViewById<TextView>(R.id.precipitationText)
                    ?.setText("0" + " " + precipitationUnit)
            }

            // Only the first condition's icon is used. With a null or empty list, or an icon that
            // has no mapped resource, the image is not set.
            if (!weatherResponse.getConditions().isNullOrEmpty()) {
                weatherResponse.getConditions()?.get(0)?.getIcon()?.let { icon ->
                    val iconResource = WeatherIcons.getIconResource(icon)
                    iconResource?.let { iconRes ->
                        view.findViewById<ImageView>(R.id.weatherIconImage).setImageResource(iconRes)
                    }

                }
            }

        }
    }


    // Nested class for the header view holder
    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * A header row shows only the element's date, formatted by formatDayMonth.
         */
        fun bindHeader(view: View, weatherResponse: WeatherData) {
            view.findViewById<TextView>(R.id.headerDateText)
                ?.setText(formatDayMonth(weatherResponse.getDate()))
        }
    }
}
