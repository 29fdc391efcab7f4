/*
 * Result callback for Void results that discards the value and does nothing.
 */
package com.bridabex.goops.views.fragments

internal object IgnoreVoidResultHandler : (Void?) -> Unit {
    override fun invoke(value: Void?) {
        // no-op
    }
}
