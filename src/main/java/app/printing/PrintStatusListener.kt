package app.printing

/**
 * Told how a printer status check ended: no printer connected, or the printer answered with
 * whether its tray was ready (and a message, if any).
 */
interface PrintStatusListener {
    fun onPrinterNotConnected()
    fun onStatus(status: Pair<Boolean, String?>)
}
