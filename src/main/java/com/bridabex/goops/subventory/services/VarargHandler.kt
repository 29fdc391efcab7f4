package com.bridabex.goops.subventory.services

/**
 * Callback taking any number of untyped arguments, including none or nulls.
 */
abstract class VarargHandler {
    abstract fun handle(vararg arguments: Any?)

}
