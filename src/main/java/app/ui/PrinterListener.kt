/*
 * Callbacks for printer connect, disconnect and error events, plus list comparison and
 * subscription methods that take an optional selected printer.
 */
package app.ui

import com.bridabex.goops.printer.OpsPrinterDevice

interface PrinterListener {
    fun onPrinterConnected()
    fun onPrinterDisconnected()
    fun onPrinterError()

    fun checkPrinterConnection(originalPrinter: List<OpsPrinterDevice>, currentPrinter: List<OpsPrinterDevice>, selectedPrinter: OpsPrinterDevice? = null)
    fun subscribePrinterListener(selectedPrinter: OpsPrinterDevice? = null)
}
