/*
 * Error callback that logs one fixed line through AppLogger and leaves the throwable's details
 * unrecorded.
 */
package com.bridabex.goops.views.fragments

import app.util2.AppLogger

internal object LoadErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        AppLogger.logLine("An error Occured while calling PreppingThawingManager.loadInventoryFileIntoSchedule function from PreppingFragment")
    }
}
