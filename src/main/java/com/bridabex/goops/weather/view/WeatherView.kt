/*
 * A LinearLayout that inflates the weather_view layout into itself and fills it from weather data
 * in one call. bindWeather shows the weather section and writes the place name, temperature, first
 * condition text and icon. It then gives the forecast list to a new WeatherAdapter in a vertical
 * RecyclerView. The view keeps no state between calls apart from the inflated child views.
 */
package com.bridabex.goops.weather.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.subops.R
import app.weather2.WeatherAdapter
import api.weather.WeatherIcons
import model.Location
import weatherdata.WeatherData
import rounding.roundToInt
import app.prepping.UserDefaultManager

class WeatherView(context: Context?, attrs: AttributeSet?): LinearLayout(context, attrs) {
    var inflater: LayoutInflater
    /**
     * With attachToRoot set to true, inflate returns the root it was given, so this is the view
     * itself, and lookups search its inflated children.
     */
    var parentView: View

    init {
        inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        parentView = inflater.inflate(R.layout.weather_view, this, true)
    }

    fun bindWeather(weather: WeatherData?, userLocation: Location?, list: List<WeatherData>) {
        parentView.findViewById<LinearLayout>(R.id.weatherLayout)?.visibility = View.VISIBLE

        // The name starts as the reported city, and any region is appended after a comma, e.g.
        // city "Lyon" and region "FR" give "Lyon,FR".
        var cityName = weather?.cityName
        if (weather != null) {
            weather.dateTime?.region?.let {
                cityName += ",$it"
            }
        }
        // A known city and country replace the reported place name
        if (userLocation != null) {
            // Both parts must be non-empty, or the reported name stays. City "Lyon" and country
            // "France" give "Lyon, France", with a space after the comma.
            if (!userLocation.place?.city.isNullOrEmpty() && !userLocation.place?.country.isNullOrEmpty()) {
                cityName = "${userLocation.place?.city ?: ""}, ${userLocation.place?.country ?: ""}"
            }
        }
        parentView.findViewById<TextView>(R.id.locationText)?.text = cityName

        // The value is shown as delivered, with no conversion. Only the unit sign follows the
        // saved setting, and any setting other than "metric" gets Fahrenheit.
        if (UserDefaultManager.userUnitMeasure == "metric") {
            parentView.findViewById<TextView>(R.id.temperatureText)?.let {
                val temp = weather?.temperature?.value
                it.text = "${temp?.roundToInt()}℃"
            }
        } else {
            parentView.findViewById<TextView>(R.id.temperatureText)?.let {
                val temp = weather?.temperature?.value
                it.text = "${temp?.roundToInt()}℉"
            }
        }

        // Only the first condition sets the description and the icon. A null or empty list leaves
        // both as they were.
        weather?.conditions?.let { weatherConditions ->
            if (weatherConditions.isNotEmpty()) {
                parentView.findViewById<TextView>(R.id.descriptionText)?.let {
                    it.text = weatherConditions[0].description?.capitalize()
                }

                weatherConditions[0].icon?.let {
                    val iconResId = WeatherIcons.getIconResource(it)
                    // An icon code with no matching resource leaves the previous image in place.
                    if (iconResId != null) {
                        parentView.findViewById<ImageView>(R.id.weatherIcon)?.let{ wthrIcon ->
                            wthrIcon.setImageResource(iconResId)
                        }
                    }
                }
            }
        }

        // A new adapter is built on every call, so the forecast shows exactly the list passed in.
        // The layout manager is also set again on each call.
        val forecastAdapter = WeatherAdapter(list)
        parentView.findViewById<RecyclerView>(R.id.forecastList)?.let {
            it.adapter = forecastAdapter
        }
        parentView.findViewById<RecyclerView>(R.id.forecastList)?.let {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
    }
}
