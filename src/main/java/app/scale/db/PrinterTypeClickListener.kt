/*
 * Callback that PrinterTypeAdapter calls with the adapter position of a tapped printer-type row.
 */
package app.scale.db

interface PrinterTypeClickListener {
    fun onPrinterTypeClick(position: Int)
}
