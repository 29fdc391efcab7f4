/*
 * Zero-argument action whose call has no effect and returns Unit.
 */
package com.bridabex.goops.views.activities

internal object NoOpAction2 : (() -> Unit) {
    override fun invoke() {
        // Does nothing.
    }
}
