package weatherdata

/**
 * What the weather screen shows: the current report and the forecast, with the time, language and
 * units they were fetched for, so a cached state can be checked before it is reused.
 */
class WeatherUiState {
    var current: WeatherData? = null
    var forecast: WeatherForecast? = null
    var timestamp: Long = 0
    var language: String? = null
    var units: String? = null
    /** The user's own place, which the weather view names instead of the report's. */
    var location: model.Location? = null
}
