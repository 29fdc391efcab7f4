package api.weather

import com.bridabex.subops.R

/**
 * The picture shown for an OpenWeatherMap condition icon code ("01d", "10n" …): the two digits
 * name the condition, the letter only day or night, which the pictures do not tell apart.
 */
object WeatherIcons {
    fun getIconResource(icon: String): Int? = when (icon.take(2)) {
        "01" -> R.drawable.ic_weather_clear
        "02", "03", "04" -> R.drawable.ic_weather_clouds
        "09", "10" -> R.drawable.ic_weather_rain
        "11" -> R.drawable.ic_weather_thunder
        "13" -> R.drawable.ic_weather_snow
        "50" -> R.drawable.ic_weather_mist
        else -> null
    }
}
