/*
 * A callback that takes a nullable Void and ignores the call entirely.
 */
package app.util4

internal object IgnoreVoidCallback : (Void?) -> Unit {
    override fun invoke(aVoid: Void?) {
        // do nothing
    }
}
