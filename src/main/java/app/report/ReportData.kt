/*
 * Holds one report row's task, employee, label and input, each of them nullable.
 */
package app.report

data class ReportData(
        val taskName: String?,
        val employee: String?,
        val label: String?,
        val input: String?
)
