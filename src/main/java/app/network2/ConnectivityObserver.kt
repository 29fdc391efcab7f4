package app.network2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import app.network.BroadcastConnectivityMonitor
import app.network.NetworkCallbackMonitor

/**
 * Tells its listeners whenever the device's network connection changes. It watches the system
 * only while at least one listener is registered.
 */
interface ConnectivityObserver {

    fun currentState(): ConnectivityState

    fun addListener(listener: Listener)

    fun removeListener(listener: Listener)

    interface Listener {
        fun onStateChanged(state: ConnectivityState)
    }

    sealed class ConnectivityState {
        object DisconnectedState : ConnectivityState()

        sealed class ConnectedState : ConnectivityState() {
            /** Reported by the network callback (API 24 and later). */
            data class CapabilitiesConnectedState(val capabilities: NetworkCapabilities) : ConnectedState()

            /** Reported by the connectivity change broadcast on older systems. */
            data class LegacyConnectedState(val networkInfo: NetworkInfo) : ConnectedState()
        }
    }

    companion object {
        @Volatile
        private var instance: ConnectivityObserver? = null

        /**
         * One observer for the whole app: the default network callback where the system has it,
         * the connectivity broadcast otherwise.
         */
        fun getInstance(context: Context): ConnectivityObserver =
            instance ?: synchronized(this) {
                instance ?: run {
                    val appContext = context.applicationContext ?: context
                    val connectivityManager =
                        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val observer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        NetworkCallbackMonitor(connectivityManager)
                    } else {
                        BroadcastConnectivityMonitor(appContext, connectivityManager)
                    }
                    instance = observer
                    observer
                }
            }
    }
}
