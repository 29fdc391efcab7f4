/*
 * Turns a portal response about the foreign key email into a Result. It logs the outcome with the
 * caller's prefix, then passes a fixed success or fail text to the callback, if one was given.
 */
package app.util4

import app.prepping.PortalDataManager
import app.util2.AppLogger

internal class EmailSendCallback(private val logPrefix: String, private val callback: ((Result<String>) -> Unit)?) :
    PortalDataManager.ResponseCallback {
    override fun onResult(message: String) {
        AppLogger.logFormatted("$logPrefix Sending foreign key email - response success:$message")
        callback?.invoke(Result.Success("success"))
    }

    override fun onError(t: Throwable) {
        AppLogger.logFormatted("$logPrefix Sending foreign key email - response failure:" + t.message)
        callback?.invoke(Result.Failure("fail"))
    }
}
