/*
 * Implements ScalesProvider by writing a scale's connection state into the local scale table.
 * setConnected maps the flag to the string CONNECTED or DISCONNECTED and stores it against the
 * device address through the scale DAO, then logs the flag.
 */
package app.scale.db

import android.util.Log
import com.bridabex.goops.database.AppDatabase
import com.bridabex.goops.subventory.SubWayApplication
import scale.ScalesProvider

class ScaleConnectionHandler : ScalesProvider {

    companion object {
        private var instance: ScaleConnectionHandler ?= null
        @Synchronized
        fun getInstance(): ScaleConnectionHandler {
            return instance ?: ScaleConnectionHandler()
        }
    }

    override fun setConnected(address: String?, connected: Boolean) {
        // call the local Scale device table and set the state of the scale device as connected

        val state = if (connected) {
            "CONNECTED"
        } else {
            "DISCONNECTED"
        }
        // The address is passed on as given, so a null address reaches updateDeviceUom unchanged.
        AppDatabase.getAppDatabase(SubWayApplication.getAppContext()).scaleDao().updateDeviceUom(address, state)

        Log.d(ScalesProvider::class.java.simpleName, "updateScaleConnect state: $connected")
    }

}
