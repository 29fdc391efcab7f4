/*
 * Coroutine context element, registered under the key given at construction, whose only reaction
 * to an uncaught exception is printing it to standard output.
 */
package labelling.support

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Prints uncaught coroutine exceptions together with their suppressed exceptions.
 */
class ExceptionLogHandler(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // contentToString renders the suppressed array as a bracketed list, so the array prints as
        // [] when nothing was suppressed.
        println("Caught $exception with suppressed ${exception.suppressed.contentToString()}")
    }
}
