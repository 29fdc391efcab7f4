package location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import com.bridabex.goops.subventory.SubWayApplication

/**
 * The device position for the weather shown on the prepping screen, read from the platform
 * LocationManager. Nothing is requested while the location permission is not granted.
 */
class LocationProvider private constructor(private val context: Context) {

    enum class Priority {
        PRIORITY_BALANCED_POWER_ACCURACY
    }

    /**
     * Times in milliseconds; updates come at most once per interval.
     */
    class LocationRequestConfig(
        val interval: Long,
        val fastestInterval: Long,
        val maxWaitTime: Long,
        val priority: Priority
    )

    /**
     * isFailed is true when no provider knows a position yet, or the permission is missing.
     */
    class LastLocation(val latitude: Double, val longitude: Double, val isFailed: Boolean)

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private var listener: LocationListener? = null

    private fun hasPermission(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * Balanced accuracy prefers the network position and falls back to GPS, then to passive.
     */
    private fun providers(priority: Priority): List<String> = when (priority) {
        Priority.PRIORITY_BALANCED_POWER_ACCURACY ->
            listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER, LocationManager.PASSIVE_PROVIDER)
    }.filter { it in locationManager.allProviders }

    /**
     * Replaces any earlier request, so one callback at a time receives positions.
     */
    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(config: LocationRequestConfig, callback: LocationUpdatesCallback) {
        removeLocationUpdates()
        if (!hasPermission()) return
        val provider = providers(config.priority).firstOrNull { locationManager.isProviderEnabled(it) } ?: return
        val newListener = LocationListener { location -> callback.onLocationsReceived(listOf(location)) }
        listener = newListener
        locationManager.requestLocationUpdates(provider, config.interval, 0f, newListener, Looper.getMainLooper())
    }

    fun removeLocationUpdates() {
        listener?.let { locationManager.removeUpdates(it) }
        listener = null
    }

    @SuppressLint("MissingPermission")
    fun getLastLocation(): LastLocation {
        if (hasPermission()) {
            for (provider in providers(Priority.PRIORITY_BALANCED_POWER_ACCURACY)) {
                val location = locationManager.getLastKnownLocation(provider)
                if (location != null) return LastLocation(location.latitude, location.longitude, false)
            }
        }
        return LastLocation(0.0, 0.0, true)
    }

    companion object {
        private var instance: LocationProvider? = null

        @Synchronized
        fun getInstance(): LocationProvider =
            instance ?: LocationProvider(SubWayApplication.getAppContext()).also { instance = it }
    }
}
