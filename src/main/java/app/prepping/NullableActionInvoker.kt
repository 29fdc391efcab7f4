/*
 * Runs the wrapped callback when present; a null callback makes invocation do nothing.
 */
package app.prepping

private class NullableActionInvoker(private val callback: Function0<Unit>?) : Function0<Unit> {
    override fun invoke() {
        callback?.let { it() }
    }
}
