/*
 * Acts on a loaded location configuration. A null message posts SyncCompletedEvent when the event
 * bus exists and then starts an automatic offline sync that reports to SyncCompletionCallback. Any
 * message instead shows an error toast and refreshes the tenant list.
 */
package com.bridabex.goops.views.fragments

import android.content.Context
import android.widget.Toast
import app.events.EventBus
import app.prepping.OfflineDataManager
import app.printer3.SyncCompletedEvent
import com.bridabex.goops.configuration.ConfigurationModel
import com.bridabex.goops.subventory.main.MainActivity
import com.bridabex.subops.R

internal class LocationConfigCallback(
    private val context: Context,
    private val fragment: SISignInFragment,
    private val mainActivity: MainActivity
) : Function1<Pair<ConfigurationModel?, String?>, Unit> {

    override fun invoke(result: Pair<ConfigurationModel?, String?>) {
        // Only the message is checked; the configuration in the pair's first value is not used on
        // either path.
        if (result.second == null) {
            val bus = EventBus.getInstance()
            if (bus != null) {
                SyncCompletedEvent().also { bus.post(it) }
            }
            val ctx = this@LocationConfigCallback.context
            val callback = SyncCompletionCallback(this@LocationConfigCallback.mainActivity)
            // SyncCompletionCallback later clears the main activity's loading state.
            OfflineDataManager.runAutoSync(ctx, null, false, false, false, false, false, false, false, callback)
        } else {
            Toast.makeText(
                this@LocationConfigCallback.context,
                this@LocationConfigCallback.fragment.getString(R.string.error_loading_location_configuration),
                Toast.LENGTH_SHORT
            ).show()
            this@LocationConfigCallback.fragment.refreshTenantList()
        }
    }
}
