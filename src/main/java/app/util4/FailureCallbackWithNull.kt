/*
 * Error callback that prints any stack trace, then passes false and null to the optional callback.
 */
package app.util4

private class FailureCallbackWithNull(
    private val callback: ((Boolean, Any?) -> Unit)?
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        throwable?.printStackTrace()
        callback?.invoke(false, null)
    }
}
