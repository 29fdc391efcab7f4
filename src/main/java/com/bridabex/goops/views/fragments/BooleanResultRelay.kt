/*
 * Relays a logged-in flag and a nullable show-message flag to the wrapped callback unchanged,
 * nulls included.
 */
package com.bridabex.goops.views.fragments

internal class BooleanResultRelay(
    private val callback: (loggedIn: Boolean, showMessage: Boolean?) -> Unit
) : Function2<Boolean, Boolean?, Unit> {

    override fun invoke(loggedIn: Boolean, showMessage: Boolean?) {
        callback(loggedIn, showMessage)
    }
}
