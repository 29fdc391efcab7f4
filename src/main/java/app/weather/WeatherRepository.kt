/*
 * Wraps WeatherService calls for current weather and forecast, adding the user's unit setting and
 * an API key to each request. It also caches a WeatherUiState as Gson JSON in AppPreferences.
 * cacheWeather stores the serialized state, getCachedWeather returns that raw string, and
 * clearCachedWeather overwrites it.
 */
package app.weather

import android.content.Context
import com.google.gson.Gson
import app.preferences.AppPreferences
import app.prepping.UserDefaultManager
import weatherdata.WeatherData
import weatherdata.WeatherForecast
import weatherdata.WeatherUiState

class WeatherRepository(
    private var weatherServices: WeatherService,
) {

    suspend fun fetchCurrentWeather(lang: String, lat: Double, lon: Double): WeatherData {
        // The unit is read on every call, so a changed setting applies to the next request.
        val unit = UserDefaultManager.userUnitMeasure
        return weatherServices.getCurrentWeather(unit, lang, lat, lon, "YOUR_OPENWEATHERMAP_API_KEY")
    }

    suspend fun fetchForecast(lang: String, lat: Double, lon: Double): WeatherForecast {
        val unit = UserDefaultManager.userUnitMeasure
        return weatherServices.getForecast(unit, lang, lat, lon, "YOUR_OPENWEATHERMAP_API_KEY")
    }

    fun cacheWeather(context: Context, weatherData: WeatherUiState) {
        val prefs = AppPreferences.get(context)
        val json = Gson().toJson(weatherData)
        prefs.setWeatherResponse(json)
    }

    /**
     * Returns the stored JSON text unparsed. Callers deserialize it back into WeatherUiState
     * themselves.
     */
    fun getCachedWeather(context: Context): String =
        AppPreferences.get(context).weatherResponse

    fun clearCachedWeather(context: Context) {
        AppPreferences.get(context).setWeatherResponse("")
    }
}
