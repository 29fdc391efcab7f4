/*
 * Coroutine exception handler for saving sync data: it prints the exception, logs and records it
 * in Crashlytics, writes it to the app logger, then stores sync error flag 1 in preferences.
 */
package app.prepping

import app.util2.AppLogger
import app.preferences.AppPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key given to the base class is what lets the coroutine context look this handler up.
 */
class SyncCrashHandler(key: CoroutineExceptionHandler.Key, private val labelPrinter: LabelPrinter) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        FirebaseCrashlytics.getInstance().apply {
            exception?.printStackTrace()
            log("Error while trying to save nome sync data exception: $exception")
            recordException(exception)
        }
        exception?.printStackTrace()
        AppLogger.logFormatted("Error while trying to save nome sync data exception: $exception")

        AppPreferences.getInstance(labelPrinter.context).setSyncDbErrorMessage(1)
        exception?.printStackTrace()
    }
}
