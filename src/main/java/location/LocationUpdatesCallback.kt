package location

import android.location.Location

/**
 * Receives the positions that LocationProvider.requestLocationUpdates reports.
 */
abstract class LocationUpdatesCallback {
    abstract fun onLocationsReceived(locations: List<Location>)
}
