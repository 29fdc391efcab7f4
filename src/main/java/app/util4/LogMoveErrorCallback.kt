/*
 * When moving files to external storage fails, logs the failure and reports false to the callback,
 * if one was given.
 */
package app.util4

import android.util.Log

internal class LogMoveErrorCallback(private val callback: ((Boolean) -> Unit)?) :
    (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        Log.d("ZyLogs-Logging", "Error moving files from internal storage to external storage")
        if (callback != null) callback.invoke(false)
    }
}
