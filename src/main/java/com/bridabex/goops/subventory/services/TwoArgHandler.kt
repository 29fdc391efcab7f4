package com.bridabex.goops.subventory.services

/**
 * Callback taking two untyped arguments; implementations cast them as needed. Callers name it
 * handle or onResult: a subclass overrides one of the two, and a call to either reaches it.
 */
abstract class TwoArgHandler {
    open fun handle(arg1: Any?, arg2: Any?) {
        onResult(arg1, arg2)
    }

    open fun onResult(arg1: Any?, arg2: Any?) {
        handle(arg1, arg2)
    }
}
