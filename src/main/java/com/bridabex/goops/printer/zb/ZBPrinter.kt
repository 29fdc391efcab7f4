package com.bridabex.goops.printer.zb

import com.zebra.sdk.comm.Connection
import com.zebra.sdk.printer.ZebraPrinter

/**
 * Bundles a ZebraPrinter instance along with its underlying connection.
 */
data class ZBPrinter(
    val zebraPrinter: ZebraPrinter?,
    val printerConnection: Connection?
)
