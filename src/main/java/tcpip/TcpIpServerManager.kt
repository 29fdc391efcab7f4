package tcpip

import android.content.Context
import app.printing.PrintServerSettings
import app.printing.ServerState
import app.printserver.PrintQueueWorker
import org.json.JSONObject
import print.server.PrintServer
import print.server.TcpPrintServer

/**
 * Owns the app's one TCP print server: settings that are enabled start it (or restart it with the
 * new port), settings that are not stop it. Jobs it receives go to the app's print queue.
 */
class TcpIpServerManager private constructor(private val appContext: Context) {
    private var server: PrintServer? = null

    fun createSettings(enabled: Boolean, port: Int): PrintServerSettings {
        return PrintServerSettings(JSONObject().put("enabled", enabled).put("port", port))
    }

    @Synchronized
    fun applySettings(settings: PrintServerSettings) {
        if (!settings.config.optBoolean("enabled")) {
            stopAll()
            return
        }
        val running = server
        if (running == null) {
            server = TcpPrintServer(settings, PrintQueueWorker.get2(appContext)).also { it.start() }
        } else {
            running.restart(settings)
        }
    }

    fun isStarted(): Boolean = server?.status == ServerState.STARTED

    @Synchronized
    fun stopAll() {
        server?.stop()
        server = null
    }

    companion object {
        @Volatile
        private var instance: TcpIpServerManager? = null

        @JvmStatic
        fun get(context: Context): TcpIpServerManager? {
            return instance ?: synchronized(this) {
                instance ?: TcpIpServerManager(context.applicationContext ?: context).also { instance = it }
            }
        }
    }
}
