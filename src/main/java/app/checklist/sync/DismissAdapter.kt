/*
 * Turns a no-argument callback into a (Boolean) -> Unit that ignores its argument.
 */
package app.checklist.sync

class DismissAdapter(private val callback: () -> Unit) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        callback()
    }
}
