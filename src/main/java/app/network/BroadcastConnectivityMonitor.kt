/*
 * Tracks connectivity through the legacy connectivity-change broadcast and NetworkInfo.
 * currentState polls the active network. While the inner receiver is registered, it works out a
 * state on each broadcast and passes it to dispatchState in the base class. startMonitoring and
 * stopMonitoring register and unregister that same receiver, so calls must be paired.
 */
package app.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.network2.BaseConnectivityObserver
import app.network2.ConnectivityObserver

/**
 * Connectivity observer backed by the connectivity change broadcast.
 */
class BroadcastConnectivityMonitor(
  private val context: Context,
  private val connectivityManager: ConnectivityManager
) : BaseConnectivityObserver() {

  private val receiver = ConnectivityReceiver()

  override fun currentState(): ConnectivityObserver.ConnectivityState {
    val info = connectivityManager.activeNetworkInfo
    return info?.let {
      // Any non-null active NetworkInfo is wrapped as connected, even when that network is not
      // actually connected.
      ConnectivityObserver.ConnectivityState.ConnectedState.LegacyConnectedState(it)
    } ?: ConnectivityObserver.ConnectivityState.DisconnectedState
  }

  override fun startMonitoring() {
    context.registerReceiver(
      receiver,
      IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
    )
  }

  override fun stopMonitoring() {
    // Android throws IllegalArgumentException if the receiver is not currently registered.
    context.unregisterReceiver(receiver)
  }

  private inner class ConnectivityReceiver : BroadcastReceiver() {

    /**
     * Prefers the active network while it is connected, then the broadcast's
     * network when its state differs, else whichever network is known.
     */
    override fun onReceive(c: Context, intent: Intent) {
      val current = connectivityManager.activeNetworkInfo
      val incoming = intent.getParcelableExtra<NetworkInfo>(ConnectivityManager.EXTRA_NETWORK_INFO)
      val state = when {
        current?.isConnectedOrConnecting == true -> {
          ConnectivityObserver.ConnectivityState.ConnectedState.LegacyConnectedState(
            current
          )
        }
        // Here the active network is not connected. If the broadcast's flag differs, the broadcast
        // network must be the connected or connecting one. For example, active disconnected and
        // broadcast connecting gives the broadcast network.
        current != null && incoming != null && current.isConnectedOrConnecting != incoming.isConnectedOrConnecting -> {
          ConnectivityObserver.ConnectivityState.ConnectedState.LegacyConnectedState(
            incoming
          )
        }
        else -> {
          (current ?: incoming)
          ?.let {
            ConnectivityObserver.ConnectivityState.ConnectedState.LegacyConnectedState(
              it
            )
          } ?: ConnectivityObserver.ConnectivityState.DisconnectedState
        }
      }

      dispatchState(state)
    }
  }
}
