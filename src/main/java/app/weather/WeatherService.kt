/*
 * Declares the Retrofit endpoints for current weather and the forecast. Each suspend call sends
 * units, lang, lat, lon and appid as query parameters, and the response body is converted to
 * WeatherData or WeatherForecast.
 */
package app.weather

import retrofit2.http.GET
import retrofit2.http.Query
import weatherdata.WeatherData
import weatherdata.WeatherForecast

interface WeatherService {

    /**
     * The leading slash makes Retrofit resolve this path against the host root of the base URL,
     * dropping any path the base URL has.
     */
    @GET("/data/2.5/weather")
    suspend fun getCurrentWeather(
        @Query("units") unit: String,
        @Query("lang") lang: String,
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
        @Query("appid") apiKey: String,
    ): WeatherData

    @GET("/data/2.5/forecast")
    suspend fun getForecast(
        @Query("units") unit: String,
        @Query("lang") lang: String,
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
        @Query("appid") apiKey: String,
    ): WeatherForecast
}
