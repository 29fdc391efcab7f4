/*
 * Success callback that forwards true and the result to the optional callback, if one is set.
 */
package app.util4

private class SuccessCallbackHandler(
    private val callback: ((Boolean, Any?) -> Unit)?
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        callback?.invoke(true, result)
    }
}
