/*
 * Error callback that only prints the throwable's stack trace when it is not null.
 */
package app.util4

private object PrintStackTraceHandler : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        throwable?.printStackTrace()
    }
}
