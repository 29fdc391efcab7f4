/*
 * Runs each callback under a private lock; the volatile active flag is read and written without
 * it.
 */
package app.guard

class NamespaceGuard(private val namespace: String) {

    @Volatile
    var active: Boolean = false

    private val lock = Any()

    fun withLock(func: (NamespaceGuard) -> Unit) {
        synchronized(lock) {
            func(this)
        }
    }
}
