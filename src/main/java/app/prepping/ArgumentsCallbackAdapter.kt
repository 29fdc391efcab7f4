/*
 * Forwards the first vararg argument to the callback as a String; when there are no arguments or
 * the first one is not a String, the callback receives null.
 */
package app.prepping

import com.bridabex.goops.subventory.services.VarargHandler

internal class ArgumentsCallbackAdapter(
    private val callback: Function1<String?, Unit>
) : VarargHandler() {
    override fun handle(vararg arguments: Any?) {
        callback(arguments.firstOrNull() as? String)
    }
}
