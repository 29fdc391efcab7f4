/*
 * Two severity levels; Warning has ordinal 0 and Error has ordinal 1.
 */
package settings2

enum class AlertLevel {
    Warning,
    Error
}
