/*
 * Runs the stored callback when a printer device reports ready, discarding both the device and the
 * Boolean result.
 */
package com.bridabex.goops.views.activities

import com.bridabex.goops.printer.OpsPrinterDevice

class PrinterDeviceReadyCallback(private val callback: () -> (Boolean)) : app.printer.PrinterDeviceCallback {

  override fun onPrinterDeviceReady(opsPrinterDevice: OpsPrinterDevice) {
    callback.invoke()
  }
}
