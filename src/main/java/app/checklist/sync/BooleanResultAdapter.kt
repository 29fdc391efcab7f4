/*
 * Adapts a no-argument callback to a Boolean listener and ignores the Boolean.
 */
package app.checklist.sync

private class BooleanResultAdapter(private val callback: () -> Unit) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        callback.invoke()
    }
}
