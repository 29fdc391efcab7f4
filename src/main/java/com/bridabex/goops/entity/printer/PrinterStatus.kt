package com.bridabex.goops.entity.printer

import app.format.LabelFormats

/**
 * A printer's readiness as PrinterTrayStatus.getPrinterStatus reports it.
 */
typealias PrinterStatus = LabelFormats.PrinterStatus2
