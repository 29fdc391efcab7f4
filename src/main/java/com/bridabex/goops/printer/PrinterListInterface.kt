package com.bridabex.goops.printer

/**
 * Receives the printers a TB printer SDK listing found.
 */
interface PrinterListInterface {
    fun onListPrintersResults(printerLists: List<OpsPrinterDevice>)
}
