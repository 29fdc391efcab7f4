package com.bridabex.goops.service

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.JobIntentService
import app.preferences.AppPreferences
import app.events.EventBus
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent

/**
 * Listener for geofence transition changes.
 *
 * Receives geofence transition events from Location Services in the form of an Intent containing
 * the transition type and geofence id(s) that triggered the transition.
 */
class GeofenceTransitionService : JobIntentService() {

    /**
     * Handles incoming intents.
     * @param intent sent by Location Services.
     */
    override fun onHandleWork(intent: Intent) {
        // A null event ends the work without any action.
        val geofencingEvent = GeofencingEvent.fromIntent(intent)
        if (geofencingEvent != null) {
            // Errored events stop here, so nothing is posted and no location is saved.
            if (geofencingEvent.hasError()) {
                Log.d("GEOFENCE", "ERROR IN TRANSITION")
                return
            }
        }
        if (geofencingEvent != null) {
            handleTransition(geofencingEvent)
        }
    }

    private fun handleTransition(geofencingEvent: GeofencingEvent) {
        // Dwell and any other transition types fall through with no effect.
        val geofenceTransition: Int = geofencingEvent.geofenceTransition

        // Test that the reported transition was of interest.
        if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER ||
                geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {
            // Only entries are posted to the bus; exits still update the saved location below.
            if (geofencingEvent.geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER) {
                //Hook into all objects that wish to listen
                val bus: EventBus? = EventBus.getInstance()
                bus?.post(geofencingEvent)
            }

            //Save where you were last
            if (geofencingEvent.triggeringLocation != null) {
                // Latitude, longitude and time are three separate writes. The time is the device
                // clock at handling, not the time of the fix.
                AppPreferences.factory.get(applicationContext)
                    .lastKnownLatitude = (
                        geofencingEvent.triggeringLocation?.latitude.toString()
                    )
                AppPreferences.factory.get(applicationContext)
                    .lastKnownLongitude = (
                        geofencingEvent.triggeringLocation?.longitude.toString()
                    )
                AppPreferences.factory.get(applicationContext)
                    .lastKnownTimeLocation = System.currentTimeMillis()
            }
        }
    }

    companion object {
        /**
         * Convenience method for enqueuing work in to this service.
         */
        fun enqueue(context: Context, intent: Intent) {
            // JobIntentService needs every enqueue for one service to use the same job id.
            enqueueWork(
                context,
                GeofenceTransitionService::class.java,
                573,
                intent
            )
        }
    }
}
