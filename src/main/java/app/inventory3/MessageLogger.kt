/*
 * Buffers text messages and hands them, in insertion order, to a ResultCallback.
 */
package app.inventory3

import java.util.ArrayList
import print.labels.ResultCallback

class MessageLogger {

  val messages: ArrayList<String> = arrayListOf()

  fun addAll(logger: MessageLogger) { messages.addAll(logger.messages) }

  fun clear() { messages.clear() }

  fun add(message: String) { messages.add(message) }

  /**
   * Each message goes to onSuccess, then the buffer empties, so a later drain does not resend it.
   */
  fun drainTo(loggingProvider: ResultCallback) {
    messages.forEach {loggingProvider.onSuccess(it)}
    messages.clear()
  }

}
