package app.callbacks

/**
 * Told whether the printer answered, after a prepping or thawing label was sent to it (or could
 * not be).
 */
interface PrinterStatusInterface {
    fun isPrinterConnected(connected: Boolean)
}
