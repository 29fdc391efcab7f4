/*
 * Reports either that no printer is connected or the printer's result.
 */
package app.callback2

import com.bridabex.goops.entity.printer.PrinterResult

interface PrinterResultCallback {
    fun onPrinterNotConnected()
    fun onResult(result: PrinterResult)
}
