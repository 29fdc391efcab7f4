/*
 * Error handler that takes any Throwable and silently discards it.
 */
package com.bridabex.goops.views.activities

internal object IgnoreErrorHandler : ((Throwable) -> Unit) {
    override fun invoke(e: Throwable) {
        // Errors are ignored.
    }
}
