/*
 * Two kinds of log, used to tag each TypedEntry.
 */
package app.report

enum class LogType {

    EMPLOYEE_HEALTH, TEMP_LOGS
}
