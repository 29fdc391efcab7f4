/*
 * Holds two flags, but only printerConnected is readable, through isPrinterConnected.
 */
package app.printer3

class PrinterServiceStatus(private val serviceInstalled : Boolean, private val printerConnected : Boolean) {
    public fun isPrinterConnected(): Boolean {
        return printerConnected
    }
}
