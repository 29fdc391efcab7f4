/*
 * Controls the remote print server held by TcpIpServerManager: it works out the server's port and
 * starts, stops, toggles or reapplies its settings. Remote printing counts as enabled only when
 * the cached hasRemotePrinting setting equals "true", ignoring case; if the setting is missing,
 * Kotlin's nullable equals returns false. Every method gets the manager through get(appContext)!!,
 * so a null manager throws.
 */
package app.printing

import android.content.Context
import app.preferences.AppPreferences
import app.styleable.NomeSettingsCache
import tcpip.TcpIpServerManager

object PrintServerHelper {
    @JvmStatic
    fun getPort(appContext: Context): Int {
        var port = AppPreferences.get(appContext).tcpIpPort
        // A stored port of 0 means unset, so the code falls back to the printServerPort setting
        // and then to 9100. A preference of 0 with a setting of "9200" gives 9200, and a
        // non-numeric setting throws NumberFormatException.
        if (port == 0) {
            val portSetting = NomeSettingsCache.getSetting("printServerPort")
            if (portSetting != null && portSetting.length > 0) {
                port = Integer.parseInt(portSetting)
            } else {
                port = 9100
            }
        }
        return port
    }
    @JvmStatic
    fun isRemotePrintingEnabled(appContext: Context): Boolean {
        return NomeSettingsCache.getSetting("hasRemotePrinting").equals("true", ignoreCase = true)
    }
    @JvmStatic
    fun isServerRunning(appContext: Context): Boolean {
        return TcpIpServerManager.get(appContext)!!.isStarted()
    }
    @JvmStatic
    fun startServer(appContext: Context) {
        val manager: TcpIpServerManager = TcpIpServerManager.get(appContext)!!
        manager.applySettings(manager.createSettings(true, PrintServerHelper.getPort(appContext)))
    }
    @JvmStatic
    fun startIfEnabled(appContext: Context) {
        if (isRemotePrintingEnabled(appContext) && AppPreferences.get(appContext).isStartWithApp) {
            PrintServerHelper.startServer(appContext)
        }
    }
    @JvmStatic
    fun toggleServer(appContext: Context) {
        if (isServerRunning(appContext)) {
            stopServer(appContext)
        } else {
            startServer(appContext)
        }
    }
    @JvmStatic
    fun stopServer(appContext: Context) {
        TcpIpServerManager.get(appContext)!!.stopAll()
    }
    @JvmStatic
    fun restartServer(appContext: Context) {
        val manager: TcpIpServerManager = TcpIpServerManager.get(appContext)!!
        // The server stays on only if it is already started and remote printing is still enabled;
        // either way, the current port is reapplied.
        manager.applySettings(
            manager.createSettings(
                isRemotePrintingEnabled(appContext) && manager.isStarted(),
                getPort(appContext)
            )
        )
    }
}
