package app.barcode

/** Told about the barcodes the scanner reads. */
interface BarcodeListener {
    fun onBarcodesDetected(barcodeList: ArrayList<Barcode>)
}
