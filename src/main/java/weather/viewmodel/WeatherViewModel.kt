/*
 * Loads weather for a coordinate, serving a cached WeatherUiState when it is fresh and matches the
 * current language and unit setting, and otherwise fetching current conditions and forecast
 * through the repository. Results go out through three LiveData fields: the state itself, a
 * flattened hourly list with one header row per day, and an error message. Fetches run in a
 * Main-dispatched scope whose repository calls hop to IO, so LiveData values are set on the main
 * thread. Failures publish an error and clear the cache, and onCleared cancels any fetch still
 * running.
 */
package weather.viewmodel

import android.app.Application
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.prepping.UserDefaultManager
import app.util4.startOfDaySeconds
import app.util4.startOfMinuteSeconds
import app.weather.WeatherRepository
import weatherdata.WeatherData
import weatherdata.WeatherUiState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WeatherViewModel(app: Application,
                       val weatherRepository: WeatherRepository) : AndroidViewModel(app) {

    /**
     * Compared against differences of System.currentTimeMillis, so this is 1,800,000 ms; a cache
     * written 20 minutes ago (1,200,000 ms) is still served.
     */
    private val cacheDurationMillis = 30 * 60 * 1000  // 30 minutes
    /**
     * 10,800 seconds, subtracted from the first forecast time to place the current reading in the
     * hourly list.
     */
    private val timeShiftSeconds = 3 * 60 * 60  // 3 hours

    /**
     * A SupervisorJob keeps one failed fetch from cancelling the scope, so later loadWeather calls
     * can still launch.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    val weatherLiveData = MutableLiveData<WeatherUiState?>()
    val hourlyLiveData = MutableLiveData<List<WeatherData>?>()
    val errorLiveData = MutableLiveData<String?>()

    fun loadWeather(lat: Double, lon: Double, forceRefresh: Boolean = false) {
        val cached = weatherRepository.getCachedWeather(getApplication())
        if (cached.isNotEmpty()) {
            val widget = Gson().fromJson<WeatherUiState>(cached, WeatherDataTypeToken().type)
            // The cache is bypassed when forceRefresh is set, when it is 30 minutes old or more,
            // or when the language or unit preference has changed since it was written.
            if (!forceRefresh &&
                    System.currentTimeMillis() - widget.timestamp < cacheDurationMillis &&
                    widget.language == Locale.getDefault().language &&
                    widget.units == UserDefaultManager.userUnitMeasure) {
                weatherLiveData.value = widget
                hourlyLiveData.value = buildHourlyItems(widget) ?: ArrayList()
            } else {
                getWeatherFromApi(lat, lon)
            }
        } else {
            getWeatherFromApi(lat, lon)
        }
    }

    private fun getWeatherFromApi(lat: Double, lon: Double) {
        if (!isLollipopOrLater()) {
            println("Weather error Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP")
            publishError()
            return
        }

        // The catch below rethrows, so a failure in the launched block ends here, which publishes
        // the exception text and clears the cache.
        val handler = CoroutineExceptionHandler { _, exception ->
            println("Caught $exception with suppressed ${exception.suppressed.contentToString()}")
            publishError(exception.toString())
        }

        scope.launch(handler) {
            try {
                val widget = WeatherUiState().apply {
                    // The two fetches run one after the other, not in parallel; the forecast
                    // starts only after current weather returns.
                    current = withContext(Dispatchers.IO) {
                        weatherRepository.fetchCurrentWeather(Locale.getDefault().language, lat, lon)
                    }
                    forecast = withContext(Dispatchers.IO) {
                        weatherRepository.fetchForecast(Locale.getDefault().language, lat, lon)
                    }
                    timestamp = System.currentTimeMillis()
                    language = Locale.getDefault().language
                    units = UserDefaultManager.userUnitMeasure
                }
                // Caching happens before publishing, and buildHourlyItems then changes
                // widget.forecast.items in place.
                weatherRepository.cacheWeather(getApplication(), widget)
                weatherLiveData.value = widget
                hourlyLiveData.value = buildHourlyItems(widget) ?: ArrayList()
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
    }

    private fun buildHourlyItems(widget: WeatherUiState): List<WeatherData>? {
        val rows = prepareHourlyEntries(widget)
        var grouped: MutableMap<Long?, MutableList<WeatherData>>? = null
        if (rows != null) {
            // LinkedHashMap keeps days in first-seen order, which follows time order because
            // prepareHourlyEntries sorts the rows.
            val byDay = LinkedHashMap<Long?, MutableList<WeatherData>>()
            rows.forEach { row ->
                val key = row.dayKey
                val list = byDay.getOrPut(key) { ArrayList() }
                list.add(row)
            }
            grouped = byDay
        }
        grouped?.let { map ->
            // Each day's rows start with a header row
            for (dayKey in map.keys.toList()) {
                val headerRow = WeatherData().apply {
                    this.dayKey = dayKey
                    isHeader = true
                }
                // Inserting at index 0 puts the header ahead of that day's rows, so the flattened
                // list reads header, hours, header, hours.
                map[dayKey]?.add(0, headerRow)
            }
        }
        return grouped
            ?.values
            ?.flatten()
            ?.toList()
    }

    private fun publishError(message: String? = null) {
        errorLiveData.value = message ?: "Error getting weather data"
        // Clearing the cache makes the next loadWeather go to the network instead of reusing the
        // stored state.
        weatherRepository.clearCachedWeather(getApplication())
    }

    private fun prepareHourlyEntries(widget: WeatherUiState): MutableList<WeatherData>? {
        val current = widget.current
        if (current == null) {
            return null
        }

        // The current entry is placed three hours before the first forecast entry
        val forecastItems = widget.forecast?.items
        // Example: a first forecast at 1,000,000 seconds moves the current entry to 989,200.
        if (forecastItems != null && forecastItems.isNotEmpty()) {
            val firstForecastTime = forecastItems[0].timeSeconds
            if (firstForecastTime != null) {
                current.timeSeconds = firstForecastTime.toLong() - timeShiftSeconds
            }
        }

        // This changes the widget's own forecast list; if forecast or its items are null, the
        // method returns null even though current exists, and the hourly list ends up empty.
        forecastItems?.add(0, current)

        forecastItems?.forEach { entry ->
            entry.timeSeconds?.let { epochSeconds ->
                entry.timeSeconds = epochSeconds.startOfMinuteSeconds()
                entry.dayKey = epochSeconds.startOfDaySeconds()
            }
        }

        if (forecastItems != null && forecastItems.size > 1) {
            // compareValues puts entries with null timestamps before all others.
            forecastItems.sortWith(TimestampComparator())
        }

        return forecastItems
    }

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    private class TimestampComparator : Comparator<WeatherData> {
        override fun compare(left: WeatherData, right: WeatherData): Int {
            val leftValue = left.timeSeconds
            val rightValue = right.timeSeconds
            return compareValues(leftValue, rightValue)
        }
    }

    private class WeatherDataTypeToken : TypeToken<WeatherUiState?>()

    companion object {
        /**
         * Evaluated once, when the companion object is initialised.
         */
        private val isPostLollipop = Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP
        fun isLollipopOrLater(): Boolean {
            return isPostLollipop
        }
    }
}
