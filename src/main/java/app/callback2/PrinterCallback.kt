/*
 * Reports a print attempt as not connected, succeeded, or failed.
 */
package app.callback2

interface PrinterCallback {
    fun onPrinterNotConnected()
    fun onSuccess()
    fun onFailure()
}
