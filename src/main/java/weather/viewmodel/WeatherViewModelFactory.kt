/*
 * Builds WeatherViewModel instances for ViewModelProvider from the Application and repository it
 * holds, because the view model needs constructor arguments that a default factory cannot supply.
 */
package weather.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.weather.WeatherRepository

class WeatherViewModelFactory(
    private val app: Application,
    private val repository: WeatherRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(WeatherViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return WeatherViewModel(app, repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
