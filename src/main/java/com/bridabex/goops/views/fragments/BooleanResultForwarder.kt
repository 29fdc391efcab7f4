/*
 * Passes a success flag and a nullable cancel flag to the wrapped callback unchanged, nulls
 * included.
 */
package com.bridabex.goops.views.fragments

internal class BooleanResultForwarder(
    private val callback: (signedIn: Boolean, isCancel: Boolean?) -> Unit
) : Function2<Boolean, Boolean?, Unit> {

    override fun invoke(isSuccess: Boolean, isCancel: Boolean?) {
        callback(isSuccess, isCancel)
    }
}
