/*
 * Pairs an optional employee name with a nullable, mutable map of inputs.
 */
package app.report

data class InputHtmlData(
        val employeeName: String?,
        val inputMap: MutableMap<String, String?>?
)
