/*
 * Tracks connectivity through a default-network callback on ConnectivityManager. currentState
 * reads the capabilities of the active network. The single callback instance sends a connected
 * state on each capabilities change and a disconnected state on loss.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.network2.BaseConnectivityObserver
import app.network2.ConnectivityObserver

/*
Connectivity observer backed by a default network callback
registered on the ConnectivityManager.
 */
class NetworkCallbackMonitor(
  private val connectivityManager: ConnectivityManager
) : BaseConnectivityObserver() {

  private val callback: DefaultNetworkCallback

  override fun currentState(): ConnectivityObserver.ConnectivityState {
    val c = connectivityManager.activeNetwork
    // With no active network, or no capabilities for it, the result is disconnected.
    return connectivityManager.getNetworkCapabilities(c)?.let {
      ConnectivityObserver.ConnectivityState.ConnectedState.CapabilitiesConnectedState(it)
    } ?: ConnectivityObserver.ConnectivityState.DisconnectedState
  }

  override fun startMonitoring() {
    connectivityManager.registerDefaultNetworkCallback(callback)
  }

  override fun stopMonitoring() {
    // Android throws IllegalArgumentException if this callback was never registered.
    connectivityManager.unregisterNetworkCallback(callback)
  }

  private inner class DefaultNetworkCallback : ConnectivityManager.NetworkCallback() {
    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
      dispatchState(
        ConnectivityObserver.ConnectivityState.ConnectedState.CapabilitiesConnectedState(capabilities)
      )
    }

    override fun onLost(network: Network) {
      dispatchState(ConnectivityObserver.ConnectivityState.DisconnectedState)
    }
  }

  init {
    // Created once, so register and unregister act on the same object.
    callback = DefaultNetworkCallback()
  }
}
