package com.bridabex.goops.subventory.services

/**
 * Callback taking any number of untyped arguments, including none or nulls. Callers name it
 * handle, onResult or onComplete: a subclass overrides one of the three, and a call to any of
 * them reaches it.
 */
abstract class VarargHandler {
    open fun handle(vararg arguments: Any?) {
        onResult(*arguments)
    }

    open fun onResult(vararg arguments: Any?) {
        onComplete(*arguments)
    }

    open fun onComplete(vararg arguments: Any?) {
        handle(*arguments)
    }

}

/** The name the settings screens give the same callback. */
typealias ServiceCallback = VarargHandler
