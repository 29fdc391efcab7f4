/*
 * Groups one task's name, description, input keys and data rows with two percentages and a column
 * span, all given by the caller.
 */
package app.report

data class InputHtmlDataHeader(val taskName: String,
                               val taskDescription: String?,
                               val inputkeys: List<String>?,
                               val inputData: List<InputHtmlData>,
                               val questionPercentage: Float,
                               val answerPercentage: Float,
                               val colSpan: Int)
