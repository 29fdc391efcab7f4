package app.printer3

/**
 * Base of the label jobs that are queued for printing (see ErrorPrintPreppingLabel).
 */
abstract class BarcodeRef
