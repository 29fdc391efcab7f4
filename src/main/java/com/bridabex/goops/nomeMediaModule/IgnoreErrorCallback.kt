/*
 * An error handler that swallows every Throwable passed to it.
 */
package com.bridabex.goops.nomeMediaModule

internal object IgnoreErrorCallback : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        // Errors are ignored.
    }
}
