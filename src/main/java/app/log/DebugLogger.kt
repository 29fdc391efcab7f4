package app.log

import android.util.Log
import app.runtime.RuntimeSettings
import app.runtime.ThreadNames

/**
 * Simple logger that respects runtime log level settings.
 *
 * Logs are emitted at DEBUG level and compared against runtime settings.
 */
object DebugLogger {
  private fun withThreadName(message: String): String =
    "$message [thread:${ThreadNames.currentThreadName()}]"

  fun logDebug(tag: String, message: String, e: Throwable? = null) {
    // Android log priorities rise with severity, so this passes only when the configured level is
    // VERBOSE or DEBUG.
    if (RuntimeSettings.level <= Log.DEBUG) {
      Log.d(tag, withThreadName(message), e)
    }
  }

}
