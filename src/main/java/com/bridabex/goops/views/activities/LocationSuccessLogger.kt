/*
 * Writes a debug log under the GEOFENCE tag when a location result succeeds.
 */
package com.bridabex.goops.views.activities

import android.util.Log

internal object LocationSuccessLogger : Function1<Void?, Unit> {
  override fun invoke(result: Void?) {
    Log.d("GEOFENCE", "Location Success")
  }
}
