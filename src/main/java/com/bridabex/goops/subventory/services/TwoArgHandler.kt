package com.bridabex.goops.subventory.services

/**
 * Callback taking two untyped arguments; implementations cast them as needed.
 */
abstract class TwoArgHandler {
    abstract fun handle(arg1: Any?, arg2: Any?)
}
