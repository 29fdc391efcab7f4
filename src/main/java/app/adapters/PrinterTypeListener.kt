/*
 * Callback that reports a tapped printer type, given as an Int.
 */
package app.adapters

interface PrinterTypeListener {
    fun onPrinterTypeClicked(printerType: Int)
}
