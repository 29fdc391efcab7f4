// Stand-in for a class of a scale vendor SDK (package nc.* in the app's imports; the vendor is not
// identified and no registry serves it). A scale is a device that cannot be had here: see h_2.
package nc

import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.content.Context

/**
 * Finds scales and hands out scale objects. A scan reports the Bluetooth devices paired with this
 * device (none when Bluetooth is missing, off or not permitted); c() ends it.
 */
class h_2(private val context: Context, private val type: a_2) {
    enum class a_2 { All, BLE, USB }

    private var listener: i_2? = null

    @SuppressLint("MissingPermission")
    fun b(listener: i_2) {
        this.listener = listener
        if (type == a_2.USB) return
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
        val paired = try {
            if (adapter?.isEnabled == true) adapter.bondedDevices.orEmpty() else emptySet()
        } catch (e: SecurityException) {
            emptySet()
        }
        for (device in paired) {
            this.listener?.a(nc.a_2.a_3().c(device.address).e(device.name).a())
        }
    }

    fun c() {
        listener = null
    }

    fun a(info: nc.a_2): b_2? = b_2(info)
}
