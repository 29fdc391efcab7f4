/*
 * Lists the states Early, Due, Overdue and Unknown, with no numeric codes attached.
 */
package app.model3

enum class DueStatus
{
    Early,
    Due,
    Overdue,
    Unknown
}
