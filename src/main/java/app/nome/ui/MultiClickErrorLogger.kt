/*
 * Function object that logs a fixed "multiple clicks" error whatever the throwable is.
 */
package app.nome.ui

import android.util.Log

internal object MultiClickErrorLogger : (Throwable) -> Unit {
    fun logError(e: Throwable) {
        Log.e("error", "multiple clicks")
    }

    override fun invoke(e: Throwable) {
        logError(e)
    }
}
