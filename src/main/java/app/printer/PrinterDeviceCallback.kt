package app.printer

import com.bridabex.goops.printer.OpsPrinterDevice

/**
 * Callback that receives an [OpsPrinterDevice].
 */
interface PrinterDeviceCallback {
    /**
     * Receives a non-null device, as the Kotlin parameter type requires.
     */
    fun onPrinterDeviceReady(printerDevice: OpsPrinterDevice)
}
