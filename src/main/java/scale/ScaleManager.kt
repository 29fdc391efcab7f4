/*
 * Links the nc scanner and scale callbacks to app-facing LiveData and a ScalesProvider. startScan
 * reports each found device as a ScaleDevice on connectionInfoLiveData. connect turns a
 * ScaleDevice back into nc connection info, records the returned scale against its address in
 * scalesMap and attaches scaleCallback. Status codes from that callback become localized
 * ConnectionState2 events, which pass through postEvent to get the address and update the
 * provider. Weight readings go to weightLiveData. One shared instance is created through
 * initialize.
 */
package scale

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.bridabex.subops.R

class ScaleManager(
    private val appContext: Context, private val scalesProvider: ScalesProvider
) {

    /**
     * Maps each scale object returned by connect to the address it was opened with. postEvent
     * needs this entry to know which device an event belongs to.
     */
    private var scalesMap = hashMapOf<nc.b_2, String>()

    private val scanner = nc.h_2(
        appContext, nc.h_2.a_2.All
    )
    /**
     * The LiveData fields use postValue, so callbacks may fill them from any thread. If several
     * values are posted before the main thread dispatches them, observers may see only the latest.
     */
    val weightLiveData = MutableLiveData<Wrapper<WeightResult>>()
    val eventLiveData = MutableLiveData<ConnectionState2>()
    val connectionInfoLiveData = MutableLiveData<ScaleDevice>()

    companion object {
        var instance: ScaleManager? = null
            private set
        val instance2: ScaleManager?
            get() = instance

        // Synchronized so two racing callers cannot both build an instance. The first call wins,
        // and later calls, even with a different context or provider, are ignored.
        @Synchronized
        fun initialize(
            context: Context, scalesProvider: ScalesProvider
        ) {
            if (isInitialized()) return
            instance = ScaleManager(context, scalesProvider)
        }

        fun isInitialized() = instance != null
    }

    private val connectionListener = object : nc.i_2 {
        // Invoked for devices seen after startScan. It copies address, name, connection type name
        // and baud rate into a ScaleDevice and leaves every other field null.
        override fun a(info: nc.a_2) {
            val scaleAddress = info.e()
            val scaleName = info.b()
            val connectionType = info.d().name
            val baudRate = info.a()
            val sd = ScaleDevice(scaleAddress, scaleName, null, null, null, connectionType, baudRate, null, null)
            connectionInfoLiveData.postValue(sd)
        }
    }

    private val scaleCallback = object : nc.c_2 {
        override fun a(scale: nc.b_2, status: Int) {
            Log.d(ScaleManager::class.simpleName, "onConnect $status")
            // Only status 0 counts as success. Every other code becomes ConnectionFail, which
            // postEvent treats as not connected. For example, 105 yields the connect_timeout
            // message, and an unlisted code such as 103 falls to connect_failed.
            val state = when (status) {
                0 -> {
                    val success = appContext.getString(R.string.connect_success)
                    ConnectionState2.ConnectionSuccess(success)
                }

                101 -> {
                    val error = appContext.getString(R.string.connect_already_connected)
                    ConnectionState2.ConnectionFail(error)
                }

                105 -> {
                    val error = appContext.getString(R.string.connect_timeout)
                    ConnectionState2.ConnectionFail(error)
                }

                100 -> {
                    val error = appContext.getString(R.string.connect_not_available)
                    ConnectionState2.ConnectionFail(error)
                }

                106 -> {
                    val error = appContext.getString(R.string.connect_not_supported)
                    ConnectionState2.ConnectionFail(error)
                }

                200 -> {
                    val error = appContext.getString(R.string.connect_unexpected_error)
                    ConnectionState2.ConnectionFail(error)
                }

                107 -> {
                    val error = appContext.getString(R.string.connect_not_granted_permission)
                    ConnectionState2.ConnectionFail(error)
                }

                109 -> {
                    val error = appContext.getString(R.string.connect_read_write_error)
                    ConnectionState2.ConnectionFail(error)
                }

                else -> {
                    val error = appContext.getString(R.string.connect_failed)
                    ConnectionState2.ConnectionFail(error)
                }
            }

            postEvent(scale, state)
        }

        override fun b(scale: nc.b_2, status: Int) {
            Log.d(ScaleManager::class.simpleName, "onDisconnect $status")
            // Status 0 is the only success here. Both 104 and any unlisted code produce the same
            // unexpected_disconnection message.
            val state = when (status) {
                0 -> {
                    val success = appContext.getString(R.string.disconnect_success)
                    ConnectionState2.DisconnectSuccess(success)
                }

                104 -> {
                    val success = appContext.getString(R.string.unexpected_disconnection)
                    ConnectionState2.DisconnectFail(success)
                }

                105 -> {
                    val success = appContext.getString(R.string.disconnect_time_out)
                    ConnectionState2.DisconnectFail(success)
                }

                109 -> {
                    val success = appContext.getString(R.string.disconnect_read_write)
                    ConnectionState2.DisconnectFail(success)
                }

                200 -> {
                    val success = appContext.getString(R.string.disconnect_unexpected_error)
                    ConnectionState2.DisconnectFail(success)
                }

                102 -> {
                    val success = appContext.getString(R.string.disconnect_not_connected)
                    ConnectionState2.DisconnectFail(success)
                }

                else -> {
                    val success = appContext.getString(R.string.unexpected_disconnection)
                    ConnectionState2.DisconnectFail(success)
                }
            }.also {
                postEvent(scale, it)
            }
        }

        override fun c(scale: nc.b_2, scaleData: nc.d_2) {
            // Only readings whose status is STABLE are published as a Success with weight, unit
            // text and decimal count. Any other status posts Idle, so observers can clear a shown
            // value.
            if (scaleData.status == nc.d_2.c_2.STABLE) weightLiveData.postValue(
                Wrapper(
                    WeightResult.Success(
                        ScaleWeight(
                            weight = scaleData.b(),
                            unit = scaleData.a().toString(),
                            numberOfDecimalPlaces = scaleData.c(),
                        )
                    )
                )
            )
            else weightLiveData.postValue(Wrapper(WeightResult.Idle))
        }

        override fun d(
            scale: nc.b_2, modeSetting: nc.e_2, status: Int
        ) {
            Log.d(ScaleManager::class.simpleName, "onUpdateOutputConditionSetting $status")
        }

        override fun e(scale: nc.b_2, scaleSetting: nc.f_2, status: Int) {
            Log.d(ScaleManager::class.simpleName, "onUpdateSetting $status")
        }
    }

    fun connect(scaleDevice: ScaleDevice) {
        // BLE and any unrecognised type both build the info from the address via c. USB uses d
        // with the address and a baud rate, which defaults to 1200 when the device has none.
        val scaleInfo = if (scaleDevice.getConnectionType() == nc.a_2.b_2.BLE.name) {
            nc.a_2.a_3().c(scaleDevice.getDeviceAddress()).a()
        } else if (scaleDevice.getConnectionType() == nc.a_2.b_2.USB.name) {
            nc.a_2.a_3().d(scaleDevice.getDeviceAddress())
                .b(scaleDevice.getBaudRate() ?: 1200)
                .a()
        } else {
            nc.a_2.a_3().c(scaleDevice.getDeviceAddress()).a()
        }
        // If the scanner returns null, nothing is stored and no event is posted, so callers get no
        // failure signal.
        val scale = scanner.a(scaleInfo)
        if (scale != null) {
            // The map entry is written before the callback is attached, so the first connect event
            // can already resolve its address in postEvent.
            scalesMap[scale] = scaleDevice.getDeviceAddress()
            scale.a(scaleCallback)
        }
    }

    fun disconnectAll() {
        for (scale in scalesMap.keys) {
            // The map is cleared right after calling b on each scale. Any disconnect event that
            // arrives later finds no address, so postEvent passes null to setMessage and
            // setConnected.
            scale.b()
        }
        scalesMap.clear()
    }

    // Map entries are dropped once the disconnect event reaches postEvent.
    fun disconnect(deviceAddress: String) {
        val toRemove = mutableListOf<nc.b_2>()
        // Calls b on every scale mapped to this address, so duplicate connections to one device
        // are all closed.
        for (scale in scalesMap.keys) {
            if (deviceAddress == scalesMap[scale]) {
                scale.b()
            }
        }
        for (scale in toRemove) {
            scalesMap.remove(scale)
        }
    }

    fun startScan() {
        scanner.b(connectionListener)
    }

    fun stopScan() {
        scanner.c()
    }

    fun postEvent(scale: nc.b_2, event: ConnectionState2) {
        // The address is null when the scale is no longer in the map, for example after
        // disconnectAll.
        val deviceAddress = scalesMap[scale]
        event.setMessage(deviceAddress)
        when (event) {
            is ConnectionState2.ConnectionSuccess -> {
                scalesProvider.setConnected(deviceAddress, true)
            }

            // Any other event means the scale is no longer connected.
            else -> {
                // Removing the entry here means a failed connect also drops the scale. A later
                // event for it then carries a null address.
                if (scalesMap.containsKey(scale)) {
                    scalesMap.remove(scale)
                }
                scalesProvider.setConnected(deviceAddress, false)
            }
        }
        eventLiveData.postValue(event)
    }
}
