/*
 * Coroutine context element under the supplied key that handles uncaught exceptions by printing
 * them; it has no other effect and does not rethrow.
 */
package labelling.support

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Prints uncaught coroutine exceptions together with their suppressed exceptions.
 */
class MediaItemExceptionHandler(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler  {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The suppressed exceptions are printed as a bracketed list, which shows as [] when the
        // array is empty.
        println("Caught $exception with suppressed ${exception.suppressed.contentToString()}")
    }
}
