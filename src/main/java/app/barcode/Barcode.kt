package app.barcode

/**
 * One barcode read by the scanner: its text and the name of its symbology (for example "qr_code").
 */
data class Barcode(val code: String, val type: String)
