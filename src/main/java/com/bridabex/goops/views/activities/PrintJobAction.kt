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
     * Returns the print manager's verdict on the request as a printable box.
     */
    override fun invoke(): Boolean {
        return SubWayApplication.printManager.printJob(
            request.toPrintableBox()
        )
    }
}
