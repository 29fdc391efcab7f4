package app.weather

import uw.f_2
import uw.t_2
import weatherdata.WeatherData
import weatherdata.WeatherForecast

/**
 * Both endpoints take the same five query values in the same order. WeatherRepository fills units
 * and the key identically for each.
 */
interface WeatherService {

    @f_2("/data/2.5/weather")
    suspend fun getCurrentWeather(
        @t_2("units") unit: String,
        @t_2("lang") lang: String,
        @t_2("lat") lat: Double,
        @t_2("lon") lon: Double,
        @t_2("appid") apiKey: String,
    ): WeatherData

    @f_2("/data/2.5/forecast")
    suspend fun getForecast(
        @t_2("units") unit: String,
        @t_2("lang") lang: String,
        @t_2("lat") lat: Double,
        @t_2("lon") lon: Double,
        @t_2("appid") apiKey: String,
    ): WeatherForecast
}
