/*
 * An error callback that prints the stack trace of any non-null throwable and ignores null.
 */
package app.util4

internal object PrintErrorCallback : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        if (throwable != null) throwable.printStackTrace()
    }
}
