/*
 * Callback that accepts a nullable Void and does nothing, for results that are ignored.
 */
package app.util4

private object NoOpVoidHandler : (Void?) -> Unit {
    override fun invoke(value: Void?) {
    }
}
