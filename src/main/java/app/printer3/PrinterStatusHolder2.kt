/*
 * Wraps an optional ZPrinterStatus as a public read-only property.
 */
package app.printer3

import com.bridabex.goops.entity.printer.ZPrinterStatus

class PrinterStatusHolder2(val printerStatus : ZPrinterStatus? ) {
}
