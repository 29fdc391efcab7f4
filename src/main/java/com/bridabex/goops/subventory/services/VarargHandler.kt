package com.bridabex.goops.subventory.services

/**
 * Callback taking any number of untyped arguments, including none or nulls. Callers name it
 * handle or onResult: a subclass overrides one of the two, and a call to either reaches it.
 */
abstract class VarargHandler {
    open fun handle(vararg arguments: Any?) {
        onResult(*arguments)
    }

    open fun onResult(vararg arguments: Any?) {
        handle(*arguments)
    }

}
