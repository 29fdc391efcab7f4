package app.callback2

import com.bridabex.goops.entity.printer.PrinterStatus

/**
 * Callback interface for printer status information.
 * Used to communicate printer status back to the caller.
 */
interface PrinterStatusCallback {
    /**
     * Called when printer status information is available.
     * @param statusInfo Pair of a boolean flag and PrinterStatus object
     */
    fun onStatus(statusInfo: Pair<Boolean, PrinterStatus>)

    /**
     * Called when printer is not connected
     */
    fun onPrinterNotConnected()
}
