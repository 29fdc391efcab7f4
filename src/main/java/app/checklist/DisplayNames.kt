package app.checklist

/**
 * A filter option's stored name as shown to the user: words of a camel-case name are spaced
 * apart, e.g. "NotStarted" gives "Not Started" and "Completed" stays as it is.
 */
fun String.toDisplayName(): String = replace(Regex("(?<=[a-z0-9])(?=[A-Z])"), " ")
