// Stand-in for a class of a scale vendor SDK (package nc.* in the app's imports; the vendor is not
// identified and no registry serves it). A scale is a device that cannot be had here: see h_2.
package nc

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter

/**
 * One scale. a(callback) attaches the callback and connects; b() disconnects. A Bluetooth scale
 * that is paired with this device connects (status 0); any other, and a USB scale, is not
 * available (100). Disconnecting a connected scale reports 0, any other 102 (not connected). What
 * lies on the scale is handed in by a run through weigh(): each connected scale reports it as a
 * stable reading, as the device does when its load settles.
 */
class b_2(val info: a_2) {
    private var callback: c_2? = null

    fun a(callback: c_2) {
        this.callback = callback
        if (info.d() == a_2.b_2.BLE && isPaired()) {
            synchronized(connected) { connected.add(this) }
            callback.a(this, 0)
        } else {
            callback.a(this, 100)
        }
    }

    fun b() {
        val wasConnected = synchronized(connected) { connected.remove(this) }
        callback?.b(this, if (wasConnected) 0 else 102)
    }

    @SuppressLint("MissingPermission")
    private fun isPaired(): Boolean = try {
        BluetoothAdapter.getDefaultAdapter()?.bondedDevices.orEmpty().any { it.address.equals(info.e(), true) }
    } catch (e: SecurityException) {
        false
    }

    companion object {
        private val connected = LinkedHashSet<b_2>()

        /** Puts a load of this weight on the scale: every connected scale reports it. */
        @JvmStatic
        fun weigh(weight: Double, unit: String, decimals: Int) {
            val reading = d_2(weight, unit, decimals, d_2.c_2.STABLE)
            synchronized(connected) { connected.toList() }.forEach { it.callback?.c(it, reading) }
        }
    }
}
