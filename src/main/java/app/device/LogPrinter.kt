/*
 * Adapts the storage Logger by forwarding each message to AppLogger.logFormatted.
 */
package app.device

import app.util2.AppLogger
import storage.Logger

internal class LogPrinter : Logger {
    override fun log(message: String) = AppLogger.logFormatted(message)
}
