package app.network2

import android.os.Handler
import android.os.Looper

/**
 * Keeps the listeners of a ConnectivityObserver: monitoring starts with the first listener and
 * stops with the last, and each state is handed to the listeners on the main thread.
 */
abstract class BaseConnectivityObserver : ConnectivityObserver {

    private val listeners = LinkedHashSet<ConnectivityObserver.Listener>()
    private val mainHandler = Handler(Looper.getMainLooper())

    protected abstract fun startMonitoring()

    protected abstract fun stopMonitoring()

    override fun addListener(listener: ConnectivityObserver.Listener) {
        val start = synchronized(listeners) { listeners.add(listener) && listeners.size == 1 }
        if (start) {
            startMonitoring()
        }
    }

    override fun removeListener(listener: ConnectivityObserver.Listener) {
        val stop = synchronized(listeners) { listeners.remove(listener) && listeners.isEmpty() }
        if (stop) {
            stopMonitoring()
        }
    }

    protected fun dispatchState(state: ConnectivityObserver.ConnectivityState) {
        mainHandler.post {
            val current = synchronized(listeners) { listeners.toList() }
            current.forEach { it.onStateChanged(state) }
        }
    }
}
