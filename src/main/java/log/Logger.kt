/*
 * Contract for a sink that reports its level and accepts messages.
 */
package log

interface Logger {
    val level: LogLevel
    fun log(message: String)
}
