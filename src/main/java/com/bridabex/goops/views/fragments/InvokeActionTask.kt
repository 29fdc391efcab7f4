/*
 * Wraps a no-argument action so each invoke runs it once.
 */
package com.bridabex.goops.views.fragments

internal class InvokeActionTask(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
