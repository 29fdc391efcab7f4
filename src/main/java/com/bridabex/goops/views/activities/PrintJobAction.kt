package com.bridabex.goops.views.activities

import app.printer3.PrintRequest

import com.bridabex.goops.subventory.SubWayApplication

/**
 * Prints the request's label through the print manager.
 */
internal class PrintJobAction(
    private val request: PrintRequest
) : (() -> Boolean) {

    /**
     * Returns whether the print manager printed the request's timer label (it builds the same box
     * as request.toPrintableBox()).
     */
    override fun invoke(): Boolean {
        return SubWayApplication.cacheLabelStore.printTimerItem(
            request.timerInfo
        ) == true
    }
}
