/*
 * Error callback that prints any throwable's stack trace, then reports false to the optional
 * callback.
 */
package app.util4

private class FailureCallbackHandler(
    private val callback: ((Boolean) -> Unit)?
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        throwable?.printStackTrace()
        callback?.invoke(false)
    }
}
