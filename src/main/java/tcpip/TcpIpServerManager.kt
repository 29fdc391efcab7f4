package tcpip

import android.content.Context
import app.prefs2.SingletonHolder
import app.printing.PrintServerSettings
import app.printing.ServerState
import app.printserver.PrintQueueWorker
import org.json.JSONObject
import print.server.PrintServer
import print.server.TcpPrintServer

/**
 * Runs the remote-printing TCP server, whose clients' print commands go to the print queue. One
 * manager, and at most one server, per process.
 */
class TcpIpServerManager private constructor(private val context: Context) {

    private var server: PrintServer? = null

    fun createSettings(enabled: Boolean, port: Int): PrintServerSettings =
        PrintServerSettings(JSONObject().put("enabled", enabled).put("port", port))

    /**
     * Enabled settings start the server, or restart a running one with them; disabled settings
     * stop it.
     */
    fun applySettings(settings: PrintServerSettings) {
        val current = server
        if (!settings.isEnabled) {
            current?.stop()
        } else if (current == null) {
            server = TcpPrintServer(settings, PrintQueueWorker.get2(context)).also { it.start() }
        } else if (isStarted()) {
            current.restart(settings)
        } else {
            current.settings = settings
            current.start()
        }
    }

    fun isStarted(): Boolean = server?.status == ServerState.STARTED

    fun stopAll() {
        server?.stop()
    }

    companion object : SingletonHolder<TcpIpServerManager, Context>(::TcpIpServerManager)
}
