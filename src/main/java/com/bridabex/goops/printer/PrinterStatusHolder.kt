/*
 * Process-wide mutable status caches, one keyed by nullable Double and one keyed by String.
 */
package com.bridabex.goops.printer

import app.format.LabelFormats

object PrinterStatusHolder {
    val statuses = HashMap<Double?, Int?>()
    val zebraStatuses = HashMap<String, LabelFormats.PrinterStatus2?>()
}
