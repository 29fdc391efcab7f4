/*
 * Fits a no-argument callback where a (Boolean) -> Unit is expected, ignoring the Boolean.
 */
package app.checklist.sync

class CompletionAdapter(private val callback: () -> Unit) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        callback()
    }
}
