package com.bridabex.goops.printer.zb

import printer.connection.Connection2 as Connection
import com.zebra.sdk.printer.ZebraPrinter

/**
 * Bundles a ZebraPrinter instance along with its underlying connection.
 */
data class ZBPrinter(
    val zebraPrinter: ZebraPrinter?,
    val printerConnection: Connection?
)
