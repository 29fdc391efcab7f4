/*
 * Error callback that swallows any throwable without logging or rethrowing it.
 */
package com.bridabex.goops.views.fragments

internal object IgnoreErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // no-op
    }
}
