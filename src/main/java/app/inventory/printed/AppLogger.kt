/*
 * Forwards print-labels callback results: success messages go to the app's formatted log with an
 * "Inv-Logs: " prefix, and errors are recorded as non-fatal Crashlytics exceptions.
 */
package app.inventory.printed

import app.util2.AppLogger as LogHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import print.labels.ResultCallback

class AppLogger : ResultCallback {
    override fun onSuccess(message: String) {
        LogHelper.logFormatted("Inv-Logs: $message")
    }

    override fun onError(exception: Exception) {
        FirebaseCrashlytics.getInstance().recordException(exception)
    }
}
