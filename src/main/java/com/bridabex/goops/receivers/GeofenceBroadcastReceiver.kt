package com.bridabex.goops.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.bridabex.goops.service.GeofenceTransitionService

/**
 * Holds no state; every geofence broadcast goes to GeofenceTransitionService.
 */
class GeofenceBroadcastReceiver : BroadcastReceiver() {

    /**
     * Forwards received geofence broadcast intents to the geofence transition service.
     */
    override fun onReceive(context: Context, intent: Intent) = GeofenceTransitionService.enqueue(context, intent)
}
