/*
 * Orders log verbosity from None through Verbose by ascending integer value.
 */
package log

enum class LogLevel(val value: Int) {
    None(0),
    Error(1),
    Info(2),
    Verbose(3)
}
